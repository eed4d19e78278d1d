/*
 * Binds the activity_search layout: a LinearLayout root and ten children, namely four TextViews,
 * three LinearLayouts, an EditText, a WrapLayout and a plain View. inflate turns the layout into a
 * view tree and passes it on. bind resolves each child by id in a fixed order and throws on the
 * first one that is absent, so the constructor is reached only with all ten in hand. Once built,
 * the object only hands out the stored references and never searches the tree again.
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
import com.zalrorix.yunnan.views.WrapLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cleanHistoryTxv;

  @NonNull
  public final EditText editKeywords;

  @NonNull
  public final WrapLayout historyLay;

  @NonNull
  public final LinearLayout searchHot;

  @NonNull
  public final TextView searchHotTitle;

  @NonNull
  public final View searchLineView;

  @NonNull
  public final LinearLayout searchToolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final LinearLayout typeLay;

  @NonNull
  public final TextView typeTxv;

  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cleanHistoryTxv, @NonNull EditText editKeywords,
      @NonNull WrapLayout historyLay, @NonNull LinearLayout searchHot,
      @NonNull TextView searchHotTitle, @NonNull View searchLineView,
      @NonNull LinearLayout searchToolbar, @NonNull TextView tvCancel, @NonNull LinearLayout typeLay,
      @NonNull TextView typeTxv) {
    this.rootView = rootView;
    this.cleanHistoryTxv = cleanHistoryTxv;
    this.editKeywords = editKeywords;
    this.historyLay = historyLay;
    this.searchHot = searchHot;
    this.searchHotTitle = searchHotTitle;
    this.searchLineView = searchLineView;
    this.searchToolbar = searchToolbar;
    this.tvCancel = tvCancel;
    this.typeLay = typeLay;
    this.typeTxv = typeTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent while keeping the
    // returned view the layout root, which is what bind expects. Attaching is a separate step.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Checks start at cleanHistoryTxv and end at typeTxv. With only searchToolbar absent, six
    // lookups succeed, the seventh breaks out, and the message carries searchToolbar's full
    // resource name.
    missingId: {
      id = R.id.cleanHistoryTxv;
      TextView cleanHistoryTxv = ViewBindings.findChildViewById(rootView, id);
      if (cleanHistoryTxv == null) {
        break missingId;
      }

      id = R.id.editKeywords;
      EditText editKeywords = ViewBindings.findChildViewById(rootView, id);
      if (editKeywords == null) {
        break missingId;
      }

      id = R.id.historyLay;
      WrapLayout historyLay = ViewBindings.findChildViewById(rootView, id);
      if (historyLay == null) {
        break missingId;
      }

      id = R.id.searchHot;
      LinearLayout searchHot = ViewBindings.findChildViewById(rootView, id);
      if (searchHot == null) {
        break missingId;
      }

      id = R.id.searchHotTitle;
      TextView searchHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchHotTitle == null) {
        break missingId;
      }

      id = R.id.searchLineView;
      // Declared as a plain View, so this lookup accepts any view type under that id; only the
      // view's absence can fail it.
      View searchLineView = ViewBindings.findChildViewById(rootView, id);
      if (searchLineView == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      LinearLayout searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      // The resource id tv_cancel fills the camel-case field tvCancel. Renaming the id in the
      // layout means changing it here too.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.typeLay;
      LinearLayout typeLay = ViewBindings.findChildViewById(rootView, id);
      if (typeLay == null) {
        break missingId;
      }

      id = R.id.typeTxv;
      TextView typeTxv = ViewBindings.findChildViewById(rootView, id);
      if (typeTxv == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySearchBinding((LinearLayout) rootView, cleanHistoryTxv, editKeywords,
          historyLay, searchHot, searchHotTitle, searchLineView, searchToolbar, tvCancel, typeLay,
          typeTxv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
