/*
 * Gives typed access to the adapt_course_student layout: a LinearLayout root with three text
 * views. Inflate creates the tree, and bind finds each text view in a fixed order, then either
 * builds the holder or throws an error that names the first id it could not find.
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

/**
 * All three text views are checked for null before construction, so each field refers to a real
 * view.
 */
public final class AdaptCourseStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView indexTxv;

  @NonNull
  public final TextView nameTxv;

  @NonNull
  public final TextView statusTxv;

  private AdaptCourseStudentBinding(@NonNull LinearLayout rootView, @NonNull TextView indexTxv,
      @NonNull TextView nameTxv, @NonNull TextView statusTxv) {
    this.rootView = rootView;
    this.indexTxv = indexTxv;
    this.nameTxv = nameTxv;
    this.statusTxv = statusTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptCourseStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptCourseStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params on the root. The
    // explicit addView below dereferences parent, so it must not be null when attaching.
    View root = inflater.inflate(R.layout.adapt_course_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptCourseStudentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.indexTxv;
      // If indexTxv is missing, the later lookups never run and the error names indexTxv.
      TextView indexTxv = ViewBindings.findChildViewById(rootView, id);
      if (indexTxv == null) {
        break missingId;
      }

      id = R.id.nameTxv;
      TextView nameTxv = ViewBindings.findChildViewById(rootView, id);
      if (nameTxv == null) {
        break missingId;
      }

      id = R.id.statusTxv;
      TextView statusTxv = ViewBindings.findChildViewById(rootView, id);
      if (statusTxv == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout root is a LinearLayout.
      return new AdaptCourseStudentBinding((LinearLayout) rootView, indexTxv, nameTxv, statusTxv);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/statusTxv for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
