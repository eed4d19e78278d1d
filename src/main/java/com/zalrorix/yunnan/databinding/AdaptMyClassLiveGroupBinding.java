/*
 * Binds one inflated adapt_my_class_live_group layout, a LinearLayout root with a groupNameTxv
 * TextView. inflate builds the tree and calls bind, which finds groupNameTxv, casts the root and
 * constructs the binding. If the TextView is missing, bind throws a NullPointerException naming
 * the id.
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

public final class AdaptMyClassLiveGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupNameTxv;

  private AdaptMyClassLiveGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView groupNameTxv) {
    this.rootView = rootView;
    this.groupNameTxv = groupNameTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptMyClassLiveGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent LayoutParams; the caller adds it to a container
    // separately if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptMyClassLiveGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapt_my_class_live_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptMyClassLiveGroupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing view.
    int id;
    missingId: {
      id = R.id.groupNameTxv;
      TextView groupNameTxv = ViewBindings.findChildViewById(rootView, id);
      if (groupNameTxv == null) {
        break missingId;
      }

      return new AdaptMyClassLiveGroupBinding((LinearLayout) rootView, groupNameTxv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With groupNameTxv absent, the message ends in that id's full resource name, which
    // getResourceName builds from package, type and entry, as in package:id/groupNameTxv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
