/*
 * Binds the activity_talent_home layout: a FrameLayout root, two TabViews, a LinearLayout, a
 * nested FrameLayout and a plain View, with the root exposed a second time as rootLay. inflate
 * produces the tree, and bind checks for the five children before the private constructor stores
 * them.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.zalrorix.yunnan.views.TabView;

public final class ActivityTalentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLay;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TabView kwapTab;

  @NonNull
  public final View line;

  @NonNull
  public final TabView myTab;

  @NonNull
  public final FrameLayout rootLay;

  private ActivityTalentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomLay, @NonNull FrameLayout fragmentContainer,
      @NonNull TabView kwapTab, @NonNull View line, @NonNull TabView myTab,
      @NonNull FrameLayout rootLay) {
    this.rootView = rootView;
    this.bottomLay = bottomLay;
    this.fragmentContainer = fragmentContainer;
    this.kwapTab = kwapTab;
    this.line = line;
    this.myTab = myTab;
    this.rootLay = rootLay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value the layout root. Attaching, when requested,
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_talent_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Only five ids are searched, in the order shown, and the first absent one is the one
    // reported. fragment_container fills the camel-case field fragmentContainer.
    missingId: {
      id = R.id.bottomLay;
      LinearLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.kwapTab;
      TabView kwapTab = ViewBindings.findChildViewById(rootView, id);
      if (kwapTab == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as a plain View, so any view with this id satisfies the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.myTab;
      TabView myTab = ViewBindings.findChildViewById(rootView, id);
      if (myTab == null) {
        break missingId;
      }

      // rootLay is the root itself, not a searched child, because findChildViewById looks only
      // below rootView. rootLay and getRoot() therefore return the same FrameLayout object. A root
      // of any other type throws ClassCastException here, before the constructor call is reached.
      FrameLayout rootLay = (FrameLayout) rootView;

      return new ActivityTalentHomeBinding((FrameLayout) rootView, bottomLay, fragmentContainer,
          kwapTab, line, myTab, rootLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
