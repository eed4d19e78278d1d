/*
 * Binds the children of the fragment_home_wd layout, whose root is a ScrollView, to one object
 * with a typed final field for each child: one RatioImageView, fourteen LinearLayouts and five
 * TextViews. Callers either inflate the layout through one of the two inflate methods, which both
 * end in bind, or pass an existing root to bind. bind looks up each child by resource ID in a
 * fixed order. It builds the object only when all twenty lookups succeed; otherwise it throws,
 * naming the first ID that failed.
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

/**
 * Holds view references and no other state, so each inflated tree needs its own instance from
 * bind, and the fields stay tied to that tree.
 */
public final class FragmentHomeWdBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ScrollView rather than
   * plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RatioImageView iconHead;

  @NonNull
  public final LinearLayout infoLay;

  @NonNull
  public final LinearLayout ksjl;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llApplicationStatus;

  @NonNull
  public final LinearLayout llClassApplication;

  @NonNull
  public final LinearLayout llDzpxq;

  @NonNull
  public final LinearLayout llInfoBack;

  @NonNull
  public final LinearLayout llLoginOut;

  @NonNull
  public final LinearLayout llMyStudy;

  @NonNull
  public final LinearLayout llMyTeacher;

  @NonNull
  public final LinearLayout llOpinion;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llVerified;

  @NonNull
  public final TextView mineRz;

  @NonNull
  public final TextView mineWu;

  @NonNull
  public final LinearLayout myClassLay;

  @NonNull
  public final TextView tvClassNumber;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTeacherNumber;

  /**
   * Private so that instances come only from bind, which passes a non-null view for every
   * argument.
   */
  private FragmentHomeWdBinding(@NonNull ScrollView rootView, @NonNull RatioImageView iconHead,
      @NonNull LinearLayout infoLay, @NonNull LinearLayout ksjl, @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llApplicationStatus, @NonNull LinearLayout llClassApplication,
      @NonNull LinearLayout llDzpxq, @NonNull LinearLayout llInfoBack,
      @NonNull LinearLayout llLoginOut, @NonNull LinearLayout llMyStudy,
      @NonNull LinearLayout llMyTeacher, @NonNull LinearLayout llOpinion,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llVerified, @NonNull TextView mineRz,
      @NonNull TextView mineWu, @NonNull LinearLayout myClassLay, @NonNull TextView tvClassNumber,
      @NonNull TextView tvLogin, @NonNull TextView tvTeacherNumber) {
    this.rootView = rootView;
    this.iconHead = iconHead;
    this.infoLay = infoLay;
    this.ksjl = ksjl;
    this.llAbout = llAbout;
    this.llApplicationStatus = llApplicationStatus;
    this.llClassApplication = llClassApplication;
    this.llDzpxq = llDzpxq;
    this.llInfoBack = llInfoBack;
    this.llLoginOut = llLoginOut;
    this.llMyStudy = llMyStudy;
    this.llMyTeacher = llMyTeacher;
    this.llOpinion = llOpinion;
    this.llSetting = llSetting;
    this.llVerified = llVerified;
    this.mineRz = mineRz;
    this.mineWu = mineWu;
    this.myClassLay = myClassLay;
    this.tvClassNumber = tvClassNumber;
    this.tvLogin = tvLogin;
    this.tvTeacherNumber = tvTeacherNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a parent and is returned
   * unattached.
   */
  @NonNull
  public static FragmentHomeWdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding whose root is the newly inflated view, whether or not it was attached.
   */
  @NonNull
  public static FragmentHomeWdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the parent only supplies layout params and the
    // inflater returns the inflated root itself rather than the parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_home_wd, parent, false);
    // With attachToParent true the parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root that was already inflated from fragment_home_wd; any other tree fails either at
   * a lookup or at the ScrollView cast.
   */
  @NonNull
  public static FragmentHomeWdBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // A break from anywhere in this block skips the return and falls through to the throw below.
    missingId: {
      // The order of these lookups decides which ID is reported: if icon_head and infoLay are
      // found but ksjl is not, id is left as R.id.ksjl and the exception names that one.
      id = R.id.icon_head;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when no view has the ID.
      RatioImageView iconHead = ViewBindings.findChildViewById(rootView, id);
      if (iconHead == null) {
        break missingId;
      }

      id = R.id.infoLay;
      LinearLayout infoLay = ViewBindings.findChildViewById(rootView, id);
      if (infoLay == null) {
        break missingId;
      }

      id = R.id.ksjl;
      LinearLayout ksjl = ViewBindings.findChildViewById(rootView, id);
      if (ksjl == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_application_status;
      LinearLayout llApplicationStatus = ViewBindings.findChildViewById(rootView, id);
      if (llApplicationStatus == null) {
        break missingId;
      }

      id = R.id.ll_class_application;
      LinearLayout llClassApplication = ViewBindings.findChildViewById(rootView, id);
      if (llClassApplication == null) {
        break missingId;
      }

      id = R.id.ll_dzpxq;
      LinearLayout llDzpxq = ViewBindings.findChildViewById(rootView, id);
      if (llDzpxq == null) {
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

      id = R.id.ll_my_study;
      LinearLayout llMyStudy = ViewBindings.findChildViewById(rootView, id);
      if (llMyStudy == null) {
        break missingId;
      }

      id = R.id.ll_my_teacher;
      LinearLayout llMyTeacher = ViewBindings.findChildViewById(rootView, id);
      if (llMyTeacher == null) {
        break missingId;
      }

      id = R.id.ll_opinion;
      LinearLayout llOpinion = ViewBindings.findChildViewById(rootView, id);
      if (llOpinion == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_Verified;
      LinearLayout llVerified = ViewBindings.findChildViewById(rootView, id);
      if (llVerified == null) {
        break missingId;
      }

      id = R.id.mine_rz;
      TextView mineRz = ViewBindings.findChildViewById(rootView, id);
      if (mineRz == null) {
        break missingId;
      }

      id = R.id.mine_wu;
      TextView mineWu = ViewBindings.findChildViewById(rootView, id);
      if (mineWu == null) {
        break missingId;
      }

      id = R.id.myClassLay;
      LinearLayout myClassLay = ViewBindings.findChildViewById(rootView, id);
      if (myClassLay == null) {
        break missingId;
      }

      id = R.id.tv_class_number;
      TextView tvClassNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvClassNumber == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_teacher_number;
      TextView tvTeacherNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherNumber == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the cast throws ClassCastException
      // if the root is not a ScrollView.
      return new FragmentHomeWdBinding((ScrollView) rootView, iconHead, infoLay, ksjl, llAbout,
          llApplicationStatus, llClassApplication, llDzpxq, llInfoBack, llLoginOut, llMyStudy,
          llMyTeacher, llOpinion, llSetting, llVerified, mineRz, mineWu, myClassLay, tvClassNumber,
          tvLogin, tvTeacherNumber);
    }
    // getResourceName turns the numeric ID into its full resource name, which gives a readable
    // message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of returning a binding with null fields, since every field is declared
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
