/*
 * Turns the adapt_course_item_course layout into references to its ConstraintLayout root, a title
 * TextView and two ImageViews named downloadImg and tagImg. inflate builds the tree from that
 * layout and hands the root to bind. bind finds the three children by id and throws a
 * NullPointerException naming the first one missing.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class AdaptCourseItemCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courseTitleTxv;

  @NonNull
  public final ImageView downloadImg;

  @NonNull
  public final ImageView tagImg;

  /**
   * Private; bind calls it once every lookup has succeeded.
   */
  private AdaptCourseItemCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseTitleTxv, @NonNull ImageView downloadImg,
      @NonNull ImageView tagImg) {
    this.rootView = rootView;
    this.courseTitleTxv = courseTitleTxv;
    this.downloadImg = downloadImg;
    this.tagImg = tagImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptCourseItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptCourseItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapt_course_item_course, parent, false);
    // The root is attached after inflating. parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptCourseItemCourseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go courseTitleTxv, downloadImg, tagImg. id is set first each time, so if downloadImg
    // is absent the message names downloadImg.
    missingId: {
      id = R.id.courseTitleTxv;
      TextView courseTitleTxv = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleTxv == null) {
        break missingId;
      }

      id = R.id.downloadImg;
      ImageView downloadImg = ViewBindings.findChildViewById(rootView, id);
      if (downloadImg == null) {
        break missingId;
      }

      id = R.id.tagImg;
      ImageView tagImg = ViewBindings.findChildViewById(rootView, id);
      if (tagImg == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root throws a ClassCastException.
      return new AdaptCourseItemCourseBinding((ConstraintLayout) rootView, courseTitleTxv,
          downloadImg, tagImg);
    }
    // Reached only via a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
