/*
 * Starts the app under Robolectric as the launcher would, then checks what the home screen sets
 * up: the database file, the grid, the drawer, the reminder alarm, the interstitial ad, the banner
 * slider and the reminder notification. launch builds the launcher activity Awalnya, which must
 * finish and start MainMenuSamping. start builds that home screen from the recorded intent. open
 * builds whichever activity an intent names. nextStarted takes the next recorded startActivity
 * intent after idling the main looper, and DrawerTest reuses these helpers.
 */
package net.bradavik.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import net.bradavik.offline.alarm.AlarmReciver;
import net.bradavik.offline.daftarlist.ListCategories;
import net.bradavik.offline.database.DataBaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import ss.com.bannerslider.Slider;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Runs the launcher and returns the intent it starts the home screen with. */
    static Intent launch() {
        Awalnya awalnya = Robolectric.buildActivity(Awalnya.class).setup().get();
        // Awalnya must finish itself after handing off to the home screen.
        assertTrue(awalnya.isFinishing());
        // Robolectric records startActivity calls on the application's shadow rather than running
        // them, and this takes the next one.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainMenuSamping.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Starts the app as the launcher does and returns the home screen it opens. */
    static MainMenuSamping start() {
        MainMenuSamping home = Robolectric.buildActivity(MainMenuSamping.class, launch()).setup().get();
        // Idling runs whatever the home screen posted to the main looper during setup, so tests
        // see it settled.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Creates the activity that an intent names, as the system would on startActivity. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        // The class comes from the intent's component, so the intent must be explicit. An implicit
        // intent has no component and throws a NullPointerException here.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Intent nextStarted() {
        // Idling first makes sure a start posted to the main looper is recorded before it is
        // taken. With no start recorded, the result is null.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void launcherCopiesTheDatabaseAndOpensTheHomeScreen() {
        MainMenuSamping home = start();
        // File.length gives 0 for a missing file, so this fails both when the database file is
        // absent and when it is empty.
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath(DataBaseHelper.DBNAME).length() > 0);

        GridView grid = home.findViewById(R.id.gridbuttons);
        // The grid holds four cells, and the third one, at position 2, is labelled Shortcut.
        assertEquals(4, grid.getAdapter().getCount());
        TextView label = grid.getAdapter().getView(2, null, grid).findViewById(R.id.gridLabel);
        assertEquals("Shortcut", label.getText().toString());

        NavigationView nav = home.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().findItem(R.id.action_riwayat).isVisible());

        AlarmManager alarms = (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void historyAndReminderFollowTheirSettings() {
        // Only the launcher runs here, so the settings can be changed after the database exists
        // and before the home screen is built. start would build the home screen too early.
        Intent next = launch();
        DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
        // Row id 1 of table font holds both switches, and 'Nonaktif' is the value the asserts
        // below expect to turn them off.
        helper.getWritableDatabase().execSQL("update font set riwayat='Nonaktif', pengingat='Nonaktif' where id=1");
        helper.close();
        MainMenuSamping home = Robolectric.buildActivity(MainMenuSamping.class, next).setup().get();
        NavigationView nav = home.findViewById(R.id.nav_view);
        assertFalse(nav.getMenu().findItem(R.id.action_riwayat).isVisible());
        AlarmManager alarms = (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);
        // When the reminder is off, no alarm at all may be scheduled.
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void gridCellOpensItsScreenOnceTheInterstitialCloses() {
        MainMenuSamping home = start();
        GridView grid = home.findViewById(R.id.gridbuttons);
        // The ad stub marks the interstitial loaded on loadAd, so the home screen must have loaded
        // one during setup.
        assertTrue(home.application.getInterstitialAd().isLoaded());
        // Clicking position 0 shows the interstitial. The stub opens and closes it at once, which
        // leaves it spent.
        grid.performItemClick(null, 0, 0);
        assertFalse(home.application.getInterstitialAd().isLoaded());
        // The list screen is started only after the ad closes. A missing id_chapter extra would
        // read as the default 0 and fail the check for 1.
        Intent opened = nextStarted();
        assertEquals(ListCategories.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("id_chapter", 0));
    }

    @Test
    public void slideTapOpensItsStoreLink() {
        MainMenuSamping home = start();
        Slider slider = home.findViewById(R.id.banner_slider1);
        // The slider keeps a single image view as child 0, and a tap reports the slide shown at
        // that moment.
        slider.getChildAt(0).performClick();
        assertEquals("https://play.google.com/store/apps/dev?id=0000000000000000000", nextStarted().getDataString());
        // the slider moves on every 5 s and stays on the last slide
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Idling 60 s runs twelve 5 s steps, and the tap then reports the slide the slider stopped
        // on.
        slider.getChildAt(0).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=net.belajarmspowerpoint.offline", nextStarted().getDataString());
    }

    @Test
    public void reminderBroadcastPostsANotificationThatOpensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        // onReceive is called directly with the application context, without going through
        // AlarmManager.
        new AlarmReciver().onReceive(app, new Intent(app, AlarmReciver.class));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // getSavedIntent reads the intent wrapped in the PendingIntent without firing it. It must
        // start the launcher Awalnya, not the home screen directly.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Awalnya.class.getName(), opens.getComponent().getClassName());
    }
}
