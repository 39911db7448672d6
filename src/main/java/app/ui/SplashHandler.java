/*
 * Handles the splash screen's messages on the main looper, so callGoToMain runs on the UI thread
 * whichever thread sent the message; every message code other than 999 is ignored.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brirato.easycamrera.activity.SplashActivity;

/**
 * Message 999 is the splash's fallback: it goes to the home screen.
 */
public class SplashHandler extends Handler {
    public final SplashActivity activity;

    public SplashHandler(SplashActivity splashActivity) {
        super(Looper.getMainLooper());
        activity = splashActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 999) {
            SplashActivity.callGoToMain(activity);
        }
    }
}
