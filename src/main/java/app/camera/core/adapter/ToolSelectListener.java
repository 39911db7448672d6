/*
 * Receives the filter tapped in FilterAdapter and its row position.
 */
package app.camera.core.adapter;

import ja.burhanrashid52.photoeditor.PhotoFilter;

public interface ToolSelectListener {
    void applyFilter(PhotoFilter filterType, int position);
}
