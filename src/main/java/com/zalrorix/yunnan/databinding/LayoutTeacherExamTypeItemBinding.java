/*
 * Binds the layout_teacher_exam_type_item layout, whose root must be a LinearLayout, to the two
 * TextViews descTxv and nameTxv. inflate builds the tree and hands the top view to bind. bind
 * finds both children by ID or throws a NullPointerException naming the first one absent.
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

public final class LayoutTeacherExamTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descTxv;

  @NonNull
  public final TextView nameTxv;

  private LayoutTeacherExamTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descTxv, @NonNull TextView nameTxv) {
    this.rootView = rootView;
    this.descTxv = descTxv;
    this.nameTxv = nameTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root comes back detached, without parent-derived LayoutParams.
   */
  @NonNull
  public static LayoutTeacherExamTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only shapes the root's LayoutParams, since attachToRoot is false; attaching is
   * the later addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static LayoutTeacherExamTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_teacher_exam_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before each lookup, so when a lookup returns null the labeled break leaves id on
   * that view's ID for the message. Example: if descTxv exists but nameTxv does not, the exception
   * names R.id.nameTxv. The cast at the end requires a LinearLayout root.
   */
  @NonNull
  public static LayoutTeacherExamTypeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.descTxv;
      TextView descTxv = ViewBindings.findChildViewById(rootView, id);
      if (descTxv == null) {
        break missingId;
      }

      id = R.id.nameTxv;
      TextView nameTxv = ViewBindings.findChildViewById(rootView, id);
      if (nameTxv == null) {
        break missingId;
      }

      return new LayoutTeacherExamTypeItemBinding((LinearLayout) rootView, descTxv, nameTxv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
