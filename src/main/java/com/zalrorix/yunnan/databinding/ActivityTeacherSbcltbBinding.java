/*
 * Binds the views of the activity_teacher_sbcltb layout to typed final fields, so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree from that
 * layout and hands its root to bind. bind looks up each of the 33 required child ids in a fixed
 * order and calls the private constructor only after every one is found. The first absent id stops
 * the lookups and raises a NullPointerException that names it. A tree inflated elsewhere can also
 * go straight to bind, and getRoot returns the same LinearLayout that bind received.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.zalrorix.yunnan.app.teacher.info.TeacherEditLargeView;
import com.zalrorix.yunnan.app.teacher.info.TeacherEditView;
import com.zalrorix.yunnan.app.teacher.info.TeacherSelectView;

public final class ActivityTeacherSbcltbBinding implements ViewBinding {
  /**
   * The root of the tree, kept private and exposed only through getRoot; it is the view given to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor, and bind builds an instance
   * only after each lookup returned a view, so none of these fields is null on a binding that was
   * created.
   */
  @NonNull
  public final TextView addNdskqkBtn;

  @NonNull
  public final ImageView backBtn;

  /**
   * The TeacherEditView, TeacherSelectView and TeacherEditLargeView fields are found with the same
   * generic lookup as framework widgets, so a view of another class under the same id fails in
   * bind with a ClassCastException rather than being stored.
   */
  @NonNull
  public final TeacherEditView byyxLay;

  /**
   * The RadioButton fields are bound as their own fields, separate from szTypeRG, so each button
   * can be read or checked directly.
   */
  @NonNull
  public final RadioButton cyszTypeRB;

  @NonNull
  public final TeacherEditView dwAddrLay;

  @NonNull
  public final TeacherSelectView dwLay;

  @NonNull
  public final TeacherEditLargeView gzjlsmLay;

  @NonNull
  public final TeacherEditView hjAddrLay;

  /**
   * The Head, Info, MoreTag and ItemLay fields come in sets that share a prefix (jbqk, ndgzzp,
   * ndskqk); this class only stores them and adds no behaviour linking one to another.
   */
  @NonNull
  public final LinearLayout jbqkHeadLay;

  @NonNull
  public final LinearLayout jbqkInfoLay;

  @NonNull
  public final ImageView jbqkMoreTag;

  @NonNull
  public final RadioButton jnszTypeRB;

  @NonNull
  public final TeacherEditView nameLay;

  @NonNull
  public final EditText ndgzzpEdt;

  @NonNull
  public final LinearLayout ndgzzpHeadLay;

  @NonNull
  public final ImageView ndgzzpMoreTag;

  @NonNull
  public final LinearLayout ndskqkHeadLay;

  @NonNull
  public final LinearLayout ndskqkInfoLay;

  @NonNull
  public final LinearLayout ndskqkItemLay;

  @NonNull
  public final ImageView ndskqkMoreTag;

  @NonNull
  public final TeacherEditView phoneLay;

  @NonNull
  public final TeacherEditLargeView pxgzkzqksmLay;

  @NonNull
  public final RadioButton sexManCB;

  @NonNull
  public final RadioButton sexWomanCB;

  @NonNull
  public final TeacherEditView sfzLay;

  @NonNull
  public final TeacherEditView sszyLay;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final RadioGroup szTypeRG;

  @NonNull
  public final TeacherEditView szbahLay;

  @NonNull
  public final TeacherEditView szdjLay;

  @NonNull
  public final TeacherSelectView xlLay;

  @NonNull
  public final TextView zzzsEmpty;

  @NonNull
  public final LinearLayout zzzsLay;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found; the
   * parameters follow the field order, and swapping two arguments of the same type would still
   * compile but bind the wrong views.
   */
  private ActivityTeacherSbcltbBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addNdskqkBtn, @NonNull ImageView backBtn,
      @NonNull TeacherEditView byyxLay, @NonNull RadioButton cyszTypeRB,
      @NonNull TeacherEditView dwAddrLay, @NonNull TeacherSelectView dwLay,
      @NonNull TeacherEditLargeView gzjlsmLay, @NonNull TeacherEditView hjAddrLay,
      @NonNull LinearLayout jbqkHeadLay, @NonNull LinearLayout jbqkInfoLay,
      @NonNull ImageView jbqkMoreTag, @NonNull RadioButton jnszTypeRB,
      @NonNull TeacherEditView nameLay, @NonNull EditText ndgzzpEdt,
      @NonNull LinearLayout ndgzzpHeadLay, @NonNull ImageView ndgzzpMoreTag,
      @NonNull LinearLayout ndskqkHeadLay, @NonNull LinearLayout ndskqkInfoLay,
      @NonNull LinearLayout ndskqkItemLay, @NonNull ImageView ndskqkMoreTag,
      @NonNull TeacherEditView phoneLay, @NonNull TeacherEditLargeView pxgzkzqksmLay,
      @NonNull RadioButton sexManCB, @NonNull RadioButton sexWomanCB,
      @NonNull TeacherEditView sfzLay, @NonNull TeacherEditView sszyLay,
      @NonNull TextView submitBtn, @NonNull RadioGroup szTypeRG,
      @NonNull TeacherEditView szbahLay, @NonNull TeacherEditView szdjLay,
      @NonNull TeacherSelectView xlLay, @NonNull TextView zzzsEmpty,
      @NonNull LinearLayout zzzsLay) {
    // Plain reference assignments: the constructor does no lookups or checks of its own and relies
    // on bind for non-null views.
    this.rootView = rootView;
    this.addNdskqkBtn = addNdskqkBtn;
    this.backBtn = backBtn;
    this.byyxLay = byyxLay;
    this.cyszTypeRB = cyszTypeRB;
    this.dwAddrLay = dwAddrLay;
    this.dwLay = dwLay;
    this.gzjlsmLay = gzjlsmLay;
    this.hjAddrLay = hjAddrLay;
    this.jbqkHeadLay = jbqkHeadLay;
    this.jbqkInfoLay = jbqkInfoLay;
    this.jbqkMoreTag = jbqkMoreTag;
    this.jnszTypeRB = jnszTypeRB;
    this.nameLay = nameLay;
    this.ndgzzpEdt = ndgzzpEdt;
    this.ndgzzpHeadLay = ndgzzpHeadLay;
    this.ndgzzpMoreTag = ndgzzpMoreTag;
    this.ndskqkHeadLay = ndskqkHeadLay;
    this.ndskqkInfoLay = ndskqkInfoLay;
    this.ndskqkItemLay = ndskqkItemLay;
    this.ndskqkMoreTag = ndskqkMoreTag;
    this.phoneLay = phoneLay;
    this.pxgzkzqksmLay = pxgzkzqksmLay;
    this.sexManCB = sexManCB;
    this.sexWomanCB = sexWomanCB;
    this.sfzLay = sfzLay;
    this.sszyLay = sszyLay;
    this.submitBtn = submitBtn;
    this.szTypeRG = szTypeRG;
    this.szbahLay = szbahLay;
    this.szdjLay = szdjLay;
    this.xlLay = xlLay;
    this.zzzsEmpty = zzzsEmpty;
    this.zzzsLay = zzzsLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout captured in bind; on the inflate path this is the root inflated
    // from R.layout.activity_teacher_sbcltb.
    return rootView;
  }

  @NonNull
  public static ActivityTeacherSbcltbBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching, so the returned root has no parent
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherSbcltbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets LayoutInflater build layout params that
    // suit the parent while keeping the root detached, so inflate returns the layout root itself
    // rather than the parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.activity_teacher_sbcltb, parent, false);
    // When attachToParent is true, the caller must pass a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      // The view is added before bind runs, so if a lookup then fails, the root stays attached to
      // parent when the exception propagates.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherSbcltbBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // id is written before each lookup, so when a lookup returns null and breaks out of the block,
    // id still holds the failing id, and the code after the block reports exactly that one.
    missingId: {
      // The lookups run in this fixed order and stop at the first null: if both addNdskqkBtn and
      // zzzsLay were absent, only the addNdskqkBtn id appears in the message.
      id = R.id.addNdskqkBtn;
      // findChildViewById searches below rootView and returns null when no view carries the id;
      // the result type comes from the local variable, so a view of another class surfaces here as
      // a ClassCastException instead of the missing-view error.
      TextView addNdskqkBtn = ViewBindings.findChildViewById(rootView, id);
      if (addNdskqkBtn == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.byyxLay;
      TeacherEditView byyxLay = ViewBindings.findChildViewById(rootView, id);
      if (byyxLay == null) {
        break missingId;
      }

      id = R.id.cyszTypeRB;
      RadioButton cyszTypeRB = ViewBindings.findChildViewById(rootView, id);
      if (cyszTypeRB == null) {
        break missingId;
      }

      id = R.id.dwAddrLay;
      TeacherEditView dwAddrLay = ViewBindings.findChildViewById(rootView, id);
      if (dwAddrLay == null) {
        break missingId;
      }

      id = R.id.dwLay;
      TeacherSelectView dwLay = ViewBindings.findChildViewById(rootView, id);
      if (dwLay == null) {
        break missingId;
      }

      id = R.id.gzjlsmLay;
      TeacherEditLargeView gzjlsmLay = ViewBindings.findChildViewById(rootView, id);
      if (gzjlsmLay == null) {
        break missingId;
      }

      id = R.id.hjAddrLay;
      TeacherEditView hjAddrLay = ViewBindings.findChildViewById(rootView, id);
      if (hjAddrLay == null) {
        break missingId;
      }

      id = R.id.jbqkHeadLay;
      LinearLayout jbqkHeadLay = ViewBindings.findChildViewById(rootView, id);
      if (jbqkHeadLay == null) {
        break missingId;
      }

      id = R.id.jbqkInfoLay;
      LinearLayout jbqkInfoLay = ViewBindings.findChildViewById(rootView, id);
      if (jbqkInfoLay == null) {
        break missingId;
      }

      id = R.id.jbqkMoreTag;
      ImageView jbqkMoreTag = ViewBindings.findChildViewById(rootView, id);
      if (jbqkMoreTag == null) {
        break missingId;
      }

      id = R.id.jnszTypeRB;
      RadioButton jnszTypeRB = ViewBindings.findChildViewById(rootView, id);
      if (jnszTypeRB == null) {
        break missingId;
      }

      id = R.id.nameLay;
      TeacherEditView nameLay = ViewBindings.findChildViewById(rootView, id);
      if (nameLay == null) {
        break missingId;
      }

      id = R.id.ndgzzpEdt;
      EditText ndgzzpEdt = ViewBindings.findChildViewById(rootView, id);
      if (ndgzzpEdt == null) {
        break missingId;
      }

      id = R.id.ndgzzpHeadLay;
      LinearLayout ndgzzpHeadLay = ViewBindings.findChildViewById(rootView, id);
      if (ndgzzpHeadLay == null) {
        break missingId;
      }

      id = R.id.ndgzzpMoreTag;
      ImageView ndgzzpMoreTag = ViewBindings.findChildViewById(rootView, id);
      if (ndgzzpMoreTag == null) {
        break missingId;
      }

      id = R.id.ndskqkHeadLay;
      LinearLayout ndskqkHeadLay = ViewBindings.findChildViewById(rootView, id);
      if (ndskqkHeadLay == null) {
        break missingId;
      }

      id = R.id.ndskqkInfoLay;
      LinearLayout ndskqkInfoLay = ViewBindings.findChildViewById(rootView, id);
      if (ndskqkInfoLay == null) {
        break missingId;
      }

      id = R.id.ndskqkItemLay;
      LinearLayout ndskqkItemLay = ViewBindings.findChildViewById(rootView, id);
      if (ndskqkItemLay == null) {
        break missingId;
      }

      id = R.id.ndskqkMoreTag;
      ImageView ndskqkMoreTag = ViewBindings.findChildViewById(rootView, id);
      if (ndskqkMoreTag == null) {
        break missingId;
      }

      id = R.id.phoneLay;
      TeacherEditView phoneLay = ViewBindings.findChildViewById(rootView, id);
      if (phoneLay == null) {
        break missingId;
      }

      id = R.id.pxgzkzqksmLay;
      TeacherEditLargeView pxgzkzqksmLay = ViewBindings.findChildViewById(rootView, id);
      if (pxgzkzqksmLay == null) {
        break missingId;
      }

      id = R.id.sexManCB;
      RadioButton sexManCB = ViewBindings.findChildViewById(rootView, id);
      if (sexManCB == null) {
        break missingId;
      }

      id = R.id.sexWomanCB;
      RadioButton sexWomanCB = ViewBindings.findChildViewById(rootView, id);
      if (sexWomanCB == null) {
        break missingId;
      }

      id = R.id.sfzLay;
      TeacherEditView sfzLay = ViewBindings.findChildViewById(rootView, id);
      if (sfzLay == null) {
        break missingId;
      }

      id = R.id.sszyLay;
      TeacherEditView sszyLay = ViewBindings.findChildViewById(rootView, id);
      if (sszyLay == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.szTypeRG;
      // The group has its own id and its own lookup, so a missing szTypeRG is reported only when
      // every view earlier in this sequence was found.
      RadioGroup szTypeRG = ViewBindings.findChildViewById(rootView, id);
      if (szTypeRG == null) {
        break missingId;
      }

      id = R.id.szbahLay;
      TeacherEditView szbahLay = ViewBindings.findChildViewById(rootView, id);
      if (szbahLay == null) {
        break missingId;
      }

      id = R.id.szdjLay;
      TeacherEditView szdjLay = ViewBindings.findChildViewById(rootView, id);
      if (szdjLay == null) {
        break missingId;
      }

      id = R.id.xlLay;
      TeacherSelectView xlLay = ViewBindings.findChildViewById(rootView, id);
      if (xlLay == null) {
        break missingId;
      }

      id = R.id.zzzsEmpty;
      TextView zzzsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (zzzsEmpty == null) {
        break missingId;
      }

      id = R.id.zzzsLay;
      LinearLayout zzzsLay = ViewBindings.findChildViewById(rootView, id);
      if (zzzsLay == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded; rootView is cast to LinearLayout only here,
      // after the child checks, so a root of the wrong type with all children present throws
      // ClassCastException rather than the missing-view error.
      return new ActivityTeacherSbcltbBinding((LinearLayout) rootView, addNdskqkBtn, backBtn,
          byyxLay, cyszTypeRB, dwAddrLay, dwLay, gzjlsmLay, hjAddrLay, jbqkHeadLay, jbqkInfoLay,
          jbqkMoreTag, jnszTypeRB, nameLay, ndgzzpEdt, ndgzzpHeadLay, ndgzzpMoreTag, ndskqkHeadLay,
          ndskqkInfoLay, ndskqkItemLay, ndskqkMoreTag, phoneLay, pxgzkzqksmLay, sexManCB,
          sexWomanCB, sfzLay, sszyLay, submitBtn, szTypeRG, szbahLay, szdjLay, xlLay, zzzsEmpty,
          zzzsLay);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name (package, type and entry), so the message names the view rather than printing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind and on both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
