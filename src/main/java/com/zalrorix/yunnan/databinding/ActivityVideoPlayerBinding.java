/*
 * Binds the one required child of the activity_video_player layout, a NormalPlayerView under a
 * FrameLayout root. inflate creates the tree and hands its root to bind, which throws a
 * NullPointerException naming the jzvdStd id if that view is absent.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.player.NormalPlayerView;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * jzvdStd has the type NormalPlayerView from the com.player package rather than a framework
   * widget, so the lookup in bind fails with ClassCastException if the layout puts another class
   * under this id.
   */
  @NonNull
  public final NormalPlayerView jzvdStd;

  private ActivityVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull NormalPlayerView jzvdStd) {
    this.rootView = rootView;
    this.jzvdStd = jzvdStd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the FrameLayout root rather than parent,
    // and bind can cast it.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // With a single lookup, this block has only one break, the jzvdStd miss, so the error message
    // always names that id.
    missingId: {
      id = R.id.jzvdStd;
      NormalPlayerView jzvdStd = ViewBindings.findChildViewById(rootView, id);
      if (jzvdStd == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException even when jzvdStd
      // was found.
      return new ActivityVideoPlayerBinding((FrameLayout) rootView, jzvdStd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
