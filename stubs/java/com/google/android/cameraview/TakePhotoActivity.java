// Stand-in for the CameraView sample's TakePhotoActivity (no camera here): answers with a copy of the picture named by the system property stub.camera.image in the "filePath" extra, or RESULT_CANCELED when it is unset or missing.
package com.google.android.cameraview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.wildma.idcardcamera.camera.CameraActivity;

import java.io.File;

public class TakePhotoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File photo = CameraActivity.takePhoto(this, "photo");
        if (photo == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("filePath", photo.getPath()));
        }
        finish();
    }
}
