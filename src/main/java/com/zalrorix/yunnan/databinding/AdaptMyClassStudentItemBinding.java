/*
 * Binds the adapt_my_class_student_item layout: a RatioImageView picture, three numbered TextViews
 * and a start-button TextView inside a LinearLayout root. Rows come from inflate, which always
 * calls bind, or go straight to bind. bind checks the ids in the order picture, texts one to
 * three, then button. It returns a binding only when all of them are present and otherwise throws
 * naming the first gap.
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

public final class AdaptMyClassStudentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioImageView itemPic;

  @NonNull
  public final TextView itemTv1;

  @NonNull
  public final TextView itemTv2;

  @NonNull
  public final TextView itemTv3;

  @NonNull
  public final TextView startBtn;

  /**
   * The constructor is private, so bind is the only way a binding is created.
   */
  private AdaptMyClassStudentItemBinding(@NonNull LinearLayout rootView,
      @NonNull RatioImageView itemPic, @NonNull TextView itemTv1, @NonNull TextView itemTv2,
      @NonNull TextView itemTv3, @NonNull TextView startBtn) {
    this.rootView = rootView;
    this.itemPic = itemPic;
    this.itemTv1 = itemTv1;
    this.itemTv2 = itemTv2;
    this.itemTv3 = itemTv3;
    this.startBtn = startBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptMyClassStudentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means the root is inflated without container
    // layout parameters and without being added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptMyClassStudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching sizes the root by the parent's layout parameters.
    // The manual addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapt_my_class_student_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptMyClassStudentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step assigns id first, so after a break the exception can name exactly the lookup
      // that failed.
      id = R.id.item_pic;
      RatioImageView itemPic = ViewBindings.findChildViewById(rootView, id);
      if (itemPic == null) {
        break missingId;
      }

      id = R.id.item_tv1;
      TextView itemTv1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTv1 == null) {
        break missingId;
      }

      id = R.id.item_tv2;
      TextView itemTv2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTv2 == null) {
        break missingId;
      }

      id = R.id.item_tv3;
      TextView itemTv3 = ViewBindings.findChildViewById(rootView, id);
      if (itemTv3 == null) {
        break missingId;
      }

      id = R.id.startBtn;
      TextView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type throws
      // ClassCastException here rather than the missing-view exception.
      return new AdaptMyClassStudentItemBinding((LinearLayout) rootView, itemPic, itemTv1, itemTv2,
          itemTv3, startBtn);
    }
    // For example, if item_pic, item_tv1 and item_tv2 are found but item_tv3 is not, id equals
    // R.id.item_tv3 and its package-qualified name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
