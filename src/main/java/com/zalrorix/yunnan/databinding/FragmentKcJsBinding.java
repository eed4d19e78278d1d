/*
 * Binds the children of the fragment_kc_js layout, whose root is a ScrollView, to one object with
 * a typed final field for each of seven children, among them a GZTextView and a RatioImageView.
 * The inflate methods inflate the layout and pass the root to bind, which can also take an
 * existing root directly. bind looks up each ID in a fixed order and either builds the binding or
 * throws naming the first missing ID.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.zalrorix.yunnan.views.GZTextView;
import com.zalrorix.yunnan.views.RatioImageView;

/**
 * Holds references to one inflated tree only; a new tree needs a new instance from bind.
 */
public final class FragmentKcJsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView circleNameTxv;

  @NonNull
  public final GZTextView gzBtn;

  @NonNull
  public final RatioImageView headImg;

  @NonNull
  public final TextView infoTxv;

  @NonNull
  public final TextView introTxv;

  @NonNull
  public final LinearLayout qzInfoLay;

  @NonNull
  public final TextView titleTxv;

  /**
   * Private so that every instance comes from bind with non-null views in each field.
   */
  private FragmentKcJsBinding(@NonNull ScrollView rootView, @NonNull TextView circleNameTxv,
      @NonNull GZTextView gzBtn, @NonNull RatioImageView headImg, @NonNull TextView infoTxv,
      @NonNull TextView introTxv, @NonNull LinearLayout qzInfoLay, @NonNull TextView titleTxv) {
    this.rootView = rootView;
    this.circleNameTxv = circleNameTxv;
    this.gzBtn = gzBtn;
    this.headImg = headImg;
    this.infoTxv = infoTxv;
    this.introTxv = introTxv;
    this.qzInfoLay = qzInfoLay;
    this.titleTxv = titleTxv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKcJsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKcJsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root and the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_kc_js, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKcJsBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that, after a break, it still names the lookup that
    // failed.
    int id;
    missingId: {
      // The lookup order decides what is reported: with circleNameTxv present but gzBtn absent, id
      // ends as R.id.gzBtn.
      id = R.id.circleNameTxv;
      TextView circleNameTxv = ViewBindings.findChildViewById(rootView, id);
      if (circleNameTxv == null) {
        break missingId;
      }

      id = R.id.gzBtn;
      GZTextView gzBtn = ViewBindings.findChildViewById(rootView, id);
      if (gzBtn == null) {
        break missingId;
      }

      id = R.id.headImg;
      RatioImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.infoTxv;
      TextView infoTxv = ViewBindings.findChildViewById(rootView, id);
      if (infoTxv == null) {
        break missingId;
      }

      id = R.id.introTxv;
      TextView introTxv = ViewBindings.findChildViewById(rootView, id);
      if (introTxv == null) {
        break missingId;
      }

      id = R.id.qzInfoLay;
      LinearLayout qzInfoLay = ViewBindings.findChildViewById(rootView, id);
      if (qzInfoLay == null) {
        break missingId;
      }

      id = R.id.titleTxv;
      TextView titleTxv = ViewBindings.findChildViewById(rootView, id);
      if (titleTxv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ScrollView.
      return new FragmentKcJsBinding((ScrollView) rootView, circleNameTxv, gzBtn, headImg, infoTxv,
          introTxv, qzInfoLay, titleTxv);
    }
    // The full resource name makes the exception message readable instead of a bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
