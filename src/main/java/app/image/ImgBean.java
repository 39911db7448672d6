/*
 * Pairs an image path with a long time value. ImgBeanTimeComparator orders these by that time,
 * newest first.
 */
package app.image;

import app.util.StringUtils;

/**
 * 图片原始路径，时间
 */
public class ImgBean {

    public long time;

    public String imgUrl;

    public ImgBean(long time, String imgUrl) {
        this.time = time;
        this.imgUrl = imgUrl;
    }

    @Override
    public String toString() {
        return StringUtils.newBuilder("ImgBean{mTime=").append(time).append(", imgUrl='").append(imgUrl).append('\'').append('}').toString();
    }
}
