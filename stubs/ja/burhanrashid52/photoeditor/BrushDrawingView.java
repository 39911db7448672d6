// Stand-in for the photo editor library's BrushDrawingView: draws strokes on touch while in
// drawing mode (erasing strokes in eraser mode); the editor lists it in addedViews once per stroke held.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BrushDrawingView extends View {
    final PhotoEditor editor;
    final List<Pair<Path, Paint>> strokes = new ArrayList<>();
    final List<Pair<Path, Paint>> redo = new ArrayList<>();
    float size = 25;
    int color = 0xFF000000;
    int opacity = 255;
    boolean drawing;
    boolean eraser;

    BrushDrawingView(Context context, PhotoEditor editor) {
        super(context);
        this.editor = editor;
        setTag(ViewType.BRUSH_DRAWING);
    }

    public void setBrushSize(float size) {
        this.size = size;
    }

    public void setBrushColor(int color) {
        this.color = color;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public void setBrushDrawingMode(boolean drawing) {
        this.drawing = drawing;
        eraser = false;
    }

    /** Eraser mode. */
    public void brushEraser() {
        drawing = true;
        eraser = true;
    }

    /** Undoes the last stroke. */
    public void undo() {
        if (!strokes.isEmpty()) {
            redo.add(strokes.remove(strokes.size() - 1));
            invalidate();
            editor.moved(editor.addedViews, editor.redoViews, this);
        }
    }

    /** Redoes the last undone stroke. */
    public void redo() {
        if (!redo.isEmpty()) {
            strokes.add(redo.remove(redo.size() - 1));
            invalidate();
            editor.moved(editor.redoViews, editor.addedViews, this);
        }
    }

    void clearAll() {
        strokes.clear();
        redo.clear();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawing) {
            return false;
        }
        Path path;
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(size);
            paint.setColor(color);
            paint.setAlpha(opacity);
            if (eraser) {
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            }
            path = new Path();
            path.moveTo(event.getX(), event.getY());
            // The stroke is stored and reported to the editor as soon as the finger goes down; the
            // library's view stores it and calls its add callback only on ACTION_UP, when the
            // stroke ends.
            strokes.add(new Pair<>(path, paint));
            editor.added(this, ViewType.BRUSH_DRAWING);
            if (editor.mOnPhotoEditorListener != null) {
                editor.mOnPhotoEditorListener.onStartViewChangeListener(ViewType.BRUSH_DRAWING);
            }
            break;
        case MotionEvent.ACTION_MOVE:
            // Each move point becomes a straight segment; the library's view smooths the line with
            // quadTo and skips moves smaller than its touch tolerance.
            strokes.get(strokes.size() - 1).first.lineTo(event.getX(), event.getY());
            break;
        case MotionEvent.ACTION_UP:
            if (editor.mOnPhotoEditorListener != null) {
                editor.mOnPhotoEditorListener.onStopViewChangeListener(ViewType.BRUSH_DRAWING);
            }
            break;
        default:
            break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int layer = canvas.saveLayer(null, null);
        for (Pair<Path, Paint> stroke : strokes) {
            canvas.drawPath(stroke.first, stroke.second);
        }
        canvas.restoreToCount(layer);
    }
}
