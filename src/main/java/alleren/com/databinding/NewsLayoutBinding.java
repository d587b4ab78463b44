/*
 * Builds a holder for the news_layout view tree: a LinearLayout root plus the btnGetCode
 * ImageView, the main_title RelativeLayout, a plain View named start, a ViewPager and a
 * SmartTabLayout. Both inflate overloads hand the inflated root to bind, and bind can also wrap a
 * view tree inflated elsewhere. Lookup runs in the order of the fields, and the first absent view
 * stops it with a NullPointerException naming that id.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import alleren.com.R;

/**
 * A view Binding object that can be used to access elements of the corresponding layout XML
 * file.
 */
@SuppressWarnings("unused")
public final class NewsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnGetCode;

  @NonNull
  public final RelativeLayout mainTitle;

  /**
   * Typed only as View, so any widget class carrying the id start in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View start;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final SmartTabLayout viewpagertab;

  private NewsLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnGetCode,
      @NonNull RelativeLayout mainTitle, @NonNull View start, @NonNull ViewPager viewPager,
      @NonNull SmartTabLayout viewpagertab) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.mainTitle = mainTitle;
    this.start = start;
    this.viewPager = viewPager;
    this.viewpagertab = viewpagertab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.news_layout, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btnGetCode, main_title, start, viewPager, viewpagertab. If both viewPager
    // and viewpagertab are missing, only viewPager is reported, because the block is left at its
    // first failure.
    missingId: {
      id = R.id.btnGetCode;
      ImageView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.main_title;
      RelativeLayout mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.start;
      View start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewpagertab;
      SmartTabLayout viewpagertab = ViewBindings.findChildViewById(rootView, id);
      if (viewpagertab == null) {
        break missingId;
      }

      return new NewsLayoutBinding((LinearLayout) rootView, btnGetCode, mainTitle, start, viewPager,
          viewpagertab);
    }
    // Builds the message from the resource entry name, of the form package:id/main_title, rather
    // than from the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
