/*
 * Wraps the fragment_teacher_exam_true_or_false layout so its two ExamOptionView options and three
 * other children are held in final fields. Both inflate overloads pass the new root to bind, which
 * also accepts a root inflated elsewhere. bind finds each child in a fixed order and builds the
 * instance only when all five exist; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.zalrorix.yunnan.app.teacher.szkh.exam.views.ExamOptionView;

public final class FragmentTeacherExamTrueOrFalseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExamOptionView falseOpt;

  @NonNull
  public final LinearLayout itemGroup;

  @NonNull
  public final TextView sizeTxv;

  @NonNull
  public final TextView testTitleTxv;

  @NonNull
  public final ExamOptionView trueOpt;

  /**
   * Only bind calls this, so every instance has all five views set, and the fields never change
   * afterward.
   */
  private FragmentTeacherExamTrueOrFalseBinding(@NonNull LinearLayout rootView,
      @NonNull ExamOptionView falseOpt, @NonNull LinearLayout itemGroup,
      @NonNull TextView sizeTxv, @NonNull TextView testTitleTxv,
      @NonNull ExamOptionView trueOpt) {
    this.rootView = rootView;
    this.falseOpt = falseOpt;
    this.itemGroup = itemGroup;
    this.sizeTxv = sizeTxv;
    this.testTitleTxv = testTitleTxv;
    this.trueOpt = trueOpt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherExamTrueOrFalseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherExamTrueOrFalseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, which bind needs, rather
    // than parent; passing parent still gives the root layout parameters that suit parent.
    View root = inflater.inflate(R.layout.fragment_teacher_exam_true_or_false, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherExamTrueOrFalseBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.falseOpt;
      ExamOptionView falseOpt = ViewBindings.findChildViewById(rootView, id);
      if (falseOpt == null) {
        break missingId;
      }

      // Example: if falseOpt is found but itemGroup is not, the break leaves id equal to
      // R.id.itemGroup, trueOpt is never searched, and the message names itemGroup.
      id = R.id.itemGroup;
      LinearLayout itemGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemGroup == null) {
        break missingId;
      }

      id = R.id.sizeTxv;
      TextView sizeTxv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTxv == null) {
        break missingId;
      }

      id = R.id.testTitleTxv;
      TextView testTitleTxv = ViewBindings.findChildViewById(rootView, id);
      if (testTitleTxv == null) {
        break missingId;
      }

      id = R.id.trueOpt;
      ExamOptionView trueOpt = ViewBindings.findChildViewById(rootView, id);
      if (trueOpt == null) {
        break missingId;
      }

      return new FragmentTeacherExamTrueOrFalseBinding((LinearLayout) rootView, falseOpt,
          itemGroup, sizeTxv, testTitleTxv, trueOpt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
