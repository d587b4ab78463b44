package alleren.com.ui.comment.utlis;

import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * The presenter the comment screens hand to the image picker. The picker asks it for nothing.
 */
public class RedBookPresenter implements IPickerPresenter {
}
