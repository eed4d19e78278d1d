/*
 * Binds the adapt_dsq_kc_item layout, the largest in this group, with six children: two container
 * views, imgLay (a FrameLayout) and txvLay (a LinearLayout), plus an image view and three text
 * views. Inflate builds the tree and hands the root to bind, which resolves all six by id in a
 * fixed order and passes them to the private constructor. The containers are looked up and held
 * like any other child, so callers can reach both a container and the views listed with it.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

/**
 * All six child fields are final and checked non-null by bind before the constructor runs.
 */
public final class AdaptDsqKcItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView finishTxv;

  @NonNull
  public final ImageView img;

  @NonNull
  public final FrameLayout imgLay;

  @NonNull
  public final TextView subTitleTxv;

  @NonNull
  public final TextView titleTxv;

  @NonNull
  public final LinearLayout txvLay;

  private AdaptDsqKcItemBinding(@NonNull LinearLayout rootView, @NonNull TextView finishTxv,
      @NonNull ImageView img, @NonNull FrameLayout imgLay, @NonNull TextView subTitleTxv,
      @NonNull TextView titleTxv, @NonNull LinearLayout txvLay) {
    this.rootView = rootView;
    this.finishTxv = finishTxv;
    this.img = img;
    this.imgLay = imgLay;
    this.subTitleTxv = subTitleTxv;
    this.titleTxv = titleTxv;
    this.txvLay = txvLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptDsqKcItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params from a container are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptDsqKcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflating. The parent only supplies layout params here, and addView
    // below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapt_dsq_kc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptDsqKcItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.finishTxv;
      TextView finishTxv = ViewBindings.findChildViewById(rootView, id);
      if (finishTxv == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgLay;
      // Each lookup declares its own type. If the view with id imgLay is not a FrameLayout, or
      // txvLay below is not a LinearLayout, the assignment throws ClassCastException.
      FrameLayout imgLay = ViewBindings.findChildViewById(rootView, id);
      if (imgLay == null) {
        break missingId;
      }

      id = R.id.subTitleTxv;
      TextView subTitleTxv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTxv == null) {
        break missingId;
      }

      id = R.id.titleTxv;
      TextView titleTxv = ViewBindings.findChildViewById(rootView, id);
      if (titleTxv == null) {
        break missingId;
      }

      id = R.id.txvLay;
      // This is the last of the six checks, so reaching the constructor means every child was
      // found.
      LinearLayout txvLay = ViewBindings.findChildViewById(rootView, id);
      if (txvLay == null) {
        break missingId;
      }

      // Succeeds only when the layout root is a LinearLayout.
      return new AdaptDsqKcItemBinding((LinearLayout) rootView, finishTxv, img, imgLay, subTitleTxv,
          titleTxv, txvLay);
    }
    // Example: if finishTxv and img exist but imgLay does not, id is R.id.imgLay, and the lookups
    // for subTitleTxv, titleTxv and txvLay never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
