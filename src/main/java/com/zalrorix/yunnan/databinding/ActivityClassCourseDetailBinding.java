/*
 * Holds typed references to the 23 child views of the activity_class_course_detail layout, whose
 * root is a LinearLayout. Either inflate overload builds the view tree and hands it to bind. bind
 * looks up every child by its R.id and passes them all to the private constructor, so an instance
 * exists only when every lookup succeeded. If any lookup comes back null, bind throws a
 * NullPointerException naming that id instead of returning a partly filled object. Callers read
 * the public final fields to reach individual views and use getRoot for the view to show.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.zalrorix.yunnan.views.webview.TBSWebView;
import com.mx.ratingstar.MXRatingStar;
import com.player.CoursePlayerView;

public final class ActivityClassCourseDetailBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; it is the same object bind received,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addQuestionBtn;

  @NonNull
  public final TextView addScoreBtn;

  @NonNull
  public final MXRatingStar avgRatingStar;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final TextView courseInfoTxv;

  @NonNull
  public final TextView courseNameTxv;

  /**
   * Declared as a project-specific view class rather than a platform widget, so the layout entry
   * with this id must be that class or a subclass, or the cast applied to the generic lookup
   * result in bind fails with a ClassCastException.
   */
  @NonNull
  public final CoursePlayerView coursePlayerView;

  @NonNull
  public final ImageView coursePosterImg;

  @NonNull
  public final RadioButton discussCB;

  @NonNull
  public final LinearLayout discussLay;

  @NonNull
  public final TextView kcxxCB;

  @NonNull
  public final RadioButton listCB;

  @NonNull
  public final RecyclerView mlRecycleView;

  @NonNull
  public final RecyclerView plRecycleView;

  @NonNull
  public final RadioButton questionCB;

  @NonNull
  public final LinearLayout questionLay;

  @NonNull
  public final RecyclerView questionRecycleView;

  @NonNull
  public final TextView szkCB;

  @NonNull
  public final FrameLayout szkLay;

  @NonNull
  public final LinearLayout tipLay;

  @NonNull
  public final TextView tipTxv;

  @NonNull
  public final RadioGroup typeGroup;

  @NonNull
  public final TBSWebView webView;

  private ActivityClassCourseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addQuestionBtn, @NonNull TextView addScoreBtn,
      @NonNull MXRatingStar avgRatingStar, @NonNull ImageView cancelBtn,
      @NonNull TextView courseInfoTxv, @NonNull TextView courseNameTxv,
      @NonNull CoursePlayerView coursePlayerView, @NonNull ImageView coursePosterImg,
      @NonNull RadioButton discussCB, @NonNull LinearLayout discussLay, @NonNull TextView kcxxCB,
      @NonNull RadioButton listCB, @NonNull RecyclerView mlRecycleView,
      @NonNull RecyclerView plRecycleView, @NonNull RadioButton questionCB,
      @NonNull LinearLayout questionLay, @NonNull RecyclerView questionRecycleView,
      @NonNull TextView szkCB, @NonNull FrameLayout szkLay, @NonNull LinearLayout tipLay,
      @NonNull TextView tipTxv, @NonNull RadioGroup typeGroup, @NonNull TBSWebView webView) {
    this.rootView = rootView;
    this.addQuestionBtn = addQuestionBtn;
    this.addScoreBtn = addScoreBtn;
    this.avgRatingStar = avgRatingStar;
    this.cancelBtn = cancelBtn;
    this.courseInfoTxv = courseInfoTxv;
    this.courseNameTxv = courseNameTxv;
    this.coursePlayerView = coursePlayerView;
    this.coursePosterImg = coursePosterImg;
    this.discussCB = discussCB;
    this.discussLay = discussLay;
    this.kcxxCB = kcxxCB;
    this.listCB = listCB;
    this.mlRecycleView = mlRecycleView;
    this.plRecycleView = plRecycleView;
    this.questionCB = questionCB;
    this.questionLay = questionLay;
    this.questionRecycleView = questionRecycleView;
    this.szkCB = szkCB;
    this.szkLay = szkLay;
    this.tipLay = tipLay;
    this.tipTxv = tipTxv;
    this.typeGroup = typeGroup;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit the
    // parent's type, while keeping the inflated layout as the return value; with true, the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_class_course_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassCourseDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.addQuestionBtn;
      // findChildViewById searches beneath rootView and yields null when no view carries the id;
      // its generic return type is what lets the result be assigned as a TextView here.
      TextView addQuestionBtn = ViewBindings.findChildViewById(rootView, id);
      if (addQuestionBtn == null) {
        break missingId;
      }

      id = R.id.addScoreBtn;
      TextView addScoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (addScoreBtn == null) {
        break missingId;
      }

      id = R.id.avgRatingStar;
      MXRatingStar avgRatingStar = ViewBindings.findChildViewById(rootView, id);
      if (avgRatingStar == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.courseInfoTxv;
      TextView courseInfoTxv = ViewBindings.findChildViewById(rootView, id);
      if (courseInfoTxv == null) {
        break missingId;
      }

      id = R.id.courseNameTxv;
      TextView courseNameTxv = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTxv == null) {
        break missingId;
      }

      id = R.id.coursePlayerView;
      CoursePlayerView coursePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (coursePlayerView == null) {
        break missingId;
      }

      id = R.id.coursePosterImg;
      ImageView coursePosterImg = ViewBindings.findChildViewById(rootView, id);
      if (coursePosterImg == null) {
        break missingId;
      }

      id = R.id.discussCB;
      RadioButton discussCB = ViewBindings.findChildViewById(rootView, id);
      if (discussCB == null) {
        break missingId;
      }

      id = R.id.discussLay;
      LinearLayout discussLay = ViewBindings.findChildViewById(rootView, id);
      if (discussLay == null) {
        break missingId;
      }

      id = R.id.kcxxCB;
      TextView kcxxCB = ViewBindings.findChildViewById(rootView, id);
      if (kcxxCB == null) {
        break missingId;
      }

      id = R.id.listCB;
      RadioButton listCB = ViewBindings.findChildViewById(rootView, id);
      if (listCB == null) {
        break missingId;
      }

      id = R.id.mlRecycleView;
      RecyclerView mlRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (mlRecycleView == null) {
        break missingId;
      }

      id = R.id.plRecycleView;
      RecyclerView plRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (plRecycleView == null) {
        break missingId;
      }

      id = R.id.questionCB;
      RadioButton questionCB = ViewBindings.findChildViewById(rootView, id);
      if (questionCB == null) {
        break missingId;
      }

      id = R.id.questionLay;
      LinearLayout questionLay = ViewBindings.findChildViewById(rootView, id);
      if (questionLay == null) {
        break missingId;
      }

      id = R.id.questionRecycleView;
      RecyclerView questionRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (questionRecycleView == null) {
        break missingId;
      }

      id = R.id.szkCB;
      TextView szkCB = ViewBindings.findChildViewById(rootView, id);
      if (szkCB == null) {
        break missingId;
      }

      id = R.id.szkLay;
      FrameLayout szkLay = ViewBindings.findChildViewById(rootView, id);
      if (szkLay == null) {
        break missingId;
      }

      id = R.id.tipLay;
      LinearLayout tipLay = ViewBindings.findChildViewById(rootView, id);
      if (tipLay == null) {
        break missingId;
      }

      id = R.id.tipTxv;
      TextView tipTxv = ViewBindings.findChildViewById(rootView, id);
      if (tipTxv == null) {
        break missingId;
      }

      id = R.id.typeGroup;
      RadioGroup typeGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeGroup == null) {
        break missingId;
      }

      id = R.id.webView;
      TBSWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reaching this line means all 23 lookups returned views. Casting rootView to LinearLayout
      // requires that bind was given the root of this layout; any other root type throws a
      // ClassCastException.
      return new ActivityClassCourseDetailBinding((LinearLayout) rootView, addQuestionBtn,
          addScoreBtn, avgRatingStar, cancelBtn, courseInfoTxv, courseNameTxv, coursePlayerView,
          coursePosterImg, discussCB, discussLay, kcxxCB, listCB, mlRecycleView, plRecycleView,
          questionCB, questionLay, questionRecycleView, szkCB, szkLay, tipLay, tipTxv, typeGroup,
          webView);
    }
    // getResourceName turns the numeric id into its package:type/entry form. A failed webView
    // lookup therefore produces Missing required view with ID: com.zalrorix.yunnan:id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
