/*
 * The camera screen, built on CameraRecordGLSurfaceView. onCreate wires the layout: a horizontal
 * strip of filter thumbnails, an intensity seek bar, and buttons for capture, video, camera switch
 * and the last-picture preview. Each listener receives the activity and reads or writes its
 * recording, ready, current path, last image path and current filter config through the static
 * accessors. Those fields are therefore the state the listeners share. Tapping a thumbnail sets
 * that filter on the view and records its config. onPause stops the camera instance and releases
 * the view, while onResume resumes only the GL view.
 */
package com.brirato.easycamrera.activity;

import app.util.AppUtils;
import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.brirato.easycamrera.R;

import app.image.FilterConfigs;
import app.ui.CameraCreateCallback;
import app.ui.CameraSwitchListener;
import app.ui.CameraTouchListener;
import app.ui.FilterIntensityListener;
import app.ui.LastPicClickListener;
import app.ui.RecordButtonListener;
import app.ui.ToastRunnable;
import app.ui.VideoButtonListener;

import java.util.ArrayList;
import java.util.List;

import org.wysaid.camera.CameraInstance;
import org.wysaid.myUtils.FileUtil;
import org.wysaid.view.CameraRecordGLSurfaceView;

public class CameraActivity extends AppCompatActivity {

    /**
     * Computed once when the class loads, from the directory that FileUtil.getPath() returns at
     * that moment.
     */
    public static String lastVideoPath = FileUtil.getPath() + "/lastVideoPath.txt";

    public RecyclerView menuList;

    /**
     * Holds the filter config last chosen from the strip; it stays null until a thumbnail is
     * tapped or setCurrentConfig is called.
     */
    public String mCurrentConfig;

    public ImageButton takePicButton;

    public CameraRecordGLSurfaceView cameraView;

    public LinearLayout cameraLayout;

    public ImageView lastPicView;

    public String currentPath;

    /**
     * Both flags start true. Listeners read them through isRecording and isReady and change them
     * through the matching setters.
     */
    public boolean recording = true;

    public boolean ready = true;

    /**
     * Replaced in onCreate by the first entry of AppUtils.getImages(this) when that list is not empty.
     */
    public String lastImagePath = "adasdasd";

    /**
     * Filled in onCreate with the 57 names camera/0.jpg to camera/56.jpg.
     */
    public List<String> cameraImages = new ArrayList<>();

    /**
     * Posts a ToastRunnable for config to the camera view's message queue, so it runs later on the
     * UI thread; the filter itself is not changed here.
     */
    public static void applyFilter(CameraActivity activity, String config) {
        activity.cameraView.post(new ToastRunnable(activity, config));
    }

    // 供外部监听器读写界面状态的静态方法
    public static String setLastImagePath(CameraActivity activity, String path) {
        activity.lastImagePath = path;
        return path;
    }

    public static boolean isRecording(CameraActivity activity) {
        return activity.recording;
    }

    public static boolean setRecording(CameraActivity activity, boolean recording) {
        activity.recording = recording;
        return recording;
    }

    public static LinearLayout getCameraLayout(CameraActivity activity) {
        return activity.cameraLayout;
    }

    public static String setCurrentConfig(CameraActivity activity, String config) {
        activity.mCurrentConfig = config;
        return config;
    }

    public static boolean setReady(CameraActivity activity, boolean ready) {
        activity.ready = ready;
        return ready;
    }

    public static String getLastImagePath(CameraActivity activity) {
        return activity.lastImagePath;
    }

    public static String setCurrentPath(CameraActivity activity, String path) {
        activity.currentPath = path;
        return path;
    }

    public static ImageView getLastPicView(CameraActivity activity) {
        return activity.lastPicView;
    }

    public static String getCurrentConfig(CameraActivity activity) {
        return activity.mCurrentConfig;
    }

    public static CameraRecordGLSurfaceView getCameraView(CameraActivity activity) {
        return activity.cameraView;
    }

    public static boolean isReady(CameraActivity activity) {
        return activity.ready;
    }

    public static ImageButton getTakePicButton(CameraActivity activity) {
        return activity.takePicButton;
    }

    public static String getCurrentPath(CameraActivity activity) {
        return activity.currentPath;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_camera);

