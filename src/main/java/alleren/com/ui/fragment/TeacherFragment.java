/*
 * Supplies BaseListFragment with the path, request parameter, response parser and row adapter for
 * a list of teachers. The response message is decrypted and then parsed into UserBeans. Each row
 * shows a one-based index, the autograph and the phone number. Tapping a row opens
 * CommonFragmentActivity with TeacherStudentsFragment for that teacher, passing the teacher's
 * phone RSA-encrypted.
 */
package alleren.com.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.belrovio.adapter.CommonAdapter;
import com.belrovio.adapter.ViewHolder;
import com.belrovio.logger.Logger;
import com.belrovio.ui.fragment.BaseListFragment;
import com.belrovio.util.ActivityManager;
import com.belrovio.util.IntentUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import alleren.com.R;
import alleren.com.bean.RetStringResult;
import alleren.com.bean.UserBean;
import alleren.com.ui.activity.CommonFragmentActivity;
import alleren.com.util.ApiKit;

/**
 * 老师列表，点击查看该老师报名的学生
 */
public class TeacherFragment extends BaseListFragment<UserBean> {
    private CommonFragmentActivity activity;

    @Override
    protected int setContentView() {
        // The cast requires the host to be a CommonFragmentActivity; the adapter is built with
        // this reference.
        activity = (CommonFragmentActivity) getActivity();
        return R.layout.common_refresh_list;
    }

    /**
     * Returns null when the response does not parse, when isOk is false, or when the message is
     * empty.
     */
    @Override
    protected List<UserBean> parseNetData(String msg) {
        RetStringResult result = JsonUtil.fromJson(msg, RetStringResult.class);
        if (result != null && result.isOk()) {
            String data = result.getMessage();
            if (!TextUtils.isEmpty(data)) {
                msg = SafeUtil.decryptData(data);
                // Logs only the length of the decrypted text, or 0 when decryption gives null.
                Logger.getDefaultLogger().e(getClass().getSimpleName() + ":" + (msg == null ? 0 : msg.length()));
                return JsonUtil.fromJson(msg, new TypeToken<ArrayList<UserBean>>() {
                });
            }
        }
        return null;
    }

    @Override
    protected String getPath() {
        return ApiKit.getInstance().teacherList();
    }

    @Override
    protected void setParams() {
        // Sends the saved userPhoneRsa value as key1.
        map.put("key1", PreferenceUtil.getString("userPhoneRsa"));
    }

    @Override
    protected CommonAdapter<UserBean> getAdapter() {
        // The click listener is attached each time the adapter is created, and positions index the
        // same list the adapter displays.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("fragmentName", "TeacherStudentsFragment");
                bundle.putString("title", list.get(position).getUser_autograph() + "报名的学生");
                // The phone is encrypted before it is put in the bundle, under the same
                // userPhoneRsa key that the list request uses.
                bundle.putString("userPhoneRsa", SafeUtil.rsaEncrypt(list.get(position).getUser_phone()));
                bundle.putInt("type", 0);
                IntentUtil.getInstance().jumpActivity(ActivityManager.getActivityManager().currentActivity(), CommonFragmentActivity.class, false, bundle);
            }
        });
        return new CommonAdapter<UserBean>(activity, list, R.layout.item_list_city) {
            @Override
            public void convert(ViewHolder holder, UserBean item, int position) {
                // Numbering is one-based, so position 0 shows as 1.
                holder.setText(R.id.tv_left, (position + 1) + "、" + item.getUser_autograph() + " " + item.getUser_phone());
            }
        };
    }

    @Override
    protected int getLoadType() {
        return 1;
    }

    @Override
    protected List<UserBean> getLocalList() {
        return null;
    }
}
