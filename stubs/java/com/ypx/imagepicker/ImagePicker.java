// Stand-in for YImagePicker (library not served; no photo library here): a multi-pick answers with the pictures named, comma-separated, by the system property stub.picker.images, or reports CANCEL when it is unset or names no usable picture.
package com.ypx.imagepicker;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

public class ImagePicker {

    static final String SETTING = "stub.picker.images";

    public static MultiPicker withMulti(IPickerPresenter presenter) {
        return new MultiPicker();
    }

    public static class MultiPicker {
        private int maxCount = 9;
        private Set<MimeType> mimeTypes = MimeType.ofImage();
        private final Set<MimeType> filtered = EnumSet.noneOf(MimeType.class);
        private ArrayList<ImageItem> lastImages = new ArrayList<>();

        public MultiPicker setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /** No types means every type. */
        public MultiPicker mimeTypes(MimeType... types) {
            return mimeTypes(types.length == 0 ? MimeType.ofImage() : EnumSet.copyOf(Arrays.asList(types)));
        }

        public MultiPicker mimeTypes(Set<MimeType> types) {
            this.mimeTypes = types;
            return this;
        }

        public MultiPicker filterMimeTypes(MimeType... types) {
            filtered.addAll(Arrays.asList(types));
            return this;
        }

        /** The stand-in has no screen, hence no camera tile. */
        public MultiPicker showCamera(boolean showCamera) {
            return this;
        }

        /** The stand-in has no screen, hence no grid. */
        public MultiPicker setColumnCount(int columnCount) {
            return this;
        }

        /** The images already chosen; they stay chosen, and the new ones are added after them. */
        public MultiPicker setLastImageList(ArrayList<ImageItem> images) {
            this.lastImages = images;
            return this;
        }

        public void pick(Activity activity, final OnImagePickCompleteListener2 listener) {
            final ArrayList<ImageItem> picked = new ArrayList<>(lastImages);
            boolean chose = false;
            for (String path : System.getProperty(SETTING, "").split(",")) {
                File file = new File(path.trim());
                MimeType type = typeOf(file.getName());
                if (!file.isFile() || type == null || !mimeTypes.contains(type) || filtered.contains(type)) {
                    continue;
                }
                chose = true;
                if (picked.size() < maxCount && !contains(picked, file.getPath())) {
                    ImageItem item = new ImageItem();
                    item.path = file.getPath();
                    item.uri = Uri.fromFile(file);
                    picked.add(item);
                }
            }
            final boolean done = chose;
            // The answer comes after pick() returns, as it would from the picker screen.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (done) {
                        listener.onImagePickComplete(picked);
                    } else {
                        listener.onPickFailed(PickerError.CANCEL);
                    }
                }
            });
        }

        /** The type named by the file's extension, or null. */
        private static MimeType typeOf(String name) {
            String extension = name.substring(name.lastIndexOf('.') + 1).toUpperCase(Locale.ROOT);
            try {
                return MimeType.valueOf(extension.equals("JPG") ? "JPEG" : extension);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }

        private static boolean contains(ArrayList<ImageItem> items, String path) {
            for (ImageItem item : items) {
                if (path.equals(item.path)) {
                    return true;
                }
            }
            return false;
        }
    }
}
