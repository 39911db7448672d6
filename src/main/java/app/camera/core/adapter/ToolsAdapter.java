/*
 * Lists every ToolType as a labelled icon and reports the tapped tool to the ToolListener.
 * Position is the shared key: the row count comes from ToolType, the label and icon come from
 * LABELS and ICONS at that position, and a click maps the position back through ToolType.values().
 */
package app.camera.core.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirato.easycamrera.R;

/**
 * The tool strip: one word and icon per ToolType, in its order.
 */
public class ToolsAdapter extends RecyclerView.Adapter<ToolsAdapter.ToolHolder> {
    /**
     * Parallel to ToolType by index; SHAPE, the sixth, shows the emoji label and icon. A new
     * ToolType needs an entry here and in ICONS, or binding its row throws
     * ArrayIndexOutOfBoundsException.
     */
    static final int[] LABELS = {R.string.label_brush, R.string.label_text, R.string.label_eraser,
            R.string.label_filter, R.string.label_sticker, R.string.label_emoji};
    static final int[] ICONS = {R.drawable.ic_brush, R.drawable.ic_text, R.drawable.ic_eraser,
            R.drawable.ic_filter, R.drawable.ic_sticker, R.drawable.ic_emoji};

    public final ToolListener listener;

    public ToolsAdapter(ToolListener listener) {
        this.listener = listener;
    }

    public interface ToolListener {
        void onToolSelected(ToolType toolType);
    }

    @Override
    public ToolHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ToolHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tool, parent, false));
    }

    @Override
    public void onBindViewHolder(ToolHolder holder, int position) {
        holder.label.setText(LABELS[position]);
        holder.icon.setImageResource(ICONS[position]);
    }

    @Override
    public int getItemCount() {
        return ToolType.values().length;
    }

    public class ToolHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView label;
        public final ImageView icon;

        public ToolHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.txtTool);
            icon = itemView.findViewById(R.id.imgToolIcon);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current place, which equals the tool's ordinal.
            listener.onToolSelected(ToolType.values()[getAdapterPosition()]);
        }
    }
}
