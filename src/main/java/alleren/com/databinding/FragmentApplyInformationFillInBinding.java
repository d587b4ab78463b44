/*
 * Binds the layout R.layout.fragment_apply_information_fill_in to typed references to 41 of its
 * child views plus its root. The views include text and edit fields, image views, a radio group
 * with two radio buttons, and many LinearLayout rows. The two inflate overloads build the tree and
 * pass its root to bind; bind can also be called directly on an existing tree. bind finds each
 * child by ID in a fixed order and, only if all are present, hands them to the private
 * constructor. The instance holds only these final references into that one tree, so inflating the
 * layout again needs a new binding.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrovio.ui.view.ResizableImageView;

import alleren.com.R;

public final class FragmentApplyInformationFillInBinding implements ViewBinding {
  /**
   * Top-level view of the layout, typed as LinearLayout because bind casts the root to that class;
   * reachable from outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and assigned once by the constructor from the view bind
   * found under the matching R.id. bind throws before constructing if any lookup fails, so none of
   * these fields is null.
   */
  @NonNull
  public final TextView applySubject;

  /**
   * Typed as EditText because that is what bind requests for R.id.cardIdNum; the same holds for
   * company, etDuty, userName and userPhone. The layout must declare an EditText or a subclass
   * under each of these IDs, or bind fails with ClassCastException.
   */
  @NonNull
  public final EditText cardIdNum;

  @NonNull
  public final ImageView cardNegative;

  @NonNull
  public final ImageView cardPositive;

  @NonNull
  public final EditText company;

  /**
   * duty holds a TextView from R.id.duty, while etDuty below holds an EditText from R.id.et_duty;
   * the two are separate views under separate IDs.
   */
  @NonNull
  public final TextView duty;

  @NonNull
  public final EditText etDuty;

  @NonNull
  public final TextView examArea;

  @NonNull
  public final TextView examLevel;

  @NonNull
  public final TextView examType;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  /**
   * The ll fields are LinearLayout containers. Their IDs mix naming styles, such as R.id.ll_age,
   * R.id.ll_exam_center and R.id.llNotXueLi, so search the XML by the ID used in bind rather than
   * by the field name.
   */
  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llDuty;

  @NonNull
  public final LinearLayout llEducation;

  @NonNull
  public final LinearLayout llExamCenter;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final LinearLayout llNation;

  @NonNull
  public final LinearLayout llNotXueLi;

  @NonNull
  public final LinearLayout llOldCertificate;

  @NonNull
  public final LinearLayout llSchool;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llSubject;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final LinearLayout llTypeLevel;

  /**
   * Typed with ResizableImageView from com.belrovio.ui.view, so the layout must declare that class
   * or a subclass under R.id.old_certificate.
   */
  @NonNull
  public final ResizableImageView oldCertificate;

  /**
   * The group and both radio buttons are bound as separate fields, each found by its own ID. rbVip
   * comes from R.id.rb_vip, while rbCommon comes from R.id.rbCommon.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbCommon;

  @NonNull
  public final RadioButton rbVip;

  @NonNull
  public final TextView school;

  @NonNull
  public final TextView tvCommonTip;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVipTip;

  @NonNull
  public final TextView userAge;

  @NonNull
  public final TextView userEducation;

  @NonNull
  public final ImageView userHead;

  @NonNull
  public final EditText userName;

  @NonNull
  public final TextView userNation;

  @NonNull
  public final EditText userPhone;

  @NonNull
  public final TextView userSex;

  /**
   * Private and reached only from bind, so every instance has all 41 views from one tree; the
   * constructor copies the references without checking them again.
   */
  private FragmentApplyInformationFillInBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applySubject, @NonNull EditText cardIdNum, @NonNull ImageView cardNegative,
      @NonNull ImageView cardPositive, @NonNull EditText company, @NonNull TextView duty,
      @NonNull EditText etDuty, @NonNull TextView examArea, @NonNull TextView examLevel,
      @NonNull TextView examType, @NonNull LinearLayout line1, @NonNull LinearLayout line2,
      @NonNull LinearLayout llAge, @NonNull LinearLayout llCompany, @NonNull LinearLayout llDuty,
      @NonNull LinearLayout llEducation, @NonNull LinearLayout llExamCenter,
      @NonNull LinearLayout llLevel, @NonNull LinearLayout llNation,
      @NonNull LinearLayout llNotXueLi, @NonNull LinearLayout llOldCertificate,
      @NonNull LinearLayout llSchool, @NonNull LinearLayout llSex, @NonNull LinearLayout llSubject,
      @NonNull LinearLayout llType, @NonNull LinearLayout llTypeLevel,
      @NonNull ResizableImageView oldCertificate, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbCommon, @NonNull RadioButton rbVip, @NonNull TextView school,
      @NonNull TextView tvCommonTip, @NonNull TextView tvPrice, @NonNull TextView tvVipTip,
      @NonNull TextView userAge, @NonNull TextView userEducation, @NonNull ImageView userHead,
      @NonNull EditText userName, @NonNull TextView userNation, @NonNull EditText userPhone,
      @NonNull TextView userSex) {
    this.rootView = rootView;
    this.applySubject = applySubject;
    this.cardIdNum = cardIdNum;
    this.cardNegative = cardNegative;
    this.cardPositive = cardPositive;
    this.company = company;
    this.duty = duty;
    this.etDuty = etDuty;
    this.examArea = examArea;
    this.examLevel = examLevel;
    this.examType = examType;
    this.line1 = line1;
    this.line2 = line2;
    this.llAge = llAge;
    this.llCompany = llCompany;
    this.llDuty = llDuty;
    this.llEducation = llEducation;
    this.llExamCenter = llExamCenter;
    this.llLevel = llLevel;
    this.llNation = llNation;
    this.llNotXueLi = llNotXueLi;
    this.llOldCertificate = llOldCertificate;
    this.llSchool = llSchool;
    this.llSex = llSex;
    this.llSubject = llSubject;
    this.llType = llType;
    this.llTypeLevel = llTypeLevel;
    this.oldCertificate = oldCertificate;
    this.radioGroup = radioGroup;
    this.rbCommon = rbCommon;
    this.rbVip = rbVip;
    this.school = school;
    this.tvCommonTip = tvCommonTip;
    this.tvPrice = tvPrice;
    this.tvVipTip = tvVipTip;
    this.userAge = userAge;
    this.userEducation = userEducation;
    this.userHead = userHead;
    this.userName = userName;
    this.userNation = userNation;
    this.userPhone = userPhone;
    this.userSex = userSex;
  }

  /**
   * Returns the same view that was passed to bind. After inflate(inflater, parent, true) it is
   * already inside parent; otherwise the caller has to add it to a hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyInformationFillInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are not converted to LayoutParams
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyInformationFillInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater create LayoutParams suited to parent
    // without attaching. With true, inflate would return parent rather than the layout's root, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_apply_information_fill_in, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyInformationFillInBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by resource name.
    int id;
    // The first null lookup breaks out of this labeled block with id still holding that view's ID,
    // skipping the constructor. Lookups run in the written order, so a layout missing several
    // views reports only the earliest. For example, if R.id.rb_vip is absent, the 29 lookups
    // before it succeed, the 30th returns null, and the throw below names rb_vip.
    missingId: {
      id = R.id.applySubject;
      // The looked-up view is cast to this variable's type at the assignment. If the XML puts a
      // different class under this ID, the result is a ClassCastException here, not the
      // missing-view message.
      TextView applySubject = ViewBindings.findChildViewById(rootView, id);
      if (applySubject == null) {
        break missingId;
      }

      id = R.id.cardIdNum;
      EditText cardIdNum = ViewBindings.findChildViewById(rootView, id);
      if (cardIdNum == null) {
        break missingId;
      }

      id = R.id.cardNegative;
      ImageView cardNegative = ViewBindings.findChildViewById(rootView, id);
      if (cardNegative == null) {
        break missingId;
      }

      id = R.id.cardPositive;
      ImageView cardPositive = ViewBindings.findChildViewById(rootView, id);
      if (cardPositive == null) {
        break missingId;
      }

      id = R.id.company;
      EditText company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.duty;
      TextView duty = ViewBindings.findChildViewById(rootView, id);
      if (duty == null) {
        break missingId;
      }

      id = R.id.et_duty;
      EditText etDuty = ViewBindings.findChildViewById(rootView, id);
      if (etDuty == null) {
        break missingId;
      }

      id = R.id.examArea;
      TextView examArea = ViewBindings.findChildViewById(rootView, id);
      if (examArea == null) {
        break missingId;
      }

      id = R.id.examLevel;
      TextView examLevel = ViewBindings.findChildViewById(rootView, id);
      if (examLevel == null) {
        break missingId;
      }

      id = R.id.examType;
      TextView examType = ViewBindings.findChildViewById(rootView, id);
      if (examType == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_age;
      LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.ll_company;
      LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_duty;
      LinearLayout llDuty = ViewBindings.findChildViewById(rootView, id);
      if (llDuty == null) {
        break missingId;
      }

      id = R.id.ll_education;
      LinearLayout llEducation = ViewBindings.findChildViewById(rootView, id);
      if (llEducation == null) {
        break missingId;
      }

      id = R.id.ll_exam_center;
      LinearLayout llExamCenter = ViewBindings.findChildViewById(rootView, id);
      if (llExamCenter == null) {
        break missingId;
      }

      id = R.id.ll_level;
      LinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.ll_nation;
      LinearLayout llNation = ViewBindings.findChildViewById(rootView, id);
      if (llNation == null) {
        break missingId;
      }

      id = R.id.llNotXueLi;
      LinearLayout llNotXueLi = ViewBindings.findChildViewById(rootView, id);
      if (llNotXueLi == null) {
        break missingId;
      }

      id = R.id.ll_old_certificate;
      LinearLayout llOldCertificate = ViewBindings.findChildViewById(rootView, id);
      if (llOldCertificate == null) {
        break missingId;
      }

      id = R.id.ll_school;
      LinearLayout llSchool = ViewBindings.findChildViewById(rootView, id);
      if (llSchool == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.ll_subject;
      LinearLayout llSubject = ViewBindings.findChildViewById(rootView, id);
      if (llSubject == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.ll_type_level;
      LinearLayout llTypeLevel = ViewBindings.findChildViewById(rootView, id);
      if (llTypeLevel == null) {
        break missingId;
      }

      id = R.id.old_certificate;
      // ResizableImageView is the only type in this method not taken from android.widget, so this
      // lookup also relies on that class being what the layout declares under this ID.
      ResizableImageView oldCertificate = ViewBindings.findChildViewById(rootView, id);
      if (oldCertificate == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      // radioGroup, rbCommon and rbVip are each looked up by their own ID, so a change to any one
      // of these IDs in the XML needs the matching change here.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbCommon;
      RadioButton rbCommon = ViewBindings.findChildViewById(rootView, id);
      if (rbCommon == null) {
        break missingId;
      }

      id = R.id.rb_vip;
      RadioButton rbVip = ViewBindings.findChildViewById(rootView, id);
      if (rbVip == null) {
        break missingId;
      }

      id = R.id.school;
      TextView school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      id = R.id.tvCommonTip;
      TextView tvCommonTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTip == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvVipTip;
      TextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      id = R.id.userAge;
      TextView userAge = ViewBindings.findChildViewById(rootView, id);
      if (userAge == null) {
        break missingId;
      }

      id = R.id.userEducation;
      TextView userEducation = ViewBindings.findChildViewById(rootView, id);
      if (userEducation == null) {
        break missingId;
      }

      id = R.id.userHead;
      ImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.userName;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userNation;
      TextView userNation = ViewBindings.findChildViewById(rootView, id);
      if (userNation == null) {
        break missingId;
      }

      id = R.id.userPhone;
      EditText userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      id = R.id.userSex;
      TextView userSex = ViewBindings.findChildViewById(rootView, id);
      if (userSex == null) {
        break missingId;
      }

      // Reached only when all 41 lookups return non-null. The cast then requires the root itself
      // to be a LinearLayout, and a different root class fails with ClassCastException only after
      // every child was found.
      return new FragmentApplyInformationFillInBinding((LinearLayout) rootView, applySubject,
          cardIdNum, cardNegative, cardPositive, company, duty, etDuty, examArea, examLevel,
          examType, line1, line2, llAge, llCompany, llDuty, llEducation, llExamCenter, llLevel,
          llNation, llNotXueLi, llOldCertificate, llSchool, llSex, llSubject, llType, llTypeLevel,
          oldCertificate, radioGroup, rbCommon, rbVip, school, tvCommonTip, tvPrice, tvVipTip,
          userAge, userEducation, userHead, userName, userNation, userPhone, userSex);
    }
    // getResourceName gives the package:type/entry form, so the message shows the ID as written in
    // the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a binding with null fields, makes a layout and binding
    // mismatch fail at bind time rather than at some later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
