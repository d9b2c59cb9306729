/*
 * One moment's photo URLs; PhotoActivity gives each moment a sublist view of its own list.
 */
package app.chat.bean;

import java.util.List;

/** 一组图片, up to nine photo URLs. */
public class MomentPhotos {

    public List<String> urlList;

    public MomentPhotos(List<String> urlList) {
        this.urlList = urlList;
    }
}
