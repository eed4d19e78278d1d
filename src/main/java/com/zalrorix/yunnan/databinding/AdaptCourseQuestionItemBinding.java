/*
 * Wraps the adapt_course_question_item layout in a typed holder. Either inflate method builds the
 * view tree and passes its root to bind, which finds one image view and three text views beneath
 * it and gives them, with the root, to the private constructor. Callers then use the public fields
 * instead of looking views up by id.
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

/**
 * Only bind creates instances, and it checks each lookup, so no field is ever null.
 */
public final class AdaptCourseQuestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView infoTxv;

  @NonNull
  public final TextView nameTxv;

  @NonNull
  public final TextView timeTxv;

  private AdaptCourseQuestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headImg, @NonNull TextView infoTxv, @NonNull TextView nameTxv,
      @NonNull TextView timeTxv) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.infoTxv = infoTxv;
    this.nameTxv = nameTxv;
    this.timeTxv = timeTxv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptCourseQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptCourseQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can apply its layout params. Attaching happens by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapt_course_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptCourseQuestionItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.headImg;
      // Lookups run in field order and stop at the first null, so id holds the id of the first
      // view that is absent.
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.infoTxv;
      TextView infoTxv = ViewBindings.findChildViewById(rootView, id);
      if (infoTxv == null) {
        break missingId;
      }

      id = R.id.nameTxv;
      TextView nameTxv = ViewBindings.findChildViewById(rootView, id);
      if (nameTxv == null) {
        break missingId;
      }

      id = R.id.timeTxv;
      TextView timeTxv = ViewBindings.findChildViewById(rootView, id);
      if (timeTxv == null) {
        break missingId;
      }

      // This cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AdaptCourseQuestionItemBinding((ConstraintLayout) rootView, headImg, infoTxv,
          nameTxv, timeTxv);
    }
    // Example: if headImg and infoTxv are found but nameTxv is not, id is R.id.nameTxv, and the
    // message ends with its resource name in package:id/nameTxv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
