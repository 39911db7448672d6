/*
 * ToolsAdapter pairs each constant by ordinal with a label and icon, so order matters.
 */
package app.camera.core.adapter;

/**
 * The editor's tools, one branch each in EditorPhotoActivity.onToolSelected.
 */
public enum ToolType {
    BRUSH, TEXT, ERASER, FILTER, STICKER, SHAPE
}
