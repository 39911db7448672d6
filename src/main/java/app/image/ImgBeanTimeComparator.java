package app.image;

import java.util.Comparator;

public final class ImgBeanTimeComparator implements Comparator {
    @Override
    public int compare(Object oldSize, Object newSize) {
        // Larger time sorts first, so the newest image comes first.
        return Long.compare(((ImgBean)newSize).time, ((ImgBean)oldSize).time);
    }
}
