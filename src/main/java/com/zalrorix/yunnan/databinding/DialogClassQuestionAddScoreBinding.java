/*
 * Binds the dialog_class_question_add_score layout to fields for its cancel and OK buttons, the
 * infoEdt text field and the root. inflate builds the view tree and hands it to bind. bind
 * resolves cancelBtn, infoEdt and okBtn in that order and stops at the first one that is missing.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class DialogClassQuestionAddScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final EditText infoEdt;

  @NonNull
  public final Button okBtn;

  /**
   * Refers to the root itself, the same object returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootLay;

  private DialogClassQuestionAddScoreBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelBtn, @NonNull EditText infoEdt, @NonNull Button okBtn,
      @NonNull RelativeLayout rootLay) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.infoEdt = infoEdt;
    this.okBtn = okBtn;
    this.rootLay = rootLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClassQuestionAddScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClassQuestionAddScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_class_question_add_score, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClassQuestionAddScoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.infoEdt;
      EditText infoEdt = ViewBindings.findChildViewById(rootView, id);
      if (infoEdt == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException before
      // the constructor runs.
      RelativeLayout rootLay = (RelativeLayout) rootView;

      return new DialogClassQuestionAddScoreBinding((RelativeLayout) rootView, cancelBtn, infoEdt,
          okBtn, rootLay);
    }
    // getResourceName turns the failing numeric id into its full resource name, so the message
    // names the view, for example the infoEdt id when that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
