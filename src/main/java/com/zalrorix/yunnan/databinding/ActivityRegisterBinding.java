/*
 * Binds the activity_register layout: a RelativeLayout root and eleven children, namely four
 * EditTexts, two TextViews, two ImageViews, a CheckBox, a TicketTextView and a LinearLayout.
 * inflate builds the tree and passes it to bind. bind looks up each child by id in turn and
 * reaches the private constructor only when all eleven are found, so every public field is
 * non-null. The fields are final, and the binding does no further lookups after it is built.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.zalrorix.yunnan.views.TicketTextView;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonRegister;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final EditText code;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText phoneEdt;

  @NonNull
  public final EditText phoneVerTxv;

  @NonNull
  public final CheckBox rbAgree;

  @NonNull
  public final TicketTextView smsCodeBtn;

  @NonNull
  public final TextView titleTxv;

  @NonNull
  public final LinearLayout tvAbout;

  @NonNull
  public final ImageView verCodeImg;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonRegister, @NonNull ImageView cancelBtn, @NonNull EditText code,
      @NonNull EditText password, @NonNull EditText phoneEdt, @NonNull EditText phoneVerTxv,
      @NonNull CheckBox rbAgree, @NonNull TicketTextView smsCodeBtn, @NonNull TextView titleTxv,
      @NonNull LinearLayout tvAbout, @NonNull ImageView verCodeImg) {
    this.rootView = rootView;
    this.buttonRegister = buttonRegister;
    this.cancelBtn = cancelBtn;
    this.code = code;
    this.password = password;
    this.phoneEdt = phoneEdt;
    this.phoneVerTxv = phoneVerTxv;
    this.rbAgree = rbAgree;
    this.smsCodeBtn = smsCodeBtn;
    this.titleTxv = titleTxv;
    this.tvAbout = tvAbout;
    this.verCodeImg = verCodeImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. That keeps its return
    // value the layout root rather than parent, and the separate addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws. The one-argument
      // inflate avoids this by passing null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from button_register to verCodeImg, and stop at the first absent
    // id. If both code and password were missing, only code would be reported. Ids written with
    // underscores, such as rb_agree and tv_about, fill the camel-case fields rbAgree and tvAbout.
    missingId: {
      id = R.id.button_register;
      TextView buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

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

      id = R.id.rb_agree;
      CheckBox rbAgree = ViewBindings.findChildViewById(rootView, id);
      if (rbAgree == null) {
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

      id = R.id.tv_about;
      LinearLayout tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.verCodeImg;
      ImageView verCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (verCodeImg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type ends in
      // ClassCastException instead of the missing-view error.
      return new ActivityRegisterBinding((RelativeLayout) rootView, buttonRegister, cancelBtn, code,
          password, phoneEdt, phoneVerTxv, rbAgree, smsCodeBtn, titleTxv, tvAbout, verCodeImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
