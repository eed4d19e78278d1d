/*
 * Holds direct references to the 28 child views of one inflated adapt_dsq_tw_list_item layout, so
 * callers can set text and images without doing their own id lookups. Either inflate overload
 * inflates the layout and hands its root to bind. bind can also be called on its own with a root
 * that other code has already inflated. It resolves each id under that root, stops with a
 * NullPointerException naming the first id it cannot find, and only then passes every view to the
 * private constructor. The resulting object keeps nothing but these references, and getRoot
 * returns the layout's LinearLayout root.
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
import com.zalrorix.yunnan.views.RatioImageView;

/**
 * Instances come only from bind, so any binding that exists has every field set to a view that was
 * found. Implementing ViewBinding lets generic code reach the root through getRoot.
 */
public final class AdaptDsqTwListItemBinding implements ViewBinding {
  /**
   * The inflated layout's outer view, kept private and typed as LinearLayout because bind casts
   * the root to that type; getRoot is the only way to read it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTxv;

  @NonNull
  public final ImageView dzImg;

  @NonNull
  public final LinearLayout dzLay;

  @NonNull
  public final TextView dzTxv;

  @NonNull
  public final LinearLayout fxLay;

  @NonNull
  public final RatioImageView headImg;

  /**
   * img01 to img09 are nine separate fields, each bound to its own id, with no array or list over
   * them, so code that handles all nine must name each one.
   */
  @NonNull
  public final RatioImageView img01;

  @NonNull
  public final RatioImageView img02;

  @NonNull
  public final RatioImageView img03;

  @NonNull
  public final RatioImageView img04;

  @NonNull
  public final RatioImageView img05;

  @NonNull
  public final RatioImageView img06;

  @NonNull
  public final RatioImageView img07;

  @NonNull
  public final RatioImageView img08;

  @NonNull
  public final RatioImageView img09;

  @NonNull
  public final LinearLayout imgLay;

  @NonNull
  public final LinearLayout imgLay1;

  @NonNull
  public final LinearLayout imgLay2;

  @NonNull
  public final LinearLayout imgLay3;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final TextView nameTxv;

  @NonNull
  public final RatioImageView playImg;

  @NonNull
  public final RelativeLayout playLay;

  @NonNull
  public final RelativeLayout replyLay;

  @NonNull
  public final TextView replyMsgTxv;

  @NonNull
  public final TextView tagTxv;

  @NonNull
  public final TextView timeTxv;

  @NonNull
  public final RelativeLayout voiceLay;

