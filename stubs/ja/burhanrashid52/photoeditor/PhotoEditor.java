// Stand-in for the photo editor library's PhotoEditor: adds text, emoji, sticker and brush views
// onto a PhotoEditorView, keeps them for undo (addedViews, newest last) and redo (redoViews), and saves the edited
// photo as a PNG.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PhotoEditor {
    public PhotoEditorView parentView;
    public BrushDrawingView brushDrawingView;
    public List<View> addedViews = new ArrayList<>();
    public List<View> redoViews = new ArrayList<>();
    public OnPhotoEditorListener mOnPhotoEditorListener;

    PhotoEditor(Builder builder) {
        parentView = builder.parentView;
        brushDrawingView = new BrushDrawingView(parentView.getContext(), this);
        parentView.addView(brushDrawingView, new RelativeLayout.LayoutParams(-1, -1));
    }

    /** A text/emoji view: the text inside a border frame, with a close button shown when selected. */
    public View getLayout(ViewType viewType) {
        Context context = parentView.getContext();
        FrameLayout root = new FrameLayout(context);
        FrameLayout border = new FrameLayout(context);
        border.setId(R.id.frmBorder);
        border.setPadding(24, 24, 24, 24);
        TextView text = new TextView(context);
        text.setId(R.id.tvPhotoEditorText);
        text.setTextSize(24);
        if (viewType == ViewType.EMOJI) {
            text.setTextColor(Color.BLACK); // opaque: emoji glyphs take the text colour's alpha
        }
        border.addView(text);
        ImageView close = new ImageView(context);
        close.setId(R.id.imgPhotoEditorClose);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setVisibility(View.GONE);
        root.addView(border);
        root.addView(close, new FrameLayout.LayoutParams(32, 32));
        return root;
    }

    public MultiTouchListener getMultiTouchListener() {
        return new MultiTouchListener(this);
    }

    public void addViewToParent(View view, ViewType viewType) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        parentView.addView(view, params);
        view.setTag(viewType);
        added(view, viewType);
    }

    public void addImage(Bitmap bitmap) {
        ImageView sticker = new ImageView(parentView.getContext());
        sticker.setImageBitmap(bitmap);
        sticker.setOnTouchListener(getMultiTouchListener());
        addViewToParent(sticker, ViewType.IMAGE);
    }

    public void saveAsFile(String path, SaveSettings settings, OnSaveListener listener) {
        for (View v : addedViews) {
            if (v.findViewById(R.id.frmBorder) != null) {
                v.findViewById(R.id.frmBorder).setBackground(null);
                v.findViewById(R.id.imgPhotoEditorClose).setVisibility(View.GONE);
            }
        }
        // The bitmap is drawn and written on the calling thread, and the listener is told before
        // saveAsFile returns; the library writes the file in a background task and reports later
        // on the main thread.
        try {
            Bitmap bitmap = Bitmap.createBitmap(parentView.getWidth(), parentView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            if (!settings.isTransparencyEnabled) {
                canvas.drawColor(Color.WHITE);
            }
            parentView.draw(canvas);
            try (FileOutputStream out = new FileOutputStream(path)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            if (settings.isClearViewsEnabled) {
                // the saved picture becomes the photo; the views it holds are cleared
                parentView.getSource().setImageBitmap(bitmap);
                parentView.setFilterEffect(PhotoFilter.NONE);
                for (View v : addedViews) {
                    if (v != brushDrawingView) {
                        parentView.removeView(v);
                    }
                }
                addedViews.clear();
                redoViews.clear();
                brushDrawingView.clearAll();
            }
            listener.onSuccess(path);
        } catch (Exception e) {
            listener.onFailure(e);
        }
    }

    void added(View view, ViewType viewType) {
        addedViews.add(view);
        redoViews.clear();
        brushDrawingView.redo.clear();
        if (mOnPhotoEditorListener != null) {
            mOnPhotoEditorListener.onAddViewListener(viewType, addedViews.size());
        }
    }

    void moved(List<View> from, List<View> to, View view) {
        from.remove(from.lastIndexOf(view));
        to.add(view);
        if (mOnPhotoEditorListener != null) {
            if (to == addedViews) {
                mOnPhotoEditorListener.onAddViewListener((ViewType) view.getTag(), addedViews.size());
            } else {
                mOnPhotoEditorListener.onRemoveViewListener((ViewType) view.getTag(), addedViews.size());
            }
        }
    }

    public static class Builder {
        final PhotoEditorView parentView;
        /**
         * Nothing reads this field here; in the library it decides whether text views can be
         * pinch-scaled.
         */
        public boolean isTextPinchZoomable;

        public Builder(Context context, PhotoEditorView view) {
            parentView = view;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }

    /** Save outcome: the path written, or the exception. */
    public interface OnSaveListener {
        void onSuccess(String imagePath);

        void onFailure(Exception exception);
    }
}
