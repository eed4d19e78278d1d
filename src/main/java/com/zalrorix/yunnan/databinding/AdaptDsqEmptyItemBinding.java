/*
 * Holds typed references into the adapt_dsq_empty_item layout: two text views labelled as title
 * and subtitle, a RatioImageView, and a TextView field named addGZBtn. The inflate methods
 * delegate to bind, which resolves every child under the root before the private constructor
 * stores them. A layout that lacks any of the four ids makes bind throw instead of returning.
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

/**
 * Fields are final and non-null; the only way to get an instance is through bind, which checks
 * each lookup.
 */
public final class AdaptDsqEmptyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addGZBtn;

  @NonNull
  public final RatioImageView img;

  @NonNull
  public final TextView subTitleTxv;

  @NonNull
  public final TextView titleTxv;

  private AdaptDsqEmptyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView addGZBtn,
      @NonNull RatioImageView img, @NonNull TextView subTitleTxv, @NonNull TextView titleTxv) {
    this.rootView = rootView;
    this.addGZBtn = addGZBtn;
    this.img = img;
    this.subTitleTxv = subTitleTxv;
    this.titleTxv = titleTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptDsqEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is detached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptDsqEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. Attachment is left to the addView call,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapt_dsq_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptDsqEmptyItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.addGZBtn;
      // addGZBtn is typed as TextView, so the view with this id must be a TextView or a subclass,
      // or the assignment throws ClassCastException.
      TextView addGZBtn = ViewBindings.findChildViewById(rootView, id);
      if (addGZBtn == null) {
        break missingId;
      }

      id = R.id.img;
      // This lookup runs only after addGZBtn was found, because each null check exits the block
      // immediately.
      RatioImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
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

      // Requires a LinearLayout root; another root type throws ClassCastException.
      return new AdaptDsqEmptyItemBinding((LinearLayout) rootView, addGZBtn, img, subTitleTxv,
          titleTxv);
    }
    // Example: when only titleTxv is absent, the three earlier lookups pass, id is R.id.titleTxv,
    // and the NullPointerException message names titleTxv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
