// Stand-in for the Mobile Ads SDK's AdRequest and its Builder (a_2, build() = a()); field a is the
// request's parameters handed to the loader.
package d.d.b.b.a;

import android.os.Bundle;

public class d_2 {
    public final Object a;

    d_2(Bundle params) {
        a = params;
    }

    public static class a_2 {
        private final Bundle params = new Bundle();

        public d_2 a() {
            return new d_2(params);
        }
    }
}
