/*
 * Binds the adapt_talent_orgin_item layout: a LinearLayout root with a check image and a name
 * text. inflate builds the view and hands it to bind. bind finds both children by id, checkTag
 * first, and throws naming the first one absent.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class AdaptTalentOrginItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkTag;

  @NonNull
  public final TextView nameTxv;

  private AdaptTalentOrginItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkTag,
      @NonNull TextView nameTxv) {
    this.rootView = rootView;
    this.checkTag = checkTag;
    this.nameTxv = nameTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptTalentOrginItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptTalentOrginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapt_talent_orgin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptTalentOrginItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If checkTag is missing, the block exits with id still R.id.checkTag, and nameTxv is never
    // searched.
    missingId: {
      id = R.id.checkTag;
      ImageView checkTag = ViewBindings.findChildViewById(rootView, id);
      if (checkTag == null) {
        break missingId;
      }

      id = R.id.nameTxv;
      TextView nameTxv = ViewBindings.findChildViewById(rootView, id);
      if (nameTxv == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. A root of another class throws
      // ClassCastException here, after both children were found.
      return new AdaptTalentOrginItemBinding((LinearLayout) rootView, checkTag, nameTxv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
