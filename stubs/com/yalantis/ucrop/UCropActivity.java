// Stand-in for uCrop's UCropActivity (image crop screen): crops the input image to a centred square JPEG at the output Uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    static final String INPUT = "com.yalantis.ucrop.InputUri", OUTPUT = "com.yalantis.ucrop.OutputUri";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri in = getIntent().getParcelableExtra(INPUT), out = getIntent().getParcelableExtra(OUTPUT);
        Intent result = new Intent();
        try (InputStream is = getContentResolver().openInputStream(in)) {
            Bitmap src = BitmapFactory.decodeStream(is);
            if (src != null) {
                int side = Math.min(src.getWidth(), src.getHeight());
                Bitmap crop = Bitmap.createBitmap(src, (src.getWidth() - side) / 2, (src.getHeight() - side) / 2, side, side);
                try (OutputStream os = getContentResolver().openOutputStream(out)) {
                    crop.compress(Bitmap.CompressFormat.JPEG, 90, os);
                }
                result.putExtra(OUTPUT, out);
            }
        } catch (Exception e) {
            // unreadable input or output: no OutputUri in the result
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
