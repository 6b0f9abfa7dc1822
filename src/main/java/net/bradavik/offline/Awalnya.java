/*
 * Launcher step that makes sure the bundled database exists before any screen reads it. It sets
 * the database location first. On a run where the database file is missing, it creates the
 * database through the helper and then overwrites that file with the copy of word.db from the
 * assets. The home screen is started only if the copy succeeds or was not needed.
 */
package net.bradavik.offline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import net.bradavik.offline.database.DataBaseHelper;

/**
 * Launcher: puts word.db in the database folder when it is not there yet, then opens the home
 * screen and finishes.
 */
public class Awalnya extends AppCompatActivity {

    // The list screens show their interstitial on every third opening of an article.
    public static int IklanIntertisialAksi = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run first, because copyDatabase and the error toast both build paths from
        // DBLOCATION.
        DataBaseHelper.setDatabaseLocation(this);
        if (!getApplicationContext().getDatabasePath(DataBaseHelper.DBNAME).exists()) {
            // Opening and closing the helper creates the database folder and file, so the
            // FileOutputStream in copyDatabase has a directory to write into.
            DataBaseHelper mDBHelper = new DataBaseHelper(this);
            mDBHelper.getReadableDatabase();
            mDBHelper.close();
            // When the copy fails, the screen shows the target location and finishes without
            // starting the home screen.
            if (!copyDatabase(this)) {
                Toast.makeText(this, "Copy data error " + DataBaseHelper.DBLOCATION, Toast.LENGTH_LONG).show();
                finish();
                return;
            }
        }
        // finish() takes the launcher off the back stack, so Back from the home screen does not
        // come back here.
        startActivity(new Intent(this, MainMenuSamping.class));
        finish();
    }

    private boolean copyDatabase(Context context) {
        try {
            InputStream inputStream = context.getAssets().open(DataBaseHelper.DBNAME);
            OutputStream outputStream = new FileOutputStream(DataBaseHelper.DBLOCATION + DataBaseHelper.DBNAME);
            byte[] buff = new byte[1024];
            int length;
            // read returns -1 at the end of the asset, which ends the loop. For example, a
            // 2500-byte asset is written in pieces of 1024, 1024 and 452 bytes.
            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }
            outputStream.flush();
            outputStream.close();
            inputStream.close();
            Log.w("Awalnya", "DB copied");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
