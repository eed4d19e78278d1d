/*
 * Binds the fragment_teacher_home_wd layout, whose root is a ScrollView, to ten final fields: a
 * RatioImageView head image, seven LinearLayout rows and two text views. Either inflate overload
 * passes the new root to bind, which looks up the ten children in declaration order. It stops at
 * the first child that is absent and throws a NullPointerException with its resource name, so only
 * a complete set produces an instance.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.zalrorix.yunnan.views.RatioImageView;

public final class FragmentTeacherHomeWdBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RatioImageView iconHead;

  @NonNull
  public final LinearLayout infoLay;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llInfoBack;

  @NonNull
  public final LinearLayout llLoginOut;

  @NonNull
  public final LinearLayout llSzkh;

  @NonNull
  public final TextView szkhStatusTxv;

  /**
   * tvChangeFace and tvChangeInfo are LinearLayout rows despite their tv prefix, so TextView
   * methods such as setText are not available on them.
   */
  @NonNull
  public final LinearLayout tvChangeFace;

  @NonNull
  public final LinearLayout tvChangeInfo;

  @NonNull
  public final TextView tvLogin;

  /**
   * Private and called only from bind, which passes all ten views non-null, so no field is null on
   * a built instance.
   */
  private FragmentTeacherHomeWdBinding(@NonNull ScrollView rootView,
      @NonNull RatioImageView iconHead, @NonNull LinearLayout infoLay,
      @NonNull LinearLayout llAbout, @NonNull LinearLayout llInfoBack,
      @NonNull LinearLayout llLoginOut, @NonNull LinearLayout llSzkh,
      @NonNull TextView szkhStatusTxv, @NonNull LinearLayout tvChangeFace,
      @NonNull LinearLayout tvChangeInfo, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.iconHead = iconHead;
    this.infoLay = infoLay;
    this.llAbout = llAbout;
    this.llInfoBack = llInfoBack;
    this.llLoginOut = llLoginOut;
    this.llSzkh = llSzkh;
    this.szkhStatusTxv = szkhStatusTxv;
    this.tvChangeFace = tvChangeFace;
    this.tvChangeInfo = tvChangeInfo;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherHomeWdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater cannot create layout parameters for the ScrollView, so its
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherHomeWdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ScrollView itself; with true the inflater
    // would return parent, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_teacher_home_wd, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherHomeWdBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Field names differ from ids, so a missing icon_head is reported as a name containing
      // icon_head, not iconHead; the same holds for the ll_ and tv_ ids below.
      id = R.id.icon_head;
      RatioImageView iconHead = ViewBindings.findChildViewById(rootView, id);
      if (iconHead == null) {
        break missingId;
      }

      id = R.id.infoLay;
      LinearLayout infoLay = ViewBindings.findChildViewById(rootView, id);
      if (infoLay == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_info_back;
      LinearLayout llInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (llInfoBack == null) {
        break missingId;
      }

      id = R.id.ll_login_out;
      LinearLayout llLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (llLoginOut == null) {
        break missingId;
      }

      id = R.id.ll_szkh;
      LinearLayout llSzkh = ViewBindings.findChildViewById(rootView, id);
      if (llSzkh == null) {
        break missingId;
      }

      id = R.id.szkhStatusTxv;
      TextView szkhStatusTxv = ViewBindings.findChildViewById(rootView, id);
      if (szkhStatusTxv == null) {
        break missingId;
      }

      id = R.id.tv_change_face;
      LinearLayout tvChangeFace = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeFace == null) {
        break missingId;
      }

      id = R.id.tv_change_info;
      LinearLayout tvChangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeInfo == null) {
        break missingId;
      }

      // tv_login is checked last, so its absence is reported only when the nine earlier views were
      // all found.
      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; another root type passes every lookup
      // and then throws ClassCastException here.
      return new FragmentTeacherHomeWdBinding((ScrollView) rootView, iconHead, infoLay, llAbout,
          llInfoBack, llLoginOut, llSzkh, szkhStatusTxv, tvChangeFace, tvChangeInfo, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
