/*
 * Collects typed references to the sixteen views of R.layout.activity_join_class: seven EditTexts,
 * three RatioImageViews, three TextViews, two nested LinearLayouts and one ImageView. inflate
 * builds the tree and passes it to bind. bind resolves every view in alphabetical field order and
 * throws on the first one missing, so callers get either a complete binding or none.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.zalrorix.yunnan.views.RatioImageView;

/**
 * Every field is final and non-null after bind, and the binding keeps no copies of view contents,
 * so entered values must be read from the views themselves.
 */
public final class ActivityJoinClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final EditText hjszdEdt;

  @NonNull
  public final EditText lxdhEdt;

  /**
   * Typed as the project's RatioImageView, so the view with this ID must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException; the same holds for sfzbmImg
   * and sfzzmImg.
   */
  @NonNull
  public final RatioImageView mgzpImg;

  @NonNull
  public final EditText mzEdt;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final RatioImageView sfzbmImg;

  @NonNull
  public final EditText sfzhEdt;

  @NonNull
  public final RatioImageView sfzzmImg;

  /**
   * xbLay and xjdzLay are bound as plain LinearLayout containers, so any listeners on them must be
   * attached by the caller.
   */
  @NonNull
  public final LinearLayout xbLay;

  @NonNull
  public final TextView xbTxv;

  /**
   * Declared as TextView, not EditText, so the layout may use either here, since EditText extends
   * TextView, but only the TextView API is available through this field.
   */
  @NonNull
  public final TextView xjdzEdt;

  @NonNull
  public final LinearLayout xjdzLay;

  @NonNull
  public final EditText xmEdt;

  @NonNull
  public final EditText xxdzEdt;

  @NonNull
  public final EditText zzmmEdt;

  private ActivityJoinClassBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelBtn,
      @NonNull EditText hjszdEdt, @NonNull EditText lxdhEdt, @NonNull RatioImageView mgzpImg,
      @NonNull EditText mzEdt, @NonNull TextView okBtn, @NonNull RatioImageView sfzbmImg,
      @NonNull EditText sfzhEdt, @NonNull RatioImageView sfzzmImg, @NonNull LinearLayout xbLay,
      @NonNull TextView xbTxv, @NonNull TextView xjdzEdt, @NonNull LinearLayout xjdzLay,
      @NonNull EditText xmEdt, @NonNull EditText xxdzEdt, @NonNull EditText zzmmEdt) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.hjszdEdt = hjszdEdt;
    this.lxdhEdt = lxdhEdt;
    this.mgzpImg = mgzpImg;
    this.mzEdt = mzEdt;
    this.okBtn = okBtn;
    this.sfzbmImg = sfzbmImg;
    this.sfzhEdt = sfzhEdt;
    this.sfzzmImg = sfzzmImg;
    this.xbLay = xbLay;
    this.xbTxv = xbTxv;
    this.xjdzEdt = xjdzEdt;
    this.xjdzLay = xjdzLay;
    this.xmEdt = xmEdt;
    this.xxdzEdt = xxdzEdt;
    this.zzmmEdt = zzmmEdt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the value handed to bind is this layout's own root; with
    // attachToParent, the root is then added as the parent's last child.
    View root = inflater.inflate(R.layout.activity_join_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinClassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Sixteen lookups run in a row, and id is overwritten before each one. For example, if sfzhEdt
    // is missing, the seven lookups before it succeed, id is left at R.id.sfzhEdt, and the
    // remaining eight never run.
    missingId: {
      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.hjszdEdt;
      EditText hjszdEdt = ViewBindings.findChildViewById(rootView, id);
      if (hjszdEdt == null) {
        break missingId;
      }

      id = R.id.lxdhEdt;
      EditText lxdhEdt = ViewBindings.findChildViewById(rootView, id);
      if (lxdhEdt == null) {
        break missingId;
      }

      id = R.id.mgzpImg;
      RatioImageView mgzpImg = ViewBindings.findChildViewById(rootView, id);
      if (mgzpImg == null) {
        break missingId;
      }

      id = R.id.mzEdt;
      EditText mzEdt = ViewBindings.findChildViewById(rootView, id);
      if (mzEdt == null) {
        break missingId;
      }

      id = R.id.okBtn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.sfzbmImg;
      RatioImageView sfzbmImg = ViewBindings.findChildViewById(rootView, id);
      if (sfzbmImg == null) {
        break missingId;
      }

      id = R.id.sfzhEdt;
      EditText sfzhEdt = ViewBindings.findChildViewById(rootView, id);
      if (sfzhEdt == null) {
        break missingId;
      }

      id = R.id.sfzzmImg;
      RatioImageView sfzzmImg = ViewBindings.findChildViewById(rootView, id);
      if (sfzzmImg == null) {
        break missingId;
      }

      id = R.id.xbLay;
      LinearLayout xbLay = ViewBindings.findChildViewById(rootView, id);
      if (xbLay == null) {
        break missingId;
      }

      id = R.id.xbTxv;
      TextView xbTxv = ViewBindings.findChildViewById(rootView, id);
      if (xbTxv == null) {
        break missingId;
      }

      id = R.id.xjdzEdt;
      TextView xjdzEdt = ViewBindings.findChildViewById(rootView, id);
      if (xjdzEdt == null) {
        break missingId;
      }

      id = R.id.xjdzLay;
      LinearLayout xjdzLay = ViewBindings.findChildViewById(rootView, id);
      if (xjdzLay == null) {
        break missingId;
      }

      id = R.id.xmEdt;
      EditText xmEdt = ViewBindings.findChildViewById(rootView, id);
      if (xmEdt == null) {
        break missingId;
      }

      id = R.id.xxdzEdt;
      EditText xxdzEdt = ViewBindings.findChildViewById(rootView, id);
      if (xxdzEdt == null) {
        break missingId;
      }

      id = R.id.zzmmEdt;
      EditText zzmmEdt = ViewBindings.findChildViewById(rootView, id);
      if (zzmmEdt == null) {
        break missingId;
      }

      // Arguments must follow the private constructor's parameter order, and several neighbouring
      // parameters share a type, so a swap would still compile but bind the wrong views.
      return new ActivityJoinClassBinding((LinearLayout) rootView, cancelBtn, hjszdEdt, lxdhEdt,
          mgzpImg, mzEdt, okBtn, sfzbmImg, sfzhEdt, sfzzmImg, xbLay, xbTxv, xjdzEdt, xjdzLay, xmEdt,
          xxdzEdt, zzmmEdt);
    }
    // Reached only through a break, so id names the first missing view; its resource name has the
    // form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
