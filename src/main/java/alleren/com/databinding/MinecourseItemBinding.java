/*
 * Binds a layout with a RelativeLayout root to five TextView children: chours, exam, name,
 * playcount and total. inflate inflates the layout and passes its root to bind. bind resolves each
 * child by id and builds the binding only when all five are present; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class MinecourseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chours;

  @NonNull
  public final TextView exam;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView playcount;

  @NonNull
  public final TextView total;

  /**
   * Private, so bind is the only path to an instance, and every field comes from a successful
   * lookup.
   */
  private MinecourseItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView chours,
      @NonNull TextView exam, @NonNull TextView name, @NonNull TextView playcount,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.chours = chours;
    this.exam = exam;
    this.name = name;
    this.playcount = playcount;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinecourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent layout params and no attachment; the caller must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinecourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.minecourse_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinecourseItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block acts as a single failure exit: any null lookup breaks out with id still
    // naming the view just searched for.
    missingId: {
      id = R.id.chours;
      TextView chours = ViewBindings.findChildViewById(rootView, id);
      if (chours == null) {
        break missingId;
      }

      id = R.id.exam;
      TextView exam = ViewBindings.findChildViewById(rootView, id);
      if (exam == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.playcount;
      TextView playcount = ViewBindings.findChildViewById(rootView, id);
      if (playcount == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the inflated root to be a
      // RelativeLayout.
      return new MinecourseItemBinding((RelativeLayout) rootView, chours, exam, name, playcount,
          total);
    }
    // For example, if chours, exam and name exist but playcount does not, id is R.id.playcount and
    // its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
