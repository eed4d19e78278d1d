/*
 * Holds typed references to the eight required child views of the activity_teacher_szsh layout,
 * whose root is a LinearLayout. The inflate overloads create the tree from that layout and pass
 * its root to bind. bind resolves each id in field order and builds the binding only when all
 * eight are present. Otherwise it throws a NullPointerException that names the first id it could
 * not find.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class ActivityTeacherSzshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout clsbLay;

  @NonNull
  public final TextView examStatusTxv;

  @NonNull
  public final LinearLayout jgpjLay;

  @NonNull
  public final TextView njsbclStatusTxv;

  @NonNull
  public final LinearLayout xsksLay;

  @NonNull
  public final LinearLayout yearLay;

  @NonNull
  public final TextView yearTxv;

  /**
   * Private, so only bind creates instances, and only after it has found all eight views; the
   * arguments must keep the field order.
   */
  private ActivityTeacherSzshBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout clsbLay, @NonNull TextView examStatusTxv,
      @NonNull LinearLayout jgpjLay, @NonNull TextView njsbclStatusTxv,
      @NonNull LinearLayout xsksLay, @NonNull LinearLayout yearLay, @NonNull TextView yearTxv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.clsbLay = clsbLay;
    this.examStatusTxv = examStatusTxv;
    this.jgpjLay = jgpjLay;
    this.njsbclStatusTxv = njsbclStatusTxv;
    this.xsksLay = xsksLay;
    this.yearLay = yearLay;
    this.yearTxv = yearTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherSzshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherSzshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params, and attachToRoot stays false, so the
    // returned view is the layout root that bind expects rather than the parent.
    View root = inflater.inflate(R.layout.activity_teacher_szsh, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherSzshBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // id keeps the last attempted id, so a break reports the first missing view in the order
    // backBtn to yearTxv; with clsbLay and yearTxv both absent, the message names clsbLay.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.clsbLay;
      LinearLayout clsbLay = ViewBindings.findChildViewById(rootView, id);
      if (clsbLay == null) {
        break missingId;
      }

      id = R.id.examStatusTxv;
      TextView examStatusTxv = ViewBindings.findChildViewById(rootView, id);
      if (examStatusTxv == null) {
        break missingId;
      }

      id = R.id.jgpjLay;
      LinearLayout jgpjLay = ViewBindings.findChildViewById(rootView, id);
      if (jgpjLay == null) {
        break missingId;
      }

      id = R.id.njsbclStatusTxv;
      TextView njsbclStatusTxv = ViewBindings.findChildViewById(rootView, id);
      if (njsbclStatusTxv == null) {
        break missingId;
      }

      id = R.id.xsksLay;
      LinearLayout xsksLay = ViewBindings.findChildViewById(rootView, id);
      if (xsksLay == null) {
        break missingId;
      }

      id = R.id.yearLay;
      LinearLayout yearLay = ViewBindings.findChildViewById(rootView, id);
      if (yearLay == null) {
        break missingId;
      }

      id = R.id.yearTxv;
      TextView yearTxv = ViewBindings.findChildViewById(rootView, id);
      if (yearTxv == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all eight lookups succeed, so a root of the
      // wrong type throws ClassCastException here.
      return new ActivityTeacherSzshBinding((LinearLayout) rootView, backBtn, clsbLay, examStatusTxv,
          jgpjLay, njsbclStatusTxv, xsksLay, yearLay, yearTxv);
    }
    // getResourceName converts the failing numeric id into its full resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
