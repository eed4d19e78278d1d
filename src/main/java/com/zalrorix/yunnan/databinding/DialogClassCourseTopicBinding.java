/*
 * Holds typed references to the views of the dialog_class_course_topic layout, so callers reach
 * itemGroup, okBtn and testTitleTxv without their own findViewById calls. Both inflate overloads
 * end in bind, or a caller can pass an already inflated root straight to bind. bind looks up each
 * required child and throws if any is absent, so a returned instance holds only non-null views.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class DialogClassCourseTopicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemGroup;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final RelativeLayout rootLay;

  @NonNull
  public final TextView testTitleTxv;

  private DialogClassCourseTopicBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemGroup, @NonNull Button okBtn, @NonNull RelativeLayout rootLay,
      @NonNull TextView testTitleTxv) {
    this.rootView = rootView;
    this.itemGroup = itemGroup;
    this.okBtn = okBtn;
    this.rootLay = rootLay;
    this.testTitleTxv = testTitleTxv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClassCourseTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClassCourseTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so the root receives layout params from it. Attaching is done
    // by hand below, and a true attachToParent needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.dialog_class_course_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClassCourseTopicBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break out of this block reports the first view that
    // was not found.
    missingId: {
      id = R.id.itemGroup;
      LinearLayout itemGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemGroup == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootLay = (RelativeLayout) rootView;

      id = R.id.testTitleTxv;
      TextView testTitleTxv = ViewBindings.findChildViewById(rootView, id);
      if (testTitleTxv == null) {
        break missingId;
      }

      return new DialogClassCourseTopicBinding((RelativeLayout) rootView, itemGroup, okBtn,
          rootLay, testTitleTxv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
