/*
 * Binds an ImageView and a TextView that are inflated straight into a parent the caller supplies,
 * and uses that parent as the root. inflate therefore attaches at once and binds on the parent, so
 * getRoot returns the container rather than a view the layout itself creates.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class TabViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txv;

  private TabViewBinding(@NonNull View rootView, @NonNull ImageView img, @NonNull TextView txv) {
    this.rootView = rootView;
    this.img = img;
    this.txv = txv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent the inflated views have nowhere to go, so a null parent throws
    // NullPointerException with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.tab_view, parent);
    return bind(parent);
  }

  @NonNull
  public static TabViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      // Children are searched in order. A parent that already holds an img from an earlier inflate
      // binds to that first one.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txv;
      TextView txv = ViewBindings.findChildViewById(rootView, id);
      if (txv == null) {
        break missingId;
      }

      return new TabViewBinding(rootView, img, txv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
