// Stand-in for the image filter library's viewport (mangled i.b.d.a_2): x, y, width, height of the picture in the view.
package i.b.d;

public class a_2 {
    public int a;
    public int b;
    public int c;
    public int d;
}
