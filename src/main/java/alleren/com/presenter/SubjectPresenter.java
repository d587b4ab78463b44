/*
 * Loads the exam subject list and downloads the question library for a subject, sending every
 * result to an ISubjectView. initSubjectView reads the subject list from an encrypted preference
 * cache, or fetches it through SubjectModel when the cache is empty. downLibrary first asks
 * SubjectModel.checkLibraryDown for a download URL and a server time, then saves the file into the
 * app's databases folder while a progress dialog shows how far it has got. After a download it
 * updates question rows, stores the time and starts DownDoLibraryService. Retry dialogs call
 * downLibrary again, and confirm dialogs go through updateHomePage, which may finish the activity.
 */
package alleren.com.presenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.text.TextUtils;

import com.belrovio.interfaces.CommonBack;
import com.belrovio.interfaces.OnClickBack;
import com.belrovio.logger.Logger;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.ListUtils;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.ResUtil;
import com.belrovio.util.SafeUtil;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

import alleren.com.bean.ExamSubjectBean;
import alleren.com.bean.TestQuestionBean;
import alleren.com.callback.ListCallBack;
import alleren.com.presenter.model.SubjectModel;
import alleren.com.presenter.view.ISubjectView;
import alleren.com.service.DownDoLibraryService;
import alleren.modelquestion.R;

public class SubjectPresenter {
    /**
     * Every result is routed through this view; it is set once in the constructor and never
     * replaced.
     */
    private ISubjectView subjectView;

    public SubjectPresenter(ISubjectView subjectView) {
        this.subjectView = subjectView;
    }

    /**
     * 加载科目数据
     */
    public void initSubjectView() {
        // The subject list is cached under this key as encrypted JSON; an empty value means
        // nothing is cached yet, so the list is fetched from the server instead.
        String data = PreferenceUtil.getString("exam_subject_data");
        if (TextUtils.isEmpty(data)) {
            subjectView.showLoadingView();
            SubjectModel.getInstance().loadSubjectData(new ListCallBack<ExamSubjectBean>() {

                @Override
                public void fail(String message) {
                    subjectView.closeLoadingView();
                    // The message passed to fail is not shown; the user always sees the same fixed
                    // resource text.
                    subjectView.showDialogSure("", ResUtil.getString(R.string.text_subject_fail), "", true, null);
                }

                @Override
                public void success(List<ExamSubjectBean> examSubjectBeans) {
                    subjectView.closeLoadingView();
                    // Only a non-empty list is cached, so an empty result leaves the key empty and
                    // the next call fetches again; the view is refreshed in both cases.
                    if (!ListUtils.isEmpty(examSubjectBeans)) {
                        PreferenceUtil.putString("exam_subject_data", SafeUtil.encryptData(JsonUtil.toJson(examSubjectBeans)));
                    }
                    subjectView.refreshAdapter(examSubjectBeans);
                }
            });
        } else {
            // Cached text is decrypted before parsing, the reverse of the encryptData call used
            // when storing; the TypeToken keeps the element type so JSON becomes ExamSubjectBean
            // objects.
            List<ExamSubjectBean> examSubjectBeans = JsonUtil.fromJson(SafeUtil.decryptData(data), new TypeToken<ArrayList<ExamSubjectBean>>() {
            });
            subjectView.refreshAdapter(examSubjectBeans);
        }
    }

