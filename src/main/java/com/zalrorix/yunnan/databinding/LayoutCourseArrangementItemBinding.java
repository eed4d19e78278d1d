/*
 * Binds the layout_course_arrangement_item layout, whose root is a ConstraintLayout, to an
 * ImageView dakaTag, a LinearLayout timeLay and four TextViews tv1 to tv4. The inflate overloads
 * pass the new root to bind, which can also take a root inflated elsewhere. bind looks up the six
 * children in a fixed order and throws a NullPointerException naming the first missing id, so
 * every built instance holds all six.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class LayoutCourseArrangementItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dakaTag;

  @NonNull
  public final LinearLayout timeLay;

  /**
   * tv1 to tv4 are bound from the ids tv_1 to tv_4, so an error message shows the underscored
   * name.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  private LayoutCourseArrangementItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dakaTag, @NonNull LinearLayout timeLay, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4) {
    this.rootView = rootView;
    this.dakaTag = dakaTag;
    this.timeLay = timeLay;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseArrangementItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the ConstraintLayout gets no layout parameters at inflation, so its
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseArrangementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters that suit parent
    // while still returning the root for bind; attaching, when requested, is done next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_course_arrangement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseArrangementItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dakaTag;
      ImageView dakaTag = ViewBindings.findChildViewById(rootView, id);
      if (dakaTag == null) {
        break missingId;
      }

      id = R.id.timeLay;
      LinearLayout timeLay = ViewBindings.findChildViewById(rootView, id);
      if (timeLay == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // Example: if dakaTag through tv_3 are found but tv_4 is not, id is R.id.tv_4 at the break
      // and the message names tv_4.
      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new LayoutCourseArrangementItemBinding((ConstraintLayout) rootView, dakaTag, timeLay,
          tv1, tv2, tv3, tv4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
