/*
 * A bottom sheet showing the STICKERS drawables in order as ImageViews built in code inside
 * fragment_list. A tap decodes the tapped drawable into a Bitmap, hands it to the StickerListener
 * and closes the sheet.
 */
package app.camera.core.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brirato.easycamrera.R;

/**
 * The sticker panel: a tap on a sticker adds it.
 */
public class StickerFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    static final int[] STICKERS = {R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3};

    public StickerListener listener;

    public interface StickerListener {
        void addSticker(Bitmap bitmap);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        LinearLayout list = view.findViewById(R.id.itemList);
        for (int sticker : STICKERS) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(sticker);
            // The tag keeps the resource id, so the click handler can decode the same drawable
            // without a lookup table.
            image.setTag(sticker);
            image.setOnClickListener(this);
            list.addView(image);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // Each tap decodes afresh, so two taps give two separate bitmaps.
        listener.addSticker(BitmapFactory.decodeResource(getResources(), (Integer) v.getTag()));
        dismiss();
    }
}
