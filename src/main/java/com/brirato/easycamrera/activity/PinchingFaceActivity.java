/*
 * Loads the image named by the intent's data, straightens it by its EXIF rotation and shows it on
 * a GL surface. Touch, seek bar and button handlers live in separate classes that read and write
 * this activity's state through the static accessors, and every edit of the filter is queued onto
 * the surface's render thread. deformWrapper is set from outside through setDeformWrapper and
 * released in onDestroy if it was ever set. Save and share first ask for storage permission, and a
 * non-null imageFile is returned to the caller on Back.
 */
package com.brirato.easycamrera.activity;

import app.util.AppUtils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.brirato.easycamrera.R;

import app.image.ImageUtils;
import app.ui.IntensitySeekListener;
import app.ui.MeshTouchListener;
import app.ui.PermissionActivity;
import app.ui.PinchTouchListener;
import app.ui.PinchingRendererCallback;
import app.ui.RedoRunnable;
import app.ui.RestoreRunnable;
import app.ui.SavePermissionCallback;
import app.ui.SharePermissionCallback;
import app.ui.ToggleMeshRunnable;
import app.ui.UndoRunnable;

import org.wysaid.nativePort.CGEDeformFilterWrapper;
import org.wysaid.view.ImageGLSurfaceView;

import java.io.File;
import java.io.IOException;

/**
 * Face-slim screen: drags on the photo deform it in the chosen mode; undo, redo, restore (all or in
 * part with the bar), mesh, save and share.
 */
public class PinchingFaceActivity extends PermissionActivity
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /** In the order of the radio buttons. */
    public enum DeformMode { RESTORE, FORWARD, BLOAT, WRINKLE }

    /**
     * Matches the second radio button by default; onCheckedChanged replaces it with the mode at
     * the checked button's index.
     */
    public DeformMode deformMode = DeformMode.FORWARD;
    public boolean meshVisible;
    /**
     * The image Uri from the starting intent, read both for the bitmap and for its EXIF rotation.
     */
    public Uri scanUri;
    /**
     * Stays null until something outside this class sets it; when non-null, Back returns it to the
     * caller.
     */
    public File imageFile;
    public View hintView;
    public ObjectAnimator hintAnimator;
    public SeekBar.OnSeekBarChangeListener seekBarListener;
    private ImageGLSurfaceView imageView;
    private CGEDeformFilterWrapper deformWrapper;
    private Bitmap photo;
    private SeekBar seekBar;
    /**
     * Set in onCreate to 40 dp in pixels; for example density 2.0 gives 80 px.
     */
    private float deformRadius;
    /**
     * Starts at 0.5 and is handed to the deform code through getDeformIntensity.
     */
    private float deformIntensity = 0.5f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinching_face);
        scanUri = getIntent().getData();
        try {
            // If reading the bitmap throws, photo stays null and the check below closes the
            // screen.
            photo = ImageUtils.rotateBitmap((int) ImageUtils.getExifRotation(this, scanUri),
                    MediaStore.Images.Media.getBitmap(getContentResolver(), scanUri));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Covers both a failed read and a null bitmap; the return keeps the rest of setup from
        // running without a photo.
        if (photo == null) {
            finish();
            return;
        }
        deformRadius = 40 * getResources().getDisplayMetrics().density;

        imageView = findViewById(R.id.image_view);
        // The GL surface reports its creation to PinchingRendererCallback, which holds this
        // activity.
        imageView.setSurfaceCreatedCallback(new PinchingRendererCallback(this));
        imageView.setOnTouchListener(new PinchTouchListener(this));

        hintView = findViewById(R.id.hint_view);
        hintView.setOnTouchListener(new MeshTouchListener(this));
        // Pulses the hint view's alpha between 1 and 0.3 over 800 ms, reversing each cycle and
        // repeating without end.
        hintAnimator = ObjectAnimator.ofFloat(hintView, "alpha", 1f, 0.3f);
        hintAnimator.setDuration(800);
        hintAnimator.setRepeatMode(ValueAnimator.REVERSE);
        hintAnimator.setRepeatCount(ValueAnimator.INFINITE);
        hintAnimator.start();

        seekBar = findViewById(R.id.seek_bar);
        seekBarListener = new IntensitySeekListener(this);
        seekBar.setOnSeekBarChangeListener(seekBarListener);

        ((RadioGroup) findViewById(R.id.mode_group)).setOnCheckedChangeListener(this);
        // All seven buttons share this activity as listener; onClick tells them apart by id.
        for (int id : new int[]{R.id.btn_back, R.id.btn_undo, R.id.btn_redo, R.id.btn_restore,
                R.id.btn_mesh, R.id.btn_save, R.id.btn_share}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Relies on the radio buttons being the group's children in the enum's order: the third
        // child, for example, gives index 2 and BLOAT. Any other child placed before them would
        // shift every mode.
        deformMode = DeformMode.values()[group.indexOfChild(group.findViewById(checkedId))];
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_undo:
                // Filter edits run as queued events on the GL surface's render thread, not on the
                // UI thread.
                imageView.queueEvent(new UndoRunnable(this));
                break;
            case R.id.btn_redo:
                imageView.queueEvent(new RedoRunnable(this));
                break;
            case R.id.btn_restore:
                imageView.queueEvent(new RestoreRunnable(this));
                break;
            case R.id.btn_mesh:
                imageView.queueEvent(new ToggleMeshRunnable(this));
                break;
            case R.id.btn_save:
                // Save and share only proceed inside their callbacks, once the storage permission
                // answer arrives.
                AppUtils.requestStoragePermission(this, new SavePermissionCallback(this));
                break;
            case R.id.btn_share:
                AppUtils.requestStoragePermission(this, new SharePermissionCallback(this));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // After a save, the saved file goes back to the caller (ShareActivity adds it on code 4).
        if (imageFile != null) {
            ShareActivity.finishWithResult(this, Uri.fromFile(imageFile), 4);
        }
        // Runs in both cases, so Back always closes the screen through the normal path.
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Null if it was never set, as when onCreate stopped early for a missing photo.
        if (deformWrapper != null) {
            deformWrapper.release(true);
        }
        super.onDestroy();
    }

    /**
     * Builds the intent that onCreate expects: the image Uri travels as the intent's data.
     */
    public static void start(Context context, Uri imageUri) {
        Intent intent = new Intent(context, PinchingFaceActivity.class);
        intent.setData(imageUri);
        context.startActivity(intent);
    }

    /**
     * These static accessors let the helper classes in app.ui reach the private fields.
     */
    public static ImageGLSurfaceView getImageView(PinchingFaceActivity act) {
        return act.imageView;
    }

    public static CGEDeformFilterWrapper getDeformWrapper(PinchingFaceActivity act) {
        return act.deformWrapper;
    }

    public static void setDeformWrapper(PinchingFaceActivity act, CGEDeformFilterWrapper wrapper) {
        act.deformWrapper = wrapper;
    }

    public static Bitmap getPhoto(PinchingFaceActivity act) {
        return act.photo;
    }

    public static SeekBar getSeekBar(PinchingFaceActivity act) {
        return act.seekBar;
    }

    public static float getDeformRadius(PinchingFaceActivity act) {
        return act.deformRadius;
    }

    public static float getDeformIntensity(PinchingFaceActivity act) {
        return act.deformIntensity;
    }
}
