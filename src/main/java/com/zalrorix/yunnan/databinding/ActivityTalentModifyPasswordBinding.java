/*
 * Binds the views of the talent modify-password layout to typed fields. The inflate methods create
 * the layout and hand its root to bind. bind looks up the six required children by id, in the
 * order the fields are declared, and constructs the binding only when all six are present.
 * Otherwise it throws, naming the first missing id.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class ActivityTalentModifyPasswordBinding implements ViewBinding {
  /**
   * Root LinearLayout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final TextView modifyBtn;

  @NonNull
  public final EditText passwordNew1Edt;

  @NonNull
  public final EditText passwordNew2Edt;

  @NonNull
  public final EditText passwordOldEdt;

  @NonNull
  public final TextView titleTxv;

  /**
   * bind is the only caller, so every field is non-null once an instance exists.
   */
  private ActivityTalentModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelBtn, @NonNull TextView modifyBtn,
      @NonNull EditText passwordNew1Edt, @NonNull EditText passwordNew2Edt,
      @NonNull EditText passwordOldEdt, @NonNull TextView titleTxv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.modifyBtn = modifyBtn;
    this.passwordNew1Edt = passwordNew1Edt;
    this.passwordNew2Edt = passwordNew2Edt;
    this.passwordOldEdt = passwordOldEdt;
    this.titleTxv = titleTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalentModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalentModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated layout rather than the parent, while parent
    // still supplies layout parameters. Attaching, if requested, happens next and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_talent_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalentModifyPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.modifyBtn;
      TextView modifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (modifyBtn == null) {
        break missingId;
      }

      id = R.id.passwordNew1Edt;
      EditText passwordNew1Edt = ViewBindings.findChildViewById(rootView, id);
      if (passwordNew1Edt == null) {
        break missingId;
      }

      id = R.id.passwordNew2Edt;
      EditText passwordNew2Edt = ViewBindings.findChildViewById(rootView, id);
      if (passwordNew2Edt == null) {
        break missingId;
      }

      id = R.id.passwordOldEdt;
      EditText passwordOldEdt = ViewBindings.findChildViewById(rootView, id);
      if (passwordOldEdt == null) {
        break missingId;
      }

      id = R.id.titleTxv;
      TextView titleTxv = ViewBindings.findChildViewById(rootView, id);
      if (titleTxv == null) {
        break missingId;
      }

      // Requires the layout's root view to be a LinearLayout.
      return new ActivityTalentModifyPasswordBinding((LinearLayout) rootView, cancelBtn, modifyBtn,
          passwordNew1Edt, passwordNew2Edt, passwordOldEdt, titleTxv);
    }
    // If, say, passwordNew2Edt is missing, id still holds R.id.passwordNew2Edt, passwordOldEdt and
    // titleTxv are never looked up, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
