/*
 * Builds the teacher login screen's view holder: the root LinearLayout plus seven child views,
 * each in a final public field. The inflate overloads inflate the layout and pass its root to
 * bind, which looks up each id and calls the private constructor only when all are present. The
 * first absent id ends bind with a NullPointerException naming that id.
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

public final class FragmentLoginTeacherBinding implements ViewBinding {
  /**
   * Same view that bind received; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forgetPwd;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final EditText nameEdt;

  @NonNull
  public final EditText pwdEdt;

  @NonNull
  public final LinearLayout pwdLay;

  @NonNull
  public final TextView register;

  @NonNull
  public final LinearLayout registerAndForget;

  /**
   * Called only by bind, after all seven lookups found a view.
   */
  private FragmentLoginTeacherBinding(@NonNull LinearLayout rootView, @NonNull TextView forgetPwd,
      @NonNull TextView loginBtn, @NonNull EditText nameEdt, @NonNull EditText pwdEdt,
      @NonNull LinearLayout pwdLay, @NonNull TextView register,
      @NonNull LinearLayout registerAndForget) {
    this.rootView = rootView;
    this.forgetPwd = forgetPwd;
    this.loginBtn = loginBtn;
    this.nameEdt = nameEdt;
    this.pwdEdt = pwdEdt;
    this.pwdLay = pwdLay;
    this.register = register;
    this.registerAndForget = registerAndForget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent is needed only to add the root when attachToParent is true; with false it just shapes
   * the root's layout params during inflation.
   */
  @NonNull
  public static FragmentLoginTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_teacher, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so the root stays in parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search covers the views below rootView only. R.id.forget_pwd, for example, resolves to
   * this layout's own view even where other layouts use that id.
   */
  @NonNull
  public static FragmentLoginTeacherBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id always holds the id of the lookup that just ran. If loginBtn is found but nameEdt is not,
    // the break leaves id at R.id.nameEdt.
    missingId: {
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

      // The cast requires the layout's outer element to be a LinearLayout; anything else throws
      // ClassCastException.
      return new FragmentLoginTeacherBinding((LinearLayout) rootView, forgetPwd, loginBtn, nameEdt,
          pwdEdt, pwdLay, register, registerAndForget);
    }
    // Runs only after a break, turning the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
