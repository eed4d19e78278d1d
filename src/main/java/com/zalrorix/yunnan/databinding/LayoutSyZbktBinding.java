/*
 * Binds the views of the layout_sy_zbkt layout to typed fields. Inflating produces the tree and
 * passes its top view to bind. bind looks up six required children and either builds the binding
 * or throws with the resource name of the first missing ID. Callers use the four SYZbktItemView
 * children, the skillTrainingMore TextView and the zbktMoreLay container through final fields set
 * once in the private constructor.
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
import com.zalrorix.yunnan.views.SYZbktItemView;

public final class LayoutSyZbktBinding implements ViewBinding {
  /**
   * Top view of the tree; bind casts it to LinearLayout, so binding any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SYZbktItemView item1;

  @NonNull
  public final SYZbktItemView item2;

  @NonNull
  public final SYZbktItemView item3;

  @NonNull
  public final SYZbktItemView item4;

  @NonNull
  public final TextView skillTrainingMore;

  @NonNull
  public final LinearLayout zbktMoreLay;

  private LayoutSyZbktBinding(@NonNull LinearLayout rootView, @NonNull SYZbktItemView item1,
      @NonNull SYZbktItemView item2, @NonNull SYZbktItemView item3,
      @NonNull SYZbktItemView item4, @NonNull TextView skillTrainingMore,
      @NonNull LinearLayout zbktMoreLay) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.skillTrainingMore = skillTrainingMore;
    this.zbktMoreLay = zbktMoreLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is detached and must be added to a hierarchy by the
   * caller.
   */
  @NonNull
  public static LayoutSyZbktBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only provides LayoutParams and the root stays
   * the layout's own top view. The optional attach happens through addView afterwards, which
   * requires parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static LayoutSyZbktBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sy_zbkt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fixed-order lookup: id is set before each search, and the first null breaks out of the labeled
   * block with id still pointing at the missing view. Example: if item1 to item4 resolve but
   * skill_training_more does not, the message names that ID and zbktMoreLay is not checked. The
   * search covers rootView's descendants, not rootView itself.
   */
  @NonNull
  public static LayoutSyZbktBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item1;
      SYZbktItemView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      SYZbktItemView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      SYZbktItemView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      SYZbktItemView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.skill_training_more;
      TextView skillTrainingMore = ViewBindings.findChildViewById(rootView, id);
      if (skillTrainingMore == null) {
        break missingId;
      }

      id = R.id.zbktMoreLay;
      LinearLayout zbktMoreLay = ViewBindings.findChildViewById(rootView, id);
      if (zbktMoreLay == null) {
        break missingId;
      }

      // All six children were found, so the binding is built with no null fields.
      return new LayoutSyZbktBinding((LinearLayout) rootView, item1, item2, item3, item4,
          skillTrainingMore, zbktMoreLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
