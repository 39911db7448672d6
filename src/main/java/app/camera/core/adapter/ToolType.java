package app.camera.core.adapter;

/**
 * The editor's tools in the order EditorPhotoActivity.onToolSelected handles them.
 */
public enum ToolType {
    BRUSH, TEXT, ERASER, FILTER, STICKER, SHAPE
}
