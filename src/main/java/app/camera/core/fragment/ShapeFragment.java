/*
 * A bottom sheet listing the EMOJI strings as large tappable text, built in code in array order
 * inside the shared fragment_list layout. A tap sends the tapped view's own text to the
 * ShapeListener and closes the sheet, so what is added is exactly what was shown.
 */
package app.camera.core.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirato.easycamrera.R;

/**
 * The emoji panel: a tap on an emoji adds it.
 */
public class ShapeFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    static final String[] EMOJI = {"\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDC4D", "\u2764", "\u2B50"};

    public ShapeListener listener;

    public interface ShapeListener {
        void addEmojiText(String text);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        LinearLayout list = view.findViewById(R.id.itemList);
        for (String emoji : EMOJI) {
            TextView item = new TextView(getContext());
            item.setText(emoji);
            // The size is in scaled pixels, the TextView default unit.
            item.setTextSize(32);
            item.setTextColor(Color.BLACK); // emoji glyphs take the text colour's alpha
            item.setOnClickListener(this);
            list.addView(item);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // listener must be set before the sheet is shown; the cast holds because only these rows
        // use this click listener.
        listener.addEmojiText(((TextView) v).getText().toString());
        dismiss();
    }
}
