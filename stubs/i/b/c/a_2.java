// Stand-in for the image filter library's file helper: the camera files folder and text files in it.
package i.b.c;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;

public class a_2 {
    public static String a() {
        File dir = new File(Environment.getExternalStorageDirectory(), "libCGE");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static void a(String text, String fileName) {
        try (FileWriter w = new FileWriter(fileName)) {
            w.write(text);
        } catch (Exception e) {
            android.util.Log.e("libCGE_java", "write failed: " + fileName, e);
        }
    }
}
