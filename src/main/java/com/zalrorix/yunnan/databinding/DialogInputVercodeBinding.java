/*
 * Binds the dialog_input_vercode layout to fields for its cancel and OK buttons, the cerCodeEdt
 * text field, the img ImageView and the RelativeLayout root. Both inflate overloads route to bind.
 * bind finds the four children in the order cancelBtn, cerCodeEdt, img, okBtn and throws naming
 * the first one absent.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class DialogInputVercodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final EditText cerCodeEdt;

  @NonNull
  public final ImageView img;

  @NonNull
  public final Button okBtn;

  /**
   * bind fills it from the root cast, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rootLay;

  private DialogInputVercodeBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelBtn,
      @NonNull EditText cerCodeEdt, @NonNull ImageView img, @NonNull Button okBtn,
      @NonNull RelativeLayout rootLay) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cerCodeEdt = cerCodeEdt;
    this.img = img;
    this.okBtn = okBtn;
    this.rootLay = rootLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputVercodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither given parent layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputVercodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done by addView, so bind always receives the
    // inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_input_vercode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputVercodeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the view that was not found.
    // Success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cerCodeEdt;
      EditText cerCodeEdt = ViewBindings.findChildViewById(rootView, id);
      if (cerCodeEdt == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      RelativeLayout rootLay = (RelativeLayout) rootView;

      return new DialogInputVercodeBinding((RelativeLayout) rootView, cancelBtn, cerCodeEdt, img,
          okBtn, rootLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
