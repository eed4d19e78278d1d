/*
 * Binds the adapt_my_class_live_student_item layout, which has the same set of view ids as the
 * class-live item: an image, two info texts, a start button text and a title, under a
 * LinearLayout. The inflate calls create the row and pass it to bind. bind walks the ids in a
 * fixed order and either returns a binding holding all five views or throws on the first view that
 * is absent.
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
import com.zalrorix.yunnan.views.RatioImageView;

public final class AdaptMyClassLiveStudentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioImageView img;

  @NonNull
  public final TextView info1Txv;

  @NonNull
  public final TextView info2Txv;

  @NonNull
  public final TextView startBtn;

  @NonNull
  public final TextView titleTxv;

  /**
   * All fields are final and assigned only here, so every reference is fixed for the life of the
   * binding.
   */
  private AdaptMyClassLiveStudentItemBinding(@NonNull LinearLayout rootView,
      @NonNull RatioImageView img, @NonNull TextView info1Txv, @NonNull TextView info2Txv,
      @NonNull TextView startBtn, @NonNull TextView titleTxv) {
    this.rootView = rootView;
    this.img = img;
    this.info1Txv = info1Txv;
    this.info2Txv = info2Txv;
    this.startBtn = startBtn;
    this.titleTxv = titleTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptMyClassLiveStudentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptMyClassLiveStudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the code adds the view itself below. With
    // attachToParent true and parent null, the addView call fails.
    View root = inflater.inflate(R.layout.adapt_my_class_live_student_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptMyClassLiveStudentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run in the same order as the fields. If several views are missing, only the
      // first one checked is reported.
      id = R.id.img;
      RatioImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.info1Txv;
      TextView info1Txv = ViewBindings.findChildViewById(rootView, id);
      if (info1Txv == null) {
        break missingId;
      }

      id = R.id.info2Txv;
      TextView info2Txv = ViewBindings.findChildViewById(rootView, id);
      if (info2Txv == null) {
        break missingId;
      }

      id = R.id.startBtn;
      TextView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.titleTxv;
      TextView titleTxv = ViewBindings.findChildViewById(rootView, id);
      if (titleTxv == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root must be a LinearLayout for
      // this cast to succeed.
      return new AdaptMyClassLiveStudentItemBinding((LinearLayout) rootView, img, info1Txv, info2Txv,
          startBtn, titleTxv);
    }
    // id still holds the last id tried, which is the missing one. For example, a row lacking
    // startBtn produces a message naming the startBtn entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
