/*
 * Stores a camera activity and a message and passes both to RW.a when run; both are fixed at
 * construction.
 */
package app.ui;

import com.brirato.easycamrera.activity.CameraActivity;

import d.d.b.b.e.a.RW;

public class ToastRunnable implements Runnable {

    public ToastRunnable(final CameraActivity activity, String msg) {
            this.activity = activity;
            this.message = msg;
        }

        public final CameraActivity activity;
        public final String message;

        @Override
        public void run() {
            RW.a(activity, message);
        }
    }
