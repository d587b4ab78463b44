// Stand-in for IDCardCamera's CameraActivity (library not served; no camera here): answers with a copy of the picture named by the system property stub.camera.image, or RESULT_CANCELED when it is unset or missing.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class CameraActivity extends Activity {

    /** The request code the card photo comes back with. */
    private static final int REQUEST_CODE = 17;
    static final String SETTING = "stub.camera.image";
    private static final String EXTRA_TYPE = "take_type";
    private static final String EXTRA_IMAGE_PATH = "image_path";

    /** type says which card side is wanted (1 front, 2 back, 3 head photo). */
    public static void toCameraActivity(Activity activity, int type) {
        activity.startActivityForResult(new Intent(activity, CameraActivity.class).putExtra(EXTRA_TYPE, type), REQUEST_CODE);
    }

    public static String getImagePath(Intent data) {
        return data == null ? null : data.getStringExtra(EXTRA_IMAGE_PATH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File photo = takePhoto(this, "card" + getIntent().getIntExtra(EXTRA_TYPE, 0));
        if (photo == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_IMAGE_PATH, photo.getPath()));
        }
        finish();
    }

    /** Copies the supplied picture into the app cache as a new photo; null when none is supplied. */
    public static File takePhoto(Activity activity, String name) {
        String path = System.getProperty(SETTING);
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        File photo = new File(activity.getCacheDir(), name + "_" + System.currentTimeMillis() + ".jpg");
        try {
            Files.copy(new File(path).toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            return null;
        }
        return photo;
    }
}
