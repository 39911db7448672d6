/*
 * Each click passes the negation of CameraActivity's current recording flag to setRecording, then
 * picks the button's drawable from the boolean that call returns, so the icon follows what
 * setRecording reports rather than what was asked.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.brirato.easycamrera.R;
import com.brirato.easycamrera.activity.CameraActivity;

public class VideoButtonListener implements View.OnClickListener {
    public VideoButtonListener(CameraActivity activity, ImageView videoBtn) {
        this.activity = activity;
        this.videoBtn = videoBtn;
    }

    public final CameraActivity activity;
    public final ImageView videoBtn;

    @Override
    public void onClick(View view) {
        // recording true is photo mode: the circle; video mode shows the rectangle.
        boolean photoMode = CameraActivity.setRecording(this.activity, !CameraActivity.isRecording(this.activity));
        this.videoBtn.setImageResource(photoMode ? R.drawable.recond_select_circle : R.drawable.recond_select_rectangle);
    }
}
