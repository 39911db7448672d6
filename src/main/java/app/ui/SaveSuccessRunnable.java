package app.ui;

import android.widget.Toast;

import com.brirato.easycamrera.R;

/**
 * Posted through runOnUiThread by SavePictureCallback, so the toast is shown on the UI thread.
 */
public class SaveSuccessRunnable implements Runnable {

        public SaveSuccessRunnable(final SavePictureCallback bitmapCallback) {
            this.bitmapCallback = bitmapCallback;
        }

        public final SavePictureCallback bitmapCallback;

        @Override
        public void run() {
            Toast.makeText(bitmapCallback.saveCallback.activity, bitmapCallback.saveCallback.activity.getString(R.string.save_success), Toast.LENGTH_SHORT).show();
        }
    }
