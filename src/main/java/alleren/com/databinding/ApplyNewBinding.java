/*
 * Binds the apply_new layout, a LinearLayout root holding 41 typed child views: text fields, edit
 * fields, images, a radio group with two buttons, and fifteen LinearLayout rows. The inflate
 * overloads create the view tree and always hand its root to bind. bind resolves each child by id
 * in the same order as the constructor's parameters, stops at the first id it cannot find, and
 * throws with that id's resource name. Because the private constructor is reached only through
 * bind after every lookup passes, no public field of an instance is ever null.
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

import alleren.com.R;

public final class ApplyNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applySubject;

  /**
   * The edit fields cardIdNum, company, etDuty, userName and userPhone are EditText. The other
   * text fields are TextView and are bound read-only as far as their type goes.
   */
  @NonNull
  public final EditText cardIdNum;

  @NonNull
  public final ImageView cardNegative;

  @NonNull
  public final ImageView cardPositive;

  @NonNull
  public final TextView city;

  @NonNull
  public final EditText company;

  /**
   * duty and etDuty are separate views with separate ids: one TextView and one EditText. Code that
   * reads a typed value must use etDuty.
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

  /**
   * line1 and line2 are bound only as LinearLayouts. Changing their view type in the layout means
   * changing the field type, the constructor and the lookup together.
   */
  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llCity;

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

  @NonNull
  public final ImageView oldCertificate;

  /**
   * radioGroup, rbCommon and rbVip are three independent references. The binding does not tie the
   * buttons to the group; that comes only from how the layout nests them.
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
   * Private, so bind is the only caller. It takes the root and then the 41 children in one long
   * positional list.
   */
  private ApplyNewBinding(@NonNull LinearLayout rootView, @NonNull TextView applySubject,
      @NonNull EditText cardIdNum, @NonNull ImageView cardNegative,
      @NonNull ImageView cardPositive, @NonNull TextView city, @NonNull EditText company,
      @NonNull TextView duty, @NonNull EditText etDuty, @NonNull TextView examArea,
      @NonNull TextView examLevel, @NonNull TextView examType, @NonNull LinearLayout line1,
      @NonNull LinearLayout line2, @NonNull LinearLayout llAge, @NonNull LinearLayout llCity,
      @NonNull LinearLayout llCompany, @NonNull LinearLayout llDuty,
      @NonNull LinearLayout llEducation, @NonNull LinearLayout llExamCenter,
      @NonNull LinearLayout llLevel, @NonNull LinearLayout llNation,
      @NonNull LinearLayout llOldCertificate, @NonNull LinearLayout llSchool,
      @NonNull LinearLayout llSex, @NonNull LinearLayout llSubject, @NonNull LinearLayout llType,
      @NonNull LinearLayout llTypeLevel, @NonNull ImageView oldCertificate,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbCommon, @NonNull RadioButton rbVip,
      @NonNull TextView school, @NonNull TextView tvCommonTip, @NonNull TextView tvPrice,
      @NonNull TextView userAge, @NonNull TextView userEducation, @NonNull ImageView userHead,
      @NonNull EditText userName, @NonNull TextView userNation, @NonNull EditText userPhone,
      @NonNull TextView userSex) {
    this.rootView = rootView;
    this.applySubject = applySubject;
    this.cardIdNum = cardIdNum;
    this.cardNegative = cardNegative;
    this.cardPositive = cardPositive;
    this.city = city;
    this.company = company;
    this.duty = duty;
    this.etDuty = etDuty;
    this.examArea = examArea;
    this.examLevel = examLevel;
    this.examType = examType;
    this.line1 = line1;
    this.line2 = line2;
    this.llAge = llAge;
    this.llCity = llCity;
    this.llCompany = llCompany;
    this.llDuty = llDuty;
    this.llEducation = llEducation;
    this.llExamCenter = llExamCenter;
    this.llLevel = llLevel;
    this.llNation = llNation;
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
    this.userAge = userAge;
    this.userEducation = userEducation;
    this.userHead = userHead;
    this.userName = userName;
    this.userNation = userNation;
    this.userPhone = userPhone;
    this.userSex = userSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout attributes are not turned into layout params, and the root
    // stays detached until the caller adds it to something.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root, which bind
    // then casts to LinearLayout.
    View root = inflater.inflate(R.layout.apply_new, parent, false);
    if (attachToParent) {
      // parent is dereferenced without a check, so attachToParent may be true only with a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in a fixed order from applySubject to userSex. Only the first missing id is
      // ever reported, even if several views are absent.
      id = R.id.applySubject;
      TextView applySubject = ViewBindings.findChildViewById(rootView, id);
      if (applySubject == null) {
        break missingId;
      }

      id = R.id.cardIdNum;
      // The generic lookup result is cast to EditText at this assignment. If the id exists but
      // belongs to a plain TextView, a ClassCastException is thrown here instead of the
      // missing-view exception.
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

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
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

      // The field name is the camelCase form of the id, e.g. et_duty gives etDuty and
      // ll_exam_center gives llExamCenter, while ids already in camelCase such as cardIdNum keep
      // their spelling.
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

      // The fifteen LinearLayout rows from ll_age to ll_type_level are looked up the same way as
      // leaf views. Each must exist under the root even if the caller only ever changes its
      // visibility.
      id = R.id.ll_age;
      LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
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
      ImageView oldCertificate = ViewBindings.findChildViewById(rootView, id);
      if (oldCertificate == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      // The group is searched for from the root, not from a parent row, so it is found at any
      // depth under the root.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbCommon;
      // rbCommon and rb_vip are found from the root on their own, not through radioGroup. Moving a
      // button out of the group still binds it without error.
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
      // userSex is the last of the 41 lookups. If it alone is absent, the 40 earlier lookups
      // succeed, id is R.id.userSex, and the block is left here.
      TextView userSex = ViewBindings.findChildViewById(rootView, id);
      if (userSex == null) {
        break missingId;
      }

      // The arguments must stay in constructor order. Fifteen share the LinearLayout type and many
      // share TextView, so a swapped pair would compile and silently bind the wrong views.
      return new ApplyNewBinding((LinearLayout) rootView, applySubject, cardIdNum, cardNegative,
          cardPositive, city, company, duty, etDuty, examArea, examLevel, examType, line1, line2,
          llAge, llCity, llCompany, llDuty, llEducation, llExamCenter, llLevel, llNation,
          llOldCertificate, llSchool, llSex, llSubject, llType, llTypeLevel, oldCertificate,
          radioGroup, rbCommon, rbVip, school, tvCommonTip, tvPrice, userAge, userEducation,
          userHead, userName, userNation, userPhone, userSex);
    }
    // id always comes from this app's R class, so it resolves to a name. The exception is a
    // NullPointerException carrying that name, not a resource-lookup error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
