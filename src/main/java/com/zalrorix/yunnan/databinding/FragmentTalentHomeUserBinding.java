/*
 * Builds a holder for a user profile layout: the root LinearLayout, a RatioImageView, a TextView
 * and three LinearLayouts, each kept in a final public field. The inflate overloads inflate the
 * layout and pass its root to bind, which looks up each id and builds the holder only if all five
 * are found. Otherwise it throws a NullPointerException naming the first absent id.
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

public final class FragmentTalentHomeUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * RatioImageView is a view class from the app's views package. A different class under this id
   * makes bind fail with ClassCastException rather than a null result.
   */
  @NonNull
  public final RatioImageView iconHead;

  @NonNull
  public final TextView logoutBtn;

  @NonNull
  public final LinearLayout tvUserInfo;

  @NonNull
  public final LinearLayout tvXgmm;

  @NonNull
  public final LinearLayout tvYsxy;

  /**
   * Private; bind calls it once every lookup has succeeded.
   */
  private FragmentTalentHomeUserBinding(@NonNull LinearLayout rootView,
      @NonNull RatioImageView iconHead, @NonNull TextView logoutBtn,
      @NonNull LinearLayout tvUserInfo, @NonNull LinearLayout tvXgmm,
      @NonNull LinearLayout tvYsxy) {
    this.rootView = rootView;
    this.iconHead = iconHead;
    this.logoutBtn = logoutBtn;
    this.tvUserInfo = tvUserInfo;
    this.tvXgmm = tvXgmm;
    this.tvYsxy = tvYsxy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTalentHomeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, since addView is called on it
   * otherwise.
   */
  @NonNull
  public static FragmentTalentHomeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; the parent shapes layout params only, and attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.fragment_talent_home_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView only, in the order of the fields.
   */
  @NonNull
  public static FragmentTalentHomeUserBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if icon_head and logoutBtn are found but tv_user_info is not, id holds
    // R.id.tv_user_info when the break leaves the block.
    missingId: {
      id = R.id.icon_head;
      RatioImageView iconHead = ViewBindings.findChildViewById(rootView, id);
      if (iconHead == null) {
        break missingId;
      }

      id = R.id.logoutBtn;
      TextView logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      LinearLayout tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_xgmm;
      LinearLayout tvXgmm = ViewBindings.findChildViewById(rootView, id);
      if (tvXgmm == null) {
        break missingId;
      }

      id = R.id.tv_ysxy;
      LinearLayout tvYsxy = ViewBindings.findChildViewById(rootView, id);
      if (tvYsxy == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new FragmentTalentHomeUserBinding((LinearLayout) rootView, iconHead, logoutBtn,
          tvUserInfo, tvXgmm, tvYsxy);
    }
    // Reached only on a break; the id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
