// Stand-in for YImagePicker's PickerError (library not served): why a pick gave no images.
package com.ypx.imagepicker.bean;

public enum PickerError {
    CANCEL
}
