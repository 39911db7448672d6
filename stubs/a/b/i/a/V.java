// Stand-in for the support library's NotificationCompat RemoteInput (obfuscated a.b.i.a.V).
package a.b.i.a;

public class V {
}
