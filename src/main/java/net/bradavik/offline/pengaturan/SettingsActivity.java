/*
 * Settings screen that binds three switches to a single database row. Each switch reads its
 * starting state from one column of that row and writes back on every toggle. The database stays
 * open for the screen's lifetime because the switch listeners write through it after onCreate
 * returns, and it is closed in onDestroy.
 */
package net.bradavik.offline.pengaturan;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import net.bradavik.offline.R;
import net.bradavik.offline.database.DataBaseHelper;

/**
 * Search, history and reminder switches, kept in row id=1 of table font (columns 3, 5 and 8) as
 * "Active" or "Nonaktif". The screens that read them pick the change up when next created.
 */
public class SettingsActivity extends AppCompatActivity {
    private SQLiteDatabase mDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Pengaturan");
        // The database is opened writable because the switch listeners update this same row.
        mDatabase = new DataBaseHelper(this).getWritableDatabase();
        Cursor cursor = mDatabase.rawQuery("select * from font where id=1", null);
        cursor.moveToFirst();
        bind(R.id.switchPencarian, cursor, 3);
        bind(R.id.switchRiwayat, cursor, 5);
        bind(R.id.switchPengingat, cursor, 8);
        cursor.close();
    }

    private void bind(int switchId, Cursor cursor, int column) {
        // The column name is read from the cursor, so the update below targets exactly the column
        // that was read.
        final String name = cursor.getColumnName(column);
        SwitchCompat aSwitch = findViewById(switchId);
        // Any value other than exactly "Active", null included, shows the switch off.
        aSwitch.setChecked("Active".equals(cursor.getString(column)));
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The value is bound as a parameter. Only the column name, which comes from the
                // cursor, becomes part of the SQL text.
                mDatabase.execSQL("update font set " + name + "=? where id=1",
                        new Object[]{isChecked ? "Active" : "Nonaktif"});
            }
        });
    }

    @Override
    protected void onDestroy() {
        mDatabase.close();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
