/*
 * Binds the views of the layout_sy_jnpx layout resource to typed fields. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up eight required children by ID
 * and either constructs the binding or throws, naming the first ID it could not find. Callers then
 * reach the four SYJnpxItemView children, the LinearLayouts lay1, lay2 and jnpxMoreLay, and the
 * skillTrainingMore TextView through final fields that never change after construction.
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
import com.zalrorix.yunnan.views.SYJnpxItemView;

public final class LayoutSyJnpxBinding implements ViewBinding {
  /**
   * Top view of the bound tree; bind casts the view it receives to LinearLayout, so the layout's
   * outermost element has to be one or binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SYJnpxItemView item1;

  @NonNull
  public final SYJnpxItemView item2;

  @NonNull
  public final SYJnpxItemView item3;

  @NonNull
  public final SYJnpxItemView item4;

  @NonNull
  public final LinearLayout jnpxMoreLay;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final LinearLayout lay2;

  @NonNull
  public final TextView skillTrainingMore;

  private LayoutSyJnpxBinding(@NonNull LinearLayout rootView, @NonNull SYJnpxItemView item1,
      @NonNull SYJnpxItemView item2, @NonNull SYJnpxItemView item3,
      @NonNull SYJnpxItemView item4, @NonNull LinearLayout jnpxMoreLay,
      @NonNull LinearLayout lay1, @NonNull LinearLayout lay2, @NonNull TextView skillTrainingMore) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.jnpxMoreLay = jnpxMoreLay;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.skillTrainingMore = skillTrainingMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the top view gets no LayoutParams from a container and stays
   * detached; the caller has to add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutSyJnpxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so a given parent only supplies LayoutParams and the
   * returned root is the layout's own top view rather than the parent. Attaching is a separate
   * addView step, which means attachToParent true needs a non-null parent.
   */
  @NonNull
  public static LayoutSyJnpxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sy_jnpx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up one at a time in a fixed order, storing each ID in id before the search. The
   * first null result breaks out of the labeled block while id still holds that ID, so the message
   * names the view that is absent. Example: if item1 to item3 resolve but item4 does not, id is
   * R.id.item4 and the text ends in a name like <package>:id/item4. Later IDs are never checked in
   * that case.
   */
  @NonNull
  public static LayoutSyJnpxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item1;
      SYJnpxItemView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      SYJnpxItemView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      SYJnpxItemView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      SYJnpxItemView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.jnpxMoreLay;
      LinearLayout jnpxMoreLay = ViewBindings.findChildViewById(rootView, id);
      if (jnpxMoreLay == null) {
        break missingId;
      }

      id = R.id.lay1;
      LinearLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay2;
      LinearLayout lay2 = ViewBindings.findChildViewById(rootView, id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.skill_training_more;
      TextView skillTrainingMore = ViewBindings.findChildViewById(rootView, id);
      if (skillTrainingMore == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views, which is what lets every field be
      // declared non-null.
      return new LayoutSyJnpxBinding((LinearLayout) rootView, item1, item2, item3, item4,
          jnpxMoreLay, lay1, lay2, skillTrainingMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
