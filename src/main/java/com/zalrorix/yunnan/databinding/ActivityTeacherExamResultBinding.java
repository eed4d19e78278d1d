/*
 * Binds the activity_teacher_exam_result layout to twelve typed view fields plus its LinearLayout
 * root. Inflation flows through the three-argument inflate into bind. bind resolves the ids one at
 * a time and constructs the object only after the last one succeeds, so no instance holds a null
 * view. The first absent id aborts binding with a NullPointerException whose message carries that
 * id's resource name. The object does not change after construction.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class ActivityTeacherExamResultBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from the cast in bind, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bujigeLay;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final LinearLayout finishLay;

  @NonNull
  public final TextView goHome2Btn;

  @NonNull
  public final TextView goHome3Btn;

  @NonNull
  public final TextView goHomeBtn;

  @NonNull
  public final LinearLayout jigeLay;

  @NonNull
  public final TextView reExamBtn;

  @NonNull
  public final TextView score1Txv;

  @NonNull
  public final TextView score2Txv;

  @NonNull
  public final RelativeLayout titleLay;

  @NonNull
  public final TextView titleTxv;

  /**
   * Private, so instances come only from bind, which calls it after all twelve lookups succeed.
   */
  private ActivityTeacherExamResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bujigeLay, @NonNull ImageView cancelBtn,
      @NonNull LinearLayout finishLay, @NonNull TextView goHome2Btn, @NonNull TextView goHome3Btn,
      @NonNull TextView goHomeBtn, @NonNull LinearLayout jigeLay, @NonNull TextView reExamBtn,
      @NonNull TextView score1Txv, @NonNull TextView score2Txv, @NonNull RelativeLayout titleLay,
      @NonNull TextView titleTxv) {
    this.rootView = rootView;
    this.bujigeLay = bujigeLay;
    this.cancelBtn = cancelBtn;
    this.finishLay = finishLay;
    this.goHome2Btn = goHome2Btn;
    this.goHome3Btn = goHome3Btn;
    this.goHomeBtn = goHomeBtn;
    this.jigeLay = jigeLay;
    this.reExamBtn = reExamBtn;
    this.score1Txv = score1Txv;
    this.score2Txv = score2Txv;
    this.titleLay = titleLay;
    this.titleTxv = titleTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the result is left detached. Without a parent, the
   * inflater creates no layout params for the root from its layout_ attributes.
   */
  @NonNull
  public static ActivityTeacherExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated top view rather than parent, which LayoutInflater would
    // return when attaching; attaching happens just below instead.
    View root = inflater.inflate(R.layout.activity_teacher_exam_result, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherExamResultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Lookups run in the order written here, and the first miss is the one reported. Example: with
    // both goHomeBtn and goHome2Btn absent, goHome2Btn is checked first, so its name goes into the
    // message and goHomeBtn is never looked up.
    missingId: {
      id = R.id.bujigeLay;
      LinearLayout bujigeLay = ViewBindings.findChildViewById(rootView, id);
      if (bujigeLay == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.finishLay;
      LinearLayout finishLay = ViewBindings.findChildViewById(rootView, id);
      if (finishLay == null) {
        break missingId;
      }

      id = R.id.goHome2Btn;
      TextView goHome2Btn = ViewBindings.findChildViewById(rootView, id);
      if (goHome2Btn == null) {
        break missingId;
      }

      id = R.id.goHome3Btn;
      TextView goHome3Btn = ViewBindings.findChildViewById(rootView, id);
      if (goHome3Btn == null) {
        break missingId;
      }

      id = R.id.goHomeBtn;
      TextView goHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (goHomeBtn == null) {
        break missingId;
      }

      id = R.id.jigeLay;
      LinearLayout jigeLay = ViewBindings.findChildViewById(rootView, id);
      if (jigeLay == null) {
        break missingId;
      }

      id = R.id.reExamBtn;
      TextView reExamBtn = ViewBindings.findChildViewById(rootView, id);
      if (reExamBtn == null) {
        break missingId;
      }

      id = R.id.score1Txv;
      TextView score1Txv = ViewBindings.findChildViewById(rootView, id);
      if (score1Txv == null) {
        break missingId;
      }

      id = R.id.score2Txv;
      TextView score2Txv = ViewBindings.findChildViewById(rootView, id);
      if (score2Txv == null) {
        break missingId;
      }

      id = R.id.titleLay;
      RelativeLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      id = R.id.titleTxv;
      TextView titleTxv = ViewBindings.findChildViewById(rootView, id);
      if (titleTxv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every lookup and then fails here with
      // ClassCastException.
      return new ActivityTeacherExamResultBinding((LinearLayout) rootView, bujigeLay, cancelBtn,
          finishLay, goHome2Btn, goHome3Btn, goHomeBtn, jigeLay, reExamBtn, score1Txv, score2Txv,
          titleLay, titleTxv);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
