/*
 * Binds R.layout.activity_message_detail: a LinearLayout root with an ImageView, four TextViews
 * and a WebView. inflate creates the tree and delegates to bind. bind checks each child id in
 * declaration order, then either builds the binding or throws naming the first absent id.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class ActivityMessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final TextView newsName;

  @NonNull
  public final TextView newsTime;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final TextView titleTxv;

  /**
   * The layout must provide an android.webkit.WebView or subclass under webView.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private, so every instance comes from bind with all six views present.
   */
  private ActivityMessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelBtn, @NonNull TextView newsName, @NonNull TextView newsTime,
      @NonNull TextView newsTitle, @NonNull TextView titleTxv, @NonNull WebView webView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.newsName = newsName;
    this.newsTime = newsTime;
    this.newsTitle = newsTitle;
    this.titleTxv = titleTxv;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment; placing getRoot() in a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root layout params, and false keeps inflate returning the layout root
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so a break leaves the failing id for the message below.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // news_name, news_time and news_title are snake_case ids bound to the camelCase fields
      // newsName, newsTime and newsTitle.
      id = R.id.news_name;
      TextView newsName = ViewBindings.findChildViewById(rootView, id);
      if (newsName == null) {
        break missingId;
      }

      id = R.id.news_time;
      TextView newsTime = ViewBindings.findChildViewById(rootView, id);
      if (newsTime == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.titleTxv;
      TextView titleTxv = ViewBindings.findChildViewById(rootView, id);
      if (titleTxv == null) {
        break missingId;
      }

      id = R.id.webView;
      // A view under webView that is not a WebView throws ClassCastException here instead of the
      // missing-view exception.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast fails after all lookups succeed.
      return new ActivityMessageDetailBinding((LinearLayout) rootView, cancelBtn, newsName,
          newsTime, newsTitle, titleTxv, webView);
    }
    // Resolves the failing id to its resource name so the exception text matches the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
