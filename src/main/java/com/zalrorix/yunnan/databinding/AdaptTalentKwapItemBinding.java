/*
 * Wraps the adapt_talent_kwap_item layout, whose root is a FrameLayout, and holds typed references
 * to its nine info text views and its name text view. Both inflate methods end in bind, and a view
 * that is already inflated can go straight to bind. bind looks up each child by id and builds the
 * object only when all ten are present. Otherwise it throws, naming the first id it could not
 * find. The references are final and set once, so an instance always points at the views that bind
 * found.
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

public final class AdaptTalentKwapItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  @NonNull
  public final TextView info8Txv;

  @NonNull
  public final TextView info9Txv;

  @NonNull
  public final TextView nameTxv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private AdaptTalentKwapItemBinding(@NonNull FrameLayout rootView, @NonNull TextView info1Txv,
      @NonNull TextView info2Txv, @NonNull TextView info3Txv, @NonNull TextView info4Txv,
      @NonNull TextView info5Txv, @NonNull TextView info6Txv, @NonNull TextView info7Txv,
      @NonNull TextView info8Txv, @NonNull TextView info9Txv, @NonNull TextView nameTxv) {
    this.rootView = rootView;
    this.info1Txv = info1Txv;
    this.info2Txv = info2Txv;
    this.info3Txv = info3Txv;
    this.info4Txv = info4Txv;
    this.info5Txv = info5Txv;
    this.info6Txv = info6Txv;
    this.info7Txv = info7Txv;
    this.info8Txv = info8Txv;
    this.info9Txv = info9Txv;
    this.nameTxv = nameTxv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptTalentKwapItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent is available to turn the root's
    // layout_ attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptTalentKwapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so parent only supplies layout params and the returned
    // view is the layout root, not the parent. The addView below does the attaching. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapt_talent_kwap_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptTalentKwapItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so after a break id holds the id that was not found.
    // For example, if info1Txv to info4Txv exist but info5Txv does not, id is R.id.info5Txv and
    // the later lookups never run.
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

      id = R.id.info8Txv;
      TextView info8Txv = ViewBindings.findChildViewById(rootView, id);
      if (info8Txv == null) {
        break missingId;
      }

      id = R.id.info9Txv;
      TextView info9Txv = ViewBindings.findChildViewById(rootView, id);
      if (info9Txv == null) {
        break missingId;
      }

      id = R.id.nameTxv;
      TextView nameTxv = ViewBindings.findChildViewById(rootView, id);
      if (nameTxv == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new AdaptTalentKwapItemBinding((FrameLayout) rootView, info1Txv, info2Txv, info3Txv,
          info4Txv, info5Txv, info6Txv, info7Txv, info8Txv, info9Txv, nameTxv);
    }
    // getResourceName turns the numeric id into its resource name for the message, which is then
    // thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
