/*
 * Binds the class schedule detail screen's layout to typed fields for its header texts, two radio
 * buttons, the list and its refresh container. inflate always inflates
 * R.layout.activity_teacher_class_schedule_detail detached and passes the view to bind. bind
 * checks every required id in order before calling the private constructor, and it throws on the
 * first one it cannot find.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityTeacherClassScheduleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * allCB and wkaCB are bound as independent fields; nothing here keeps them mutually exclusive.
   */
  @NonNull
  public final RadioButton allCB;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final TextView courseInfoTxv;

  @NonNull
  public final TextView courseName1Txv;

  @NonNull
  public final TextView courseNameTxv;

  @NonNull
  public final TextView empty;

  @NonNull
  public final TextView pxlxTxv;

  @NonNull
  public final TextView pxsjTxv;

  /**
   * The list view and its refresh wrapper are bound separately, so the caller has to wire the
   * adapter and the refresh listeners on each one.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView ssjgTxv;

  @NonNull
  public final TextView startLiveBtn;

  @NonNull
  public final TextView titleTxv;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final RadioButton wkaCB;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * ever null.
   */
  private ActivityTeacherClassScheduleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton allCB, @NonNull ImageView cancelBtn, @NonNull TextView courseInfoTxv,
      @NonNull TextView courseName1Txv, @NonNull TextView courseNameTxv, @NonNull TextView empty,
      @NonNull TextView pxlxTxv, @NonNull TextView pxsjTxv, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView ssjgTxv,
      @NonNull TextView startLiveBtn, @NonNull TextView titleTxv,
      @NonNull LinearLayout topContainer, @NonNull RadioButton wkaCB) {
    this.rootView = rootView;
    this.allCB = allCB;
    this.cancelBtn = cancelBtn;
    this.courseInfoTxv = courseInfoTxv;
    this.courseName1Txv = courseName1Txv;
    this.courseNameTxv = courseNameTxv;
    this.empty = empty;
    this.pxlxTxv = pxlxTxv;
    this.pxsjTxv = pxsjTxv;
    this.recycleView = recycleView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.ssjgTxv = ssjgTxv;
    this.startLiveBtn = startLiveBtn;
    this.titleTxv = titleTxv;
    this.topContainer = topContainer;
    this.wkaCB = wkaCB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherClassScheduleDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherClassScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: with true, LayoutInflater returns the parent, and bind would
    // receive that instead of the inflated root.
    View root = inflater.inflate(R.layout.activity_teacher_class_schedule_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherClassScheduleDetailBinding bind(@NonNull View rootView) {
    // Kept outside the block so that after a break it still names the lookup that failed.
    int id;
    // Lookups run top to bottom and stop at the first absent view. For example, if both allCB and
    // wkaCB were missing, only allCB would be reported.
    missingId: {
      id = R.id.allCB;
      RadioButton allCB = ViewBindings.findChildViewById(rootView, id);
      if (allCB == null) {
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

      id = R.id.courseName1Txv;
      TextView courseName1Txv = ViewBindings.findChildViewById(rootView, id);
      if (courseName1Txv == null) {
        break missingId;
      }

      id = R.id.courseNameTxv;
      TextView courseNameTxv = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTxv == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.pxlxTxv;
      TextView pxlxTxv = ViewBindings.findChildViewById(rootView, id);
      if (pxlxTxv == null) {
        break missingId;
      }

      id = R.id.pxsjTxv;
      TextView pxsjTxv = ViewBindings.findChildViewById(rootView, id);
      if (pxsjTxv == null) {
        break missingId;
      }

      // RecyclerView and SmartRefreshLayout come from the imported libraries. A view with one of
      // these ids but another class fails the typed assignment with ClassCastException rather than
      // the missing-view message.
      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.ssjgTxv;
      TextView ssjgTxv = ViewBindings.findChildViewById(rootView, id);
      if (ssjgTxv == null) {
        break missingId;
      }

      id = R.id.startLiveBtn;
      TextView startLiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (startLiveBtn == null) {
        break missingId;
      }

      id = R.id.titleTxv;
      TextView titleTxv = ViewBindings.findChildViewById(rootView, id);
      if (titleTxv == null) {
        break missingId;
      }

      id = R.id.topContainer;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.wkaCB;
      RadioButton wkaCB = ViewBindings.findChildViewById(rootView, id);
      if (wkaCB == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout for this cast to succeed. The argument order
      // follows the constructor's parameters, several of which are TextViews, so a reordering
      // would compile but misassign them.
      return new ActivityTeacherClassScheduleDetailBinding((LinearLayout) rootView, allCB, cancelBtn,
          courseInfoTxv, courseName1Txv, courseNameTxv, empty, pxlxTxv, pxsjTxv, recycleView,
          smartRefreshLayout, ssjgTxv, startLiveBtn, titleTxv, topContainer, wkaCB);
    }
    // Example message: "Missing required view with ID: com.zalrorix.yunnan:id/wkaCB" when the layout
    // has no wkaCB.
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching this line means the last id tried was absent under rootView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
