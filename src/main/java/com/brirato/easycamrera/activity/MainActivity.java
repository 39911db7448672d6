/*
 * Home screen that starts the camera, gallery, crop, slim and settings flows and routes their
 * results. Buttons call onViewClicked, which either asks for permissions through callback objects
 * or opens a gallery chooser with a request code. onActivityResult then sends the returned Uri to
 * the photo editor, the crop screen or PinchingFaceActivity according to that code. tempPhotoFile
 * is saved and restored across recreation so a request-code-2 result can still find its file.
 * onCreate also loads a banner ad and schedules a repeating alarm broadcast, and back presses go
 * through an exit dialog.
 */
package com.brirato.easycamrera.activity;

import app.util.AppUtils;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brirato.easycamrera.R;
import com.brirato.easycamrera.dialog.ExitDialog;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import app.camera.core.ads.AdHelper;
import app.camera.core.ads.AdManager;
import app.camera.core.ads.AdType;
import app.ui.AdVisibilityListener;
import app.ui.MainExitListener;
import app.ui.MainPermissionCallback;
import app.ui.PermissionActivity;
import app.ui.MainCropPermissionCallback;
import app.image.BoolResultConsumer;
import app.image.ImageUtils;
import app.util.StringUtils;
import app.permission.request.PermissionRequester;

import java.io.File;
import java.util.Calendar;

