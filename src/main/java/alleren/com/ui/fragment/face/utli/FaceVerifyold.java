/*
 * Takes the frame currently shown in a camera preview and sends it to a remote face service,
 * either to compare it with a reference image given by URL or to detect a face with its quality
 * data. Construction sets up the camera and starts an asynchronous client-credentials token
 * request, and the token is written into shared state when the response arrives. Both face calls
 * stop the preview, check that token, then post a JSON body and hand the reply to the caller's
 * callback. Frames are sent as JPEG at quality 100, Base64-encoded. Callers start the preview with
 * startPreview and free the camera with release.
 */
package alleren.com.ui.fragment.face.utli;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.util.Base64;
import android.view.TextureView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import alleren.com.ui.fragment.coursevideo.VideoFragment;
import alleren.com.ui.fragment.face.camera2.CameraUtil;

public class FaceVerifyold {

    String  ak  = "YOUR_API_KEY";
    String  sk  = "YOUR_SECRET_KEY";
    /**
     * An empty token is the only readiness signal that facecontrast and isFace check.
     */
    private  String access_token = "";
    String authHost = "https://aip.baidubce.com/oauth/2.0/token?";

    private  String faceverify = "https://aip.baidubce.com/rest/2.0/face/v3/match?access_token=";
    /**
     * Field initializers run in textual order, so ak, sk and authHost are already set here; the
     * URL is fixed once per instance.
     */
    String getAccessTokenUrl = authHost
            + "grant_type=client_credentials"
            + "&client_id=" + ak
            + "&client_secret=" + sk;
    private  String check = "https://aip.baidubce.com/rest/2.0/face/v3/detect?access_token=";
    String base = null;

    private TextureView textureView;
    private CameraUtil cameraUtil;


    public FaceVerifyold(Context context, TextureView textureView) {
        this.textureView = textureView;
        cameraUtil = new CameraUtil(context, this.textureView, null);
        cameraUtil.setDefaultCamera(false);
        cameraUtil.setPreviewImageFormat(ImageFormat.YUV_420_888);

        // The token arrives asynchronously; until onResponse stores it, access_token keeps its
        // initial value and face requests are reported as failed instead of being sent.
        requestAccessToken();
    }

    private void requestAccessToken() {
        OkHttpUtils.get()
                .url(getAccessTokenUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }

                    @Override
                    public void onResponse(String result, int i) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // getString throws when the reply has no token field, so the token
                            // stays empty and the next face call asks for it again.
                            access_token = jsonObject.getString("access_token");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    public void release() {
        cameraUtil.stopPreview();
        cameraUtil.release();
    }


    public void startPreview(Activity activity) {
        cameraUtil.startPreview(activity);
    }

    /**
     * 当前画面与指定图片的人脸比对
     */
    public void facecontrast(StringCallback callback) {
        // The preview stays stopped on every path, including the early error return, so the caller
        // must call startPreview again before the next capture.
        cameraUtil.stopPreview();
        if (access_token.isEmpty()) {
            requestAccessToken();
            // This error is delivered synchronously on the caller's thread, with a null call and
            // id 0.
            callback.onError(null, new IllegalStateException("access token unavailable"), 0);
            return;
        }
        // The body is a JSON array of two image objects: first the reference image from
        // VideoFragment.BASE64IMAGEURL sent as a URL, then the live frame sent as Base64.
        Map<String, Object> options1 = new HashMap<>();
        options1.put("image_type", "URL");
        options1.put("image", VideoFragment.BASE64IMAGEURL);
        Map<String, Object> options2 = new HashMap<>();
        options2.put("image_type", "BASE64");
        // getBitmap returns null while the TextureView has no surface, and requireNonNull then
        // throws NullPointerException.
        options2.put("image", bitmaptoString(Objects.requireNonNull(textureView.getBitmap())));
        List<Object> list = new ArrayList<>();
        list.add(options1);
        list.add(options2);
        String content = GsonUtils.toJson(list);
        OkHttpUtils.postString()
                .url(faceverify + access_token)
                .content(content)
                .build()
                .execute(callback);
    }

    /**
     * 照片人脸检测
     */
    public void isFace(StringCallback callback) {
        cameraUtil.stopPreview();
        if (access_token.isEmpty()) {
            requestAccessToken();
            callback.onError(null, new IllegalStateException("access token unavailable"), 0);
            return;
        }
        Map<String, String> options2 = new HashMap<>();
        options2.put("image_type", "BASE64");
        // Unlike the comparison request, this body is a single object, and it also asks for
        // quality fields in the detection result.
        options2.put("face_field", "quality");
        options2.put("image", bitmaptoString(Objects.requireNonNull(textureView.getBitmap())));
        String content = GsonUtils.toJson(options2);
        OkHttpUtils.postString()
                .url(check + access_token)
                .content(content)
                .build()
                .execute(callback);
    }

    /**
     * 将字符串转换成Bitmap类型
     */
    public Bitmap stringtoBitmap(String string) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            // Malformed Base64 throws and is caught, and bytes that are not an image make
            // decodeByteArray return null, so the caller may receive null.
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap =
                    BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * 将Bitmap转换成字符串
     */
    public static String bitmaptoString(Bitmap bitmap) {

        String string = null;
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        // DEFAULT encoding wraps the output with line breaks, and a null bitmap throws here.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bStream);
        byte[] bytes = bStream.toByteArray();
        string = Base64.encodeToString(bytes, Base64.DEFAULT);
        return string;
    }


}
