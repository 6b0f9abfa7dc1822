/*
 * Shows a list of article rows read from a local SQLite database through DataBaseHelper, choosing
 * the query from the id_cat and id_filter intent extras, and lets the user narrow it with a search
 * box that queries again on each keystroke. onCreate must run first: it reads a settings row that
 * decides whether search is shown, copies the bundled database from assets when no database file
 * exists, prepares an interstitial ad and fills the list. Every loader writes into mItemList,
 * which onItemClick indexes by position. A tap either shows the row in a dialog or opens Details,
 * and shared static counters decide when an interstitial is shown.
 */
package net.bradavik.offline.daftarlist;

import android.app.ActionBar;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import net.bradavik.offline.Awalnya;
import net.bradavik.offline.R;
import net.bradavik.offline.adapter.ListArticleAdapter;
import net.bradavik.offline.config.PreAmbilAds;
import net.bradavik.offline.config.admob;
import net.bradavik.offline.database.DataBaseHelper;
import net.bradavik.offline.module.ItemListview;
import net.bradavik.offline.pengaturan.SettingsClasse;
import net.bradavik.offline.pengaturan.TentangAplikasi;

public class ListArticles extends AppCompatActivity  implements  ListArticleAdapter.ItemClickListener {
    private RecyclerView RVItems;
    private DataBaseHelper mDBHelper;
    SQLiteDatabase mDatabase;
    private ListArticleAdapter adapterRV;
    Toolbar toolbar;
    MediaPlayer player;
    /**
     * Rows now on screen; onItemClick reads it by adapter position, so each loader fills it before
     * attaching its adapter.
     */
    ArrayList<Object> mItemList;
    /**
     * Category from the "id_cat" extra; 0, the default when the extra is absent, means no category
     * and selects the unfiltered loader and the title-only search.
     */
    private int id_cat;
    /**
     * Value of the "id_filter" extra, passed to the unfiltered and title-search queries; 2 also
     * makes taps open a dialog instead of Details.
     */
    int filterid;
    private InterstitialAd mInterstitialAd;
    AdRequest adRequest;
    AdView mAdView;
    PreAmbilAds aplikasi;
    private LinearLayout noArticles;
    private boolean currentListCategorie = false;
    ActionBar actionBar;
    /**
     * Fourth-column text of the font row with id 1; the search item is forced visible when it
     * contains "Active".
     */
    String  pencarianku;
    int ltr;
    int rtl;
    /**
     * Toolbar back-arrow drawable; it becomes the mirrored one when the settings flag turns on
     * right-to-left layout.
     */
    int arrow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ltr                     = R.drawable.ic_arrow_back;
        rtl                     = R.drawable.ic_arrow_back_rtl;
        arrow                   = R.drawable.ic_arrow_back;
        if (SettingsClasse.supportRTL) {
            forceRTLIfSupported();
            arrow = rtl;
        }

        setContentView(R.layout.activity_articles_list2);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getActionBar();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(arrow);

        setTitle(getIntent().getStringExtra("title"));
        mDBHelper = new DataBaseHelper(ListArticles.this);
        mDatabase = mDBHelper.getWritableDatabase();
        // The font table's row with id 1 holds, at column index 3, the flag text that
        // onCreateOptionsMenu checks.
        String query = "select * from font where id=1";
        Cursor cursor = mDatabase.rawQuery(query, null);
        cursor.moveToFirst();
        pencarianku=  cursor.getString(3);
        cursor.close();



        RVItems = findViewById(R.id.listViewtest);
        RVItems.setHasFixedSize(true);
        RVItems.setLayoutManager(new LinearLayoutManager(this));
        // With no database file under the app's database path, opening and closing the helper
        // first lets it create that location, and the bundled copy is then written over it.
        if (!getApplicationContext().getDatabasePath(DataBaseHelper.DBNAME).exists()) {
            mDBHelper.getReadableDatabase();
            mDBHelper.close();
            if (!copyDatabase(this)) {
                Toast.makeText(this, "Copy data error DB "+DataBaseHelper.DBLOCATION, Toast.LENGTH_LONG).show();
                // Returning here skips ad setup and list loading, so the screen stays empty and
                // mInterstitialAd stays null.
                return;
            }
        }
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intersitial_ad_listArtikel));
        // Reloading after each close keeps a fresh ad loading for the next time the tap counter
        // reaches its threshold.
        mInterstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
        noArticles = findViewById(R.id.noArticles);

        mItemList = new ArrayList<>();

        id_cat = getIntent().getIntExtra("id_cat", 0);
        filterid = getIntent().getIntExtra("id_filter", 0);

        // A nonzero category wins: filterid is then ignored for the first load.
        if(id_cat!=0) {
            adapterArticlesFilterByIdCat(id_cat);
        }else{
            adapterAllArticles(filterid);
        }
    }



    @Override
    public void onSuka(View view, int position) {
    }

    @Override
