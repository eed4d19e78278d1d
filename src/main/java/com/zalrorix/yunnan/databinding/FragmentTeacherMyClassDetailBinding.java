/*
 * Binds the fragment_teacher_my_class_detail layout, rooted in a ScrollView, to its RatioImageView
 * img and TextView infoTxv. Both inflate overloads pass the new root to bind, which requires both
 * children and otherwise throws a NullPointerException naming the first absent id.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.zalrorix.yunnan.views.RatioImageView;

public final class FragmentTeacherMyClassDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RatioImageView img;

  @NonNull
  public final TextView infoTxv;

  private FragmentTeacherMyClassDetailBinding(@NonNull ScrollView rootView,
      @NonNull RatioImageView img, @NonNull TextView infoTxv) {
    this.rootView = rootView;
    this.img = img;
    this.infoTxv = infoTxv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherMyClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the ScrollView gets no layout parameters at inflation, so its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherMyClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the ScrollView itself for bind; attaching is done below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_teacher_my_class_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherMyClassDetailBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img;
      RatioImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // This lookup is reached only when img was found; if infoTxv alone is missing, id stays
      // R.id.infoTxv for the message.
      id = R.id.infoTxv;
      TextView infoTxv = ViewBindings.findChildViewById(rootView, id);
      if (infoTxv == null) {
        break missingId;
      }

      // A root other than a ScrollView fails this cast with ClassCastException after both lookups
      // succeed.
      return new FragmentTeacherMyClassDetailBinding((ScrollView) rootView, img, infoTxv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
