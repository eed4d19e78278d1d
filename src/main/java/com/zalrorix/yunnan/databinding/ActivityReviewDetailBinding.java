/*
 * Binds the activity_review_detail layout: a FrameLayout root and ten children, namely three
 * TextViews, two RatioImageViews, two LinearLayouts, a GZTextView, a NormalPlayerView and a nested
 * FrameLayout. inflate always ends in bind, and bind can also serve a tree inflated elsewhere.
 * bind fills locals one by one and builds the object only after the last lookup succeeds, which is
 * why the constructor can take every view as non-null.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.zalrorix.yunnan.views.GZTextView;
import com.zalrorix.yunnan.views.RatioImageView;
import com.player.NormalPlayerView;

public final class ActivityReviewDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView circleNameTxv;

  @NonNull
  public final GZTextView gzBtn;

  @NonNull
  public final RatioImageView headImg;

  @NonNull
  public final NormalPlayerView jzvdStd;

  @NonNull
  public final LinearLayout kjLay;

  @NonNull
  public final TextView msgTxv;

  @NonNull
  public final FrameLayout playLay;

  @NonNull
  public final RatioImageView playSpace;

  @NonNull
  public final LinearLayout qzInfoLay;

  @NonNull
  public final TextView titleTxv;

  private ActivityReviewDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView circleNameTxv, @NonNull GZTextView gzBtn, @NonNull RatioImageView headImg,
      @NonNull NormalPlayerView jzvdStd, @NonNull LinearLayout kjLay, @NonNull TextView msgTxv,
      @NonNull FrameLayout playLay, @NonNull RatioImageView playSpace,
      @NonNull LinearLayout qzInfoLay, @NonNull TextView titleTxv) {
    this.rootView = rootView;
    this.circleNameTxv = circleNameTxv;
    this.gzBtn = gzBtn;
    this.headImg = headImg;
    this.jzvdStd = jzvdStd;
    this.kjLay = kjLay;
    this.msgTxv = msgTxv;
    this.playLay = playLay;
    this.playSpace = playSpace;
    this.qzInfoLay = qzInfoLay;
    this.titleTxv = titleTxv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the inflated root itself and only borrows parent for layout
    // params. Attaching, if asked for, happens separately below, so bind always gets that root.
    View root = inflater.inflate(R.layout.activity_review_detail, parent, false);
    if (attachToParent) {
      // Callers of the three-argument overload must pass a non-null parent whenever they pass
      // true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, with id
    // still set to the id it was seeking. For example, a tree containing every view except
    // titleTxv passes nine checks, breaks at the tenth, and the message names titleTxv's resource.
    missingId: {
      id = R.id.circleNameTxv;
      TextView circleNameTxv = ViewBindings.findChildViewById(rootView, id);
      if (circleNameTxv == null) {
        break missingId;
      }

      id = R.id.gzBtn;
      // The lookup's result type is taken from the variable. A view with this id that is not a
      // GZTextView therefore fails with ClassCastException rather than returning null.
      GZTextView gzBtn = ViewBindings.findChildViewById(rootView, id);
      if (gzBtn == null) {
        break missingId;
      }

      id = R.id.headImg;
      RatioImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.jzvdStd;
      NormalPlayerView jzvdStd = ViewBindings.findChildViewById(rootView, id);
      if (jzvdStd == null) {
        break missingId;
      }

      id = R.id.kjLay;
      LinearLayout kjLay = ViewBindings.findChildViewById(rootView, id);
      if (kjLay == null) {
        break missingId;
      }

      id = R.id.msgTxv;
      TextView msgTxv = ViewBindings.findChildViewById(rootView, id);
      if (msgTxv == null) {
        break missingId;
      }

      id = R.id.playLay;
      FrameLayout playLay = ViewBindings.findChildViewById(rootView, id);
      if (playLay == null) {
        break missingId;
      }

      id = R.id.playSpace;
      RatioImageView playSpace = ViewBindings.findChildViewById(rootView, id);
      if (playSpace == null) {
        break missingId;
      }

      id = R.id.qzInfoLay;
      LinearLayout qzInfoLay = ViewBindings.findChildViewById(rootView, id);
      if (qzInfoLay == null) {
        break missingId;
      }

      id = R.id.titleTxv;
      TextView titleTxv = ViewBindings.findChildViewById(rootView, id);
      if (titleTxv == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout for this cast to succeed.
      return new ActivityReviewDetailBinding((FrameLayout) rootView, circleNameTxv, gzBtn, headImg,
          jzvdStd, kjLay, msgTxv, playLay, playSpace, qzInfoLay, titleTxv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
