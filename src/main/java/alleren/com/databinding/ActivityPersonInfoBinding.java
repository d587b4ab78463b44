/*
 * Collects the twelve children of the activity_person_info layout under its LinearLayout root, so
 * code can update ivHead, tvNick, tvPhone and the rest without doing its own lookups. bind
 * resolves each of the twelve ids in turn and hands them to the private constructor. Any absent id
 * aborts with an exception naming it, and no partial binding is ever returned.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class ActivityPersonInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * Three RelativeLayout fields follow; a view of another class under one of these ids fails with
   * ClassCastException at assignment, not with the missing-view exception.
   */
  @NonNull
  public final RelativeLayout rlInvite;

  @NonNull
  public final RelativeLayout rlNick;

  @NonNull
  public final RelativeLayout rlWX;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv06;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVip;

  /**
   * The constructor relies on bind, its only caller, to have checked every argument; it does no
   * null checks of its own.
   */
  private ActivityPersonInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull RelativeLayout rlInvite, @NonNull RelativeLayout rlNick,
      @NonNull RelativeLayout rlWX, @NonNull TextView tv01, @NonNull TextView tv02,
      @NonNull TextView tv03, @NonNull TextView tv06, @NonNull TextView tvInvite,
      @NonNull TextView tvNick, @NonNull TextView tvPhone, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.rlInvite = rlInvite;
    this.rlNick = rlNick;
    this.rlWX = rlWX;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv06 = tv06;
    this.tvInvite = tvInvite;
    this.tvNick = tvNick;
    this.tvPhone = tvPhone;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only activity_person_info is inflated here; reusing this binding with another layout through
    // bind works only if that layout has all twelve ids.
    View root = inflater.inflate(R.layout.activity_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoBinding bind(@NonNull View rootView) {
    int id;
    // With a layout that lacks tv03, the lookups for iv_head through tv02 succeed, tv03 returns
    // null and the break fires with id equal to R.id.tv03, so the exception reads "Missing
    // required view with ID: <package>:id/tv03".
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rl_invite;
      RelativeLayout rlInvite = ViewBindings.findChildViewById(rootView, id);
      if (rlInvite == null) {
        break missingId;
      }

      id = R.id.rl_nick;
      RelativeLayout rlNick = ViewBindings.findChildViewById(rootView, id);
      if (rlNick == null) {
        break missingId;
      }

      // The id names mix styles (rl_invite, rlWX, tvVip) and the R constants are used as they are,
      // so renaming one in the layout changes its R.id field and this lookup must change with it.
      id = R.id.rlWX;
      RelativeLayout rlWX = ViewBindings.findChildViewById(rootView, id);
      if (rlWX == null) {
        break missingId;
      }

      id = R.id.tv01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv02;
      TextView tv02 = ViewBindings.findChildViewById(rootView, id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv03;
      TextView tv03 = ViewBindings.findChildViewById(rootView, id);
      if (tv03 == null) {
        break missingId;
      }

      id = R.id.tv06;
      TextView tv06 = ViewBindings.findChildViewById(rootView, id);
      if (tv06 == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // Construction happens inside the labeled block, so the throw below is reached only when
      // some lookup broke out.
      return new ActivityPersonInfoBinding((LinearLayout) rootView, ivHead, rlInvite, rlNick, rlWX,
          tv01, tv02, tv03, tv06, tvInvite, tvNick, tvPhone, tvVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
