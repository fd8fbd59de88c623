// Stand-in for ImagePicker's preview screen (com.lzy.imagepicker): shows the picture at
// "selected_image_position" of "extra_image_items" with ImagePicker's image loader.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.util.List;

/**
 * Unlike ImagePicker's preview, this shows only the selected picture in a bare ImageView, with no
 * paging and no delete button.
 */
public class ImagePreviewDelActivity extends Activity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        setContentView(imageView);
        List<ImageItem> items = (List<ImageItem>) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        int position = getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
        if (items == null || position >= items.size()) {
            return;
        }
        setTitle((position + 1) + "/" + items.size());
        ImageLoader loader = ImagePicker.getInstance().getImageLoader();
        if (loader == null) {
            Log.e("ImagePreviewDelActivity", "no image loader set: " + items.get(position).path);
            return;
        }
        loader.displayImage(this, items.get(position).path, imageView, 0, 0, null);
    }
}