  /**
   * Only stores its arguments and checks nothing, since bind has already found each view. Several
   * neighbouring parameters share a type (img01 to img09 are all RatioImageView), so an argument
   * swapped in the call from bind would still compile and bind the wrong view.
   */
  private AdaptDsqTwListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTxv,
      @NonNull ImageView dzImg, @NonNull LinearLayout dzLay, @NonNull TextView dzTxv,
      @NonNull LinearLayout fxLay, @NonNull RatioImageView headImg, @NonNull RatioImageView img01,
      @NonNull RatioImageView img02, @NonNull RatioImageView img03, @NonNull RatioImageView img04,
      @NonNull RatioImageView img05, @NonNull RatioImageView img06, @NonNull RatioImageView img07,
      @NonNull RatioImageView img08, @NonNull RatioImageView img09, @NonNull LinearLayout imgLay,
      @NonNull LinearLayout imgLay1, @NonNull LinearLayout imgLay2, @NonNull LinearLayout imgLay3,
      @NonNull ImageView moreBtn, @NonNull TextView nameTxv, @NonNull RatioImageView playImg,
      @NonNull RelativeLayout playLay, @NonNull RelativeLayout replyLay,
      @NonNull TextView replyMsgTxv, @NonNull TextView tagTxv, @NonNull TextView timeTxv,
      @NonNull RelativeLayout voiceLay) {
    this.rootView = rootView;
    this.contentTxv = contentTxv;
    this.dzImg = dzImg;
    this.dzLay = dzLay;
    this.dzTxv = dzTxv;
    this.fxLay = fxLay;
    this.headImg = headImg;
    this.img01 = img01;
    this.img02 = img02;
    this.img03 = img03;
    this.img04 = img04;
    this.img05 = img05;
    this.img06 = img06;
    this.img07 = img07;
    this.img08 = img08;
    this.img09 = img09;
    this.imgLay = imgLay;
    this.imgLay1 = imgLay1;
    this.imgLay2 = imgLay2;
    this.imgLay3 = imgLay3;
    this.moreBtn = moreBtn;
    this.nameTxv = nameTxv;
    this.playImg = playImg;
    this.playLay = playLay;
    this.replyLay = replyLay;
    this.replyMsgTxv = replyMsgTxv;
    this.tagTxv = tagTxv;
    this.timeTxv = timeTxv;
    this.voiceLay = voiceLay;
  }

  /**
   * Returns the same LinearLayout on every call; this is the view an adapter or container should
   * add or return, not any of the child fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated detached; with no parent to build
   * LayoutParams from, the root's own layout_ attributes are not applied.
   */
  @NonNull
  public static AdaptDsqTwListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptDsqTwListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // parent, which is what bind needs; a non-null parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.adapt_dsq_tw_list_item, parent, false);
    // Attaching is done here instead; a true flag with a null parent fails with a
    // NullPointerException at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptDsqTwListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing view.
    int id;
    missingId: {
      // The 28 lookups run in the alphabetical order of the field names, so when several views are
      // missing the exception names the first in that order. For instance, with dzImg and voiceLay
      // both absent it reports dzImg, and voiceLay is never checked.
      id = R.id.contentTxv;
      TextView contentTxv = ViewBindings.findChildViewById(rootView, id);
      if (contentTxv == null) {
        break missingId;
      }

      id = R.id.dzImg;
      ImageView dzImg = ViewBindings.findChildViewById(rootView, id);
      if (dzImg == null) {
        break missingId;
      }

      id = R.id.dzLay;
      LinearLayout dzLay = ViewBindings.findChildViewById(rootView, id);
      if (dzLay == null) {
        break missingId;
      }

      id = R.id.dzTxv;
      TextView dzTxv = ViewBindings.findChildViewById(rootView, id);
      if (dzTxv == null) {
        break missingId;
      }

      id = R.id.fxLay;
      LinearLayout fxLay = ViewBindings.findChildViewById(rootView, id);
      if (fxLay == null) {
        break missingId;
      }

      id = R.id.headImg;
      RatioImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.img01;
      RatioImageView img01 = ViewBindings.findChildViewById(rootView, id);
      if (img01 == null) {
        break missingId;
      }

      id = R.id.img02;
      RatioImageView img02 = ViewBindings.findChildViewById(rootView, id);
      if (img02 == null) {
        break missingId;
      }

      id = R.id.img03;
      RatioImageView img03 = ViewBindings.findChildViewById(rootView, id);
      if (img03 == null) {
        break missingId;
      }

      id = R.id.img04;
      RatioImageView img04 = ViewBindings.findChildViewById(rootView, id);
      if (img04 == null) {
        break missingId;
      }

      id = R.id.img05;
      RatioImageView img05 = ViewBindings.findChildViewById(rootView, id);
      if (img05 == null) {
        break missingId;
      }

      id = R.id.img06;
      RatioImageView img06 = ViewBindings.findChildViewById(rootView, id);
      if (img06 == null) {
        break missingId;
      }

      id = R.id.img07;
      RatioImageView img07 = ViewBindings.findChildViewById(rootView, id);
      if (img07 == null) {
        break missingId;
      }

      id = R.id.img08;
      RatioImageView img08 = ViewBindings.findChildViewById(rootView, id);
      if (img08 == null) {
        break missingId;
      }

      id = R.id.img09;
      RatioImageView img09 = ViewBindings.findChildViewById(rootView, id);
      if (img09 == null) {
        break missingId;
      }

      id = R.id.imgLay;
      LinearLayout imgLay = ViewBindings.findChildViewById(rootView, id);
      if (imgLay == null) {
        break missingId;
      }

      id = R.id.imgLay1;
      LinearLayout imgLay1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLay1 == null) {
        break missingId;
      }

      id = R.id.imgLay2;
      LinearLayout imgLay2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLay2 == null) {
        break missingId;
      }

      id = R.id.imgLay3;
      LinearLayout imgLay3 = ViewBindings.findChildViewById(rootView, id);
      if (imgLay3 == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.nameTxv;
      TextView nameTxv = ViewBindings.findChildViewById(rootView, id);
      if (nameTxv == null) {
        break missingId;
      }

      id = R.id.playImg;
      RatioImageView playImg = ViewBindings.findChildViewById(rootView, id);
      if (playImg == null) {
        break missingId;
      }

      id = R.id.playLay;
      RelativeLayout playLay = ViewBindings.findChildViewById(rootView, id);
      if (playLay == null) {
        break missingId;
      }

      id = R.id.replyLay;
      RelativeLayout replyLay = ViewBindings.findChildViewById(rootView, id);
      if (replyLay == null) {
        break missingId;
      }

      id = R.id.replyMsgTxv;
      TextView replyMsgTxv = ViewBindings.findChildViewById(rootView, id);
      if (replyMsgTxv == null) {
        break missingId;
      }

      id = R.id.tagTxv;
      TextView tagTxv = ViewBindings.findChildViewById(rootView, id);
      if (tagTxv == null) {
        break missingId;
      }

      id = R.id.timeTxv;
      TextView timeTxv = ViewBindings.findChildViewById(rootView, id);
      if (timeTxv == null) {
        break missingId;
      }

      id = R.id.voiceLay;
      RelativeLayout voiceLay = ViewBindings.findChildViewById(rootView, id);
      if (voiceLay == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The cast comes last, so a root that is not a
      // LinearLayout throws ClassCastException only after every child id was found, never ahead of
      // a missing-view error.
      return new AdaptDsqTwListItemBinding((LinearLayout) rootView, contentTxv, dzImg, dzLay,
          dzTxv, fxLay, headImg, img01, img02, img03, img04, img05, img06, img07, img08, img09,
          imgLay, imgLay1, imgLay2, imgLay3, moreBtn, nameTxv, playImg, playLay, replyLay,
          replyMsgTxv, tagTxv, timeTxv, voiceLay);
    }
    // getResourceName gives the full form, e.g. "com.zalrorix.yunnan:id/voiceLay" for a missing
    // voiceLay.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message is the fixed prefix followed
    // by that full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
