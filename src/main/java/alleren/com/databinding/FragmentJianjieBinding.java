/*
 * Binds the fragment_jianjie layout to typed fields: inflate builds the view tree and passes it to
 * bind, which looks up one image view and four text views by ID and hands them, with the
 * RelativeLayout root, to the private constructor. A binding exists only when every view was
 * found, so callers can use each field without null checks, and a missing view ends in a
 * NullPointerException naming its resource.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class FragmentJianjieBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout, so a root of any other
   * class fails with ClassCastException.
   */
  private final RelativeLayout rootView;

  public final ImageView ivDo;

  public final TextView tvContent;

  public final TextView tvStart;

  public final TextView tvTime;

  public final TextView tvTitle;

  private FragmentJianjieBinding(RelativeLayout rootView, ImageView ivDo, TextView tvContent,
      TextView tvStart, TextView tvTime, TextView tvTitle) {
    this.rootView = rootView;
    this.ivDo = ivDo;
    this.tvContent = tvContent;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentJianjieBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentJianjieBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root itself rather than
    // the parent, while the parent still supplies layout params. Attaching is then done by hand on
    // the next lines.
    View root = inflater.inflate(R.layout.fragment_jianjie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentJianjieBinding bind(View rootView) {
    // The first missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.ivDo;
      ImageView ivDo = ViewBindings.findChildViewById(rootView, id);
      if (ivDo == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentJianjieBinding((RelativeLayout) rootView, ivDo, tvContent, tvStart, tvTime,
          tvTitle);
    }
    // getResourceName turns the saved int into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
