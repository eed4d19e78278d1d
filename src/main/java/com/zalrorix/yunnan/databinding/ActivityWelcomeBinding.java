/*
 * Turns the activity_welcome layout into typed references to its FrameLayout root, a text button
 * and a PagerView. inflate builds the tree and passes its root to bind. bind looks up both
 * children by id and throws if either is absent.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.zalrorix.yunnan.views.PagerView;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView goHomeBtn;

  @NonNull
  public final PagerView pagerView;

  private ActivityWelcomeBinding(@NonNull FrameLayout rootView, @NonNull TextView goHomeBtn,
      @NonNull PagerView pagerView) {
    this.rootView = rootView;
    this.goHomeBtn = goHomeBtn;
    this.pagerView = pagerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, so bind gets the inflated root. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // goHomeBtn is checked first, so if both views are missing, the error names goHomeBtn and
    // pagerView is never searched for.
    missingId: {
      id = R.id.goHomeBtn;
      TextView goHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (goHomeBtn == null) {
        break missingId;
      }

      id = R.id.pagerView;
      PagerView pagerView = ViewBindings.findChildViewById(rootView, id);
      if (pagerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root raises a
      // ClassCastException here.
      return new ActivityWelcomeBinding((FrameLayout) rootView, goHomeBtn, pagerView);
    }
    // Runs only after a break, while id still holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
