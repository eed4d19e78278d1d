/*
 * Gives a layout with a LinearLayout root four typed TextView fields, info1Txv to info4Txv.
 * inflate creates the view tree and passes its root to bind. bind finds the four children by id in
 * numeric order and builds the binding only if all of them exist, throwing otherwise.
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

public final class LayoutTeacherZzzsclLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView info1Txv;

  @NonNull
  public final TextView info2Txv;

  @NonNull
  public final TextView info3Txv;

  @NonNull
  public final TextView info4Txv;

  private LayoutTeacherZzzsclLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView info1Txv, @NonNull TextView info2Txv, @NonNull TextView info3Txv,
      @NonNull TextView info4Txv) {
    this.rootView = rootView;
    this.info1Txv = info1Txv;
    this.info2Txv = info2Txv;
    this.info3Txv = info3Txv;
    this.info4Txv = info4Txv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeacherZzzsclLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching. The root is returned on its own, and
    // the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeacherZzzsclLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_teacher_zzzscl_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeacherZzzsclLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out here with id holding its id. With info1Txv to info3Txv present
    // and info4Txv absent, the exception reports info4Txv.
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

      // The cast requires the root to be a LinearLayout. Any other view class fails with
      // ClassCastException, and only after all four lookups have succeeded.
      return new LayoutTeacherZzzsclLayoutBinding((LinearLayout) rootView, info1Txv, info2Txv,
          info3Txv, info4Txv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
