/*
 * Two-way outcome of a permission request, invoked by the Boolean result consumers.
 */
package app.image;

public interface PermissionCallback {

    void onGranted();

    void onDenied();
}
