// Stand-in for ImagePicker's ImageItem (com.lzy.imagepicker): one picture (path, name, and the
// app's own marker field ss).
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    public String name;
    public String path;
    public String ss;
}
