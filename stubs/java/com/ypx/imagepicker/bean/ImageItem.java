// Stand-in for YImagePicker's ImageItem (library not served): one picked image, as a file path and a Uri.
package com.ypx.imagepicker.bean;

import android.net.Uri;

public class ImageItem {
    public String path;
    public Uri uri;
}
