/*
 * Orders files by a key built from every match of the activity's pattern in each file name,
 * comparing o2's key to o1's so that larger keys sort first. It uses the activity's path, lastPath
 * and matcher fields as scratch storage and overwrites them on every call.
 */
package app.ui;

import com.brirato.easycamrera.activity.AlbumActivity;

import java.io.File;
import java.util.Comparator;

public class FileNameComparator implements Comparator<File> {

    public FileNameComparator(final AlbumActivity activity) {
        this.activity = activity;
    }

    public final AlbumActivity activity;

    @Override
    public int compare(File o1, File o2) {
        activity.path = "";
        activity.lastPath = "";
        String name1 = o1.getName();
        String name2 = o2.getName();
        activity.matcher = activity.pattern.matcher(name1);
        while (activity.matcher.find()) {
            activity.path += activity.matcher.group();
        }
        activity.matcher = activity.pattern.matcher(name2);
        while (activity.matcher.find()) {
            activity.lastPath += activity.matcher.group();
        }
        return activity.lastPath.compareTo(activity.path);
    }
}
