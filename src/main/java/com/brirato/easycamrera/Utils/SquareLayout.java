/*
 * A RelativeLayout kept square by its width. onMeasure hands the width spec to both dimensions, so
 * a parent offering 300px of width and any height measures it at 300px by 300px; the height spec
 * is never used.
 */
package com.brirato.easycamrera.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {

    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrset) {
        super(context, attrset);
    }

    public SquareLayout(Context context, AttributeSet attrset, int defStyleAttr) {
        super(context, attrset, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度使用宽度的测量值，保持正方形
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

}
