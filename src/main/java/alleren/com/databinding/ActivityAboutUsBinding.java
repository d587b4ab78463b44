/*
 * Binds the about-us layout. inflate builds the view tree from R.layout.activity_about_us, and
 * bind locates thirteen child views by id and keeps them in final fields beside the LinearLayout
 * root returned by getRoot. Callers use either inflate overload or call bind on a view that is
 * already inflated. If any expected view is absent, bind throws instead of returning a partial
 * binding.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beiAn;

  @NonNull
  public final RelativeLayout privacy;

  @NonNull
  public final RelativeLayout rlAccountCancel;

  @NonNull
  public final RelativeLayout rlCheckVersion;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlServiceClause;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final TextView tvCheckVersion;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView beiAn,
      @NonNull RelativeLayout privacy, @NonNull RelativeLayout rlAccountCancel,
      @NonNull RelativeLayout rlCheckVersion, @NonNull RelativeLayout rlComment,
      @NonNull RelativeLayout rlDelete, @NonNull RelativeLayout rlFeedback,
      @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlServiceClause,
      @NonNull RelativeLayout rlShare, @NonNull TextView tvCheckVersion, @NonNull TextView tvExit,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.beiAn = beiAn;
    this.privacy = privacy;
    this.rlAccountCancel = rlAccountCancel;
    this.rlCheckVersion = rlCheckVersion;
    this.rlComment = rlComment;
    this.rlDelete = rlDelete;
    this.rlFeedback = rlFeedback;
    this.rlPhone = rlPhone;
    this.rlServiceClause = rlServiceClause;
    this.rlShare = rlShare;
    this.tvCheckVersion = tvCheckVersion;
    this.tvExit = tvExit;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates the layout detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so parent only supplies layout parameters and the view is
    // added by hand below. parent must be non-null whenever attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: each lookup stores its id before searching, so a break leaves id naming the
    // first missing view. The label and the later local String share the name missingId, which
    // Java allows because labels have their own namespace.
    missingId: {
      id = R.id.beiAn;
      // findChildViewById searches the descendants of rootView; the views are checked in this
      // fixed order and only the first missing one is reported.
      TextView beiAn = ViewBindings.findChildViewById(rootView, id);
      if (beiAn == null) {
        break missingId;
      }

      id = R.id.privacy;
      RelativeLayout privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.rl_account_cancel;
      RelativeLayout rlAccountCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountCancel == null) {
        break missingId;
      }

      id = R.id.rl_check_version;
      RelativeLayout rlCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckVersion == null) {
        break missingId;
      }

      id = R.id.rlComment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rlPhone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_service_clause;
      RelativeLayout rlServiceClause = ViewBindings.findChildViewById(rootView, id);
      if (rlServiceClause == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.tv_check_version;
      TextView tvCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckVersion == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have succeeded.
      return new ActivityAboutUsBinding((LinearLayout) rootView, beiAn, privacy, rlAccountCancel,
          rlCheckVersion, rlComment, rlDelete, rlFeedback, rlPhone, rlServiceClause, rlShare,
          tvCheckVersion, tvExit, tvVersion);
    }
    // Example: if rl_share is missing, id still holds R.id.rl_share, and getResourceName gives a
    // name of the form package:id/rl_share for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
