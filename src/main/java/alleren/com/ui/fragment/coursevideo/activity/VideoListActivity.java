/*
 * Lists the lessons of one course in pages of ten, with pull-to-refresh and load-more. It can
 * start face verification, and it closes itself when a "finish" broadcast arrives. setData reads
 * the course name, hours, id and face flag from the launching intent, then loads page 1. data
 * keeps pageNum in step with the last requested page and stores the course id in pId. Tapping a
 * lesson chains three steps: VideoFragment.Certification, then checkcourse against the server,
 * then VideoActivity with the lesson's details in a Bundle. courseId, pageNum and pId are shared
 * between these callbacks.
 */
package alleren.com.ui.fragment.coursevideo.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.CommonRefreshLayout;
import com.common.RefreshListenerAdapter;
import com.belrovio.interfaces.OnClickBack;
import com.belrovio.util.BroadcastUtil;
import com.belrovio.util.DialogUtil;
import com.belrovio.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import alleren.com.R;
import alleren.com.bean.ExamSubjectBean;
import alleren.com.presenter.view.ISubjectView;
import alleren.com.task.UserTask;
import alleren.com.ui.activity.BaseActivity;
import alleren.com.ui.fragment.coursevideo.VideoFragment;
import alleren.com.ui.fragment.coursevideo.adapter.CouresAdapter;
import alleren.com.ui.fragment.coursevideo.bean.CouresBean;
import alleren.com.ui.fragment.face.FaceVerifyActivity;
import alleren.com.util.ApiKit;

public class VideoListActivity extends BaseActivity implements ISubjectView, View.OnClickListener , CouresAdapter.OnItemClickListener {

