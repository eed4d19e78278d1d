/*
 * Binds the teacher class-detail layout to typed fields. inflate builds
 * R.layout.activity_teacher_my_class_detail and passes its root to bind. bind finds two
 * RadioButtons, an ImageView and a FrameLayout for fragment content, then stores them through the
 * private constructor. Callers show getRoot and use the fields directly; nothing changes after
 * construction.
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

public final class ActivityTeacherMyClassDetailBinding implements ViewBinding {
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

  private ActivityTeacherMyClassDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton bjRB, @NonNull ImageView cancelBtn,
      @NonNull FrameLayout fragmentContent, @NonNull RadioButton zbRB) {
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
  public static ActivityTeacherMyClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherMyClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself, which bind needs; addView attaches it
    // only when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_teacher_my_class_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherMyClassDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order bjRB, cancelBtn, fragment_content, zbRB. The first null stops the
    // search and leaves id on that view for the error message.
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

      // The root is cast, not looked up, so it must be a LinearLayout or this throws
      // ClassCastException once all four children are found.
      return new ActivityTeacherMyClassDetailBinding((LinearLayout) rootView, bjRB, cancelBtn,
          fragmentContent, zbRB);
    }
    // The resource name, not the raw integer, goes into the message, so the failing layout entry
    // can be read directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
