/*
 * Binds the adapt_my_live_item layout, a LinearLayout holding three numbered TextViews and a
 * start-button TextView; unlike the class-live items, it has no image. inflate builds the row and
 * passes it to bind. bind looks up the four ids in order and returns a binding only when none is
 * missing.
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

public final class AdaptMyLiveItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTv1;

  @NonNull
  public final TextView itemTv2;

  @NonNull
  public final TextView itemTv3;

  @NonNull
  public final TextView startBtn;

  /**
   * Fields are final and set only by this private constructor, so bind decides what every binding
   * holds.
   */
  private AdaptMyLiveItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTv1,
      @NonNull TextView itemTv2, @NonNull TextView itemTv3, @NonNull TextView startBtn) {
    this.rootView = rootView;
    this.itemTv1 = itemTv1;
    this.itemTv2 = itemTv2;
    this.itemTv3 = itemTv3;
    this.startBtn = startBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptMyLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptMyLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; adding to it is done below.
    // That step requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapt_my_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptMyLiveItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves the id of the first missing view ready
      // for the error message.
      id = R.id.item_tv1;
      TextView itemTv1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTv1 == null) {
        break missingId;
      }

      id = R.id.item_tv2;
      TextView itemTv2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTv2 == null) {
        break missingId;
      }

      id = R.id.item_tv3;
      TextView itemTv3 = ViewBindings.findChildViewById(rootView, id);
      if (itemTv3 == null) {
        break missingId;
      }

      id = R.id.startBtn;
      TextView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      // All four lookups succeeded to reach this line. The root must be a LinearLayout, or the
      // cast throws.
      return new AdaptMyLiveItemBinding((LinearLayout) rootView, itemTv1, itemTv2, itemTv3,
          startBtn);
    }
    // For example, a row lacking startBtn reaches this point with id equal to R.id.startBtn, and
    // the thrown message names that entry in package:id form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
