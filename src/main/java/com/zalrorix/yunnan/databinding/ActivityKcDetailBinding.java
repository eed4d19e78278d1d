/*
 * Binds R.layout.activity_kc_detail, a FrameLayout containing three ImageViews, a Material
 * TabLayout, a ViewPager and a RelativeLayout. inflate creates the tree and passes it to bind,
 * which resolves all six children or throws with the name of the first missing one. The binding
 * only hands out the views; linking tabLayout to viewpager and giving the pager an adapter are
 * left to the caller.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalrorix.yunnan.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityKcDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView dashImage;

  @NonNull
  public final ImageView shareBtn;

  /**
   * bind does not connect this to viewpager; the caller can link them, for example with
   * setupWithViewPager.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout topLay;

  /**
   * An androidx.viewpager ViewPager, so its pages come from a PagerAdapter that the caller must
   * supply.
   */
  @NonNull
  public final ViewPager viewpager;

  private ActivityKcDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView dashImage, @NonNull ImageView shareBtn, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout topLay, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.dashImage = dashImage;
    this.shareBtn = shareBtn;
    this.tabLayout = tabLayout;
    this.topLay = topLay;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKcDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKcDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the view afterwards keeps the FrameLayout root as
    // bind's argument in both modes.
    View root = inflater.inflate(R.layout.activity_kc_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKcDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Six lookups run in the order backBtn, dashImage, shareBtn, tabLayout, topLay, viewpager, and
    // each failure leaves id on the view just tried.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.dashImage;
      ImageView dashImage = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityKcDetailBinding((FrameLayout) rootView, backBtn, dashImage, shareBtn,
          tabLayout, topLay, viewpager);
    }
    // For example, a layout without the pager fails here with id equal to R.id.viewpager, after
    // the five earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
