/*
 * Binds a layout with a RelativeLayout root containing a TextView, a ScrollView and two
 * RecyclerViews, each exposed as a final field. The layout is built by inflate and checked by
 * bind. bind looks up the four ids in a fixed order and returns a binding only when all of them
 * exist.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class QzBuyedFragmentBinding implements ViewBinding {
  /**
   * The view root of layout/qz_buyed_fragment.xml. Provides direct access to the root
   * view to host container views (e.g. in a RecyclerView.ViewHolder) or to programmatically set
   * the root view to external layout params.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addMoreBtn;

  @NonNull
  public final ScrollView emptyView;

  @NonNull
  public final RecyclerView moreRecycleView;

  /**
   * Both RecyclerView fields have the same type, so callers tell them apart only by field.
   * recyclerView comes from the recyclerView id and moreRecycleView from the moreRecycleView id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private QzBuyedFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView addMoreBtn,
      @NonNull ScrollView emptyView, @NonNull RecyclerView moreRecycleView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addMoreBtn = addMoreBtn;
    this.emptyView = emptyView;
    this.moreRecycleView = moreRecycleView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzBuyedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent there are no LayoutParams from a container and no attaching. The caller
    // must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzBuyedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qz_buyed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzBuyedFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out at once, so only the first missing id is reported.
    // If both RecyclerViews are absent, the message names moreRecycleView, because it is checked
    // first.
    missingId: {
      id = R.id.addMoreBtn;
      TextView addMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (addMoreBtn == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ScrollView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.moreRecycleView;
      RecyclerView moreRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (moreRecycleView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other class makes this cast throw
      // ClassCastException.
      return new QzBuyedFragmentBinding((RelativeLayout) rootView, addMoreBtn, emptyView,
          moreRecycleView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
