// Stand-in for the Mobile Ads SDK's banner AdView: a placeholder view showing "Ad"; a(listener)
// sets the listener, b(request) loads a blank banner (no network) and tells the listener on the
// main looper.
package d.d.b.b.a;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class f_2 extends TextView {
    private b_2 listener;

    public f_2(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    public void a(b_2 adListener) {
        listener = adListener;
    }

    public void b(Object request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }
}
