/*
 * Category list for one chapter. It is filled from the helper and refreshed from the search box as
 * the query changes. mItemList always holds the list the ListView is currently showing, so a tap's
 * position picks the matching Categorie. The tap starts ListArticles with that category's id and
 * name, and forwards id_filter unchanged.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import java.util.ArrayList;
import java.util.List;

import net.bradavik.offline.R;
import net.bradavik.offline.database.DataBaseHelper;
import net.bradavik.offline.module.Categorie;
import net.bradavik.offline.pengaturan.SettingsClasse;
import net.bradavik.offline.pengaturan.TentangAplikasi;

/**
 * Categories of one chapter (id_chapter), searchable by name. A tap opens ListArticles of that
 * category, passing on the id_filter this screen was given.
 */
public class ListCategories extends AppCompatActivity {
    private ListView lvItem;
    private DataBaseHelper mDBHelper;
    private LinearLayout noArticles;
    private List<Categorie> mItemList;
    /**
     * These are kept from the intent so that every search stays within this chapter and every tap
     * forwards the same filter.
     */
    private int idChapter;
    private int filterid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_articles_list);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(SettingsClasse.supportRTL ? R.drawable.ic_arrow_back_rtl : R.drawable.ic_arrow_back);
        setTitle(getIntent().getStringExtra("title"));
        idChapter = getIntent().getIntExtra("id_chapter", 0);
        // Missing extras default to 0 for both the chapter and the filter.
        filterid = getIntent().getIntExtra("id_filter", 0);
        mDBHelper = new DataBaseHelper(this);
        lvItem = findViewById(R.id.listViewtest);
        noArticles = findViewById(R.id.noArticles);
        showCategories(mDBHelper.getListCategories(idChapter));
        lvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This indexes the current list, not the one first loaded, because showCategories
                // replaces mItemList on every search.
                Categorie categorie = mItemList.get(position);
                Intent intent = new Intent(ListCategories.this, ListArticles.class);
                intent.putExtra("id_cat", categorie.getId());
                intent.putExtra("title", categorie.getName());
                intent.putExtra("id_filter", filterid);
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * A new adapter is built from the names on every call, which keeps the ListView's positions
     * aligned with mItemList.
     */
    private void showCategories(List<Categorie> categories) {
        mItemList = categories;
        List<String> names = new ArrayList<>();
        for (Categorie categorie : categories) {
            names.add(categorie.getName());
        }
        lvItem.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // For example, a search that matches nothing leaves the list empty and shows noArticles,
        // and the next match hides it again.
        noArticles.setVisibility(categories.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.articles, menu);
        // setVisible(true) turns the search item on regardless of its setting in the menu
        // resource.
        MenuItem search = menu.findItem(R.id.action_search).setVisible(true);
        ((SearchView) search.getActionView()).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the submit to the SearchView's own handling, since
                // results already follow each change of the text.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String filtered) {
                // Every change runs a new database query limited to this chapter, and the text is
                // passed on exactly as typed.
                showCategories(mDBHelper.getListCategoriesFilterByTitle(filtered, idChapter));
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.action_settings) {
            // The overflow settings item opens the about screen with Informasi as its title.
            startActivity(new Intent(this, TentangAplikasi.class).putExtra("title", "Informasi"));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
