// Stand-in for the support library's NotificationCompatJellybean.getBundleForAction (a.b.i.a.T):
// packs an action into a Bundle.
package a.b.i.a;

import android.os.Bundle;

public class T {
    public static Bundle a(Q action) {
        Bundle bundle = new Bundle();
        bundle.putInt("icon", action.f);
        bundle.putCharSequence("title", action.g);
        bundle.putParcelable("actionIntent", action.h);
        Bundle extras = action.a != null ? new Bundle(action.a) : new Bundle();
        extras.putBoolean("android.support.allowGeneratedReplies", action.c);
        bundle.putBundle("extras", extras);
        bundle.putBoolean("showsUserInterface", action.a());
        bundle.putInt("semanticAction", action.e);
        return bundle;
    }
}
