/*
 * Holds typed references to the seven required TextViews inside a layout whose root is a
 * LinearLayout, so callers can fill them without repeated view lookups. Both inflate overloads end
 * in bind. bind searches for each child by id in a fixed order and constructs the binding only
 * when every one is found, and otherwise it throws, so an instance is never partly populated. The
 * root stays private and is reached through getRoot.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class LayoutTeacherNdskqkLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView info1Txv;

  @NonNull
  public final TextView info2Txv;

  @NonNull
  public final TextView info3Txv;

  @NonNull
  public final TextView info4Txv;

  @NonNull
  public final TextView info5Txv;

  @NonNull
  public final TextView info6Txv;

  @NonNull
  public final TextView info7Txv;

  private LayoutTeacherNdskqkLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView info1Txv, @NonNull TextView info2Txv, @NonNull TextView info3Txv,
      @NonNull TextView info4Txv, @NonNull TextView info5Txv, @NonNull TextView info6Txv,
      @NonNull TextView info7Txv) {
    this.rootView = rootView;
    this.info1Txv = info1Txv;
    this.info2Txv = info2Txv;
    this.info3Txv = info3Txv;
    this.info4Txv = info4Txv;
    this.info5Txv = info5Txv;
    this.info6Txv = info6Txv;
    this.info7Txv = info7Txv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeacherNdskqkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to build LayoutParams from, so the root's layout_
    // attributes are dropped and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeacherNdskqkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is left to addView so that bind always
    // receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.layout_teacher_ndskqk_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true ends in a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeacherNdskqkLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to the id that failed. For
    // example, if info1Txv and info2Txv are found but info3Txv is not, the message below names
    // info3Txv.
    missingId: {
      id = R.id.info1Txv;
      TextView info1Txv = ViewBindings.findChildViewById(rootView, id);
      if (info1Txv == null) {
        break missingId;
      }

      id = R.id.info2Txv;
      TextView info2Txv = ViewBindings.findChildViewById(rootView, id);
      if (info2Txv == null) {
        break missingId;
      }

      id = R.id.info3Txv;
      TextView info3Txv = ViewBindings.findChildViewById(rootView, id);
      if (info3Txv == null) {
        break missingId;
      }

      id = R.id.info4Txv;
      TextView info4Txv = ViewBindings.findChildViewById(rootView, id);
      if (info4Txv == null) {
        break missingId;
      }

      id = R.id.info5Txv;
      TextView info5Txv = ViewBindings.findChildViewById(rootView, id);
      if (info5Txv == null) {
        break missingId;
      }

      id = R.id.info6Txv;
      TextView info6Txv = ViewBindings.findChildViewById(rootView, id);
      if (info6Txv == null) {
        break missingId;
      }

      id = R.id.info7Txv;
      TextView info7Txv = ViewBindings.findChildViewById(rootView, id);
      if (info7Txv == null) {
        break missingId;
      }

      return new LayoutTeacherNdskqkLayoutBinding((LinearLayout) rootView, info1Txv, info2Txv,
          info3Txv, info4Txv, info5Txv, info6Txv, info7Txv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
