/*
 * Runs a timed face check: a round camera preview replaces a placeholder view, a one-second tick
 * shows prompts, and on the sixth tick the captured face is sent off for checking. The "type"
 * intent extra picks the branch. A collection type goes through faceVerify.isFace, checks the face
 * count and quality, and hands the bitmap to RealnameActivity. Any other type goes through
 * faceVerify.facecontrast, and a score of at least 70 uploads the image and broadcasts "StopFace".
 * The preview is built in getData or, after a permission request, in onRequestPermissionsResult;
 * only then is the tick posted, the retry button restarts it, and onDestroy cancels it.
 */
package alleren.com.ui.fragment.face;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrovio.util.BroadcastUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.ToastUtil;
import com.google.gson.Gson;
import com.wildma.idcardcamera.utils.PermissionUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import alleren.com.R;
import alleren.com.task.UserTask;
import alleren.com.ui.activity.BaseActivity;
import alleren.com.ui.fragment.coursevideo.FaceCallback;
import alleren.com.ui.fragment.coursevideo.VideoFragment;
import alleren.com.ui.fragment.coursevideo.activity.VideoActivity;
import alleren.com.ui.fragment.face.bean.FaceBean;
import alleren.com.ui.fragment.face.camera2.CameraPreview;
import alleren.com.ui.fragment.face.camera2.TextureVideoViewOutlineProvider;
import alleren.com.ui.fragment.face.utli.FaceVerify;
import alleren.com.util.ApiKit;

/**
 * desc:人脸识别
 **/

public class FaceVerifyActivity extends BaseActivity {
    /**
     * Stays null until camera and storage permissions are granted; the retry button and the tick
     * both reach it, directly or through faceVerify.
     */
    CameraPreview mCameraPreview;
    FaceVerify faceVerify;
    TextView tip;
    String type;
    /**
     * Read from the "facecount" extra (default 0) and only forwarded as the "FaceType" extra of
     * the "StopFace" broadcast.
     */
    int facecount;
    Button button;
    /**
     * Number of ticks of the runnable so far; the prompt steps test exact values, so the retry
     * button sets it back to 0 before reposting.
     */
    int count = 0;
    /**
     * Created with the activity on the main thread, so the runnable and its text updates run on
     * the UI thread.
     */
    Handler handler = new Handler();


