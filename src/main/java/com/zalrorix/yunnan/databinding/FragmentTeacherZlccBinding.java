/*
 * Binds the fragment_teacher_zlcc layout, a LinearLayout root, to its historyTxv text view, ll_top
 * RelativeLayout and tv_location text view. The inflate overloads pass the new root to bind. bind
 * looks the three up in that order and throws a NullPointerException naming the first one absent,
 * so an instance never holds a missing view.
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

public final class FragmentTeacherZlccBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView historyTxv;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final TextView tvLocation;

  private FragmentTeacherZlccBinding(@NonNull LinearLayout rootView,
      @NonNull TextView historyTxv, @NonNull RelativeLayout llTop,
      @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.historyTxv = historyTxv;
    this.llTop = llTop;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherZlccBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means there is no container to build layout parameters from, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherZlccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives it rather than parent; attachToParent true
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_teacher_zlcc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherZlccBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // historyTxv is checked first, so a layout lacking both it and ll_top reports historyTxv.
      id = R.id.historyTxv;
      TextView historyTxv = ViewBindings.findChildViewById(rootView, id);
      if (historyTxv == null) {
        break missingId;
      }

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

      // The cast expects a LinearLayout root; any other type throws ClassCastException once all
      // three lookups pass.
      return new FragmentTeacherZlccBinding((LinearLayout) rootView, historyTxv, llTop,
          tvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
