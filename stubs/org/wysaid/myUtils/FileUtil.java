// Stand-in for the image filter library's file helper: the camera files folder and text files in it.
package org.wysaid.myUtils;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;

public class FileUtil {
    public static String getPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "libCGE");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static void saveTextContent(String text, String fileName) {
        try (FileWriter w = new FileWriter(fileName)) {
            w.write(text);
        } catch (Exception e) {
            android.util.Log.e("libCGE_java", "write failed: " + fileName, e);
        }
    }
}
