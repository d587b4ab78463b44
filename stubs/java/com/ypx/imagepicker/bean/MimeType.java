// Stand-in for YImagePicker's MimeType (library not served): the image types a pick may return, named as their file extensions.
package com.ypx.imagepicker.bean;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG, PNG, GIF, BMP, WEBP;

    public static Set<MimeType> ofImage() {
        return EnumSet.allOf(MimeType.class);
    }
}
