/*
 * Turns touches on the face-editing image into deform steps. A press records the start point and
 * pushes a deform step when the native filter reports it cannot undo. Each move resets the seek
 * bar to 0 and queues a DeformRunnable from the previous point to the current one. A release or
 * cancel queues an InitUndoRunnable if a DeformRunnable has set moved. lastX, lastY and moved are
 * public state shared with DeformRunnable.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.brirato.easycamrera.activity.PinchingFaceActivity;

import org.wysaid.common.Viewport;
import org.wysaid.nativePort.CGEDeformFilterWrapper;

public class PinchTouchListener implements View.OnTouchListener {
        public final PinchingFaceActivity activity;

        public PinchTouchListener(final PinchingFaceActivity activity) {
            this.activity = activity;
            moved = false;
        }

        public float lastX;
        public float lastY;
        public boolean moved;
        @Override
        public boolean onTouch(View v, final MotionEvent event) {

            final CGEDeformFilterWrapper filter = PinchingFaceActivity.getDeformWrapper(activity);
            if (filter == null)
                return false;

            final Viewport viewport = PinchingFaceActivity.getImageView(activity).getRenderViewport();
            final float vw = viewport.width, vh = viewport.height;
            // Touch points are shifted by viewport.x and viewport.y before use. For example, event
            // x 300 with viewport.x 50 gives 250.
            final float touchX = event.getX() - viewport.x;
            final float touchY = event.getY() - viewport.y;

            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (moved) {
                        PinchingFaceActivity.getImageView(activity).queueEvent(
                                new InitUndoRunnable(PinchTouchListener.this));
                    }
                    break;

                case MotionEvent.ACTION_DOWN:
                    lastX = touchX; lastY = touchY;
                    final CGEDeformFilterWrapper filterWrapper = PinchingFaceActivity.getDeformWrapper(activity);
                    if (!filterWrapper.nativeCanUndo(filterWrapper.mNativeAddress))
                        filterWrapper.nativePushDeformStep(filterWrapper.mNativeAddress);
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (PinchingFaceActivity.getSeekBar(activity).getProgress() != 0) {
                        // The listener is detached while the progress is forced to 0 so that this
                        // reset does not run the seek bar handler.
                        PinchingFaceActivity.getSeekBar(activity).setOnSeekBarChangeListener(null);
                        PinchingFaceActivity.getSeekBar(activity).setProgress(0);
                        PinchingFaceActivity.getSeekBar(activity).setOnSeekBarChangeListener(activity.seekBarListener);
                    }
                    // lastX and lastY are copied into the runnable before they are updated below,
                    // so each step deforms from the previous sample to this one.
                    PinchingFaceActivity.getImageView(activity).lazyFlush(true, new DeformRunnable(PinchTouchListener.this,
                            touchX, touchY, vw, vh, lastX, lastY));

                    lastX = touchX;
                    lastY = touchY;
                    break;
            }

            return true;
        }
    }
