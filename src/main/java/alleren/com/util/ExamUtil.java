/*
 * Holds the intent, bundle and preference keys shared across the app, plus helpers that open the
 * fragment host, exam and record screens, read the current subject from preferences, search and
 * count locally stored questions, and build server endpoint paths. jumpDoExam assembles a
 * practical exam by chaining asynchronous LitePal queries for the current subject into one shared
 * list, and jumpDoToExam wraps that list in a bundle for jumpExamActivity. The subject id saved
 * under SUBJECT_ID sets the subject filter of both exam builders, so it must be stored before they
 * run. Callers reach the single instance through getInstance.
 */
package alleren.com.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.belrovio.CommonApplication;
import com.belrovio.util.DialogUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.ListUtils;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.RandomUtils;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.FindMultiCallback;
import org.litepal.util.cipher.CipherUtil;

import alleren.com.bean.ExamSubjectBean;
import alleren.com.bean.TestQuestionBean;
import alleren.com.callback.ListCallBack;
import alleren.com.controller.activity.CommonFragmentActivity;
import alleren.com.controller.activity.ExamActivity;
import alleren.com.controller.activity.ExamRecordListActivity;
import alleren.com.service.DownDoLibraryService;
import alleren.modelquestion.R;

/**
 * 主要用于页面跳转，数据共享
 */

public class ExamUtil {
    /**
     * Values a caller passes as fragmentName to jumpFragment, which stores them in the intent
     * under FRAGMENT_NAME.
     */
    public static final String FRAGMENT_SELECT_SUBJECT = "fragment_select_subject";
    public static final String FRAGMENT_EXAM_RESULT = "fragment_exam_result";
    public static final String FRAGMENT_EXAM_RANK = "fragment_exam_rank";
    public static final String FRAGMENT_NAME = "fragment_name";
    /**
     * Extra key under which both jumpFragment and jumpExamActivity nest the caller's bundle inside
     * the intent.
     */
    public static final String KEY_BUNDLE = "bundle";
    /**
     * Boolean read from the exam bundle by jumpExamActivity; true finishes the calling activity
     * once the exam screen has been started.
     */
    public static final String KEY_FINISH = "finish";
    /**
     * Int read from the exam bundle by jumpExamActivity; when it is absent the default of 0
     * applies and the exam screen starts without expecting a result.
     */
    private static final String KEY_REQUEST = "request_code";
    public static final String EXAM_SUBJECT_DATA = "exam_subject_data";
    /**
     * Bundle key for the exam mode; jumpCommonExam and jumpDoToExam both store EXAM_TEST under it.
     */
    public static final String EXAM_TYPE = "exam_type";
    public static final String ACTION_BUY = "action_buy";
    public static final String EXAM_ORDER = "exam_order";
    public static final String EXAM_CHECKBOX = "exam_checkbox";
    public static final String EXAM_RADIO = "exam_radio";
    public static final String EXAM_JUDGE = "exam_judge";
    public static final String EXAM_JUDGE_RIGHT = "exam_judge_right";
    public static final String EXAM_JUDGE_ERROR = "exam_judge_error";
    public static final String EXAM_TEST = "exam_test";
    public static final String EXAM_TEST_ERROR = "exam_test_error";
    public static final String EXAM_RECITE = "exam_recite";
    public static final String EXAM_ERROR = "exam_error";
    public static final String EXAM_RANDOM = "exam_random";
    public static final String EXAM_COLLECT = "exam_collect";
    public static final String EXAM_DELETE = "exam_delete";
    public static final String EXAM_UNDO = "exam_undo";
    /**
     * Values compared with the testdata3 column; the literal testdata3 =2 in jumpDoExam's queries
     * is the same as LIBRARY_OPERATION, and searchQuestions appends LIBRARY_THEORY unquoted.
     */
    public static final String LIBRARY_THEORY = "1";
    public static final String LIBRARY_OPERATION = "2";
    /**
     * Preference key read by getSubjectId; its value is the subject filter in jumpCommonExam,
     * jumpDoExam and updateDoLibrary.
     */
    public static final String SUBJECT_ID = "subjectId";

