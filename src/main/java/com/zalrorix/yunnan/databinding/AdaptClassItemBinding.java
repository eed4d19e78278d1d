/*
 * Turns the adapt_class_item layout into references to its LinearLayout root, a RatioImageView and
 * four TextViews. inflate builds the tree from that layout and passes the root to bind. bind finds
 * each child by id in order and throws a NullPointerException naming the first one that is absent.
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

public final class AdaptClassItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioImageView itemPic;

  @NonNull
  public final TextView itemTv1;

  @NonNull
  public final TextView itemTv2;

  @NonNull
  public final TextView itemTv3;

  @NonNull
  public final TextView itemTv4;

  /**
   * Private, so instances only come from bind once every view has been found.
   */
  private AdaptClassItemBinding(@NonNull LinearLayout rootView, @NonNull RatioImageView itemPic,
      @NonNull TextView itemTv1, @NonNull TextView itemTv2, @NonNull TextView itemTv3,
      @NonNull TextView itemTv4) {
    this.rootView = rootView;
    this.itemPic = itemPic;
    this.itemTv1 = itemTv1;
    this.itemTv2 = itemTv2;
    this.itemTv3 = itemTv3;
    this.itemTv4 = itemTv4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapt_class_item, parent, false);
    // Attaching is done here, after inflating; parent must not be null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptClassItemBinding bind(@NonNull View rootView) {
    int id;
    // Field names differ from the ids: itemPic is found by item_pic, and itemTv1 to itemTv4 by
    // item_tv1 to item_tv4. If item_tv3 is absent, id equals R.id.item_tv3 at the break and the
    // exception names it.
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

      id = R.id.item_tv4;
      TextView itemTv4 = ViewBindings.findChildViewById(rootView, id);
      if (itemTv4 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AdaptClassItemBinding((LinearLayout) rootView, itemPic, itemTv1, itemTv2, itemTv3,
          itemTv4);
    }
    // Only reached after a break; id still holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
