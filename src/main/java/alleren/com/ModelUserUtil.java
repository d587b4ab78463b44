package alleren.com;

import com.belrovio.interfaces.CommonBack;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import alleren.com.util.ApiKit;
import alleren.com.util.ExamUtil;

/**
 * The identity the question module shows to the shared comment service: the app (the
 * institution ExamUtil names) and the signed-in user, both RSA-encrypted.
 */
public class ModelUserUtil {

    private ModelUserUtil() {
    }

    private static class Holder {
        private static final ModelUserUtil INSTANCE = new ModelUserUtil();
    }

    public static ModelUserUtil getInstance() {
        return Holder.INSTANCE;
    }

    public String rsaAppId() {
        return SafeUtil.rsaEncrypt(ExamUtil.getInstance().getInstitutionId());
    }

    /**
     * The pref "userId", which UserTask.saveUser writes as the RSA-encrypted user id; "" when
     * nobody is signed in.
     */
    public String rsaUserId() {
        return PreferenceUtil.getString("userId");
    }

    /**
     * Registers the user with the comment service, so that comments show the nick and image.
     * back.success gets the raw reply.
     */
    public void registerUser(String type, String userId, String nick, String image, final CommonBack back) {
        OkHttpUtils.post().url(ApiKit.getInstance().getBasePath() + "/comment/registerUser")
                .addParams("appId", rsaAppId())
                .addParams("type", type)
                .addParams("userId", SafeUtil.rsaEncrypt(userId))
                .addParams("userNick", nick)
                .addParams("userImg", image)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        back.fail(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        back.success(response);
                    }
                });
    }
}