    /**
     * Preference key read by getParentSubjectId, which searchQuestions matches against testdata29.
     */
    public static final String PARENT_ID = "parentId";

    public static final String DEPARTMENT_CODE = "departmentCode";

    public static final String CUSTOM_UI = "custom_ui";
    public static final String EXAM_LIST = "exam_list";
    public static final String MAX_POSITION = "mix_position";
    public static final String EXAM_TIME = "exam_time";
    public static final String USER_PHONE = "user_phone";
    public static final String USER_ID = "user_id";
    public static final String BEAN = "bean";
    public static final String LIBRARY_TYPE = "library_type";
    public static final String LIBRARY_DOWN_TIME = "down-library-time";
    public static final String SUBJECT_NAME = "subject_name_key";
    /**
     * Preference keys that hold encrypted JSON for the department, parent and sub subject;
     * getCurrentSubject picks one of them by its type argument.
     */
    public static final String DEPARTMENT_SUBJECT = "department_subject";
    public static final String PARENT_SUBJECT = "parent_subject";
    public static final String SUB_SUBJECT = "sub_subject";
    public static final String ERROR_ID_ARRAY = "error_id_array";
    public static final String SUBMIT_RECORD = "submit_record";
    public static final String RETURN_RESULT = "return_result";

    /**
     * Returns the one shared instance; all the helpers are instance methods, so callers go through
     * here.
     */
    public static ExamUtil getInstance() {
        return ExamHolder.commonTask;
    }

    private ExamUtil() {

    }

    /**
     * Holder idiom: the JVM creates commonTask once, when this nested class is first loaded on the
     * first getInstance call, with no explicit locking.
     */
    private static class ExamHolder {
        private static final ExamUtil commonTask = new ExamUtil();
    }

