// Stand-in for YImagePicker's OnImagePickCompleteListener2 (library not served): told the picked images, or why there are none.
package com.ypx.imagepicker.data;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;

import java.util.ArrayList;

public interface OnImagePickCompleteListener2 {
    void onImagePickComplete(ArrayList<ImageItem> items);

    void onPickFailed(PickerError error);
}
