package alleren.com;

import com.belrovio.interfaces.CommonBack;
import com.belrovio.util.ResUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import alleren.com.util.ApiKit;
import alleren.modelquestion.R;

/**
 * Comments on exam questions: the list under a question, a new comment and a reply to a comment.
 * Ids travel RSA-encrypted, as ModelUserUtil gives them.
 */
public class CommentUtil {

    private CommentUtil() {
    }

    private static class Holder {
        private static final CommentUtil INSTANCE = new CommentUtil();
    }

    public static CommentUtil getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Hands the raw reply (a RetStringResult whose data is the JSON array of CommentBean) to
     * back.success.
     */
    public void commentList(String appId, String testId, CommonBack back) {
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("productId", testId);
        post(ApiKit.getInstance().commentList(), params, true, back);
    }

    /**
     * back.success gets the server's message ("发布成功" when posted).
     */
    public void releaseComment(String appId, String userId, String content, String productId, CommonBack back) {
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("userId", userId);
        params.put("content", content);
        params.put("productId", productId);
        post(ApiKit.getInstance().commentSubmit(), params, false, back);
    }

    /**
     * back.success gets the server's message ("回复成功" when posted).
     */
    public void releaseReply(String appId, String userId, String replyUserId, String content, String commentId,
                             CommonBack back) {
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("userId", userId);
        params.put("replyUserId", replyUserId);
        params.put("content", content);
        params.put("commentId", commentId);
        post(ApiKit.getInstance().commentReply(), params, false, back);
    }

    /**
     * raw hands the body on as it is; otherwise the reply's message goes to success when isOk is
     * true and to fail when it is not.
     */
    private void post(String url, Map<String, String> params, final boolean raw, final CommonBack back) {
        OkHttpUtils.post().url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                back.fail(ResUtil.getString(R.string.summit_fail));
            }

            @Override
            public void onResponse(String response, int id) {
                if (raw) {
                    back.success(response);
                    return;
                }
                try {
                    JSONObject result = new JSONObject(response);
                    String message = result.optString("message");
                    if (result.optBoolean("isOk")) {
                        back.success(message);
                    } else {
                        back.fail(message.isEmpty() ? ResUtil.getString(R.string.summit_fail) : message);
                    }
                } catch (JSONException e) {
                    back.fail(ResUtil.getString(R.string.summit_fail));
                }
            }
        });
    }
}
