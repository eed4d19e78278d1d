/*
 * Binds R.layout.activity_jb, a LinearLayout holding an ImageView, a TextView, an EditText and a
 * RadioGroup. bind checks that all four exist before it creates the binding, and otherwise throws
 * with the name of the first absent view. inflate only creates the tree, optionally adds it to a
 * parent, and hands it to bind.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class ActivityJbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final EditText otherEdt;

  /**
   * A RadioGroup, so the current choice can be read through its checked button ID; the binding
   * itself tracks no selection.
   */
  @NonNull
  public final RadioGroup reasonLay;

  private ActivityJbBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView okBtn, @NonNull EditText otherEdt, @NonNull RadioGroup reasonLay) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.okBtn = okBtn;
    this.otherEdt = otherEdt;
    this.reasonLay = reasonLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when attaching is wanted, so bind always receives the layout
    // root rather than the parent that addView later adds it to.
    View root = inflater.inflate(R.layout.activity_jb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run in the order backBtn, okBtn, otherEdt, reasonLay; for example, if only reasonLay
    // is missing, the three earlier lookups succeed and the exception names reasonLay.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.okBtn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.otherEdt;
      EditText otherEdt = ViewBindings.findChildViewById(rootView, id);
      if (otherEdt == null) {
        break missingId;
      }

      id = R.id.reasonLay;
      RadioGroup reasonLay = ViewBindings.findChildViewById(rootView, id);
      if (reasonLay == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityJbBinding((LinearLayout) rootView, backBtn, okBtn, otherEdt, reasonLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
