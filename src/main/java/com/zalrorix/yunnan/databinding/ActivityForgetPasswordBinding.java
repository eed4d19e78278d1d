/*
 * Holds direct, typed references to the views of the forget-password layout so callers avoid
 * repeated lookups. Both inflate overloads build the view tree from
 * R.layout.activity_forget_password and pass it to bind. bind looks up nine required children by
 * ID, then either builds the binding or throws with the name of the first view it could not find.
 * An instance never changes after it is built, and getRoot returns the RelativeLayout that the
 * caller must place on screen.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.zalrorix.yunnan.views.TicketTextView;

/**
 * The constructor is private, so instances come only from inflate or bind, and every public field
 * is non-null once bind succeeds.
 */
public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final EditText code;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText phoneEdt;

  @NonNull
  public final EditText phoneVerTxv;

  /**
   * Typed as the project's TicketTextView, so the view with this ID must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TicketTextView smsCodeBtn;

  @NonNull
  public final TextView titleTxv;

  @NonNull
  public final ImageView verCodeImg;

  private ActivityForgetPasswordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancelBtn,
      @NonNull EditText code, @NonNull TextView okBtn, @NonNull EditText password,
      @NonNull EditText phoneEdt, @NonNull EditText phoneVerTxv,
      @NonNull TicketTextView smsCodeBtn, @NonNull TextView titleTxv,
      @NonNull ImageView verCodeImg) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.code = code;
    this.okBtn = okBtn;
    this.password = password;
    this.phoneEdt = phoneEdt;
    this.phoneVerTxv = phoneVerTxv;
    this.smsCodeBtn = smsCodeBtn;
    this.titleTxv = titleTxv;
    this.verCodeImg = verCodeImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout parameters come only
    // from the XML and the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches below, so a non-null parent only supplies layout
    // parameters, and bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before it searches, so a break leaves id on the first view
    // that was not found, and the later lookups are skipped.
    missingId: {
      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.okBtn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phoneEdt;
      EditText phoneEdt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdt == null) {
        break missingId;
      }

      id = R.id.phoneVerTxv;
      EditText phoneVerTxv = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerTxv == null) {
        break missingId;
      }

      id = R.id.smsCodeBtn;
      TicketTextView smsCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeBtn == null) {
        break missingId;
      }

      id = R.id.titleTxv;
      TextView titleTxv = ViewBindings.findChildViewById(rootView, id);
      if (titleTxv == null) {
        break missingId;
      }

      id = R.id.verCodeImg;
      ImageView verCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (verCodeImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a RelativeLayout, for
      // example when bind is handed a child view instead of the layout root.
      return new ActivityForgetPasswordBinding((RelativeLayout) rootView, cancelBtn, code, okBtn,
          password, phoneEdt, phoneVerTxv, smsCodeBtn, titleTxv, verCodeImg);
    }
    // For example, if cancelBtn, code and okBtn are found but password is absent, id equals
    // R.id.password, and the resource name, of the form package:id/password, goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
