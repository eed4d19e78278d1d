/*
 * Wraps a layout with a title text, a size text and an item container, all below a root
 * LinearLayout. The inflate overloads inflate the layout and pass its root to bind, which finds
 * the three ids in turn. The constructor runs only when all three are found; otherwise bind throws
 * a NullPointerException with the missing id's name.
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

public final class FragmentTeacherExamSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container only; the binding adds no children to it.
   */
  @NonNull
  public final LinearLayout itemGroup;

  @NonNull
  public final TextView sizeTxv;

  @NonNull
  public final TextView testTitleTxv;

  private FragmentTeacherExamSingleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemGroup, @NonNull TextView sizeTxv,
      @NonNull TextView testTitleTxv) {
    this.rootView = rootView;
    this.itemGroup = itemGroup;
    this.sizeTxv = sizeTxv;
    this.testTitleTxv = testTitleTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherExamSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragmentTeacherExamSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; the attach step follows
    // separately.
    View root = inflater.inflate(R.layout.fragment_teacher_exam_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search covers only views below rootView. That is why sizeTxv and testTitleTxv, whose ids
   * are also used in the tiankong layout, resolve to this layout's own views.
   */
  @NonNull
  public static FragmentTeacherExamSingleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If itemGroup exists but sizeTxv does not, id is R.id.sizeTxv at the break, and testTitleTxv
    // is never looked up.
    missingId: {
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

      // The cast requires a LinearLayout root, or ClassCastException is thrown.
      return new FragmentTeacherExamSingleBinding((LinearLayout) rootView, itemGroup, sizeTxv,
          testTitleTxv);
    }
    // Only a break gets here; the resource name of the failed id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
