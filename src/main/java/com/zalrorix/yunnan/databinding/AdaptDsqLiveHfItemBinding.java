/*
 * Gives typed access to the adapt_dsq_live_hf_item layout: a RatioImageView and three text views
 * under a LinearLayout root. The inflate methods create the tree and defer to bind, which resolves
 * the four children in field order and returns the holder, or throws a NullPointerException naming
 * the first one it cannot find.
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
 * Instances exist only after all four children were found, so callers need no null checks on these
 * fields.
 */
public final class AdaptDsqLiveHfItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioImageView img;

  @NonNull
  public final TextView msgTxv;

  @NonNull
  public final TextView nameTxv;

  @NonNull
  public final TextView tagTxv;

  private AdaptDsqLiveHfItemBinding(@NonNull LinearLayout rootView, @NonNull RatioImageView img,
      @NonNull TextView msgTxv, @NonNull TextView nameTxv, @NonNull TextView tagTxv) {
    this.rootView = rootView;
    this.img = img;
    this.msgTxv = msgTxv;
    this.nameTxv = nameTxv;
    this.tagTxv = tagTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptDsqLiveHfItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptDsqLiveHfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView handles that when requested, which assumes
    // parent is non-null.
    View root = inflater.inflate(R.layout.adapt_dsq_live_hf_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptDsqLiveHfItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.img;
      // The variable's type sets the cast, so the view with id img must be a RatioImageView or the
      // assignment throws ClassCastException.
      RatioImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.msgTxv;
      TextView msgTxv = ViewBindings.findChildViewById(rootView, id);
      if (msgTxv == null) {
        break missingId;
      }

      id = R.id.nameTxv;
      TextView nameTxv = ViewBindings.findChildViewById(rootView, id);
      if (nameTxv == null) {
        break missingId;
      }

      id = R.id.tagTxv;
      TextView tagTxv = ViewBindings.findChildViewById(rootView, id);
      if (tagTxv == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new AdaptDsqLiveHfItemBinding((LinearLayout) rootView, img, msgTxv, nameTxv, tagTxv);
    }
    // Example: with img and msgTxv present but nameTxv absent, id is R.id.nameTxv, and the tagTxv
    // lookup is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
