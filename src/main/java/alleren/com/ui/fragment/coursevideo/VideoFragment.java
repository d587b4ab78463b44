/*
 * Shows a paged list of course videos for one subject and gates each action behind login, a
 * real-name certification check and, for playback, a per-course watch check. Certification stores
 * the certification state, failure reason and course-list flag in static fields, then calls the
 * caller's callback with the state in the id slot; callers go on only when that id is 1. data
 * loads pages of ten into CouresAdapter and records the parent course id and first item id for
 * later requests. getSubject fills three cascading spinners in the subject-switch dialog, and
 * confirming the third level reloads the list. onPause saves courseId, title and the parent id to
 * preferences, and iniData reads back only the parent id.
 */
package alleren.com.ui.fragment.coursevideo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.common.CommonRefreshLayout;
import com.common.RefreshListenerAdapter;
import com.belrovio.interfaces.OnClickBack;
import com.belrovio.interfaces.OnOkCancelListener;
import com.belrovio.ui.fragment.BaseFragment;
import com.belrovio.ui.view.CustomProgress;
import com.belrovio.util.BroadcastUtil;
import com.belrovio.util.DialogUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import alleren.com.R;
import alleren.com.bean.ExamSubjectBean;
import alleren.com.presenter.view.ISubjectView;
import alleren.com.task.UserTask;
import alleren.com.ui.activity.BaseActivity;
import alleren.com.ui.fragment.coursevideo.activity.MineCourseActivity;
import alleren.com.ui.fragment.coursevideo.activity.VideoActivity;
import alleren.com.ui.fragment.coursevideo.activity.WebActivity;
import alleren.com.ui.fragment.coursevideo.adapter.CouresAdapter;
import alleren.com.ui.fragment.coursevideo.bean.AllSubject;
import alleren.com.ui.fragment.coursevideo.bean.CouresBean;
import alleren.com.ui.fragment.coursevideo.bean.MineCourseBean;
import alleren.com.ui.fragment.face.RealnameActivity;
import alleren.com.util.ApiKit;

public class VideoFragment extends BaseFragment  implements ISubjectView, View.OnClickListener, AdapterView.OnItemSelectedListener {
    /**
     * Id of the first item on the most recent non-empty page from data; the mine button passes it
     * to checkcourse. It stays null until a page with items arrives.
     */
    String cid;
    /**
     * Copied from the course object on each non-empty page and passed to WebActivity by Mock.
     */
    private int isExamCatch;
    /**
     * Indices last picked in the second and third spinners; they are reapplied when the dialog
     * reopens, and positions3 picks the sub3 entry on confirm.
     */
    int positions2, positions3;
    /**
     * Spinner labels built by getSubItme from sub1..sub3 in the same order, so a spinner position
     * is also an index into the matching list. A null subitme1 means the top level never loaded,
     * and the switch button refuses to open the dialog.
     */
    private String[] subitme1, subitme2, subitme3;
    TextView tvConfirm;
    ListView listView;
    CouresAdapter couresAdapter;
    /**
     * Subject sent to the course-list, add-course and mock-test requests; replaced by the courseId
     * argument in iniData and by the third-level pick on confirm.
     */
    String courseId = "310";
    String title = "没有选择科目";
    /**
     * Parent course id: read from the coursepId preference, overwritten from each data response,
     * sent to VideoActivity as pId and saved in onPause.
     */
    String id = "50000";
    View ll_tip;
    TextView tv_tip;
    CommonRefreshLayout refreshLayout;
    private Spinner spinner1, spinner2, spinner3;
    /**
     * Set to true by Certification whenever its response has a non-null list; the mine button
     * opens MineCourseActivity only while it is true.
     */
    static boolean isMineLIst;
    /**
     * Subject lists for the three dialog levels, each replaced whole when getSubject gets a
     * response for its level.
     */
    private List<AllSubject> sub1, sub2, sub3;
    AlertDialog.Builder builder;
    private Dialog SubjectDiglog;
    CustomProgress loadDialog;
    /**
     * Set with BASE64IMAGEURL from the head-image response's isFace and headImage fields, and only
     * when that response has isOk true.
     */
    public static int isFace;
    public static String BASE64IMAGEURL;
    /**
     * Certification handles 1 as passed, 2 and -2 as not yet certified, -1 as rejected and 0 as
     * under review.
     */
    public static int state;//判断是否认证
    View mine;

    /**
     * Returns the last state stored by a successful Certification response; before one arrives it
     * holds the int default 0, which the switch in Certification also uses for under review.
     */
    public static int getState() {
        return state;
    }

