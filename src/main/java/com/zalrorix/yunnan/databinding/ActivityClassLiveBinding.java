/*
 * Holds typed references to the 12 child views of the activity_class_live layout, whose root is a
 * FrameLayout rather than the LinearLayout used by the other layouts here. Inflating hands the
 * tree to bind, which finds every child by R.id in field order and constructs the binding only
 * when all are present. The first missing child aborts binding with a NullPointerException naming
 * its id.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.zalrorix.yunnan.views.LivePopView;
import com.zalrorix.yunnan.views.RatioImageView;
import com.zalrorix.yunnan.views.StatusSpaceView;
import com.tencent.tic.demo.activities.TICVideoRootView;

public final class ActivityClassLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLay;

  @NonNull
  public final ImageView coverLay;

  /**
   * The field name is the camel-case form of the layout id fragment_container, which bind looks up
   * as R.id.fragment_container.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RadioButton kcjjRB;

  @NonNull
  public final LivePopView livePopView;

  @NonNull
  public final TICVideoRootView mTrtcRootView;

  @NonNull
  public final RatioImageView playImgTag;

  @NonNull
  public final FrameLayout playLay;

  @NonNull
  public final StatusSpaceView spaceView;

  @NonNull
  public final RadioButton tlqRB;

  @NonNull
  public final RadioButton xyglRB;

  @NonNull
  public final RadioButton zblbRB;

  /**
   * Only bind reaches this constructor, after confirming all 12 views exist, so none of these
   * fields can be null.
   */
  private ActivityClassLiveBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomLay,
      @NonNull ImageView coverLay, @NonNull FrameLayout fragmentContainer,
      @NonNull RadioButton kcjjRB, @NonNull LivePopView livePopView,
      @NonNull TICVideoRootView mTrtcRootView, @NonNull RatioImageView playImgTag,
      @NonNull FrameLayout playLay, @NonNull StatusSpaceView spaceView, @NonNull RadioButton tlqRB,
      @NonNull RadioButton xyglRB, @NonNull RadioButton zblbRB) {
    this.rootView = rootView;
    this.bottomLay = bottomLay;
    this.coverLay = coverLay;
    this.fragmentContainer = fragmentContainer;
    this.kcjjRB = kcjjRB;
    this.livePopView = livePopView;
    this.mTrtcRootView = mTrtcRootView;
    this.playImgTag = playImgTag;
    this.playLay = playLay;
    this.spaceView = spaceView;
    this.tlqRB = tlqRB;
    this.xyglRB = xyglRB;
    this.zblbRB = zblbRB;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes the layout params, and the inflated
    // FrameLayout itself is returned.
    View root = inflater.inflate(R.layout.activity_class_live, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassLiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.bottomLay;
      LinearLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.coverLay;
      ImageView coverLay = ViewBindings.findChildViewById(rootView, id);
      if (coverLay == null) {
        break missingId;
      }

      // The id here is snake case while the field is camel case, so renaming either side requires
      // updating this lookup.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.kcjjRB;
      RadioButton kcjjRB = ViewBindings.findChildViewById(rootView, id);
      if (kcjjRB == null) {
        break missingId;
      }

      id = R.id.livePopView;
      LivePopView livePopView = ViewBindings.findChildViewById(rootView, id);
      if (livePopView == null) {
        break missingId;
      }

      id = R.id.mTrtcRootView;
      TICVideoRootView mTrtcRootView = ViewBindings.findChildViewById(rootView, id);
      if (mTrtcRootView == null) {
        break missingId;
      }

      id = R.id.playImgTag;
      RatioImageView playImgTag = ViewBindings.findChildViewById(rootView, id);
      if (playImgTag == null) {
        break missingId;
      }

      id = R.id.playLay;
      FrameLayout playLay = ViewBindings.findChildViewById(rootView, id);
      if (playLay == null) {
        break missingId;
      }

      id = R.id.spaceView;
      StatusSpaceView spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tlqRB;
      RadioButton tlqRB = ViewBindings.findChildViewById(rootView, id);
      if (tlqRB == null) {
        break missingId;
      }

      id = R.id.xyglRB;
      RadioButton xyglRB = ViewBindings.findChildViewById(rootView, id);
      if (xyglRB == null) {
        break missingId;
      }

      id = R.id.zblbRB;
      RadioButton zblbRB = ViewBindings.findChildViewById(rootView, id);
      if (zblbRB == null) {
        break missingId;
      }

      // Reached only when all 12 lookups succeeded; a root that is not a FrameLayout fails here
      // with ClassCastException.
      return new ActivityClassLiveBinding((FrameLayout) rootView, bottomLay, coverLay,
          fragmentContainer, kcjjRB, livePopView, mTrtcRootView, playImgTag, playLay, spaceView,
          tlqRB, xyglRB, zblbRB);
    }
    // Turns the failing id into a package:type/entry name, for example
    // com.zalrorix.yunnan:id/fragment_container, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
