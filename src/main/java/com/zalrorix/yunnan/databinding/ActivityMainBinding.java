/*
 * Binds R.layout.activity_main to typed fields: two containers, a plain View, four TabView tabs
 * and the root. inflate builds the tree and calls bind. bind looks up each child id in order and
 * throws with the name of the first one missing. The root is not looked up: it is cast and stored
 * twice, as rootView and as rootLay.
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

/**
 * Holds the views of R.layout.activity_main, whose root must be a FrameLayout. The four tab ids
 * must each be a com.zalrorix.yunnan.views.TabView or a subclass.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLay;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Declared as plain View, so any view class under the line id satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TabView myTab;

  @NonNull
  public final TabView qzTab;

  /**
   * Holds the same object as rootView, so rootLay and getRoot() return one instance.
   */
  @NonNull
  public final FrameLayout rootLay;

  @NonNull
  public final TabView shouyeTab;

  @NonNull
  public final TabView zxTab;

  /**
   * Private; only bind builds instances, with rootView and rootLay given the same root.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomLay,
      @NonNull FrameLayout fragmentContainer, @NonNull View line, @NonNull TabView myTab,
      @NonNull TabView qzTab, @NonNull FrameLayout rootLay, @NonNull TabView shouyeTab,
      @NonNull TabView zxTab) {
    this.rootView = rootView;
    this.bottomLay = bottomLay;
    this.fragmentContainer = fragmentContainer;
    this.line = line;
    this.myTab = myTab;
    this.qzTab = qzTab;
    this.rootLay = rootLay;
    this.shouyeTab = shouyeTab;
    this.zxTab = zxTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; inflating with attachToRoot true would return
    // parent instead of the layout root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it identifies the first missing view.
    int id;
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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.myTab;
      // A view under this id that is not a TabView fails with ClassCastException at this
      // assignment, not with the missing-view exception.
      TabView myTab = ViewBindings.findChildViewById(rootView, id);
      if (myTab == null) {
        break missingId;
      }

      id = R.id.qzTab;
      TabView qzTab = ViewBindings.findChildViewById(rootView, id);
      if (qzTab == null) {
        break missingId;
      }

      // rootLay is the root view itself
      FrameLayout rootLay = (FrameLayout) rootView;

      // By this point a root that is not a FrameLayout has already failed at the rootLay cast,
      // before shouyeTab and zxTab are searched.
      id = R.id.shouyeTab;
      TabView shouyeTab = ViewBindings.findChildViewById(rootView, id);
      if (shouyeTab == null) {
        break missingId;
      }

      id = R.id.zxTab;
      TabView zxTab = ViewBindings.findChildViewById(rootView, id);
      if (zxTab == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as rootLay.
      return new ActivityMainBinding((FrameLayout) rootView, bottomLay, fragmentContainer, line,
          myTab, qzTab, rootLay, shouyeTab, zxTab);
    }
    // Reached only through a break, when id holds the first child id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
