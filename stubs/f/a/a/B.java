// Stand-in for the photo editor library's SaveSettings: a keeps transparency (else a white
// background), b clears the added views once saved.
package f.a.a;

public class B {
    public final boolean a;
    public final boolean b;

    public B(a_2 builder, Object unused) {
        a = builder.a;
        b = builder.b;
    }

    public static class a_2 {
        public boolean a;
        public boolean b;
    }
}
