/*
 * Binds the activity_comment_details layout: a RelativeLayout root and twenty-seven children found
 * by id. The children form two largely parallel sets of comment views, one prefixed official, each
 * with a head, name, content, images list, time, comment count, star row and IconCountView. They
 * also include a reply EditText, its replyBtn, selectImage and replyList. inflate and bind follow
 * the same path as the other bindings: inflate the layout, optionally attach it, then look up
 * every child in a fixed order and build the binding only if all are found.
 */
package alleren.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alleren.com.R;
import alleren.com.ui.comment.iconcountview.IconCountView;
import alleren.com.ui.widget.StarBarView;

/**
 * 评论详情页面的 ViewBinding 类
 */
public final class ActivityCommentDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView commentnum;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView head;

  @NonNull
  public final RecyclerView images;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout official;

  @NonNull
  public final TextView officialcommentnum;

  @NonNull
  public final TextView officialcontent;

  @NonNull
  public final ImageView officialhead;

  @NonNull
  public final RecyclerView officialimages;

  @NonNull
  public final TextView officialname;

  /**
   * IconCountView and StarBarView come from the app's own ui packages. bind requires the views
   * with ids officialpraise_view3, praise_view3 and star to be those classes or subclasses, or the
   * lookup throws ClassCastException.
   */
  @NonNull
  public final IconCountView officialpraiseView3;

  @NonNull
  public final LinearLayout officialstarroot;

  @NonNull
  public final TextView officialtime;

  @NonNull
  public final IconCountView praiseView3;

  @NonNull
  public final TextView replyBtn;

  @NonNull
  public final EditText replyEd;

  @NonNull
  public final RecyclerView replyList;

  /**
   * Not found by id: bind sets it to the root view itself, so root and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final StarBarView star;

  @NonNull
  public final LinearLayout starroot;

  /**
   * Typed as plain View, as is tworeply, so a view of any class with that id satisfies bind.
   */
  @NonNull
  public final View start;

  @NonNull
  public final TextView time;

  @NonNull
  public final View tworeply;

  @NonNull
  public final LinearLayout zanwu;

  /**
   * The twenty-nine parameters are positional and many share a type; for example, eleven are
   * TextView. The call in bind must list them in this order, because swapping two of the same type
   * would still compile but bind the wrong views.
   */
  private ActivityCommentDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView city, @NonNull TextView commentnum, @NonNull TextView content,
      @NonNull ImageView head, @NonNull RecyclerView images, @NonNull TextView name,
      @NonNull LinearLayout official, @NonNull TextView officialcommentnum,
      @NonNull TextView officialcontent, @NonNull ImageView officialhead,
      @NonNull RecyclerView officialimages, @NonNull TextView officialname,
      @NonNull IconCountView officialpraiseView3, @NonNull LinearLayout officialstarroot,
      @NonNull TextView officialtime, @NonNull IconCountView praiseView3,
      @NonNull TextView replyBtn, @NonNull EditText replyEd, @NonNull RecyclerView replyList,
      @NonNull RelativeLayout root, @NonNull ImageView selectImage, @NonNull StarBarView star,
      @NonNull LinearLayout starroot, @NonNull View start, @NonNull TextView time,
      @NonNull View tworeply, @NonNull LinearLayout zanwu) {
    this.rootView = rootView;
    this.back = back;
    this.city = city;
    this.commentnum = commentnum;
    this.content = content;
    this.head = head;
    this.images = images;
    this.name = name;
    this.official = official;
    this.officialcommentnum = officialcommentnum;
    this.officialcontent = officialcontent;
    this.officialhead = officialhead;
    this.officialimages = officialimages;
    this.officialname = officialname;
    this.officialpraiseView3 = officialpraiseView3;
    this.officialstarroot = officialstarroot;
    this.officialtime = officialtime;
    this.praiseView3 = praiseView3;
    this.replyBtn = replyBtn;
    this.replyEd = replyEd;
    this.replyList = replyList;
    this.root = root;
    this.selectImage = selectImage;
    this.star = star;
    this.starroot = starroot;
    this.start = start;
    this.time = time;
    this.tworeply = tworeply;
    this.zanwu = zanwu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. Attaching is done on the next lines, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_comment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentDetailsBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      // Twenty-seven lookups follow, each assigning id first so a break leaves id naming the
      // failed child. Lookups after the first miss never run.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.commentnum;
      TextView commentnum = ViewBindings.findChildViewById(rootView, id);
      if (commentnum == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.images;
      RecyclerView images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.official;
      LinearLayout official = ViewBindings.findChildViewById(rootView, id);
      if (official == null) {
        break missingId;
      }

      id = R.id.officialcommentnum;
      TextView officialcommentnum = ViewBindings.findChildViewById(rootView, id);
      if (officialcommentnum == null) {
        break missingId;
      }

      id = R.id.officialcontent;
      TextView officialcontent = ViewBindings.findChildViewById(rootView, id);
      if (officialcontent == null) {
        break missingId;
      }

      id = R.id.officialhead;
      ImageView officialhead = ViewBindings.findChildViewById(rootView, id);
      if (officialhead == null) {
        break missingId;
      }

      id = R.id.officialimages;
      RecyclerView officialimages = ViewBindings.findChildViewById(rootView, id);
      if (officialimages == null) {
        break missingId;
      }

      id = R.id.officialname;
      TextView officialname = ViewBindings.findChildViewById(rootView, id);
      if (officialname == null) {
        break missingId;
      }

      // The layout id uses an underscore (officialpraise_view3) while the field is camel-cased.
      // The lookup uses the id, not the field name.
      id = R.id.officialpraise_view3;
      IconCountView officialpraiseView3 = ViewBindings.findChildViewById(rootView, id);
      if (officialpraiseView3 == null) {
        break missingId;
      }

      id = R.id.officialstarroot;
      LinearLayout officialstarroot = ViewBindings.findChildViewById(rootView, id);
      if (officialstarroot == null) {
        break missingId;
      }

      id = R.id.officialtime;
      TextView officialtime = ViewBindings.findChildViewById(rootView, id);
      if (officialtime == null) {
        break missingId;
      }

      id = R.id.praise_view3;
      IconCountView praiseView3 = ViewBindings.findChildViewById(rootView, id);
      if (praiseView3 == null) {
        break missingId;
      }

      id = R.id.reply_btn;
      TextView replyBtn = ViewBindings.findChildViewById(rootView, id);
      if (replyBtn == null) {
        break missingId;
      }

      id = R.id.reply_ed;
      EditText replyEd = ViewBindings.findChildViewById(rootView, id);
      if (replyEd == null) {
        break missingId;
      }

      id = R.id.reply_list;
      RecyclerView replyList = ViewBindings.findChildViewById(rootView, id);
      if (replyList == null) {
        break missingId;
      }

      // root is taken from rootView by cast, between the reply_list and select_image lookups. A
      // root that is not a RelativeLayout therefore throws ClassCastException here, after the
      // first twenty lookups have passed.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.select_image;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.star;
      StarBarView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.starroot;
      LinearLayout starroot = ViewBindings.findChildViewById(rootView, id);
      if (starroot == null) {
        break missingId;
      }

      id = R.id.start;
      View start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tworeply;
      View tworeply = ViewBindings.findChildViewById(rootView, id);
      if (tworeply == null) {
        break missingId;
      }

      id = R.id.zanwu;
      LinearLayout zanwu = ViewBindings.findChildViewById(rootView, id);
      if (zanwu == null) {
        break missingId;
      }

      // Every local is non-null here, so each public field of the new binding is non-null.
      // rootView is cast again to match the constructor's first parameter.
      return new ActivityCommentDetailsBinding((RelativeLayout) rootView, back, city, commentnum,
          content, head, images, name, official, officialcommentnum, officialcontent, officialhead,
          officialimages, officialname, officialpraiseView3, officialstarroot, officialtime,
          praiseView3, replyBtn, replyEd, replyList, root, selectImage, star, starroot, start, time,
          tworeply, zanwu);
    }
    // id holds the last id assigned, so the message names the first child that failed. For
    // example, if back is present but city is absent, the message carries city's resource name and
    // none of the later twenty-five lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
