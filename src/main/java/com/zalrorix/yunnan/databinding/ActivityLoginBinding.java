/*
 * Binds the views of R.layout.activity_login to final fields under a RelativeLayout root. The
 * inflate overloads build the tree and pass its root to bind. bind checks nine child ids in
 * declaration order and stops at the first absent one with an exception naming it. Some fields
 * have camelCase names for snake_case ids, such as fragmentContainer for fragment_container.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Found by its own id, separately from userTypeRadioGroup; bind does not check that this button
   * sits inside that group.
   */
  @NonNull
  public final RadioButton loginByStudent;

  @NonNull
  public final RadioButton loginByTeacher;

  @NonNull
  public final LinearLayout loginInfo;

  @NonNull
  public final TextView titleTxv;

  /**
   * The layout element with id tv_about must be a LinearLayout, and tv_about_cb a CheckBox, for
   * the casts in bind to succeed.
   */
  @NonNull
  public final LinearLayout tvAbout;

  @NonNull
  public final CheckBox tvAboutCb;

  @NonNull
  public final RadioGroup userTypeRadioGroup;

  /**
   * Private, so a binding exists only after bind has confirmed that all nine views are present.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancelBtn,
      @NonNull FrameLayout fragmentContainer, @NonNull RadioButton loginByStudent,
      @NonNull RadioButton loginByTeacher, @NonNull LinearLayout loginInfo,
      @NonNull TextView titleTxv, @NonNull LinearLayout tvAbout, @NonNull CheckBox tvAboutCb,
      @NonNull RadioGroup userTypeRadioGroup) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.fragmentContainer = fragmentContainer;
    this.loginByStudent = loginByStudent;
    this.loginByTeacher = loginByTeacher;
    this.loginInfo = loginInfo;
    this.titleTxv = titleTxv;
    this.tvAbout = tvAbout;
    this.tvAboutCb = tvAboutCb;
    this.userTypeRadioGroup = userTypeRadioGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment; getRoot() has to be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching is done below so that the returned root
    // stays the layout's own root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so a break leaves the failing id here for the exception.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // The resource id is the snake_case fragment_container, while the field is
      // fragmentContainer.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.loginByStudent;
      RadioButton loginByStudent = ViewBindings.findChildViewById(rootView, id);
      if (loginByStudent == null) {
        break missingId;
      }

      // Both radio buttons are required; if only one is present in the layout, bind still throws.
      id = R.id.loginByTeacher;
      RadioButton loginByTeacher = ViewBindings.findChildViewById(rootView, id);
      if (loginByTeacher == null) {
        break missingId;
      }

      id = R.id.login_info;
      LinearLayout loginInfo = ViewBindings.findChildViewById(rootView, id);
      if (loginInfo == null) {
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

      id = R.id.userTypeRadioGroup;
      RadioGroup userTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (userTypeRadioGroup == null) {
        break missingId;
      }

      // The root is cast last, so a root of the wrong class fails only after all child lookups
      // pass.
      return new ActivityLoginBinding((RelativeLayout) rootView, cancelBtn, fragmentContainer,
          loginByStudent, loginByTeacher, loginInfo, titleTxv, tvAbout, tvAboutCb,
          userTypeRadioGroup);
    }
    // Turns the failing id into its resource name, e.g. one ending in id/login_info, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
