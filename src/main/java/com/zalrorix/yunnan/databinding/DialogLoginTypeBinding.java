/*
 * Exposes the dialog_login_type layout as typed fields: three LinearLayout children cardLay,
 * jnpxTab and rcpjTab, plus the RelativeLayout root. Callers get an instance from inflate, which
 * creates the views, or from bind on a root they already have. Either way, every field is checked
 * non-null before the constructor runs.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class DialogLoginTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cardLay;

  @NonNull
  public final LinearLayout jnpxTab;

  @NonNull
  public final LinearLayout rcpjTab;

  /**
   * Identical to rootView; bind assigns both from the same cast root.
   */
  @NonNull
  public final RelativeLayout rootLay;

  private DialogLoginTypeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout cardLay,
      @NonNull LinearLayout jnpxTab, @NonNull LinearLayout rcpjTab,
      @NonNull RelativeLayout rootLay) {
    this.rootView = rootView;
    this.cardLay = cardLay;
    this.jnpxTab = jnpxTab;
    this.rcpjTab = rcpjTab;
    this.rootLay = rootLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the inflated root itself, which bind
    // needs. Attaching happens below only if requested.
    View root = inflater.inflate(R.layout.dialog_login_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three lookups share the local id. If rcpjTab is absent after cardLay and jnpxTab were
      // found, id holds R.id.rcpjTab when the block is left.
      id = R.id.cardLay;
      LinearLayout cardLay = ViewBindings.findChildViewById(rootView, id);
      if (cardLay == null) {
        break missingId;
      }

      id = R.id.jnpxTab;
      LinearLayout jnpxTab = ViewBindings.findChildViewById(rootView, id);
      if (jnpxTab == null) {
        break missingId;
      }

      id = R.id.rcpjTab;
      LinearLayout rcpjTab = ViewBindings.findChildViewById(rootView, id);
      if (rcpjTab == null) {
        break missingId;
      }

      RelativeLayout rootLay = (RelativeLayout) rootView;

      return new DialogLoginTypeBinding((RelativeLayout) rootView, cardLay, jnpxTab, rcpjTab,
          rootLay);
    }
    // Builds the exception text from the resource name of id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