        for (int i = 0; i < 57; i++) {
            cameraImages.add("camera/" + i + ".jpg");
        }
        menuList = (RecyclerView) findViewById(R.id.rec_menu);

        cameraLayout = (LinearLayout) findViewById(R.id.lin_camera);
        takePicButton = (ImageButton) findViewById(R.id.takePicBtn);
        cameraView = (CameraRecordGLSurfaceView) findViewById(R.id.myGLSurfaceView);
        lastPicView = (ImageView) findViewById(R.id.Last_pic);
        cameraView.presetCameraForward(false);
        cameraView.setFitFullView(true);

        SeekBar globalRestoreSeekBar = (SeekBar) findViewById(R.id.globalRestoreSeekBar);
        // When AppUtils.getImages returns entries, the first entry's imgUrl becomes lastImagePath
        // and is drawn circle-cropped into lastPicView; the list is fetched again for each use.
        // With no entries, the view keeps its layout image and lastImagePath keeps its initial
        // string.
        if (AppUtils.getImages(this).size() != 0) {
            lastImagePath = AppUtils.getImages(this).get(0).imgUrl;
            Glide.with(this)
                    .load(AppUtils.getImages(this).get(0).imgUrl)
                    .apply((RequestOptions.bitmapTransform(new CircleCrop())))
                    .into(lastPicView);
        }

       takePicButton.setOnClickListener(new RecordButtonListener(this));
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        menuList.setLayoutManager(manager);
        menuList.setAdapter(new FilterAdapter());
        globalRestoreSeekBar.setOnSeekBarChangeListener(new FilterIntensityListener(this));

        ImageView switchBtn = (ImageView) findViewById(R.id.switchCameraBtn);
        switchBtn.setOnClickListener(new CameraSwitchListener(this));

        ImageView videoBtn = (ImageView) findViewById(R.id.videoBtn);
        videoBtn.setOnClickListener(new VideoButtonListener(this, videoBtn));

        // The parameter list is fetched once here and passed to the touch listener. It is read
        // before the recording and picture sizes below are preset.
        List cameraParams = cameraView.cameraInstance().getParams();

        cameraView.presetRecordingSize(480, 640);
        cameraView.setPictureSize(2048, 2048, true);

        // The GL surface stays behind the window but above any other media surface, so the buttons
        // and the filter strip in the layout remain drawn over the preview.
        cameraView.setZOrderOnTop(false);
        cameraView.setZOrderMediaOverlay(true);
        cameraView.setOnCreateCallback(new CameraCreateCallback(this));
        lastPicView.setOnClickListener(new LastPicClickListener(this));

        cameraView.setOnTouchListener(new CameraTouchListener(this,cameraParams));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the shared camera instance first, then releases the view with no completion
        // callback and pauses its GL thread.
        CameraInstance.getInstance().stopCamera();
        Log.i("libCGE_java", "activity onPause...");
        cameraView.release(null);
        cameraView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        cameraView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    class FilterAdapter extends RecyclerView.Adapter {
        public FilterAdapter() {}

        @Override
        public int getItemCount() {
            // One cell per entry of FilterConfigs.filters. The thumbnail for position p is the
            // asset camera/p.jpg, so each filter index needs a matching asset image.
            return FilterConfigs.filters.length;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof FilterViewHolder) {
                Glide.with(CameraActivity.this)
                        .load("file:///android_asset/camera/" + position + ".jpg")
                        .into(((FilterViewHolder) holder).filterView);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fliter_layout, parent, false);
            FilterViewHolder mViewHolder = new FilterViewHolder(view);
            return mViewHolder;
        }

        class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ImageView filterView;

            public FilterViewHolder(View itemView) {
                super(itemView);
                filterView = (ImageView) itemView.findViewById(R.id.img_fliter);
                filterView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so the chosen config follows the
                // cell's current position even after the strip has been rebound. The config is
                // applied to the view and stored in mCurrentConfig for later reads.
                switch (v.getId()) {
                    case R.id.img_fliter:
                        cameraView.setFilterWithConfig(FilterConfigs.filters[getAdapterPosition()]);
                        mCurrentConfig = FilterConfigs.filters[getAdapterPosition()];
                        break;
                }

            }
        }
    }

}
