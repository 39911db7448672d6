/*
 * When run, passes the redo runnable's activity and the text "Nothing to redo!" to RW.a.
 */
package app.ui;

import d.d.b.b.e.a.RW;

public class NothingToRedoRunnable implements Runnable {
        public NothingToRedoRunnable(final RedoRunnable redoRunnable) {
            this.redoRunnable = redoRunnable;
        }

        public final RedoRunnable redoRunnable;

        @Override
        public void run() {
            RW.a(redoRunnable.activity, "Nothing to redo!");
        }
    }
