/*
 * Binds the children of the fragment_home_zx layout, whose root is a LinearLayout, to one object
 * with a typed final field for each of seven children: an ImageView, a LinearLayout, a
 * RelativeLayout and four TextViews. The inflate methods inflate the layout and hand the root to
 * bind; bind can also be called directly on an existing root. bind looks up the seven IDs in a
 * fixed order and either returns the binding or throws naming the first ID that was not found.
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

public final class FragmentHomeZxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSysDict;

  @NonNull
  public final TextView tvWork;

  /**
   * Private so that instances come only from bind, which passes a non-null view for each argument.
   */
  private FragmentHomeZxBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout llTop, @NonNull TextView tvArea,
      @NonNull TextView tvLocation, @NonNull TextView tvSysDict, @NonNull TextView tvWork) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.llContent = llContent;
    this.llTop = llTop;
    this.tvArea = tvArea;
    this.tvLocation = tvLocation;
    this.tvSysDict = tvSysDict;
    this.tvWork = tvWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeZxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeZxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root and uses the parent only for
    // layout params; attaching is done below.
    View root = inflater.inflate(R.layout.fragment_home_zx, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeZxBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it holds the ID of the failed lookup.
    int id;
    missingId: {
      // Lookups run in this order; if iv_search and ll_content are found but ll_top is not, id
      // stays R.id.ll_top and that name is reported.
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_sys_dict;
      TextView tvSysDict = ViewBindings.findChildViewById(rootView, id);
      if (tvSysDict == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a LinearLayout.
      return new FragmentHomeZxBinding((LinearLayout) rootView, ivSearch, llContent, llTop, tvArea,
          tvLocation, tvSysDict, tvWork);
    }
    // Turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
