/*
 * Maps each emitted Boolean to PermissionCallback, calling onGranted on true and onDenied on
 * false; a null value fails when unboxed.
 */
package app.image;

public final class BoolResultHandler implements io.reactivex.functions.Consumer<Object>{
    public final PermissionCallback callback;

    @Override
    public void accept(Object obj) {
        if ((Boolean) obj) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    public BoolResultHandler(PermissionCallback pc) {
        callback = pc;
    }
}
