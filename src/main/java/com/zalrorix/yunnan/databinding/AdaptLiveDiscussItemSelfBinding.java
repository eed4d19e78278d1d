/*
 * Binds one inflated adapt_live_discuss_item_self layout: a RelativeLayout root and its
 * myMessageTxv TextView. The inflate overloads build the tree and call bind, which looks up
 * myMessageTxv, casts the root and constructs the binding. If the TextView is absent, bind throws
 * a NullPointerException.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class AdaptLiveDiscussItemSelfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView myMessageTxv;

  private AdaptLiveDiscussItemSelfBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView myMessageTxv) {
    this.rootView = rootView;
    this.myMessageTxv = myMessageTxv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptLiveDiscussItemSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root's own layout_ attributes are
    // not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptLiveDiscussItemSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapt_live_discuss_item_self, parent, false);
    // Only reached when attachToParent is true, and then parent must be non-null or addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptLiveDiscussItemSelfBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing view.
    int id;
    missingId: {
      id = R.id.myMessageTxv;
      TextView myMessageTxv = ViewBindings.findChildViewById(rootView, id);
      if (myMessageTxv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after the child
      // lookup has already succeeded.
      return new AdaptLiveDiscussItemSelfBinding((RelativeLayout) rootView, myMessageTxv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full name, e.g. "com.zalrorix.yunnan:id/myMessageTxv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
