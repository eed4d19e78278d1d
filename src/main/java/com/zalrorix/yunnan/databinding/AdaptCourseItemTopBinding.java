/*
 * Turns the adapt_course_item_top layout into references to its LinearLayout root, an arrow
 * ImageView and a title TextView. inflate builds the tree and passes the root to bind. bind finds
 * both children by id and throws a NullPointerException naming the first one missing.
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

public final class AdaptCourseItemTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView topArrowIcon;

  @NonNull
  public final TextView topTitleTxv;

  /**
   * Private; bind calls it only after both lookups succeed.
   */
  private AdaptCourseItemTopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView topArrowIcon, @NonNull TextView topTitleTxv) {
    this.rootView = rootView;
    this.topArrowIcon = topArrowIcon;
    this.topTitleTxv = topTitleTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptCourseItemTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptCourseItemTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapt_course_item_top, parent, false);
    // Attachment happens after inflation; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptCourseItemTopBinding bind(@NonNull View rootView) {
    int id;
    // topArrowIcon is searched first; if it is absent, the error names it and topTitleTxv is not
    // checked.
    missingId: {
      id = R.id.topArrowIcon;
      ImageView topArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (topArrowIcon == null) {
        break missingId;
      }

      id = R.id.topTitleTxv;
      TextView topTitleTxv = ViewBindings.findChildViewById(rootView, id);
      if (topTitleTxv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new AdaptCourseItemTopBinding((LinearLayout) rootView, topArrowIcon, topTitleTxv);
    }
    // Reached only after a break; id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
