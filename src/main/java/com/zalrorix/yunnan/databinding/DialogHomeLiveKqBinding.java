/*
 * Gathers the views of the dialog_home_live_kq layout, rooted at a FrameLayout, into final fields:
 * an ImageView adPic, the containerLay RelativeLayout, the enter text, and the tv1 to tv4 and tv6
 * texts. Callers either inflate the layout through an inflate overload or hand an existing root to
 * bind. bind checks eight children in a fixed order and builds the binding only when every one is
 * found, so any returned binding has no null field.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class DialogHomeLiveKqBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adPic;

  @NonNull
  public final RelativeLayout containerLay;

  @NonNull
  public final TextView enter;

  /**
   * Same object as rootView and getRoot: bind takes it from the root cast, not from a lookup.
   */
  @NonNull
  public final FrameLayout rootLay;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv6;

  private DialogHomeLiveKqBinding(@NonNull FrameLayout rootView, @NonNull ImageView adPic,
      @NonNull RelativeLayout containerLay, @NonNull TextView enter, @NonNull FrameLayout rootLay,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv6) {
    this.rootView = rootView;
    this.adPic = adPic;
    this.containerLay = containerLay;
    this.enter = enter;
    this.rootLay = rootLay;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv6 = tv6;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeLiveKqBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeLiveKqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_home_live_kq, parent, false);
    // A true attachToParent requires parent to be non-null; the inflater call above never attaches
    // on its own.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeLiveKqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ids use underscores (ad_pic, tv_1) while the fields drop them, so search
      // layouts by the id, not the field name.
      id = R.id.ad_pic;
      ImageView adPic = ViewBindings.findChildViewById(rootView, id);
      if (adPic == null) {
        break missingId;
      }

      id = R.id.containerLay;
      RelativeLayout containerLay = ViewBindings.findChildViewById(rootView, id);
      if (containerLay == null) {
        break missingId;
      }

      id = R.id.enter;
      TextView enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      // Unlike the lookups, this cast can fail with ClassCastException rather than the
      // missing-view exception below.
      FrameLayout rootLay = (FrameLayout) rootView;

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      return new DialogHomeLiveKqBinding((FrameLayout) rootView, adPic, containerLay, enter,
          rootLay, tv1, tv2, tv3, tv4, tv6);
    }
    // Reached only through a break; id still holds the lookup that returned null. For example, it
    // holds the tv_3 id if tv1 and tv2 were found but tv3 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
