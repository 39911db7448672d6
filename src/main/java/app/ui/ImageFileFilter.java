/*
 * Serves both as a folder filter and as an image collector.
 */
package app.ui;

import com.brirato.easycamrera.activity.AlbumActivity;

import java.io.File;
import java.io.FileFilter;

/**
 * Lets folders through for AlbumActivity.scanDirectory and collects image files into its files.
 */
public class ImageFileFilter implements FileFilter {
    public ImageFileFilter(final AlbumActivity activity) {
        this.activity = activity;
    }

    public final AlbumActivity activity;

    @Override
    public boolean accept(File file) {
        // Only folders are returned, so listFiles yields the subfolders to scan, while images are
        // added to activity.files as a side effect: Photo.JPG is collected, notes.txt is neither.
        if (file.isDirectory()) {
            return true;
        }
        String name = file.getName().toLowerCase();
        if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")) {
            activity.files.add(file);
        }
        return false;
    }
}
