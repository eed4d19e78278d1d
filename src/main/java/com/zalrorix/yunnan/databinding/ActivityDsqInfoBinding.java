/*
 * Holds typed references to the thirteen named child views of the activity_dsq_info layout, under
 * a RelativeLayout root, including the custom GZTextView, ObservableScrollView and RatioImageView
 * types. Inflation through either inflate overload always ends in bind, which looks up each view.
 * Only a full set of successful lookups yields an instance, built by the private constructor. A
 * missing view stops construction with a NullPointerException naming it, so a caller never
 * receives a partly filled binding.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.zalrorix.yunnan.views.GZTextView;
import com.zalrorix.yunnan.views.ObservableScrollView;
import com.zalrorix.yunnan.views.RatioImageView;

public final class ActivityDsqInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLay;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final RatioImageView dashImage;

  @NonNull
  public final TextView gotoDetail;

  @NonNull
  public final GZTextView gzBtn;

  @NonNull
  public final TextView infoTxv;

  @NonNull
  public final TextView introTxv;

  @NonNull
  public final TextView nameTxv;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final TextView title1Txv;

  @NonNull
  public final TextView titleTxv;

  @NonNull
  public final LinearLayout topLay;

  /**
   * Only bind calls this, after every lookup has returned a view, which is what makes the NonNull
   * annotations on these fields hold.
   */
  private ActivityDsqInfoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnLay,
      @NonNull ImageView cancelBtn, @NonNull RatioImageView dashImage, @NonNull TextView gotoDetail,
      @NonNull GZTextView gzBtn, @NonNull TextView infoTxv, @NonNull TextView introTxv,
      @NonNull TextView nameTxv, @NonNull ObservableScrollView scrollView,
      @NonNull ImageView shareBtn, @NonNull TextView title1Txv, @NonNull TextView titleTxv,
      @NonNull LinearLayout topLay) {
    this.rootView = rootView;
    this.btnLay = btnLay;
    this.cancelBtn = cancelBtn;
    this.dashImage = dashImage;
    this.gotoDetail = gotoDetail;
    this.gzBtn = gzBtn;
    this.infoTxv = infoTxv;
    this.introTxv = introTxv;
    this.nameTxv = nameTxv;
    this.scrollView = scrollView;
    this.shareBtn = shareBtn;
    this.title1Txv = title1Txv;
    this.titleTxv = titleTxv;
    this.topLay = topLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDsqInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach, leaving the result for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDsqInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true: parent only supplies layout
    // parameters here, and the view is added by hand afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_dsq_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDsqInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in the sorted order of the ID names, so when several views are absent the
      // error names the first in that order, for example btnLay before topLay; if an ID occurs
      // more than once in the layout, only one matching view is bound.
      id = R.id.btnLay;
      LinearLayout btnLay = ViewBindings.findChildViewById(rootView, id);
      if (btnLay == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dashImage;
      RatioImageView dashImage = ViewBindings.findChildViewById(rootView, id);
      if (dashImage == null) {
        break missingId;
      }

      id = R.id.gotoDetail;
      TextView gotoDetail = ViewBindings.findChildViewById(rootView, id);
      if (gotoDetail == null) {
        break missingId;
      }

      // findChildViewById is generic, so this assignment casts to GZTextView; a view carrying this
      // ID but of another class throws ClassCastException here rather than being reported as
      // missing.
      id = R.id.gzBtn;
      GZTextView gzBtn = ViewBindings.findChildViewById(rootView, id);
      if (gzBtn == null) {
        break missingId;
      }

      id = R.id.infoTxv;
      TextView infoTxv = ViewBindings.findChildViewById(rootView, id);
      if (infoTxv == null) {
        break missingId;
      }

      id = R.id.introTxv;
      TextView introTxv = ViewBindings.findChildViewById(rootView, id);
      if (introTxv == null) {
        break missingId;
      }

      id = R.id.nameTxv;
      TextView nameTxv = ViewBindings.findChildViewById(rootView, id);
      if (nameTxv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.title1Txv;
      TextView title1Txv = ViewBindings.findChildViewById(rootView, id);
      if (title1Txv == null) {
        break missingId;
      }

      id = R.id.titleTxv;
      TextView titleTxv = ViewBindings.findChildViewById(rootView, id);
      if (titleTxv == null) {
        break missingId;
      }

      id = R.id.topLay;
      LinearLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the root cast requires the layout's top element to be a
      // RelativeLayout.
      return new ActivityDsqInfoBinding((RelativeLayout) rootView, btnLay, cancelBtn, dashImage,
          gotoDetail, gzBtn, infoTxv, introTxv, nameTxv, scrollView, shareBtn, title1Txv, titleTxv,
          topLay);
    }
    // id holds the ID whose lookup broke out, and getResourceName turns it into a readable name,
    // such as one ending in id/scrollView when that view is absent; the exception is unchecked, so
    // it propagates to whoever called inflate or bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
