/*
 * Reads a photo's EXIF orientation as degrees, rotates a bitmap by an angle, and creates
 * timestamped empty JPEG files in a folder on external storage, with a crop subfolder for cropped
 * output. The file methods create any missing folders, ignore I/O errors and return the File
 * either way.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 图片处理工具类
 */
public class ImageUtils {

    static {
        /**
         * 拍照图片保存地址
         */
        String saveDirectory =  Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator
                + "BestBeautySelfie";

        String cropDirectory =  Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator
                + "BestBeautySelfie" + File.separator + "crop";
    }

    /**
     * 读取图片的 EXIF 旋转角度
     *
     * @return 旋转角度，出错时返回 -1
     */
    public static float getExifRotation(Context context, Uri imgPath) {
        int rotate;
        try {
            ExifInterface exif = null;
            try {
                String imgPathStr = imgPath.toString();
                if (imgPathStr.startsWith("file://")) {
                    exif = new ExifInterface(imgPath.getPath());
                } else if (Build.VERSION.SDK_INT >= 24 && imgPathStr.startsWith("content://")) {
                    try (InputStream inputStream = context.getContentResolver().openInputStream(imgPath)) {
                        exif = new ExifInterface(inputStream);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (exif == null) {
                return 0f;
            }
            rotate = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);
        } catch (Exception e) {
            // Other failures, such as a null Uri, return -1 here.
            e.printStackTrace();
            return -1f;
        }

        switch (rotate) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90f;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180f;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270f;
            case ExifInterface.ORIENTATION_NORMAL:
            case ExifInterface.ORIENTATION_UNDEFINED:
                return 0f;
            // Flipped and transposed orientations also map to 0, so mirroring is not reported.
            default:
                return 0f;
        }
    }

    /**
     * If createBitmap runs out of memory, the input comes back unrotated. Otherwise the rotated
     * copy is returned and the input is recycled, so callers must use only the result.
     */
    public static Bitmap rotateBitmap(int angle,Bitmap bitmap) {
        Log.e("TAG", "angle===" + angle);
        Bitmap resizeBmp = null;
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        try {
            resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError err) {
        }

        if (resizeBmp == null) {
            resizeBmp = bitmap;
        }

        // createBitmap can return the source itself, for example at angle 0 on an immutable
        // bitmap. Recycling it then would destroy the returned bitmap.
        if (bitmap != resizeBmp) {
            bitmap.recycle();
        }
        return resizeBmp;
    }


    public static File createCropImageFile() {
        // Names have one-second resolution, so two calls in the same second share one file, which
        // createNewFile leaves as it is.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File imageFile = new File(Environment.getExternalStorageDirectory() + File.separator + "BestBeautySelfie" + File.separator + "crop" + File.separator + timeStamp + ".jpg");
        File imageDir = new File(imageFile.getParent());
        try {
            if (!imageDir.exists()) {
                imageDir.mkdirs();
            }
            imageFile.createNewFile();
        } catch (IOException e) {
        }
        return imageFile;
    }

    /**
     * Same steps as createCropImageFile, but the file goes directly in the photo folder.
     */
    public static File createImageFile() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File imageFile = new File(Environment.getExternalStorageDirectory() + File.separator
                + "BestBeautySelfie" + File.separator + timeStamp + ".jpg");
        File imageDir = new File(imageFile.getParent());
        try {
            if (!imageDir.exists()) {
                imageDir.mkdirs();
            }
            imageFile.createNewFile();
        } catch (IOException e) {
        }
        return imageFile;
    }

}
