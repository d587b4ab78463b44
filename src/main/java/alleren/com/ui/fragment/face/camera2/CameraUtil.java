/*
 * Drives a Camera2 preview in a fixed order. startPreview waits through the surface listener until
 * the TextureView has a surface. openCamera then checks the permission and picks a lens and size
 * with findCamera. The device callback calls createSession, which sends a repeating preview
 * request to the view's surface and, when a listener was given, to an ImageReader. stopPreview
 * closes only the session, so a later startPreview reuses the still-open device; release closes
 * the session, device, reader and surface, and runs when the view's surface is destroyed. Every
 * camera, session and reader callback is posted to one main-looper handler.
 */
package alleren.com.ui.fragment.face.camera2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a Camera2 preview in a TextureView. With an image listener, the frames also go to an
 * ImageReader in the preview image format. Without a camera or the camera permission the preview
 * is skipped and a warning logged.
 */
public class CameraUtil implements TextureView.SurfaceTextureListener {
    private static final String TAG = "CameraUtil";

    private final Context context;
    private final TextureView textureView;
    private final ImageReader.OnImageAvailableListener imageListener;
    /**
     * Main-looper handler for the camera, session and reader callbacks, so they run on the main
     * thread, the same thread as the TextureView listener callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean defaultCamera = true;
    /**
     * Read only when the ImageReader is first created, so a change takes effect only after release
     * has cleared the reader.
     */
    private int previewImageFormat = ImageFormat.YUV_420_888;
    /**
     * Set by each startPreview call; openCamera uses it for the permission check, and the
     * surface-ready callback passes it back into startPreview.
     */
    private Activity activity;
    /**
     * Chosen by findCamera and read by createSession, so a session can only be built after
     * openCamera has found a camera.
     */
    private Size size;
    /**
     * Non-null from onOpened until release, a disconnect or an error; startPreview uses it to
     * choose between opening the camera and only rebuilding the session.
     */
    private CameraDevice cameraDevice;
    /**
     * The running session; closing it ends the repeating request and leaves the last drawn frame
     * on the view.
     */
    private CameraCaptureSession session;
    /**
     * Created on the first session that has a listener, then reused by later sessions until
     * release.
     */
    private ImageReader imageReader;
    private Surface previewSurface;

    /**
     * A null imageListener means frames go only to the preview surface.
     */
    public CameraUtil(Context context, TextureView textureView, ImageReader.OnImageAvailableListener imageListener) {
        this.context = context;
        this.textureView = textureView;
        this.imageListener = imageListener;
    }

    /**
     * @param defaultCamera true for the default (back) camera, false for the front camera
     */
    public void setDefaultCamera(boolean defaultCamera) {
        this.defaultCamera = defaultCamera;
    }

    public void setPreviewImageFormat(int previewImageFormat) {
        this.previewImageFormat = previewImageFormat;
    }

    /**
     * Opens the camera, once the view's surface is ready, and starts or resumes the preview.
     */
    public void startPreview(Activity activity) {
        // Stored before the branch because onSurfaceTextureAvailable calls startPreview again with
        // this value.
        this.activity = activity;
        // With no surface yet there is nothing to draw on; the listener re-enters this method from
        // onSurfaceTextureAvailable once the surface exists.
        if (!textureView.isAvailable()) {
            textureView.setSurfaceTextureListener(this);
        } else if (cameraDevice != null) {
            createSession();
        } else {
            openCamera();
        }
    }

    /**
     * Stops the frames; the view keeps the last one.
     */
    public void stopPreview() {
        // The device stays open; the null check makes a repeated call, or a call before any
        // session, do nothing.
        if (session != null) {
            session.close();
            session = null;
        }
    }

    public void release() {
        // The session is closed before the device it runs on.
        stopPreview();
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        if (previewSurface != null) {
            previewSurface.release();
            previewSurface = null;
        }
    }

