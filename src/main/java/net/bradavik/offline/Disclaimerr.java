/*
 * Static text screen that reuses the details layout. The intent's title goes into both the toolbar
 * and the heading, and the body comes from the disclaimer string resource.
 */
package net.bradavik.offline;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * "Tambah Data": how to have data added, as a short disclaimer.
 */
public class Disclaimerr extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.judul)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.isi)).setText(R.string.disclaimer);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home. Finishing returns to whichever
        // screen started this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
