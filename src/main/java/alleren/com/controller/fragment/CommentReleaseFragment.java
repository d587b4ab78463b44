/*
 * Screen for writing and publishing a comment on the item whose productId arrives in the host
 * activity's "bundle" intent extra. lazyLoad wires the header and the submit button. Submit sends
 * the trimmed text through CommentUtil, together with the app and user ids from ModelUserUtil.
 * When the reply contains "发布成功", it broadcasts "update_exam_comment" so listeners can refresh,
 * then closes the activity.
 */
package alleren.com.controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrovio.interfaces.CommonBack;
import com.belrovio.ui.fragment.BaseFragment;
import com.belrovio.util.BroadcastUtil;
import com.belrovio.util.ToastUtil;

import alleren.com.CommentUtil;
import alleren.com.ModelUserUtil;
import alleren.modelquestion.R;

public class CommentReleaseFragment extends BaseFragment {
    private EditText etContent;
    @Override
    protected int setContentView() {
        return R.layout.fragment_comment_release;
    }

    @Override
    protected void lazyLoad() {
        etContent = findView(R.id.etContent);
        findView(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        TextView tv = findView(R.id.title);
        tv.setText("发布评论");
        TextView tvRight = findView(R.id.btn_right);
        tvRight.setVisibility(View.GONE);

        // The "bundle" extra must exist. productId is read once here and captured by the click
        // listener, so every submit from this screen targets the same item.
        Bundle bundle = activity.getIntent().getBundleExtra("bundle");
        String productId = bundle.getString("productId");
        findView(R.id.btnSummit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击发布评论
                String content=etContent.getText().toString().trim();
                // Input made only of whitespace trims to empty and is stopped here with a prompt,
                // so no request is made.
                if(TextUtils.isEmpty(content)){
                    ToastUtil.show("请编辑发布内容");
                }else {
                    CommentUtil.getInstance().releaseComment(ModelUserUtil.getInstance().rsaAppId(),
                            ModelUserUtil.getInstance().rsaUserId(),content,productId, new CommonBack() {
                                @Override
                                public void success(String... objects) {
                                    // Only the first returned string is checked. Any text without
                                    // "发布成功" counts as a failure and keeps the screen open.
                                    String msg=objects[0];
                                    if(msg.contains("发布成功")){
                                        Intent intent = new Intent("update_exam_comment");
                                        BroadcastUtil.sendDataChangeBroadcast(activity, intent);
                                        activity.finish();
                                    }else {
                                        ToastUtil.show("发布失败");
                                    }
                                }

                                @Override
                                public void fail(String msg) {
                                    ToastUtil.show(msg);
                                }
                            });
                }
            }
        });
    }
}
