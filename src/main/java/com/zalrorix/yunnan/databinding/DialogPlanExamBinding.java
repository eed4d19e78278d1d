/*
 * Binds the dialog_plan_exam layout, rooted at a FrameLayout, to fields for its cancel and start
 * buttons, the examNameTxv text, a RatioImageView held as messageTxv and a CardView held as
 * rootLay. Here rootLay is a child found by id rather than the root itself. So all five fields
 * come from lookups, and each one can trigger the missing-view exception.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.zalrorix.yunnan.views.RatioImageView;

public final class DialogPlanExamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView examNameTxv;

  /**
   * Declared as RatioImageView, and bind looks it up as that type under R.id.messageTxv.
   */
  @NonNull
  public final RatioImageView messageTxv;

  /**
   * A child CardView, distinct from rootView and getRoot, which return the FrameLayout.
   */
  @NonNull
  public final CardView rootLay;

  @NonNull
  public final Button startBtn;

  private DialogPlanExamBinding(@NonNull FrameLayout rootView, @NonNull Button cancelBtn,
      @NonNull TextView examNameTxv, @NonNull RatioImageView messageTxv,
      @NonNull CardView rootLay, @NonNull Button startBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.examNameTxv = examNameTxv;
    this.messageTxv = messageTxv;
    this.rootLay = rootLay;
    this.startBtn = startBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlanExamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlanExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_plan_exam, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlanExamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.examNameTxv;
      TextView examNameTxv = ViewBindings.findChildViewById(rootView, id);
      if (examNameTxv == null) {
        break missingId;
      }

      id = R.id.messageTxv;
      RatioImageView messageTxv = ViewBindings.findChildViewById(rootView, id);
      if (messageTxv == null) {
        break missingId;
      }

      // Unlike rootView, rootLay must be found by id, so if it is absent the exception reports
      // R.id.rootLay.
      id = R.id.rootLay;
      CardView rootLay = ViewBindings.findChildViewById(rootView, id);
      if (rootLay == null) {
        break missingId;
      }

      id = R.id.startBtn;
      Button startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      // The FrameLayout cast of the root is the only step in bind that can fail without naming an
      // id.
      return new DialogPlanExamBinding((FrameLayout) rootView, cancelBtn, examNameTxv, messageTxv,
          rootLay, startBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
