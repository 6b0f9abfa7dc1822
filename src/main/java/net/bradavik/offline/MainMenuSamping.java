/*
 * Runs the app's home screen: a toolbar with a navigation drawer, a banner slider, an ad banner
 * and a grid of menu tiles that each open another screen. onCreate wires these views, reads two
 * settings from the row with id 1 of the font table to show the history drawer item and schedule
 * the reminder alarm, and takes the interstitial and rewarded-video ads held by the PreAmbilAds
 * application object. Most navigation follows one pattern: if the shared interstitial is loaded, a
 * listener starts the target screen when the ad closes; otherwise the screen starts at once.
 * onResume reloads both ads so a later click can find one ready.
 */
package net.bradavik.offline;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.bradavik.offline.adapter.MainSliderAdapter;
import net.bradavik.offline.adapter.PicassoImageLoadingService;
import net.bradavik.offline.alarm.AlarmReciver;
import net.bradavik.offline.config.PreAmbilAds;
import net.bradavik.offline.daftarlist.ListArticles;
import net.bradavik.offline.daftarlist.ListArticlesVideo;
import net.bradavik.offline.daftarlist.ListCategories;
import net.bradavik.offline.daftarlist.ListFavoriteArticles;
import net.bradavik.offline.daftarlist.ListRiwayatArticles;
import net.bradavik.offline.database.DataBaseHelper;
import net.bradavik.offline.module.GridsAdapter;
import net.bradavik.offline.module.Item;
import net.bradavik.offline.pengaturan.SettingsActivity;
import net.bradavik.offline.pengaturan.SettingsClasse;
import net.bradavik.offline.pengaturan.TentangAplikasi;

import ss.com.bannerslider.Slider;
import ss.com.bannerslider.event.OnSlideClickListener;

/**
 * Also receives drawer clicks through onNavigationItemSelected, because onCreate registers this
 * activity as the NavigationView's listener.
 */
public class MainMenuSamping extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {


    /**
     * ltr and rtl hold back-arrow drawable ids; arrow takes rtl only when
     * SettingsClasse.supportRTL is set, else ltr.
     */
    int ltr;
    int rtl;
    int arrow;

    /**
     * Holds the tile grid; selectGridItem reads it after onCreate has bound the adapter.
     */
    GridView grids;

    /**
     * Set true only when a rewarded video plays to its end; onRewardedVideoAdClosed reads it to
     * decide whether to start a new home screen. It starts false in every new instance.
     */
    boolean flag;

    /**
     * Scratch state for slide clicks: each click overwrites url, then uriUrl and launchBrowser,
     * before starting the view intent.
     */
    Intent launchBrowser;
    Uri uriUrl;
    String url;

    private Slider slider;

