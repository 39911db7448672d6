/*
 * Adapts a Boolean result to PermissionCallback, calling onGranted on true and onDenied on false;
 * a non-Boolean value fails the cast.
 */
package app.image;

public final class BoolResultConsumer implements io.reactivex.functions.Consumer<Object> {
    public final PermissionCallback callback;

    @Override
    public void accept(Object obj) {
        if ((Boolean) obj) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    public BoolResultConsumer(PermissionCallback pc) {
        callback = pc;
    }
}
