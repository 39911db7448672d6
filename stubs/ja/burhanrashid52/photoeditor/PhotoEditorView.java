// Stand-in for the photo editor library's PhotoEditorView: the layout view that holds the photo
// (getSource) and the views added onto it, and shows the chosen photo filter.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class PhotoEditorView extends RelativeLayout {
    final ImageView source;
    public PhotoFilter filter = PhotoFilter.NONE;

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        source = new ImageView(context);
        addView(source, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getSource() {
        return source;
    }

    /** Colour filters as a colour matrix (saturation, then contrast, brightness and r/g/b gains); flips and rotation as view transforms. */
    public void setFilterEffect(PhotoFilter f) {
        // The library renders filters as image effects, but this stub only approximates them with
        // a colour matrix and view transforms, so FISH_EYE, GRAIN, POSTERIZE, SHARPEN and VIGNETTE
        // leave the picture unchanged.
        filter = f;
        float[] p = f.params;
        float k = p[1], o = p[2] + 128 * (1 - k);
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(p[0]);
        m.postConcat(new ColorMatrix(new float[]{k * p[3], 0, 0, 0, o, 0, k * p[4], 0, 0, o, 0, 0, k * p[5], 0, o, 0, 0, 0, 1, 0}));
        source.setColorFilter(f == PhotoFilter.NONE ? null : new ColorMatrixColorFilter(m));
        source.setScaleX(f == PhotoFilter.FLIP_HORIZONTAL ? -1 : 1);
        source.setScaleY(f == PhotoFilter.FLIP_VERTICAL ? -1 : 1);
        source.setRotation(f == PhotoFilter.ROTATE ? 90 : 0);
    }
}
