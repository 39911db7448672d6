// Stand-in for the image filter library's viewport: x, y, width, height of the picture in the view.
package org.wysaid.common;

public class Viewport {
    public int x;
    public int y;
    public int width;
    public int height;
}
