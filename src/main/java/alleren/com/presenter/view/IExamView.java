/*
 * Lets an exam presenter toggle loading, mark an answer right or wrong, and open either a
 * two-button dialog with a listener or a one-button dialog.
 */
package alleren.com.presenter.view;

import com.belrovio.interfaces.OnOkCancelListener;

public interface IExamView {

    void showLoadingView();

    void closeLoadingView();

    void setRightView();

    void setWrongView();

    void showDialogTwo(String title, String content, String contentTitle, String cancel, boolean touchCancel, OnOkCancelListener cb);

    void showDialogSure(String title, String content, String cancel, boolean touchCancel);

}
