/*
 * Exposes the views of the dialog_date_between layout: a CalendarView, the timeTxv text and an
 * okBtn that is a TextView rather than a Button. The root is a LinearLayout. bind checks all three
 * children and only then builds the binding, so no field is ever null.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.haibin.calendarview.CalendarView;

public final class DialogDateBetweenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  /**
   * Declared as TextView, matching the type bind looks up under R.id.okBtn.
   */
  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView timeTxv;

  private DialogDateBetweenBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull TextView okBtn, @NonNull TextView timeTxv) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.okBtn = okBtn;
    this.timeTxv = timeTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateBetweenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateBetweenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the branch below attaches only when asked.
    View root = inflater.inflate(R.layout.dialog_date_between, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateBetweenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run calendarView, okBtn, timeTxv. If two views are missing, the message names
    // whichever comes first in that order.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.okBtn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.timeTxv;
      TextView timeTxv = ViewBindings.findChildViewById(rootView, id);
      if (timeTxv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogDateBetweenBinding((LinearLayout) rootView, calendarView, okBtn, timeTxv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