public void onItemClick(View view, int position) {
        // mItemList is typed Object, so only ItemListview entries react to a tap; anything else is
        // ignored.
        if (mItemList.get(position) instanceof ItemListview) {
        ItemListview item = ((ItemListview) mItemList.get(position));
        try {
            // With filter 2 the row's title and meaning text appear in a dialog; Details is not
            // opened and the ad counters are not touched.
            if(filterid==2){
            new MaterialStyledDialog.Builder(this)
                    .setTitle(item.getJudulnya())
                    .setDescription(item.getArtinya())
                    .setHeaderDrawable(R.drawable.keyboard)
                    .setPositiveText("Close")
                    .show();
            } else {
            // Details gets the row id, the title as a String and the category, which is 0 when the
            // list was not filtered by category.
            Intent intent = new Intent(ListArticles.this, Details.class);
            intent.putExtra("id", item.getId());
            intent.putExtra("title", "" + item.getJudulnya());
            intent.putExtra("idkategori", id_cat);
            startActivityForResult(intent, 1);

                // Example with a threshold of 3: taps that find the count at 1 or 2 only raise it;
                // the tap that finds 3 shows the ad if one is loaded, resets to 0 and the
                // increment below leaves 1, so an ad is offered on every third opening.
                if (admob.mCount == Awalnya.IklanIntertisialAksi) {

                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                    admob.mCount = 0;
                }
                admob.mCount++;
                // Counts every opening of Details; nothing here resets it.
                admob.mRiwayat++;
            }


        } catch (Exception e) {
            // Any exception raised by a tap is printed and swallowed, so the screen stays open.
            e.printStackTrace();
        }
    }
    }
    /**
     * Layout direction can only be set from API 17 (JELLY_BEAN_MR1); older devices keep their
     * default direction.
     */
    private void forceRTLIfSupported() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }


    /**
     * Each loader attaches a new adapter only when rows were found; on an empty result the
     * placeholder is made visible, and the search loaders drop the adapter whose list they cleared.
     */
    public void adapterAllArticles(int filterid) {
        // Unlike the other loaders, this one replaces mItemList with a new list rather than
        // clearing the current one.
        mItemList = new ArrayList<>();
        mItemList.addAll(mDBHelper.getListItem(filterid));

        if (mItemList.size() != 0) {
            noArticles.setVisibility(View.GONE);

            adapterRV = new ListArticleAdapter(this,mItemList);
            adapterRV.setClickListener(this,ListArticles.this);
            RVItems.setAdapter(adapterRV);


        } else {
            currentListCategorie = false;
            noArticles.setVisibility(View.VISIBLE);
        }
    }
    public void adapterArticlesFilterByIdCat(int id_cat) {
        mItemList.clear();
        mItemList.addAll(mDBHelper.getListItemFilterByIdCat(id_cat));
        if (mItemList.size() != 0) {

            noArticles.setVisibility(View.GONE);

            adapterRV = new ListArticleAdapter(this,mItemList);
            adapterRV.setClickListener(this,ListArticles.this);

            RVItems.setAdapter(adapterRV);

        } else {
            currentListCategorie = false;
            noArticles.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Title search used when no category was given; id_filter receives the screen's filterid.
     */
    public void adapterArticlesFilterByName(String name,int id_filter) {
        mItemList.clear();
        mItemList.addAll(mDBHelper.getListItemFilterByTitle(name,id_filter));

        if (mItemList.size() != 0) {
            noArticles.setVisibility(View.GONE);
            adapterRV = new ListArticleAdapter(this,mItemList);
            adapterRV.setClickListener(this,ListArticles.this);
            RVItems.setAdapter(adapterRV);

        } else {
            currentListCategorie = false;
            RVItems.setAdapter(null);
            noArticles.setVisibility(View.VISIBLE);
        }


    }

    public void adapterArticlesFilterByNameAndCategorie(String name, int id_cat) {
        mItemList.clear();

        mItemList.addAll(mDBHelper.getListItemFilterByTitleAndCategorie(name, id_cat));
        if (mItemList.size() != 0) {

            noArticles.setVisibility(View.GONE);

            adapterRV = new ListArticleAdapter(ListArticles.this,mItemList);
            adapterRV.setClickListener(ListArticles.this,ListArticles.this);
            RVItems.setAdapter(adapterRV);

        } else {

            RVItems.setAdapter(null);
            noArticles.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Copies the asset named DBNAME to DBLOCATION + DBNAME in 1024-byte chunks; a 2500-byte asset
     * is written as 1024, 1024 and 452 bytes, then read returns -1 and the loop ends. Both streams
     * close even on failure, and any exception yields false, which makes onCreate show the error
     * toast.
     */
    private boolean copyDatabase(Context context) {
        try (InputStream inputStream = context.getAssets().open(DataBaseHelper.DBNAME);
             OutputStream outputStream = new FileOutputStream(DataBaseHelper.DBLOCATION+DataBaseHelper.DBNAME)) {
            byte[] buff = new byte[1024];
            int length = 0;
            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }
            outputStream.flush();
            Log.w("MainActivity2","DB copied");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }



    @Override
    public void onBackPressed() {
        // Back only closes this screen and returns to whatever started it.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    private void requestNewInterstitial()
    {
        // Each load uses a new request, also kept in the adRequest field.
        adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

/*Option Menu SEARCH*/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.articles, menu);

        // When the flag lacks "Active" the search item keeps the visibility set in the menu
        // resource, but its SearchView is still set up below.
        if(pencarianku.contains("Active")){
            menu.findItem(R.id.action_search).setVisible(true);
        }
        final SearchView searchView= (SearchView) menu.findItem(R.id.action_search).getActionView();
        EditText txtSearch = searchView.findViewById(R.id.search_src_text);
        txtSearch.setTextColor(Color.WHITE);
        txtSearch.setHintTextColor(Color.WHITE);
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_clear);
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        // Links the SearchView to this activity's searchable configuration from the system
        // SearchManager.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getResources().getString(R.string.searchArticles));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(String query)
            {
                // Returning false lets SearchView run its default submit action; filtering has
                // already happened in onQueryTextChange.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String filtered)
            {
                // Every text change runs a new query: typing "ab" queries "a" and then "ab". A
                // nonzero category limits the title match to that category; otherwise filterid is
                // used.
                if (id_cat != 0) {
                    adapterArticlesFilterByNameAndCategorie(filtered,id_cat);
                }else{

                    adapterArticlesFilterByName(filtered,filterid);
                }
                return false;
            }
        });

        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The toolbar up arrow just closes this screen, like Back.
            case android.R.id.home:
                finish();
                return true;

            case R.id.action_search:
            // Consumed here so the action view can expand without reaching the default branch's
            // toast.
            return true;

            case R.id.action_settings:
                // The info screen opens with the fixed title "Informasi", right away or only after
                // a loaded ad is closed.
                final Intent intent = new Intent(getApplicationContext(), TentangAplikasi.class);
                intent.putExtra("title", "Informasi");
                // This listener stands in for the one from onCreate until the ad closes; it then
                // puts that one back, loads a new ad and opens the info screen.
                if (mInterstitialAd.isLoaded()) {
                    // Open the info screen once the ad is dismissed
                    final AdListener reload = mInterstitialAd.getAdListener();
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            super.onAdClosed();
                            // Restoring first means later ad closes go back to only reloading,
                            // without opening the info screen again.
                            mInterstitialAd.setAdListener(reload);
                            requestNewInterstitial();
                            startActivityForResult(intent, 1);

                        }
                    });
                    mInterstitialAd.show();
                } else {

                    startActivityForResult(intent, 1);


                }
                return true;

            default:
                // Any other item shows this toast and is then passed to the superclass.
                Toast.makeText(this, "Sorry some Error block app", Toast.LENGTH_LONG).show();
               return super.onOptionsItemSelected(item);
        }
 
    }
}