    /**
     * Taken from failCause; Certification also hands it to callbacks as the response string, so
     * callbacks there get this text rather than the raw body.
     */
    public static String msg;//认证失败原因
    /**
     * Static, so the static Certification flow and its dialogs can reach the last activity this
     * fragment was attached to. onDestroy clears it.
     */
    private static Activity mActivity;
    TextView titleview;


    @Override
    protected void lazyLoad() {
        mActivity = getActivity();
        loadDialog = ((BaseActivity) mActivity).loadDialog;
        listView = findView(R.id.course);
        ll_tip = findView(R.id.ll_tip);
        tv_tip = (TextView) findView(R.id.tv_tip);
        mine = findView(R.id.mine);
        titleview = findView(R.id.name);
        mine.setOnClickListener(this);
        ll_tip.setOnClickListener(this);
        // The tip stays visible until data gets a non-empty response and swaps it for the list.
        ll_tip.setVisibility(View.VISIBLE);
        findView(R.id.add).setOnClickListener(this);
        findView(R.id.switch1).setOnClickListener(this);
        getBASE64IMAGE();
        // With a null callback only the static state, msg and isMineLIst are refreshed; every
        // dialog branch sits inside the callback null check, so none appears here.
        Certification(mActivity, null);
        couresAdapter = new CouresAdapter(new ArrayList<>(), mActivity);
        listView.setAdapter(couresAdapter);
        couresAdapter.setOnItemClickListener(new CouresAdapter.OnItemClickListener() {
            @Override
            public void onItemSelected(CouresBean.ListBean.ListBeans listBeanXES, int position) {
                if (!UserTask.getInstance().isLogin()) {
                    UserTask.getInstance().jumpLoginActivity(mActivity);
                    return;
                }
                // The head-image request runs alongside Certification, and their responses can
                // arrive in either order.
                getBASE64IMAGE();
                Certification(mActivity, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.show("连接失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // id here is the certification state that Certification passes, not a
                        // request id; only 1 lets playback go on.
                        if (id == 1) {
                            checkcourse(String.valueOf(listBeanXES.getId()), new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    ToastUtil.show("连接失败");
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    // checkcourse sends isOk as the string "true" or "false", and
                                    // parseBoolean turns only "true" into true.
                                    boolean b = Boolean.parseBoolean(response);
                                    if (b) {
                                        Log.e("TAG", "onResponse: }" + VideoFragment.this.id);
                                        Intent intent = new Intent(mActivity, VideoActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("courseId", String.valueOf(listBeanXES.getId()));
                                        bundle.putString("name", listBeanXES.getName());
                                        bundle.putInt("isfree", listBeanXES.getIsFree());
                                        bundle.putString("playnum", String.valueOf(listBeanXES.getPlayNum()));
                                        bundle.putInt("videotime", listBeanXES.getVideoTime());
                                        bundle.putString("addtime", listBeanXES.getAddTime());
                                        bundle.putInt("needFace", listBeanXES.getNeedFace());
                                        bundle.putString("faceTimes", listBeanXES.getFaceTimes());
                                        bundle.putInt("question", listBeanXES.getIsQuestion());
                                        bundle.putInt("PopupsControl", listBeanXES.getIsPopupsControl());
                                        bundle.putInt("PopupsHide", listBeanXES.getIsPopupsHide());
                                        bundle.putLong("PopupsShowTime", listBeanXES.getPopupsShowTime());
                                        // pId is whatever parent id the latest data response
                                        // stored, so it follows the subject now on screen.
                                        bundle.putString("pId", VideoFragment.this.id);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });
        iniData();
        refreshLayout = findView(R.id.xRefreshView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
                                               @Override
                                               public void onLoadMore(CommonRefreshLayout refreshLayout) {
                                                   super.onLoadMore(refreshLayout);
                                                   // The pre-increment asks for the next page, e.g.
                                                   // page 2 after page 1. data then stores that value
                                                   // back into pageNum.
                                                   data(++pageNum);
                                               }

                                               @Override
                                               public void onRefresh(CommonRefreshLayout refreshLayout) {
                                                   super.onRefresh(refreshLayout);
                                                   // Pull-to-refresh rechecks certification silently
                                                   // and reloads page 1, which replaces the adapter
                                                   // contents.
                                                   Certification(mActivity, null);
                                                   data(1);
                                               }
                                           }
        );
        findView(R.id.mock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mock();
            }
        });
        // A "VideoFragmentUpdate" broadcast reruns iniData, which reloads the list and the top
        // subject level.
        BroadcastUtil.registerDataChangeReceiver(activity, updateReceiver, "VideoFragmentUpdate");
    }


    /**
     * Fetches mock-test questions for courseId with type 1. If isOk is false it shows the server
     * msg. Otherwise it opens WebActivity with the data array passed as a JSON string under
     * "list". A body that is not valid JSON is only logged.
     */
    public void Mock() {
        OkHttpUtils.post().url(ApiKit.getInstance().getTestQuestions())
                .addParams("userId", UserTask.getInstance().getUserId())
                .addParams("courseId", courseId)
                .addParams("type","1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("网络异常，请重试！");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    boolean isOk = obj.getBoolean("isOk");
                    if (!isOk) {
                        ToastUtil.show(obj.getString("msg"));
                        return;
                    }
                    Intent intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("userid", UserTask.getInstance().getUserId());
                    intent.putExtra("name", title);
                    intent.putExtra("cid", courseId);
                    intent.putExtra("isExamCatch", isExamCatch);
                    intent.putExtra("type", "1");
                    JSONArray jsonArray = obj.getJSONArray("data");
                    intent.putExtra("list", jsonArray.toString());
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reloads the fragment from its arguments whenever the update broadcast registered in lazyLoad
     * arrives; onDestroy unregisters it.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            iniData();
        }
    };

    /**
     * Fragment arguments must be set, because getArguments() is dereferenced directly. A null
     * courseId argument keeps the current courseId. The title argument is applied even when null.
     * It then requests list page 1 and the top subject level (pId 0, level 0).
     */
    public void iniData() {
        String cid = getArguments().getString("courseId");
        if (cid != null) {
            courseId = cid;
        }
        String pId = PreferenceUtil.getString("coursepId");
        if (pId != null) {
            id = pId;
        }
        String s = getArguments().getString("title");
        title = s;
        titleview.setText(title);
        data(1);
        getSubject(0, 0);
    }

    /**
     * Asks the server whether the user may watch courseId. When isOk is false a dialog shows the
     * server msg, and in both cases isOk goes on to the callback as "true" or "false". If the body
     * cannot be parsed, the callback is not called.
     */
    public void checkcourse(String courseId, final StringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", UserTask.getInstance().getUserId());
        params.put("courseId", courseId);
        OkHttpUtils.post().url("https://www.courses.example/mixAdmin/course/checkWatch").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (!obj.getBoolean("isOk")) {
                        DialogUtil.getInstance().showDialogSure(activity, "提示", obj.getString("msg"), "我知道了", false, null);
                    }
                    callback.onResponse(obj.getString("isOk"), id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The static activity is cleared only if it still points to this fragment's activity, so a
     * reference set by another instance attached to a newer activity survives.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mActivity == getActivity()) {
            mActivity = null;
        }
        if (updateReceiver != null) {
            BroadcastUtil.unregisterReceiver(activity, updateReceiver);
        }
    }

    /**
     * Saves the current selection whenever the fragment pauses; the coursepId value is what
     * iniData restores into id.
     */
    @Override
    public void onPause() {
        super.onPause();
        PreferenceUtil.putString("courseId", courseId);
        PreferenceUtil.putString("title", title);
        PreferenceUtil.putString("coursepId", id);
    }

    /**
     * Same request as getBASE64IMAGE but for a given user id. The inner id parameter is the
     * request id and hides the method's argument inside the callback.
     */
    public static void Login(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", id);
        OkHttpUtils.post().url(ApiKit.getInstance().getAuthHeadImage()).params(map).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getBoolean("isOk")) {
                        isFace = obj.getInt("isFace");
                        BASE64IMAGEURL = obj.getString("headImage");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * Refreshes isFace and BASE64IMAGEURL for the logged-in user. Failures are ignored, and the
     * old values stay.
     */
    public static void getBASE64IMAGE() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", UserTask.getInstance().getUserId());
        OkHttpUtils.post().url(ApiKit.getInstance().getAuthHeadImage()).params(map).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getBoolean("isOk")) {
                        isFace = obj.getInt("isFace");
                        BASE64IMAGEURL = obj.getString("headImage");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * Sends the user's id to the certification endpoint and records the result in static fields.
     * With a callback it also shows the dialog for the state and reports back as onResponse(msg,
     * state). If the user is not logged in it opens the login screen, and the request is still
     * sent. When isOk is false or the body cannot be parsed, the callback is never called.
     */
    public static void Certification(final Activity mActivity, final StringCallback stringCallback) {
        if (!UserTask.getInstance().isLogin()) {
            UserTask.getInstance().jumpLoginActivity(mActivity);
        }

        Map<String, String> params = new HashMap<>();
        params.put("userId", UserTask.getInstance().getUserId());
        OkHttpUtils.post().url(ApiKit.getInstance().getAll()).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (stringCallback != null) {
                    stringCallback.onError(call, e, id);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    MineCourseBean mCourseBean = MineCourseBean.objectFromData(response);
                    // Any response with a non-null list sets the flag, whether or not isOk is
                    // true.
                    if (mCourseBean.getList() != null) {
                        isMineLIst = true;
                    }
                    JSONObject obj = new JSONObject(response);
                    if (obj.getBoolean("isOk")) {
                        state = obj.getInt("state");
                        msg = obj.getString("failCause");
                        if (stringCallback != null) {
                            switch (state) {
                                // A passed user first gets a fresh head image, and the callback
                                // runs only if that second request returns isOk true. A failed or
                                // non-ok head-image request leaves the callback uncalled.
                                case 1:
                                    Map<String, String> map = new HashMap<>();
                                    map.put("userId", UserTask.getInstance().getUserId());
                                    OkHttpUtils.post().url(ApiKit.getInstance().getAuthHeadImage()).params(map).build().execute(new StringCallback() {
                                        @Override
                                        public void onResponse(String response, int id) {
                                            try {
                                                JSONObject obj = new JSONObject(response);
                                                if (obj.getBoolean("isOk")) {
                                                    isFace = obj.getInt("isFace");
                                                    BASE64IMAGEURL = obj.getString("headImage");
                                                    stringCallback.onResponse(msg, state);
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                        }
                                    });
                                    // return skips the shared callback call below, so state 1
                                    // reports back once, after the head image arrives.
                                    return;
                                case 2:
                                case -2:
                                    DialogUtil.getInstance().showDialogTwo(mActivity, "提示", "需要实名认证", "前往认证", null, new OnOkCancelListener() {
                                        @Override
                                        public void okClick() {
                                            Intent intent = new Intent(mActivity, RealnameActivity.class);
                                            mActivity.startActivity(intent);
                                        }

                                        @Override
                                        public void cancelClick() {

                                        }
                                    });
                                    break;
                                case -1:
                                    // For a rejection the server's failCause is added below the
                                    // fixed prompt, e.g. "审核不通过重新认证\n" followed by the reason, and
                                    // the button opens RealnameActivity again.
                                    DialogUtil.getInstance().showDialogTwo(mActivity, "提示", "审核不通过重新认证\n" + msg, "重新认证", null, new OnOkCancelListener() {
                                        @Override
                                        public void okClick() {
                                            Intent intent = new Intent(mActivity, RealnameActivity.class);
                                            mActivity.startActivity(intent);
                                        }

                                        @Override
                                        public void cancelClick() {

                                        }
                                    });
                                    break;

                                case 0:
                                    DialogUtil.getInstance().showDialogSure(mActivity, "提示", "审核中，三个工作日完成审核", "确定", false, new OnClickBack() {
                                        @Override
                                        public void click() {

                                        }
                                    });
                                    break;
                                default:
                                    break;
                            }
                            // States 2, -2, -1, 0 and any other value reach this call after their
                            // dialog; callers check for id 1, so for these they take no further
                            // step.
                            stringCallback.onResponse(msg, state);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Last page number passed to data; load-more increments it and refresh resets it to 1.
     */
    int pageNum = 1;
    /**
     * Stored from the list's isLastPage flag on each response.
     */
    boolean isLastPage = false;

    /**
     * Requests one page of ten courses for courseId. Page 1 replaces the adapter contents together
     * with the response date. Later pages are appended. Pages with a null or empty list leave the
     * adapter, cid and isExamCatch unchanged.
     */
    public void data(int page) {

        pageNum = page;
        Map<String, String> params = new HashMap<>();
        params.put("userId", UserTask.getInstance().getUserId());
        params.put("courseId", courseId);
        params.put("pageSize", "10");
        params.put("pageNum", String.valueOf(page));
        OkHttpUtils.post().url(ApiKit.getInstance().getAllCourse()).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                closeLoadingView();
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                ToastUtil.show("连接失败" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                closeLoadingView();
                refreshLayout.finishLoadmore();
                // The server marks a subject with no courses by that text in the body. The tip
                // then shows that message, and onClick's fallback branch ignores taps on it.
                if (response.contains("暂无课程")) {
                    ll_tip.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    tv_tip.setText("当前科目暂无课程");
                    refreshLayout.finishRefreshing();
                    return;
                } else {
                    // These visibility changes are replaced two lines below. The lasting effect is
                    // the retry text, which lets a later tap on the tip reload page 1.
                    ll_tip.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    tv_tip.setText("暂无数据,点击刷新");
                }
                ll_tip.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);

                CouresBean couresBean = CouresBean.objectFromData(response);
                isLastPage = couresBean.getList().isLastPage();
                // The parent course id is updated on every parsed page, including pages with no
                // items.
                VideoFragment.this.id = String.valueOf(couresBean.getCourse().getId());
                if (couresBean.getList().getList() != null) {
                    if (couresBean.getList().getList().size() > 0) {
                        cid = String.valueOf(couresBean.getList().getList().get(0).getId());
                        isExamCatch = couresBean.getCourse().getIsExamCatch();
                        if (page == 1) {
                            couresAdapter.allData(couresBean.getList().getList(), couresBean.getDate());
                            refreshLayout.finishRefreshing();
                        } else {
                            couresAdapter.addData(couresBean.getList().getList());
                        }
                    }
                }

            }
        });
    }

    /**
     * Adds courseId to the user's courses and shows the server's msg whatever the outcome.
     */
    public void addCourse() {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("userId", UserTask.getInstance().getUserId());
        OkHttpUtils.post().url(ApiKit.getInstance().addCourse()).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("连接失败");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    ToastUtil.show(obj.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Every button needs login first. Confirm, mine, switch and add are matched by view id, and
     * any other view (the tip) falls to the reload branch.
     */
    @Override
    public void onClick(View v) {
        if (!UserTask.getInstance().isLogin()) {
            UserTask.getInstance().jumpLoginActivity(mActivity);
            return;
        }
        if (v.getId() == R.id.tvConfirm) {
            // sub3 and positions3 must already be filled by a level-2 response and a third-spinner
            // pick.
            courseId = String.valueOf(sub3.get(positions3).getSubject_id());
            title = sub3.get(positions3).getSubject_name();
            titleview.setText(title);
            showLoadingView();
            data(1);
            SubjectDiglog.dismiss();
        } else if (v.getId() == R.id.mine) {
            Certification(mActivity, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtil.show("连接失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    if (id == 1) {
                        // isMineLIst comes from the Certification response just handled, and cid
                        // is the first course of the current list, so the watch check runs on that
                        // course.
                        if (isMineLIst) {
                            checkcourse(cid, new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    ToastUtil.show("连接失败");
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    boolean b = Boolean.parseBoolean(response);
                                    if (b) {
                                        startActivity(new Intent(mActivity, MineCourseActivity.class));
                                    }
                                }
                            });

                        } else {
                            DialogUtil.getInstance().showDialogSure(activity, "提示", "暂无我的课程，请切换科目选择学习科目后添加课程", "确定", false, null);
                        }
                    }
                }
            });
        } else if (v.getId() == R.id.switch1) {
            // subitme1 is filled only by the level-0 getSubject response; until it arrives the
            // dialog would have no first-level items.
            if (subitme1 == null) {
                ToastUtil.show("获取报考科目失败");
                return;
            }
            showSubjectDiglog();
        } else if (v.getId() == R.id.add) {
            Certification(mActivity, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtil.show("连接失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    if (id == 1) {
                        addCourse();
                    }
                }
            });
        } else {
            // A tip that says the subject has no courses does nothing; any other tip text triggers
            // a reload of page 1.
            if (tv_tip.getText().toString().contains("暂无课程")) {
                return;
            }
            showLoadingView();
            data(1);
        }

    }

    @Override
    public void showLoadingView() {
        if (loadDialog != null) {
            loadDialog.show();
        }
    }

    /**
     * Dismisses only a showing dialog. When the dialog's context wraps an activity that is
     * finishing or destroyed, dismiss is skipped. Any other base context is dismissed directly.
     */
    @Override
    public void closeLoadingView() {
        if (loadDialog != null && loadDialog.isShowing()) {
            ContextWrapper contextWrapper = (ContextWrapper) loadDialog.getContext();
            Context baseContext = contextWrapper.getBaseContext();
            if (baseContext instanceof Activity) {
                Activity activity = (Activity) baseContext;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    loadDialog.dismiss();
                }
            } else {
                loadDialog.dismiss();
            }

        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Reloads page 1 on each resume while the fragment is visible, so returning from a video or
     * the course list shows fresh data.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isVisible()) {
            showLoadingView();
            data(1);
        }

    }

    @Override
    public void refreshAdapter(List<ExamSubjectBean> subjectBeanList) {
    }

    @Override
    public void showDialogSure(String title, String content, String okText, boolean cancelVisiable, OnClickBack onClickBack) {
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_video;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * -1 means no first-level pick yet, so showSubjectDiglog leaves the first spinner's default
     * selection.
     */
    int positions1 = -1;

    /**
     * Keeps list order, so label i names sub.get(i). An empty list gives an empty array.
     */
    private String[] getSubItme(List<AllSubject> sub) {
        List<String> sub1item = new ArrayList<>();
        for (AllSubject subject : sub) {
            sub1item.add(subject.getSubject_name());
        }
        return sub1item.toArray(new String[sub1item.size()]);
    }

    /**
     * The builder is reused, but each call inflates a fresh view, rebinds the spinners and creates
     * a new dialog. Labels and saved positions from earlier picks are put back before the
     * listeners are attached. Confirm is handled in onClick.
     */
    public void showSubjectDiglog() {
        if (builder == null) {
            builder = new AlertDialog.Builder(activity);
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_apply, null);
        spinner1 = view.findViewById(R.id.tvSubject1);
        spinner2 = view.findViewById(R.id.tvSubject2);
        spinner3 = view.findViewById(R.id.tvSubject3);
        tvConfirm = view.findViewById(R.id.tvConfirm);

        tvConfirm.setOnClickListener(this);
        spinner1.setAdapter(adapter(subitme1));
        if (positions1 != -1) {
            spinner1.setSelection(positions1, true);
        }
        spinner1.setOnItemSelectedListener(this);
        if (subitme2 != null) {
            spinner2.setAdapter(adapter(subitme2));
            spinner2.setSelection(positions2, true);
        }
        spinner2.setOnItemSelectedListener(this);
        if (subitme3 != null) {
            spinner3.setAdapter(adapter(subitme3));
            spinner3.setSelection(positions3, true);
        }
        spinner3.setOnItemSelectedListener(this);
        builder.setView(view);
        builder.setTitle("报考科目");
        SubjectDiglog = builder.create();
        SubjectDiglog.show();
    }

    /**
     * l is the dialog level: 0 stores the top list only, 1 fills the second spinner, 2 fills the
     * third and closes the loading dialog. Levels 1 and 2 come from onItemSelected, so the
     * spinners exist by then. The inner id parameter is the request id and hides the pId argument.
     */
    private void getSubject(int id, int l) {
        showLoadingView();
        OkHttpUtils.post().url(ApiKit.getInstance().getAllSubject()).addParams("pId", String.valueOf(id)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                closeLoadingView();
                ToastUtil.show("获取报考科目失败");
            }

            @Override
            public void onResponse(String response, int id) {
                switch (l) {
                    case 0:
                        sub1 = AllSubject.arrayAllFromData(response);
                        subitme1 = getSubItme(sub1);
                        break;
                    case 1:
                        sub2 = AllSubject.arrayAllFromData(response);
                        subitme2 = getSubItme(sub2);
                        spinner2.setAdapter(adapter(subitme2));
                        break;
                    case 2:
                        sub3 = AllSubject.arrayAllFromData(response);
                        Log.e("TAG", "onResponse: " + response);
                        subitme3 = getSubItme(sub3);
                        spinner3.setAdapter(adapter(subitme3));
                        closeLoadingView();
                        break;
                }
            }
        });
    }

    /**
     * Builds a plain string adapter with the platform dropdown row layout for one spinner level.
     */
    private ArrayAdapter<String> adapter(String[] a) {
        @SuppressLint("ResourceType") ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, a);
        return adapter;
    }


    /**
     * Choosing a higher level loads the children of the chosen subject. For example, picking index
     * 2 in the first spinner stores positions1 = 2 and requests level 1 with sub1.get(2)'s subject
     * id, which refills the second spinner. A third-level pick only records its index for confirm.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.tvSubject1:
                positions1 = position;
                getSubject(sub1.get(position).getSubject_id(), 1);
                break;
            case R.id.tvSubject2:
                positions2 = position;
                getSubject(sub2.get(position).getSubject_id(), 2);
                break;
            case R.id.tvSubject3:
                positions3 = position;
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


}
