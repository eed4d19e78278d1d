/*
 * Binds the children of the fragment_live_discuss layout, whose root is a RelativeLayout, to one
 * object with typed final fields for a TextView, a LinearLayout, an ImageView, an EditText and a
 * RecyclerView. The inflate methods inflate the layout and pass its root to bind, which can also
 * take an existing root. bind looks up the five IDs in a fixed order and either returns the
 * binding or throws naming the first ID not found.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class FragmentLiveDiscussBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView exitBtn;

  @NonNull
  public final LinearLayout inputLay;

  @NonNull
  public final ImageView inputTagImg;

  @NonNull
  public final EditText messageEdt;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Private so that instances come only from bind, with all five views already found.
   */
  private FragmentLiveDiscussBinding(@NonNull RelativeLayout rootView, @NonNull TextView exitBtn,
      @NonNull LinearLayout inputLay, @NonNull ImageView inputTagImg,
      @NonNull EditText messageEdt, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.exitBtn = exitBtn;
    this.inputLay = inputLay;
    this.inputTagImg = inputTagImg;
    this.messageEdt = messageEdt;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout's own root; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_live_discuss, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveDiscussBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so it still holds the failing ID after a break.
    int id;
    missingId: {
      // Lookups run in this order: if exitBtn and inputLay are found but inputTagImg is not, id
      // stays R.id.inputTagImg and that name is reported.
      id = R.id.exitBtn;
      TextView exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.inputLay;
      LinearLayout inputLay = ViewBindings.findChildViewById(rootView, id);
      if (inputLay == null) {
        break missingId;
      }

      id = R.id.inputTagImg;
      ImageView inputTagImg = ViewBindings.findChildViewById(rootView, id);
      if (inputTagImg == null) {
        break missingId;
      }

      id = R.id.messageEdt;
      EditText messageEdt = ViewBindings.findChildViewById(rootView, id);
      if (messageEdt == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a RelativeLayout.
      return new FragmentLiveDiscussBinding((RelativeLayout) rootView, exitBtn, inputLay,
          inputTagImg, messageEdt, recycleView);
    }
    // Converts the numeric ID to its full resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
