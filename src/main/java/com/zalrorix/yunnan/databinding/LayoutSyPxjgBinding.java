/*
 * Binds the views of the layout_sy_pxjg layout to typed fields. Inflating turns the resource into
 * a view tree whose top view is handed to bind. bind resolves eight required children by ID and
 * builds the binding, or throws a NullPointerException naming the first ID it could not find. The
 * binding then exposes four SYPxjgItemView children, three LinearLayouts (lay1, lay2, pxjgMoreLay)
 * and the skillTrainingMore TextView as final fields that keep their values for the life of the
 * object.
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
import com.zalrorix.yunnan.views.SYPxjgItemView;

public final class LayoutSyPxjgBinding implements ViewBinding {
  /**
   * Top view of the tree; because bind casts it, the layout's outermost element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SYPxjgItemView item1;

  @NonNull
  public final SYPxjgItemView item2;

  @NonNull
  public final SYPxjgItemView item3;

  @NonNull
  public final SYPxjgItemView item4;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final LinearLayout lay2;

  @NonNull
  public final LinearLayout pxjgMoreLay;

  @NonNull
  public final TextView skillTrainingMore;

  private LayoutSyPxjgBinding(@NonNull LinearLayout rootView, @NonNull SYPxjgItemView item1,
      @NonNull SYPxjgItemView item2, @NonNull SYPxjgItemView item3,
      @NonNull SYPxjgItemView item4, @NonNull LinearLayout lay1, @NonNull LinearLayout lay2,
      @NonNull LinearLayout pxjgMoreLay, @NonNull TextView skillTrainingMore) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.pxjgMoreLay = pxjgMoreLay;
    this.skillTrainingMore = skillTrainingMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching: the root is returned detached and without
   * parent-derived LayoutParams.
   */
  @NonNull
  public static LayoutSyPxjgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is passed to the inflater only so the top view's layout attributes
   * become matching LayoutParams. Attaching is left to the explicit addView, so the binding's root
   * is always the inflated view itself. Passing attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static LayoutSyPxjgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sy_pxjg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first records its ID in id, then searches beneath rootView. A null result jumps
   * past the return to the code after the labeled block, where id still names the failed lookup.
   * Example: if lay1 and lay2 are found but pxjgMoreLay is not, the exception text is the fixed
   * prefix followed by the resource name for R.id.pxjgMoreLay, and skill_training_more is never
   * searched.
   */
  @NonNull
  public static LayoutSyPxjgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item1;
      SYPxjgItemView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      SYPxjgItemView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      SYPxjgItemView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      SYPxjgItemView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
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

      id = R.id.pxjgMoreLay;
      LinearLayout pxjgMoreLay = ViewBindings.findChildViewById(rootView, id);
      if (pxjgMoreLay == null) {
        break missingId;
      }

      id = R.id.skill_training_more;
      TextView skillTrainingMore = ViewBindings.findChildViewById(rootView, id);
      if (skillTrainingMore == null) {
        break missingId;
      }

      // Every lookup above succeeded by this point, so the constructor receives only non-null
      // views.
      return new LayoutSyPxjgBinding((LinearLayout) rootView, item1, item2, item3, item4, lay1,
          lay2, pxjgMoreLay, skillTrainingMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
