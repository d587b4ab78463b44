/*
 * Binds the name, price and year text views of the professional_item layout to final fields.
 * inflate builds the views and calls bind, which looks each id up under the root and passes the
 * three views to the private constructor. A missing id ends in a NullPointerException naming it.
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
 * Holds the views of professional_item. All three fields are non-null after construction.
 */
public final class ProfessionalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView year;

  private ProfessionalItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView price, @NonNull TextView year) {
    this.rootView = rootView;
    this.name = name;
    this.price = price;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfessionalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns views whose root is not attached to any parent; the caller adds getRoot() where it
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfessionalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.professional_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfessionalItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run name, price, year, and a break leaves id holding the one that failed. Example: a
    // layout with name but no price throws for R.id.price and never looks up year.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The cast requires professional_item's root to be a LinearLayout.
      return new ProfessionalItemBinding((LinearLayout) rootView, name, price, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
