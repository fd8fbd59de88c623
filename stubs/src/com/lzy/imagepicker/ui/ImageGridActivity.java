// Stand-in for ImagePicker's gallery / camera screen (com.lzy.imagepicker): returns the picture
// files put in front of it (putPicture) as ImageItems under "extra_result_items" with result code
// 1004; with the extra "TAKE" (camera) only the next one. With none waiting it is cancelled.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

public class ImageGridActivity extends Activity {

    private static final LinkedList<String> pictures = new LinkedList<>();

    /** Puts a picture file in front of the gallery / camera. */
    public static synchronized void putPicture(String path) {
        pictures.add(path);
    }

    private static synchronized ArrayList<ImageItem> take(boolean onlyOne) {
        ArrayList<ImageItem> items = new ArrayList<>();
        while (!pictures.isEmpty() && !(onlyOne && items.size() == 1)) {
            ImageItem item = new ImageItem();
            item.path = pictures.removeFirst();
            item.name = new File(item.path).getName();
            items.add(item);
        }
        return items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<ImageItem> items = take(getIntent().getBooleanExtra("TAKE", false));
        if (items.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
            setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        }
        finish();
    }
}
