/*
 * Opens the most recent picture in ShareActivity when it is tapped.
 */
package app.ui;

import android.view.View;

import com.brirato.easycamrera.activity.CameraActivity;
import com.brirato.easycamrera.activity.ShareActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LastPicClickListener implements View.OnClickListener {
    public LastPicClickListener(CameraActivity activity) {
        this.activity = activity;
    }

    public final CameraActivity activity;

    @Override
    public void onClick(View view) {
        String path = CameraActivity.getLastImagePath(this.activity);
        // If no file exists at that path, the tap is ignored.
        if (!new File(path).exists()) {
            return;
        }
        List<String> paths = new ArrayList<>();
        paths.add(path);
        // ShareActivity gets a one-item list, starting at index 0, plus the thumbnail view the tap
        // came from.
        ShareActivity.launch(this.activity, paths, 0, CameraActivity.getLastPicView(this.activity));
    }
}
