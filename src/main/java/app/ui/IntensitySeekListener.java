/*
 * Turns seek-bar progress into deform intensity for PinchingFaceActivity by queueing a
 * RestoreIntensityRunnable through the image view's lazyFlush. Changes are ignored until the
 * deform wrapper exists. fromUser is not checked, so programmatic progress changes apply too.
 */
package app.ui;

import android.widget.SeekBar;

import com.brirato.easycamrera.activity.PinchingFaceActivity;

public class IntensitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PinchingFaceActivity activity;

    public IntensitySeekListener(PinchingFaceActivity fi) {
        activity = fi;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (PinchingFaceActivity.getDeformWrapper(activity) != null) {
            PinchingFaceActivity.getImageView(activity).lazyFlush(true, new RestoreIntensityRunnable(this, progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
