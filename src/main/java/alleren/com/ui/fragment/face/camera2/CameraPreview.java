package alleren.com.ui.fragment.face.camera2;

import android.app.Activity;
import android.view.TextureView;

/**
 * Front-camera preview for the face check. It starts by itself once it is shown; after
 * stopPreview it keeps the last frame, which getBitmap() reads, until startPreview resumes it.
 * Without a camera it stays empty.
 */
public class CameraPreview extends TextureView {
    private final Activity activity;
    private final CameraUtil cameraUtil;

    public CameraPreview(Activity activity) {
        super(activity);
        this.activity = activity;
        cameraUtil = new CameraUtil(activity, this, null);
        cameraUtil.setDefaultCamera(false);
        startPreview();
    }

    public void startPreview() {
        cameraUtil.startPreview(activity);
    }

    public void stopPreview() {
        cameraUtil.stopPreview();
    }
}
