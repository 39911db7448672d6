// Stand-in for the image filter library's bitmap file helper: writes a bitmap to a path as JPEG.
package org.wysaid.myUtils;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

public class ImageUtil {
    public static void saveBitmap(Bitmap bmp, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (Exception e) {
            android.util.Log.e("libCGE_java", "save failed: " + path, e);
        }
    }
}
