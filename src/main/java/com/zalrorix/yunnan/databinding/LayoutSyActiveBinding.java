/*
 * Wraps the sy active layout, a LinearLayout root with a RatioImageView, a name TextView and a tag
 * ImageView, as final fields. Inflation yields the root, and bind turns it into a binding only if
 * all three children are present.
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

import com.zalrorix.yunnan.R;
import com.zalrorix.yunnan.views.RatioImageView;

public final class LayoutSyActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioImageView img;

  @NonNull
  public final TextView nameTxv;

  @NonNull
  public final ImageView tagImg;

  private LayoutSyActiveBinding(@NonNull LinearLayout rootView, @NonNull RatioImageView img,
      @NonNull TextView nameTxv, @NonNull ImageView tagImg) {
    this.rootView = rootView;
    this.img = img;
    this.nameTxv = nameTxv;
    this.tagImg = tagImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSyActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSyActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; parent, if any, only provides
    // layout params.
    View root = inflater.inflate(R.layout.layout_sy_active, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSyActiveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.img;
      RatioImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.nameTxv;
      TextView nameTxv = ViewBindings.findChildViewById(rootView, id);
      if (nameTxv == null) {
        break missingId;
      }

      id = R.id.tagImg;
      ImageView tagImg = ViewBindings.findChildViewById(rootView, id);
      if (tagImg == null) {
        break missingId;
      }

      // All three views were found; the cast requires the root to be a LinearLayout.
      return new LayoutSyActiveBinding((LinearLayout) rootView, img, nameTxv, tagImg);
    }
    // id still holds the failed ID; e.g. with img and nameTxv found but tagImg missing it is
    // R.id.tagImg, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
