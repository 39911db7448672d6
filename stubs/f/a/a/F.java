// Stand-in for the photo editor library's ViewType enum: the kinds of views added onto the photo.
package f.a.a;

public enum F {
    BRUSH_DRAWING, TEXT, IMAGE, EMOJI
}
