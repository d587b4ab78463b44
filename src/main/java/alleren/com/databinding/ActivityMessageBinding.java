/*
 * Wraps the activity_message layout, rooted in a LinearLayout, in an object that holds direct
 * references to eight of its child views. Both inflate overloads build the view tree and pass it
 * to bind. bind resolves the children by id in field order, and either returns a fully populated
 * instance or throws on the first one it cannot find.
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

public final class ActivityMessageBinding implements ViewBinding {
  /**
   * The same object bind received and cast; getRoot returns it for setContentView or for adding to
   * a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivJoinSystem;

  @NonNull
  public final ImageView ivSystem;

  @NonNull
  public final RelativeLayout rlMessage01;

  @NonNull
  public final RelativeLayout rlMessage02;

  @NonNull
  public final TextView tvJoinMessageTitle;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageTitle;

  private ActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivJoinSystem,
      @NonNull ImageView ivSystem, @NonNull RelativeLayout rlMessage01,
      @NonNull RelativeLayout rlMessage02, @NonNull TextView tvJoinMessageTitle,
      @NonNull TextView tvMessageContent, @NonNull TextView tvMessageTime,
      @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.ivJoinSystem = ivJoinSystem;
    this.ivSystem = ivSystem;
    this.rlMessage01 = rlMessage01;
    this.rlMessage02 = rlMessage02;
    this.tvJoinMessageTitle = tvJoinMessageTitle;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to build layout parameters from, so the root's own
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here and attaching is done by hand below; with attachToParent true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a break leaves id holding the first unresolved id;
    // if both image views resolve but rl_message01 does not, id is R.id.rl_message01 on exit.
    missingId: {
      id = R.id.iv_join_system;
      ImageView ivJoinSystem = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinSystem == null) {
        break missingId;
      }

      id = R.id.iv_system;
      ImageView ivSystem = ViewBindings.findChildViewById(rootView, id);
      if (ivSystem == null) {
        break missingId;
      }

      id = R.id.rl_message01;
      RelativeLayout rlMessage01 = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage01 == null) {
        break missingId;
      }

      id = R.id.rl_message02;
      RelativeLayout rlMessage02 = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage02 == null) {
        break missingId;
      }

      id = R.id.tv_join_message_title;
      TextView tvJoinMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root class fails here with a ClassCastException
      // even though every child was found.
      return new ActivityMessageBinding((LinearLayout) rootView, ivJoinSystem, ivSystem,
          rlMessage01, rlMessage02, tvJoinMessageTitle, tvMessageContent, tvMessageTime,
          tvMessageTitle);
    }
    // getResourceName gives a package:type/entry string, so the rl_message01 case ends with
    // "<package>:id/rl_message01".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
