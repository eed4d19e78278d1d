/*
 * Binds the adapt_qz_list_item layout: a RatioImageView and five TextViews (info, size, subtitle,
 * tag and title) inside a LinearLayout root. Both inflate overloads inflate the row and then call
 * bind. bind runs six lookups in a fixed order and returns a binding holding every view, or throws
 * as soon as one is absent. After construction the fields are fixed references that need no
 * further lookups.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.zalrorix.yunnan.views.RatioImageView;

public final class AdaptQzListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioImageView img;

  @NonNull
  public final TextView infoTxv;

  @NonNull
  public final TextView sizeTxv;

  @NonNull
  public final TextView subTitleTxv;

  @NonNull
  public final TextView tagTxv;

  @NonNull
  public final TextView titleTxv;

  /**
   * The constructor is private and only bind calls it, so every field of a binding refers to a
   * view that was actually found.
   */
  private AdaptQzListItemBinding(@NonNull LinearLayout rootView, @NonNull RatioImageView img,
      @NonNull TextView infoTxv, @NonNull TextView sizeTxv, @NonNull TextView subTitleTxv,
      @NonNull TextView tagTxv, @NonNull TextView titleTxv) {
    this.rootView = rootView;
    this.img = img;
    this.infoTxv = infoTxv;
    this.sizeTxv = sizeTxv;
    this.subTitleTxv = subTitleTxv;
    this.tagTxv = tagTxv;
    this.titleTxv = titleTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptQzListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and no attaching, so the root is detached and
    // has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptQzListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout parameters; addView below attaches by hand and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapt_qz_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptQzListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups go img, infoTxv, sizeTxv, subTitleTxv, tagTxv, titleTxv. id is overwritten at each
      // step, so when several views are missing only the earliest in this order is reported.
      id = R.id.img;
      RatioImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.infoTxv;
      TextView infoTxv = ViewBindings.findChildViewById(rootView, id);
      if (infoTxv == null) {
        break missingId;
      }

      id = R.id.sizeTxv;
      TextView sizeTxv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTxv == null) {
        break missingId;
      }

      id = R.id.subTitleTxv;
      TextView subTitleTxv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTxv == null) {
        break missingId;
      }

      id = R.id.tagTxv;
      TextView tagTxv = ViewBindings.findChildViewById(rootView, id);
      if (tagTxv == null) {
        break missingId;
      }

      id = R.id.titleTxv;
      TextView titleTxv = ViewBindings.findChildViewById(rootView, id);
      if (titleTxv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; a different root type throws
      // ClassCastException instead of the missing-view exception.
      return new AdaptQzListItemBinding((LinearLayout) rootView, img, infoTxv, sizeTxv, subTitleTxv,
          tagTxv, titleTxv);
    }
    // For example, if the first three views are found but subTitleTxv is not, id equals
    // R.id.subTitleTxv and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
