/*
 * Holds typed references to the views of the fragment_idcard layout, whose root is a ScrollView.
 * inflate inflates the layout without attaching it, optionally adds it to a parent, and then calls
 * bind on the result. bind resolves fifteen children by id in a fixed order and stops at the first
 * one not found, throwing with its resource name. Otherwise it passes all of them to the private
 * constructor.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;

public final class FragmentIdcardBinding implements ViewBinding {
  /**
   * The outermost view, typed ScrollView, which getRoot returns under that type so callers avoid a
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field is non-null once built, since bind null-checks every lookup before the
   * private constructor runs.
   */
  @NonNull
  public final Button btnHead;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnPre;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etBirth;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNation;

  @NonNull
  public final EditText etSex;

  /**
   * Bound from the id ivHead of this layout; the field of the same name in FragmentHomeNewBinding
   * comes from iv_head instead, so the two are unrelated lookups.
   */
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final TextView tvApplyMessage;

  /**
   * Private so that only bind, after checking every view, creates instances; the constructor only
   * stores the references.
   */
  private FragmentIdcardBinding(@NonNull ScrollView rootView, @NonNull Button btnHead,
      @NonNull Button btnNext, @NonNull Button btnOk, @NonNull Button btnPre,
      @NonNull EditText etAddress, @NonNull EditText etBirth, @NonNull EditText etId,
      @NonNull EditText etName, @NonNull EditText etNation, @NonNull EditText etSex,
      @NonNull ImageView ivHead, @NonNull ImageView ivNext, @NonNull ImageView ivPre,
      @NonNull LinearLayout llResult, @NonNull TextView tvApplyMessage) {
    this.rootView = rootView;
    this.btnHead = btnHead;
    this.btnNext = btnNext;
    this.btnOk = btnOk;
    this.btnPre = btnPre;
    this.etAddress = etAddress;
    this.etBirth = etBirth;
    this.etId = etId;
    this.etName = etName;
    this.etNation = etNation;
    this.etSex = etSex;
    this.ivHead = ivHead;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.llResult = llResult;
    this.tvApplyMessage = tvApplyMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the ScrollView root rather than the parent; when
    // attachToParent is true, addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_idcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdcardBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run top to bottom and id is set before each, so if etName and llResult are both
      // missing the exception names etName and llResult is never checked.
      id = R.id.btnHead;
      Button btnHead = ViewBindings.findChildViewById(rootView, id);
      if (btnHead == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnPre;
      Button btnPre = ViewBindings.findChildViewById(rootView, id);
      if (btnPre == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etBirth;
      EditText etBirth = ViewBindings.findChildViewById(rootView, id);
      if (etBirth == null) {
        break missingId;
      }

      id = R.id.etId;
      // The result is cast to the declared type: if the view with id etId were a plain TextView,
      // this line would throw ClassCastException rather than the missing-view error.
      EditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNation;
      EditText etNation = ViewBindings.findChildViewById(rootView, id);
      if (etNation == null) {
        break missingId;
      }

      id = R.id.etSex;
      EditText etSex = ViewBindings.findChildViewById(rootView, id);
      if (etSex == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.llResult;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.tvApplyMessage;
      TextView tvApplyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyMessage == null) {
        break missingId;
      }

      // The root must be a ScrollView or this cast throws. Arguments must match the constructor
      // order, since same-typed views such as the six EditTexts would still compile if swapped.
      return new FragmentIdcardBinding((ScrollView) rootView, btnHead, btnNext, btnOk, btnPre,
          etAddress, etBirth, etId, etName, etNation, etSex, ivHead, ivNext, ivPre, llResult,
          tvApplyMessage);
    }
    // Turns the failed id into a resource name of the form package:id/entry for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
