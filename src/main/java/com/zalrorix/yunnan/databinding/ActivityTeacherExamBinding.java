/*
 * Holds typed references to the views of the activity_teacher_exam layout, so callers need no
 * findViewById. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up all thirteen child ids in a fixed order and only then calls the private constructor, so
 * every public field is non-null once an instance exists. A missing id stops bind at the first gap
 * and throws a NullPointerException that names that id. All fields are final and set once, and the
 * class keeps no other state.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.zalrorix.yunnan.app.teacher.szkh.exam.views.ExamTimerText;

public final class ActivityTeacherExamBinding implements ViewBinding {
  /**
   * Top-level view, returned by getRoot. bind casts the view it receives to LinearLayout, so the
   * layout must keep a LinearLayout as its top element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  /**
   * The field is camelCase but its lookup id is R.id.fragment_container, so renaming one does not
   * rename the other.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView indexTestTxv;

  @NonNull
  public final ImageView listArrowImg;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView preBtn;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final LinearLayout testListGroup;

  @NonNull
  public final LinearLayout testTitleGroup;

  /**
   * Declared as ExamTimerText, so the view under R.id.timerTicketTxv must be that class or a
   * subclass. The generic result of findChildViewById is cast on assignment, and any other class
   * fails there with ClassCastException.
   */
  @NonNull
  public final ExamTimerText timerTicketTxv;

  @NonNull
  public final RelativeLayout titleLay;

  @NonNull
  public final TextView titleTxv;

  private ActivityTeacherExamBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelBtn,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView indexTestTxv,
      @NonNull ImageView listArrowImg, @NonNull TextView nextBtn, @NonNull TextView preBtn,
      @NonNull RecyclerView recycleView, @NonNull TextView submitBtn,
      @NonNull LinearLayout testListGroup, @NonNull LinearLayout testTitleGroup,
      @NonNull ExamTimerText timerTicketTxv, @NonNull RelativeLayout titleLay,
      @NonNull TextView titleTxv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.fragmentContainer = fragmentContainer;
    this.indexTestTxv = indexTestTxv;
    this.listArrowImg = listArrowImg;
    this.nextBtn = nextBtn;
    this.preBtn = preBtn;
    this.recycleView = recycleView;
    this.submitBtn = submitBtn;
    this.testListGroup = testListGroup;
    this.testTitleGroup = testTitleGroup;
    this.timerTicketTxv = timerTicketTxv;
    this.titleLay = titleLay;
    this.titleTxv = titleTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static ActivityTeacherExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. With true, LayoutInflater would return
    // parent instead of the new root, and bind would then search and cast the wrong view. A
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_teacher_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's own top LinearLayout, not the container it sits in.
   */
  @NonNull
  public static ActivityTeacherExamBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Labeled block: each failed lookup breaks past the return to the throw, with id still holding
    // the id that failed. Example: if cancelBtn is found but fragment_container is not, id is
    // R.id.fragment_container and the eleven later lookups never run.
    missingId: {
      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.indexTestTxv;
      TextView indexTestTxv = ViewBindings.findChildViewById(rootView, id);
      if (indexTestTxv == null) {
        break missingId;
      }

      id = R.id.listArrowImg;
      ImageView listArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (listArrowImg == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.preBtn;
      TextView preBtn = ViewBindings.findChildViewById(rootView, id);
      if (preBtn == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.testListGroup;
      LinearLayout testListGroup = ViewBindings.findChildViewById(rootView, id);
      if (testListGroup == null) {
        break missingId;
      }

      id = R.id.testTitleGroup;
      LinearLayout testTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (testTitleGroup == null) {
        break missingId;
      }

      id = R.id.timerTicketTxv;
      ExamTimerText timerTicketTxv = ViewBindings.findChildViewById(rootView, id);
      if (timerTicketTxv == null) {
        break missingId;
      }

      id = R.id.titleLay;
      RelativeLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      id = R.id.titleTxv;
      TextView titleTxv = ViewBindings.findChildViewById(rootView, id);
      if (titleTxv == null) {
        break missingId;
      }

      return new ActivityTeacherExamBinding((LinearLayout) rootView, cancelBtn, fragmentContainer,
          indexTestTxv, listArrowImg, nextBtn, preBtn, recycleView, submitBtn, testListGroup,
          testTitleGroup, timerTicketTxv, titleLay, titleTxv);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name, so the
    // message points at the exact id missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
