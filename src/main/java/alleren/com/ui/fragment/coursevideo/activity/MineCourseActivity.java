/*
 * Shows the signed-in user's enrolled courses and opens one of them for study. setData posts the
 * current user id to the server, and its callback fills the adapter and shows the course count.
 * initView must run before getData and setData, because it creates the adapter that getData
 * attaches to the list and that the response callback fills. Tapping a course runs
 * VideoFragment.Certification, and only when that callback reports id 1 does it start
 * VideoListActivity with the course's name, hours, id and face flag.
 */
package alleren.com.ui.fragment.coursevideo.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belrovio.interfaces.OnClickBack;
import com.belrovio.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import alleren.com.R;
import alleren.com.bean.ExamSubjectBean;
import alleren.com.presenter.view.ISubjectView;
import alleren.com.task.UserTask;
import alleren.com.ui.activity.BaseActivity;
import alleren.com.ui.fragment.coursevideo.VideoFragment;
import alleren.com.ui.fragment.coursevideo.adapter.MineCouresAdapter;
import alleren.com.ui.fragment.coursevideo.bean.MineCourseBean;
import alleren.com.util.ApiKit;

public class MineCourseActivity extends BaseActivity implements ISubjectView, View.OnClickListener,
                                                                MineCouresAdapter.OnItemClickListener{

    /**
     * The list, adapter and count label are shared between initView, getData and the network
     * callback, so the callback writes into views created earlier.
     */
    ListView listView;
    MineCouresAdapter mineCouresAdapter;
    Activity mActivity;
    View back;
    TextView mineSize;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_minecourse;
    }

    @Override
    protected void initView() {
        mActivity = this;

        listView = findViewById(R.id.list);
        mineSize =findViewById(R.id.mine);

        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        // The adapter starts empty and only receives rows when the request in setData succeeds.
        mineCouresAdapter = new MineCouresAdapter(new ArrayList<MineCourseBean.ListBean>(), mActivity);
        mineCouresAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void getData() {
        listView.setAdapter(mineCouresAdapter);
    }

    @Override
    protected void setData() {

        // The loading dialog is closed in both onError and onResponse, so it never stays up after
        // the request ends.
        showLoadingView();

        Map<String, String> data = new HashMap<>();
        data.put("userId", UserTask.getInstance().getUserId());
        OkHttpUtils
                .post()
                .url(ApiKit.getInstance().getAll())
                .params(data)//传入参数
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        closeLoadingView();
                        ToastUtil.show("服务连接失败！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        closeLoadingView();
                        final MineCourseBean couresBean = MineCourseBean.objectFromData(response);
                        // When isOk is false, nothing is added and no message is shown, apart from
                        // the dialog closing.
                        if(couresBean.isIsOk()){
                            if(couresBean.getList()!=null){

                                // The count label shows only the size of this response's list. For
                                // example, three returned courses give "我的课程：3".
                                mineCouresAdapter.addData(couresBean.getList());

                                mineSize.setText("我的课程："+couresBean.getList().size());
                            }else{
                                ToastUtil.show("暂无课程，快去添加课程吧！");
                            }

                        }
                    }
                });
    }

    @Override
    public void refreshAdapter(List<ExamSubjectBean> data) {
        //这个暂时用不到
    }

    @Override
    public void showDialogSure(String title, String content, String sureBtnText, boolean isShowCancel, OnClickBack onClickBack) {
        //这个暂时用不到
    }

    @Override
    public void showLoadingView() {
        //显示加载窗
        loadDialog.show();
    }

    @Override
    public void closeLoadingView() {
        //关闭加载窗
        loadDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        mActivity.finish();
    }


    /**
     * Both branches require the certification callback's id argument to be 1. A course whose
     * needFace is non-zero goes through a second Certification call, and only its own id of 1
     * opens the list with the real needFace value.
     */
    @Override
    public void onItemSelected(final MineCourseBean.ListBean listBean, int position) {

        VideoFragment.Certification(mActivity, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("连接失败");
            }

            @Override
            public void onResponse(String response, int id) {
                if (id == 1) {
                    if (listBean.getNeedFace() == 0) {
                        Intent intent = new Intent(mActivity, VideoListActivity.class);
                        intent.putExtra("name", listBean.getName());
                        // Total hours and course id are turned into strings because
                        // VideoListActivity reads them with getStringExtra. "ch" is read there
                        // with getDoubleExtra.
                        intent.putExtra("total", String.valueOf(listBean.getTotalPeriod()));
                        intent.putExtra("ch", listBean.getStudyPeriod());
                        intent.putExtra("courseId", String.valueOf(listBean.getCourseId()));
                        intent.putExtra("needFace", 0);
                        startActivity(intent);
                    } else {
                        VideoFragment.Certification(mActivity, new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ToastUtil.show("连接失败");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                if (id == 1) {
                                    Intent intent = new Intent(mActivity, VideoListActivity.class);
                                    intent.putExtra("name", listBean.getName());
                                    intent.putExtra("total", String.valueOf(listBean.getTotalPeriod()));
                                    intent.putExtra("ch", listBean.getStudyPeriod());
                                    intent.putExtra("courseId", String.valueOf(listBean.getCourseId()));
                                    intent.putExtra("needFace", listBean.getNeedFace());
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

}
