// Stand-in for the support library's NotificationCompat.Action (obfuscated a.b.i.a.Q): icon f, title g,
// intent h, remote inputs b, extras a, allowGeneratedReplies c, semanticAction e, a() showsUserInterface.
package a.b.i.a;

import android.app.PendingIntent;
import android.os.Bundle;

public class Q {
    public Bundle a;
    public V[] b;
    public boolean c;
    public int e;
    public int f;
    public CharSequence g;
    public PendingIntent h;
    public boolean showsUserInterface = true;

    public boolean a() {
        return showsUserInterface;
    }
}
