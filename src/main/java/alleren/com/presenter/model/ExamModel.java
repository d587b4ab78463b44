/*
 * Builds lists of question rows from the local LitePal database for each practice or exam mode
 * named by a type string. Every query filters on the current subject id from ExamUtil and on
 * testdata3 equal to libraryType, and all modes but one also require testdata8 = '0'. Each branch
 * runs one asynchronous query and passes the rows to the caller's FindMultiCallback. The
 * "exam_test" mode instead chains single-choice, true/false and multiple-choice queries, each
 * started from the previous one's callback, and appends every result to one shared list. When
 * there are too few multiple-choice rows, it fills the gap with extra single-choice rows.
 * selectIndex chooses between fixed or unordered results and RANDOM() shuffling.
 */
package alleren.com.presenter.model;

import android.text.TextUtils;
import android.util.Log;

import com.belrovio.logger.Logger;
import com.belrovio.util.ListUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.FindMultiCallback;

import alleren.com.bean.ExamSubjectBean;
import alleren.com.bean.TestQuestionBean;
import alleren.com.util.ExamUtil;

public class ExamModel {
    private ExamModel() {
    }

    /**
     * Holder-class singleton: the instance is created when getInstance first touches ModelHolder,
     * and the JVM's class initialisation makes that creation happen only once.
     */
    private static class ModelHolder {
        private final static ExamModel examModel = new ExamModel();
    }

    public static ExamModel getInstance() {
        return ModelHolder.examModel;
    }

