/*
 * Lists article rows from the local SQLite database through DataBaseHelper, picking the query from
 * the id_cat and id_filter extras, and filters them by title as the user types into the search
 * box. onCreate must run first: it reads the settings row that controls search visibility, copies
 * the bundled database from assets if none exists, loads an interstitial ad and fills the list.
 * Loaders write into mItemList, and onItemClick looks rows up there by position, showing a dialog
 * or opening Details while shared static counters decide when an ad appears. Back and the toolbar
 * up arrow close this screen and start MainMenuSamping.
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
import com.google.android.gms.ads.InterstitialAd;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import net.bradavik.offline.Awalnya;
import net.bradavik.offline.MainMenuSamping;
import net.bradavik.offline.R;
import net.bradavik.offline.adapter.ListArticleAdapter;
import net.bradavik.offline.config.PreAmbilAds;
import net.bradavik.offline.config.admob;
import net.bradavik.offline.database.DataBaseHelper;
import net.bradavik.offline.module.ItemListview;
import net.bradavik.offline.pengaturan.SettingsClasse;
import net.bradavik.offline.pengaturan.TentangAplikasi;

public class ListArticlesVideo extends AppCompatActivity  implements  ListArticleAdapter.ItemClickListener {
    private RecyclerView RVItems;
    private ListArticleAdapter adapterRV;
    /**
     * List behind the RecyclerView; onItemClick reads it by position, so a loader must refill it
     * before attaching a new adapter.
     */
    ArrayList<Object> mItemList;
    Toolbar toolbar;
    MediaPlayer player;
    ActionBar actionBar;
    /**
     * From the "id_cat" extra, 0 when absent; nonzero picks the category loader and the
     * category-limited search.
     */
    private int id_cat;
    /**
     * From the "id_filter" extra; sent to the unfiltered and title queries, and 2 turns taps into
     * a dialog instead of Details.
     */
    int filterid;
    private InterstitialAd mInterstitialAd;
    AdRequest adRequest;
    PreAmbilAds aplikasi;
    private DataBaseHelper mDBHelper;
    SQLiteDatabase mDatabase;
    /**
     * Text from column index 3 of the font row with id 1; containing "Active" forces the search
     * item to show.
     */
    String  pencarianku;
    String  videoku;
    int ltr;
    int rtl;
    /**
     * Drawable for the toolbar's up arrow, swapped for the mirrored one when right-to-left support
     * is on in settings.
     */
    int arrow;
    private LinearLayout noArticles;
    private boolean currentListCategorie = false;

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
        mDBHelper = new DataBaseHelper(ListArticlesVideo.this);
        mDatabase = mDBHelper.getWritableDatabase();
        // Fourth column of font row 1 holds the flag text the options menu looks for.
        String query = "select * from font where id=1";
        Cursor cursor = mDatabase.rawQuery(query, null);
        cursor.moveToFirst();
        pencarianku=  cursor.getString(3);
        cursor.close();



        RVItems = findViewById(R.id.listViewtest);
        RVItems.setHasFixedSize(true);
        RVItems.setLayoutManager(new LinearLayoutManager(this));
        // When the database file is missing, opening and closing the helper lets it create the
        // location before the bundled copy is written over it.
        if (!getApplicationContext().getDatabasePath(DataBaseHelper.DBNAME).exists()) {
            mDBHelper.getReadableDatabase();
            mDBHelper.close();
            if (!copyDatabase(this)) {
                Toast.makeText(this, "Copy data error DB "+DataBaseHelper.DBLOCATION, Toast.LENGTH_LONG).show();
                // Leaving early here means no ad object, no placeholder view and no rows are set
                // up.
                return;

            }
        }
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intersitial_ad_listArtikel));
        // Each time an ad is closed a new one is requested, so one may be ready the next time the
        // counter hits its threshold.
        mInterstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            {
                requestNewInterstitial();
            }
        });
        // Starts the first ad load at once so one may be ready for the first qualifying tap.
        requestNewInterstitial();
        noArticles = findViewById(R.id.noArticles);

        mItemList = new ArrayList<>();

        id_cat = getIntent().getIntExtra("id_cat", 0);
        filterid = getIntent().getIntExtra("id_filter", 0);


        // A nonzero category decides the first load and filterid is not used for it.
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
        // Entries are stored as Object; only ItemListview rows respond, others are ignored.
        if (mItemList.get(position) instanceof ItemListview) {
            ItemListview item = ((ItemListview) mItemList.get(position));
            try {
                // Filter 2 shows the row's title and meaning in a dialog; no screen is opened and
                // the ad counters stay as they are.
                if(filterid==2){

                    new MaterialStyledDialog.Builder(this)
                            .setTitle(item.getJudulnya())
                            .setDescription(item.getArtinya())
                            .setHeaderDrawable(R.drawable.keyboard)
                            .setPositiveText("Close")
                            .show();
                }

                else{
                    // Details receives the row id, its title as a String and the category, 0 for
                    // an unfiltered list.
                    Intent intent = new Intent(ListArticlesVideo.this, Details.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("title", "" + item.getJudulnya());
                    intent.putExtra("idkategori", id_cat);
                    startActivityForResult(intent, 1);

                    // If the threshold were 3, taps finding the count at 1 and 2 just raise it;
                    // the one finding 3 shows the ad when loaded, resets to 0 and the next line
                    // makes it 1, so every third opening offers an ad.
                    if (admob.mCount == Awalnya.IklanIntertisialAksi) {

                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        admob.mCount = 0;
                    }
                    admob.mCount++;
                    // Total openings of Details; not reset in this class.
                    admob.mRiwayat++;

                }


            } catch (Exception e) {
                // Exceptions from a tap are printed and dropped, leaving the list on screen.
                e.printStackTrace();
            }
        }
    }
    /**
     * Forcing direction needs API 17 (JELLY_BEAN_MR1); on older devices the window keeps its
     * default direction.
     */
    private void forceRTLIfSupported() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }


    /**
     * A new adapter is attached only when rows came back; an empty result shows the placeholder,
     * and the search loaders drop the adapter whose list they cleared.
     */
    public void adapterAllArticles(int filterid) {
        // This loader gives mItemList a new list, while the others clear and refill the existing
        // one.
        mItemList = new ArrayList<>();
        mItemList.addAll(mDBHelper.getListItem(filterid));

        if (mItemList.size() != 0) {
            noArticles.setVisibility(View.GONE);

            adapterRV = new ListArticleAdapter(this,mItemList);
            adapterRV.setClickListener(this,ListArticlesVideo.this);
            RVItems.setAdapter(adapterRV);


        } else {
            currentListCategorie = false;
            noArticles.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Rows of a single category; used only for the first load when id_cat is nonzero.
     */
    public void adapterArticlesFilterByIdCat(int id_cat) {
        mItemList.clear();
        mItemList.addAll(mDBHelper.getListItemFilterByIdCat(id_cat));
        if (mItemList.size() != 0) {

            noArticles.setVisibility(View.GONE);

            adapterRV = new ListArticleAdapter(this,mItemList);
            adapterRV.setClickListener(this,ListArticlesVideo.this);

            RVItems.setAdapter(adapterRV);

        } else {
            currentListCategorie = false;
            noArticles.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Title search for the no-category case, matched together with the screen's filterid.
     */
    public void adapterArticlesFilterByName(String name,int id_filter) {
        mItemList.clear();
        mItemList.addAll(mDBHelper.getListItemFilterByTitle(name,id_filter));

        if (mItemList.size() != 0) {
            noArticles.setVisibility(View.GONE);
            adapterRV = new ListArticleAdapter(this,mItemList);
            adapterRV.setClickListener(this,ListArticlesVideo.this);
            RVItems.setAdapter(adapterRV);

        } else {
            currentListCategorie = false;
            RVItems.setAdapter(null);
            noArticles.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Title search limited to the screen's category, used while id_cat is nonzero.
     */
    public void adapterArticlesFilterByNameAndCategorie(String name, int id_cat) {
        mItemList.clear();

        mItemList.addAll(mDBHelper.getListItemFilterByTitleAndCategorie(name, id_cat));
        if (mItemList.size() != 0) {

            noArticles.setVisibility(View.GONE);

            adapterRV = new ListArticleAdapter(ListArticlesVideo.this,mItemList);
            adapterRV.setClickListener(ListArticlesVideo.this,ListArticlesVideo.this);
            RVItems.setAdapter(adapterRV);

        } else {

            RVItems.setAdapter(null);
            noArticles.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Writes the asset named DBNAME to DBLOCATION + DBNAME through a 1024-byte buffer: a 3000-byte
     * asset goes out as 1024, 1024 and 952 bytes before read returns -1. Streams close in every
     * case, and any exception returns false so onCreate shows its toast.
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

        finish();
        // After finishing, MainMenuSamping is started, so Back always lands on that menu rather
        // than the previous screen.
        startActivity(new Intent(this,MainMenuSamping.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    private void requestNewInterstitial()
    {
        // A new request is built for every load and kept in adRequest.
        adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
    /*Option Menu SEARCH*/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.articles, menu);
        // Without "Active" the item's visibility comes from the menu resource; the SearchView is
        // configured either way.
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
        // Ties the SearchView to the searchable configuration the SearchManager holds for this
        // activity.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getResources().getString(R.string.searchArticles));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(String query)
            {
                // Returning false leaves submission to SearchView's default handling; results were
                // already updated as the text changed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String filtered)
            {
                // A query runs on each change, so typing "ab" searches "a" and then "ab"; a set
                // category limits the title match, otherwise filterid does.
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

            case android.R.id.home:
                finish();
                // Same as Back: this screen closes and MainMenuSamping is started.
                startActivity(new Intent(this,MainMenuSamping.class));

                return true;

            case R.id.action_search:
                // Consumed so the search view can expand without hitting the default branch and
                // its toast.
                return true;

            case R.id.action_settings:
                // The info screen always gets the title "Informasi" and opens either at once or
                // after a loaded ad is dismissed.
                final Intent intent = new Intent(getApplicationContext(), TentangAplikasi.class);
                intent.putExtra("title", "Informasi");
                // This listener stands in for the reload listener from onCreate until the ad
                // closes; it then puts that one back, requests a new ad and opens the info screen.
                if (mInterstitialAd.isLoaded()) {
                    // Open the info screen once the ad is dismissed
                    final AdListener reload = mInterstitialAd.getAdListener();
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            super.onAdClosed();
                            // Putting the saved listener back first makes later ad closes only
                            // reload, without reopening the info screen.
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
                // Unknown items show a toast and then go to the superclass handler.
                Toast.makeText(this, "Sorry some Error block app", Toast.LENGTH_LONG).show();
                return super.onOptionsItemSelected(item);
        }

    }
}
