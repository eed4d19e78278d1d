/*
 * Binds seven required child views of the activity_verified_sfz layout, under a RelativeLayout
 * root, to typed final fields. inflate builds the tree and passes its root to bind. bind resolves
 * the ids in field order and constructs the binding only when all of them exist. The first missing
 * id ends the lookups with a NullPointerException that carries its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class ActivityVerifiedSfzBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  /**
   * llContainer and tvNextFace are looked up through the snake-case ids ll_container and
   * tv_next_face, so searching the layout for the field names themselves will not find these
   * views.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvNextFace;

  @NonNull
  public final ImageView userCardImage1;

  @NonNull
  public final ImageView userCardImage2;

  @NonNull
  public final EditText userEditCardId;

  @NonNull
  public final EditText userEditRealName;

  /**
   * Private, so instances come only from bind after every view was found; the parameter order must
   * match the order of the fields.
   */
  private ActivityVerifiedSfzBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelBtn, @NonNull LinearLayout llContainer,
      @NonNull TextView tvNextFace, @NonNull ImageView userCardImage1,
      @NonNull ImageView userCardImage2, @NonNull EditText userEditCardId,
      @NonNull EditText userEditRealName) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.llContainer = llContainer;
    this.tvNextFace = tvNextFace;
    this.userCardImage1 = userCardImage1;
    this.userCardImage2 = userCardImage2;
    this.userEditCardId = userEditCardId;
    this.userEditRealName = userEditRealName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifiedSfzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifiedSfzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself, which bind needs, while
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_verified_sfz, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifiedSfzBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // id is set before each lookup, so after a break it names the first view in this sequence that
    // was absent.
    missingId: {
      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // The id constant here is ll_container, not the field name; renaming the id in the layout
      // changes this constant, while the field keeps its camel-case name.
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_next_face;
      TextView tvNextFace = ViewBindings.findChildViewById(rootView, id);
      if (tvNextFace == null) {
        break missingId;
      }

      id = R.id.userCardImage1;
      ImageView userCardImage1 = ViewBindings.findChildViewById(rootView, id);
      if (userCardImage1 == null) {
        break missingId;
      }

      id = R.id.userCardImage2;
      ImageView userCardImage2 = ViewBindings.findChildViewById(rootView, id);
      if (userCardImage2 == null) {
        break missingId;
      }

      id = R.id.userEditCardId;
      EditText userEditCardId = ViewBindings.findChildViewById(rootView, id);
      if (userEditCardId == null) {
        break missingId;
      }

      id = R.id.userEditRealName;
      EditText userEditRealName = ViewBindings.findChildViewById(rootView, id);
      if (userEditRealName == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every child was found, so a root of another
      // type fails here with ClassCastException.
      return new ActivityVerifiedSfzBinding((RelativeLayout) rootView, cancelBtn, llContainer,
          tvNextFace, userCardImage1, userCardImage2, userEditCardId, userEditRealName);
    }
    // Only the first missing id is reported; for example, when both cancelBtn and userEditRealName
    // are absent, the message names cancelBtn alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
