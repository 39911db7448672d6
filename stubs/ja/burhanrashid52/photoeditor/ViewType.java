// Stand-in for the photo editor library's ViewType enum: the kinds of views added onto the photo.
package ja.burhanrashid52.photoeditor;

public enum ViewType {
    BRUSH_DRAWING, TEXT, IMAGE, EMOJI
}
