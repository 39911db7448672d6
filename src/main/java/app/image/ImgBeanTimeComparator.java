/*
 * Orders ImgBean by descending time, so larger values sort first; Long.compare avoids subtraction
 * overflow.
 */
package app.image;

import java.util.Comparator;

public final class ImgBeanTimeComparator implements Comparator<ImgBean> {
    @Override
    public int compare(ImgBean first, ImgBean second) {
        return Long.compare(second.time, first.time);
    }
}
