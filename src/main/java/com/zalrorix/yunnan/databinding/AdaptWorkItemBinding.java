/*
 * Binds the adapt_work_item layout: a LinearLayout root with info, title and year text views.
 * inflate creates the view and hands it to bind. bind finds infoTxv, titleTxv and yearTxv in that
 * order, and returns the binding only when all three exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id it could not find.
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

public final class AdaptWorkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoTxv;

  @NonNull
  public final TextView titleTxv;

  @NonNull
  public final TextView yearTxv;

  /**
   * Private, so bind is the only way to build an instance, and it passes views already checked for
   * null.
   */
  private AdaptWorkItemBinding(@NonNull LinearLayout rootView, @NonNull TextView infoTxv,
      @NonNull TextView titleTxv, @NonNull TextView yearTxv) {
    this.rootView = rootView;
    this.infoTxv = infoTxv;
    this.titleTxv = titleTxv;
    this.yearTxv = yearTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned. A true attachToParent then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.adapt_work_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptWorkItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if infoTxv is found but titleTxv is not, the block exits with id set to
    // R.id.titleTxv, and yearTxv is not searched.
    missingId: {
      id = R.id.infoTxv;
      TextView infoTxv = ViewBindings.findChildViewById(rootView, id);
      if (infoTxv == null) {
        break missingId;
      }

      id = R.id.titleTxv;
      TextView titleTxv = ViewBindings.findChildViewById(rootView, id);
      if (titleTxv == null) {
        break missingId;
      }

      id = R.id.yearTxv;
      TextView yearTxv = ViewBindings.findChildViewById(rootView, id);
      if (yearTxv == null) {
        break missingId;
      }

      // Reached only when all three children exist. The root is cast to LinearLayout.
      return new AdaptWorkItemBinding((LinearLayout) rootView, infoTxv, titleTxv, yearTxv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
