/*
 * Holds typed references to the five named child views of the activity_face_live_check layout,
 * under a LinearLayout root, two of them RatioImageView instances. Both inflate overloads end in
 * bind, which looks each view up. It builds the binding through the private constructor only when
 * all five exist, and otherwise throws a NullPointerException that names the first missing ID.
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

public final class ActivityFaceLiveCheckBinding implements ViewBinding {
  /**
   * getRoot returns this typed as LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final RatioImageView liveHeadImg;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final TextView titleTxv;

  @NonNull
  public final RatioImageView userHeadImg;

  private ActivityFaceLiveCheckBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelBtn, @NonNull RatioImageView liveHeadImg,
      @NonNull TextView retryBtn, @NonNull TextView titleTxv,
      @NonNull RatioImageView userHeadImg) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.liveHeadImg = liveHeadImg;
    this.retryBtn = retryBtn;
    this.titleTxv = titleTxv;
    this.userHeadImg = userHeadImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceLiveCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceLiveCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only shapes the root's layout parameters; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_face_live_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceLiveCheckBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // With liveHeadImg absent, the search stops right after cancelBtn, and id stays
      // R.id.liveHeadImg, which the error message then names.
      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.liveHeadImg;
      RatioImageView liveHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (liveHeadImg == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.titleTxv;
      TextView titleTxv = ViewBindings.findChildViewById(rootView, id);
      if (titleTxv == null) {
        break missingId;
      }

      id = R.id.userHeadImg;
      RatioImageView userHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (userHeadImg == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityFaceLiveCheckBinding((LinearLayout) rootView, cancelBtn, liveHeadImg,
          retryBtn, titleTxv, userHeadImg);
    }
    // getResourceName converts the integer ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
