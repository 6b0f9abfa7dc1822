/*
 * About screen that reuses the details layout and fills its heading and body from the app name and
 * description resources. The up arrow finishes it.
 */
package net.bradavik.offline.pengaturan;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import net.bradavik.offline.R;

/**
 * About screen: the app's name and description.
 */
public class TentangAplikasi extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String title = getIntent().getStringExtra("title");
        // Callers can pass a title, as the category list does with "Informasi". Without the extra,
        // the title falls back to "Tentang".
        setTitle(title != null ? title : "Tentang");
        ((TextView) findViewById(R.id.judul)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.isi)).setText(R.string.app_desc);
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
