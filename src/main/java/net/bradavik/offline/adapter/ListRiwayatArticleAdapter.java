/*
 * ArrayAdapter over history entries. The base class inflates or reuses a simple_list_item_1 row,
 * and this class then replaces the row's text.
 */
package net.bradavik.offline.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import net.bradavik.offline.module.ItemListviewRiwayat;

/**
 * History rows: each shows the article's title.
 */
public class ListRiwayatArticleAdapter extends ArrayAdapter<ItemListviewRiwayat> {

    public ListRiwayatArticleAdapter(Context context, List<ItemListviewRiwayat> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The cast holds because the root of simple_list_item_1 is a TextView. setText replaces
        // the toString() text that the base getView put there with the entry's title.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getJudulnya());
        return view;
    }
}
