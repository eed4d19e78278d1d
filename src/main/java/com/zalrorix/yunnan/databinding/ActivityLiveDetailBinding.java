/*
 * Binds the views of R.layout.activity_live_detail to typed final fields so callers skip repeated
 * lookups. The inflate overloads build the view tree and pass its root to bind. bind resolves
 * fourteen child views by id and hands them, with the root, to the private constructor. If any
 * child is absent, binding stops with an exception naming that id, so a returned binding never
 * holds a null field.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class ActivityLiveDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; it is a LinearLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout attachLay;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView dashImage;

  @NonNull
  public final TextView descTxv;

  @NonNull
  public final LinearLayout djsLay;

  @NonNull
  public final TextView djsTimeTxv;

  @NonNull
  public final TextView finishTxv;

  @NonNull
  public final LinearLayout inPlayingLay;

  @NonNull
  public final TextView infoTxv;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final TextView titleTxv;

  @NonNull
  public final RelativeLayout topLay;

  @NonNull
  public final TextView watchTxv;

  @NonNull
  public final ImageView zbzIcon;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check; the
   * final fields keep the binding tied to one tree for its lifetime.
   */
  private ActivityLiveDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attachLay, @NonNull ImageView backBtn, @NonNull ImageView dashImage,
      @NonNull TextView descTxv, @NonNull LinearLayout djsLay, @NonNull TextView djsTimeTxv,
      @NonNull TextView finishTxv, @NonNull LinearLayout inPlayingLay, @NonNull TextView infoTxv,
      @NonNull ImageView shareBtn, @NonNull TextView titleTxv, @NonNull RelativeLayout topLay,
      @NonNull TextView watchTxv, @NonNull ImageView zbzIcon) {
    this.rootView = rootView;
    this.attachLay = attachLay;
    this.backBtn = backBtn;
    this.dashImage = dashImage;
    this.descTxv = descTxv;
    this.djsLay = djsLay;
    this.djsTimeTxv = djsTimeTxv;
    this.finishTxv = finishTxv;
    this.inPlayingLay = inPlayingLay;
    this.infoTxv = infoTxv;
    this.shareBtn = shareBtn;
    this.titleTxv = titleTxv;
    this.topLay = topLay;
    this.watchTxv = watchTxv;
    this.zbzIcon = zbzIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container and the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached; inflating with true would return parent instead of the layout root that bind
    // needs, so attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_live_detail, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the one-argument overload never reaches
      // this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveDetailBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it holds the id of the first view that
    // was not found.
    int id;
    // Any failed lookup breaks out to the throw after this block, and only a complete set of views
    // reaches the return inside it.
    missingId: {
      id = R.id.attachLay;
      // findChildViewById returns null when no descendant has the id; its generic result is cast
      // to the variable's type, so a view of another class under this id throws ClassCastException
      // rather than the missing-view exception.
      LinearLayout attachLay = ViewBindings.findChildViewById(rootView, id);
      if (attachLay == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.dashImage;
      ImageView dashImage = ViewBindings.findChildViewById(rootView, id);
      if (dashImage == null) {
        break missingId;
      }

      id = R.id.descTxv;
      TextView descTxv = ViewBindings.findChildViewById(rootView, id);
      if (descTxv == null) {
        break missingId;
      }

      id = R.id.djsLay;
      LinearLayout djsLay = ViewBindings.findChildViewById(rootView, id);
      if (djsLay == null) {
        break missingId;
      }

      id = R.id.djsTimeTxv;
      TextView djsTimeTxv = ViewBindings.findChildViewById(rootView, id);
      if (djsTimeTxv == null) {
        break missingId;
      }

      id = R.id.finishTxv;
      TextView finishTxv = ViewBindings.findChildViewById(rootView, id);
      if (finishTxv == null) {
        break missingId;
      }

      id = R.id.inPlayingLay;
      LinearLayout inPlayingLay = ViewBindings.findChildViewById(rootView, id);
      if (inPlayingLay == null) {
        break missingId;
      }

      id = R.id.infoTxv;
      TextView infoTxv = ViewBindings.findChildViewById(rootView, id);
      if (infoTxv == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.titleTxv;
      TextView titleTxv = ViewBindings.findChildViewById(rootView, id);
      if (titleTxv == null) {
        break missingId;
      }

      id = R.id.topLay;
      // topLay must be a RelativeLayout in the layout, unlike the LinearLayout containers found
      // above.
      RelativeLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      id = R.id.watchTxv;
      TextView watchTxv = ViewBindings.findChildViewById(rootView, id);
      if (watchTxv == null) {
        break missingId;
      }

      id = R.id.zbzIcon;
      ImageView zbzIcon = ViewBindings.findChildViewById(rootView, id);
      if (zbzIcon == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ActivityLiveDetailBinding((LinearLayout) rootView, attachLay, backBtn, dashImage,
          descTxv, djsLay, djsTimeTxv, finishTxv, inPlayingLay, infoTxv, shareBtn, titleTxv,
          topLay, watchTxv, zbzIcon);
    }
    // Converts the numeric id to its resource name, e.g. one ending in id/zbzIcon when the last
    // lookup failed, so the message points at the XML id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces at inflate or bind time, not on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
