/*
 * Shows a swipeable pager of images starting at the one the caller picked, and opens crop, filter,
 * slimming and share actions on the image currently shown. onCreate rotates the incoming path list
 * so the chosen image sits at index 0. The pager index is mapped back to that list with a modulo,
 * and setPageNumber turns it into a counter such as 3/4. Edited images come back through
 * onActivityResult and are inserted by addImage, which sets hasChanged so onBackPressed can report
 * it.
 */
package com.brirato.easycamrera.activity;

import app.util.AppUtils;
import android.support.v7.app.AppCompatActivity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brirato.easycamrera.R;
import com.yalantis.ucrop.UCropActivity;

import app.image.ImageUtils;
import app.ui.SharePagerAdapter;
import app.ui.SharePageChangeListener;
import app.ui.ShareTopRunnable;
import app.ui.ShareFunctionRunnable;
import app.camera.core.ads.AdType;
import app.camera.core.ads.AdHelper;
import app.util.StringUtils;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends AppCompatActivity {
    /**
     * Request code for the filter and slim editors; onActivityResult matches their results by
     * result code, not by this value.
     */
    private static final int EDIT_REQUEST = 1;
    public LinearLayout mLinFucation;
    public RelativeLayout mRelTop;
    public TextView mTextNumber;
    public ViewPager mVp;
    public ViewGroup.LayoutParams layoutParams;
    public File croppedFile;
    public List<String> paths = new ArrayList<>();
    /**
     * The paths list rotated so the image at position comes first; pager indexes are reduced
     * modulo its size to pick an entry.
     */
    public List<String> imagePaths = new ArrayList<>();
    public int position = 0;
    public boolean skipResumeRefresh = false;
    public boolean hasChanged = false;
    public boolean restarted = false;

    /**
     * Requires context to be an Activity and filePaths an ArrayList, since both are cast; the
     * result returns under request code 88, and imageView is paired with the transition name
     * sharedView.
     */
    public static void launch(Context context, List<String> filePaths, int position, ImageView imageView) {
        Intent monitorIntent = new Intent(context, ShareActivity.class);
        monitorIntent.putStringArrayListExtra("paths", (ArrayList<String>) filePaths);
        monitorIntent.putExtra("position", position);
        Activity activity = (Activity) context;
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, imageView, "sharedView");
        activity.startActivityForResult(monitorIntent, 88, options.toBundle());
    }

    public static void finishWithResult(Context context, Uri imageUri, int resultCode) {
        Intent returnIntent = new Intent();
        returnIntent.setData(imageUri);
        Activity activity = (Activity) context;
        activity.setResult(resultCode, returnIntent);
        activity.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // 69 is the request code used for the crop screen below; a missing output Uri means no
        // crop result arrived, so the file created for it is deleted.
        if (resultCode == RESULT_OK && requestCode == 69) {
            Uri resultUri = (Uri) result.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            if (resultUri != null) {
                Toast.makeText(this, getString(R.string.crop_tip), Toast.LENGTH_SHORT).show();
                // Asks the media scanner to index the new cropped file.
                this.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", resultUri));
                this.addImage(resultUri);
            } else {
                Toast.makeText(this, getString(R.string.toast_cannot_retrieve_cropped_image1), Toast.LENGTH_SHORT).show();
                this.croppedFile.delete();
            }
        }
        // Result codes 3 and 4 are checked whatever the request code was, and both expect an
        // Intent whose data is a file Uri that addImage can read.
        if (resultCode == 4) {
            Uri uri = result.getData();
            this.addImage(uri);
        }
        if (resultCode == 3) {
            Uri uri = result.getData();
            this.addImage(uri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        AdHelper.getInstance(this);
        if (getIntent() == null) {
            return;
        }
        this.paths = getIntent().getStringArrayListExtra("paths");
        this.position = getIntent().getIntExtra("position", 0);
        // Rotation example: paths [a,b,c,d] with position 2 gives imagePaths [c,d,a,b], and the
        // label reads 3/4.
        for (int i = this.position; i < this.paths.size(); ++i) {
            this.imagePaths.add(this.paths.get(i));
        }
        for (int i = 0; i < this.position; ++i) {
            this.imagePaths.add(this.paths.get(i));
        }
        int pageNumber = this.position + 1;
        this.mTextNumber.setText(StringUtils.newBuilderWithInt("", pageNumber, "/").append(this.paths.size()).toString());
        this.layoutParams = new ViewGroup.LayoutParams(-1, -1);
        this.mVp.setAdapter(new SharePagerAdapter(this));
        // Starting at size*10 makes the current item modulo size equal 0, so the first page shown
        // is the chosen image; with 4 images the pager starts at item 40.
        this.mVp.setCurrentItem(this.imagePaths.size() * 10);
        this.mVp.addOnPageChangeListener(new SharePageChangeListener(this));

    }

    public void onViewClicked(View view) {
        // Maps the pager index back to the rotated list, e.g. item 41 with 4 images picks
        // imagePaths[1]; the FileProvider Uri built from it is the input for crop, filter and
        // slim.
        int position = mVp.getCurrentItem() % imagePaths.size();
        File filePath = new File(imagePaths.get(position));
        Uri uri = FileProvider.getUriForFile(this, "com.brirato.easycamrera.fileProvider", filePath);
        Intent intent;
        switch (view.getId()) {
            case R.id.image_back:
                onBackPressed();
                break;
            case R.id.lin_crop:
                if (AdType.shouldShow(35)) {
                    AdHelper.getInstance(this).show();
                }

                // The crop writes to a fresh file passed as a plain file Uri; onActivityResult
                // deletes that file if no output Uri comes back.
                croppedFile = ImageUtils.createCropImageFile();
                Uri uri2 = Uri.fromFile(croppedFile);

                intent = new Intent();
                Bundle args = new Bundle();
                args.putParcelable("com.yalantis.ucrop.InputUri", uri);
                args.putParcelable("com.yalantis.ucrop.OutputUri", uri2);
                intent.setClass(this, UCropActivity.class);
                intent.putExtras(args);

                startActivityForResult(intent, 69);
            return;
            case R.id.lin_filter:
                if (AdType.shouldShow(35)) {
                    AdHelper.getInstance(this).show();
                }
                intent = new Intent(this, EditorPhotoActivity.class);
                intent.setData(uri);
                startActivityForResult(intent, EDIT_REQUEST);
                break;
            case R.id.lin_slim:
                if (AdType.shouldShow(35)) {
                    AdHelper.getInstance(this).show();
                }

                intent = new Intent(this, PinchingFaceActivity.class);
                intent.setData(uri);
                startActivityForResult(intent, EDIT_REQUEST);
                break;
            case R.id.image_share:
                AppUtils.shareImage(this, new File(imagePaths.get(position)));
                break;

        }
    }

    public static void callSetPageNumber(ShareActivity activity, int currentPosition) {
        activity.setPageNumber(currentPosition);
    }

    /**
     * Expects a file: Uri, because File(URI) rejects other schemes. The path is inserted at the
     * current item modulo size+1, e.g. item 40 with 4 images inserts at index 0, then the counter
     * and adapter are refreshed. A malformed Uri is only logged and leaves the list unchanged.
     */
    public final void addImage(Uri resultUri) {
        File file;
        try {
            file = new File(new URI(resultUri.toString()));
            int position = mVp.getCurrentItem() % (imagePaths.size() + 1);
            imagePaths.add(position, file.getAbsolutePath());
            setPageNumber(mVp.getCurrentItem());
            mVp.getAdapter().notifyDataSetChanged();
            hasChanged = true;
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public final void setPageNumber(int currentPosition) {

        // Adds position back to undo the rotation: with 4 images, position 2 and item 41,
        // (1+2+1)%4 is 0, which the next line turns into 4, giving 4/4.
        int number = (currentPosition % imagePaths.size() + position + 1) % imagePaths.size();

        if (number == 0)
            number = imagePaths.size();
        mTextNumber.setText(StringUtils.newBuilderWithInt("", number, "/").append(imagePaths.size()).toString());
    }

    @Override
    public void onBackPressed() {
        // Reports whether any image was added, then finishes with the shared-element return
        // transition.
        AlbumActivity.sendUpdate(this, hasChanged);
        finishAfterTransition();
        super.onBackPressed();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Set once the activity returns from being stopped; this class never clears it.
        restarted = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The top bar and function bar runnables are posted only on the first resume; posting
        // queues them on the UI thread to run after onResume returns.
        if (!restarted) {
            mRelTop.post(new ShareTopRunnable(this));
            mLinFucation.post(new ShareFunctionRunnable(this));
            skipResumeRefresh = false;
        }
    }
}
