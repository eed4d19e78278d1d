/*
 * Binds the fragment_teacher_message layout, a LinearLayout root, to its ll_top RelativeLayout and
 * tv_location text view. inflate produces the root and passes it to bind, which finds both
 * children or throws a NullPointerException naming the first one missing.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class FragmentTeacherMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final TextView tvLocation;

  private FragmentTeacherMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llTop, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied, since the inflater has no
    // container to create layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself, not parent, reaches bind; the root is added to
    // parent below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_teacher_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherMessageBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // ll_top is searched first, so if both views are missing the message names only ll_top.
      id = R.id.ll_top;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      return new FragmentTeacherMessageBinding((LinearLayout) rootView, llTop, tvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
