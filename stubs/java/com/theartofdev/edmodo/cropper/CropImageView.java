// Stand-in for Android-Image-Cropper's CropImageView (library not served): only the option enums the app passes to CropImage.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {

    private CropImageView() {
    }

    public enum Guidelines {
        ON
    }

    public enum CropShape {
        RECTANGLE, OVAL
    }
}
