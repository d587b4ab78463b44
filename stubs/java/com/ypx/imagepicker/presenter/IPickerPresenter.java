// Stand-in for YImagePicker's IPickerPresenter (library not served): the app's presenter type; the stand-in picker shows no screen, so it asks the presenter for nothing.
package com.ypx.imagepicker.presenter;

public interface IPickerPresenter {
}
