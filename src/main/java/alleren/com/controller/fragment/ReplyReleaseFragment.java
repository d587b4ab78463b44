/*
 * Screen for replying to a comment, reusing the comment-release layout with its own hint and
 * title. The comment id and the id of the user being replied to come from the host activity's
 * "bundle" extra. Submit sends the trimmed text, with the app and user ids from ModelUserUtil,
 * through CommentUtil.releaseReply. When the reply contains "回复成功", it broadcasts
 * "update_exam_comment" and closes the activity.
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

public class ReplyReleaseFragment extends BaseFragment {
    private EditText etContent;

    @Override
    protected int setContentView() {
        return R.layout.fragment_comment_release;
    }

    @Override
    protected void lazyLoad() {
        etContent = findView(R.id.etContent);
        etContent.setHint("请编辑回复内容");
        findView (R.id. back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        TextView tv = findView(R.id.title);
        tv.setText("发布回复");
        TextView tvRight = findView(R.id.btn_right);
        tvRight.setVisibility(View.GONE);

        Bundle bundle = activity.getIntent().getBundleExtra("bundle");
        // The "bundle" extra must exist. A missing commentId falls back to -1 and is sent as the
        // string "-1".
        int commentId = bundle.getInt("commentId", -1);
        findView(R.id.btnSummit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击发布回复
                String content = etContent.getText().toString().trim();
                // Input that trims to empty is refused with a prompt before any request is made.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show("请编辑发布内容");
                } else {
                    // Read at click time, so a missing replyUserId is passed on as null.
                    String replyUserId=bundle.getString("replyUserId");//被回复用户
                    CommentUtil.getInstance().releaseReply(ModelUserUtil.getInstance().rsaAppId(),
                            ModelUserUtil.getInstance().rsaUserId(), replyUserId,content, String.valueOf(commentId), new CommonBack() {
                                @Override
                                public void success(String... objects) {
                                    // Only the first returned string is checked. Anything without
                                    // "回复成功" shows "回复失败" and leaves the screen open for another
                                    // try.
                                    String msg = objects[0];
                                    if (msg.contains("回复成功")) {
                                        Intent intent = new Intent("update_exam_comment");
                                        BroadcastUtil.sendDataChangeBroadcast(activity, intent);
                                        activity.finish();
                                    } else {
                                        ToastUtil.show("回复失败");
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
