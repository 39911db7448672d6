// Stand-in for the photo editor library's PhotoEditor: adds text, emoji, sticker and brush views
// onto a PhotoEditorView, keeps them for undo (g, newest last) and redo (h), and saves the edited
// photo as a PNG.
package f.a.a;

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

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public class r {
    public PhotoEditorView c;
    public f.a.a.a_2 f_3;
    public List<View> g = new ArrayList<>();
    public List<View> h = new ArrayList<>();
    public j i;

    public r(a_2 builder, Object unused) {
        c = builder.c;
        f_3 = new f.a.a.a_2(c.getContext(), this);
        c.addView(f_3, new RelativeLayout.LayoutParams(-1, -1));
    }

    /** A text/emoji view: the text inside a border frame, with a close button shown when selected. */
    public View a(F viewType) {
        Context context = c.getContext();
        FrameLayout root = new FrameLayout(context);
        FrameLayout border = new FrameLayout(context);
        border.setId(x.frmBorder);
        border.setPadding(24, 24, 24, 24);
        TextView text = new TextView(context);
        text.setId(x.tvPhotoEditorText);
        text.setTextSize(24);
        if (viewType == F.EMOJI) {
            text.setTextColor(Color.BLACK); // opaque: emoji glyphs take the text colour's alpha
        }
        border.addView(text);
        ImageView close = new ImageView(context);
        close.setId(x.imgPhotoEditorClose);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setVisibility(View.GONE);
        root.addView(border);
        root.addView(close, new FrameLayout.LayoutParams(32, 32));
        return root;
    }

    public i_2 a() {
        return new i_2(this);
    }

    public void a(View view, F viewType) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        c.addView(view, params);
        view.setTag(viewType);
        added(view, viewType);
    }

    public void a(Bitmap bitmap) {
        ImageView sticker = new ImageView(c.getContext());
        sticker.setImageBitmap(bitmap);
        sticker.setOnTouchListener(a());
        a(sticker, F.IMAGE);
    }

    public void a(String path, B settings, b_2 listener) {
        for (View v : g) {
            if (v.findViewById(x.frmBorder) != null) {
                v.findViewById(x.frmBorder).setBackground(null);
                v.findViewById(x.imgPhotoEditorClose).setVisibility(View.GONE);
            }
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(c.getWidth(), c.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            if (!settings.a) {
                canvas.drawColor(Color.WHITE);
            }
            c.draw(canvas);
            try (FileOutputStream out = new FileOutputStream(path)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            if (settings.b) {
                // the saved picture becomes the photo; the views it holds are cleared
                c.getSource().setImageBitmap(bitmap);
                c.setFilterEffect(u.NONE);
                for (View v : g) {
                    if (v != f_3) {
                        c.removeView(v);
                    }
                }
                g.clear();
                h.clear();
                f_3.b();
            }
            listener.a(path);
        } catch (Exception e) {
            listener.a(e);
        }
    }

    void added(View view, F viewType) {
        g.add(view);
        h.clear();
        f_3.redo.clear();
        if (i != null) {
            i.a(viewType, g.size());
        }
    }

    void moved(List<View> from, List<View> to, View view) {
        from.remove(from.lastIndexOf(view));
        to.add(view);
        if (i != null) {
            if (to == g) {
                i.a((F) view.getTag(), g.size());
            } else {
                i.b((F) view.getTag(), g.size());
            }
        }
    }

    public static class a_2 {
        final PhotoEditorView c;
        public boolean h;

        public a_2(Context context, PhotoEditorView view) {
            c = view;
        }
    }

    /** Save outcome: a(path) written, a(exception) failed. */
    public interface b_2 {
        void a(String imagePath);

        void a(Exception exception);
    }
}
