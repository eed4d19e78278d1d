/*
 * Turns the activity_webview layout into one object of typed view references. inflate builds the
 * view tree from that layout and hands its root to bind. bind finds each required child by id and
 * returns an instance holding the root FrameLayout and nine views: the buttons, the title bar and
 * its text, the play and web containers, and the progress bar. If any required id is absent from
 * the tree, bind throws and no instance is created, so a caller that holds an instance can use
 * every field.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final ImageView openBtn;

  @NonNull
  public final FrameLayout playGroup;

  /**
   * This is the same object as rootView, because bind fills it by casting the root and not by
   * looking up a child.
   */
  @NonNull
  public final FrameLayout rootLay;

  @NonNull
  public final RelativeLayout titleLay;

  @NonNull
  public final TextView titleTxv;

  @NonNull
  public final FrameLayout webContent;

  @NonNull
  public final ProgressBar webLoadingView;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind calls it only
   * after every lookup has returned a non-null view.
   */
  private ActivityWebviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView cancelBtn, @NonNull ImageView openBtn, @NonNull FrameLayout playGroup,
      @NonNull FrameLayout rootLay, @NonNull RelativeLayout titleLay, @NonNull TextView titleTxv,
      @NonNull FrameLayout webContent, @NonNull ProgressBar webLoadingView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cancelBtn = cancelBtn;
    this.openBtn = openBtn;
    this.playGroup = playGroup;
    this.rootLay = rootLay;
    this.titleLay = titleLay;
    this.titleTxv = titleTxv;
    this.webContent = webContent;
    this.webLoadingView = webLoadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params apply to the root. Attaching happens by
    // hand below, so bind always gets the inflated root itself. When attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a break leaves this block, id still names the first
    // view that was missing. For example, if backBtn and cancelBtn exist but openBtn does not, the
    // message names openBtn and the later ids are never checked.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.openBtn;
      ImageView openBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBtn == null) {
        break missingId;
      }

      id = R.id.playGroup;
      FrameLayout playGroup = ViewBindings.findChildViewById(rootView, id);
      if (playGroup == null) {
        break missingId;
      }

      // rootLay is the root itself, taken by a cast and not by a search. A layout whose root is
      // not a FrameLayout fails here with a ClassCastException.
      FrameLayout rootLay = (FrameLayout) rootView;

      id = R.id.titleLay;
      RelativeLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      id = R.id.titleTxv;
      TextView titleTxv = ViewBindings.findChildViewById(rootView, id);
      if (titleTxv == null) {
        break missingId;
      }

      id = R.id.webContent;
      FrameLayout webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      id = R.id.webLoadingView;
      ProgressBar webLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (webLoadingView == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((FrameLayout) rootView, backBtn, cancelBtn, openBtn,
          playGroup, rootLay, titleLay, titleTxv, webContent, webLoadingView);
    }
    // Reached only through a break. Turns the numeric id into its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
