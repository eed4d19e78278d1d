/*
 * Builds the student login screen's view holder: it inflates or receives a root LinearLayout,
 * finds fourteen child views by id and keeps them in final public fields, so callers reach each
 * view without doing their own lookups. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor. bind stops at the first absent id with a NullPointerException
 * that names it, so an instance exists only when every field is non-null. The root is cast to
 * LinearLayout, so the layout's outermost element must be one.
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
import com.zalrorix.yunnan.views.TicketTextView;

public final class FragmentLoginStudentBinding implements ViewBinding {
  /**
   * Same view passed to bind, kept for getRoot; it is not searched for itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText codeEdt;

  @NonNull
  public final TextView forgetPwd;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final EditText nameEdt;

  @NonNull
  public final EditText phoneEdt;

  @NonNull
  public final LinearLayout phoneLay;

  @NonNull
  public final EditText phoneVerTxv;

  @NonNull
  public final EditText pwdEdt;

  @NonNull
  public final LinearLayout pwdLay;

  @NonNull
  public final TextView register;

  @NonNull
  public final LinearLayout registerAndForget;

  /**
   * findChildViewById returns its result through an unchecked generic cast, so if this id marks a
   * view other than TicketTextView in the layout, bind fails with ClassCastException at the
   * assignment rather than returning null.
   */
  @NonNull
  public final TicketTextView smsCodeBtn;

  @NonNull
  public final ImageView verCodeImg;

  @NonNull
  public final TextView yzmType;

  /**
   * Reached only from bind after all fourteen lookups succeeded; it stores the references as
   * given, with no checks of its own.
   */
  private FragmentLoginStudentBinding(@NonNull LinearLayout rootView, @NonNull EditText codeEdt,
      @NonNull TextView forgetPwd, @NonNull TextView loginBtn, @NonNull EditText nameEdt,
      @NonNull EditText phoneEdt, @NonNull LinearLayout phoneLay, @NonNull EditText phoneVerTxv,
      @NonNull EditText pwdEdt, @NonNull LinearLayout pwdLay, @NonNull TextView register,
      @NonNull LinearLayout registerAndForget, @NonNull TicketTextView smsCodeBtn,
      @NonNull ImageView verCodeImg, @NonNull TextView yzmType) {
    this.rootView = rootView;
    this.codeEdt = codeEdt;
    this.forgetPwd = forgetPwd;
    this.loginBtn = loginBtn;
    this.nameEdt = nameEdt;
    this.phoneEdt = phoneEdt;
    this.phoneLay = phoneLay;
    this.phoneVerTxv = phoneVerTxv;
    this.pwdEdt = pwdEdt;
    this.pwdLay = pwdLay;
    this.register = register;
    this.registerAndForget = registerAndForget;
    this.smsCodeBtn = smsCodeBtn;
    this.verCodeImg = verCodeImg;
    this.yzmType = yzmType;
  }

  /**
   * Gives the outer LinearLayout, which a caller adds to a hierarchy when it inflated without
   * attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container and ends up attached to nothing.
   */
  @NonNull
  public static FragmentLoginStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the parent is used directly to add the
   * root.
   */
  @NonNull
  public static FragmentLoginStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params suited to parent
    // while leaving the attach decision to the next step.
    View root = inflater.inflate(R.layout.fragment_login_student, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a view is missing the exception comes after the
      // root is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and search below rootView only, so the same id used in another
   * layout elsewhere in the window doesn't match here.
   */
  @NonNull
  public static FragmentLoginStudentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // On success the block returns from inside; a break leaves id at the failed lookup. Example:
    // codeEdt through nameEdt found and phoneEdt absent, so id holds R.id.phoneEdt at the break.
    missingId: {
      id = R.id.codeEdt;
      EditText codeEdt = ViewBindings.findChildViewById(rootView, id);
      if (codeEdt == null) {
        break missingId;
      }

      id = R.id.forget_pwd;
      TextView forgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwd == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.nameEdt;
      EditText nameEdt = ViewBindings.findChildViewById(rootView, id);
      if (nameEdt == null) {
        break missingId;
      }

      id = R.id.phoneEdt;
      EditText phoneEdt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdt == null) {
        break missingId;
      }

      id = R.id.phoneLay;
      LinearLayout phoneLay = ViewBindings.findChildViewById(rootView, id);
      if (phoneLay == null) {
        break missingId;
      }

      id = R.id.phoneVerTxv;
      EditText phoneVerTxv = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerTxv == null) {
        break missingId;
      }

      id = R.id.pwdEdt;
      EditText pwdEdt = ViewBindings.findChildViewById(rootView, id);
      if (pwdEdt == null) {
        break missingId;
      }

      id = R.id.pwdLay;
      LinearLayout pwdLay = ViewBindings.findChildViewById(rootView, id);
      if (pwdLay == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.register_and_forget;
      LinearLayout registerAndForget = ViewBindings.findChildViewById(rootView, id);
      if (registerAndForget == null) {
        break missingId;
      }

      id = R.id.smsCodeBtn;
      TicketTextView smsCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeBtn == null) {
        break missingId;
      }

      id = R.id.verCodeImg;
      ImageView verCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (verCodeImg == null) {
        break missingId;
      }

      id = R.id.yzmType;
      TextView yzmType = ViewBindings.findChildViewById(rootView, id);
      if (yzmType == null) {
        break missingId;
      }

      // Cast throws ClassCastException when the root is not a LinearLayout, even after every child
      // was found.
      return new FragmentLoginStudentBinding((LinearLayout) rootView, codeEdt, forgetPwd, loginBtn,
          nameEdt, phoneEdt, phoneLay, phoneVerTxv, pwdEdt, pwdLay, register, registerAndForget,
          smsCodeBtn, verCodeImg, yzmType);
    }
    // Reached only by a break; getResourceName gives the full name of the form package:id/entry,
    // for example ending in id/phoneEdt, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
