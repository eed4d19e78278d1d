/*
 * Wraps the hyzj item layout: a RelativeLayout root holding a RatioImageView, three TextViews and
 * a CardView, exposed as final fields. The inflate overloads produce the root view and hand it to
 * bind, which must find all five children before a binding exists; a layout lacking any of them
 * fails at bind time rather than when a field is later used.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.zalrorix.yunnan.views.RatioImageView;

public final class LayoutHyzjItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RatioImageView itemPic;

  @NonNull
  public final TextView itemTv1;

  @NonNull
  public final TextView itemTv2;

  @NonNull
  public final TextView itemTv3;

  @NonNull
  public final CardView picLay;

  private LayoutHyzjItemBinding(@NonNull RelativeLayout rootView, @NonNull RatioImageView itemPic,
      @NonNull TextView itemTv1, @NonNull TextView itemTv2, @NonNull TextView itemTv3,
      @NonNull CardView picLay) {
    this.rootView = rootView;
    this.itemPic = itemPic;
    this.itemTv1 = itemTv1;
    this.itemTv2 = itemTv2;
    this.itemTv3 = itemTv3;
    this.picLay = picLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHyzjItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHyzjItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still uses parent for layout params but returns the
    // layout root, which bind expects.
    View root = inflater.inflate(R.layout.layout_hyzj_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHyzjItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.item_pic;
      RatioImageView itemPic = ViewBindings.findChildViewById(rootView, id);
      if (itemPic == null) {
        break missingId;
      }

      id = R.id.item_tv1;
      TextView itemTv1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTv1 == null) {
        break missingId;
      }

      id = R.id.item_tv2;
      TextView itemTv2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTv2 == null) {
        break missingId;
      }

      id = R.id.item_tv3;
      TextView itemTv3 = ViewBindings.findChildViewById(rootView, id);
      if (itemTv3 == null) {
        break missingId;
      }

      id = R.id.picLay;
      CardView picLay = ViewBindings.findChildViewById(rootView, id);
      if (picLay == null) {
        break missingId;
      }

      // Every child is non-null here, so the @NonNull fields hold; the cast requires the layout
      // root to be a RelativeLayout.
      return new LayoutHyzjItemBinding((RelativeLayout) rootView, itemPic, itemTv1, itemTv2,
          itemTv3, picLay);
    }
    // id still holds the ID whose lookup failed, e.g. R.id.item_tv2 when item_pic and item_tv1
    // were found, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
