/*
 * Binds a layout with a RelativeLayout root to seven children: two TextViews, an EditText, two
 * RecyclerViews, a Banner and a CommonRefreshLayout. Both inflate overloads inflate the layout and
 * pass the root to bind. bind resolves each child by id in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first missing id. The binding sets no
 * adapters, listeners or data on these views; it only holds references to them.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.CommonRefreshLayout;
import com.youth.banner.Banner;

import alleren.com.R;

public final class NewSubjectFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView call;

  /**
   * One of two RecyclerViews; this one is bound to R.id.content, the other to R.id.head.
   */
  @NonNull
  public final RecyclerView content;

  @NonNull
  public final EditText editQuery;

  @NonNull
  public final RecyclerView head;

  @NonNull
  public final Banner ivBanner;

  @NonNull
  public final TextView tuanbao;

  /**
   * Typed as CommonRefreshLayout, so the view under R.id.xRefreshView must be that class or a
   * subclass, or the assignment after lookup throws ClassCastException.
   */
  @NonNull
  public final CommonRefreshLayout xRefreshView;

  private NewSubjectFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView call,
      @NonNull RecyclerView content, @NonNull EditText editQuery, @NonNull RecyclerView head,
      @NonNull Banner ivBanner, @NonNull TextView tuanbao,
      @NonNull CommonRefreshLayout xRefreshView) {
    this.rootView = rootView;
    this.call = call;
    this.content = content;
    this.editQuery = editQuery;
    this.head = head;
    this.ivBanner = ivBanner;
    this.tuanbao = tuanbao;
    this.xRefreshView = xRefreshView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSubjectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSubjectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_subject_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSubjectFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before searching so that a break carries the failing id out of the
    // block.
    missingId: {
      id = R.id.call;
      TextView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // edit_query maps to editQuery; the other ids already match their field names.
      id = R.id.edit_query;
      EditText editQuery = ViewBindings.findChildViewById(rootView, id);
      if (editQuery == null) {
        break missingId;
      }

      id = R.id.head;
      RecyclerView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      Banner ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tuanbao;
      TextView tuanbao = ViewBindings.findChildViewById(rootView, id);
      if (tuanbao == null) {
        break missingId;
      }

      id = R.id.xRefreshView;
      CommonRefreshLayout xRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (xRefreshView == null) {
        break missingId;
      }

      return new NewSubjectFragmentBinding((RelativeLayout) rootView, call, content, editQuery,
          head, ivBanner, tuanbao, xRefreshView);
    }
    // Example: with call, content and edit_query present but head missing, id is R.id.head here,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