    /**
     * Kept so the nested network callbacks can finish this activity.
     */
    Activity mActivity;
    /**
     * Layout placeholder that getData or the permission callback removes and replaces with the
     * camera preview.
     */
    TextureView textureView;
    String courseId; // 课程ID

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_verify;
    }

    /**
     * One tick per second, first posted with a 1000 ms delay. Trace: count 2 at about 2 s asks for
     * head shaking, count 4 asks for blinking, count 6 starts the check. Because the repost test
     * is count <= 6, the tick at 6 posts once more; count 7 then does nothing and is not reposted.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            count++;
            if (count == 2) {
                tip.setText("请左右摇头");
            }

            if (count == 4) {
                tip.setText("请眨眨眼");
            }

            if (count <= 6) {
                handler.postDelayed(this, 1000);
            }

            if (count == 6) {
                tip.setText("正在识别校验");
                // Uses contains here but equals further down, so a type that contains the
                // collection text without equalling it passes this test and takes the second
                // finish path below.
                if (type.contains("人脸采集")) {
                    faceVerify.isFace(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            tip.setText("连接服务器超时，重试");
                            tip.setTextColor(Color.RED);
                            button.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The no-face text is matched on the raw response; the else-if further
                            // down excludes it so this message is not overwritten.
                            if (response.contains("pic not has face")) {
                                tip.setText("未检测到人脸，请重新识别");
                                tip.setTextColor(Color.RED);
                                button.setVisibility(View.VISIBLE);
                            }
                            if (response.contains("SUCCESS")) {
                                try {
                                    org.json.JSONObject jsonObject = new JSONObject(response);
                                    org.json.JSONObject result = jsonObject.getJSONObject("result");
                                    // More than one detected face is rejected before any quality
                                    // field is read.
                                    if (result.getInt("face_num") > 1) {
                                        tip.setText("检测到多张人脸，请重新识别");
                                        tip.setTextColor(Color.RED);
                                        button.setVisibility(View.VISIBLE);
                                    } else {
                                        JSONArray face_list = result.getJSONArray("face_list");
                                        // Only the first entry of face_list is checked: blur must
                                        // be exactly 0 and completeness exactly 1, otherwise the
                                        // matching message is shown and retry is offered.
                                        double blur = face_list.getJSONObject(0).getJSONObject("quality").getDouble("blur");
                                        int completeness = face_list.getJSONObject(0).getJSONObject("quality").getInt("completeness");
                                        if (blur != 0) {
                                            tip.setText("检测图像质量较差，请重新识别");
                                            tip.setTextColor(Color.RED);
                                            button.setVisibility(View.VISIBLE);
                                        } else {
                                            if (completeness != 1) {
                                                tip.setText("检测脸部超出边界以外，请重新识别");
                                                tip.setTextColor(Color.RED);
                                                button.setVisibility(View.VISIBLE);
                                            } else {
                                                tip.setText("采集完成");
                                                // Static flag on VideoFragment marking the face step
                                                // as done.
                                                VideoFragment.isFace = 1;
                                                // The exact type value passes 1 to setBitmap; the
                                                // contains-only case passes 0 and also shows a toast
                                                // before finishing.
                                                if (type.equals("人脸采集")) {
                                                    RealnameActivity.setBitmap(faceVerify.FaceBitmap, 1);
                                                    mActivity.finish();
                                                } else {
                                                    tip.setText("采集完成");
                                                    RealnameActivity.setBitmap(faceVerify.FaceBitmap, 0);
                                                    ToastUtil.show("人脸采集完毕，可进行视频观看");
                                                    mActivity.finish();
                                                }
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    // A missing or mistyped field only prints the trace; the tip
                                    // stays at the checking text and the retry button is not
                                    // shown.
                                    e.printStackTrace();
                                }
                            } else if (!response.contains("pic not has face")) {
                                tip.setText("识别失败,请重新识别");
                                tip.setTextColor(Color.RED);
                                button.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } else {
                    // Comparison branch; onFaceErr covers a failed request, onFaceData gets the
                    // response text plus the image text that is later uploaded.
                    faceVerify.facecontrast(new FaceCallback() {
                        @Override
                        public void onFaceErr() {
                            tip.setText("连接服务器超时，重试");
                            tip.setTextColor(Color.RED);
                            button.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onFaceData(String data, String imgText) {
                            Log.e("TAG", "onFaceData: " + data);
                            if (JsonUtil.isJSONValid(data)) {
                                FaceBean bean = FaceBean.objectFromData(data);
                                // These three checks run in order and each later match overwrites
                                // the tip, so a response with "no_live" but no "SUCCESS" ends up
                                // showing the live-detection message.
                                if (!data.contains("SUCCESS")) {
                                    tip.setText("识别失败,请重新识别");
                                    tip.setTextColor(Color.RED);
                                    button.setVisibility(View.VISIBLE);
                                }
                                if (data.contains("not has face")) {
                                    tip.setText("没有识别到面部数据,请重新识别");
                                    tip.setTextColor(Color.RED);
                                    button.setVisibility(View.VISIBLE);
                                }
                                if (data.contains("no_live")) {
                                    tip.setText("禁止使用图片识别,请重新识别");
                                    tip.setTextColor(Color.RED);
                                    button.setVisibility(View.VISIBLE);
                                }
                                // Passes if the raw text contains "SUCCESS" or the parsed
                                // error_msg equals it.
                                if (data.contains("SUCCESS") || "SUCCESS".equals(bean.getError_msg())) {
                                    // Threshold of 70: a score of 69.9 shows the failure message,
                                    // a score of 70 uploads the image.
                                    if (bean.getResult().getScore()>=70) {
                                        // Sends the image text, the current user id, the course id
                                        // (empty when none was given) and the score.
                                        OkHttpUtils.post().url(ApiKit.getInstance().uploadFaceImg())
                                                .addParams("imgText", imgText)
                                                .addParams("userId", UserTask.getInstance().getUserId())
                                                .addParams("courseId", courseId)
                                                .addParams("score", String.valueOf(bean.getResult().getScore()))
                                                .build().execute(new StringCallback() {
                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                                tip.setText("识别失败,请重新识别");
                                                tip.setTextColor(Color.RED);
                                                button.setVisibility(View.VISIBLE);
                                            }

                                            @Override
                                            public void onResponse(String response, int id) {
                                                try {
                                                    JSONObject responseObject = new JSONObject(response);
                                                    // The broadcast always carries FaceType; FaceData
                                                    // (JSON of faceDate and url) is added only when isOk
                                                    // is true, yet the broadcast is sent and the
                                                    // activity finishes either way.
                                                    Intent intent = new Intent("StopFace");
                                                    intent.putExtra("FaceType", facecount);
                                                    if (responseObject.getBoolean("isOk")) {
                                                        HashMap<String, String> map = new HashMap<>();
                                                        map.put("faceDate", responseObject.getString("faceDate"));
                                                        map.put("img", responseObject.getString("url"));
                                                        intent.putExtra("FaceData", new Gson().toJson(map));
                                                    }
                                                    BroadcastUtil.sendDataChangeBroadcast(activity, intent);
                                                    tip.setText("识别成功");
                                                    button.setVisibility(View.GONE);
                                                    mActivity.finish();
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                    tip.setText("识别失败,请重新识别");
                                                    tip.setTextColor(Color.RED);
                                                    button.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        });
                                    }else{
                                        tip.setText("识别失败,请重新识别");
                                        tip.setTextColor(Color.RED);
                                        button.setVisibility(View.VISIBLE);
                                    }
                                }

                            } else {
                                // A response that is not valid JSON is shown as is in red.
                                tip.setText(data);
                                tip.setTextColor(Color.RED);
                                button.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }

            }
        }
    }

    ;

    @Override
    protected void initView() {
        // initView runs before getData, which relies on type and textureView being set here.
        mActivity = this;
        textureView = findViewById(R.id.movieRecordSurfaceView);
        Intent i = getIntent();
        type = i.getStringExtra("type");
        facecount = i.getIntExtra("facecount", 0);
        courseId = getIntent().getStringExtra("courseId");
        // The course id becomes an empty string when absent, so the upload always gets a non-null
        // value.
        if (null == courseId) {
            courseId = "";
        }
        button = (Button) findViewById(R.id.but);
        // Retry restarts the camera preview, resets the prompt and colour, hides itself and
        // restarts the tick sequence from zero.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraPreview.startPreview();
                tip.setText("请正对摄像头");
                tip.setTextColor(Color.WHITE);
                count = 0;
                button.setVisibility(View.GONE);
                button.setVisibility(View.GONE);
                handler.postDelayed(runnable, 1000);
            }
        });
        tip = (TextView) findView(R.id.tip);
        // Exit finishes this screen and broadcasts "finish"; for the comparison type it also
        // finishes the video screen through VideoActivity's static activity reference.
        findView(R.id.exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                BroadcastUtil.sendDataChangeBroadcast(activity, new Intent("finish"));
                if (type.contains("人脸对比")) {
                    VideoActivity.mActivity.finish();
                }

            }
        });

    }

    @Override
    protected void setData() {

    }

    /**
     * If the permission check returns true, the preview is built right away; otherwise the result
     * comes back through onRequestPermissionsResult with request code 19, which repeats the same
     * setup.
     */
    @Override
    protected void getData() {
        //权限判断
        if (PermissionUtils.checkPermissionFirst(activity, 19, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})) {
            //有权限
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(600, 600);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tip);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            layoutParams.setMargins(0, 100, 0, 0);
            mCameraPreview = new CameraPreview(this);
            mCameraPreview.setLayoutParams(layoutParams);
            // Swaps the layout's TextureView for the camera preview inside the same parent; the
            // preview is appended to that parent's children.
            ViewGroup parent = (ViewGroup) textureView.getParent();
            parent.removeView(textureView);
            parent.addView(mCameraPreview);
            // FaceVerify wraps the preview; the callbacks later read the captured frame from its
            // FaceBitmap field.
            faceVerify = new FaceVerify(mCameraPreview);
            // Clips the preview to the outline that TextureVideoViewOutlineProvider supplies.
            mCameraPreview.setOutlineProvider(new TextureVideoViewOutlineProvider());
            mCameraPreview.setClipToOutline(true);
            // The comparison needs VideoFragment.BASE64IMAGEURL; when it is null only a toast is
            // shown, the tick is never posted, and the exit button is the way out.
            if (!type.contains("人脸采集")) {
                if (VideoFragment.BASE64IMAGEURL == null) {
                    ToastUtil.show("正在初始化实名信息，请退出重试");
                } else {
                    handler.postDelayed(runnable, 1000);
                }
            } else {
                handler.postDelayed(runnable, 1000);
            }

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 19) {
            // Starting from length > 0 makes an empty result array, as from a cancelled request,
            // count as denied; any single denial also clears the flag.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (!granted) {
                ToastUtil.show("未获得相机或存储权限");
                return;
            }
            // Same preview setup and start rules as in getData.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(600, 600);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tip);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            layoutParams.setMargins(0, 100, 0, 0);
            mCameraPreview = new CameraPreview(this);
            mCameraPreview.setLayoutParams(layoutParams);
            ViewGroup parent = (ViewGroup) textureView.getParent();
            parent.removeView(textureView);
            parent.addView(mCameraPreview);
            faceVerify = new FaceVerify(mCameraPreview);
            mCameraPreview.setOutlineProvider(new TextureVideoViewOutlineProvider());
            mCameraPreview.setClipToOutline(true);
            if (!type.contains("人脸采集")) {
                if (VideoFragment.BASE64IMAGEURL == null) {
                    ToastUtil.show("正在初始化实名信息，请退出重试");
                } else {
                    handler.postDelayed(runnable, 1000);
                }
            } else {
                handler.postDelayed(runnable, 1000);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending tick so the runnable does not keep updating this screen after it is
        // destroyed.
        handler.removeCallbacks(runnable);
    }

    /**
     * Left empty so the back key does nothing; the exit button and the finish calls in the
     * callbacks close the screen.
     */
    @Override
    public void onBackPressed() {
        //禁掉back键
    }
}
