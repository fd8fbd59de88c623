// Stand-in for ImagePicker's ImageLoader (com.lzy.imagepicker): how the picker shows a picture.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    /** path may be a url as well as a file. */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height, String mimeType);

    void clearMemoryCache();
}
