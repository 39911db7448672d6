package app.ui;

import android.widget.Toast;

import com.brirato.easycamrera.R;

/**
 * Posted through runOnUiThread by SaveBitmapCallback2, so the toast is shown on the UI thread.
 */
public class SaveSuccessRunnable implements Runnable {

        public SaveSuccessRunnable(final SaveBitmapCallback2 bitmapCallback) {
            this.bitmapCallback = bitmapCallback;
        }

        public final SaveBitmapCallback2 bitmapCallback;

        @Override
        public void run() {
            Toast.makeText(bitmapCallback.saveCallback.activity, bitmapCallback.saveCallback.activity.getString(R.string.save_success), Toast.LENGTH_SHORT).show();
        }
    }
