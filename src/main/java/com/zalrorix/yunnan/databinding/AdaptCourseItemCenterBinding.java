/*
 * Turns the adapt_course_item_center layout into references to its LinearLayout root, an arrow
 * ImageView and two TextViews for an index and a title. inflate builds the tree and passes the
 * root to bind. bind looks up the three children in order and throws as soon as one is absent.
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

public final class AdaptCourseItemCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView centerArrowImg;

  @NonNull
  public final TextView centerIndexTxv;

  @NonNull
  public final TextView centerTitleTxv;

  /**
   * Called only from bind, after all three views are known to be non-null.
   */
  private AdaptCourseItemCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView centerArrowImg, @NonNull TextView centerIndexTxv,
      @NonNull TextView centerTitleTxv) {
    this.rootView = rootView;
    this.centerArrowImg = centerArrowImg;
    this.centerIndexTxv = centerIndexTxv;
    this.centerTitleTxv = centerTitleTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptCourseItemCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptCourseItemCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapt_course_item_center, parent, false);
    // Attaching is manual and happens after inflating. A null parent combined with attachToParent
    // true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptCourseItemCenterBinding bind(@NonNull View rootView) {
    int id;
    // The order is arrow, then index, then title. Because id is set before each search, a missing
    // centerIndexTxv is reported even when centerTitleTxv is also missing.
    missingId: {
      id = R.id.centerArrowImg;
      ImageView centerArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (centerArrowImg == null) {
        break missingId;
      }

      id = R.id.centerIndexTxv;
      TextView centerIndexTxv = ViewBindings.findChildViewById(rootView, id);
      if (centerIndexTxv == null) {
        break missingId;
      }

      id = R.id.centerTitleTxv;
      TextView centerTitleTxv = ViewBindings.findChildViewById(rootView, id);
      if (centerTitleTxv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new AdaptCourseItemCenterBinding((LinearLayout) rootView, centerArrowImg,
          centerIndexTxv, centerTitleTxv);
    }
    // Runs only after a break and names the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
