/*
 * Turns the adapt_course_item_video layout into references to its ConstraintLayout root and seven
 * child views: title, info and percent TextViews, a CirclePercentView, a nested status
 * ConstraintLayout with its TextView, and a tag ImageView. inflate builds the tree and passes the
 * root to bind. bind finds every child by id in a fixed order and throws if any is absent, so
 * every field of a returned instance is set.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.zalrorix.yunnan.app.class_course_detail.views.CirclePercentView;

public final class AdaptCourseItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailTitleTxv;

  @NonNull
  public final TextView infoTxv;

  @NonNull
  public final TextView percentTxv;

  @NonNull
  public final CirclePercentView percentView;

  /**
   * A nested layout, found by id like the other children, and distinct from the root.
   */
  @NonNull
  public final ConstraintLayout statusLay;

  @NonNull
  public final TextView statusTxv;

  @NonNull
  public final ImageView tagImg;

  /**
   * Private; bind calls it only after all seven lookups have returned views.
   */
  private AdaptCourseItemVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailTitleTxv, @NonNull TextView infoTxv, @NonNull TextView percentTxv,
      @NonNull CirclePercentView percentView, @NonNull ConstraintLayout statusLay,
      @NonNull TextView statusTxv, @NonNull ImageView tagImg) {
    this.rootView = rootView;
    this.detailTitleTxv = detailTitleTxv;
    this.infoTxv = infoTxv;
    this.percentTxv = percentTxv;
    this.percentView = percentView;
    this.statusLay = statusLay;
    this.statusTxv = statusTxv;
    this.tagImg = tagImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptCourseItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptCourseItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapt_course_item_video, parent, false);
    // The root is attached by hand after inflating. A null parent with attachToParent true makes
    // addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptCourseItemVideoBinding bind(@NonNull View rootView) {
    int id;
    // The order is detailTitleTxv, infoTxv, percentTxv, percentView, statusLay, statusTxv, tagImg.
    // id is updated before each search, so a break reports the first gap. For example, with
    // percentView missing, the message names percentView and the status and tag views are never
    // searched for.
    missingId: {
      id = R.id.detailTitleTxv;
      TextView detailTitleTxv = ViewBindings.findChildViewById(rootView, id);
      if (detailTitleTxv == null) {
        break missingId;
      }

      id = R.id.infoTxv;
      TextView infoTxv = ViewBindings.findChildViewById(rootView, id);
      if (infoTxv == null) {
        break missingId;
      }

      id = R.id.percentTxv;
      TextView percentTxv = ViewBindings.findChildViewById(rootView, id);
      if (percentTxv == null) {
        break missingId;
      }

      id = R.id.percentView;
      CirclePercentView percentView = ViewBindings.findChildViewById(rootView, id);
      if (percentView == null) {
        break missingId;
      }

      id = R.id.statusLay;
      // statusLay is looked up like any other child, because the field names a nested
      // ConstraintLayout and not the root.
      ConstraintLayout statusLay = ViewBindings.findChildViewById(rootView, id);
      if (statusLay == null) {
        break missingId;
      }

      id = R.id.statusTxv;
      TextView statusTxv = ViewBindings.findChildViewById(rootView, id);
      if (statusTxv == null) {
        break missingId;
      }

      id = R.id.tagImg;
      ImageView tagImg = ViewBindings.findChildViewById(rootView, id);
      if (tagImg == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root raises a
      // ClassCastException.
      return new AdaptCourseItemVideoBinding((ConstraintLayout) rootView, detailTitleTxv, infoTxv,
          percentTxv, percentView, statusLay, statusTxv, tagImg);
    }
    // Only reached via a break. Converts id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