    private void openCamera() {
        // Checked on every open; without the permission nothing is opened and the view stays
        // empty.
        if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Log.w(TAG, "no camera permission, preview skipped");
            return;
        }
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            String id = findCamera(manager);
            if (id == null) {
                Log.w(TAG, "no " + (defaultCamera ? "back" : "front") + " camera, preview skipped");
                return;
            }
            // Opening is asynchronous: one of the callbacks below arrives later on the handler.
            manager.openCamera(id, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    cameraDevice = camera;
                    createSession();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    // Clearing the field makes the next startPreview go through openCamera again.
                    camera.close();
                    cameraDevice = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    Log.w(TAG, "camera error " + error);
                    camera.close();
                    cameraDevice = null;
                }
            }, handler);
        } catch (CameraAccessException | SecurityException | IllegalArgumentException e) {
            Log.w(TAG, "camera not opened", e);
        }
    }

    /**
     * The camera facing the wanted way, and its smallest preview size that covers the view.
     */
    private String findCamera(CameraManager manager) throws CameraAccessException {
        // A true defaultCamera picks the back lens, and false picks the front lens.
        int facing = defaultCamera ? CameraCharacteristics.LENS_FACING_BACK : CameraCharacteristics.LENS_FACING_FRONT;
        for (String id : manager.getCameraIdList()) {
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
            Integer lens = characteristics.get(CameraCharacteristics.LENS_FACING);
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // Cameras with no facing value or no stream map are passed over.
            if (lens == null || lens != facing || map == null) {
                continue;
            }
            Size[] sizes = map.getOutputSizes(SurfaceTexture.class);
            // This is the view's longer side, e.g. 1920 for a 1080 x 1920 view; a size qualifies
            // only if its shorter side reaches it, so 1920 x 1080 does not but 2560 x 1920 does. A
            // view that has not been laid out gives 0, and then every size qualifies.
            int want = Math.max(textureView.getWidth(), textureView.getHeight());
            // Starts from the first listed size and replaces it only with a qualifying size of
            // smaller area; the first camera that matches returns, and later ones are not checked.
            size = sizes[0];
            for (Size s : sizes) {
                if (Math.min(s.getWidth(), s.getHeight()) >= want
                        && s.getWidth() * s.getHeight() < size.getWidth() * size.getHeight()) {
                    size = s;
                }
            }
            return id;
        }
        return null;
    }

    private void createSession() {
        // Null when the view's surface is gone; then no session is built.
        SurfaceTexture texture = textureView.getSurfaceTexture();
        if (texture == null) {
            return;
        }
        // Makes the view's buffer match the chosen camera size.
        texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
        List<Surface> targets = new ArrayList<>();
        // The previous session's Surface is released before a new one wraps the same texture.
        if (previewSurface != null) {
            previewSurface.release();
        }
        previewSurface = new Surface(texture);
        targets.add(previewSurface);
        if (imageListener != null) {
            if (imageReader == null) {
                // Same size as the preview, holding at most 2 images at once until the listener
                // closes them.
                imageReader = ImageReader.newInstance(size.getWidth(), size.getHeight(), previewImageFormat, 2);
                imageReader.setOnImageAvailableListener(imageListener, handler);
            }
            targets.add(imageReader.getSurface());
        }
        try {
            // Every target is added to the same preview request, so the reader receives the same
            // frames as the view.
            final CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            for (Surface target : targets) {
                builder.addTarget(target);
            }
            cameraDevice.createCaptureSession(targets, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession captureSession) {
                    // release may have closed the device while the session was configuring; in
                    // that case the session is neither kept nor started.
                    if (cameraDevice == null) {
                        return;
                    }
                    session = captureSession;
                    try {
                        // A repeating request keeps streaming frames until the session closes; no
                        // per-capture callback is needed.
                        session.setRepeatingRequest(builder.build(), null, handler);
                    } catch (CameraAccessException | IllegalStateException e) {
                        Log.w(TAG, "preview not started", e);
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession captureSession) {
                    Log.w(TAG, "preview session not configured");
                }
            }, handler);
        } catch (CameraAccessException | IllegalStateException e) {
            Log.w(TAG, "preview not started", e);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The surface now exists, so startPreview takes the open-camera or new-session branch with
        // the activity stored earlier.
        startPreview(activity);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the view release the SurfaceTexture, so the camera must first stop
        // drawing into it.
        release();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
