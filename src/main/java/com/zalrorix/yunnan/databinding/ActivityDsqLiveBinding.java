/*
 * Holds typed references to the twenty-four named child views of the activity_dsq_live layout,
 * whose root is a FrameLayout. The views include text views, image views, layouts, an EditText, a
 * RecyclerView, a CardView and a TICVideoRootView. The two inflate overloads inflate that layout
 * and pass it to bind, which checks each ID in turn and builds the binding through the private
 * constructor only when every view exists. The references are final and never reassigned, so one
 * instance stays tied to one inflated view tree; inflating again yields a separate tree and a
 * separate binding.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.tencent.tic.demo.activities.TICVideoRootView;

public final class ActivityDsqLiveBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns FrameLayout rather than View, matching the cast made in
   * bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnLay;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView commitBtn;

  @NonNull
  public final LinearLayout exitLay;

  @NonNull
  public final TextView exitTitleTxv;

  @NonNull
  public final ImageView head2Img;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final ImageView joinToLiveBtn;

  @NonNull
  public final ImageView lmImg;

  @NonNull
  public final CardView lmImgLay;

  @NonNull
  public final RelativeLayout lmLay;

  @NonNull
  public final TextView lmNameTxv;

  @NonNull
  public final TICVideoRootView mTrtcRootView;

  @NonNull
  public final ImageView msgBtn;

  @NonNull
  public final ImageView picBtn;

  @NonNull
  public final EditText questionEdt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout replyLay;

  @NonNull
  public final TextView roomTxv;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final ImageView showListBtn;

  @NonNull
  public final TextView timeTxv;

  @NonNull
  public final TextView tname;

  @NonNull
  public final TextView userNameTxv;

  /**
   * Only bind calls this, after all twenty-four lookups returned views; the arguments follow the
   * same order as those lookups and the fields.
   */
  private ActivityDsqLiveBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnLay,
      @NonNull TextView cancelBtn, @NonNull TextView commitBtn, @NonNull LinearLayout exitLay,
      @NonNull TextView exitTitleTxv, @NonNull ImageView head2Img, @NonNull ImageView headImg,
      @NonNull ImageView joinToLiveBtn, @NonNull ImageView lmImg, @NonNull CardView lmImgLay,
      @NonNull RelativeLayout lmLay, @NonNull TextView lmNameTxv,
      @NonNull TICVideoRootView mTrtcRootView, @NonNull ImageView msgBtn, @NonNull ImageView picBtn,
      @NonNull EditText questionEdt, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout replyLay, @NonNull TextView roomTxv, @NonNull ImageView shareBtn,
      @NonNull ImageView showListBtn, @NonNull TextView timeTxv, @NonNull TextView tname,
      @NonNull TextView userNameTxv) {
    this.rootView = rootView;
    this.btnLay = btnLay;
    this.cancelBtn = cancelBtn;
    this.commitBtn = commitBtn;
    this.exitLay = exitLay;
    this.exitTitleTxv = exitTitleTxv;
    this.head2Img = head2Img;
    this.headImg = headImg;
    this.joinToLiveBtn = joinToLiveBtn;
    this.lmImg = lmImg;
    this.lmImgLay = lmImgLay;
    this.lmLay = lmLay;
    this.lmNameTxv = lmNameTxv;
    this.mTrtcRootView = mTrtcRootView;
    this.msgBtn = msgBtn;
    this.picBtn = picBtn;
    this.questionEdt = questionEdt;
    this.recyclerView = recyclerView;
    this.replyLay = replyLay;
    this.roomTxv = roomTxv;
    this.shareBtn = shareBtn;
    this.showListBtn = showListBtn;
    this.timeTxv = timeTxv;
    this.tname = tname;
    this.userNameTxv = userNameTxv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDsqLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false; layout attributes on the
    // root that need a parent container are then not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDsqLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; with attachToParent true the root is added to parent
    // afterwards, so parent must then be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_dsq_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw after parent.addView has run, leaving the inflated view attached to parent
    // even though no binding is returned.
    return bind(root);
  }

  @NonNull
  public static ActivityDsqLiveBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // IDs are checked in the sorted order of their names, starting with btnLay and ending with
      // userNameTxv; the first one absent ends the search, so later views are not examined.
      id = R.id.btnLay;
      LinearLayout btnLay = ViewBindings.findChildViewById(rootView, id);
      if (btnLay == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.commitBtn;
      TextView commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.exitLay;
      LinearLayout exitLay = ViewBindings.findChildViewById(rootView, id);
      if (exitLay == null) {
        break missingId;
      }

      id = R.id.exitTitleTxv;
      TextView exitTitleTxv = ViewBindings.findChildViewById(rootView, id);
      if (exitTitleTxv == null) {
        break missingId;
      }

      id = R.id.head2Img;
      ImageView head2Img = ViewBindings.findChildViewById(rootView, id);
      if (head2Img == null) {
        break missingId;
      }

      id = R.id.headImg;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.joinToLiveBtn;
      ImageView joinToLiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinToLiveBtn == null) {
        break missingId;
      }

      id = R.id.lmImg;
      ImageView lmImg = ViewBindings.findChildViewById(rootView, id);
      if (lmImg == null) {
        break missingId;
      }

      id = R.id.lmImgLay;
      CardView lmImgLay = ViewBindings.findChildViewById(rootView, id);
      if (lmImgLay == null) {
        break missingId;
      }

      id = R.id.lmLay;
      RelativeLayout lmLay = ViewBindings.findChildViewById(rootView, id);
      if (lmLay == null) {
        break missingId;
      }

      id = R.id.lmNameTxv;
      TextView lmNameTxv = ViewBindings.findChildViewById(rootView, id);
      if (lmNameTxv == null) {
        break missingId;
      }

      id = R.id.mTrtcRootView;
      // findChildViewById is generic, so the assignment casts to TICVideoRootView; a view with
      // this ID but another class throws ClassCastException here instead of producing the
      // missing-view error.
      TICVideoRootView mTrtcRootView = ViewBindings.findChildViewById(rootView, id);
      if (mTrtcRootView == null) {
        break missingId;
      }

      id = R.id.msgBtn;
      ImageView msgBtn = ViewBindings.findChildViewById(rootView, id);
      if (msgBtn == null) {
        break missingId;
      }

      id = R.id.picBtn;
      ImageView picBtn = ViewBindings.findChildViewById(rootView, id);
      if (picBtn == null) {
        break missingId;
      }

      id = R.id.questionEdt;
      // The same cast rule applies to EditText: a plain TextView carrying the questionEdt ID would
      // fail here.
      EditText questionEdt = ViewBindings.findChildViewById(rootView, id);
      if (questionEdt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The RecyclerView is only located here; no adapter or layout manager is set by this class.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.replyLay;
      LinearLayout replyLay = ViewBindings.findChildViewById(rootView, id);
      if (replyLay == null) {
        break missingId;
      }

      id = R.id.roomTxv;
      TextView roomTxv = ViewBindings.findChildViewById(rootView, id);
      if (roomTxv == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.showListBtn;
      ImageView showListBtn = ViewBindings.findChildViewById(rootView, id);
      if (showListBtn == null) {
        break missingId;
      }

      id = R.id.timeTxv;
      TextView timeTxv = ViewBindings.findChildViewById(rootView, id);
      if (timeTxv == null) {
        break missingId;
      }

      id = R.id.tname;
      TextView tname = ViewBindings.findChildViewById(rootView, id);
      if (tname == null) {
        break missingId;
      }

      id = R.id.userNameTxv;
      TextView userNameTxv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTxv == null) {
        break missingId;
      }

      // Reached only when no break occurred; the root cast needs the layout's top element to be a
      // FrameLayout.
      return new ActivityDsqLiveBinding((FrameLayout) rootView, btnLay, cancelBtn, commitBtn,
          exitLay, exitTitleTxv, head2Img, headImg, joinToLiveBtn, lmImg, lmImgLay, lmLay,
          lmNameTxv, mTrtcRootView, msgBtn, picBtn, questionEdt, recyclerView, replyLay, roomTxv,
          shareBtn, showListBtn, timeTxv, tname, userNameTxv);
    }
    // After a break, id is the last ID tried: if every view up to lmNameTxv exists but
    // mTrtcRootView does not, id is R.id.mTrtcRootView and the message ends with its resource
    // name, such as id/mTrtcRootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
