/*
 * Binds the adapt_course_score_item layout, which has three text views and an MXRatingStar rating
 * view. The inflate overloads build the tree and pass it to bind. Bind looks up each child beneath
 * the root and fails fast with a named error, or returns a holder whose public fields point at
 * those views.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.mx.ratingstar.MXRatingStar;

/**
 * Every field is final and set once by bind after a non-null check, so callers can use them
 * without null checks.
 */
public final class AdaptCourseScoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView infoTxv;

  @NonNull
  public final TextView nameTxv;

  @NonNull
  public final MXRatingStar ratingStar;

  @NonNull
  public final TextView timeTxv;

  private AdaptCourseScoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView infoTxv, @NonNull TextView nameTxv, @NonNull MXRatingStar ratingStar,
      @NonNull TextView timeTxv) {
    this.rootView = rootView;
    this.infoTxv = infoTxv;
    this.nameTxv = nameTxv;
    this.ratingStar = ratingStar;
    this.timeTxv = timeTxv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptCourseScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the inflated root has no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptCourseScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, addView does it,
    // and a null parent then fails with NullPointerException.
    View root = inflater.inflate(R.layout.adapt_course_score_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptCourseScoreItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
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

      id = R.id.ratingStar;
      // The target type is inferred from the variable, so if this id holds a view that is not an
      // MXRatingStar, the assignment throws ClassCastException.
      MXRatingStar ratingStar = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar == null) {
        break missingId;
      }

      id = R.id.timeTxv;
      TextView timeTxv = ViewBindings.findChildViewById(rootView, id);
      if (timeTxv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new AdaptCourseScoreItemBinding((ConstraintLayout) rootView, infoTxv, nameTxv,
          ratingStar, timeTxv);
    }
    // id still holds the last id tried. For example, a layout without ratingStar fails here naming
    // ratingStar, even if timeTxv is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
