package app.camera.core.adapter;

import f.a.a.u;

public interface ToolSelectListener {
    void applyFilter(u filterType, int position);
}
