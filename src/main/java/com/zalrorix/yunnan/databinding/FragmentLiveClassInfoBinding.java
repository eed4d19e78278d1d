/*
 * Binds the fragment_live_class_info layout, a LinearLayout root with one required TextView child,
 * to a typed object; inflate inflates the layout and calls bind, which throws with the ID's
 * resource name if the TextView is missing.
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

public final class FragmentLiveClassInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoTxv;

  /**
   * Private so that instances come only from bind, which has already checked that the TextView
   * exists.
   */
  private FragmentLiveClassInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infoTxv) {
    this.rootView = rootView;
    this.infoTxv = infoTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveClassInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveClassInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned and the parent only supplies layout
    // params; attaching follows below.
    View root = inflater.inflate(R.layout.fragment_live_class_info, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveClassInfoBinding bind(@NonNull View rootView) {
    // Set before the lookup so that the throw below can name the ID after a break.
    int id;
    missingId: {
      id = R.id.infoTxv;
      TextView infoTxv = ViewBindings.findChildViewById(rootView, id);
      if (infoTxv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentLiveClassInfoBinding((LinearLayout) rootView, infoTxv);
    }
    // Converts the ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
