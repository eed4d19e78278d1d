/*
 * Gives typed access to seven child views of R.layout.activity_live_face_upload and to its
 * LinearLayout root. inflate creates the tree and delegates to bind. bind looks the views up in
 * declaration order and either builds the binding or throws with the resource name of the first id
 * it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class ActivityLiveFaceUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addTag;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final ImageView headImg;

  /**
   * Typed as the androidx ConstraintLayout, so the layout must use that class or a subclass for
   * imgLay.
   */
  @NonNull
  public final ConstraintLayout imgLay;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView tagTxv;

  @NonNull
  public final TextView testCheckBtn;

  /**
   * Only bind calls this, once all seven lookups have returned non-null views.
   */
  private ActivityLiveFaceUploadBinding(@NonNull LinearLayout rootView, @NonNull ImageView addTag,
      @NonNull ImageView cancelBtn, @NonNull ImageView headImg, @NonNull ConstraintLayout imgLay,
      @NonNull TextView submitBtn, @NonNull TextView tagTxv, @NonNull TextView testCheckBtn) {
    this.rootView = rootView;
    this.addTag = addTag;
    this.cancelBtn = cancelBtn;
    this.headImg = headImg;
    this.imgLay = imgLay;
    this.submitBtn = submitBtn;
    this.tagTxv = tagTxv;
    this.testCheckBtn = testCheckBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveFaceUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveFaceUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToRoot true the inflater would return parent,
    // not the root bind expects.
    View root = inflater.inflate(R.layout.activity_live_face_upload, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveFaceUploadBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the exception after a break names exactly the view
    // that failed.
    int id;
    missingId: {
      id = R.id.addTag;
      ImageView addTag = ViewBindings.findChildViewById(rootView, id);
      if (addTag == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.headImg;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.imgLay;
      // A view under imgLay of any class other than ConstraintLayout throws ClassCastException at
      // this assignment, before the null check runs.
      ConstraintLayout imgLay = ViewBindings.findChildViewById(rootView, id);
      if (imgLay == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tagTxv;
      TextView tagTxv = ViewBindings.findChildViewById(rootView, id);
      if (tagTxv == null) {
        break missingId;
      }

      id = R.id.testCheckBtn;
      TextView testCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (testCheckBtn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every lookup and then fails at this cast.
      return new ActivityLiveFaceUploadBinding((LinearLayout) rootView, addTag, cancelBtn, headImg,
          imgLay, submitBtn, tagTxv, testCheckBtn);
    }
    // Builds the message from the resource name rather than the raw integer, so it can be matched
    // to the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
