/*
 * Wraps a layout whose root is a single FrameLayout, exposing that one view as both getRoot() and
 * rootLay. Both inflate overloads load the layout and pass it to bind, which can also take a view
 * inflated elsewhere.
 */
package com.mx.solravel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mx.solravel.R;

public final class LayoutMxPickerEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLay;

  private LayoutMxPickerEmptyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLay) {
    this.rootView = rootView;
    this.rootLay = rootLay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMxPickerEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMxPickerEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still applies parent's layout parameters; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_mx_picker_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMxPickerEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootLay and rootView end up as the same view object.
    FrameLayout rootLay = (FrameLayout) rootView;

    return new LayoutMxPickerEmptyBinding((FrameLayout) rootView, rootLay);
  }
}