public class MainActivity
        extends PermissionActivity
{
    /**
     * Set by MainActivity_ViewBinding, and onCreate loads the banner into it.
     */
    public LinearLayout adContainer;
    public AdManager adLoader;
    /**
     * File that a request-code-2 result is read from. It is saved in onSaveInstanceState and
     * restored in onCreate so it survives the activity being recreated while another app is in
     * front.
     */
    public File tempPhotoFile;

    @Override
    public void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data)
    {
        // Cancelled or failed results are ignored whatever the request code.
        if (resultCode == RESULT_OK)
        {
            Uri resultUri;

            switch (requestCode)
            {
            case 2:
                resultUri = FileProvider.getUriForFile(this,
                                                               "com.brirato.easycamrera.fileProvider",
                                                               tempPhotoFile);
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                         Uri.parse(StringUtils.newBuilder("file://")
                                                           .append(tempPhotoFile.getAbsolutePath())
                                                           .toString())));
                // Only cases 2 and 53 break out of the switch and reach the editor launch below;
                // every other case returns.
                break;
            case 53:
                // 53 is the code the filter_photo button gives pickImage, so the image chosen
                // there opens in the editor.
                resultUri = data.getData();
                break;
            case 55:
                resultUri = data.getData();
                // 55 is the code the slim button gives pickImage, and its image goes to
                // PinchingFaceActivity instead of the editor.
                PinchingFaceActivity.start(MainActivity.this, resultUri);
                return;
            // This is the result of the crop started in case 54.
            case UCrop.REQUEST_CROP:
                // The crop screen returns its output Uri as an extra; when it is null, the failure
                // toast is shown.
                resultUri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
                if (resultUri != null)
                {
                    Toast.makeText(this, getString(R.string.crop_tip), Toast.LENGTH_SHORT).show();
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, resultUri));
                }
                else
                {
                    Toast.makeText(this, getString(R.string.toast_cannot_retrieve_cropped_image1), Toast.LENGTH_SHORT).show();
                }
                return;
            // The picked image goes to UCropActivity, with a new crop file as the output. The
            // result comes back as UCrop.REQUEST_CROP.
            case 54:
                Uri sourceUri = data.getData();
                // createCropImageFile supplies the destination file, and the input and output Uris
                // travel together as extras in one bundle.
                File file = ImageUtils.createCropImageFile();
                Uri destUri = Uri.fromFile(file);
                Intent cropIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable(UCrop.EXTRA_INPUT_URI, sourceUri);
                bundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, destUri);
                cropIntent.setClass(this, UCropActivity.class);
                cropIntent.putExtras(bundle);
                startActivityForResult(cropIntent, UCrop.REQUEST_CROP);
                return;
            case 52:
                Bundle extras = data.getExtras();
                Bitmap bitmap = (Bitmap) extras.get("data");
                return;
            default:
                return;
            }
            EditorPhotoActivity.start(MainActivity.this, resultUri);
        }
    }

    @Override
    public void onBackPressed()
    {
        // Back never leaves directly: MainExitListener handles the dialog, and the default
        // handling is reachable only through performBackPressed.
        ExitDialog dialog = new ExitDialog();
        dialog.listener = new MainExitListener(this, dialog);
        dialog.show(getSupportFragmentManager(), "ExitDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        ButterKnife.bind(this);
        if (savedInstanceState != null)
        {
            tempPhotoFile = (File) savedInstanceState.getSerializable("tempPhotoFile");
        }

        //设置广告
        AdHelper.getInstance(this);
        adLoader = new AdManager();
        adLoader.loadBanner(this, AdType.BANNER, adContainer, new AdVisibilityListener(this));

        //设置定时任务
        Intent it = new Intent();
        // The broadcast targets AlarmReceiver by explicit component name and carries a fixed
        // action.
        it.setComponent(
                new ComponentName("com.brirato.easycamrera", "com.brirato.easycamrera.activity.AlarmReceiver"));
        it.setAction("com.colorfulu.TIMER_ACTION");
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        //触发广播的Intent
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, it, 0);
        //触发的时间
        Calendar calendar = Calendar.getInstance();
        // The first trigger is the next 08:00:00: today's, or tomorrow's once today's has passed.
        calendar.set(Calendar.HOUR_OF_DAY,8);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        if (calendar.getTimeInMillis() < System.currentTimeMillis())
        {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        //开启重复闹钟
        am.setInexactRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(),AlarmManager.INTERVAL_HALF_DAY+AlarmManager.INTERVAL_HALF_DAY/3,sender);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putSerializable("tempPhotoFile", tempPhotoFile);
    }

    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
        case R.id.take_photo:
            // Taking a photo first asks for storage, audio and camera permissions, and the outcome
            // reaches MainPermissionCallback through BoolResultConsumer.
            MainPermissionCallback callback = new MainPermissionCallback(this);
            PermissionRequester requester = new PermissionRequester(this);
            requester.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                       Manifest.permission.RECORD_AUDIO,
                       Manifest.permission.CAMERA,
                       Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new BoolResultConsumer(callback));
            break;
        case R.id.filter_photo:
            // The chooser opens before loadAdIfDue runs, and its result returns under request code
            // 53.
            pickImage(53);
            loadAdIfDue();
            break;
        case R.id.sticker_photo:
            loadAdIfDue();
            // Storage permission is asked for here, and MainCropPermissionCallback continues once
            // the request is answered.
            AppUtils.requestStoragePermission(this, new MainCropPermissionCallback(this));
            break;
        case R.id.setting:
            Intent intent=new Intent(this, SettingActivity.class);
            startActivity((intent));
            loadAdIfDue();
            break;
        case R.id.slim:
            pickImage(55);
            loadAdIfDue();
            break;
        default:
            break;
        }
    }

    /**
     * Static bridge to the private superOnBackPressed, giving outside code the default back
     * behaviour that onBackPressed replaces with the exit dialog.
     */
    public static void performBackPressed(MainActivity activity)
    {
        activity.superOnBackPressed();
    }

    /**
     * The chosen image comes back through onActivityResult under the requestCode given here.
     */
    public void pickImage(int requestCode)
    {
        Intent photoPickerIntent = new Intent();
        photoPickerIntent.setType("image/*");
        photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"),
                               requestCode
                              );
    }

    /**
     * An ad is loaded through AdHelper only when AdType.shouldShow(35) is true.
     */
    public final void loadAdIfDue()
    {
        if (AdType.shouldShow(35))
        {
            AdHelper.getInstance(this).load();
        }
    }

    private void superOnBackPressed()
    {
        super.onBackPressed();
    }
}
