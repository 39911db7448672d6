/*
 * When run, passes the undo runnable's activity and the text "Nothing to undo!" to RW.a.
 */
package app.ui;

import d.d.b.b.e.a.RW;

public class NothingToUndoRunnable implements Runnable {
        public NothingToUndoRunnable(final UndoRunnable undoRunnable) {
            this.undoRunnable = undoRunnable;
        }

        public final UndoRunnable undoRunnable;

        @Override
        public void run() {
            RW.a(undoRunnable.activity, "Nothing to undo!");
        }
    }
