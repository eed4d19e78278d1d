/*
 * Binds the dialog_class_course_add_score layout: a RelativeLayout root with cancel and ok
 * buttons, a text input and an MXRatingStar from the com.mx.ratingstar library. inflate builds the
 * view and passes it to bind. bind looks up the four children in the order cancelBtn, infoEdt,
 * okBtn, ratingStar, and throws naming the first one missing. The rootLay field exposes the root
 * itself rather than a child.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.mx.ratingstar.MXRatingStar;

public final class DialogClassCourseAddScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final EditText infoEdt;

  @NonNull
  public final Button okBtn;

  /**
   * The view with id ratingStar must be an MXRatingStar. The generic lookup result is cast on
   * assignment, so another class throws ClassCastException.
   */
  @NonNull
  public final MXRatingStar ratingStar;

  /**
   * The same object as rootView. bind takes it from the root cast rather than from a lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final RelativeLayout rootLay;

  private DialogClassCourseAddScoreBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelBtn, @NonNull EditText infoEdt, @NonNull Button okBtn,
      @NonNull MXRatingStar ratingStar, @NonNull RelativeLayout rootLay) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.infoEdt = infoEdt;
    this.okBtn = okBtn;
    this.ratingStar = ratingStar;
    this.rootLay = rootLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClassCourseAddScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClassCourseAddScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_class_course_add_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClassCourseAddScoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the last id searched. If infoEdt is absent, for example, the message names
    // infoEdt, and okBtn and ratingStar are not looked up.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.infoEdt;
      EditText infoEdt = ViewBindings.findChildViewById(rootView, id);
      if (infoEdt == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.ratingStar;
      MXRatingStar ratingStar = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar == null) {
        break missingId;
      }

      // Cast from the root itself, not found by id. If the root is not a RelativeLayout, this line
      // throws ClassCastException before the binding is built.
      RelativeLayout rootLay = (RelativeLayout) rootView;

      // Reached only when all four lookups succeeded. The root is passed twice, once as rootView
      // and once as rootLay.
      return new DialogClassCourseAddScoreBinding((RelativeLayout) rootView, cancelBtn, infoEdt,
          okBtn, ratingStar, rootLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
