// Stand-in for the analytics SDK's page-session agent (MobclickAgent): f_2.a_2.a the shared agent,
// b(context) onResume and c(context) onPause of a screen; it counts the screens resumed; no network.
package d.h.a;

import android.content.Context;

public class f_2 {
    public int resumed;

    public static class a_2 {
        public static final f_2 a = new f_2();
    }

    public void b(Context context) {
        resumed++;
    }

    public void c(Context context) {
        resumed--;
    }
}
