/*
 * Binds one inflated adapt_live_student_item layout, holding its LinearLayout root, two ImageViews
 * named jyImg and lmImg, and a nameTxv TextView. inflate runs first and hands its root to bind.
 * bind checks jyImg, lmImg and nameTxv in that order and throws at the first one missing, so a
 * returned binding has all three.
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

public final class AdaptLiveStudentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView jyImg;

  @NonNull
  public final ImageView lmImg;

  @NonNull
  public final TextView nameTxv;

  /**
   * Private, so bind is the only caller. jyImg and lmImg share a type, so swapping them in that
   * call would still compile and bind each field to the other view.
   */
  private AdaptLiveStudentItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView jyImg,
      @NonNull ImageView lmImg, @NonNull TextView nameTxv) {
    this.rootView = rootView;
    this.jyImg = jyImg;
    this.lmImg = lmImg;
    this.nameTxv = nameTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptLiveStudentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptLiveStudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets parent-typed LayoutParams; false keeps the inflater
    // from attaching and makes it return the root itself.
    View root = inflater.inflate(R.layout.adapt_live_student_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptLiveStudentItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing view.
    int id;
    missingId: {
      id = R.id.jyImg;
      ImageView jyImg = ViewBindings.findChildViewById(rootView, id);
      if (jyImg == null) {
        break missingId;
      }

      id = R.id.lmImg;
      ImageView lmImg = ViewBindings.findChildViewById(rootView, id);
      if (lmImg == null) {
        break missingId;
      }

      id = R.id.nameTxv;
      TextView nameTxv = ViewBindings.findChildViewById(rootView, id);
      if (nameTxv == null) {
        break missingId;
      }

      // The cast happens after all three views were found; a root of another type throws
      // ClassCastException here.
      return new AdaptLiveStudentItemBinding((LinearLayout) rootView, jyImg, lmImg, nameTxv);
    }
    // Gives e.g. "com.zalrorix.yunnan:id/lmImg" when only lmImg is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
