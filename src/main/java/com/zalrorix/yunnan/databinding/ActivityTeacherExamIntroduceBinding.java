/*
 * Holds typed references to the six required child views of the activity_teacher_exam_introduce
 * layout. Both inflate overloads create the view tree and pass its root to bind. bind checks every
 * id before calling the private constructor, so all fields are non-null after construction. A
 * missing view throws NullPointerException naming the first id that was not found.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class ActivityTeacherExamIntroduceBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so this type must match the layout's top element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final TextView examNameTxv;

  @NonNull
  public final LinearLayout examTypeLay;

  @NonNull
  public final TextView startExamBtn;

  @NonNull
  public final RelativeLayout titleLay;

  @NonNull
  public final TextView titleTxv;

  /**
   * Reached only from bind, after all six lookups have succeeded.
   */
  private ActivityTeacherExamIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelBtn, @NonNull TextView examNameTxv,
      @NonNull LinearLayout examTypeLay, @NonNull TextView startExamBtn,
      @NonNull RelativeLayout titleLay, @NonNull TextView titleTxv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.examNameTxv = examNameTxv;
    this.examTypeLay = examTypeLay;
    this.startExamBtn = startExamBtn;
    this.titleLay = titleLay;
    this.titleTxv = titleTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherExamIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityTeacherExamIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own top view; with true, the inflater would return
    // parent instead. Attaching is then done by hand when requested.
    View root = inflater.inflate(R.layout.activity_teacher_exam_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherExamIntroduceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Lookup order decides which id is reported. If examNameTxv and titleTxv are both missing, the
    // message names examNameTxv, because the break happens there first.
    missingId: {
      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.examNameTxv;
      TextView examNameTxv = ViewBindings.findChildViewById(rootView, id);
      if (examNameTxv == null) {
        break missingId;
      }

      id = R.id.examTypeLay;
      LinearLayout examTypeLay = ViewBindings.findChildViewById(rootView, id);
      if (examTypeLay == null) {
        break missingId;
      }

      id = R.id.startExamBtn;
      TextView startExamBtn = ViewBindings.findChildViewById(rootView, id);
      if (startExamBtn == null) {
        break missingId;
      }

      id = R.id.titleLay;
      RelativeLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      id = R.id.titleTxv;
      TextView titleTxv = ViewBindings.findChildViewById(rootView, id);
      if (titleTxv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException only after every lookup has passed, if the root is
      // not a LinearLayout.
      return new ActivityTeacherExamIntroduceBinding((LinearLayout) rootView, cancelBtn,
          examNameTxv, examTypeLay, startExamBtn, titleLay, titleTxv);
    }
    // Reachable only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
