/*
 * Gives typed access to the views of the adapt_my_class_live_item layout: one RatioImageView and
 * four TextViews under a LinearLayout root. Both inflate overloads end in bind, and bind can also
 * be handed a row that was inflated elsewhere. bind finds each view once and stores it in a final
 * field, so later reads of the fields do no searching.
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
import com.zalrorix.yunnan.views.RatioImageView;

public final class AdaptMyClassLiveItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioImageView img;

  @NonNull
  public final TextView info1Txv;

  @NonNull
  public final TextView info2Txv;

  @NonNull
  public final TextView startBtn;

  @NonNull
  public final TextView titleTxv;

  /**
   * The constructor is private, so a binding can only come from bind, after every view has been
   * found.
   */
  private AdaptMyClassLiveItemBinding(@NonNull LinearLayout rootView, @NonNull RatioImageView img,
      @NonNull TextView info1Txv, @NonNull TextView info2Txv, @NonNull TextView startBtn,
      @NonNull TextView titleTxv) {
    this.rootView = rootView;
    this.img = img;
    this.info1Txv = info1Txv;
    this.info2Txv = info2Txv;
    this.startBtn = startBtn;
    this.titleTxv = titleTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptMyClassLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptMyClassLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent, so the parent's layout parameters are applied to the root, but it
    // never attaches the root itself. Attaching happens just below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapt_my_class_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptMyClassLiveItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so when the block is left by break it still holds the first
      // view that could not be found.
      id = R.id.img;
      RatioImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.info1Txv;
      TextView info1Txv = ViewBindings.findChildViewById(rootView, id);
      if (info1Txv == null) {
        break missingId;
      }

      id = R.id.info2Txv;
      TextView info2Txv = ViewBindings.findChildViewById(rootView, id);
      if (info2Txv == null) {
        break missingId;
      }

      id = R.id.startBtn;
      TextView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.titleTxv;
      TextView titleTxv = ViewBindings.findChildViewById(rootView, id);
      if (titleTxv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new AdaptMyClassLiveItemBinding((LinearLayout) rootView, img, info1Txv, info2Txv,
          startBtn, titleTxv);
    }
    // getResourceName gives the full "package:id/entry" form. For example, if img and info1Txv are
    // found but info2Txv is not, the message ends in that package-qualified info2Txv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
