/*
 * Holds typed references to the nine named child views of the activity_dsq_detail layout, whose
 * root is a RelativeLayout. Both inflate overloads inflate that layout and hand the result to
 * bind, and bind is also public for a view inflated elsewhere. Every instance therefore comes from
 * bind and exists only once all nine lookups have succeeded. The references are final and set once
 * in the private constructor, and getRoot exposes the top-level view.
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
import androidx.viewpager.widget.ViewPager;

import com.zalrorix.yunnan.R;
import com.zalrorix.yunnan.views.RatioImageView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDsqDetailBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type narrows the ViewBinding contract
   * to RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout btnLay;

  @NonNull
  public final TextView commitBtn;

  @NonNull
  public final RatioImageView dashImage;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout topLay;

  @NonNull
  public final LinearLayout twLay;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so the only path to an instance is bind, which passes views it has already checked
   * for null.
   */
  private ActivityDsqDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout btnLay, @NonNull TextView commitBtn, @NonNull RatioImageView dashImage,
      @NonNull ImageView shareBtn, @NonNull TabLayout tabLayout, @NonNull RelativeLayout topLay,
      @NonNull LinearLayout twLay, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnLay = btnLay;
    this.commitBtn = commitBtn;
    this.dashImage = dashImage;
    this.shareBtn = shareBtn;
    this.tabLayout = tabLayout;
    this.topLay = topLay;
    this.twLay = twLay;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDsqDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root element's layout parameters
    // for, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDsqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters be built for it, while attaching is left to
    // the step below; attachToParent true therefore needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_dsq_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDsqDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btnLay;
      LinearLayout btnLay = ViewBindings.findChildViewById(rootView, id);
      if (btnLay == null) {
        break missingId;
      }

      id = R.id.commitBtn;
      TextView commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.dashImage;
      RatioImageView dashImage = ViewBindings.findChildViewById(rootView, id);
      if (dashImage == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topLay;
      RelativeLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      id = R.id.twLay;
      LinearLayout twLay = ViewBindings.findChildViewById(rootView, id);
      if (twLay == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Runs only when none of the nine lookups broke out; the cast needs the layout's root
      // element to be a RelativeLayout, otherwise it throws ClassCastException.
      return new ActivityDsqDetailBinding((RelativeLayout) rootView, backBtn, btnLay, commitBtn,
          dashImage, shareBtn, tabLayout, topLay, twLay, viewpager);
    }
    // Reached only through a break, so id still holds the ID that failed: with backBtn and btnLay
    // found but commitBtn absent, id is R.id.commitBtn, and getResourceName turns it into its full
    // name ending in id/commitBtn for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
