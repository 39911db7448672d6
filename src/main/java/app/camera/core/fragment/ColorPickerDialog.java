/*
 * A text-entry dialog that also builds the shared swatch row. create() stores the starting text
 * and colour in fields and shows the dialog at once; onCreateView copies them into the EditText,
 * and each swatch tap updates color and the preview colour. Done closes the dialog and hands the
 * typed text and current color to listener, which the caller sets on the returned dialog.
 */
package app.camera.core.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brirato.easycamrera.R;

/**
 * The text dialog: the text and a colour for it; Done hands both to the listener.
 */
public class ColorPickerDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Swatch order in every row built by addColors; BrushFragment uses the same list.
     */
    static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE, Color.MAGENTA};

    public OnDoneListener listener;
    public String text;
    public int color;
    public EditText editText;

    public interface OnDoneListener {
        void onDone(String text, int color);
    }

    public static ColorPickerDialog create(AppCompatActivity activity) {
        return create(activity, "", Color.WHITE);
    }

    public static ColorPickerDialog create(AppCompatActivity activity, String text, int colorCode) {
        ColorPickerDialog dialog = new ColorPickerDialog();
        dialog.text = text;
        dialog.color = colorCode;
        // show() commits its transaction without running it at once, so the caller can still set
        // listener on the returned dialog before the view is built.
        dialog.show(activity.getSupportFragmentManager(), "ColorPickerDialog");
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_color_picker, container, false);
        editText = view.findViewById(R.id.edtText);
        editText.setText(text);
        editText.setTextColor(color);
        addColors((LinearLayout) view.findViewById(R.id.colorList), this);
        view.findViewById(R.id.txtDone).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txtDone) {
            dismiss();
            listener.onDone(editText.getText().toString(), color);
        } else {
            // Any click other than Done is a swatch, whose tag is its colour.
            color = (Integer) v.getTag();
            editText.setTextColor(color);
        }
    }

    /** Fills the row with one swatch per colour; each swatch holds its colour as its tag. */
    static void addColors(LinearLayout row, View.OnClickListener clickListener) {
        // 32 dp in pixels, truncated: density 2.0 gives 64, density 1.5 gives 48. The 4-pixel
        // margins are not scaled.
        int size = (int) (32 * row.getResources().getDisplayMetrics().density);
        for (int c : COLORS) {
            View swatch = new View(row.getContext());
            swatch.setBackground(new ColorDrawable(c));
            swatch.setTag(c);
            swatch.setOnClickListener(clickListener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(4, 4, 4, 4);
            row.addView(swatch, params);
        }
    }
}
