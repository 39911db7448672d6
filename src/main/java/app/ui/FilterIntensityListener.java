/*
 * Maps seek bar progress to the camera view's filter intensity on every change, whether or not the
 * user made it, dividing by 100 so that progress 50 gives 0.5.
 */
package app.ui;

import android.widget.SeekBar;

import com.brirato.easycamrera.activity.CameraActivity;

public class FilterIntensityListener implements SeekBar.OnSeekBarChangeListener {
    public FilterIntensityListener(CameraActivity activity) {
        this.activity = activity;
    }

    public final CameraActivity activity;
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        CameraActivity.getCameraView(this.activity).setFilterIntensity(progress / 100.0f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
