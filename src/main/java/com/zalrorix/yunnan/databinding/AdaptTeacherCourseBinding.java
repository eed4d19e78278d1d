/*
 * Binds the adapt_teacher_course layout: a LinearLayout root holding a nested LinearLayout and a
 * time text. inflate creates the view and passes it to bind. bind looks up item_ll and then
 * timeTxv, and returns a binding only when both exist. Otherwise it throws with the missing id's
 * resource name.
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

public final class AdaptTeacherCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested container found by the id item_ll, separate from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final TextView timeTxv;

  private AdaptTeacherCourseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLl,
      @NonNull TextView timeTxv) {
    this.rootView = rootView;
    this.itemLl = itemLl;
    this.timeTxv = timeTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptTeacherCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptTeacherCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent supplies only layout params. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.adapt_teacher_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptTeacherCourseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The layout id item_ll maps to the field itemLl. Setting id first means the error message
      // names item_ll if the lookup fails.
      id = R.id.item_ll;
      LinearLayout itemLl = ViewBindings.findChildViewById(rootView, id);
      if (itemLl == null) {
        break missingId;
      }

      id = R.id.timeTxv;
      TextView timeTxv = ViewBindings.findChildViewById(rootView, id);
      if (timeTxv == null) {
        break missingId;
      }

      // Reached only when both children were found. The root is cast to LinearLayout here.
      return new AdaptTeacherCourseBinding((LinearLayout) rootView, itemLl, timeTxv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
