package app.ui;

import app.util.AppUtils;

import java.io.File;

public class SaveImageRunnable implements Runnable {
    public final ShareBitmapCallback owner;
    public final File file;

    public SaveImageRunnable(ShareBitmapCallback callback, File file) {
        owner = callback;
        this.file = file;
    }

    @Override
    public void run() {
        // Posted to the UI thread, and passes the activity and the saved file to AppUtils.shareImage.
        AppUtils.shareImage(owner.owner.activity, this.file);
    }
}
