/*
 * Lets a presenter toggle loading and reach the exam result's container, error and score views.
 */
package alleren.com.presenter.view;

import android.view.View;
import android.widget.TextView;

public interface IExamResultView {

    void showLoadingView();

    void closeLoadingView();

    View getContainerView();

    View getErrorView();

    TextView getScoreView();

}
