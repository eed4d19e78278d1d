/*
 * Builds a holder for a layout that pairs a filter area with a list: ten child views, among them a
 * RecyclerView inside a SmartRefreshLayout from the smartrefresh library, a RadioGroup, two
 * RadioButtons and a text field. The inflate overloads inflate the layout and pass its root to
 * bind, and bind is the only path to the private constructor. bind looks up each id in field order
 * and ends with a NullPointerException naming the first id it can't find, so no instance ever has
 * a null field. Adapters, listeners and refresh handling are not set here; the fields just expose
 * the views.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentTalentHomeKwapBinding implements ViewBinding {
  /**
   * The root bind received, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RadioButton finishRB;

  @NonNull
  public final LinearLayout planTypeLay;

  @NonNull
  public final TextView planTypeTxv;

  @NonNull
  public final EditText planeNameEdt;

  /**
   * Only the reference is kept; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView searchBtn;

  /**
   * Declared with a library class, so the layout must use SmartRefreshLayout or a subclass under
   * this id; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RadioGroup typeRG;

  @NonNull
  public final RadioButton unFinishRB;

  /**
   * Only bind calls this, with all ten views already found; nothing is checked again.
   */
  private FragmentTalentHomeKwapBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyView, @NonNull RadioButton finishRB,
      @NonNull LinearLayout planTypeLay, @NonNull TextView planTypeTxv,
      @NonNull EditText planeNameEdt, @NonNull RecyclerView recycleView,
      @NonNull TextView searchBtn, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull RadioGroup typeRG, @NonNull RadioButton unFinishRB) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.finishRB = finishRB;
    this.planTypeLay = planTypeLay;
    this.planTypeTxv = planTypeTxv;
    this.planeNameEdt = planeNameEdt;
    this.recycleView = recycleView;
    this.searchBtn = searchBtn;
    this.smartRefreshLayout = smartRefreshLayout;
    this.typeRG = typeRG;
    this.unFinishRB = unFinishRB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTalentHomeKwapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentTalentHomeKwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater only derives layout params from parent, and the explicit
    // addView below decides attaching.
    View root = inflater.inflate(R.layout.fragment_talent_home_kwap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Each search covers the views below rootView. A RadioButton found here may lie inside typeRG;
   * nesting doesn't matter to the lookup.
   */
  @NonNull
  public static FragmentTalentHomeKwapBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups succeed in order until one fails. If emptyView through searchBtn exist but
    // smartRefreshLayout does not, id holds R.id.smartRefreshLayout at the break, and the later
    // ids are never looked up.
    missingId: {
      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.finishRB;
      RadioButton finishRB = ViewBindings.findChildViewById(rootView, id);
      if (finishRB == null) {
        break missingId;
      }

      id = R.id.planTypeLay;
      LinearLayout planTypeLay = ViewBindings.findChildViewById(rootView, id);
      if (planTypeLay == null) {
        break missingId;
      }

      id = R.id.planTypeTxv;
      TextView planTypeTxv = ViewBindings.findChildViewById(rootView, id);
      if (planTypeTxv == null) {
        break missingId;
      }

      id = R.id.planeNameEdt;
      EditText planeNameEdt = ViewBindings.findChildViewById(rootView, id);
      if (planeNameEdt == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.typeRG;
      RadioGroup typeRG = ViewBindings.findChildViewById(rootView, id);
      if (typeRG == null) {
        break missingId;
      }

      id = R.id.unFinishRB;
      RadioButton unFinishRB = ViewBindings.findChildViewById(rootView, id);
      if (unFinishRB == null) {
        break missingId;
      }

      // Cast requires a LinearLayout root; another root type throws ClassCastException here.
      return new FragmentTalentHomeKwapBinding((LinearLayout) rootView, emptyView, finishRB,
          planTypeLay, planTypeTxv, planeNameEdt, recycleView, searchBtn, smartRefreshLayout, typeRG,
          unFinishRB);
    }
    // Only a break reaches this. getResourceName turns the stored id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
