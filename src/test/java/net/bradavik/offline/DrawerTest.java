/*
 * Drives the home screen's navigation drawer and options menu under Robolectric and checks what
 * each item starts or shows. drawer fires a drawer item by id and returns the intent it started.
 * historyShown builds a new home screen from its saved intent so that it reads the history setting
 * again. StartTest and ArticlesTest supply the launching and row-counting helpers.
 */
package net.bradavik.offline;

import static net.bradavik.offline.ArticlesTest.menu;
import static net.bradavik.offline.ArticlesTest.rows;
import static net.bradavik.offline.StartTest.nextStarted;
import static net.bradavik.offline.StartTest.open;
import static net.bradavik.offline.StartTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;

import net.bradavik.offline.daftarlist.ListArticles;
import net.bradavik.offline.daftarlist.ListCategories;
import net.bradavik.offline.pengaturan.SettingsActivity;
import net.bradavik.offline.pengaturan.SettingsClasse;
import net.bradavik.offline.pengaturan.TentangAplikasi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    static Intent drawer(MainMenuSamping home, int id) {
        NavigationView nav = home.findViewById(R.id.nav_view);
        // performIdentifierAction runs the item as if it were tapped. A startActivity call from
        // its listener is then recorded by Robolectric instead of being run.
        nav.getMenu().performIdentifierAction(id, 0);
        // nextStarted idles the main looper before it takes the recorded intent. When the item
        // started nothing, Robolectric returns null.
        return nextStarted();
    }

    static boolean historyShown(Intent toHome) throws Exception {
        // A new activity is built on each call, so its drawer reflects the setting as it is now,
        // not the state of an older instance.
        MainMenuSamping home = open(toHome);
        NavigationView nav = home.findViewById(R.id.nav_view);
        return nav.getMenu().findItem(R.id.action_riwayat).isVisible();
    }

    @Test
    public void historySwitchedOffAndOnAgainHidesAndShowsTheDrawerItem() throws Exception {
        MainMenuSamping home = start();
        Intent toHome = home.getIntent();
        // open casts to the class named in the intent, so a drawer item that starts anything other
        // than SettingsActivity fails here with a ClassCastException.
        SettingsActivity settings = open(drawer(home, R.id.action_pengaturan));
        SwitchCompat riwayat = settings.findViewById(R.id.switchRiwayat);
        // History starts on with fresh settings, so the first click turns it off and the second
        // turns it on again.
        assertTrue(riwayat.isChecked());
        riwayat.performClick();
        assertFalse(historyShown(toHome));
        riwayat.performClick();
        assertTrue(historyShown(toHome));
    }

    @Test
    public void exitAsksAndClosesOnlyOnYes() {
        MainMenuSamping home = start();
        // Pressing back asks before leaving, and the negative button must leave the activity
        // running.
        home.onBackPressed();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(home.isFinishing());
        // The drawer's exit item shows the same kind of dialog, and only its positive button
        // finishes the activity.
        drawer(home, R.id.nav_exit);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void drawerItemsAndAboutStartWhatTheyBuild() throws Exception {
        MainMenuSamping home = start();
        // Share wraps a send intent in a chooser. The text sits in the chooser's EXTRA_INTENT and
        // must carry the app's store link.
        Intent share = drawer(home, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=net.bradavik.offline"));

        assertEquals("https://play.google.com/store/apps/details?id=net.bradavik.offline",
                drawer(home, R.id.nav_rating).getDataString());
        // More apps, privacy policy and contact follow the SettingsClasse constants, while rating
        // is checked against the full store URL.
        assertEquals(SettingsClasse.more_apps_link, drawer(home, R.id.nav_applainnya).getDataString());
        assertEquals(SettingsClasse.privacy_policy_url, drawer(home, R.id.nav_Privacy).getDataString());
        assertEquals(SettingsClasse.contactMail,
                drawer(home, R.id.nav_kontak).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(Disclaimerr.class.getName(), drawer(home, R.id.tambahtulisan).getComponent().getClassName());

        drawer(home, R.id.gameaja);
        assertEquals("Game Belum Tersedia, Tunggu Update Selanjutnya!", ShadowToast.getTextOfLatestToast());

        ListCategories arab = open(drawer(home, R.id.seharihari));
        // Each of these lists must show two rows, as counted by ArticlesTest.rows.
        assertEquals(2, rows(arab));
        ListArticles mutiara = open(drawer(home, R.id.mahfuzot));
        assertEquals(2, rows(mutiara));

        // The about screen opens from the options menu, not the drawer, and its title must show
        // the app name.
        menu(home, R.id.action_settings);
        TentangAplikasi about = open(nextStarted());
        assertEquals(home.getString(R.string.app_name), ((TextView) about.findViewById(R.id.judul)).getText().toString());
    }
}
