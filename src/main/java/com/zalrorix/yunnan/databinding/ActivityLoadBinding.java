/*
 * Binds R.layout.activity_load, whose RelativeLayout root holds one required Button, aboutBtn.
 * inflate creates the tree, and bind finds the button or throws with the id's resource name if it
 * is absent.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class ActivityLoadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button aboutBtn;

  /**
   * Private; bind is its sole caller, after the null check.
   */
  private ActivityLoadBinding(@NonNull RelativeLayout rootView, @NonNull Button aboutBtn) {
    this.rootView = rootView;
    this.aboutBtn = aboutBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_load, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aboutBtn;
      // The implicit cast needs a Button or subclass under aboutBtn; any other view class throws
      // ClassCastException here.
      Button aboutBtn = ViewBindings.findChildViewById(rootView, id);
      if (aboutBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast fails.
      return new ActivityLoadBinding((RelativeLayout) rootView, aboutBtn);
    }
    // Reached only when aboutBtn is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
