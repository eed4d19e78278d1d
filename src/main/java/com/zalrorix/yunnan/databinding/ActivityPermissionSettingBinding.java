/*
 * Holds the permission-setting layout's root LinearLayout and three of its child views in final
 * fields, so callers reach them without repeated lookups. Both inflate overloads build the tree
 * from R.layout.activity_permission_setting and pass it to bind. bind can also wrap a tree built
 * elsewhere. It finds every child before the private constructor runs, so a returned instance
 * never carries a null view.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class ActivityPermissionSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final LinearLayout permissionLay;

  @NonNull
  public final LinearLayout ysxyBackLay;

  private ActivityPermissionSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelBtn, @NonNull LinearLayout permissionLay,
      @NonNull LinearLayout ysxyBackLay) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.permissionLay = permissionLay;
    this.ysxyBackLay = ysxyBackLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. With false it returns the layout's own root rather
    // than parent, while still using parent for layout params, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_permission_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it naming the view that failed. A
    // tree lacking permissionLay exits here with id equal to R.id.permissionLay, and the exception
    // names that view.
    missingId: {
      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.permissionLay;
      LinearLayout permissionLay = ViewBindings.findChildViewById(rootView, id);
      if (permissionLay == null) {
        break missingId;
      }

      id = R.id.ysxyBackLay;
      LinearLayout ysxyBackLay = ViewBindings.findChildViewById(rootView, id);
      if (ysxyBackLay == null) {
        break missingId;
      }

      return new ActivityPermissionSettingBinding((LinearLayout) rootView, cancelBtn,
          permissionLay, ysxyBackLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
