/*
 * Hands each loaded file list to the album activity's view setup on the main thread. Errors are
 * only logged. Subscription and completion are ignored.
 */
package app.ui;

import android.util.Log;

import com.brirato.easycamrera.activity.AlbumActivity;

import java.io.File;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AlbumLoadObserver implements Observer<List<File>> {
    public AlbumLoadObserver(final AlbumPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    public final AlbumPermissionCallback permissionCallback;

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(List<File> files) {
        // The emitted list is not passed on; setupViews only receives the activity held by the
        // permission callback.
        AlbumActivity.setupViews(this.permissionCallback.activity);

    }

    @Override
    public void onError(Throwable e) {
        Log.d("sfsafseaf", "error");
    }

    @Override
    public void onComplete() {

    }
}
