/*
 * Binds the views of the talent plan-exam face-check layout to typed fields. These are two
 * LinearLayout sections (initLay and statusLay), start and re-check TextViews, a status image and
 * text, a title and a cancel image. Both inflate methods route into bind, which checks eight
 * required children by id in declaration order. It constructs the binding only after all eight are
 * found, and otherwise throws with the first missing id's name.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class ActivityTalentPlanExamFaceCheckBinding implements ViewBinding {
  /**
   * Outer LinearLayout, a separate view from the initLay and statusLay children even though all
   * three share a type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final LinearLayout initLay;

  @NonNull
  public final TextView reCheckBtn;

  @NonNull
  public final TextView startCheckBtn;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final LinearLayout statusLay;

  @NonNull
  public final TextView statusTxv;

  @NonNull
  public final TextView titleTxv;

  /**
   * Called only by bind, after all eight lookups returned non-null views.
   */
  private ActivityTalentPlanExamFaceCheckBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelBtn, @NonNull LinearLayout initLay, @NonNull TextView reCheckBtn,
      @NonNull TextView startCheckBtn, @NonNull ImageView statusImg,
      @NonNull LinearLayout statusLay, @NonNull TextView statusTxv, @NonNull TextView titleTxv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.initLay = initLay;
    this.reCheckBtn = reCheckBtn;
    this.startCheckBtn = startCheckBtn;
    this.statusImg = statusImg;
    this.statusLay = statusLay;
    this.statusTxv = statusTxv;
    this.titleTxv = titleTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalentPlanExamFaceCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root without parent layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalentPlanExamFaceCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout itself instead of parent, which is what bind
    // expects as its root. parent must be non-null when attachToParent is true, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_talent_plan_exam_face_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalentPlanExamFaceCheckBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // The lookup order matters only for which id the error reports. For instance, if both
    // statusImg and titleTxv are missing, statusImg is reported.
    missingId: {
      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.initLay;
      LinearLayout initLay = ViewBindings.findChildViewById(rootView, id);
      if (initLay == null) {
        break missingId;
      }

      id = R.id.reCheckBtn;
      TextView reCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (reCheckBtn == null) {
        break missingId;
      }

      id = R.id.startCheckBtn;
      TextView startCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (startCheckBtn == null) {
        break missingId;
      }

      id = R.id.statusImg;
      ImageView statusImg = ViewBindings.findChildViewById(rootView, id);
      if (statusImg == null) {
        break missingId;
      }

      id = R.id.statusLay;
      LinearLayout statusLay = ViewBindings.findChildViewById(rootView, id);
      if (statusLay == null) {
        break missingId;
      }

      id = R.id.statusTxv;
      TextView statusTxv = ViewBindings.findChildViewById(rootView, id);
      if (statusTxv == null) {
        break missingId;
      }

      id = R.id.titleTxv;
      TextView titleTxv = ViewBindings.findChildViewById(rootView, id);
      if (titleTxv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityTalentPlanExamFaceCheckBinding((LinearLayout) rootView, cancelBtn, initLay,
          reCheckBtn, startCheckBtn, statusImg, statusLay, statusTxv, titleTxv);
    }
    // id still holds the failed lookup's id here, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
