/*
 * Serves as the source of the album observable and runs on whatever scheduler it is subscribed on.
 * It scans a folder under external storage through the album activity and sorts the activity's
 * files. It then copies their absolute paths into the activity's path list and emits the file list
 * once, with no completion signal.
 */
package app.ui;

import android.os.Environment;

import com.brirato.easycamrera.R;
import com.brirato.easycamrera.activity.AlbumActivity;

import java.io.File;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class AlbumLoader implements ObservableOnSubscribe<List<File>> {
    public AlbumLoader(final AlbumPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    public final AlbumPermissionCallback permissionCallback;

    // Do in background
    @Override
    public void subscribe(ObservableEmitter<List<File>> e) {
        // get file path and sort files
        String folderDoctor = Environment.getExternalStorageDirectory().getAbsolutePath()+
                File.separator + permissionCallback.activity.getString(R.string.location);
        AlbumActivity.scanPath(permissionCallback.activity, folderDoctor);
        AlbumActivity.sortFiles(permissionCallback.activity);
        // Appends without clearing paths first, so paths follow the sorted order of files only if
        // paths starts empty.
        for (int i = 0; i < this.permissionCallback.activity.files.size(); i++) {
            this.permissionCallback.activity.paths.add(this.permissionCallback.activity.files.get(i).getAbsolutePath());
        }
        e.onNext(this.permissionCallback.activity.files);
    }
}
