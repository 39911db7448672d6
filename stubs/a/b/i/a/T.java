// Stand-in for the support library's NotificationCompatJellybean.getBundleForAction (a.b.i.a.T), which is
// package-private there: packs an action into a Bundle.
package a.b.i.a;

import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

public class T {
    public static Bundle a(NotificationCompat.Action action) {
        Bundle bundle = new Bundle();
        bundle.putInt("icon", action.icon);
        bundle.putCharSequence("title", action.title);
        bundle.putParcelable("actionIntent", action.actionIntent);
        Bundle extras = action.getExtras() != null ? new Bundle(action.getExtras()) : new Bundle();
        extras.putBoolean("android.support.allowGeneratedReplies", action.getAllowGeneratedReplies());
        // This stub writes no "remoteInputs" entry; the support library also packs the action's
        // remote inputs under that key.
        bundle.putBundle("extras", extras);
        bundle.putBoolean("showsUserInterface", action.getShowsUserInterface());
        bundle.putInt("semanticAction", action.getSemanticAction());
        return bundle;
    }
}