    ListView listView;
    TextView name, total, chours;
    String courseId;
    CouresAdapter couresAdapter;
    Activity mActivity;
    View back;
    /**
     * Holds the last requested page. It starts at 1, and data rolls it back when a load-more
     * request fails.
     */
    int pageNum = 1;
    /**
     * The course id from the latest successful page response. Lessons pass it on to VideoActivity
     * as "pId".
     */
    String pId;
    CommonRefreshLayout commonRefreshLayout;
    LinearLayout linearLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_videolist;
    }

    @Override
    protected void initView() {
        mActivity = this;
        listView = findViewById(R.id.list);
        // The list's parent is cast to LinearLayout, so the layout must place the list directly
        // inside one. The list is detached and rewrapped in the refresh layout, and -1, -1 means
        // MATCH_PARENT for both width and height.
        linearLayout =(LinearLayout) listView.getParent();
        linearLayout.removeView(listView);
        commonRefreshLayout = new CommonRefreshLayout(this);
        commonRefreshLayout.addView(listView);
        linearLayout.addView(commonRefreshLayout,-1,-1);
        commonRefreshLayout.Custom();
        commonRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter(){

            @Override
            public void onLoadMore(CommonRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // pageNum is bumped before the call, so from page 2 a load-more asks for page 3.
                // data then stores that value again.
                data(++pageNum);
            }

            @Override
            public void onRefresh(CommonRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always restarts from page 1, which replaces the adapter's rows instead
                // of appending to them.
                data(1);
            }
        });

        name = findViewById(R.id.name);
        total = findViewById(R.id.total);
        chours = findViewById(R.id.chours);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        couresAdapter = new CouresAdapter(new ArrayList<CouresBean.ListBean.ListBeans>(), mActivity);
        couresAdapter.setOnItemClickListener(this);
    }

    /**
     * Asks the server whether the user may watch the given id. When isOk is false, it first shows
     * the server's msg in a dialog. Either way, it hands the caller the isOk value as text, "true"
     * or "false". A body that is not valid JSON goes to callback.onError with a null Call.
     */
    public void checkcourse(String courseId, final StringCallback callback){
        Map<String, String> data = new HashMap<>();
        data.put("userId",UserTask.getInstance().getUserId());
        data.put("courseId",courseId);

        OkHttpUtils
                .post()
                .url("http://www.courses.example/mixAdmin/course/checkWatch")
                .params(data)//传入参数
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        callback.onError(call,e,i);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject=new JSONObject(response);

                            if(!jsonObject.getBoolean("isOk")){
                                DialogUtil.getInstance().showDialogSure(activity, "提示",jsonObject.getString("msg"), "我知道了", false, null);
                            }

                            // getString returns the boolean as text. Callers rely on
                            // Boolean.parseBoolean, which is true only for "true".
                            callback.onResponse(jsonObject.getString("isOk"),id);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onError(null, e, id);
                        }
                    }
                });
    }

    @Override
    protected void getData() {
        listView.setAdapter(couresAdapter);
    }

    @Override
    protected void setData() {

        showLoadingView();
        Intent intent = getIntent();
        DecimalFormat decimalFormat=new DecimalFormat("0.0");
        name.setText(intent.getStringExtra("name"));
        total.setText("课程总学时："+intent.getStringExtra("total")+"学时");
        // The studied hours are cut to a whole number. For example, 3.7 shows as "已完成学时：3学时", and
        // a missing extra shows 0.
        chours.setText("已完成学时："+(int)intent.getDoubleExtra("ch",0)+"学时");

        courseId = intent.getStringExtra("courseId");

        // The StopFace receiver is registered before face verification starts, so a "finish"
        // broadcast sent during verification closes this list. The first page is loaded whether or
        // not verification is needed.
        if(intent.getIntExtra("needFace",0) == 1){
            BroadcastUtil.registerDataChangeReceiver(this,StopFace,"finish");
            Intent intent1 = new Intent(this, FaceVerifyActivity.class);
            intent1.putExtra("type","人脸检测");
            intent1.putExtra("courseId",courseId);
            startActivity(intent1);
        }
        data(1);
    }
    /**
     * The page number is sent in the query string, while userId and courseId go as form
     * parameters.
     */
    public void data(final int page){
        pageNum=page;
        Map<String, String> data = new HashMap<>();
        data.put("userId",UserTask.getInstance().getUserId());
        data.put("courseId",courseId);

        Log.e("TAG", "userId: " + UserTask.getInstance().getUserId());
        Log.e("TAG", "courseId: " + courseId);
        OkHttpUtils
                .post()
                .url(ApiKit.getInstance().getAllCourse()+"?pageSize=10&pageNum="+page)
                .params(data)//传入参数
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        closeLoadingView();
                        if(page==1){
                            commonRefreshLayout.finishRefreshing();
                        }else{
                            // A failed load-more undoes the increment, so the next pull asks for
                            // the same page again. For example, a failure on page 3 leaves pageNum
                            // at 2, and the next pull requests 3.
                            pageNum--;
                            commonRefreshLayout.finishLoadmore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        closeLoadingView();
                        Log.e("TAG", "getAllCourse_onResponse: " +response);
                        final CouresBean couresBean = CouresBean.objectFromData(response);
                        // pId is overwritten on every successful page. A lesson tap therefore uses
                        // the course id from the most recent response.
                        pId = String.valueOf(couresBean.getCourse().getId());

                        if(page==1){
                            // Page 1 replaces the rows and also passes the response's date to the
                            // adapter, while later pages only append rows.
                            couresAdapter.allData(couresBean.getList().getList(), couresBean.getDate());
                            commonRefreshLayout.finishRefreshing();
                        }else{
                            couresAdapter.addData(couresBean.getList().getList());
                            commonRefreshLayout.finishLoadmore();
                        }
                    }
                });
    }
    /**
     * Closes this activity on a "finish" broadcast. setData registers it only when the intent's
     * needFace is 1.
     */
    private BroadcastReceiver StopFace = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastUtil.unregisterReceiver(this,StopFace);
    }

    @Override
    public void refreshAdapter(List<ExamSubjectBean> data) {
    }

    @Override
    public void showDialogSure(String title, String content, String sureBtnText, boolean isShowCancel, OnClickBack onClickBack) {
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
     * VideoActivity opens only if Certification reports id 1 and checkcourse then returns "true".
     * A false check has already shown the server's dialog inside checkcourse.
     */
    @Override
    public void onItemSelected(final CouresBean.ListBean.ListBeans listBeanXES, int position) {
        VideoFragment.getBASE64IMAGE();
        VideoFragment.Certification(mActivity, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("连接失败");
            }

            @Override
            public void onResponse(String response, int id) {



                if(id==1) {
                    checkcourse(String.valueOf(listBeanXES.getId()), new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.show("连接错误！！！");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            if (Boolean.parseBoolean(response)) {


                                Intent intent = new Intent(mActivity, VideoActivity.class);
                                Bundle bundle = new Bundle();
                                // The "courseId" key carries this lesson's own id. The course id
                                // travels separately as "pId".
                                bundle.putString("courseId", String.valueOf(listBeanXES.getId()));
                                bundle.putString("name",listBeanXES.getName());
                                bundle.putInt("isfree" , listBeanXES.getIsFree());
                                bundle.putString("playnum",String.valueOf(listBeanXES.getPlayNum()));
                                bundle.putInt("videotime",listBeanXES.getVideoTime());
                                bundle.putString("addtime",listBeanXES.getAddTime());
                                bundle.putInt("needFace",listBeanXES.getNeedFace());
                                bundle.putString("faceTimes",listBeanXES.getFaceTimes());
                                bundle.putInt("question",listBeanXES.getIsQuestion());
                                bundle.putInt("PopupsControl",listBeanXES.getIsPopupsControl());
                                bundle.putInt("PopupsHide",listBeanXES.getIsPopupsHide());
                                bundle.putLong("PopupsShowTime",listBeanXES.getPopupsShowTime());
                                bundle.putString("pId",pId);

                                intent.putExtras(bundle);

                                Log.e("TAG", "onResponse:0000000000000000 ");
                                startActivity(intent);

                            }
                        }
                    });
                }
            }
        });
    }
}
