/*
 * Binds a layout whose root is a LinearLayout and exposes its children as final typed fields: a
 * TextView, a nested LinearLayout, three TeacherSelectView fields, three TeacherEditView fields
 * and a RatioImageView. inflate runs the inflater and hands the new root to bind. bind resolves
 * the nine children by id in a fixed order and only then calls the private constructor, so every
 * field of a returned instance is set. A missing child raises a NullPointerException naming its
 * resource instead of leaving a field null.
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
import com.zalrorix.yunnan.app.teacher.info.TeacherEditView;
import com.zalrorix.yunnan.app.teacher.info.TeacherSelectView;
import com.zalrorix.yunnan.views.RatioImageView;

public final class LayoutTeacherZgzsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final LinearLayout imgLay;

  @NonNull
  public final TeacherSelectView select1;

  @NonNull
  public final TeacherSelectView select2;

  @NonNull
  public final TeacherSelectView select3;

  /**
   * The edit fields are numbered from 2 while the select fields start at 1. These names follow the
   * ids select_edit2 to select_edit4 that bind looks up.
   */
  @NonNull
  public final TeacherEditView selectEdit2;

  @NonNull
  public final TeacherEditView selectEdit3;

  @NonNull
  public final TeacherEditView selectEdit4;

  @NonNull
  public final RatioImageView zsImg;

  private LayoutTeacherZgzsBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteBtn,
      @NonNull LinearLayout imgLay, @NonNull TeacherSelectView select1,
      @NonNull TeacherSelectView select2, @NonNull TeacherSelectView select3,
      @NonNull TeacherEditView selectEdit2, @NonNull TeacherEditView selectEdit3,
      @NonNull TeacherEditView selectEdit4, @NonNull RatioImageView zsImg) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.imgLay = imgLay;
    this.select1 = select1;
    this.select2 = select2;
    this.select3 = select3;
    this.selectEdit2 = selectEdit2;
    this.selectEdit3 = selectEdit3;
    this.selectEdit4 = selectEdit4;
    this.zsImg = zsImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeacherZgzsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeacherZgzsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, which keeps the returned view equal to the
    // layout root. When it is true, addView attaches the root afterwards, and a null parent then
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_teacher_zgzs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeacherZgzsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it identifies the first view not
    // found. Views checked later are not looked up at all.
    missingId: {
      id = R.id.deleteBtn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.imgLay;
      // The lookup returns whatever type the call site expects. A view with this id that is not a
      // LinearLayout therefore fails with ClassCastException rather than reaching the null check.
      LinearLayout imgLay = ViewBindings.findChildViewById(rootView, id);
      if (imgLay == null) {
        break missingId;
      }

      id = R.id.select1;
      TeacherSelectView select1 = ViewBindings.findChildViewById(rootView, id);
      if (select1 == null) {
        break missingId;
      }

      id = R.id.select2;
      TeacherSelectView select2 = ViewBindings.findChildViewById(rootView, id);
      if (select2 == null) {
        break missingId;
      }

      id = R.id.select3;
      TeacherSelectView select3 = ViewBindings.findChildViewById(rootView, id);
      if (select3 == null) {
        break missingId;
      }

      id = R.id.select_edit2;
      TeacherEditView selectEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (selectEdit2 == null) {
        break missingId;
      }

      id = R.id.select_edit3;
      TeacherEditView selectEdit3 = ViewBindings.findChildViewById(rootView, id);
      if (selectEdit3 == null) {
        break missingId;
      }

      id = R.id.select_edit4;
      TeacherEditView selectEdit4 = ViewBindings.findChildViewById(rootView, id);
      if (selectEdit4 == null) {
        break missingId;
      }

      id = R.id.zsImg;
      RatioImageView zsImg = ViewBindings.findChildViewById(rootView, id);
      if (zsImg == null) {
        break missingId;
      }

      return new LayoutTeacherZgzsBinding((LinearLayout) rootView, deleteBtn, imgLay, select1,
          select2, select3, selectEdit2, selectEdit3, selectEdit4, zsImg);
    }
    // The message uses the package:type/entry form from getResourceName, for example ending in
    // id/select_edit3 when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
