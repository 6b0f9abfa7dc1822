/*
 * Shows the reading-history list. onCreate sets up the toolbar and the interstitial ad, copies
 * word.db from assets on first run, then fills the ListView from
 * DataBaseHelper.getRiwayatItemsList. onResume reloads that list, so rows refresh after returning
 * from Details or after clearing the history from the menu. Tapping a row opens Details for that
 * article and advances the admob counters that decide when the interstitial is shown.
 */
package net.bradavik.offline.daftarlist;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import net.bradavik.offline.Awalnya;
import net.bradavik.offline.R;
import net.bradavik.offline.adapter.ListRiwayatArticleAdapter;
import net.bradavik.offline.config.admob;
import net.bradavik.offline.database.DataBaseHelper;
import net.bradavik.offline.module.ItemListviewRiwayat;
import net.bradavik.offline.pengaturan.SettingsClasse;

public class ListRiwayatArticles extends AppCompatActivity {
    private ListView lvItem;
    private DataBaseHelper mDBHelper;
    private ListRiwayatArticleAdapter adapter ;
    private LinearLayout noArticles;
    private int id_cat;
    private boolean currentListCategorie=false;
    private List<ItemListviewRiwayat> mItemList;
    Toolbar toolbar;
    ActionBar actionBar;
    /**
     * Holds the drawable used for the toolbar's up arrow; onCreate switches it to rtl when
     * right-to-left support is on.
     */
    int ltr=R.drawable.ic_arrow_back,rtl=R.drawable.ic_arrow_back_rtl,arrow=R.drawable.ic_arrow_back;
    //admob
    AdRequest adRequest;
    InterstitialAd mInterstitialAd;
    public NativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arrow has to be chosen here, before setHomeAsUpIndicator reads it further down.
        if(SettingsClasse.supportRTL){
            forceRTLIfSupported();
            arrow=rtl;
        }
        setContentView(R.layout.activity_favorite_articles_list);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(arrow);
        setTitle(getIntent().getStringExtra("title"));
        mDBHelper = new DataBaseHelper(this);
        lvItem=findViewById(R.id.listViewtest);
        //checking if database is present
        if(!getApplicationContext().getDatabasePath(DataBaseHelper.DBNAME).exists()){
            //init database
            mDBHelper.getReadableDatabase();
            mDBHelper.close();
            // copyDatabase writes to DBLOCATION plus DBNAME, so setDatabaseLocation must already
            // have run. On failure onCreate returns early, leaving the ad, noArticles and the
            // click listener unset.
            if(!copyDatabase(this)){
                Toast.makeText(this,"Copy data error"+DataBaseHelper.DBLOCATION , Toast.LENGTH_LONG).show();
                return;
            }
        }

        //ads
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intersitial_ad_listFavorit));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Loading a new ad after each close keeps one ready for the next time the click
                // counter reaches its threshold.
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
        noArticles = findViewById(R.id.noArticles);
        //set Adapter data
        adapterRiwayatArticles();

        // action when item selected
        itemSelected();

    }
    //rtl
    private void forceRTLIfSupported() {
        // setLayoutDirection exists only from API 17; on older devices the layout stays
        // left-to-right while the up arrow is still the rtl one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
       }
    }
    //end rtl
    public void adapterRiwayatArticles() {
        // Runs from both onCreate and onResume, so returning from Details or clearing history
        // shows current rows. An empty result shows the noArticles panel and drops the old adapter.
        mItemList = mDBHelper.getRiwayatItemsList();

        if (mItemList.size()!=0){
            noArticles.setVisibility(View.GONE);
            adapter= new ListRiwayatArticleAdapter( this,mItemList);
            lvItem.setAdapter(adapter);
        }else {
            currentListCategorie=false;
            lvItem.setAdapter(null);
            noArticles.setVisibility(View.VISIBLE);
        }

    }
    //database
    private boolean copyDatabase(Context context){
        // try-with-resources closes both streams even when a read or write throws; any exception
        // is printed and reported as false.
        try(InputStream inputStream=context.getAssets().open(DataBaseHelper.DBNAME);
            OutputStream outputStream=new FileOutputStream(DataBaseHelper.DBLOCATION+DataBaseHelper.DBNAME)){
            byte[] buff=new byte[1024];
            int length=0;
            // read returns -1 at the end of the asset, which ends the loop; each chunk of up to
            // 1024 bytes is written with its real length, so the last partial chunk gets no
            // padding.
            while((length=inputStream.read(buff))>0){
                outputStream.write(buff,0,length);
            }

            outputStream.flush();
            Log.w("MainActivity2","DB copied");
            return true;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }
    //end database
    @Override
    public void onBackPressed() {

       // Calls finish directly instead of super, so back simply ends this screen.
       finish();
    }
    @Override
    protected void onResume() {

        super.onResume();
        // noArticles is still null when onCreate stopped on a failed copy.
        if (noArticles != null) this.adapterRiwayatArticles();

    }
    //admob
    private void requestNewInterstitial() {
        adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
    private void itemSelected(){
        lvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mItemList directly, which lines up with the rows because the
                // adapter was built from this same list.
                ItemListviewRiwayat itemArtikel=mItemList.get(position);
                try {


                    Intent intent = new Intent(ListRiwayatArticles.this,Details.class);
                    intent.putExtra("title", "" + itemArtikel.getJudulnya());
                    intent.putExtra("id", itemArtikel.getId());
                    intent.putExtra("idkategori", itemArtikel.getKategori());

                    // Uses request code 1, but the list is refreshed on return by onResume, not by
                    // a result.
                    startActivityForResult(intent, 1);
                    // Example with a threshold of 3: clicks that find mCount at 0, 1 or 2 only
                    // increment it. The click that finds 3 shows the ad if one has loaded, resets
                    // the counter to 0, and the increment below leaves it at 1. The reset happens
                    // even when no ad was ready.
                    if (admob.mCount==Awalnya.IklanIntertisialAksi){
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        admob.mCount = 0;
                    }
                    // mRiwayat counts articles opened from history and goes back to 0 when the
                    // history is cleared.
                    admob.mCount++;
                    admob.mRiwayat++;
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    //untuk menu option
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
       getMenuInflater().inflate(R.menu.menu_bookmark, menu);
       // Reuses the bookmark menu and hides its search entry on this screen.
       menu.findItem(R.id.action_search).setVisible(false);
        return true;

    }

    // action menu option
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id){
            // After clearing the table, onResume is called directly to reload the list. mRiwayat
            // is reset to 0 along with the table.
            case R.id.action_hapus_bookmark:
                Toast.makeText(this, "Semua riwayat terhapus!",Toast.LENGTH_SHORT).show();
                mDBHelper.deleteRiwayatitemArtikel();
                admob.mRiwayat=0;
                onResume();
                return true;
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_search :
                return true;
            default:
                Toast.makeText(this, "Sorry some Error block app", Toast.LENGTH_LONG).show();
                return super.onOptionsItemSelected(item);
        }
    }
}
