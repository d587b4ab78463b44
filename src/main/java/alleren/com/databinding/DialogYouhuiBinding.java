/*
 * Binds the dialog_youhui layout, a LinearLayout root with an EditText inputEdit and a TextView
 * tvConfirm. Callers inflate it through either inflate overload or wrap an existing tree with
 * bind. Both paths end in bind, which resolves input_edit and then tvConfirm, and throws a
 * NullPointerException naming the first missing id.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

/**
 * A view binding class for the layout layout/dialog_youhui.xml.
 */
public final class DialogYouhuiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with id input_edit; the field name is that id in camel case.
   */
  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView tvConfirm;

  private DialogYouhuiBinding(@NonNull LinearLayout rootView, @NonNull EditText inputEdit,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYouhuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYouhuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; with attachToParent true, the addView below adds the root and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_youhui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYouhuiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.input_edit;
      // input_edit is looked up first, so if both ids are missing the message names input_edit.
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Both children have been found at this point, so the binding never holds a null field; the
      // cast requires a LinearLayout root.
      return new DialogYouhuiBinding((LinearLayout) rootView, inputEdit, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
