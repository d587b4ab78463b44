/*
 * Runs a timed liveness and face-match check before an exam and returns the uploaded photo's URL
 * to the caller. getData fetches the user's reference head image, then starts a one-second
 * runnable that prompts head-shaking and blinking and, on its sixth tick, sends the camera frame
 * and reference to FaceVerify. A match scoring at least 70 is uploaded with the course id, and the
 * server's url is returned as the "photoUrl" result. Any failure shows a red message and the retry
 * button, which restarts the same countdown.
 */
package alleren.com.ui.fragment.face;

import android.app.Activity;
import android.content.Intent;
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
import com.belrovio.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import alleren.com.R;
import alleren.com.custominterface.OnButtonClick;
import alleren.com.task.UserTask;
import alleren.com.ui.activity.BaseActivity;
import alleren.com.ui.fragment.coursevideo.FaceCallback;
import alleren.com.ui.fragment.face.bean.FaceBean;
import alleren.com.ui.fragment.face.camera2.CameraPreview;
import alleren.com.ui.fragment.face.camera2.TextureVideoViewOutlineProvider;
import alleren.com.ui.fragment.face.utli.FaceVerify;
import alleren.com.ui.popup.CommonDialog;
import alleren.com.util.ApiKit;

public class ExamFaceVerifyActivity extends BaseActivity {
    CameraPreview mCameraPreview;
    TextView tip;
    TextureView textureView;
    FaceVerify faceVerify;
    Activity mActivity;
    /**
     * Number of runnable ticks since the countdown started; the retry button resets it to 0 so the
     * prompts and the verify step replay.
     */
    int count = 0;
    Button button;
    /**
     * Reference head image from the server, passed to faceVerify on the sixth tick; it stays null
     * until getData succeeds.
     */
    private String BASE64IMAGEURL;
    /**
     * Read from the launch intent but not used anywhere in the shown code.
     */
    String type;
    String courseId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_verify;
    }

    @Override
    protected void initView() {
        mActivity = this;
        textureView = (TextureView) findViewById(R.id.movieRecordSurfaceView);

        // The camera preview is a fixed 600x600 px box, placed below the tip text, centred
        // horizontally, with a 100 px top margin.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(600, 600);
        params.addRule(RelativeLayout.BELOW, R.id.tip);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.setMargins(0, 100, 0, 0);
        mCameraPreview = new CameraPreview(this);
        mCameraPreview.setLayoutParams(params);

        // The layout's TextureView is only a placeholder: the CameraPreview takes its place in the
        // same parent, and FaceVerify is built around that preview.
        ViewGroup viewGroup = (ViewGroup) textureView.getParent();
        viewGroup.removeView(textureView);
        viewGroup.addView(mCameraPreview);
        faceVerify = new FaceVerify(mCameraPreview);
        type = getIntent().getStringExtra("type");
        courseId = getIntent().getStringExtra("courseId");
        // Falls back to an empty string so addParams on the upload always gets a non-null course
        // id.
        if (courseId == null) {
            courseId = "";
        }

        button = (Button) findViewById(R.id.but);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry path: restarts the preview, resets the prompt to white and count to 0, and
                // hides itself until the next failure shows it again.
                mCameraPreview.startPreview();
                tip.setText("请正对摄像头");
                tip.setTextColor(Color.parseColor("#FFFFFF"));
                count = 0;
                button.setVisibility(View.GONE);
                handler.postDelayed(runnable, 1000);
            }
        });
        // tip is assigned after the retry listener is built; the listener only reads it when
        // clicked, by which time it is set.
        tip = (TextView) findView(R.id.tip);
        // The outline provider plus setClipToOutline clip the preview to the provider's shape
        // instead of a plain rectangle.
        mCameraPreview.setOutlineProvider(new TextureVideoViewOutlineProvider());
        mCameraPreview.setClipToOutline(true);
        findView(R.id.exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialog.getDialog(activity, "温馨提示", "退出刷脸将结束本次考试，请确认是否退出？", "取消",
                        "退出", new OnButtonClick() {
                            @Override
                            public void button01ClickListener() {

                            }

                            @Override
                            public void button02ClickListener() {
                                finish();
                                BroadcastUtil.sendDataChangeBroadcast(activity, new Intent("finish"));
                            }
                        });
            }
        });
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void getData() {
        // Posts the user id to fetch the reference image; the first countdown starts only once it
        // has arrived.
        Map<String, String> phoneBond = new HashMap<>();
        phoneBond.put("userId", UserTask.getInstance().getUserId());
        OkHttpUtils.post().url(ApiKit.getInstance().getAuthHeadImage()).params(phoneBond).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "onError: " + e.toString());
                tip.setText("连接服务器超时，请退出重试");
                tip.setTextColor(Color.parseColor("#ff0000"));
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The countdown starts only when "isOk" is true and "headImage" is present; a
                    // JSON null there only shows a toast and leaves the countdown stopped.
                    if (jsonObject.getBoolean("isOk")) {
                        BASE64IMAGEURL = jsonObject.isNull("headImage") ? null : jsonObject.getString("headImage");
                        if (BASE64IMAGEURL == null) {
                            ToastUtil.show("正在初始化实名信息，请退出重试");
                            return;
                        }
                        handler.postDelayed(runnable, 1000);
                    } else {
                        tip.setText("获取实名信息失败，请退出重试");
                        tip.setTextColor(Color.parseColor("#ff0000"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tip.setText("获取实名信息失败，请退出重试");
                    tip.setTextColor(Color.parseColor("#ff0000"));
                }
            }
        });
    }

    Handler handler = new Handler();
    /**
     * Ticks once a second on the main thread. From the start, tick 2 asks for head-shaking, tick 4
     * for blinking, and tick 6 runs verification. Rescheduling continues while count is at most 6,
     * so one last tick at 7 runs, does nothing and stops the chain.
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
                faceVerify.faceVerify(new FaceCallback() {
                    @Override
                    public void onFaceData(String faceData, String imgText) {
                        String refTrace;
                        refTrace = faceData;
                        Log.e("TAG", "识别结果：" + refTrace);
                        FaceBean bean = FaceBean.objectFromData(refTrace);
                        // Rejects error code 17 first, then any raw result without "SUCCESS", then
                        // "not has face" (no face found) and "no_live" (liveness failed, e.g. a
                        // photo). Each shows a red message and the retry button.
                        if (bean.getError_code() == 17) {
                            tip.setText("识别失败,请重新识别");
                            tip.setTextColor(Color.parseColor("#ff0000"));
                            button.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            if (!refTrace.contains("SUCCESS")) {
                                tip.setText("识别失败,请重新识别");
                                tip.setTextColor(Color.parseColor("#ff0000"));
                                button.setVisibility(View.VISIBLE);
                                return;
                            } else {
                                if (refTrace.contains("not has face")) {
                                    tip.setText("没有识别到面部数据,请重新识别");
                                    tip.setTextColor(Color.parseColor("#ff0000"));
                                    button.setVisibility(View.VISIBLE);
                                    return;
                                }
                                if (refTrace.contains("no_live")) {
                                    tip.setText("禁止使用图片识别,请重新识别");
                                    tip.setTextColor(Color.parseColor("#ff0000"));
                                    button.setVisibility(View.VISIBLE);
                                    return;
                                }
                            }
                        }
                        // Any result reaching this point already contains "SUCCESS", so this
                        // branch is taken and only the score decides.
                        if (refTrace.contains("SUCCESS") || "SUCCESS".equals(bean.getError_msg())) {
                            // The match passes at 70 or above: 72.5 uploads, 69.9 shows the
                            // failure message.
                            if (bean.getResult().getScore() >= 70f) {
                                // Uploads the captured image text with user, course and score; the
                                // server's "url" becomes the activity result.
                                OkHttpUtils.post().url(ApiKit.getInstance().uploadExamFaceImg())
                                        .addParams("imgText", imgText)
                                        .addParams("userId", UserTask.getInstance().getUserId())
                                        .addParams("courseId", courseId)
                                        .addParams("score", String.valueOf(bean.getResult().getScore()))
                                        .build().execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        tip.setText("识别失败,请重新识别");
                                        tip.setTextColor(Color.parseColor("#ff0000"));
                                        button.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            tip.setText("识别成功");
                                            button.setVisibility(View.GONE);
                                            Intent intent = new Intent();
                                            // A response without "url" throws JSONException and
                                            // falls into the failure branch instead of finishing.
                                            intent.putExtra("photoUrl", jsonObject.getString("url"));
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            tip.setText("识别失败,请重新识别");
                                            tip.setTextColor(Color.parseColor("#ff0000"));
                                            button.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                            } else {
                                tip.setText("识别失败,请重新识别");
                                tip.setTextColor(Color.parseColor("#ff0000"));
                                button.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                    }

                    @Override
                    public void onFaceErr() {
                        tip.setText("连接服务器超时，重试");
                        tip.setTextColor(Color.parseColor("#ff0000"));
                        button.setVisibility(View.VISIBLE);
                    }
                }, BASE64IMAGEURL);

            }
        }
    };

    /**
     * Left empty, so the back key does nothing and the exit button's confirmation dialog is the
     * only way out.
     */
    @Override
    public void onBackPressed() {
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
        // Removes pending ticks so the runnable does not keep running, or call faceVerify and
        // touch views, after the activity is destroyed.
        handler.removeCallbacks(runnable);
    }
}
