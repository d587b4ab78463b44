/*
 * Holds references into the popup_share layout: a LinearLayout root with five TextViews, aliShare,
 * qqShare, tvCancel, wxFriend and wxShare. inflate creates the view tree and hands it to bind.
 * bind looks the ids up one by one and builds the holder once all are found. Any missing id aborts
 * binding with a NullPointerException naming that resource.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

/**
 * A view Binding object that can be used to access elements of the corresponding layout XML
 * file.
 */
@SuppressWarnings("unused")
public final class PopupShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public final fields are assigned once by the constructor and never reassigned, so repeated
   * reads return the same view.
   */
  @NonNull
  public final TextView aliShare;

  @NonNull
  public final TextView qqShare;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView wxFriend;

  @NonNull
  public final TextView wxShare;

  private PopupShareBinding(@NonNull LinearLayout rootView, @NonNull TextView aliShare,
      @NonNull TextView qqShare, @NonNull TextView tvCancel, @NonNull TextView wxFriend,
      @NonNull TextView wxShare) {
    this.rootView = rootView;
    this.aliShare = aliShare;
    this.qqShare = qqShare;
    this.tvCancel = tvCancel;
    this.wxFriend = wxFriend;
    this.wxShare = wxShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from its input view.
    return rootView;
  }

  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.popup_share, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ali_share;
      TextView aliShare = ViewBindings.findChildViewById(rootView, id);
      if (aliShare == null) {
        break missingId;
      }

      id = R.id.qq_share;
      TextView qqShare = ViewBindings.findChildViewById(rootView, id);
      if (qqShare == null) {
        break missingId;
      }

      // Unlike ali_share and wx_friend, this id is already camelCase (tvCancel) and maps to the
      // same field naming, so the R.id constant must be spelled exactly as here.
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.wx_friend;
      TextView wxFriend = ViewBindings.findChildViewById(rootView, id);
      if (wxFriend == null) {
        break missingId;
      }

      id = R.id.wx_share;
      TextView wxShare = ViewBindings.findChildViewById(rootView, id);
      if (wxShare == null) {
        break missingId;
      }

      return new PopupShareBinding((LinearLayout) rootView, aliShare, qqShare, tvCancel, wxFriend,
          wxShare);
    }
    // id holds the first failing constant in the order ali_share, qq_share, tvCancel, wx_friend,
    // wx_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
