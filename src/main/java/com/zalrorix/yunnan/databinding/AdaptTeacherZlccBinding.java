/*
 * Binds the adapt_teacher_zlcc layout: a LinearLayout root with one image and nine text views.
 * inflate builds the view and passes it to bind. bind looks up the ten children in alphabetical
 * order of their id names, from completion_status to tv_start_time_txv, and constructs the binding
 * only if every one is found. Because the checks run in that order, the error names the
 * alphabetically first missing id, not every missing one.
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

public final class AdaptTeacherZlccBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView completionStatus;

  /**
   * Field for the id iv_1, the one image child. Fields tv1 and time likewise come from the ids
   * tv_1 and time.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAccomplishTimeLimit;

  @NonNull
  public final TextView tvClassRanks;

  @NonNull
  public final TextView tvInstructionsContent;

  @NonNull
  public final TextView tvNameTrainingInstitution;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvStartTimeTxv;

  /**
   * Private, so instances come only from bind, after all ten arguments are known to be non-null.
   */
  private AdaptTeacherZlccBinding(@NonNull LinearLayout rootView,
      @NonNull TextView completionStatus, @NonNull ImageView iv1, @NonNull TextView time,
      @NonNull TextView tv1, @NonNull TextView tvAccomplishTimeLimit,
      @NonNull TextView tvClassRanks, @NonNull TextView tvInstructionsContent,
      @NonNull TextView tvNameTrainingInstitution, @NonNull TextView tvRecord,
      @NonNull TextView tvStartTimeTxv) {
    this.rootView = rootView;
    this.completionStatus = completionStatus;
    this.iv1 = iv1;
    this.time = time;
    this.tv1 = tv1;
    this.tvAccomplishTimeLimit = tvAccomplishTimeLimit;
    this.tvClassRanks = tvClassRanks;
    this.tvInstructionsContent = tvInstructionsContent;
    this.tvNameTrainingInstitution = tvNameTrainingInstitution;
    this.tvRecord = tvRecord;
    this.tvStartTimeTxv = tvStartTimeTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptTeacherZlccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptTeacherZlccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true the view is added by
    // hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.adapt_teacher_zlcc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptTeacherZlccBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup records its id before searching. For example, if both tv_1 and tv_record are
    // missing, the block exits at tv_1 and the message names tv_1, since it is checked first.
    missingId: {
      id = R.id.completion_status;
      TextView completionStatus = ViewBindings.findChildViewById(rootView, id);
      if (completionStatus == null) {
        break missingId;
      }

      // The underscore in iv_1 is dropped in the field name iv1. The same holds for tv_1 and tv1.
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_accomplish_time_limit;
      TextView tvAccomplishTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvAccomplishTimeLimit == null) {
        break missingId;
      }

      id = R.id.tv_class_ranks;
      TextView tvClassRanks = ViewBindings.findChildViewById(rootView, id);
      if (tvClassRanks == null) {
        break missingId;
      }

      id = R.id.tv_instructions_content;
      TextView tvInstructionsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsContent == null) {
        break missingId;
      }

      id = R.id.tv_name_training_institution;
      TextView tvNameTrainingInstitution = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTrainingInstitution == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_start_time_txv;
      TextView tvStartTimeTxv = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeTxv == null) {
        break missingId;
      }

      // Reached only when all ten children were found. The root is cast to LinearLayout here, and
      // another root class throws ClassCastException.
      return new AdaptTeacherZlccBinding((LinearLayout) rootView, completionStatus, iv1, time, tv1,
          tvAccomplishTimeLimit, tvClassRanks, tvInstructionsContent, tvNameTrainingInstitution,
          tvRecord, tvStartTimeTxv);
    }
    // getResourceName converts the numeric id to its resource name so the message shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