    /**
     * 启动Fragment基类
     *
     * @param activity
     * @param fragmentName look intent
     * @param finish
     * @param requestCode
     * @param bundle
     * */
    public void jumpFragment(Activity activity, String fragmentName, boolean finish, int requestCode, Bundle bundle) {

        // The target fragment travels only as a name string; the host activity receives it under
        // FRAGMENT_NAME, and the optional bundle under KEY_BUNDLE.
        Intent intent = new Intent(activity, CommonFragmentActivity.class);
        intent.putExtra(FRAGMENT_NAME, fragmentName);

        if (bundle != null) {
            intent.putExtra(KEY_BUNDLE, bundle);
        }
        // Any positive requestCode starts for a result, while 0 or a negative value starts
        // plainly; jumpExamActivity uses a different threshold, treating 1 as no result.
        if (requestCode > 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
        // finish is called after the start call, so the new screen has already been launched when
        // the caller closes.
        if (finish) {
            activity.finish();
        }
    }

    /**
     * 跳转随机生成的考试
     * */
    public void jumpCommonExam(final Activity activity, String chapterName, int count, String userPhone, String userId) {
        Log.e("TAG", "jumpCommonExam: " + activity);
        // ORDER BY RANDOM() sits inside the condition string so SQLite shuffles the matching rows
        // before limit(count) keeps the first count; the rows must have testdata8 "0", be in the
        // operation library and belong to the given chapter.
        DataSupport.where("testsubjectid = ? and testdata8 = ? and testdata3 = ? and testchapters =? ORDER BY RANDOM()", String.valueOf(getSubjectId()), "0", LIBRARY_OPERATION, chapterName).limit(count).findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> t) {
                // The async result is cast straight to ArrayList because putParcelableArrayList
                // below requires an ArrayList of TestQuestionBean.
                ArrayList<TestQuestionBean> datas = (ArrayList<TestQuestionBean>) t;
                if (!ListUtils.isEmpty(datas)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(EXAM_TYPE, EXAM_TEST);
                    bundle.putString(USER_PHONE, userPhone);
                    bundle.putString(LIBRARY_TYPE, LIBRARY_OPERATION);
                    bundle.putParcelableArrayList(EXAM_LIST, datas);
                    // Both exam builders pass the same fixed EXAM_TIME of 10 together with
                    // EXAM_TEST and the operation library type.
                    bundle.putInt(EXAM_TIME, 10);
                    bundle.putString(USER_ID, userId);
                    getInstance().jumpExamActivity(activity, bundle);
                } else {
                    // An empty or null result opens no exam and only shows the no-data toast.
                    ToastUtil.show(R.string.tip_no_data);
                }
            }
        });
    }

    /**
     * Builds a practical exam for the current subject by nesting async queries, each started from
     * the previous one's callback, so the questions keep their stage order; if a stage that the
     * chain requires returns nothing, the chain stops and no exam opens.
     */
    public void jumpDoExam(Activity activity, String userId, String userPhone) {
        // A single raw list declared outside the switch; every callback in the chosen case appends
        // to it and finally hands it to jumpDoToExam.
        ArrayList tempData = new ArrayList<>();
        int subjectId = getSubjectId();
        // Only the listed subject ids have a practical exam layout; any other id reaches the
        // default branch and shows a toast.
        switch (subjectId) {
            case 11:
                ToastUtil.show("正在组题");
                String electricEquipment = "电工安全用具";
                String electricEquipmentDashboard = "电工仪器仪表";
                String electricSafetyMarkRecognition = "电工安全标识辨识";
                // First stage: up to 7 random questions pooled from three chapters joined by OR,
                // so the draw can come from any mix of them.
                DataSupport.where("testsubjectid = " + subjectId + " and testdata3 =2 and (testchapters='" + electricEquipment + "' or testchapters='" + electricSafetyMarkRecognition + "' or testchapters='" + electricEquipmentDashboard + "') ORDER BY RANDOM()").limit(7).findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
                    @Override
                    public <T> void onFinish(List<T> t) {
                        if (!ListUtils.isEmpty(t)) {
                            tempData.addAll(t);
                            // 从测量题中随机抽取一道
                            DataSupport.where("testsubjectid = " + subjectId + " and testdata3 =2 and testchapters='电工仪器仪表(测量)'").findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
                                @Override
                                public <T> void onFinish(List<T> t) {
                                    if (!ListUtils.isEmpty(t)) {
                                        // Adds exactly one measurement question, taken at the
                                        // index RandomUtils returns for the list size, rather than
                                        // using a SQL limit.
                                        tempData.add(((List<TestQuestionBean>) t).get(RandomUtils.getRandom(((List<TestQuestionBean>) t).size())));
                                        // Third stage: up to 5 random questions from a single
                                        // chapter.
                                        DataSupport.where("testsubjectid = " + subjectId + " and testdata3 =2 and testchapters='安全操作技术' ORDER BY RANDOM()").limit(5).findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
                                            @Override
                                            public <T> void onFinish(List<T> t) {
                                                if (!ListUtils.isEmpty(t)) {
                                                    tempData.addAll(t);

                                                    // The hidden-danger chapter is drawn twice, with
                                                    // testdata5=1 here and testdata5=2 in the next
                                                    // stage, up to 5 each, so both groups are
                                                    // represented.
                                                    DataSupport.where("testsubjectid = " + subjectId + " and testdata3 =2 and testchapters='安全隐患排除' and testdata5=1 ORDER BY RANDOM()").limit(5).findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
                                                        @Override
                                                        public <T> void onFinish(List<T> t) {
                                                            if (!ListUtils.isEmpty(t)) {
                                                                tempData.addAll(t);

                                                                DataSupport.where("testsubjectid = " + subjectId + " and testdata3 =2 and testchapters='安全隐患排除' and testdata5=2 ORDER BY RANDOM()").limit(5).findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
                                                                    @Override
                                                                    public <T> void onFinish(List<T> t) {
                                                                        if (!ListUtils.isEmpty(t)) {
                                                                            tempData.addAll(t);

                                                                            // At most 7 + 1 + 5 + 5 + 5 = 23 questions reach the
                                                                            // exam; fewer appear when a chapter holds less than
                                                                            // its limit.
                                                                            jumpDoToExam(activity, userId, userPhone, tempData);
                                                                        }
                                                                    }
                                                                });
                                                            }
                                                        }
                                                    });
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }
                });
                break;
            case 12: //高压电工安全作业
                ToastUtil.show("正在组题");
                // Chooses one of two chapters at random; the chosen chapter decides the counts
                // drawn in the first two stages.
                String[] tempArray = {"高压电工仪器仪表", "高压电工安全标示辨识"};

                String safety = tempArray[RandomUtils.getRandom(2)];
                int safetyNum = 5;
                // The instrument chapter takes 2 questions with testdata5=1, and the signage
                // chapter takes 5.
                if (safety.equals("高压电工仪器仪表")){
                    safetyNum = 2;
                }
                String finalSafety = safety;
                DataSupport.where("testsubjectid = " + subjectId + " and testdata3 =2 and testchapters='" + finalSafety + "' and testdata5=1 ORDER BY RANDOM()").limit(safetyNum).findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
                    @Override
                    public <T> void onFinish(List<T> t) {
                        if (!ListUtils.isEmpty(t)) {
                            tempData.addAll(t);
                            // Second draw from the same chapter with testdata5=2: 3 for
                            // instruments and 1 for signage, so with full data the instrument path
                            // gives 2 + 3 + 5 = 10 questions and the signage path gives 5 + 1 + 5
                            // = 11.
                            int num1 = 1;
                            if (finalSafety.equals("高压电工仪器仪表")){
                                num1 = 3;
                            }
                            DataSupport.where("testsubjectid = " + subjectId + " and testdata3 =2 and testchapters='" + finalSafety + "' and testdata5=2 ORDER BY RANDOM()").limit(num1).findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
                                @Override
                                public <T> void onFinish(List<T> t) {
                                    if (!ListUtils.isEmpty(t)) {
                                        tempData.addAll(t);
                                        // Last stage: up to 5 random questions from the
                                        // high-voltage hidden-danger chapter, then the exam opens.
                                        DataSupport.where("testsubjectid = " + subjectId + " and testdata3 =2 and testchapters='高压安全隐患排除' ORDER BY RANDOM()").limit(5).findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
                                            @Override
                                            public <T> void onFinish(List<T> t) {
                                                if (!ListUtils.isEmpty(t)) {
                                                    tempData.addAll(t);
                                                    jumpDoToExam(activity, userId, userPhone, tempData);
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }
                });
                break;
            case 22: // 焊接
                ToastUtil.show("正在组题");
                // Runs synchronously before the async chain, so its rows sit first in tempData;
                // the shuffled subquery is grouped by testdata5, which keeps one row for each
                // testdata5 value, ordered numerically by that value.
                selectQuestions("SELECT * FROM (SELECT * FROM `testquestionbean` WHERE testchapters='焊接劳动防护用品的选择' ORDER BY random() ASC) a GROUP BY a.testdata5 ORDER BY CAST(a.testdata5 AS SIGNED)", tempData);
                String[] tempArray2 = {"电弧焊", "二保焊", "氩弧焊", "气割"};
                // The nested ternary maps 1, 2 and 3 to the first three process names, and any
                // other value to the fourth.
                int randomCase2 = RandomUtils.getRandom(1, 5);
                // A LIKE '%name%' match with no limit, so every question whose chapter contains
                // the chosen process name is added.
                DataSupport.where("testsubjectid = " + subjectId + " and testdata3 =2 and testchapters like '%" + (randomCase2 == 1 ? tempArray2[0] : randomCase2 == 2 ? tempArray2[1] : randomCase2 == 3 ? tempArray2[2] : tempArray2[3]) + "%'").findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
                    @Override
                    public <T> void onFinish(List<T> t) {
                        if (!ListUtils.isEmpty(t)) {
                            if (!ListUtils.isEmpty(t)) {
                                tempData.addAll(t);
                            }

                            // Up to 5 random hidden-danger questions; once they are added the exam
                            // opens, even when earlier stages contributed nothing beyond the
                            // synchronous rows.
                            DataSupport.where("testsubjectid = " + subjectId + " and testdata3 =2 and testchapters='作业现场安全隐患排除' ORDER BY RANDOM()").limit(5).findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
                                @Override
                                public <T> void onFinish(List<T> t) {
                                    if (!ListUtils.isEmpty(t)) {
                                        for (int i = 0; i < t.size(); i++) {
                                            TestQuestionBean bean = (TestQuestionBean) t.get(i);
                                            String right = bean.getTestRightAnswer();
                                            // The key is the right answer minus its last two
                                            // characters, so a 6-character answer looks up its
                                            // first 4; each right answer therefore needs at least
                                            // two characters, and the value mapped to that key
                                            // fills testData22.
                                            bean.setTestData22(CommonApplication.mapAnswer.get(right.substring(0, right.length() - 2)));
                                            tempData.add(bean);
                                        }
                                        jumpDoToExam(activity, userId, userPhone, tempData);
                                    }
                                }
                            });
                        }
                    }
                });
                break;
            case 79: // 跨越架、脚手架搭设与拆除
                ToastUtil.show("正在组题");
                String elephantTrunkLane = "单排毛竹跨越架搭设与拆除";
                String doubleRowArgletter = "双排落地扣件式钢管脚手架搭设与拆除";
                String doubleSpan = "双排钢管跨越架搭设与拆除";

                // Values 1 and 2 select the first two chapters, and any other value selects the
                // third.
                int randomCase5 = RandomUtils.getRandom(1, 4);
                // Up to 2 random questions from the chosen chapter, then up to 5 hidden-danger
                // questions, so with full data the exam has 2 + 5 = 7 questions.
                DataSupport.where("testsubjectid = " + subjectId + " and testdata3 =2 and testchapters='" + (randomCase5 == 1 ? elephantTrunkLane : randomCase5 == 2 ? doubleRowArgletter : doubleSpan) + "' ORDER BY RANDOM()").limit(2).findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
                    @Override
                    public <T> void onFinish(List<T> t) {
                        if (!ListUtils.isEmpty(t)) {
                            tempData.addAll(t);

                            DataSupport.where("testsubjectid = " + subjectId + " and testdata3 =2 and testchapters='安全隐患排除' ORDER BY RANDOM()").limit(5).findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
                                @Override
                                public <T> void onFinish(List<T> t) {
                                    if (!ListUtils.isEmpty(t)) {
                                        tempData.addAll(t);

                                        jumpDoToExam(activity, userId, userPhone, tempData);
                                    }
                                }
                            });
                        }
                    }
                });
                break;
            case 84: // 空调制冷理论
                // One random suffix is shared by both part queries, so part one and part two come
                // from the same numbered set, e.g. suffix 3 selects the chapters ending in 3.
                String random = String.valueOf(RandomUtils.getRandom(1, 5));

                // Unlike the other cases, the first two stages continue even when they return
                // nothing; only the final hidden-danger stage must return rows for the exam to
                // open.
                DataSupport.where("testsubjectid = " + subjectId + " and testdata3 =2 and testchapters='空调制冷理论第一部分" + random + "' ORDER BY RANDOM()").limit(7).findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
                    @Override
                    public <T> void onFinish(List<T> t) {
                        if (!ListUtils.isEmpty(t)) {
                            tempData.addAll(t);
                        }
                        DataSupport.where("testsubjectid = " + subjectId + " and testdata3 =2 and testchapters='空调制冷理论第二部分" + random + "' ORDER BY RANDOM()").limit(6).findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
                            @Override
                            public <T> void onFinish(List<T> t) {
                                if (!ListUtils.isEmpty(t)) {
                                    tempData.addAll(t);
                                }

                                // At most 7 + 6 + 3 = 16 questions in total.
                                DataSupport.where("testsubjectid = " + subjectId + " and testdata3 =2 and testchapters='安全隐患排除' ORDER BY RANDOM()").limit(3).findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
                                    @Override
                                    public <T> void onFinish(List<T> t) {
                                        if (!ListUtils.isEmpty(t)) {
                                            tempData.addAll(t);

                                            jumpDoToExam(activity, userId, userPhone, tempData);
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            case 144:
                ToastUtil.show("正在组题");
                String platformSetup144 = "平台搭设与拆除";
                String singleHanger144 = "单人吊具";
                String basketCleaning144 = "吊篮登高清洗作业";
                // Values 1 and 2 select platform setup or the single-person hanger, and any other
                // value selects basket cleaning; the draw is then 2 + 5 questions, like the case
                // above.
                int randomCase144 = RandomUtils.getRandom(1, 4);
                DataSupport.where("testsubjectid = " + subjectId + " and testdata3 =2 and testchapters='" + (randomCase144 == 1 ? platformSetup144 : randomCase144 == 2 ? singleHanger144 : basketCleaning144) + "' ORDER BY RANDOM()").limit(2).findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
                    @Override
                    public <T> void onFinish(List<T> t) {
                        if (!ListUtils.isEmpty(t)) {
                            tempData.addAll(t);

                            DataSupport.where("testsubjectid = " + subjectId + " and testdata3 =2 and testchapters='安全隐患排除' ORDER BY RANDOM()").limit(5).findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
                                @Override
                                public <T> void onFinish(List<T> t) {
                                    if (!ListUtils.isEmpty(t)) {
                                        tempData.addAll(t);

                                        jumpDoToExam(activity, userId, userPhone, tempData);
                                    }
                                }
                            });
                        }
                    }
                });
                break;
            default:
                ToastUtil.show("此科目暂无实操题库");
                break;
        }
    }

    /**
     * Packs the assembled list with the same mode, library type and time that jumpCommonExam uses,
     * and sets no KEY_REQUEST or KEY_FINISH, so the exam starts plainly and the caller stays open.
     */
    private void jumpDoToExam(Activity activity, String userId, String userPhone, ArrayList<TestQuestionBean> datas) {
        Bundle bundle = new Bundle();
        bundle.putString(EXAM_TYPE, EXAM_TEST);
        bundle.putString(USER_PHONE, userPhone);
        bundle.putString(USER_ID, userId);
        bundle.putString(LIBRARY_TYPE, LIBRARY_OPERATION);
        bundle.putInt(EXAM_TIME, 10);
        bundle.putParcelableArrayList(EXAM_LIST, datas);
        getInstance().jumpExamActivity(activity, bundle);
    }

    /**
     * Runs a raw SQL query and appends one bean per row to the caller's list, so rows are added
     * after anything already in it; an empty or null cursor adds nothing.
     */
    private void selectQuestions(String sql, List<TestQuestionBean> bean) {
        // Fields read through findBySQL come back exactly as stored, so the fields kept encrypted
        // are passed through CipherUtil.aesDecrypt by hand below, while the plain ones are copied
        // as they are.
        Cursor cursor = DataSupport.findBySQL(sql);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                TestQuestionBean testQuestionBean = new TestQuestionBean();
                // Column names are looked up in lower case; getColumnIndex returns -1 for a column
                // missing from the result set.
                testQuestionBean.setTestQuestion(cursor.getString(cursor.getColumnIndex(
                        "testQuestion".toLowerCase())));
                testQuestionBean.setTestId(cursor.getString(cursor.getColumnIndex(
                        "testId".toLowerCase())));
                testQuestionBean.setTestAnswer1(CipherUtil.aesDecrypt(
                        cursor.getString(cursor.getColumnIndex(
                                "testAnswer1".toLowerCase()))));
                testQuestionBean.setTestAnswer2(CipherUtil.aesDecrypt(
                        cursor.getString(cursor.getColumnIndex(
                                "testAnswer2".toLowerCase()))));
                testQuestionBean.setTestAnswer3(CipherUtil.aesDecrypt(
                        cursor.getString(cursor.getColumnIndex(
                                "testAnswer3".toLowerCase()))));
                testQuestionBean.setTestAnswer4(CipherUtil.aesDecrypt(
                        cursor.getString(cursor.getColumnIndex(
                                "testAnswer4".toLowerCase()))));
                testQuestionBean.setTestData8(cursor.getString(cursor.getColumnIndex(
                        "testData8".toLowerCase())));
                testQuestionBean.setTestData9(cursor.getString(cursor.getColumnIndex(
                        "testData9".toLowerCase())));
                testQuestionBean.setTestData10(cursor.getString(cursor.getColumnIndex(
                        "testData10".toLowerCase())));
                testQuestionBean.setTestData26(cursor.getString(cursor.getColumnIndex(
                        "testData26".toLowerCase())));
                testQuestionBean.setTestData27(cursor.getString(cursor.getColumnIndex(
                        "testData27".toLowerCase())));
                testQuestionBean.setTestData28(CipherUtil.aesDecrypt(cursor.getString(
                        cursor.getColumnIndex("testData28".toLowerCase()))));
                testQuestionBean.setTestData29(cursor.getString(cursor.getColumnIndex(
                        "testData29".toLowerCase())));
                testQuestionBean.setTestData30(CipherUtil.aesDecrypt(cursor.getString(
                        cursor.getColumnIndex("testData30".toLowerCase()))));
                testQuestionBean.setTestRightAnswer(cursor.getString(cursor.getColumnIndex(
                        "testRightAnswer".toLowerCase())));
                testQuestionBean.setTestQuestionParse(CipherUtil.aesDecrypt(cursor.getString(
                        cursor.getColumnIndex("testQuestionParse".toLowerCase()))));
                testQuestionBean.setTestQuestionImage(CipherUtil.aesDecrypt(cursor.getString(
                        cursor.getColumnIndex("testQuestionImage".toLowerCase()))));
                testQuestionBean.setTestQuestionType(cursor.getString(cursor.getColumnIndex(
                        "testQuestionType".toLowerCase())));
                testQuestionBean.setTestSubjectId(cursor.getInt(cursor.getColumnIndex(
                        "testSubjectId".toLowerCase())));
                testQuestionBean.setId(cursor.getLong(cursor.getColumnIndex(
                        "id".toLowerCase())));

                bean.add(testQuestionBean);
            }
        }
        // The cursor is closed whether or not it had rows.
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Opens the exam screen with the whole bundle nested under KEY_BUNDLE; routing options are
     * read back out of that same bundle.
     */
    public void jumpExamActivity(Activity activity, Bundle bundle) {
        // A null bundle shows a dialog and returns without starting anything.
        if (bundle == null) {
            DialogUtil.getInstance().showDialogSure(activity, "",
                    "没有参数,无法处理", "", true, null);
            return;
        }

        Intent intent = new Intent(activity, ExamActivity.class);
        int requestCode = bundle.getInt(KEY_REQUEST, 0);
        intent.putExtra(KEY_BUNDLE, bundle);
        // A request code of 0 or 1 starts the screen plainly; 2 or more starts it for a result.
        if (requestCode <= 1) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
        if (bundle.getBoolean(KEY_FINISH, false)) {
            activity.finish();
        }
    }

    /**
     * The phone number is passed as a top-level extra under USER_PHONE, not inside a nested
     * bundle.
     */
    public void jumpExamRecordActivity(Activity activity, String phoneNum) {
        Intent intent = new Intent(activity, ExamRecordListActivity.class);
        intent.putExtra(USER_PHONE, phoneNum);
        activity.startActivity(intent);
    }

    /**
     * 按关键字模糊搜索题目
     */
    public void searchQuestions(String keyword, ListCallBack<TestQuestionBean> callBack) {
        // Fuzzy search over the theory library of the current parent subject, ordered by
        // testdata26.
        String selection;
        // A keyword with Chinese characters is matched against the question text; any other
        // keyword is lowercased and matched against testdata26.
        if (StringUtils.checkStringContainChinese(keyword)) {
            selection = "testquestion like ? and  testdata29 = ? and testdata3=" + LIBRARY_THEORY;
        } else {
            keyword = keyword.toLowerCase();
            selection = "testdata26 like ? and  testdata29 = ?  and testdata3=" + LIBRARY_THEORY;
        }
        // The keyword is wrapped as %keyword%, so "abc" matches any value that contains abc; it is
        // bound as a parameter, while the library type is appended to the condition text.
        DataSupport.where(selection, "%" + keyword + "%", String.valueOf(getParentSubjectId()))
                .order("testdata26").findAsync(TestQuestionBean.class).listen
                (new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> t) {
                // An empty or null result goes to fail with a fixed message, never to success with
                // an empty list.
                if (!ListUtils.isEmpty(t)) {
                    callBack.success((List<TestQuestionBean>) t);
                } else {
                    callBack.fail("此题没查到");
                }
            }
        });
    }


    /**
     * 当前二级科目Id
     */
    public int getSubjectId() {
        // Reads the selected subject id from preferences; every exam-building query filters on
        // this value.
        return PreferenceUtil.getInt(SUBJECT_ID);
    }

    /**
     * 当前父级科目Id
     */
    public int getParentSubjectId() {
        return PreferenceUtil.getInt(PARENT_ID);
    }

    public int getDepartmentId() {
        return PreferenceUtil.getInt(DEPARTMENT_CODE);
    }

    /**
     * 下载题库
     */
    public void updateDoLibrary(Context context) {
        // The library download service starts only when the stored subject id is positive.
        if (getSubjectId() > 0) {
            context.startService(new Intent(context, DownDoLibraryService.class));
        }
    }

    /**
     * 获取当前科目信息
     *
     * @param type 1: DEPARTMENT_SUBJECT | 2: PARENT_SUBJECT | 其他: SUB_SUBJECT
     */
    public ExamSubjectBean getCurrentSubject(int type) {
        // type 1 reads the department subject, 2 the parent subject, and any other value, such as
        // 0 or 3, the sub subject.
        String temp;
        if (type == 1) {
            temp = PreferenceUtil.getString(DEPARTMENT_SUBJECT);
        } else if (type == 2) {
            temp = PreferenceUtil.getString(PARENT_SUBJECT);
        } else {
            temp = PreferenceUtil.getString(SUB_SUBJECT);
        }
        // Returns null when nothing is stored, or when decryption yields an empty string, before
        // any JSON parsing.
        if (TextUtils.isEmpty(temp)) {
            return null;
        }
        String data = SafeUtil.decryptData(temp);
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        return JsonUtil.fromJson(data, ExamSubjectBean.class);
    }

    public String subjectList() {
        // Endpoint path built on getBasePath.
        return getBasePath() + "/subject/newSubjectList";
    }

    public  int getQuestionCount(String libraryType) {
        // Counts questions of the given library type, e.g. LIBRARY_THEORY, across every subject in
        // the local table, since no subject filter is applied.
        return DataSupport.where("testdata3=?", libraryType).count(TestQuestionBean.class);
    }

    /**
     * 检测是否能下载题库
     */
    public String checkLibraryTime() {
        // Endpoint path built on getBasePath.
        return getBasePath() + "/tLDB/downLibrary";
    }
    
    public String getInstitutionId() {
        return "YOUR_INSTITUTION_ID";
    }

    /**
     * Shared prefix used by subjectList and checkLibraryTime only.
     */
    private String getBasePath() {
          return "http://www.exam-service.example/mix";
    }
    /**
     * The record, library-list and rank endpoints below return complete addresses rather than
     * building on getBasePath.
     */
    public String addExamRecord() {
        return "http://www.exam-service.example/mixAdmin/testRecord/addRecord";
    }
    public String downLibraryList(){
        return "http://www.exam-service.example/wx/function/libraryList";
    }
    public String examRank(){
        return "http://www.exam-service.example/mixAdmin/testRecord/recordRank";
    }
    public String examRecord(){
        return "http://www.exam-service.example/mixAdmin/testRecord/studentTestRecord";
    }
}
