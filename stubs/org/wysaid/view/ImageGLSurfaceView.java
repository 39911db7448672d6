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

import org.wysaid.nativePort.CGEDeformFilterWrapper;
import org.wysaid.nativePort.CGEImageHandler;

public class ImageGLSurfaceView extends View {
    /** Surface created. */
    public interface b_2 {
        void a();
    }

    /** Receives the current picture. */
    public interface c_2 {
        void a(Bitmap bitmap);
    }

    private final CGEImageHandler handler = new CGEImageHandler();
    private final Paint meshPaint = new Paint();
    private Bitmap bitmap;
    private b_2 surfaceCreatedCallback;

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        meshPaint.setColor(Color.WHITE);
        meshPaint.setStrokeWidth(2);
    }

    public void setSurfaceCreatedCallback(b_2 callback) {
        surfaceCreatedCallback = callback;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (surfaceCreatedCallback != null) post(surfaceCreatedCallback::a);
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

    public void b(final boolean process, final Runnable r) {
        queueEvent(() -> {
            r.run();
            if (process) handler.nativeProcessingFilters(handler.a);
            requestRender();
        });
    }

    public i.b.d.a_2 getRenderViewport() {
        i.b.d.a_2 v = new i.b.d.a_2();
        if (bitmap == null) return v;
        float s = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        v.c = Math.round(bitmap.getWidth() * s);
        v.d = Math.round(bitmap.getHeight() * s);
        v.a = (getWidth() - v.c) / 2;
        v.b = (getHeight() - v.d) / 2;
        return v;
    }

    public void a(final c_2 callback) {
        queueEvent(() -> {
            Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            draw(new Canvas(out), 0, 0, out.getWidth(), out.getHeight());
            callback.a(out);
        });
    }

    private CGEDeformFilterWrapper filter() {
        return handler.filter != null && handler.filter.a != 0 ? handler.filter : null;
    }

    private void draw(Canvas canvas, float x, float y, float w, float h) {
        CGEDeformFilterWrapper f = filter();
        if (f == null) canvas.drawBitmap(bitmap, null, new RectF(x, y, x + w, y + h), null);
        else canvas.drawBitmapMesh(bitmap, f.cols - 1, f.rows - 1, f.a(x, y, w, h), 0, null, 0, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        i.b.d.a_2 v = getRenderViewport();
        draw(canvas, v.a, v.b, v.c, v.d);
        if (filter() != null && filter().meshShown) canvas.drawPoints(filter().a(v.a, v.b, v.c, v.d), meshPaint);
    }
}
