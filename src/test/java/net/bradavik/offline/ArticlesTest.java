/*
 * Robolectric tests that walk the app's screens the way a user would. Each test starts from the
 * home screen, taps grid cells, rows and menu items, and opens the intent each tap starts as the
 * next screen. The helpers hide whether a screen's list is a RecyclerView or a ListView, so the
 * same calls work on every list screen. The assertions check the titles and row counts that the
 * bundled database produces.
 */
package net.bradavik.offline;

import static net.bradavik.offline.StartTest.nextStarted;
import static net.bradavik.offline.StartTest.open;
import static net.bradavik.offline.StartTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;

import net.bradavik.offline.daftarlist.Details;
import net.bradavik.offline.daftarlist.ListArticles;
import net.bradavik.offline.daftarlist.ListArticlesVideo;
import net.bradavik.offline.daftarlist.ListCategories;
import net.bradavik.offline.daftarlist.ListFavoriteArticles;
import net.bradavik.offline.daftarlist.ListRiwayatArticles;
import net.bradavik.offline.database.DataBaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric runs the Android framework on the JVM, so activities, dialogs and toasts are real
 * objects that shadows can inspect.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    /**
     * Clicks a grid cell with its position as the id, matching the ids GridsAdapter returns, and
     * hands back what nextStarted gives. The tests expect null here when a cell opens a dialog
     * instead of a screen.
     */
    static Intent tapGrid(MainMenuSamping home, int position) {
        GridView grid = home.findViewById(R.id.gridbuttons);
        grid.performItemClick(null, position, position);
        return nextStarted();
    }

    /**
     * Clicks a row in either kind of list and returns the intent it started, if any.
     */
    static Intent tapRow(Activity screen, int position) {
        View list = screen.findViewById(R.id.listViewtest);
        if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            // A RecyclerView has no row views until it has been measured and laid out. The 480 by
            // 2000 frame gives the rows room, so findViewHolderForAdapterPosition finds the row
            // that the click needs.
            rv.measure(0, 0);
            rv.layout(0, 0, 480, 2000);
            rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        } else {
            ((ListView) list).performItemClick(null, position, position);
        }
        return nextStarted();
    }

    static String rowTitle(Activity screen, int position) {
        View list = screen.findViewById(R.id.listViewtest);
        if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            // A fresh holder is created and bound instead of reading a laid-out child, so any
            // position's title can be read without a layout pass.
            RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
            rv.getAdapter().bindViewHolder(holder, position);
            return ((TextView) holder.itemView).getText().toString();
        }
        ListView lv = (ListView) list;
        // With no view to reuse, getView inflates a new row for that position.
        return ((TextView) lv.getAdapter().getView(position, null, lv)).getText().toString();
    }

    /**
     * rows counts the adapter's entries, while shown counts the views the list has actually drawn.
     * Empty search results are checked with both.
     */
    static int rows(Activity screen) {
        View list = screen.findViewById(R.id.listViewtest);
        return list instanceof RecyclerView ? ((RecyclerView) list).getAdapter().getItemCount()
                : ((ListView) list).getAdapter().getCount();
    }

    /** Rows the list view holds on screen right now. */
    static int shown(Activity screen) {
        return ((ViewGroup) screen.findViewById(R.id.listViewtest)).getChildCount();
    }

    /** Types into the search box once the screen has drawn. */
    static void search(Activity screen, String text) {
        // Idling the main looper lets posted work, such as building the toolbar menu, finish
        // first. Passing false to setQuery fires the text-change listener without submitting.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(text, false);
    }

    static void menu(Activity screen, int id) {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // Runs the item's action as a tap would, which goes through the screen's
        // onOptionsItemSelected.
        toolbar.getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void kategoriLeadsThroughCategoryAndArticleToDetails() throws Exception {
        ListCategories categories = open(tapGrid(start(), 0));
        assertEquals("Dasar Dokumen", rowTitle(categories, 0));
        assertEquals(2, rows(categories));
        Intent toArticles = tapRow(categories, 1);
        // Row 1, the second category, carries id_cat 2.
        assertEquals(2, toArticles.getIntExtra("id_cat", 0));
        ListArticles articles = open(toArticles);
        assertEquals("Mengubah Jenis Huruf", rowTitle(articles, 0));
        Details details = open(tapRow(articles, 0));
        assertEquals("Mengubah Jenis Huruf", ((TextView) details.findViewById(R.id.judul)).getText().toString());
        assertTrue(((TextView) details.findViewById(R.id.isi)).getText().toString().startsWith("Blok teks"));
    }

    @Test
    public void shortcutEntryOpensInADialog() throws Exception {
        Intent toCategories = tapGrid(start(), 2);
        ListCategories categories = open(toCategories);
        ListArticles shortcuts = open(tapRow(categories, 0));
        // The shortcut chapter's categories forward id_filter 2 to the article list.
        assertEquals(2, shortcuts.getIntent().getIntExtra("id_filter", 0));
        // A shortcut row starts no activity. Instead it opens a dialog with the shortcut as the
        // title and its meaning as the content.
        assertNull(tapRow(shortcuts, 1));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Ctrl + V", dialog.getTitleView().getText().toString());
        assertEquals("Menempelkan teks atau objek yang disalin.", dialog.getContentView().getText().toString());
    }

    @Test
    public void pencarianPlaysTheVideoThenSearchesByTitle() throws Exception {
        MainMenuSamping home = start();
        // The search cell starts nothing at first. It asks in a dialog, and the positive button
        // leads to the video.
        assertNull(tapGrid(home, 1));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // the video's end opens search, and closing the ad then starts no home screen over it
        Intent toSearch = nextStarted();
        assertEquals(ListArticlesVideo.class.getName(), toSearch.getComponent().getClassName());
        assertNull(nextStarted());
        // The home screen finishes here, which is why the back press at the end of the test starts
        // a new one.
        assertTrue(home.isFinishing());

        ListArticlesVideo search = open(toSearch);
        // The search list has five entries in all, and three of them have dokumen in the title.
        assertEquals(5, rows(search));
        search(search, "dokumen");
        assertEquals(3, rows(search));
        search(search, "tidak ada");
        assertEquals(View.VISIBLE, search.findViewById(R.id.noArticles).getVisibility());
        // When nothing matches, the list draws no rows and the empty view is visible.
        assertEquals(0, shown(search));
        search.onBackPressed();
        assertEquals(MainMenuSamping.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void pencarianWithoutConnectionOpensSearchWithNoVideo() {
        MainMenuSamping home = start();
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network is how the test takes away the connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        tapGrid(home, 1);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(ListArticlesVideo.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
        assertEquals("Tidak ada koneksi internet", ShadowToast.getTextOfLatestToast());
        // Search still opens without a connection, the toast explains why, and the video stays
        // loaded rather than being played.
        assertTrue(home.application.getVideoIklan().isLoaded());
    }

    @Test
    public void searchInsideACategoryFollowsTheSetting() throws Exception {
        // The intent is built from the application context and carries only id_cat 1, so id_filter
        // falls back to its default.
        Intent toCategory = new Intent(RuntimeEnvironment.getApplication(), ListArticles.class).putExtra("id_cat", 1);
        start();
        ListArticles articles = open(toCategory);
        Toolbar toolbar = articles.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.action_search).isVisible());
        // Search is visible by default, and nyimpan matches exactly one title in category 1.
        search(articles, "nyimpan");
        assertEquals(1, rows(articles));
        assertEquals("Menyimpan Dokumen", rowTitle(articles, 0));
        search(articles, "tidak ada");
        assertEquals(0, shown(articles));

        DataBaseHelper helper = new DataBaseHelper(articles);
        // The row is written directly, as SettingsActivity would write it. Opening a fresh screen
        // then shows that the setting is read when a screen is created.
        helper.getWritableDatabase().execSQL("update font set pencarian='Nonaktif' where id=1");
        helper.close();
        articles = open(toCategory);
        toolbar = articles.findViewById(R.id.toolbar);
        assertFalse(toolbar.getMenu().findItem(R.id.action_search).isVisible());
    }

    @Test
    public void favouriteAddedAndRemovedInDetailsShowsInFavoritku() throws Exception {
        MainMenuSamping home = start();
        ListArticles articles = open(tapRow(open(tapGrid(home, 0)), 0));
        Intent first = tapRow(articles, 0);
        Intent second = tapRow(articles, 1);
        // Each Details screen is opened before its favourite toggle, so the first two articles of
        // the first category both end up as favourites.
        menu(open(first), R.id.action_favorit);
        Details details = open(second);
        menu(details, R.id.action_favorit);

        ListFavoriteArticles favourites = open(tapGrid(home, 3));
        assertEquals(2, rows(favourites));
        search(favourites, "nyimpan");
        assertEquals(1, rows(favourites));
        assertEquals("Menyimpan Dokumen", rowTitle(favourites, 0));
        assertEquals(Details.class.getName(), tapRow(favourites, 0).getComponent().getClassName());

        // The second Details screen is still open, so a third toggle removes its favourite and the
        // reopened list has one row.
        menu(details, R.id.action_favorit);
        favourites = open(tapGrid(home, 3));
        assertEquals(1, rows(favourites));
        // Delete-all empties the list and shows the empty view.
        menu(favourites, R.id.action_hapus_bookmark);
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.noArticles).getVisibility());
    }

    @Test
    public void historyListsOpenedArticlesNewestFirst() throws Exception {
        MainMenuSamping home = start();
        ListArticles articles = open(tapRow(open(tapGrid(home, 0)), 0));
        open(tapRow(articles, 0));
        open(tapRow(articles, 2));
        // opening an article again moves it to the top instead of adding a row
        open(tapRow(articles, 0));

        NavigationView nav = home.findViewById(R.id.nav_view);
        // History is reached from the navigation drawer, not from the grid.
        nav.getMenu().performIdentifierAction(R.id.action_riwayat, 0);
        ListRiwayatArticles history = open(nextStarted());
        // Three openings of two articles give two rows, with the re-opened row 0 at the top.
        assertEquals(2, rows(history));
        assertEquals("Membuat Dokumen Baru", rowTitle(history, 0));
        assertEquals("Membuka Dokumen", rowTitle(history, 1));
        assertEquals(Details.class.getName(), tapRow(history, 1).getComponent().getClassName());

        // The history screen's clear action uses the same menu id as the favourites' delete-all.
        menu(history, R.id.action_hapus_bookmark);
        assertEquals(View.VISIBLE, history.findViewById(R.id.noArticles).getVisibility());
        assertEquals(0, shown(history));
    }
}
