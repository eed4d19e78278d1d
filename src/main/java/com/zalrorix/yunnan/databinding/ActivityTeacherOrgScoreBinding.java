/*
 * Binds the teacher organisation-score layout to typed fields. inflate builds
 * R.layout.activity_teacher_org_score and hands the root to bind. bind finds an ImageView, three
 * TextViews and an inner LinearLayout and keeps them through the private constructor. Callers set
 * content with getRoot and write text through the TextView fields; the binding itself holds no
 * other state.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class ActivityTeacherOrgScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView headInfoTxv;

  @NonNull
  public final LinearLayout infoLay;

  @NonNull
  public final TextView orgNameTxv;

  @NonNull
  public final TextView orgScoreTxv;

  private ActivityTeacherOrgScoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView headInfoTxv, @NonNull LinearLayout infoLay,
      @NonNull TextView orgNameTxv, @NonNull TextView orgScoreTxv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.headInfoTxv = headInfoTxv;
    this.infoLay = infoLay;
    this.orgNameTxv = orgNameTxv;
    this.orgScoreTxv = orgScoreTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherOrgScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherOrgScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false so it returns the layout root rather than the parent; the
    // manual addView then attaches it. A true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_teacher_org_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherOrgScoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the order backBtn, headInfoTxv, infoLay, orgNameTxv, orgScoreTxv. id is set
    // before each search, so a null breaks out with id naming the first missing view. For example,
    // if both orgNameTxv and orgScoreTxv are absent, the message names orgNameTxv.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.headInfoTxv;
      TextView headInfoTxv = ViewBindings.findChildViewById(rootView, id);
      if (headInfoTxv == null) {
        break missingId;
      }

      id = R.id.infoLay;
      LinearLayout infoLay = ViewBindings.findChildViewById(rootView, id);
      if (infoLay == null) {
        break missingId;
      }

      id = R.id.orgNameTxv;
      TextView orgNameTxv = ViewBindings.findChildViewById(rootView, id);
      if (orgNameTxv == null) {
        break missingId;
      }

      id = R.id.orgScoreTxv;
      TextView orgScoreTxv = ViewBindings.findChildViewById(rootView, id);
      if (orgScoreTxv == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so a root of another type throws ClassCastException
      // after all five lookups succeed.
      return new ActivityTeacherOrgScoreBinding((LinearLayout) rootView, backBtn, headInfoTxv,
          infoLay, orgNameTxv, orgScoreTxv);
    }
    // Reaching this line means a lookup returned null; the ID is turned into its resource name so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
