// Stand-in for org.wysaid.nativePort.CGEImageHandler: holds the filter set by its address; ImageGLSurfaceView applies it.
package org.wysaid.nativePort;

public class CGEImageHandler {
    public long mNativeAddress = 1;
    public CGEDeformFilterWrapper filter;

    /**
     * Unlike the library, only deform-wrapper addresses resolve here, and any other address gives
     * null.
     */
    public void nativeSetFilterWithAddress(long handler, long filterAddress) {
        filter = CGEDeformFilterWrapper.handles.get(filterAddress);
    }

    // The filter's mesh is applied each time the view draws or hands out its picture.
    public void nativeProcessingFilters(long handler) {
    }
}
