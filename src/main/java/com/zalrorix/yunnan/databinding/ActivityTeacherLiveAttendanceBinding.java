/*
 * Binds the activity_teacher_live_attendance layout to seven typed child views, among them a
 * DWTextureView, and a LinearLayout root. inflate creates the view tree and passes its root to
 * bind. bind finds each id in turn and constructs the binding only once all seven are found. The
 * first id it cannot find ends binding with a NullPointerException carrying that id's resource
 * name.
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

import com.bokecc.sdk.mobile.push.view.DWTextureView;
import com.zalrorix.yunnan.R;

public final class ActivityTeacherLiveAttendanceBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the received view to LinearLayout, so the layout must start
   * with one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final TextView countDownTxv;

  /**
   * The field is camelCase but its lookup id is R.id.push_gl_surface. The view there must be a
   * DWTextureView or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final DWTextureView pushGlSurface;

  @NonNull
  public final TextView startPushBtn;

  @NonNull
  public final TextView statusTxv;

  @NonNull
  public final ImageView switchCameraImg;

  @NonNull
  public final TextView titleTxv;

  /**
   * Called only by bind, after every view has been found, so no field is ever null.
   */
  private ActivityTeacherLiveAttendanceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelBtn, @NonNull TextView countDownTxv,
      @NonNull DWTextureView pushGlSurface, @NonNull TextView startPushBtn,
      @NonNull TextView statusTxv, @NonNull ImageView switchCameraImg, @NonNull TextView titleTxv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.countDownTxv = countDownTxv;
    this.pushGlSurface = pushGlSurface;
    this.startPushBtn = startPushBtn;
    this.statusTxv = statusTxv;
    this.switchCameraImg = switchCameraImg;
    this.titleTxv = titleTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherLiveAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is then called.
   */
  @NonNull
  public static ActivityTeacherLiveAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root instead of parent,
    // which is what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_teacher_live_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherLiveAttendanceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Lookups run in the order written. Example: if countDownTxv is missing, id is
    // R.id.countDownTxv at the break, and push_gl_surface and the later ids are never searched.
    missingId: {
      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.countDownTxv;
      TextView countDownTxv = ViewBindings.findChildViewById(rootView, id);
      if (countDownTxv == null) {
        break missingId;
      }

      id = R.id.push_gl_surface;
      DWTextureView pushGlSurface = ViewBindings.findChildViewById(rootView, id);
      if (pushGlSurface == null) {
        break missingId;
      }

      id = R.id.startPushBtn;
      TextView startPushBtn = ViewBindings.findChildViewById(rootView, id);
      if (startPushBtn == null) {
        break missingId;
      }

      id = R.id.statusTxv;
      TextView statusTxv = ViewBindings.findChildViewById(rootView, id);
      if (statusTxv == null) {
        break missingId;
      }

      id = R.id.switchCameraImg;
      ImageView switchCameraImg = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraImg == null) {
        break missingId;
      }

      id = R.id.titleTxv;
      TextView titleTxv = ViewBindings.findChildViewById(rootView, id);
      if (titleTxv == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, so a wrongly typed root is reported only after all
      // seven lookups pass.
      return new ActivityTeacherLiveAttendanceBinding((LinearLayout) rootView, cancelBtn,
          countDownTxv, pushGlSurface, startPushBtn, statusTxv, switchCameraImg, titleTxv);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name of the
    // id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
