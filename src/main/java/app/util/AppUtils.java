/*
 * Holds stateless static helpers that screens call directly; the only shared value is the log tag.
 * Each helper hands back its result as a return value, as an intent started on the given activity,
 * or through a callback.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;

import app.image.BoolResultHandler;
import app.image.ImgBean;
import app.image.ImgBeanTimeComparator;
import app.image.PermissionCallback;
import app.permission.request.PermissionRequester;

import d.d.b.b.e.a.wu;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's own static helpers: device images, the storage permission, sharing and logging.
 */
public class AppUtils {
    private static final String TAG = "easycamrera";

    /**
     * The device's images with the time they were added, newest first; empty when there are none.
     */
    public static List<ImgBean> getImages(Context context) {
        List<ImgBean> images = new ArrayList<>();
        // Column order matters: the loop reads index 0 as the file path and index 1 as the time
        // added.
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null);
        // A null cursor yields the empty list, so callers never receive null.
        if (cursor == null) {
            return images;
        }
        // The finally block closes the cursor even when reading a row throws.
        try {
            while (cursor.moveToNext()) {
                images.add(new ImgBean(cursor.getLong(1), cursor.getString(0)));
            }
        } finally {
            cursor.close();
        }
        // Ordering happens here in memory, since the query passes a null sort order.
        Collections.sort(images, new ImgBeanTimeComparator());
        return images;
    }

    /**
     * Asks for storage read and write; the callback gets the answer.
     */
    public static void requestStoragePermission(Activity activity, PermissionCallback callback) {
        new PermissionRequester(activity)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new BoolResultHandler(callback));
    }

    /**
     * Shares the image with a chooser.
     */
    public static void shareImage(Activity activity, File file) {
        // The authority must match a FileProvider the app declares, and the file must lie under
        // one of its roots; otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, "com.brirato.easycamrera.fileProvider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Grants the receiving app read access to the content Uri; without it the target could not
        // open the stream.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }

    public static void logError(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    /**
     * Names the task in the log.
     */
    public static void logTask(wu task, String name) {
        // The task appears through its toString.
        Log.d(TAG, name + ": " + task);
    }
}
