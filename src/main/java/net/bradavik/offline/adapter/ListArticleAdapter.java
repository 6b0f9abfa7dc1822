/*
 * RecyclerView adapter over a List<Object> of mixed types. Each row is inflated from the platform
 * one-line layout. A click on a row travels through its ViewHolder to the listener set by
 * setClickListener, together with the row's adapter position.
 */
package net.bradavik.offline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.bradavik.offline.module.ItemListview;

/**
 * Article rows for the list screens: each row shows its title, and a tap reports its position.
 */
public class ListArticleAdapter extends RecyclerView.Adapter<ListArticleAdapter.ViewHolder> {
    private Context context;
    private List<Object> items;
    private ItemClickListener clickListener;

    public ListArticleAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * This also replaces the context passed to the constructor, and every row inflated afterwards
     * uses that context.
     */
    public void setClickListener(ItemClickListener itemClickListener, Context context) {
        this.clickListener = itemClickListener;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Entries of any other type still count in getItemCount, but this method sets no text for
        // them.
        if (items.get(position) instanceof ItemListview) {
            holder.title.setText(((ItemListview) items.get(position)).getJudulnya());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            // text1 is the single TextView in simple_list_item_1, and the whole row view is the
            // click target.
            title = itemView.findViewById(android.R.id.text1);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicks that arrive before a listener is set are dropped. getAdapterPosition can be
            // NO_POSITION (-1) while the adapter is updating, and that value is passed on
            // unchanged.
            if (clickListener != null) {
                clickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);

        void onSuka(View view, int position);
    }
}
