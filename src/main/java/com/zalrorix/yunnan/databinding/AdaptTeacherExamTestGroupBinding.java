/*
 * Binds the adapt_teacher_exam_test_group layout, a LinearLayout root with a single title text
 * view. inflate produces the view and bind checks that the one child is there.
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

public final class AdaptTeacherExamTestGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTxv;

  private AdaptTeacherExamTestGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleTxv) {
    this.rootView = rootView;
    this.titleTxv = titleTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptTeacherExamTestGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptTeacherExamTestGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapt_teacher_exam_test_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptTeacherExamTestGroupBinding bind(@NonNull View rootView) {
    // With only one child to find, no labeled block is used. A failed lookup throws at once with
    // the resource name of titleTxv.
    int id = R.id.titleTxv;
    TextView titleTxv = ViewBindings.findChildViewById(rootView, id);
    if (titleTxv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast to LinearLayout happens only after titleTxv was found.
    return new AdaptTeacherExamTestGroupBinding((LinearLayout) rootView, titleTxv);
  }
}
