/*
 * Binds the adapt_dsq_kc_ml_group_item layout, a LinearLayout root with one text view and one
 * image view. Inflate creates the tree, and bind finds both children and returns a holder, or
 * throws an error naming the first absent id.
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

/**
 * Both child fields are set by bind only after they are found, so neither is null.
 */
public final class AdaptDsqKcMlGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTxv;

  @NonNull
  public final ImageView showMoreImg;

  private AdaptDsqKcMlGroupItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTxv,
      @NonNull ImageView showMoreImg) {
    this.rootView = rootView;
    this.nameTxv = nameTxv;
    this.showMoreImg = showMoreImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptDsqKcMlGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root stays unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptDsqKcMlGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets its layout params apply without attaching. The manual
    // addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapt_dsq_kc_ml_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptDsqKcMlGroupItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.nameTxv;
      TextView nameTxv = ViewBindings.findChildViewById(rootView, id);
      if (nameTxv == null) {
        break missingId;
      }

      id = R.id.showMoreImg;
      // Reached only if nameTxv was found. A missing showMoreImg leaves id set to R.id.showMoreImg
      // for the error below.
      ImageView showMoreImg = ViewBindings.findChildViewById(rootView, id);
      if (showMoreImg == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new AdaptDsqKcMlGroupItemBinding((LinearLayout) rootView, nameTxv, showMoreImg);
    }
    // Converts the failing id into its resource name so the message reads as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
