/*
 * Binds the dialog_select_area layout: a listLay container, a TextView okBtn and two StringPicker
 * fields v1List and v2List beneath a LinearLayout root. The inflate overloads pass the new tree to
 * bind. bind checks four children in order and constructs the binding only when all are found.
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
import com.zalrorix.yunnan.views.StringPicker;

public final class DialogSelectAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listLay;

  @NonNull
  public final TextView okBtn;

  /**
   * Not a separate view: bind sets it to the root itself, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout rootLay;

  @NonNull
  public final StringPicker v1List;

  @NonNull
  public final StringPicker v2List;

  private DialogSelectAreaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listLay,
      @NonNull TextView okBtn, @NonNull LinearLayout rootLay, @NonNull StringPicker v1List,
      @NonNull StringPicker v2List) {
    this.rootView = rootView;
    this.listLay = listLay;
    this.okBtn = okBtn;
    this.rootLay = rootLay;
    this.v1List = v1List;
    this.v2List = v2List;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root, which is what bind expects;
    // attaching is handled afterwards.
    View root = inflater.inflate(R.layout.dialog_select_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAreaBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path with id naming that view,
    // e.g. R.id.v2List when only the second picker is missing.
    missingId: {
      id = R.id.listLay;
      LinearLayout listLay = ViewBindings.findChildViewById(rootView, id);
      if (listLay == null) {
        break missingId;
      }

      id = R.id.okBtn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      LinearLayout rootLay = (LinearLayout) rootView;

      id = R.id.v1List;
      StringPicker v1List = ViewBindings.findChildViewById(rootView, id);
      if (v1List == null) {
        break missingId;
      }

      id = R.id.v2List;
      StringPicker v2List = ViewBindings.findChildViewById(rootView, id);
      if (v2List == null) {
        break missingId;
      }

      return new DialogSelectAreaBinding((LinearLayout) rootView, listLay, okBtn, rootLay, v1List,
          v2List);
    }
    // A non-null rootView is assumed here too, since its Resources are used to name the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
