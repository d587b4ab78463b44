/*
 * Sends the camera preview's current frame to a remote face service, either to match it against a
 * reference image given by URL or to detect a face in it. The constructor starts an asynchronous
 * token request, and each check appends whatever token is held at that moment to its request URL.
 * Every check first stops the preview through capture, which keeps the frame in FaceBitmap;
 * restarting the preview is left to the caller.
 */
package alleren.com.ui.fragment.face.utli;

import android.graphics.Bitmap;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import alleren.com.ui.fragment.coursevideo.FaceCallback;
import alleren.com.ui.fragment.coursevideo.VideoFragment;
import alleren.com.ui.fragment.face.camera2.CameraPreview;

/**
 * Face detection and face match of the current preview frame (successor of FaceVerifyold, on
 * CameraPreview). Each check stops the preview and keeps the frame in FaceBitmap; the caller calls
 * startPreview again to resume the camera.
 */
public class FaceVerify {

    /**
     * ak and sk go into the token request as client_id and client_secret.
     */
    String  ak  = "YOUR_API_KEY";
    String  sk  = "YOUR_SECRET_KEY";
    /**
     * Empty until the token response is parsed; a check made before then, or after a failed
     * request, sends an empty token.
     */
    private  String access_token = "";
    String authHost = "https://aip.baidubce.com/oauth/2.0/token?";

    private  String faceverify = "https://aip.baidubce.com/rest/2.0/face/v3/match?access_token=";
    /**
     * Built during field initialization, which runs in source order, so ak, sk and authHost must
     * stay declared above it.
     */
    String getAccessTokenUrl = authHost
            + "grant_type=client_credentials"
            + "&client_id=" + ak
            + "&client_secret=" + sk;
    private  String check = "https://aip.baidubce.com/rest/2.0/face/v3/detect?access_token=";

    private CameraPreview cameraPreview;

    /**
     * The frame of the last check; null when the preview had none.
     */
    public Bitmap FaceBitmap;

    public FaceVerify(CameraPreview cameraPreview) {
        this.cameraPreview = cameraPreview;

        // The request is asynchronous: the constructor returns before access_token is set, and a
        // failure is only printed.
        OkHttpUtils.get()
                .url(getAccessTokenUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String result, int i) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // A response without access_token throws JSONException here, leaving
                            // the token unchanged.
                            access_token = jsonObject.getString("access_token");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Stops the preview and takes its frame.
     */
    private Bitmap capture() {
        cameraPreview.stopPreview();
        // Read after stopPreview so the kept frame is the one returned; TextureView.getBitmap
        // gives null when its surface is not yet available.
        FaceBitmap = cameraPreview.getBitmap();
        return FaceBitmap;
    }

    /**
     * 当前画面与实名头像的人脸比对
     */
    public void facecontrast(FaceCallback callback) {
        faceVerify(callback, VideoFragment.BASE64IMAGEURL);
    }

    /**
     * 当前画面与指定图片（URL）的人脸比对: the raw response and the frame as Base64 go to onFaceData.
     */
    public void faceVerify(final FaceCallback callback, String imageUrl) {
        Bitmap frame = capture();
        // capture has already stopped the preview, even on this early return.
        if (frame == null) {
            // No camera frame: there is nothing to compare.
            callback.onFaceErr();
            return;
        }
        // The match body is a JSON array of two image objects: the reference by URL first, then
        // the current frame as Base64.
        Map<String, Object> options1 = new HashMap<>();
        options1.put("image_type", "URL");
        options1.put("image", imageUrl);
        Map<String, Object> options2 = new HashMap<>();
        options2.put("image_type", "BASE64");
        final String image = FaceVerifyold.bitmaptoString(frame);
        options2.put("image", image);
        List<Object> list = new ArrayList<>();
        list.add(options1);
        list.add(options2);
        String content = GsonUtils.toJson(list);
        OkHttpUtils.postString()
                .url(faceverify + access_token)
                .content(content)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFaceErr();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The response goes on unparsed, together with the Base64 frame that was
                        // sent.
                        callback.onFaceData(response, image);
                    }
                });
    }

    /**
     * 照片人脸检测
     */
    public void isFace(StringCallback callback) {
        Bitmap frame = capture();
        if (frame == null) {
            // Reported synchronously through onError with no Call and id 0, before any request is
            // made.
            callback.onError(null, new IllegalStateException("no camera frame"), 0);
            return;
        }
        Map<String, String> options2 = new HashMap<>();
        options2.put("image_type", "BASE64");
        options2.put("face_field", "quality");
        options2.put("image", FaceVerifyold.bitmaptoString(frame));
        // Detection sends a single JSON object, not an array as the match does.
        String content = GsonUtils.toJson(options2);
        OkHttpUtils.postString()
                .url(check + access_token)
                .content(content)
                .build()
                .execute(callback);
    }
}
