/*
 * Binds the views of the talent login layout to typed fields so callers can reach them without
 * repeated id lookups. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated root to bind, and both routes end in bind. bind looks up each of the
 * fourteen required child views by id in a fixed order and builds the binding through the private
 * constructor only once all of them are found. All fields are final and set once, so any instance
 * holds all fourteen views; a missing view makes bind throw instead.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.zalrorix.yunnan.app.talent.login.LoginTypeView;

public final class ActivityTalentLoginBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the layout, reachable from outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  /**
   * The five LoginTypeView fields are typed by assignment only, so the view carrying each of these
   * ids in the layout must be a LoginTypeView or bind fails with a ClassCastException.
   */
  @NonNull
  public final LoginTypeView ddyType;

  @NonNull
  public final LoginTypeView jkType;

  @NonNull
  public final LoginTypeView kpyType;

  @NonNull
  public final LoginTypeView ksType;

  @NonNull
  public final LoginTypeView kwzyType;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final LinearLayout orginLay;

  @NonNull
  public final TextView orginTxv;

  @NonNull
  public final EditText passwordEdt;

  @NonNull
  public final TextView titleTxv;

  @NonNull
  public final LinearLayout tvAbout;

  @NonNull
  public final CheckBox tvAboutCb;

  @NonNull
  public final EditText userNameTxv;

  /**
   * Private so instances come only from bind, after every view has been checked for null.
   */
  private ActivityTalentLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelBtn,
      @NonNull LoginTypeView ddyType, @NonNull LoginTypeView jkType,
      @NonNull LoginTypeView kpyType, @NonNull LoginTypeView ksType,
      @NonNull LoginTypeView kwzyType, @NonNull TextView loginBtn,
      @NonNull LinearLayout orginLay, @NonNull TextView orginTxv,
      @NonNull EditText passwordEdt, @NonNull TextView titleTxv, @NonNull LinearLayout tvAbout,
      @NonNull CheckBox tvAboutCb, @NonNull EditText userNameTxv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.ddyType = ddyType;
    this.jkType = jkType;
    this.kpyType = kpyType;
    this.ksType = ksType;
    this.kwzyType = kwzyType;
    this.loginBtn = loginBtn;
    this.orginLay = orginLay;
    this.orginTxv = orginTxv;
    this.passwordEdt = passwordEdt;
    this.titleTxv = titleTxv;
    this.tvAbout = tvAbout;
    this.tvAboutCb = tvAboutCb;
    this.userNameTxv = userNameTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that suit it. Passing false keeps
    // the return value as the inflated layout itself rather than the parent, and bind needs that
    // layout as its root.
    View root = inflater.inflate(R.layout.activity_talent_login, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws NullPointerException if the inflated layout lacks any of the required ids.
    return bind(root);
  }

  @NonNull
  public static ActivityTalentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed, which the code after the block turns into a name.
    missingId: {
      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.ddyType;
      LoginTypeView ddyType = ViewBindings.findChildViewById(rootView, id);
      if (ddyType == null) {
        break missingId;
      }

      id = R.id.jkType;
      LoginTypeView jkType = ViewBindings.findChildViewById(rootView, id);
      if (jkType == null) {
        break missingId;
      }

      id = R.id.kpyType;
      LoginTypeView kpyType = ViewBindings.findChildViewById(rootView, id);
      if (kpyType == null) {
        break missingId;
      }

      id = R.id.ksType;
      LoginTypeView ksType = ViewBindings.findChildViewById(rootView, id);
      if (ksType == null) {
        break missingId;
      }

      id = R.id.kwzyType;
      LoginTypeView kwzyType = ViewBindings.findChildViewById(rootView, id);
      if (kwzyType == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.orginLay;
      LinearLayout orginLay = ViewBindings.findChildViewById(rootView, id);
      if (orginLay == null) {
        break missingId;
      }

      id = R.id.orginTxv;
      TextView orginTxv = ViewBindings.findChildViewById(rootView, id);
      if (orginTxv == null) {
        break missingId;
      }

      id = R.id.passwordEdt;
      EditText passwordEdt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdt == null) {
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

      id = R.id.tv_about_cb;
      CheckBox tvAboutCb = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCb == null) {
        break missingId;
      }

      id = R.id.userNameTxv;
      EditText userNameTxv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTxv == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout fails with ClassCastException
      // even when every child was found.
      return new ActivityTalentLoginBinding((LinearLayout) rootView, cancelBtn, ddyType, jkType,
          kpyType, ksType, kwzyType, loginBtn, orginLay, orginTxv, passwordEdt, titleTxv, tvAbout,
          tvAboutCb, userNameTxv);
    }
    // Example: if passwordEdt is absent, the break skips titleTxv through userNameTxv, id still
    // equals R.id.passwordEdt, and getResourceName returns its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
