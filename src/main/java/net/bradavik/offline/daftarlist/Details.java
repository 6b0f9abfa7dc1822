/*
 * Article screen keyed by the id extra. onCreate reads the word row and records the visit in
 * history, and the options menu then toggles the favourite state through the same helper. The
 * favourite state is read from the database on every use and never kept in a field, so the menu
 * title and the toggle agree even when another screen has changed it.
 */
package net.bradavik.offline.daftarlist;

import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import net.bradavik.offline.R;
import net.bradavik.offline.config.admob;
import net.bradavik.offline.database.DataBaseHelper;
import net.bradavik.offline.pengaturan.SettingsClasse;

/**
 * One article (its word row by id): title and content. Opening it records it in history, and the
 * menu item adds it to the favourites or removes it.
 */
public class Details extends AppCompatActivity {
    private DataBaseHelper mDBHelper;
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The back arrow is mirrored when the app runs right to left.
        getSupportActionBar().setHomeAsUpIndicator(SettingsClasse.supportRTL ? R.drawable.ic_arrow_back_rtl : R.drawable.ic_arrow_back);
        String title = getIntent().getStringExtra("title");
        setTitle(title);
        // A missing id extra gives 0. If no row has that id, the text views keep whatever the
        // layout gives them.
        id = getIntent().getIntExtra("id", 0);
        mDBHelper = new DataBaseHelper(this);
        // The id is bound as a parameter rather than written into the SQL text.
        Cursor cursor = mDBHelper.getReadableDatabase().rawQuery("select * from word where id=?",
                new String[]{String.valueOf(id)});
        // Columns are read by position from select *, so the word table's third and fourth columns
        // must stay the title and the content.
        if (cursor.moveToFirst()) {
            ((TextView) findViewById(R.id.judul)).setText(cursor.getString(2));
            ((TextView) findViewById(R.id.isi)).setText(cursor.getString(3));
        }
        cursor.close();
        // History is written on every creation, including when a rotation recreates the screen.
        // admob.mRiwayat supplies the order number.
        mDBHelper.addRiwayatItem(id, admob.mRiwayat, title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_details, menu);
        // This runs after onCreate, so mDBHelper is already set. The title shows the action that a
        // tap would perform.
        menu.findItem(R.id.action_favorit).setTitle(mDBHelper.getFavoritesItemsByItemId(id) ? "Hapus Favorit" : "Favorit");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_favorit) {
            // The state is checked again on each tap instead of being taken from the menu title.
            if (mDBHelper.getFavoritesItemsByItemId(id)) {
                // Both delete calls run here, and the add branch mirrors them with both add calls,
                // so the two favourite records always change together.
                mDBHelper.deleteFavoriteitem(id);
                mDBHelper.deleteFavoriteitemArtikel(id);
                Toast.makeText(this, "Dihapus dari favorit", Toast.LENGTH_SHORT).show();
                item.setTitle("Favorit");
            } else {
                mDBHelper.addFavoriteitem(id);
                mDBHelper.addFavoriteitemArtikel(id);
                Toast.makeText(this, "Ditambahkan ke favorit", Toast.LENGTH_SHORT).show();
                item.setTitle("Hapus Favorit");
            }
            return true;
        } else if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
