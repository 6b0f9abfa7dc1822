/*
 * BaseAdapter for the home grid. Positions map straight onto the Item list, each cell view is
 * reused when the grid passes one back, and the icon is found by looking up a drawable by name.
 */
package net.bradavik.offline.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.bradavik.offline.R;

/**
 * Home grid: each cell shows the drawable its Item names, with the label under it.
 */
public class GridsAdapter extends BaseAdapter {
    private Context context;
    private List<Item> items;

    public GridsAdapter(Context context, List<Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so the id argument that click listeners receive equals
        // the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflation happens only when the grid has no view to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid, parent, false);
        }
        // getIdentifier resolves the icon name at run time and returns 0 when no drawable has that
        // name.
        Item item = items.get(position);
        ((ImageView) convertView.findViewById(R.id.gridIcon)).setImageResource(
                context.getResources().getIdentifier(item.getIcon(), "drawable", context.getPackageName()));
        ((TextView) convertView.findViewById(R.id.gridLabel)).setText(item.getLabel());
        return convertView;
    }
}