    /**
     * Writable database kept open from onCreate; in this class only the settings query uses it.
     */
    SQLiteDatabase mDatabase;
    private DataBaseHelper mDBHelper;
    public AdView mAdView;
    AdRequest adRequest;
    /**
     * Both ad objects come from the application object, so they are shared with any other screen
     * that asks it for them rather than created per activity.
     */
    private InterstitialAd mInterstitialAd;
    PreAmbilAds application;
    private RewardedVideoAd mRewardedVideoAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu_samping);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // handle right to left layout
        ltr = R.drawable.ic_arrow_back;
        rtl = R.drawable.ic_arrow_back_rtl;
        arrow = ltr;
        // Forcing RTL also swaps the arrow id, so the two always agree.
        if (SettingsClasse.supportRTL) {
            forceRTLIfSupported();
            arrow = rtl;

        }

        // set app title
        setTitle(getString(R.string.app_name));

        // initializing the slider
        Slider.init(new PicassoImageLoadingService(this));
        // Slider.init above registers the image loader before setupViews binds the slider adapter.
        setupViews(); // set adapter images
        // Runs before DataBaseHelper is constructed further down, so the helper is created after
        // the location is set.
        DataBaseHelper.setDatabaseLocation(this);
        mAdView = findViewById(R.id.LihatIklan);

        //ads
        adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // The cast needs PreAmbilAds to be the app's Application class; any other class throws
        // ClassCastException here.
        application = (PreAmbilAds) getApplication();
        mInterstitialAd = application.getInterstitialAd();
        mRewardedVideoAd = application.getVideoIklan();

        grids = findViewById(R.id.gridbuttons);
        // The order of the list from addGrids fixes the positions that selectGridItem switches on,
        // so reordering it changes which screen each tile opens.
        GridsAdapter adapter = new GridsAdapter(this, addGrids());
        grids.setAdapter(adapter);
        selectGridItem();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's drawer icon to the drawer; syncState then matches the icon
        // to the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        mDBHelper = new DataBaseHelper(this);
        mDatabase = mDBHelper.getWritableDatabase();
        // Settings live in the row with id 1: column 5 gates history, column 8 the reminder. The
        // result of moveToFirst is not checked, so that row must exist or getString throws.
        Cursor cursor = mDatabase.rawQuery("select * from font where id=1", null);
        cursor.moveToFirst();
        String pengaturanHistory =cursor.getString(5);
        String pengaturanNotifications =cursor.getString(8);
        cursor.close();
        // Exact, case-sensitive match; any other value leaves the item as the menu resource
        // defines it.
        if(pengaturanHistory.equals("Active"))
        {
            navigationView.getMenu().findItem(R.id.action_riwayat).setVisible(true);
        }



        // alarm pop up update app
        alarmAktif(pengaturanNotifications);


    }


    /**
     * Schedules AlarmReciver broadcasts starting about 5 seconds from now and repeating roughly
     * every 12 hours (INTERVAL_HALF_DAY). Request code 100 with FLAG_UPDATE_CURRENT yields the
     * same PendingIntent on each call, and AlarmManager replaces an alarm set with an equal
     * PendingIntent, so every onCreate reschedules the reminder instead of adding another.
     */
    private void alarmAktif(String aktifPengingat) {
        if (aktifPengingat.contains(("Active"))) {
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            Intent notificationIntent = new Intent(this, AlarmReciver.class);
            PendingIntent broadcast = PendingIntent.getBroadcast(this, 100, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            Calendar cal = Calendar.getInstance();
            // Example: opening the screen at 08:00:00 sets the start to 08:00:05; the inexact
            // repeats then fall near 20:00:05, 08:00:05 and so on.
            cal.add(Calendar.SECOND, 5);
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), broadcast);
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),
                    AlarmManager.INTERVAL_HALF_DAY, broadcast);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void forceRTLIfSupported() {
        // View.setLayoutDirection exists only from API 17, hence the runtime check; @TargetApi
        // only quiets lint and does not guard the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }


    /**
     * Builds the tiles in display order. selectGridItem switches on the list position, not on the
     * first Item argument, so two tiles sharing that argument still open different screens.
     */
    public List<Item> addGrids() {
        List<Item> grids = new ArrayList<Item>();
        grids.add(new Item(0, "z_folder", "Kategori"));
        grids.add(new Item(1, "x_pencarian", "Pencarian"));
        grids.add(new Item(2, "singkat", "Shortcut"));
        grids.add(new Item(2, "z_favorit", "Favoritku"));
        return grids;
    }


    /**
     * Maps a tapped tile's adapter position to a screen; every target is started with request code
     * 1.
     */
    private void selectGridItem() {
        grids.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:

                        final Intent intent = new Intent(getApplicationContext(), ListCategories.class);
                        intent.putExtra("title", "Kategori Tutorial");
                        intent.putExtra("id_chapter", 1);
                        // A ready interstitial defers the launch to onAdClosed. The listener is
                        // replaced on each click, so only the latest target opens after the ad;
                        // with no ad loaded the screen opens at once.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.setAdListener(new AdListener() {
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    startActivityForResult(intent, 1);
                                }
                            });
                            mInterstitialAd.show();
                        } else {
                            startActivityForResult(intent, 1);
                        }
                        break;

                    case 1:
                        // search is unlocked by watching a rewarded video
                        final Intent intent0 = new Intent(getApplicationContext(), ListArticlesVideo.class);
                         intent0.putExtra("title", "Pencarian Tutorial");
                         intent0.putExtra("id_filter", 1);
                        // Vector icon for the dialog header, built against the current theme.
                        VectorDrawableCompat icon = VectorDrawableCompat.create(getResources(), R.drawable.ic_play, getTheme());
                        // Continue runs the gated flow below; Cancel, or a tap outside since the
                        // dialog is cancelable, only dismisses it and opens nothing.
                        new MaterialStyledDialog.Builder(MainMenuSamping.this)
                                .setTitle("Menu Terbatas!")
                                .setDescription("Watch Video to Open : Pencarian?")
                                .setIcon(icon)
                                .setHeaderDrawable(R.drawable.video)
                                .setPositiveText("Continue")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                        // Counts as online only when an active network exists and
                                        // reports both connected and available; a null network
                                        // means none at all.
                                        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                                        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                                        boolean isConnected = activeNetwork != null &&
                                                activeNetwork.isConnected() && activeNetwork.isAvailable();

                                        if (isConnected) {
                                            // A loaded video gets a fresh listener bound to this
                                            // activity instance and is then shown.
                                            if (mRewardedVideoAd.isLoaded()) {
                                                mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                                                    @Override
                                                    public void onRewardedVideoAdLoaded() {

                                                    }

                                                    @Override
                                                    public void onRewardedVideoAdOpened() {

                                                    }

                                                    @Override
                                                    public void onRewardedVideoStarted() {

                                                    }

                                                    @Override
                                                    public void onRewardedVideoAdClosed() {

                                                        // Queues the next rewarded video. A video closed
                                                        // before its end starts a fresh menu, because this
                                                        // instance is finished right after the ad is shown;
                                                        // after a full video search is already open.
                                                        application.loadVideoIklan();
                                                        Intent i = new Intent(MainMenuSamping.this, MainMenuSamping.class);
                                                        if (!flag) startActivity(i);
                                                    }

                                                    @Override
                                                    public void onRewarded(RewardItem rewardItem) {

                                                    }

                                                    @Override
                                                    public void onRewardedVideoAdLeftApplication() {

                                                    }

                                                    @Override
                                                    public void onRewardedVideoAdFailedToLoad(int i) {

                                                    }

                                                    @Override
                                                    public void onRewardedVideoCompleted() {

                                                        // Setting flag before launching search stops
                                                        // onRewardedVideoAdClosed from also starting a new
                                                        // home screen.
                                                        flag = true;
                                                        startActivityForResult(intent0, 1);

                                                    }


                                                });
                                                mRewardedVideoAd.show();
                                            } else {
                                                // No video ready: search opens directly, without the
                                                // reward gate.
                                                startActivityForResult(intent0, 1);
                                            }
                                            // Runs right after show() or the direct launch, so
                                            // this instance finishes while the video is still on
                                            // screen; the listener callbacks still run on it
                                            // later.
                                            finish();
                                        }else{
                                            // Offline, the video gate is skipped: a toast, then
                                            // this screen finishes and search opens directly.
                                            Toast.makeText(MainMenuSamping.this, "Tidak ada koneksi internet", Toast.LENGTH_SHORT).show();
                                            finish();
                                            startActivityForResult(intent0, 1);
                                        }


                                    }


                                })
                                .setNegativeText("Cancel")
                                .setCancelable(true)

                                .show();

                        break;

                    case 2:
                        // Same list screen as the first tile, but with chapter 2 and an extra
                        // id_filter of 2.
                        final Intent intent1 = new Intent(getApplicationContext(), ListCategories.class);
                        intent1.putExtra("title", "Shortcut Keyboard");
                        intent1.putExtra("id_filter", 2);
                        intent1.putExtra("id_chapter", 2);
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.setAdListener(new AdListener() {
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    startActivityForResult(intent1, 1);
                                }
                            });
                            mInterstitialAd.show();
                        } else {
                            startActivityForResult(intent1, 1);
                        }
                        break;
                    case 3:
                        // Favourites screen; it gets only a title extra and goes through the same
                        // interstitial pattern.
                        final Intent intent2 = new Intent(getApplicationContext(), ListFavoriteArticles.class);
                        intent2.putExtra("title", "Favoritku");
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.setAdListener(new AdListener() {
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    startActivityForResult(intent2, 1);
                                }
                            });
                            mInterstitialAd.show();
                        } else {
                            startActivityForResult(intent2, 1);
                        }
                        break;
                    case 4:
                        final Intent intent3 = new Intent(getApplicationContext(), BMI_kalkulator.class);
                        intent3.putExtra("title", "Berat Badan Ideal");

                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.setAdListener(new AdListener() {
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    startActivityForResult(intent3, 1);

                                }
                            });
                            mInterstitialAd.show();

                        } else {
                            startActivityForResult(intent3, 1);

                        }
                        break;
                }
            }
        });

    }


    /**
     * Reuses the adRequest field, replacing the request built for the banner in onCreate. Called
     * from onResume.
     */
    private void requestNewInterstitial() {
        adRequest = new AdRequest.Builder()
                .build();
        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Slides advance every 5000 ms from slide 0 and stop at the last slide, since looping is off.
     */
    private void setupViews() {
        slider = findViewById(R.id.banner_slider1);
        slider.setAdapter(new MainSliderAdapter());
        slider.setSelectedSlide(0);
        slider.setInterval(5000);
        slider.setLoopSlides(false);

        slider.setOnSlideClickListener(new OnSlideClickListener() {
            @Override
            public void onSlideClick(int position) {
                // Positions follow the slide order of MainSliderAdapter; each opens a store page
                // through ACTION_VIEW, so the user's chosen handler decides which app shows it.
                switch (position) {
                    case 0:
                        url = "https://play.google.com/store/apps/dev?id=0000000000000000000";
                        uriUrl = Uri.parse(url);
                        launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                        MainMenuSamping.this.startActivity(launchBrowser);

                        break;

                    case 1:
                        url = "https://play.google.com/store/apps/details?id=net.bradavik.offline";
                        uriUrl = Uri.parse(url);
                        launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                        MainMenuSamping.this.startActivity(launchBrowser);
                        break;

                    case 2:
                        url = "https://play.google.com/store/apps/details?id=net.belajarmsexcel.offline";
                        uriUrl = Uri.parse(url);
                        launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                        MainMenuSamping.this.startActivity(launchBrowser);
                        break;

                    case 3:
                        url = "https://play.google.com/store/apps/details?id=net.belajarmspowerpoint.offline";
                        uriUrl = Uri.parse(url);
                        launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                        MainMenuSamping.this.startActivity(launchBrowser);
                        break;

                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both ads reload on every resume, including the first after onCreate and each return from
        // an opened screen or a closed ad, so the isLoaded checks in click handlers can find a
        // fresh ad.
        requestNewInterstitial();
        application.loadVideoIklan();

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer takes the back press and just closes; only with it shut does back go to
        // AppRater.app_keluar.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {

            AppRater.app_keluar(this);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu_samping, menu);
        // Returning true makes the inflated menu show.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Only action_settings is handled, opening TentangAplikasi; every item still falls through
        // to the superclass, whose result is returned.
        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(), TentangAplikasi.class);
            startActivityForResult(intent, 1);
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each branch starts its own screen or action; afterwards the drawer closes whichever item
        // matched, and returning true marks the item as selected.
        if (id == R.id.action_riwayat) {
            Intent intent = new Intent(MainMenuSamping.this, ListRiwayatArticles.class).putExtra("title", "History");
            startActivity(intent);

        } else if (id == R.id.action_pengaturan) {
            Intent intent = new Intent(MainMenuSamping.this, SettingsActivity.class).putExtra("title", "History");
            startActivity(intent);

        } else if (id == R.id.nav_share) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // The link is built from getPackageName(), so it follows whatever package id the build
            // installs under.
            String shareBody = getString(R.string.app_desc) + " download \n https://play.google.com/store/apps/details?id=" + getPackageName() + " \n";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Download Aplikasi");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            // createChooser shows the picker even when the user has a default app for text/plain
            // sends.
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        } else if (id == R.id.nav_rating) {
            AppRater.rateLink(this);


        } else if (id == R.id.nav_exit) {
            AppRater.app_keluar(this);

        } else if (id == R.id.nav_applainnya) {

            // An ActivityNotFoundException, thrown when no app can view the link, is caught and
            // ignored, so the tap does nothing.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SettingsClasse.more_apps_link)));
            } catch (ActivityNotFoundException e) {
            }


        } else if (id == R.id.nav_kontak) {
            Intent email = new Intent(Intent.ACTION_SEND);
            // EXTRA_EMAIL takes an array, hence the one-element String[] holding the configured
            // address.
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{SettingsClasse.contactMail});
            email.putExtra(Intent.EXTRA_SUBJECT, "Improvement App : " + getString(R.string.app_desc));

            email.setType("text/plain");


            // prefer the Gmail client when it is installed
            PackageManager pm = getPackageManager();
            List<ResolveInfo> matches = pm.queryIntentActivities(email, 0);
            ResolveInfo best = null;
            // Keeps the last match, not the first: when several activities qualify, the one
            // queryIntentActivities lists last wins. With no match the intent stays implicit and
            // the system resolves it.
            for (ResolveInfo info : matches)
                if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail"))
                    best = info;
            if (best != null)
                email.setClassName(best.activityInfo.packageName, best.activityInfo.name);
            startActivity(email);
        } else if (id == R.id.nav_Privacy) {

            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SettingsClasse.privacy_policy_url)));
            } catch (ActivityNotFoundException e) {
            }

        } else if (id == R.id.tambahtulisan) {
            final Intent intent = new Intent(getApplicationContext(), Disclaimerr.class);
            intent.putExtra("title", "Tambah Data");

            startActivityForResult(intent, 1);


        } else if (id == R.id.gameaja) {
            // Shows a toast only; no screen starts.
            Toast.makeText(this, "Game Belum Tersedia, Tunggu Update Selanjutnya!", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.normalbody) {
            // no action for this item
        } else if (id == R.id.seharihari) {
            final Intent intent = new Intent(getApplicationContext(), ListCategories.class);
            intent.putExtra("title", "Bahasa Arab Sehari-Hari");
            intent.putExtra("id_chapter", 2);
            // Same interstitial pattern as the grid tiles, opening the category list with chapter
            // 2.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        super.onAdClosed();
                        startActivityForResult(intent, 1);
                    }
                });
                mInterstitialAd.show();
            } else {
                startActivityForResult(intent, 1);
            }


        } else if (id == R.id.mahfuzot) {

            // Goes straight to ListArticles with id_cat 72 instead of through ListCategories.
            final Intent intent = new Intent(getApplicationContext(), ListArticles.class);
            intent.putExtra("title", "Kata-kata Mutiara");
            intent.putExtra("id_cat", 72);
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        super.onAdClosed();
                        startActivityForResult(intent, 1);
                    }
                });
                mInterstitialAd.show();
            } else {
                startActivityForResult(intent, 1);
            }


        }
        // Reached after every branch, including items with no action, so any drawer click closes
        // the drawer.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        return true;

    }

}
