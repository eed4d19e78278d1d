/*
 * Binds the teacher main-screen layout to typed fields. Either inflate method builds the view tree
 * from R.layout.activity_teacher_main and passes its root to bind. bind finds each required child
 * by ID and hands the views to the private constructor. The result holds a fragment container, a
 * divider view, a bottom LinearLayout and five TabView fields. It keeps no state beyond these
 * references, so callers use getRoot as the content view and reach children through the public
 * fields.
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

public final class ActivityTeacherMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLay;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TabView grzxTab;

  @NonNull
  public final TabView kcapTab;

  @NonNull
  public final View line;

  /**
   * Same object as the view returned by getRoot, exposed under its layout name; bind fills it by
   * casting rootView rather than by searching.
   */
  @NonNull
  public final FrameLayout rootLay;

  @NonNull
  public final TabView wdbjTab;

  @NonNull
  public final TabView xxTab;

  @NonNull
  public final TabView zlccTab;

  private ActivityTeacherMainBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomLay,
      @NonNull FrameLayout fragmentContainer, @NonNull TabView grzxTab, @NonNull TabView kcapTab,
      @NonNull View line, @NonNull FrameLayout rootLay, @NonNull TabView wdbjTab,
      @NonNull TabView xxTab, @NonNull TabView zlccTab) {
    this.rootView = rootView;
    this.bottomLay = bottomLay;
    this.fragmentContainer = fragmentContainer;
    this.grzxTab = grzxTab;
    this.kcapTab = kcapTab;
    this.line = line;
    this.rootLay = rootLay;
    this.wdbjTab = wdbjTab;
    this.xxTab = xxTab;
    this.zlccTab = zlccTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, and bind needs
    // that root; attaching is then done by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_teacher_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a null result breaks out with id still
    // naming that view. The exception below therefore reports the first missing view in this
    // order, for example bottomLay before fragment_container.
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

      id = R.id.grzxTab;
      // The found view is cast to TabView on assignment, so a view with this ID of another class
      // throws ClassCastException here.
      TabView grzxTab = ViewBindings.findChildViewById(rootView, id);
      if (grzxTab == null) {
        break missingId;
      }

      id = R.id.kcapTab;
      TabView kcapTab = ViewBindings.findChildViewById(rootView, id);
      if (kcapTab == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root is taken as rootLay with no search. A root that is not a FrameLayout fails this
      // cast, but only after the five lookups above have succeeded.
      FrameLayout rootLay = (FrameLayout) rootView;

      id = R.id.wdbjTab;
      TabView wdbjTab = ViewBindings.findChildViewById(rootView, id);
      if (wdbjTab == null) {
        break missingId;
      }

      id = R.id.xxTab;
      TabView xxTab = ViewBindings.findChildViewById(rootView, id);
      if (xxTab == null) {
        break missingId;
      }

      id = R.id.zlccTab;
      TabView zlccTab = ViewBindings.findChildViewById(rootView, id);
      if (zlccTab == null) {
        break missingId;
      }

      return new ActivityTeacherMainBinding((FrameLayout) rootView, bottomLay, fragmentContainer,
          grzxTab, kcapTab, line, rootLay, wdbjTab, xxTab, zlccTab);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
