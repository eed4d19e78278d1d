/*
 * Binds the views of the talent user-info layout to typed fields: seven numbered TextViews, one
 * ImageView numbered after them, a title and a cancel image. inflate creates the layout and passes
 * its root to bind. bind looks up the ten required children by id in declaration order and
 * constructs the binding only when all ten are present, throwing otherwise with the name of the
 * first missing id. All fields are final, so an instance always carries the complete set.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class ActivityTalentUserInfoBinding implements ViewBinding {
  /**
   * Root LinearLayout, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  /**
   * info1Txv through info7Txv are separate fields, each found by its own id, not a list, so adding
   * an eighth text needs a new field, constructor argument and lookup.
   */
  @NonNull
  public final TextView info1Txv;

  @NonNull
  public final TextView info2Txv;

  @NonNull
  public final TextView info3Txv;

  @NonNull
  public final TextView info4Txv;

  @NonNull
  public final TextView info5Txv;

  @NonNull
  public final TextView info6Txv;

  @NonNull
  public final TextView info7Txv;

  /**
   * Unlike the seven numbered fields before it, this one is an ImageView, so the view with this id
   * in the layout must be an ImageView.
   */
  @NonNull
  public final ImageView info8Img;

  @NonNull
  public final TextView titleTxv;

  /**
   * Private; bind calls it only after every lookup succeeded.
   */
  private ActivityTalentUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelBtn, @NonNull TextView info1Txv, @NonNull TextView info2Txv,
      @NonNull TextView info3Txv, @NonNull TextView info4Txv, @NonNull TextView info5Txv,
      @NonNull TextView info6Txv, @NonNull TextView info7Txv, @NonNull ImageView info8Img,
      @NonNull TextView titleTxv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.info1Txv = info1Txv;
    this.info2Txv = info2Txv;
    this.info3Txv = info3Txv;
    this.info4Txv = info4Txv;
    this.info5Txv = info5Txv;
    this.info6Txv = info6Txv;
    this.info7Txv = info7Txv;
    this.info8Img = info8Img;
    this.titleTxv = titleTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout itself rather than parent. If attachToParent is true,
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.activity_talent_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalentUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is kept outside the block so the failed id is still known after the break.
    missingId: {
      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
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

      id = R.id.info3Txv;
      TextView info3Txv = ViewBindings.findChildViewById(rootView, id);
      if (info3Txv == null) {
        break missingId;
      }

      id = R.id.info4Txv;
      TextView info4Txv = ViewBindings.findChildViewById(rootView, id);
      if (info4Txv == null) {
        break missingId;
      }

      id = R.id.info5Txv;
      TextView info5Txv = ViewBindings.findChildViewById(rootView, id);
      if (info5Txv == null) {
        break missingId;
      }

      id = R.id.info6Txv;
      TextView info6Txv = ViewBindings.findChildViewById(rootView, id);
      if (info6Txv == null) {
        break missingId;
      }

      id = R.id.info7Txv;
      TextView info7Txv = ViewBindings.findChildViewById(rootView, id);
      if (info7Txv == null) {
        break missingId;
      }

      id = R.id.info8Img;
      ImageView info8Img = ViewBindings.findChildViewById(rootView, id);
      if (info8Img == null) {
        break missingId;
      }

      id = R.id.titleTxv;
      TextView titleTxv = ViewBindings.findChildViewById(rootView, id);
      if (titleTxv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityTalentUserInfoBinding((LinearLayout) rootView, cancelBtn, info1Txv,
          info2Txv, info3Txv, info4Txv, info5Txv, info6Txv, info7Txv, info8Img, titleTxv);
    }
    // Example: if info5Txv is missing, lookups for info6Txv through titleTxv are skipped, id
    // equals R.id.info5Txv, and the NullPointerException message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
