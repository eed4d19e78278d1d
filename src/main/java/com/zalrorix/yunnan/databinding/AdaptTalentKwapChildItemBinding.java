/*
 * Binds the adapt_talent_kwap_child_item layout, whose root is a FrameLayout rather than a
 * LinearLayout. Its children are eight TextViews (exam status, four info fields with one tag, name
 * and a start-check button) plus the LinearLayout info4Lay. inflate creates the row and always
 * finishes in bind. bind searches for the nine ids in a fixed order and returns a binding holding
 * all of them, or throws on the first one it cannot find. Callers then read the final fields
 * directly.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class AdaptTalentKwapChildItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView examStatusTxv;

  @NonNull
  public final TextView info1Txv;

  @NonNull
  public final TextView info2Txv;

  @NonNull
  public final TextView info3Tag;

  @NonNull
  public final TextView info3Txv;

  /**
   * info4Lay is a LinearLayout container, not a TextView, and is looked up under the root like the
   * other views.
   */
  @NonNull
  public final LinearLayout info4Lay;

  @NonNull
  public final TextView info4Txv;

  @NonNull
  public final TextView nameTxv;

  @NonNull
  public final TextView startCheckBtn;

  /**
   * The constructor is private, so bind is the only path to a binding, and only after all nine
   * lookups succeeded.
   */
  private AdaptTalentKwapChildItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView examStatusTxv, @NonNull TextView info1Txv, @NonNull TextView info2Txv,
      @NonNull TextView info3Tag, @NonNull TextView info3Txv, @NonNull LinearLayout info4Lay,
      @NonNull TextView info4Txv, @NonNull TextView nameTxv, @NonNull TextView startCheckBtn) {
    this.rootView = rootView;
    this.examStatusTxv = examStatusTxv;
    this.info1Txv = info1Txv;
    this.info2Txv = info2Txv;
    this.info3Tag = info3Tag;
    this.info3Txv = info3Txv;
    this.info4Lay = info4Lay;
    this.info4Txv = info4Txv;
    this.nameTxv = nameTxv;
    this.startCheckBtn = startCheckBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The returned type is FrameLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static AdaptTalentKwapChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptTalentKwapChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent's layout parameters apply to the
    // root. Attaching happens below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapt_talent_kwap_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptTalentKwapChildItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each of the nine lookups, so a break leaves the first missing id for the
      // message. Views are checked in field order, so when several are absent, only the earliest
      // one is reported.
      id = R.id.examStatusTxv;
      TextView examStatusTxv = ViewBindings.findChildViewById(rootView, id);
      if (examStatusTxv == null) {
        break missingId;
      }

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

      id = R.id.info3Tag;
      TextView info3Tag = ViewBindings.findChildViewById(rootView, id);
      if (info3Tag == null) {
        break missingId;
      }

      id = R.id.info3Txv;
      TextView info3Txv = ViewBindings.findChildViewById(rootView, id);
      if (info3Txv == null) {
        break missingId;
      }

      // The stored type is LinearLayout. If the view with this id is of another type, the
      // assignment fails with a ClassCastException instead of returning null.
      id = R.id.info4Lay;
      LinearLayout info4Lay = ViewBindings.findChildViewById(rootView, id);
      if (info4Lay == null) {
        break missingId;
      }

      id = R.id.info4Txv;
      TextView info4Txv = ViewBindings.findChildViewById(rootView, id);
      if (info4Txv == null) {
        break missingId;
      }

      id = R.id.nameTxv;
      TextView nameTxv = ViewBindings.findChildViewById(rootView, id);
      if (nameTxv == null) {
        break missingId;
      }

      id = R.id.startCheckBtn;
      TextView startCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (startCheckBtn == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; a LinearLayout or any other root type throws
      // ClassCastException here.
      return new AdaptTalentKwapChildItemBinding((FrameLayout) rootView, examStatusTxv, info1Txv,
          info2Txv, info3Tag, info3Txv, info4Lay, info4Txv, nameTxv, startCheckBtn);
    }
    // For example, if the first seven views are found but nameTxv is not, id equals R.id.nameTxv
    // and the message ends in its package-qualified entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
