/*
 * Binds R.layout.activity_organ_select, a LinearLayout root with two TextViews and an EditText.
 * inflate builds the tree and hands the root to bind. bind finds the three views in order and
 * throws with the resource name of the first missing one.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class ActivityOrganSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchBtn;

  /**
   * Must be an EditText or subclass in the layout for the cast in bind to succeed.
   */
  @NonNull
  public final EditText searchEdt;

  @NonNull
  public final TextView selectBtn;

  /**
   * Private; only bind calls it, after all three views are found.
   */
  private ActivityOrganSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView searchBtn,
      @NonNull EditText searchEdt, @NonNull TextView selectBtn) {
    this.rootView = rootView;
    this.searchBtn = searchBtn;
    this.searchEdt = searchEdt;
    this.selectBtn = selectBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrganSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attaching is a separate step so that bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.activity_organ_select, parent, false);
    if (attachToParent) {
      // attachToParent true requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganSelectBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the first id not found, e.g.
    // searchEdt if searchBtn was found but searchEdt was not.
    int id;
    missingId: {
      id = R.id.searchBtn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchEdt;
      EditText searchEdt = ViewBindings.findChildViewById(rootView, id);
      if (searchEdt == null) {
        break missingId;
      }

      id = R.id.selectBtn;
      TextView selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes the lookups and then fails at this cast.
      return new ActivityOrganSelectBinding((LinearLayout) rootView, searchBtn, searchEdt,
          selectBtn);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
