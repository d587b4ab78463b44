/*
 * Connects an exam screen, reached through IExamView, to the exam data. It checks that a subject
 * exists, starts loading questions behind a loading view, counts right and wrong answer rows for a
 * question id, and resets stored records. Queries run asynchronously through LitePal, and results
 * go either to callbacks supplied by the caller or straight to dialogs on the view.
 */
package alleren.com.presenter;

import android.content.ContentValues;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.CountCallback;
import org.litepal.crud.callback.FindMultiCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

import alleren.com.bean.ExamSubjectBean;
import alleren.com.bean.TestQuestionBean;
import alleren.com.presenter.model.ExamModel;
import alleren.com.presenter.view.IExamView;
import alleren.com.util.ExamUtil;

public class ExamPresenter {

    private IExamView examView;

    public ExamPresenter(IExamView examView){
        this.examView=examView;
    }

    /**
     * 验证考试
     * @return 当前科目,没有科目时为null
     */
    public ExamSubjectBean checkExam(int id) {
        //获取当前科目
        ExamSubjectBean subject = ExamUtil.getInstance().getCurrentSubject(id);
        // A missing subject is reported to the user here, but the null is still returned, so
        // callers must check it before using the subject.
        if (subject==null){
            examView.showDialogSure("温馨提示", "没有科目,请先选择科目", "关闭",true);
        }

        return subject;
    }

    /**
     * 获取考试题目
     * @param examType 考试类型
     * @param libraryType 考试库类型
     * @param typeNumber 题目大类
     */
    public void getQuestionList(String examType, String libraryType,int typeNumber,FindMultiCallback callback) {
        // The loading view is shown here and nothing in this class closes it, so the callback
        // handed to selectQuestionList has to.
        examView.showLoadingView();
        ExamModel.getInstance().selectQuestionList(examType,libraryType,typeNumber,callback);
    }

    /**
     * 查询正确的选项
     * @param testid 题号
     */
    public void selectRightCount(final String testid, CountCallback callback) {
        // Counts rows whose testdata3 equals testid and whose testdata9 is '1'. selectWrongCount
        // uses the same filter with '-1'.
        DataSupport.where("testdata3= ? and testdata9='1'",testid).countAsync(TestQuestionBean.class).listen(callback);
    }

    /**
     * 查询错误的选项
     * @param testid 题号
     */
    public void selectWrongCount(final String testid, CountCallback callback) {
        DataSupport.where("testdata3= ? and testdata9='-1'",testid).countAsync(TestQuestionBean.class).listen(callback);
    }

    /**
     * 清除记录
     */
    public void deleteRecord(ContentValues values) {
        String[] strings = {"testdata3=1"};
        // The where string goes in as the conditions array, so every row with testdata3 equal to 1
        // receives values. The dialog appears once the update finishes, whatever rowsAffected is.
        DataSupport.updateAllAsync(TestQuestionBean.class,values,strings).listen(new UpdateOrDeleteCallback() {
            @Override
            public void onFinish(int rowsAffected) {
                examView.showDialogSure("","清除完毕,返回重新进入即可","退出",true);
            }
        });
    }
}
