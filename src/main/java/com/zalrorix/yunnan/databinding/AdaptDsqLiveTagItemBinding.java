/*
 * Binds the adapt_dsq_live_tag_item layout, a LinearLayout root with one image view and one text
 * view. Inflate builds the tree and passes it to bind, which finds both children, then returns the
 * holder or throws an error naming the first absent id.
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
 * Both child fields are final and non-null, since bind checks each lookup before calling the
 * constructor.
 */
public final class AdaptDsqLiveTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tagImg;

  @NonNull
  public final TextView titleTxv;

  private AdaptDsqLiveTagItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView tagImg,
      @NonNull TextView titleTxv) {
    this.rootView = rootView;
    this.tagImg = tagImg;
    this.titleTxv = titleTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptDsqLiveTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptDsqLiveTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params. The explicit addView attaches when
    // asked and needs a non-null parent for that.
    View root = inflater.inflate(R.layout.adapt_dsq_live_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptDsqLiveTagItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.tagImg;
      // tagImg is checked first, so if both children are absent the error names tagImg.
      ImageView tagImg = ViewBindings.findChildViewById(rootView, id);
      if (tagImg == null) {
        break missingId;
      }

      id = R.id.titleTxv;
      TextView titleTxv = ViewBindings.findChildViewById(rootView, id);
      if (titleTxv == null) {
        break missingId;
      }

      // Any root type other than LinearLayout throws ClassCastException here.
      return new AdaptDsqLiveTagItemBinding((LinearLayout) rootView, tagImg, titleTxv);
    }
    // The id left in place by the failed lookup becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
