/*
 * Binds one inflated adapt_live_discuss_item layout, keeping its LinearLayout root and three
 * TextViews: fromNameTxv, messageTxv and teacherTag. inflate hands the fresh root to bind, which
 * looks the three ids up in that order. It builds the binding only if all three are present and
 * otherwise throws a NullPointerException naming the first one absent.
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

public final class AdaptLiveDiscussItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fromNameTxv;

  @NonNull
  public final TextView messageTxv;

  /**
   * teacherTag is required like the others: a layout without it makes bind throw, even if the
   * caller never uses this view.
   */
  @NonNull
  public final TextView teacherTag;

  private AdaptLiveDiscussItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fromNameTxv, @NonNull TextView messageTxv, @NonNull TextView teacherTag) {
    this.rootView = rootView;
    this.fromNameTxv = fromNameTxv;
    this.messageTxv = messageTxv;
    this.teacherTag = teacherTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptLiveDiscussItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptLiveDiscussItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the layout root itself comes back for bind; the parent,
    // if given, only supplies LayoutParams until the addView below.
    View root = inflater.inflate(R.layout.adapt_live_discuss_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptLiveDiscussItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing view.
    int id;
    missingId: {
      id = R.id.fromNameTxv;
      TextView fromNameTxv = ViewBindings.findChildViewById(rootView, id);
      if (fromNameTxv == null) {
        break missingId;
      }

      id = R.id.messageTxv;
      TextView messageTxv = ViewBindings.findChildViewById(rootView, id);
      if (messageTxv == null) {
        break missingId;
      }

      id = R.id.teacherTag;
      TextView teacherTag = ViewBindings.findChildViewById(rootView, id);
      if (teacherTag == null) {
        break missingId;
      }

      return new AdaptLiveDiscussItemBinding((LinearLayout) rootView, fromNameTxv, messageTxv,
          teacherTag);
    }
    // For instance, with messageTxv and teacherTag both absent, id still holds R.id.messageTxv
    // because bind stopped there, so only that name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
