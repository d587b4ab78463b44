/*
 * Gives typed access to the views of the fragment_test_do_search layout. inflate creates the
 * layout and delegates to bind, which fetches six children by id in a fixed order and either
 * throws for the first absent one or builds the binding with all of them; getRoot returns the top
 * LinearLayout for the caller to display.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class FragmentTestDoSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView iconClear;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioOption;

  @NonNull
  public final RadioButton radioQuestion;

  private FragmentTestDoSearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
      @NonNull EditText etSearch, @NonNull ImageView iconClear, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioOption, @NonNull RadioButton radioQuestion) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.iconClear = iconClear;
    this.radioGroup = radioGroup;
    this.radioOption = radioOption;
    this.radioQuestion = radioQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestDoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestDoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs;
    // attaching, if requested, happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_test_do_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestDoSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSearch;
      // findChildViewById looks only below rootView, returning null if no descendant carries the
      // id; a null here skips the remaining lookups.
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.icon_clear;
      ImageView iconClear = ViewBindings.findChildViewById(rootView, id);
      if (iconClear == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioOption;
      RadioButton radioOption = ViewBindings.findChildViewById(rootView, id);
      if (radioOption == null) {
        break missingId;
      }

      id = R.id.radioQuestion;
      RadioButton radioQuestion = ViewBindings.findChildViewById(rootView, id);
      if (radioQuestion == null) {
        break missingId;
      }

      // All six views were found; the cast fails with ClassCastException if the layout's top
      // element is not a LinearLayout.
      return new FragmentTestDoSearchBinding((LinearLayout) rootView, btnSearch, etSearch,
          iconClear, radioGroup, radioOption, radioQuestion);
    }
    // If, say, btnSearch, et_search and icon_clear resolve but radioGroup does not, id is
    // R.id.radioGroup and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
