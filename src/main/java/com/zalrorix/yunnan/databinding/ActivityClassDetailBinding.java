/*
 * Holds typed references to the 21 child views of the activity_class_detail layout, whose root is
 * a LinearLayout. Both inflate overloads produce the view tree and pass it to bind. bind finds
 * each child by its R.id, in field order, and only then calls the private constructor. A child
 * that cannot be found ends binding with a NullPointerException carrying that id's resource name,
 * so no instance ever holds a null field. Callers use the public final fields to reach views and
 * getRoot for the view to show.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.zalrorix.yunnan.views.RatioImageView;

public final class ActivityClassDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bjInfoLay;

  @NonNull
  public final TextView bjIntroTxv;

  @NonNull
  public final TextView bjNameTxv;

  @NonNull
  public final RadioButton bjRB;

  @NonNull
  public final ImageView cancelBtn;

  /**
   * Typed as the project's RatioImageView, so the layout entry with id img must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RatioImageView img;

  @NonNull
  public final TextView jgCdmjTxv;

  @NonNull
  public final LinearLayout jgInfoLay;

  @NonNull
  public final TextView jgIntro2Txv;

  @NonNull
  public final TextView jgIntroTxv;

  @NonNull
  public final TextView jgJgdzTxv;

  @NonNull
  public final TextView jgNameTxv;

  @NonNull
  public final RadioButton jgRB;

  @NonNull
  public final TextView jgSzrsTxv;

  @NonNull
  public final TextView jgSzsfTxv;

  @NonNull
  public final TextView jgXkzbhTxv;

  @NonNull
  public final TextView kcBtn;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView sqjrBtn;

  @NonNull
  public final ImageView yyzzImg;

  /**
   * Reached only from bind after all 21 views have been found, so every field set here is
   * non-null.
   */
  private ActivityClassDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bjInfoLay, @NonNull TextView bjIntroTxv, @NonNull TextView bjNameTxv,
      @NonNull RadioButton bjRB, @NonNull ImageView cancelBtn, @NonNull RatioImageView img,
      @NonNull TextView jgCdmjTxv, @NonNull LinearLayout jgInfoLay, @NonNull TextView jgIntro2Txv,
      @NonNull TextView jgIntroTxv, @NonNull TextView jgJgdzTxv, @NonNull TextView jgNameTxv,
      @NonNull RadioButton jgRB, @NonNull TextView jgSzrsTxv, @NonNull TextView jgSzsfTxv,
      @NonNull TextView jgXkzbhTxv, @NonNull TextView kcBtn, @NonNull ImageView logoImg,
      @NonNull RadioGroup radioGroup, @NonNull TextView sqjrBtn, @NonNull ImageView yyzzImg) {
    this.rootView = rootView;
    this.bjInfoLay = bjInfoLay;
    this.bjIntroTxv = bjIntroTxv;
    this.bjNameTxv = bjNameTxv;
    this.bjRB = bjRB;
    this.cancelBtn = cancelBtn;
    this.img = img;
    this.jgCdmjTxv = jgCdmjTxv;
    this.jgInfoLay = jgInfoLay;
    this.jgIntro2Txv = jgIntro2Txv;
    this.jgIntroTxv = jgIntroTxv;
    this.jgJgdzTxv = jgJgdzTxv;
    this.jgNameTxv = jgNameTxv;
    this.jgRB = jgRB;
    this.jgSzrsTxv = jgSzrsTxv;
    this.jgSzsfTxv = jgSzsfTxv;
    this.jgXkzbhTxv = jgXkzbhTxv;
    this.kcBtn = kcBtn;
    this.logoImg = logoImg;
    this.radioGroup = radioGroup;
    this.sqjrBtn = sqjrBtn;
    this.yyzzImg = yyzzImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // and the call returns the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_class_detail, parent, false);
    // A true flag with a null parent fails here on addView, so callers that attach must supply a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.bjInfoLay;
      LinearLayout bjInfoLay = ViewBindings.findChildViewById(rootView, id);
      if (bjInfoLay == null) {
        break missingId;
      }

      id = R.id.bjIntroTxv;
      TextView bjIntroTxv = ViewBindings.findChildViewById(rootView, id);
      if (bjIntroTxv == null) {
        break missingId;
      }

      id = R.id.bjNameTxv;
      TextView bjNameTxv = ViewBindings.findChildViewById(rootView, id);
      if (bjNameTxv == null) {
        break missingId;
      }

      id = R.id.bjRB;
      RadioButton bjRB = ViewBindings.findChildViewById(rootView, id);
      if (bjRB == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.img;
      // The generic lookup result is cast to RatioImageView on assignment, so a plain ImageView
      // under this id throws ClassCastException rather than being caught by the null check.
      RatioImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.jgCdmjTxv;
      TextView jgCdmjTxv = ViewBindings.findChildViewById(rootView, id);
      if (jgCdmjTxv == null) {
        break missingId;
      }

      id = R.id.jgInfoLay;
      LinearLayout jgInfoLay = ViewBindings.findChildViewById(rootView, id);
      if (jgInfoLay == null) {
        break missingId;
      }

      id = R.id.jgIntro2Txv;
      TextView jgIntro2Txv = ViewBindings.findChildViewById(rootView, id);
      if (jgIntro2Txv == null) {
        break missingId;
      }

      id = R.id.jgIntroTxv;
      TextView jgIntroTxv = ViewBindings.findChildViewById(rootView, id);
      if (jgIntroTxv == null) {
        break missingId;
      }

      id = R.id.jgJgdzTxv;
      TextView jgJgdzTxv = ViewBindings.findChildViewById(rootView, id);
      if (jgJgdzTxv == null) {
        break missingId;
      }

      id = R.id.jgNameTxv;
      TextView jgNameTxv = ViewBindings.findChildViewById(rootView, id);
      if (jgNameTxv == null) {
        break missingId;
      }

      id = R.id.jgRB;
      RadioButton jgRB = ViewBindings.findChildViewById(rootView, id);
      if (jgRB == null) {
        break missingId;
      }

      id = R.id.jgSzrsTxv;
      TextView jgSzrsTxv = ViewBindings.findChildViewById(rootView, id);
      if (jgSzrsTxv == null) {
        break missingId;
      }

      id = R.id.jgSzsfTxv;
      TextView jgSzsfTxv = ViewBindings.findChildViewById(rootView, id);
      if (jgSzsfTxv == null) {
        break missingId;
      }

      id = R.id.jgXkzbhTxv;
      TextView jgXkzbhTxv = ViewBindings.findChildViewById(rootView, id);
      if (jgXkzbhTxv == null) {
        break missingId;
      }

      id = R.id.kcBtn;
      TextView kcBtn = ViewBindings.findChildViewById(rootView, id);
      if (kcBtn == null) {
        break missingId;
      }

      id = R.id.logoImg;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.sqjrBtn;
      TextView sqjrBtn = ViewBindings.findChildViewById(rootView, id);
      if (sqjrBtn == null) {
        break missingId;
      }

      id = R.id.yyzzImg;
      ImageView yyzzImg = ViewBindings.findChildViewById(rootView, id);
      if (yyzzImg == null) {
        break missingId;
      }

      // Only reached when none of the 21 lookups broke out; rootView must be a LinearLayout for
      // this cast to succeed.
      return new ActivityClassDetailBinding((LinearLayout) rootView, bjInfoLay, bjIntroTxv,
          bjNameTxv, bjRB, cancelBtn, img, jgCdmjTxv, jgInfoLay, jgIntro2Txv, jgIntroTxv,
          jgJgdzTxv, jgNameTxv, jgRB, jgSzrsTxv, jgSzsfTxv, jgXkzbhTxv, kcBtn, logoImg, radioGroup,
          sqjrBtn, yyzzImg);
    }
    // Converts the failing numeric id to a readable name such as com.zalrorix.yunnan:id/yyzzImg
    // before building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
