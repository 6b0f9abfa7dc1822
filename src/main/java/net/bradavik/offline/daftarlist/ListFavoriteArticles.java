/*
 * Favourites screen whose list is loaded from the helper in onResume, so favourites added or
 * removed in Details show up on return. showFavorites stores the list it displays in mItemList,
 * and the row click uses that list to pick the item by position. Search and delete-all both go
 * through showFavorites, directly or through onResume, which keeps the list and mItemList in step.
 */
package net.bradavik.offline.daftarlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import java.util.ArrayList;
import java.util.List;

import net.bradavik.offline.R;
import net.bradavik.offline.database.DataBaseHelper;
import net.bradavik.offline.module.ItemListview;
import net.bradavik.offline.pengaturan.SettingsClasse;

/**
 * The favourites, searchable by title; a tap opens Details and "delete all" empties the list. The
 * list is reloaded every time the screen resumes.
 */
public class ListFavoriteArticles extends AppCompatActivity {
    private ListView lvItem;
    private DataBaseHelper mDBHelper;
    private LinearLayout noArticles;
    private List<ItemListview> mItemList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_articles_list);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(SettingsClasse.supportRTL ? R.drawable.ic_arrow_back_rtl : R.drawable.ic_arrow_back);
        setTitle(getIntent().getStringExtra("title"));
        mDBHelper = new DataBaseHelper(this);
        lvItem = findViewById(R.id.listViewtest);
        noArticles = findViewById(R.id.noArticles);
        // The listener is set once, here. Later reloads only swap the adapter beneath it.
        lvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // mItemList is already set by the time a tap can arrive, because onResume runs
                // before the screen takes input.
                ItemListview item = mItemList.get(position);
                Intent intent = new Intent(ListFavoriteArticles.this, Details.class);
                intent.putExtra("id", item.getId());
                // Concatenating with an empty string turns a null title into the text "null"
                // instead of passing null as the extra.
                intent.putExtra("title", "" + item.getJudulnya());
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * This runs on the first show and on every return from Details, so a favourite removed there
     * is gone from the list here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showFavorites(mDBHelper.getFavoritesItemsList());
    }

    /**
     * Titles are copied into plain strings because the platform ArrayAdapter would otherwise show
     * each ItemListview's toString().
     */
    private void showFavorites(List<ItemListview> items) {
        mItemList = items;
        List<String> titles = new ArrayList<>();
        for (ItemListview item : items) {
            titles.add(item.getJudulnya());
        }
        lvItem.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        // For example, after delete-all the query returns an empty list, so noArticles becomes
        // visible.
        noArticles.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bookmark, menu);
        ((SearchView) menu.findItem(R.id.action_search).getActionView()).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String filtered) {
                // Each change of the text runs a new database query by title rather than filtering
                // the list already loaded.
                showFavorites(mDBHelper.getFavoritesItemsListFilterByTitle(filtered));
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_hapus_bookmark) {
            Toast.makeText(this, "Semua favorit terhapus!", Toast.LENGTH_SHORT).show();
            // The toast appears before the delete runs. onResume is then called directly, which
            // reloads the now empty list without waiting for a lifecycle change.
            mDBHelper.deleteSemuaFavoriteArtikel();
            onResume();
            return true;
        } else if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
