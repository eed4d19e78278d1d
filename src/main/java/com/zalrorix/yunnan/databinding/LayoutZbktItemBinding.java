/*
 * Binds a layout whose LinearLayout root holds a RatioImageView and five TextViews, exposing each
 * as a final field. The three-argument inflate accepts a parent so that the root picks up that
 * parent's LayoutParams, then calls bind. bind checks the six ids in order and constructs the
 * binding only if all are found, so callers can use every field without null checks.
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

public final class LayoutZbktItemBinding implements ViewBinding {
  /**
   * The view root of layout/layout_zbkt_item.xml. Provides direct access to the root
   * view to host container views (e.g. in a RecyclerView.ViewHolder) or to programmatically set
   * the root view to external layout params.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are the camel-case form of the ids that bind looks up, such as iv_head for ivHead.
   */
  @NonNull
  public final RatioImageView ivHead;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private LayoutZbktItemBinding(@NonNull LinearLayout rootView, @NonNull RatioImageView ivHead,
      @NonNull TextView tvDate, @NonNull TextView tvLine, @NonNull TextView tvSchool,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvDate = tvDate;
    this.tvLine = tvLine;
    this.tvSchool = tvSchool;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZbktItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZbktItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, whatever attachToParent says, makes the inflater return the layout root
    // itself. With true the inflater would return the parent instead, which bind would then try to
    // cast.
    View root = inflater.inflate(R.layout.layout_zbkt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZbktItemBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the code breaks to the throw below. Because id is set before each lookup, a
    // layout that has iv_head, tv_date and tv_line but lacks tv_school reports tv_school.
    missingId: {
      id = R.id.iv_head;
      RatioImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_school;
      TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if bind is given a root of another
      // class.
      return new LayoutZbktItemBinding((LinearLayout) rootView, ivHead, tvDate, tvLine, tvSchool,
          tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
