/*
 * Binds the adapt_organ_item layout: an ImageView checkTag and a title TextView under a
 * LinearLayout root. inflate creates the row and hands it to bind. bind finds both views, checkTag
 * first, and either returns a binding or throws naming the missing id.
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

public final class AdaptOrganItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkTag;

  @NonNull
  public final TextView titleTxv;

  private AdaptOrganItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkTag,
      @NonNull TextView titleTxv) {
    this.rootView = rootView;
    this.checkTag = checkTag;
    this.titleTxv = titleTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptOrganItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row is inflated with no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptOrganItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so parent may be null only while attachToParent is false.
    View root = inflater.inflate(R.layout.adapt_organ_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptOrganItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each search so that, on break, it names the view that was not found.
      id = R.id.checkTag;
      ImageView checkTag = ViewBindings.findChildViewById(rootView, id);
      if (checkTag == null) {
        break missingId;
      }

      id = R.id.titleTxv;
      TextView titleTxv = ViewBindings.findChildViewById(rootView, id);
      if (titleTxv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AdaptOrganItemBinding((LinearLayout) rootView, checkTag, titleTxv);
    }
    // For example, if checkTag is present but titleTxv is not, the message carries the
    // package-qualified titleTxv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
