/*
 * Binds the fragment_add_vip layout, rooted in a LinearLayout, to four typed fields: one EditText
 * and three TextViews. The inflate methods create the layout and pass its root to bind. bind finds
 * each child by id in order, then either builds the binding or throws a NullPointerException
 * naming the first id it could not find.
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

public final class FragmentAddVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView ivCode;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  private FragmentAddVipBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull TextView ivCode, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.ivCode = ivCode;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent after inflation. The returned binding
   * still wraps the layout's root, not the parent.
   */
  @NonNull
  public static FragmentAddVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddVipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // Lookups run in the order etCode, ivCode, tv_cancel, tv_ok. If both tv_cancel and tv_ok are
    // missing, only tv_cancel is reported, because the block is left at the first null.
    missingId: {
      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ivCode;
      TextView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new FragmentAddVipBinding((LinearLayout) rootView, etCode, ivCode, tvCancel, tvOk);
    }
    // The reported name is the full resource name of the failing id, such as "<package>:id/tv_ok"
    // when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
