/*
 * Binds the two-stage teacher registration layout to typed fields. inflate builds
 * R.layout.activity_teacher_register and passes its root to bind. bind finds eleven children: an
 * ImageView, five EditTexts, two TextViews, a TicketTextView and two LinearLayouts named for the
 * two stages. It then keeps them through the private constructor. Callers use getRoot as the
 * content view and read or toggle these fields; the binding adds no state or behaviour of its own.
 * Every lookup must succeed or no binding is returned.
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

public final class ActivityTeacherRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final EditText code;

  @NonNull
  public final EditText nameEdt;

  @NonNull
  public final TextView next1Btn;

  @NonNull
  public final TextView next2Btn;

  @NonNull
  public final EditText passwordEdt;

  @NonNull
  public final EditText phoneEdt;

  @NonNull
  public final EditText sfzEdt;

  /**
   * Declared as the custom TicketTextView, so the view under this ID must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final TicketTextView smsCodeBtn;

  /**
   * Both stage layouts are required, so a layout that drops either one makes bind throw.
   */
  @NonNull
  public final LinearLayout stage1Lay;

  @NonNull
  public final LinearLayout stage2Lay;

  private ActivityTeacherRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelBtn, @NonNull EditText code, @NonNull EditText nameEdt,
      @NonNull TextView next1Btn, @NonNull TextView next2Btn, @NonNull EditText passwordEdt,
      @NonNull EditText phoneEdt, @NonNull EditText sfzEdt, @NonNull TicketTextView smsCodeBtn,
      @NonNull LinearLayout stage1Lay, @NonNull LinearLayout stage2Lay) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.code = code;
    this.nameEdt = nameEdt;
    this.next1Btn = next1Btn;
    this.next2Btn = next2Btn;
    this.passwordEdt = passwordEdt;
    this.phoneEdt = phoneEdt;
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

  @NonNull
  public static ActivityTeacherRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind needs, instead of the
    // parent. Attaching is done afterwards only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_teacher_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the eleven lookups sets id before searching, so when one returns null the break
    // leaves id naming it. The exception below reports the first missing view in field order. For
    // example, if both next1Btn and stage2Lay are absent, the message names next1Btn.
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

      id = R.id.nameEdt;
      EditText nameEdt = ViewBindings.findChildViewById(rootView, id);
      if (nameEdt == null) {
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

      id = R.id.passwordEdt;
      EditText passwordEdt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdt == null) {
        break missingId;
      }

      id = R.id.phoneEdt;
      EditText phoneEdt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdt == null) {
        break missingId;
      }

      id = R.id.sfzEdt;
      EditText sfzEdt = ViewBindings.findChildViewById(rootView, id);
      if (sfzEdt == null) {
        break missingId;
      }

      id = R.id.smsCodeBtn;
      // The result is cast to TicketTextView on assignment; a plain TextView with this ID would
      // throw ClassCastException here rather than breaking out.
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

      // The root is cast rather than searched, so it must be a LinearLayout; otherwise
      // ClassCastException is thrown after all eleven children are found.
      return new ActivityTeacherRegisterBinding((LinearLayout) rootView, cancelBtn, code, nameEdt,
          next1Btn, next2Btn, passwordEdt, phoneEdt, sfzEdt, smsCodeBtn, stage1Lay, stage2Lay);
    }
    // getResourceName turns the stored numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
