/*
 * A bottom sheet that forwards brush changes to its BrushListener as they happen: either bar's
 * progress and the colour of a tapped swatch. It is the change listener for both bars and the
 * click listener for the swatches ColorPickerDialog.addColors builds, so listener must be set
 * before the sheet is used.
 */
package app.camera.core.fragment;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.brirato.easycamrera.R;

/**
 * The brush panel: size and opacity bars and colour swatches.
 */
public class BrushFragment extends BottomSheetDialogFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public BrushListener listener;

    public interface BrushListener {
        void onBrushSizeChanged(int brushSize);

        void onBrushColorChanged(int color);

        void onBrushOpacityChanged(int opacity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brush, container, false);
        ((SeekBar) view.findViewById(R.id.sbSize)).setOnSeekBarChangeListener(this);
        ((SeekBar) view.findViewById(R.id.sbOpacity)).setOnSeekBarChangeListener(this);
        ColorPickerDialog.addColors((LinearLayout) view.findViewById(R.id.brushColors), this);
        return view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Both bars share this method, and any bar other than sbSize counts as opacity. Progress
        // goes through raw, in the bar's own range, and fromUser is not checked.
        if (seekBar.getId() == R.id.sbSize) {
            listener.onBrushSizeChanged(progress);
        } else {
            listener.onBrushOpacityChanged(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onClick(View v) {
        // Each swatch's tag is its boxed colour, set by addColors.
        listener.onBrushColorChanged((Integer) v.getTag());
    }
}
