/*
 * Binds the layout_teacher_info_edit_large layout to importantTag, nameTxv (TextViews) and infoTxv
 * (EditText). It has the same fields and lookup order as the regular edit binding, but it inflates
 * its own layout resource. Either inflate overload builds the tree and gives its LinearLayout root
 * to bind, which checks each child and throws if one is absent.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class LayoutTeacherInfoEditLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView importantTag;

  @NonNull
  public final EditText infoTxv;

  @NonNull
  public final TextView nameTxv;

  /**
   * Only bind calls this, and only after all three lookups have returned views.
   */
  private LayoutTeacherInfoEditLargeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView importantTag, @NonNull EditText infoTxv, @NonNull TextView nameTxv) {
    this.rootView = rootView;
    this.importantTag = importantTag;
    this.infoTxv = infoTxv;
    this.nameTxv = nameTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate with no parent; LayoutParams and attaching are left to the caller.
   */
  @NonNull
  public static LayoutTeacherInfoEditLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while keeping attachToRoot false lets the root's layout attributes resolve
   * against that container without returning the parent as root. The explicit addView runs only
   * when attachToParent is true and needs a non-null parent.
   */
  @NonNull
  public static LayoutTeacherInfoEditLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_teacher_info_edit_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches importantTag, infoTxv and nameTxv in that order; the first null exits the labeled
   * block with id on its ID, so the exception text names it. Example: a layout without infoTxv
   * fails there, and nameTxv is never looked up. The root must be a LinearLayout for the final
   * cast.
   */
  @NonNull
  public static LayoutTeacherInfoEditLargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.importantTag;
      TextView importantTag = ViewBindings.findChildViewById(rootView, id);
      if (importantTag == null) {
        break missingId;
      }

      id = R.id.infoTxv;
      EditText infoTxv = ViewBindings.findChildViewById(rootView, id);
      if (infoTxv == null) {
        break missingId;
      }

      id = R.id.nameTxv;
      TextView nameTxv = ViewBindings.findChildViewById(rootView, id);
      if (nameTxv == null) {
        break missingId;
      }

      return new LayoutTeacherInfoEditLargeBinding((LinearLayout) rootView, importantTag, infoTxv,
          nameTxv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
