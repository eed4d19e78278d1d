/*
 * Holds typed references to the dialog_select_address layout: the listLay container, a TextView
 * okBtn and three StringPicker fields v1List, v2List and v3List under a LinearLayout root. The
 * inflate overloads create the tree and pass it to bind. bind resolves five children in a fixed
 * order and either returns a binding with every field set or throws naming the first child not
 * found.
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
import com.zalrorix.yunnan.views.StringPicker;

public final class DialogSelectAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listLay;

  @NonNull
  public final TextView okBtn;

  /**
   * Same LinearLayout as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final LinearLayout rootLay;

  @NonNull
  public final StringPicker v1List;

  @NonNull
  public final StringPicker v2List;

  @NonNull
  public final StringPicker v3List;

  private DialogSelectAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listLay, @NonNull TextView okBtn, @NonNull LinearLayout rootLay,
      @NonNull StringPicker v1List, @NonNull StringPicker v2List, @NonNull StringPicker v3List) {
    this.rootView = rootView;
    this.listLay = listLay;
    this.okBtn = okBtn;
    this.rootLay = rootLay;
    this.v1List = v1List;
    this.v2List = v2List;
    this.v3List = v3List;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent false, so nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so its return value stays the inflated root. A requested attach
    // uses addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listLay;
      LinearLayout listLay = ViewBindings.findChildViewById(rootView, id);
      if (listLay == null) {
        break missingId;
      }

      id = R.id.okBtn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // Placed between lookups but touches no id, so a ClassCastException here, not the
      // missing-view exception, signals a root that is not a LinearLayout.
      LinearLayout rootLay = (LinearLayout) rootView;

      id = R.id.v1List;
      StringPicker v1List = ViewBindings.findChildViewById(rootView, id);
      if (v1List == null) {
        break missingId;
      }

      id = R.id.v2List;
      StringPicker v2List = ViewBindings.findChildViewById(rootView, id);
      if (v2List == null) {
        break missingId;
      }

      id = R.id.v3List;
      StringPicker v3List = ViewBindings.findChildViewById(rootView, id);
      if (v3List == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root is cast a second time for
      // the rootView argument.
      return new DialogSelectAddressBinding((LinearLayout) rootView, listLay, okBtn, rootLay,
          v1List, v2List, v3List);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
