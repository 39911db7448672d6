// Stand-in for org.wysaid.view.ImageGLSurfaceView: a plain View (no GL thread; queued work runs on the main
// looper) that shows a bitmap fitted in the view through the handler's deform mesh and hands out that picture.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import org.wysaid.common.Viewport;
import org.wysaid.nativePort.CGEDeformFilterWrapper;
import org.wysaid.nativePort.CGEImageHandler;

public class ImageGLSurfaceView extends View {
    /** Surface created. */
    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    /** Receives the current picture. */
    public interface QueryResultBitmapCallback {
        void get(Bitmap bitmap);
    }

    private final CGEImageHandler handler = new CGEImageHandler();
    private final Paint meshPaint = new Paint();
    private Bitmap bitmap;
    private OnSurfaceCreatedCallback surfaceCreatedCallback;

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        meshPaint.setColor(Color.WHITE);
        meshPaint.setStrokeWidth(2);
    }

    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback callback) {
        surfaceCreatedCallback = callback;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Calls back once the view is attached, where the library waits for its GL surface to be
        // created.
        if (surfaceCreatedCallback != null) post(surfaceCreatedCallback::surfaceCreated);
    }

    public void setImageBitmap(Bitmap bmp) {
        bitmap = bmp;
        requestRender();
    }

    public CGEImageHandler getImageHandler() {
        return handler;
    }

    public void queueEvent(Runnable r) {
        post(r);
    }

    public void requestRender() {
        invalidate();
    }

    public void lazyFlush(final boolean process, final Runnable r) {
        queueEvent(() -> {
            r.run();
            if (process) handler.nativeProcessingFilters(handler.mNativeAddress);
            requestRender();
        });
    }

    public Viewport getRenderViewport() {
        Viewport v = new Viewport();
        if (bitmap == null) return v;
        float s = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        v.width = Math.round(bitmap.getWidth() * s);
        v.height = Math.round(bitmap.getHeight() * s);
        v.x = (getWidth() - v.width) / 2;
        v.y = (getHeight() - v.height) / 2;
        return v;
    }

    public void getResultBitmap(final QueryResultBitmapCallback callback) {
        queueEvent(() -> {
            Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            // Redraws the bitmap at its own size through the mesh, where the library reads back
            // its rendered GL result.
            draw(new Canvas(out), 0, 0, out.getWidth(), out.getHeight());
            callback.get(out);
        });
    }

    private CGEDeformFilterWrapper filter() {
        return handler.filter != null && handler.filter.mNativeAddress != 0 ? handler.filter : null;
    }

    private void draw(Canvas canvas, float x, float y, float w, float h) {
        CGEDeformFilterWrapper f = filter();
        if (f == null) canvas.drawBitmap(bitmap, null, new RectF(x, y, x + w, y + h), null);
        else canvas.drawBitmapMesh(bitmap, f.cols - 1, f.rows - 1, f.meshVertices(x, y, w, h), 0, null, 0, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        Viewport v = getRenderViewport();
        draw(canvas, v.x, v.y, v.width, v.height);
        if (filter() != null && filter().meshShown) canvas.drawPoints(filter().meshVertices(v.x, v.y, v.width, v.height), meshPaint);
    }
}
