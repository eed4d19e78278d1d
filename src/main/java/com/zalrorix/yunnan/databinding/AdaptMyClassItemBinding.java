/*
 * Binds one inflated adapt_my_class_item layout: a LinearLayout root, a RatioImageView and three
 * TextViews. The fields are camel-case forms of the layout ids (item_pic becomes itemPic, item_tv1
 * becomes itemTv1), so the Java names differ from the XML ones. inflate passes the new root to
 * bind, which looks the four ids up in order. It then either builds the binding or throws a
 * NullPointerException for the first id not found.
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

public final class AdaptMyClassItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioImageView itemPic;

  /**
   * itemTv1 to itemTv3 are three separate TextViews with no list over them, and each is bound from
   * its own id.
   */
  @NonNull
  public final TextView itemTv1;

  @NonNull
  public final TextView itemTv2;

  @NonNull
  public final TextView itemTv3;

  /**
   * The three TextView parameters share a type, so their order here must match the call in bind; a
   * swap would still compile and bind the wrong views.
   */
  private AdaptMyClassItemBinding(@NonNull LinearLayout rootView, @NonNull RatioImageView itemPic,
      @NonNull TextView itemTv1, @NonNull TextView itemTv2, @NonNull TextView itemTv3) {
    this.rootView = rootView;
    this.itemPic = itemPic;
    this.itemTv1 = itemTv1;
    this.itemTv2 = itemTv2;
    this.itemTv3 = itemTv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptMyClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptMyClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the layout root comes back for bind; attaching, if
    // requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapt_my_class_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptMyClassItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing view.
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

      return new AdaptMyClassItemBinding((LinearLayout) rootView, itemPic, itemTv1, itemTv2,
          itemTv3);
    }
    // Reports the id as written in the layout, e.g. "com.zalrorix.yunnan:id/item_tv2", not the field
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
