/*
 * Adapts the image picker's ImageLoader to Glide, with the default drawable shown while loading
 * and on error, and source images cached on disk. The overload with a mime type passes the path
 * string to Glide as is; the other wraps it in a File. Neither uses the width, height or mime
 * type.
 */
package com.calvetor.lingpao.view;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calvetor.lingpao.R;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * 自定义Glide加载器
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height, String mimeType) {
        Glide.with(activity)//配置上下文
                .load(path)
                .placeholder(R.drawable.default_image)//设置占位图片
                .error(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)//配置上下文
                .load(new File(path))
                .placeholder(R.drawable.default_image)//设置占位图片
                .error(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    /**
     * Empty, so a cache-clear request from the picker has no effect here.
     */
    @Override
    public void clearMemoryCache() {
    }
}
