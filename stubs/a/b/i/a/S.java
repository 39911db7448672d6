// Stand-in for the support library's NotificationCompat.Builder.limitCharSequenceLength (a.b.i.a.S), which is
// protected there.
package a.b.i.a;

public class S {
    public static CharSequence a(CharSequence text) {
        if (text != null && text.length() > 5120) {
            return text.subSequence(0, 5120);
        }
        return text;
    }
}
