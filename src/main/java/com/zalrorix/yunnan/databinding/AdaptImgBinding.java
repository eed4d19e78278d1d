/*
 * Binds one inflated adapt_img layout: a CardView root holding an ImageView with id img. inflate
 * builds the view tree and calls bind, which finds img under the root, casts the root to CardView
 * and stores both. If img is missing, bind throws a NullPointerException instead.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class AdaptImgBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView img;

  private AdaptImgBinding(@NonNull CardView rootView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the CardView root is created detached, and its layout_ attributes get no
    // parent LayoutParams; the three-argument form with the target container keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapt_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptImgBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing view.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root's type is not checked until here: a root that is not a CardView throws
      // ClassCastException.
      return new AdaptImgBinding((CardView) rootView, img);
    }
    // Gives e.g. "com.zalrorix.yunnan:id/img" if the ImageView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