    public void downLibrary(final Activity activity, final int sId) {
        // This loading view covers only the server check; both callbacks of checkLibraryDown close
        // it, and the progress dialog takes over for the file transfer.
        subjectView.showLoadingView();
        SubjectModel.getInstance().checkLibraryDown(sId, new CommonBack() {
            @Override
            public void success(String... strings) {
                subjectView.closeLoadingView();
                final ProgressDialog dialog = new ProgressDialog(activity);
                dialog.setMax(100);
                dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                dialog.setTitle(ResUtil.getString(R.string.tip_library_down));
                dialog.setMessage(ResUtil.getString(R.string.tip_library_down_ing));
                // The dialog cannot be cancelled by the user, so only onError or onResponse
                // dismisses it.
                dialog.setCancelable(false);
                dialog.show();
                OkHttpUtils.post()
                        .url(strings[0])
                        .build()
                        .execute(new FileCallBack(activity.getFilesDir().getParent()+"/databases", strings[0].substring(strings[0].lastIndexOf("/"))) {
                            @Override
                            public void inProgress(float progress, long total, int id) {
                                // The fraction is scaled to match setMax(100) and truncated by the
                                // int cast, e.g. 0.375 becomes 37.
                                dialog.setProgress((int)(progress * 100));
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                dialog.dismiss();
                                subjectView.closeLoadingView();
                                subjectView.showDialogSure("", ResUtil.getString(R.string.tip_library_down_fail), ResUtil.getString(R.string.btn_exit_try), true, null);
                            }

                            @Override
                            public void onResponse(File response, int id) {
                                dialog.dismiss();
                                // A missing or zero-length file counts as a failure; its dialog
                                // offers a retry that restarts the whole server check through
                                // downLibrary.
                                if (response != null && response.length() > 0) {
                                    ContentValues values = new ContentValues();
                                    // Every question row whose testdata3 is null or empty gets
                                    // "1", so those rows match libraryType "1" in ExamModel's
                                    // testdata3 filters; the update is asynchronous and its count
                                    // is only logged.
                                    values.put("testdata3", "1");
                                    String[] params = new String[]{"testdata3 is null or testdata3=''"};
                                    DataSupport.updateAllAsync(TestQuestionBean.class, values, params)
                                            .listen(new UpdateOrDeleteCallback() {
                                                @Override
                                                public void onFinish(int rowsAffected) {
                                                    Logger.getDefaultLogger().e("理论：update count：" + rowsAffected);
                                                }
                                            });
                                    // Saves the server time under the key that
                                    // SubjectModel.checkLibraryDown sends back as num3; parseLong
                                    // throws if the message is not a plain number.
                                    PreferenceUtil.putLong(sId + "down-library-time", Long.parseLong(strings[1]));
                                    subjectView.showDialogSure("", ResUtil.getString(R.string.tip_library_down_success), ResUtil.getString(R.string.btn_know), false, new OnClickBack() {
                                        @Override
                                        public void click() {
                                            updateHomePage(activity);
                                        }
                                    });
                                } else {
                                    subjectView.showDialogSure("", ResUtil.getString(R.string.tip_library_down_fail), ResUtil.getString(R.string.btn_exit_try), false, new OnClickBack() {
                                        @Override
                                        public void click() {
                                            downLibrary(activity, sId);
                                        }
                                    });
                                }
                                // These two steps run after both outcomes of onResponse, the saved
                                // file and the empty one, but not after onError.
                                PreferenceUtil.putString(sId + "TestDoUpdateTime", "0");
                                activity.startService(new Intent(activity, DownDoLibraryService.class));
                            }
                        });
            }

            @Override
            public void fail(String message) {
                subjectView.closeLoadingView();
                // Only a message containing this fixed text gets a retry dialog; any other message
                // is shown as given, and confirming it leaves through updateHomePage.
                if (message.contains("下载失败")) {
                    subjectView.showDialogSure("", ResUtil.getString(R.string.tip_library_down_fail), ResUtil.getString(R.string.btn_exit_try), false, new OnClickBack() {
                        @Override
                        public void click() {
                            downLibrary(activity, sId);
                        }
                    });
                } else {
                    subjectView.showDialogSure("", message, ResUtil.getString(R.string.btn_know), false, new OnClickBack() {
                        @Override
                        public void click() {
                            updateHomePage(activity);
                        }
                    });
                }
            }
        });
    }

    /**
     * When the activity's class name contains "HomeActivity" it stays open; otherwise it is
     * finished with result code -2 for its caller.
     */
    private void updateHomePage(Activity activity) {
        if (activity.getClass().getName().contains("HomeActivity")) {
            return;
        }
        activity.setResult(-2, new Intent());
        activity.finish();
    }

}
