/*
 * Shows one row per PhotoFilter constant, in declaration order, and passes a tapped row's filter
 * and position to the ToolSelectListener given at construction. The count, the label and the click
 * all index the same PhotoFilter.values() array, so row n always means the n-th constant.
 */
package app.camera.core.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirato.easycamrera.R;

import java.util.Locale;

import ja.burhanrashid52.photoeditor.PhotoFilter;

/**
 * The filter strip: one named item per photo filter.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {
    public final ToolSelectListener listener;

    public FilterAdapter(ToolSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_view, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterHolder holder, int position) {
        // The label comes from the constant's name, lowercased with Locale.ROOT so the result does
        // not change with the device language, with underscores turned into spaces; a constant
        // named SOME_NAME shows as some name.
        holder.name.setText(PhotoFilter.values()[position].name().toLowerCase(Locale.ROOT).replace('_', ' '));
    }

    @Override
    public int getItemCount() {
        return PhotoFilter.values().length;
    }

    public class FilterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView name;

        public FilterHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txtFilterName);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            listener.applyFilter(PhotoFilter.values()[position], position);
        }
    }
}
