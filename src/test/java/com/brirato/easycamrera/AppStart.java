/*
 * Follows the chain of started activities from the launcher intent. Each screen is built and set
 * up with Robolectric and drawn to a PNG, then the main looper is advanced eight seconds so timers
 * and delayed posts fire. The next intent that screen started becomes the following step. The loop
 * stops when a screen starts nothing, or starts an intent without an explicit component.
 */
package com.brirato.easycamrera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (mvn -q test -Dtest=AppStart): opens the app as a user does, follows it to the
 * home screen and writes a screenshot of each screen it passed to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // n prefixes each file name, so the second screen's shot is 2- plus its class name and
        // .png.
        for (int n = 1; intent != null && intent.getComponent() != null; n++) {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(cls, intent).setup().get();
            System.out.println("Opened: " + cls.getSimpleName());
            screenshot(screen, new File("target", n + "-" + cls.getSimpleName() + ".png"));
            // These eight seconds are virtual looper time, with no real waiting.
            ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
            intent = shadowOf(screen).getNextStartedActivity();
        }
        System.out.println("Screen up: " + screen.getClass().getSimpleName());
    }

    /**
     * Draws the decor view into a bitmap of its current size; the configured w360dp-h640dp-xhdpi
     * qualifiers set the screen the shots are taken at.
     */
    private static void screenshot(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Creates target/ if it is missing, before writing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getPath());
    }
}
