/*
 * Binds a layout with a FrameLayout root and a single required TextView, infoTxv. inflate creates
 * the views and passes the root to bind. bind finds infoTxv by id and otherwise throws, so the
 * returned field is never null.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class ScrollPickerItemBinding implements ViewBinding {
  /**
   * The view root of layout/scroll_picker_item.xml. Provides direct access to the root
   * view to host container views (e.g. in a RecyclerView.ViewHolder) or to programmatically set
   * the root view to external layout params.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView infoTxv;

  private ScrollPickerItemBinding(@NonNull FrameLayout rootView, @NonNull TextView infoTxv) {
    this.rootView = rootView;
    this.infoTxv = infoTxv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams, and attaching happens through addView so that bind
    // receives the FrameLayout root. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.scroll_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollPickerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.infoTxv;
      // The search covers the root's descendants but not the root itself. A layout whose root
      // carried this id would therefore not satisfy it.
      TextView infoTxv = ViewBindings.findChildViewById(rootView, id);
      if (infoTxv == null) {
        break missingId;
      }

      return new ScrollPickerItemBinding((FrameLayout) rootView, infoTxv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
