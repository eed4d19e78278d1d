/*
 * Binds the adapt_dsq_kg_ml_child_item layout, a LinearLayout root holding two text views. The
 * inflate methods route through bind, which finds name1Txv and typeTxv in that order before
 * building the holder, and throws if either is absent.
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

/**
 * Holds the root and its two text views; each is non-null because bind checks every lookup before
 * construction.
 */
public final class AdaptDsqKgMlChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name1Txv;

  @NonNull
  public final TextView typeTxv;

  private AdaptDsqKgMlChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView name1Txv, @NonNull TextView typeTxv) {
    this.rootView = rootView;
    this.name1Txv = name1Txv;
    this.typeTxv = typeTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptDsqKgMlChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptDsqKgMlChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params come from this call; attaching is done below by addView,
    // which cannot run with a null parent.
    View root = inflater.inflate(R.layout.adapt_dsq_kg_ml_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptDsqKgMlChildItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.name1Txv;
      // When name1Txv is absent, the block exits at once, so the error names name1Txv even if
      // typeTxv is also absent.
      TextView name1Txv = ViewBindings.findChildViewById(rootView, id);
      if (name1Txv == null) {
        break missingId;
      }

      id = R.id.typeTxv;
      TextView typeTxv = ViewBindings.findChildViewById(rootView, id);
      if (typeTxv == null) {
        break missingId;
      }

      // The root view passed to bind must be a LinearLayout for this cast.
      return new AdaptDsqKgMlChildItemBinding((LinearLayout) rootView, name1Txv, typeTxv);
    }
    // For example, a layout with name1Txv but no typeTxv ends here with id equal to R.id.typeTxv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
