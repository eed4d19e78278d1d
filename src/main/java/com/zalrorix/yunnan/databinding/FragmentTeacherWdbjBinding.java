/*
 * Binds the fragment_teacher_wdbj layout, a LinearLayout root, to two RadioButtons, bjRB and zbRB,
 * and the FrameLayout fragmentContent. Either inflate overload passes the new root to bind. bind
 * finds the three children in the order bjRB, fragment_content, zbRB and throws a
 * NullPointerException naming the first that is missing, so an instance exists only when all three
 * were found.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class FragmentTeacherWdbjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton bjRB;

  /**
   * fragmentContent is a plain FrameLayout; this class only finds it and places nothing inside it.
   */
  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final RadioButton zbRB;

  private FragmentTeacherWdbjBinding(@NonNull LinearLayout rootView, @NonNull RadioButton bjRB,
      @NonNull FrameLayout fragmentContent, @NonNull RadioButton zbRB) {
    this.rootView = rootView;
    this.bjRB = bjRB;
    this.fragmentContent = fragmentContent;
    this.zbRB = zbRB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherWdbjBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout parameters from a container, so its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherWdbjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the root itself; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_teacher_wdbj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherWdbjBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bjRB;
      RadioButton bjRB = ViewBindings.findChildViewById(rootView, id);
      if (bjRB == null) {
        break missingId;
      }

      // Example: if bjRB is found but fragment_content is absent, id stays R.id.fragment_content,
      // zbRB is never searched, and the message names fragment_content.
      id = R.id.fragment_content;
      FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.zbRB;
      RadioButton zbRB = ViewBindings.findChildViewById(rootView, id);
      if (zbRB == null) {
        break missingId;
      }

      return new FragmentTeacherWdbjBinding((LinearLayout) rootView, bjRB, fragmentContent, zbRB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
