/*
 * Binds the activity_teacher_find_password layout to twelve typed child views and its LinearLayout
 * root. Callers either inflate the layout through one of the two inflate overloads or bind an
 * existing view tree. Both paths end in bind, which looks up each id, stops at the first one not
 * found, and throws a NullPointerException naming it. Only when every lookup succeeds does it call
 * the private constructor, so a returned binding always has all fields set.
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

public final class ActivityTeacherFindPasswordBinding implements ViewBinding {
  /**
   * bind casts the passed root to this type, so the layout must have a LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  /**
   * Looked up under R.id.code and required like every other field; a layout without that id cannot
   * be bound.
   */
  @NonNull
  public final EditText code;

  @NonNull
  public final TextView next1Btn;

  @NonNull
  public final TextView next2Btn;

  @NonNull
  public final EditText password1Edt;

  @NonNull
  public final EditText password2Edt;

  @NonNull
  public final EditText phoneEdt;

  @NonNull
  public final TextView phoneNoCodeTip;

  @NonNull
  public final EditText sfzEdt;

  /**
   * Typed as TicketTextView, so the view under R.id.smsCodeBtn must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TicketTextView smsCodeBtn;

  @NonNull
  public final LinearLayout stage1Lay;

  @NonNull
  public final LinearLayout stage2Lay;

  private ActivityTeacherFindPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelBtn, @NonNull EditText code, @NonNull TextView next1Btn,
      @NonNull TextView next2Btn, @NonNull EditText password1Edt, @NonNull EditText password2Edt,
      @NonNull EditText phoneEdt, @NonNull TextView phoneNoCodeTip, @NonNull EditText sfzEdt,
      @NonNull TicketTextView smsCodeBtn, @NonNull LinearLayout stage1Lay,
      @NonNull LinearLayout stage2Lay) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.code = code;
    this.next1Btn = next1Btn;
    this.next2Btn = next2Btn;
    this.password1Edt = password1Edt;
    this.password2Edt = password2Edt;
    this.phoneEdt = phoneEdt;
    this.phoneNoCodeTip = phoneNoCodeTip;
    this.sfzEdt = sfzEdt;
    this.smsCodeBtn = smsCodeBtn;
    this.stage1Lay = stage1Lay;
    this.stage2Lay = stage2Lay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root is free to be placed
   * anywhere.
   */
  @NonNull
  public static ActivityTeacherFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because addView is called on parent
   * otherwise.
   */
  @NonNull
  public static ActivityTeacherFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new root rather than parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_teacher_find_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherFindPasswordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Each break jumps straight to the throw below, with id set to the lookup that failed.
    // Example: if code, next1Btn and next2Btn are present but password1Edt is absent, id is
    // R.id.password1Edt and the remaining six lookups are skipped.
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

      id = R.id.next1Btn;
      TextView next1Btn = ViewBindings.findChildViewById(rootView, id);
      if (next1Btn == null) {
        break missingId;
      }

      id = R.id.next2Btn;
      TextView next2Btn = ViewBindings.findChildViewById(rootView, id);
      if (next2Btn == null) {
        break missingId;
      }

      id = R.id.password1Edt;
      EditText password1Edt = ViewBindings.findChildViewById(rootView, id);
      if (password1Edt == null) {
        break missingId;
      }

      id = R.id.password2Edt;
      EditText password2Edt = ViewBindings.findChildViewById(rootView, id);
      if (password2Edt == null) {
        break missingId;
      }

      id = R.id.phoneEdt;
      EditText phoneEdt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdt == null) {
        break missingId;
      }

      id = R.id.phoneNoCodeTip;
      TextView phoneNoCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoCodeTip == null) {
        break missingId;
      }

      id = R.id.sfzEdt;
      EditText sfzEdt = ViewBindings.findChildViewById(rootView, id);
      if (sfzEdt == null) {
        break missingId;
      }

      id = R.id.smsCodeBtn;
      TicketTextView smsCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeBtn == null) {
        break missingId;
      }

      id = R.id.stage1Lay;
      LinearLayout stage1Lay = ViewBindings.findChildViewById(rootView, id);
      if (stage1Lay == null) {
        break missingId;
      }

      id = R.id.stage2Lay;
      LinearLayout stage2Lay = ViewBindings.findChildViewById(rootView, id);
      if (stage2Lay == null) {
        break missingId;
      }

      // Every lookup has passed by now; a root of any class other than LinearLayout fails here
      // with ClassCastException.
      return new ActivityTeacherFindPasswordBinding((LinearLayout) rootView, cancelBtn, code,
          next1Btn, next2Btn, password1Edt, password2Edt, phoneEdt, phoneNoCodeTip, sfzEdt,
          smsCodeBtn, stage1Lay, stage2Lay);
    }
    // Runs only after a break. The resource name, not the raw int, goes into the message so the
    // missing id is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
