/*
 * Turns the adapt_buy_list_item layout into typed references: its LinearLayout root, one
 * RatioImageView and five TextViews. Code that fills the row can then set each one without
 * searching the tree again. inflate(inflater, parent, false) gives the root the parent's layout
 * params but leaves it detached. bind then finds the six children in a fixed order and fails on
 * the first one that is absent.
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

public final class AdaptBuyListItemBinding implements ViewBinding {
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
   * Only bind calls this, and only after all six lookups have returned non-null views.
   */
  private AdaptBuyListItemBinding(@NonNull LinearLayout rootView, @NonNull RatioImageView img,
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
  public static AdaptBuyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptBuyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapt_buy_list_item, parent, false);
    // The root is attached by hand after inflating. A null parent with attachToParent true makes
    // addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptBuyListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order img, infoTxv, sizeTxv, subTitleTxv, tagTxv, titleTxv. id is updated
    // before each one, so a break reports exactly the view that failed. For example, a missing
    // sizeTxv gives a message naming sizeTxv, even if tagTxv is missing too.
    missingId: {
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

      // The cast requires the layout root to be a LinearLayout; otherwise it throws a
      // ClassCastException.
      return new AdaptBuyListItemBinding((LinearLayout) rootView, img, infoTxv, sizeTxv,
          subTitleTxv, tagTxv, titleTxv);
    }
    // Reached only by a break. Reports the id's resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
