/*
 * Acts on the outcome of the album permission request. When granted, it builds an observable that
 * loads files on an IO-scheduler thread and delivers them to an observer on the Android main
 * thread. When denied, it shows the permission_tip string in a short toast.
 */
package app.ui;

import android.widget.Toast;

import com.brirato.easycamrera.R;
import com.brirato.easycamrera.activity.AlbumActivity;

import app.image.PermissionCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AlbumPermissionCallback implements PermissionCallback {
    @Override
    public void onGranted() {//申请成功
        // get file path and sort files
        AlbumLoader albumLoader = new AlbumLoader(this);
        Observable.create(albumLoader)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AlbumLoadObserver(this));
    }

    @Override
    public void onDenied() {
        Toast.makeText(activity, activity.getString(R.string.permission_tip), Toast.LENGTH_SHORT).show();
    }

    public AlbumPermissionCallback(final AlbumActivity activity) {
        this.activity = activity;
    }

    public final AlbumActivity activity;
}
