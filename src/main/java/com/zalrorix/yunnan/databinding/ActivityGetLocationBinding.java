/*
 * Binds the location-picking layout. inflate builds the tree from R.layout.activity_get_location,
 * and bind resolves four required children, including an AMap TextureMapView, before it builds the
 * binding, which never changes afterwards. If a view is missing, bind throws with that view's
 * resource name instead of returning a partial binding.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.zalrorix.yunnan.R;

public final class ActivityGetLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  /**
   * Comes from the AMap SDK, and this binding makes no calls on it, so forwarding any lifecycle
   * events the map needs is up to the owner.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final TextView statusTxv;

  private ActivityGetLocationBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelBtn,
      @NonNull TextView confirmBtn, @NonNull TextureMapView mapView, @NonNull TextView statusTxv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.mapView = mapView;
    this.statusTxv = statusTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching so that one path serves both attach modes; a given
    // parent only supplies layout parameters until addView runs.
    View root = inflater.inflate(R.layout.activity_get_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order: cancelBtn, confirmBtn, mapView, statusTxv. The first null jumps
    // past the constructor call to the throw, with id still holding that view's ID.
    missingId: {
      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.mapView;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.statusTxv;
      TextView statusTxv = ViewBindings.findChildViewById(rootView, id);
      if (statusTxv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast fail with ClassCastException.
      return new ActivityGetLocationBinding((LinearLayout) rootView, cancelBtn, confirmBtn,
          mapView, statusTxv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