    public void selectQuestionList(String type, final String libraryType, final int selectIndex, final FindMultiCallback callBack) {

        Log.e("TAG", "selectQuestionList: " + libraryType);
        Log.e("TAG", "selectQuestionList: " + type);
        // The subject id is read once per call, so every query in one call, including the chained
        // exam queries, uses the same subject.
        final int sId = ExamUtil.getInstance().getSubjectId();
        // Collected questions are the rows with testdata10 = 1 among the active rows of this
        // subject and library.
        if ("exam_collect".equals(type)) {//收藏
            DataSupport.where("testsubjectid = ? and testdata8 ='0' and testdata10 =1 and testdata3= ?", String.valueOf(sId), libraryType)
                    .findAsync(TestQuestionBean.class)
                    .listen(callBack);

        } else if ("exam_random".equals(type)) {//随机
            // A non-zero selectIndex gives a stable order by testquestion; zero shuffles with
            // RANDOM(), so every call returns a different order. The ORDER BY clause is placed
            // inside the where string.
            if (selectIndex != 0) {
                DataSupport.where("testsubjectid = ? and testdata8 ='0' and testdata3= ? ORDER BY testquestion", String.valueOf(sId), libraryType)
                        .findAsync(TestQuestionBean.class)
                        .listen(callBack);
            } else {
                DataSupport.where("testsubjectid = ? and testdata8 ='0' and testdata3= ? ORDER BY RANDOM()", String.valueOf(sId), libraryType)
                        .findAsync(TestQuestionBean.class)
                        .listen(callBack);
            }
        } else if ("exam_order".equals(type) || "exam_recite".equals(type)) {
            // Library "2" is ordered by testid and every other library by the row id; recite mode
            // uses the same queries as order mode.
            if (libraryType.equals("2")) {
                DataSupport.where("testsubjectid = ? and testdata8 ='0' and testdata3= ? ORDER BY testid", String.valueOf(sId), libraryType)
                        .findAsync(TestQuestionBean.class)
                        .listen(callBack);
            } else {
                DataSupport.where("testsubjectid = ? and testdata8 ='0' and testdata3= ? ORDER BY id", String.valueOf(sId), libraryType)
                        .findAsync(TestQuestionBean.class)
                        .listen(callBack);
            }
        } else if ("exam_error".equals(type)) {//错题
            // Wrong-answer questions are the active rows with testdata9 = '-1'.
            DataSupport.where("testsubjectid = ? and testdata8 ='0' and testdata9 ='-1' and testdata3= ? ", String.valueOf(sId), libraryType)
                    .findAsync(TestQuestionBean.class)
                    .listen(callBack);
        } else if ("exam_delete".equals(type)) {//从不会里删除的
            // This is the only branch that selects testdata8 = '-1' instead of '0', so it lists
            // exactly the rows the other modes leave out.
            DataSupport.where("testsubjectid = ? and testdata8 ='-1' and testdata3= ?", String.valueOf(sId), libraryType)
                    .findAsync(TestQuestionBean.class)
                    .listen(callBack);
        } else if ("exam_undo".equals(type)) {//没做过
            // Questions not yet done are those with no testData6 value; SQLite column names ignore
            // case, so this column is the same as testdata6.
            DataSupport.where("testsubjectid = ? and testdata8 ='0' and testdata3= ? and testData6 is null", String.valueOf(sId), libraryType)
                    .findAsync(TestQuestionBean.class)
                    .listen(callBack);
        } else if ("exam_radio".equals(type)) {//单选题
            // Question types used here: '1' for single choice, '2' for true/false and '3' for
            // multiple choice, matching the exam_radio, exam_judge and exam_checkbox branches.
            DataSupport.where("testsubjectid = ? and testdata8 ='0' and testdata3= ? and testquestiontype ='1'", String.valueOf(sId), libraryType)
                    .findAsync(TestQuestionBean.class)
                    .listen(callBack);
        } else if ("exam_checkbox".equals(type)) {//多选题
            DataSupport.where("testsubjectid = ? and testdata8 ='0' and testdata3= ? and testquestiontype ='3'", String.valueOf(sId), libraryType)
                    .findAsync(TestQuestionBean.class)
                    .listen(callBack);
        } else if ("exam_judge".equals(type)) {//判断题
            DataSupport.where("testsubjectid = ? and testdata8 ='0' and testdata3= ? and testquestiontype ='2'", String.valueOf(sId), libraryType)
                    .findAsync(TestQuestionBean.class)
                    .listen(callBack);
        } else if ("exam_judge_right".equals(type)) {//判断正确
            // Both true/false answer branches keep only rows whose testrightanswer contains a
            // fixed token; the two queries differ only in that token.
            DataSupport.where("testsubjectid = ? and testdata8 ='0' and testdata3= ? and testquestiontype ='2' and testrightanswer like '%7fc56270e7a70fa81a5935b72eacbe29%'", String.valueOf(sId), libraryType)
                    .findAsync(TestQuestionBean.class)
                    .listen(callBack);
        } else if ("exam_judge_error".equals(type)) {//判断错误
            DataSupport.where("testsubjectid = ? and testdata8 ='0' and testdata3= ? and testquestiontype ='2' and testrightanswer like '%9d5ed678fe57bcca610140957afab571%'", String.valueOf(sId), libraryType)
                    .findAsync(TestQuestionBean.class)
                    .listen(callBack);
        } else if ("exam_test".equals(type)) {//考试
            // A null current subject skips all queries and answers with onFinish(null) at the end,
            // so callers of exam_test must accept a null list.
            ExamSubjectBean currentSubject = ExamUtil.getInstance().getCurrentSubject(1);
            if (currentSubject != null) {
                String data20 = currentSubject.getData20();
                //根据data20规则来使用题目配置
                String[] splits;
                // data20 holds "single;multiple;true-false" counts separated by ';'. When it is
                // empty, the default gives 50 single, 40 multiple and 10 true/false. The value
                // must have at least three integer parts, or the array index or parseInt throws.
                if (TextUtils.isEmpty(data20)) {
                    splits = new String[]{"50", "40", "10"};
                } else {
                    splits = data20.split(";");
                }
                final int radioLimit = Integer.parseInt(splits[0]);
                final int checkLimit = Integer.parseInt(splits[1]);
                final int judgeLimit = Integer.parseInt(splits[2]);
                // The log prints the counts in single/true-false/multiple order, which is not the
                // order they appear in data20.
                Logger.getDefaultLogger().e(radioLimit + "/" + judgeLimit + "/" + checkLimit);
                // One shared list gathers every query's rows. Each query starts only from the
                // previous callback, so only one callback touches the list at a time. The final
                // order is single choice, then true/false, then multiple choice, then any fill-in
                // single choice.
                final List<TestQuestionBean> list = new ArrayList<>();
                // A non-zero selectIndex takes the first rows up to each limit with no ORDER BY;
                // zero draws each type with ORDER by RANDOM().
                if (selectIndex != 0) {
                    DataSupport.where("testsubjectid = ? and testdata8 ='0' and testdata3= ? and testquestiontype ='1'", String.valueOf(sId), libraryType)
                            .limit(radioLimit)
                            .findAsync(TestQuestionBean.class)
                            .listen(new FindMultiCallback() {
                                @Override
                                public <T>
                                void onFinish(List<T> t) {
                                    if (!ListUtils.isEmpty(t)) {
                                        // The callback is generic, so t is cast to question beans;
                                        // every query here asks findAsync for TestQuestionBean
                                        // rows.
                                        list.addAll((Collection<? extends TestQuestionBean>) t);
                                    }
                                    DataSupport.where("testsubjectid = ? and testdata8 ='0' and testdata3= ? and testquestiontype ='2'", String.valueOf(sId), libraryType)
                                            .limit(judgeLimit)
                                            .findAsync(TestQuestionBean.class)
                                            .listen(new FindMultiCallback() {
                                                @Override
                                                public <T>
                                                void onFinish(List<T> t) {
                                                    if (!ListUtils.isEmpty(t)) {
                                                        list.addAll((Collection<? extends TestQuestionBean>) t);
                                                    }
                                                    // With a multiple-choice count of 0, no
                                                    // multiple-choice query runs and the exam is just
                                                    // the single-choice and true/false rows.
                                                    if (checkLimit == 0) {
                                                        callBack.onFinish(list);
                                                    } else {
                                                        DataSupport.where("testsubjectid = ? and testdata8 ='0' and testdata3= ? and testquestiontype ='3'", String.valueOf(sId), libraryType)
                                                                .limit(checkLimit)
                                                                .findAsync(TestQuestionBean.class)
                                                                .listen(new FindMultiCallback() {
                                                                    @Override
                                                                    public <T>
                                                                    void onFinish(List<T> t) {
                                                                        if (!ListUtils.isEmpty(t)) {
                                                                            list.addAll((Collection<? extends TestQuestionBean>) t);
                                                                            // When multiple choice falls short, the gap is
                                                                            // filled with single-choice rows from offset
                                                                            // radioLimit, which skips the rows already taken by
                                                                            // the first unordered query. Example with limits
                                                                            // 50/40/10: if 25 multiple-choice rows come back, 15
                                                                            // more single-choice rows are fetched, for up to 50
                                                                            // + 10 + 25 + 15 = 100 questions.
                                                                            if (t.size() < checkLimit) {
                                                                                DataSupport.where("testsubjectid = ? and testdata8 ='0' and testdata3= ? and testquestiontype ='1'", String.valueOf(sId), libraryType)
                                                                                        .limit(checkLimit - t.size())
                                                                                        .offset(radioLimit)
                                                                                        .findAsync(TestQuestionBean.class)
                                                                                        .listen(new FindMultiCallback() {
                                                                                            @Override
                                                                                            public <T>
                                                                                            void onFinish(List<T> t) {
                                                                                                if (!ListUtils.isEmpty(t)) {
                                                                                                    list.addAll((Collection<? extends TestQuestionBean>) t);
                                                                                                }
                                                                                                callBack.onFinish(list);
                                                                                            }
                                                                                        });
                                                                            } else {
                                                                                callBack.onFinish(list);
                                                                            }
                                                                        } else {
                                                                            // With no multiple-choice rows at all, the full
                                                                            // checkLimit is taken as extra single-choice rows,
                                                                            // again from offset radioLimit.
                                                                            DataSupport.where("testsubjectid = ? and testdata8 ='0' and testdata3= ? and testquestiontype ='1'", String.valueOf(sId), libraryType)
                                                                                    .limit(checkLimit)
                                                                                    .offset(radioLimit)
                                                                                    .findAsync(TestQuestionBean.class)
                                                                                    .listen(new FindMultiCallback() {
                                                                                        @Override
                                                                                        public <T>
                                                                                        void onFinish(List<T> t) {
                                                                                            if (!ListUtils.isEmpty(t)) {
                                                                                                list.addAll((Collection<? extends TestQuestionBean>) t);
                                                                                            }
                                                                                            callBack.onFinish(list);
                                                                                        }
                                                                                    });
                                                                        }
                                                                    }
                                                                });
                                                    }
                                                }
                                            });
                                }
                            });
                } else {
                    // The random path has the same query chain and fill-in rules as the path
                    // above, with each query ordered by RANDOM().
                    DataSupport.where("testsubjectid = ? and testdata8 ='0' and testdata3= ? and testquestiontype ='1' ORDER by RANDOM()", String.valueOf(sId), libraryType)
                            .limit(radioLimit)
                            .findAsync(TestQuestionBean.class)
                            .listen(new FindMultiCallback() {
                                @Override
                                public <T>
                                void onFinish(List<T> t) {
                                    if (!ListUtils.isEmpty(t)) {
                                        list.addAll((Collection<? extends TestQuestionBean>) t);
                                    }
                                    DataSupport.where("testsubjectid = ? and testdata8 ='0' and testdata3= ? and testquestiontype ='2' ORDER by RANDOM()", String.valueOf(sId), libraryType)
                                            .limit(judgeLimit)
                                            .findAsync(TestQuestionBean.class)
                                            .listen(new FindMultiCallback() {
                                                @Override
                                                public <T>
                                                void onFinish(List<T> t) {
                                                    if (!ListUtils.isEmpty(t)) {
                                                        list.addAll((Collection<? extends TestQuestionBean>) t);
                                                    }
                                                    if (checkLimit == 0) {
                                                        callBack.onFinish(list);
                                                    } else {
                                                        DataSupport.where("testsubjectid = ? and testdata8 ='0' and testdata3= ? and testquestiontype ='3' ORDER by RANDOM()", String.valueOf(sId), libraryType)
                                                                .limit(checkLimit)
                                                                .findAsync(TestQuestionBean.class)
                                                                .listen(new FindMultiCallback() {
                                                                    @Override
                                                                    public <T>
                                                                    void onFinish(List<T> t) {
                                                                        if (!ListUtils.isEmpty(t)) {
                                                                            list.addAll((Collection<? extends TestQuestionBean>) t);
                                                                            // This random fill-in has no offset, so it draws
                                                                            // again from all single-choice rows of the subject
                                                                            // and library.
                                                                            if (t.size() < checkLimit) {
                                                                                DataSupport.where("testsubjectid = ? and testdata8 ='0' and testdata3= ? and testquestiontype ='1' ORDER by RANDOM()", String.valueOf(sId),
                                                                                        libraryType)
                                                                                        .limit(checkLimit - t.size())
                                                                                        .findAsync(TestQuestionBean.class)
                                                                                        .listen(new FindMultiCallback() {
                                                                                            @Override
                                                                                            public <T>
                                                                                            void onFinish(List<T> t) {
                                                                                                if (!ListUtils.isEmpty(t)) {
                                                                                                    list.addAll((Collection<? extends TestQuestionBean>) t);
                                                                                                }
                                                                                                callBack.onFinish(list);
                                                                                            }
                                                                                        });
                                                                            } else {
                                                                                callBack.onFinish(list);
                                                                            }
                                                                        } else {
                                                                            // Random counterpart of the empty multiple-choice
                                                                            // case: checkLimit single-choice rows are drawn by
                                                                            // RANDOM() with no offset.
                                                                            DataSupport.where("testsubjectid = ? and testdata8 ='0' and testdata3= ? and testquestiontype ='1' ORDER by RANDOM()", String.valueOf(sId),
                                                                                    libraryType)
                                                                                    .limit(checkLimit)
                                                                                    .findAsync(TestQuestionBean.class)
                                                                                    .listen(new FindMultiCallback() {
                                                                                        @Override
                                                                                        public <T>
                                                                                        void onFinish(List<T> t) {
                                                                                            if (!ListUtils.isEmpty(t)) {
                                                                                                list.addAll((Collection<? extends TestQuestionBean>) t);
                                                                                            }
                                                                                            callBack.onFinish(list);
                                                                                        }
                                                                                    });
                                                                        }
                                                                    }
                                                                });
                                                    }
                                                }
                                            });
                                }
                            });
                }
            } else {
                // Any type value that matches no branch runs no query, and callBack is not called
                // at all; only this null-subject case answers with null.
                callBack.onFinish(null);
            }
        }
    }

}
