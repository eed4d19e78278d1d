/*
 * Turns the adapt_course_item_exam layout into references to its ConstraintLayout root, a title
 * TextView and a tag ImageView. inflate builds the tree and passes the root to bind. bind finds
 * both children by id and throws if either is absent.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class AdaptCourseItemExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView examTitleTxv;

  @NonNull
  public final ImageView tagImg;

  /**
   * Private; bind calls it only with non-null views.
   */
  private AdaptCourseItemExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView examTitleTxv, @NonNull ImageView tagImg) {
    this.rootView = rootView;
    this.examTitleTxv = examTitleTxv;
    this.tagImg = tagImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptCourseItemExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptCourseItemExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapt_course_item_exam, parent, false);
    // Attaching is done by hand; a null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptCourseItemExamBinding bind(@NonNull View rootView) {
    int id;
    // examTitleTxv is checked before tagImg, so when both are missing the error names
    // examTitleTxv.
    missingId: {
      id = R.id.examTitleTxv;
      TextView examTitleTxv = ViewBindings.findChildViewById(rootView, id);
      if (examTitleTxv == null) {
        break missingId;
      }

      id = R.id.tagImg;
      ImageView tagImg = ViewBindings.findChildViewById(rootView, id);
      if (tagImg == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast.
      return new AdaptCourseItemExamBinding((ConstraintLayout) rootView, examTitleTxv, tagImg);
    }
    // Runs only after a break; id is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
