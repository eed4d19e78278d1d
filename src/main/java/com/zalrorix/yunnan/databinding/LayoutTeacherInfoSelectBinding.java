/*
 * Binds the layout_teacher_info_select layout to three TextViews: importantTag, infoTxv and
 * nameTxv. Here infoTxv is a plain TextView rather than the EditText used by the two edit
 * bindings. inflate creates the tree and hands its LinearLayout root to bind. bind finds the three
 * children in order or throws a NullPointerException naming the first missing one.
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

public final class LayoutTeacherInfoSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView importantTag;

  @NonNull
  public final TextView infoTxv;

  @NonNull
  public final TextView nameTxv;

  /**
   * Private; reached only through bind, so none of the three views can be null.
   */
  private LayoutTeacherInfoSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView importantTag, @NonNull TextView infoTxv, @NonNull TextView nameTxv) {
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
   * Inflates with no parent and leaves attaching and LayoutParams to the caller.
   */
  @NonNull
  public static LayoutTeacherInfoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for LayoutParams because attachToRoot is false, so the returned root
   * is the layout's own top view. attachToParent true then adds it with addView, which needs a
   * non-null parent.
   */
  @NonNull
  public static LayoutTeacherInfoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_teacher_info_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is importantTag, then infoTxv, then nameTxv, with id set before each search.
   * A null result breaks out with id still naming that view, which becomes the exception text. A
   * root that is not a LinearLayout passes the lookups but fails at the cast below.
   */
  @NonNull
  public static LayoutTeacherInfoSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.importantTag;
      TextView importantTag = ViewBindings.findChildViewById(rootView, id);
      if (importantTag == null) {
        break missingId;
      }

      id = R.id.infoTxv;
      TextView infoTxv = ViewBindings.findChildViewById(rootView, id);
      if (infoTxv == null) {
        break missingId;
      }

      id = R.id.nameTxv;
      TextView nameTxv = ViewBindings.findChildViewById(rootView, id);
      if (nameTxv == null) {
        break missingId;
      }

      return new LayoutTeacherInfoSelectBinding((LinearLayout) rootView, importantTag, infoTxv,
          nameTxv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
