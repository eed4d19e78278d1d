/*
 * Binds a FrameLayout-rooted layout holding one TextView, exposed as infoTxv. The inflate
 * overloads load the layout and delegate to bind, which looks up the child by id and builds the
 * binding only if it is found.
 */
package com.mx.solravel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mx.solravel.R;

public final class LayoutMxPickerStringItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView infoTxv;

  private LayoutMxPickerStringItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView infoTxv) {
    this.rootView = rootView;
    this.infoTxv = infoTxv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMxPickerStringItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMxPickerStringItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that addView below does the attaching; a true attachToParent with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.layout_mx_picker_string_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMxPickerStringItemBinding bind(@NonNull View rootView) {
    // A missing required child view is reported with its resource name.
    int id;
    // Finding the child returns from inside the block; break skips that return so id still names
    // the missing view below.
    missingId: {
      id = R.id.infoTxv;
      TextView infoTxv = ViewBindings.findChildViewById(rootView, id);
      if (infoTxv == null) {
        break missingId;
      }

      return new LayoutMxPickerStringItemBinding((FrameLayout) rootView, infoTxv);
    }
    // getResourceName gives the full package:type/name form, which makes up the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
