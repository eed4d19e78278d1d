/*
 * Binds the adapt_teacher_exam_test_item layout: a FrameLayout root with a nested FrameLayout
 * container and an index text. Both inflate methods finish in bind. bind finds containerLay and
 * then indexTxv by id, and throws naming the first one missing.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class AdaptTeacherExamTestItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child FrameLayout separate from the root. Both have the same class, so only the id
   * R.id.containerLay tells them apart.
   */
  @NonNull
  public final FrameLayout containerLay;

  @NonNull
  public final TextView indexTxv;

  private AdaptTeacherExamTestItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLay, @NonNull TextView indexTxv) {
    this.rootView = rootView;
    this.containerLay = containerLay;
    this.indexTxv = indexTxv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptTeacherExamTestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptTeacherExamTestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout params here. Attaching happens through addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapt_teacher_exam_test_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptTeacherExamTestItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // After a break, id is whichever of containerLay or indexTxv was searched last and not found.
    // If containerLay is absent, indexTxv is never looked up.
    missingId: {
      id = R.id.containerLay;
      FrameLayout containerLay = ViewBindings.findChildViewById(rootView, id);
      if (containerLay == null) {
        break missingId;
      }

      id = R.id.indexTxv;
      TextView indexTxv = ViewBindings.findChildViewById(rootView, id);
      if (indexTxv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only once both children exist.
      return new AdaptTeacherExamTestItemBinding((FrameLayout) rootView, containerLay, indexTxv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
