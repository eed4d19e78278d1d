/*
 * Holds the ten child views of the fragment_teacher_kcap layout, whose root is a LinearLayout, in
 * final fields: a RadioGroup with two RadioButtons, two images, two text views and three
 * containers. Callers either use an inflate overload or call bind on a root they already have.
 * bind searches for each child in a fixed order and returns an instance only when all ten are
 * found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class FragmentTeacherKcapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeCondition;

  /**
   * The group and its two buttons are held separately; bind looks each one up from the root and
   * does not check that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup courseArrangementRg;

  @NonNull
  public final LinearLayout dakaTipLay;

  @NonNull
  public final RelativeLayout filterLay;

  @NonNull
  public final TextView filterTxv;

  @NonNull
  public final RadioButton historyCurriculum;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final RadioButton toBeCompleted;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final ImageView typeImg;

  /**
   * Reached only through bind, so each of the ten fields refers to a view that was present in the
   * tree when bind ran.
   */
  private FragmentTeacherKcapBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeCondition, @NonNull RadioGroup courseArrangementRg,
      @NonNull LinearLayout dakaTipLay, @NonNull RelativeLayout filterLay,
      @NonNull TextView filterTxv, @NonNull RadioButton historyCurriculum,
      @NonNull RelativeLayout llTop, @NonNull RadioButton toBeCompleted,
      @NonNull TextView tvLocation, @NonNull ImageView typeImg) {
    this.rootView = rootView;
    this.closeCondition = closeCondition;
    this.courseArrangementRg = courseArrangementRg;
    this.dakaTipLay = dakaTipLay;
    this.filterLay = filterLay;
    this.filterTxv = filterTxv;
    this.historyCurriculum = historyCurriculum;
    this.llTop = llTop;
    this.toBeCompleted = toBeCompleted;
    this.tvLocation = tvLocation;
    this.typeImg = typeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherKcapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root LinearLayout without layout parameters from a container,
    // so its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherKcapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent;
    // attaching is done by hand below, so bind receives that root on both paths.
    View root = inflater.inflate(R.layout.fragment_teacher_kcap, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherKcapBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order, close_condition first and typeImg last; the first null
      // breaks out, so later views are never searched and only one missing id is reported.
      id = R.id.close_condition;
      ImageView closeCondition = ViewBindings.findChildViewById(rootView, id);
      if (closeCondition == null) {
        break missingId;
      }

      id = R.id.course_arrangement_rg;
      RadioGroup courseArrangementRg = ViewBindings.findChildViewById(rootView, id);
      if (courseArrangementRg == null) {
        break missingId;
      }

      id = R.id.dakaTipLay;
      LinearLayout dakaTipLay = ViewBindings.findChildViewById(rootView, id);
      if (dakaTipLay == null) {
        break missingId;
      }

      id = R.id.filterLay;
      RelativeLayout filterLay = ViewBindings.findChildViewById(rootView, id);
      if (filterLay == null) {
        break missingId;
      }

      id = R.id.filterTxv;
      TextView filterTxv = ViewBindings.findChildViewById(rootView, id);
      if (filterTxv == null) {
        break missingId;
      }

      id = R.id.history_curriculum;
      RadioButton historyCurriculum = ViewBindings.findChildViewById(rootView, id);
      if (historyCurriculum == null) {
        break missingId;
      }

      // ll_top and tv_location are also looked up by the message and zlcc bindings; each binding
      // searches only the tree passed to it, so these ids resolve separately for each layout.
      id = R.id.ll_top;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.to_be_completed;
      RadioButton toBeCompleted = ViewBindings.findChildViewById(rootView, id);
      if (toBeCompleted == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.typeImg;
      ImageView typeImg = ViewBindings.findChildViewById(rootView, id);
      if (typeImg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes all ten lookups and then fails this cast with
      // ClassCastException.
      return new FragmentTeacherKcapBinding((LinearLayout) rootView, closeCondition,
          courseArrangementRg, dakaTipLay, filterLay, filterTxv, historyCurriculum, llTop,
          toBeCompleted, tvLocation, typeImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the resource name from getResourceName, including package and type, for
    // example "com.zalrorix.yunnan:id/typeImg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
