/*
 * Wraps the sy hyzj layout: a LinearLayout root containing a LinearLayout, four SYHyzjItemView
 * children and a TextView, held as final fields. Either inflate overload inflates the root and
 * passes it to bind, which resolves the six children in a fixed order and returns a binding only
 * if every one is present; otherwise it throws naming the first missing ID.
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
import com.zalrorix.yunnan.views.SYHyzjItemView;

public final class LayoutSyHyzjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hyzjMoreLay;

  @NonNull
  public final SYHyzjItemView item1;

  @NonNull
  public final SYHyzjItemView item2;

  @NonNull
  public final SYHyzjItemView item3;

  @NonNull
  public final SYHyzjItemView item4;

  @NonNull
  public final TextView skillTrainingMore;

  private LayoutSyHyzjBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout hyzjMoreLay,
      @NonNull SYHyzjItemView item1, @NonNull SYHyzjItemView item2, @NonNull SYHyzjItemView item3,
      @NonNull SYHyzjItemView item4, @NonNull TextView skillTrainingMore) {
    this.rootView = rootView;
    this.hyzjMoreLay = hyzjMoreLay;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.skillTrainingMore = skillTrainingMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSyHyzjBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSyHyzjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the layout root comes back instead of parent, and parent only
    // shapes layout params.
    View root = inflater.inflate(R.layout.layout_sy_hyzj, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSyHyzjBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.hyzjMoreLay;
      LinearLayout hyzjMoreLay = ViewBindings.findChildViewById(rootView, id);
      if (hyzjMoreLay == null) {
        break missingId;
      }

      id = R.id.item1;
      SYHyzjItemView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      SYHyzjItemView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      SYHyzjItemView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      SYHyzjItemView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.skill_training_more;
      TextView skillTrainingMore = ViewBindings.findChildViewById(rootView, id);
      if (skillTrainingMore == null) {
        break missingId;
      }

      // Reached after all six lookups succeed; the cast requires a LinearLayout root.
      return new LayoutSyHyzjBinding((LinearLayout) rootView, hyzjMoreLay, item1, item2, item3,
          item4, skillTrainingMore);
    }
    // The break leaves id on the failed lookup, e.g. R.id.item3 when hyzjMoreLay, item1 and item2
    // are found but item3 is not; later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
