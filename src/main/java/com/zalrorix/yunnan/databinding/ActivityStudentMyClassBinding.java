/*
 * Binds the activity_student_my_class layout: a LinearLayout root, two RadioButtons, an ImageView
 * and a FrameLayout child. inflate builds the layout and passes the result to bind. bind finds all
 * four children before building the object, so no field is null.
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

public final class ActivityStudentMyClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton bjRB;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final RadioButton zbRB;

  private ActivityStudentMyClassBinding(@NonNull LinearLayout rootView, @NonNull RadioButton bjRB,
      @NonNull ImageView cancelBtn, @NonNull FrameLayout fragmentContent,
      @NonNull RadioButton zbRB) {
    this.rootView = rootView;
    this.bjRB = bjRB;
    this.cancelBtn = cancelBtn;
    this.fragmentContent = fragmentContent;
    this.zbRB = zbRB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentMyClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout params, so the returned view
    // is the layout root that bind needs. addView below attaches it on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_student_my_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentMyClassBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the message below names whichever of bjRB, cancelBtn,
    // fragment_content or zbRB failed first. For instance, a missing fragment_content stops the
    // checks before zbRB is tried.
    missingId: {
      id = R.id.bjRB;
      RadioButton bjRB = ViewBindings.findChildViewById(rootView, id);
      if (bjRB == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.fragment_content;
      FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.zbRB;
      RadioButton zbRB = ViewBindings.findChildViewById(rootView, id);
      if (zbRB == null) {
        break missingId;
      }

      return new ActivityStudentMyClassBinding((LinearLayout) rootView, bjRB, cancelBtn,
          fragmentContent, zbRB);
    }
    // getResourceName gives the package-qualified name in the form package:id/entry, so the error
    // text shows the id's full name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
