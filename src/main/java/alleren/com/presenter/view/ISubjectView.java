/*
 * Lets a presenter refresh the subject list, toggle loading, and open a one-button dialog that
 * reports its click through an OnClickBack.
 */
package alleren.com.presenter.view;

import com.belrovio.interfaces.OnClickBack;

import java.util.List;

import alleren.com.bean.ExamSubjectBean;

public interface ISubjectView {

    void refreshAdapter(List<ExamSubjectBean> list);

    void showDialogSure(String title,String content,String btnText,boolean isCanceled, OnClickBack onClickBack);

    void showLoadingView();

    void closeLoadingView();
}
