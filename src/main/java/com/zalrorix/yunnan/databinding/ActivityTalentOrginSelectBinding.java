/*
 * Binds the views of the activity_talent_orgin_select layout, including a RecyclerView, an
 * EditText and three TextView buttons, to typed fields. inflate creates the layout and passes its
 * root to bind. bind finds the seven required children by id in declaration order and builds the
 * binding only when every lookup succeeds. It throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class ActivityTalentOrginSelectBinding implements ViewBinding {
  /**
   * Root LinearLayout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final TextView emptyTxv;

  @NonNull
  public final EditText nameTxv;

  /**
   * Looked up like the other views, so the view with this id must be a RecyclerView or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final TextView selectBtn;

  @NonNull
  public final TextView titleTxv;

  /**
   * Reached only from bind, which guarantees none of the seven views is null.
   */
  private ActivityTalentOrginSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelBtn, @NonNull TextView emptyTxv, @NonNull EditText nameTxv,
      @NonNull RecyclerView recyclerView, @NonNull TextView searchBtn, @NonNull TextView selectBtn,
      @NonNull TextView titleTxv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.emptyTxv = emptyTxv;
    this.nameTxv = nameTxv;
    this.recyclerView = recyclerView;
    this.searchBtn = searchBtn;
    this.selectBtn = selectBtn;
    this.titleTxv = titleTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalentOrginSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither given parent layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalentOrginSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout rather than parent. The optional addView afterwards
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_talent_orgin_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalentOrginSelectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id lives outside the block so its last value survives the break and identifies the failed
    // lookup.
    missingId: {
      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.emptyTxv;
      TextView emptyTxv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTxv == null) {
        break missingId;
      }

      id = R.id.nameTxv;
      EditText nameTxv = ViewBindings.findChildViewById(rootView, id);
      if (nameTxv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.selectBtn;
      TextView selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.titleTxv;
      TextView titleTxv = ViewBindings.findChildViewById(rootView, id);
      if (titleTxv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityTalentOrginSelectBinding((LinearLayout) rootView, cancelBtn, emptyTxv,
          nameTxv, recyclerView, searchBtn, selectBtn, titleTxv);
    }
    // Example: with emptyTxv missing, the break comes right after the second lookup, id equals
    // R.id.emptyTxv, and nameTxv onward are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
