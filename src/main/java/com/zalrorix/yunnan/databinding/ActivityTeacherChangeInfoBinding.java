/*
 * Holds typed references to the views of the teacher info editing screen so callers can reach them
 * without repeated lookups. Callers get an instance from inflate, which inflates
 * R.layout.activity_teacher_change_info and passes the result to bind, or they call bind directly
 * on a view already inflated from that layout. bind looks up each required child id in a fixed
 * order and hands them all to the private constructor, so an instance exists only when every view
 * was found; otherwise it throws. Every field is final and set once, so a binding always points at
 * the one view tree it was bound to.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.zalrorix.yunnan.app.teacher.info.TeacherEditView;
import com.zalrorix.yunnan.app.teacher.info.TeacherSelectView;
import com.zalrorix.yunnan.views.RatioImageView;

/**
 * Teacher 修改信息界面
 */
public final class ActivityTeacherChangeInfoBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts its argument to LinearLayout before storing it here, and
   * getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView addZsBtn;   // 添加证书按钮
  @NonNull
  public final LinearLayout addressGroupLay;
  @NonNull
  public final TeacherEditView addressLay; // 地址
  @NonNull
  public final TeacherSelectView areaLay; // 区
  @NonNull
  public final TeacherEditView auditStatusLay; // 审核状态
  @NonNull
  public final TeacherEditView byyxLay; // 毕业院校
  @NonNull
  public final ImageView cancelBtn; // 取消
  @NonNull
  public final TextView cardInfoTip;
  @NonNull
  public final TeacherSelectView cityLay; // 市
  @NonNull
  public final TeacherSelectView dwLay; // 单位
  @NonNull
  public final TeacherEditView emailLay; // 邮箱
  @NonNull
  public final TeacherEditView gzgwLay; // 工作岗位
  @NonNull
  public final TeacherEditView gzjlLay; // 工作经历
  @NonNull
  public final RatioImageView headImg; // 头像
  @NonNull
  public final LinearLayout headLay; // 头像容器
  @NonNull
  public final TextView importantTag; // 重要
  @NonNull
  public final TeacherSelectView mzLay; // 民族
  @NonNull
  public final TeacherEditView nameLay; // 姓名
  /**
   * provinceFalseCB and provinceTrueCB are separate fields, and nothing in this class links them,
   * so keeping only one of them checked depends on the layout or the caller.
   */
  @NonNull
  public final RadioButton provinceFalseCB; // 省内单选框false
  @NonNull
  public final LinearLayout provinceLay; // 省内容器
  @NonNull
  public final RadioButton provinceTrueCB; // 省内单选框true
  @NonNull
  public final TeacherEditView pxjlLay; // 培训经历
  @NonNull
  public final TextView rejectReasonTxv; // 驳回原因
  @NonNull
  public final TextView saveBtn; // 保存按钮
  @NonNull
  public final LinearLayout scrollView;
  @NonNull
  public final RadioButton sexManCB; // 性别单选框 男
  @NonNull
  public final RadioButton sexWomanCB; // 性别单选 女
  @NonNull
  public final TeacherEditView sfzhLay; // 身份证号
  @NonNull
  public final TeacherEditView sjhmLay; // 手机号码
  @NonNull
  public final TeacherEditView sszyLay; // 所属专业
  @NonNull
  public final TeacherEditView szbahLay;
  @NonNull
  public final TeacherEditView szdjLay;
  @NonNull
  public final TextView titleTxv; // 标题
  @NonNull
  public final TextView unSubmitTxv; // 未提交
  @NonNull
  public final TeacherSelectView xlLay; // 学历
  @NonNull
  public final TeacherEditView yhmLay; // 用户名
  @NonNull
  public final TeacherEditView zcdLay;
  @NonNull
  public final LinearLayout zgzsContainerLay; // 证书
  /**
   * Private, so the only way to build an instance is through bind, which has already rejected null
   * for every argument; the constructor stores the references without checking them again.
   */
  private ActivityTeacherChangeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addZsBtn, @NonNull LinearLayout addressGroupLay,
      @NonNull TeacherEditView addressLay, @NonNull TeacherSelectView areaLay,
      @NonNull TeacherEditView auditStatusLay, @NonNull TeacherEditView byyxLay,
      @NonNull ImageView cancelBtn, @NonNull TextView cardInfoTip,
      @NonNull TeacherSelectView cityLay, @NonNull TeacherSelectView dwLay,
      @NonNull TeacherEditView emailLay, @NonNull TeacherEditView gzgwLay,
      @NonNull TeacherEditView gzjlLay, @NonNull RatioImageView headImg,
      @NonNull LinearLayout headLay, @NonNull TextView importantTag,
      @NonNull TeacherSelectView mzLay, @NonNull TeacherEditView nameLay,
      @NonNull RadioButton provinceFalseCB, @NonNull LinearLayout provinceLay,
      @NonNull RadioButton provinceTrueCB, @NonNull TeacherEditView pxjlLay,
      @NonNull TextView rejectReasonTxv, @NonNull TextView saveBtn,
      @NonNull LinearLayout scrollView, @NonNull RadioButton sexManCB,
      @NonNull RadioButton sexWomanCB, @NonNull TeacherEditView sfzhLay,
      @NonNull TeacherEditView sjhmLay, @NonNull TeacherEditView sszyLay,
      @NonNull TeacherEditView szbahLay, @NonNull TeacherEditView szdjLay,
      @NonNull TextView titleTxv, @NonNull TextView unSubmitTxv, @NonNull TeacherSelectView xlLay,
      @NonNull TeacherEditView yhmLay, @NonNull TeacherEditView zcdLay,
      @NonNull LinearLayout zgzsContainerLay) {
    // Each assignment pairs a field with the parameter of the same name. Adding a view therefore
    // takes four matching edits: a field, a parameter here, a lookup in bind and an argument in
    // bind's constructor call.
    this.rootView = rootView;
    this.addZsBtn = addZsBtn;
    this.addressGroupLay = addressGroupLay;
    this.addressLay = addressLay;
    this.areaLay = areaLay;
    this.auditStatusLay = auditStatusLay;
    this.byyxLay = byyxLay;
    this.cancelBtn = cancelBtn;
    this.cardInfoTip = cardInfoTip;
    this.cityLay = cityLay;
    this.dwLay = dwLay;
    this.emailLay = emailLay;
    this.gzgwLay = gzgwLay;
    this.gzjlLay = gzjlLay;
    this.headImg = headImg;
    this.headLay = headLay;
    this.importantTag = importantTag;
    this.mzLay = mzLay;
    this.nameLay = nameLay;
    this.provinceFalseCB = provinceFalseCB;
    this.provinceLay = provinceLay;
    this.provinceTrueCB = provinceTrueCB;
    this.pxjlLay = pxjlLay;
    this.rejectReasonTxv = rejectReasonTxv;
    this.saveBtn = saveBtn;
    this.scrollView = scrollView;
    this.sexManCB = sexManCB;
    this.sexWomanCB = sexWomanCB;
    this.sfzhLay = sfzhLay;
    this.sjhmLay = sjhmLay;
    this.sszyLay = sszyLay;
    this.szbahLay = szbahLay;
    this.szdjLay = szdjLay;
    this.titleTxv = titleTxv;
    this.unSubmitTxv = unSubmitTxv;
    this.xlLay = xlLay;
    this.yhmLay = yhmLay;
    this.zcdLay = zcdLay;
    this.zgzsContainerLay = zgzsContainerLay;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root element have no parent to resolve
   * against; the binding's root is left detached for the caller to add.
   */
  @NonNull
  public static ActivityTeacherChangeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherChangeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below. If it were true,
    // LayoutInflater would return the parent instead of the new view, and bind would then be given
    // the wrong root.
    View root = inflater.inflate(R.layout.activity_teacher_change_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherChangeInfoBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the id of the
    // lookup that just failed.
    int id;
    // The lookups run in the order listed and leave at the first null. If several views are
    // absent, only the first one in this order is reported. The return at the end of the block is
    // reached only when all of them were found.
    missingId: {
      id = R.id.addZsBtn;
      // findChildViewById searches the views under rootView, and its result is cast to the
      // declared local type. A view that has this id but a different class, for example a plain
      // TextView where TeacherEditView is expected, fails with ClassCastException instead of the
      // missing-view error.
      TextView addZsBtn = ViewBindings.findChildViewById(rootView, id);
      if (addZsBtn == null) {
        break missingId;
      }

      id = R.id.addressGroupLay;
      LinearLayout addressGroupLay = ViewBindings.findChildViewById(rootView, id);
      if (addressGroupLay == null) {
        break missingId;
      }

      id = R.id.addressLay;
      TeacherEditView addressLay = ViewBindings.findChildViewById(rootView, id);
      if (addressLay == null) {
        break missingId;
      }

      id = R.id.areaLay;
      TeacherSelectView areaLay = ViewBindings.findChildViewById(rootView, id);
      if (areaLay == null) {
        break missingId;
      }

      id = R.id.auditStatusLay;
      TeacherEditView auditStatusLay = ViewBindings.findChildViewById(rootView, id);
      if (auditStatusLay == null) {
        break missingId;
      }

      id = R.id.byyxLay;
      TeacherEditView byyxLay = ViewBindings.findChildViewById(rootView, id);
      if (byyxLay == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cardInfoTip;
      TextView cardInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoTip == null) {
        break missingId;
      }

      id = R.id.cityLay;
      TeacherSelectView cityLay = ViewBindings.findChildViewById(rootView, id);
      if (cityLay == null) {
        break missingId;
      }

      id = R.id.dwLay;
      TeacherSelectView dwLay = ViewBindings.findChildViewById(rootView, id);
      if (dwLay == null) {
        break missingId;
      }

      id = R.id.emailLay;
      TeacherEditView emailLay = ViewBindings.findChildViewById(rootView, id);
      if (emailLay == null) {
        break missingId;
      }

      id = R.id.gzgwLay;
      TeacherEditView gzgwLay = ViewBindings.findChildViewById(rootView, id);
      if (gzgwLay == null) {
        break missingId;
      }

      id = R.id.gzjlLay;
      TeacherEditView gzjlLay = ViewBindings.findChildViewById(rootView, id);
      if (gzjlLay == null) {
        break missingId;
      }

      id = R.id.headImg;
      RatioImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.headLay;
      LinearLayout headLay = ViewBindings.findChildViewById(rootView, id);
      if (headLay == null) {
        break missingId;
      }

      id = R.id.importantTag;
      TextView importantTag = ViewBindings.findChildViewById(rootView, id);
      if (importantTag == null) {
        break missingId;
      }

      id = R.id.mzLay;
      TeacherSelectView mzLay = ViewBindings.findChildViewById(rootView, id);
      if (mzLay == null) {
        break missingId;
      }

      id = R.id.nameLay;
      TeacherEditView nameLay = ViewBindings.findChildViewById(rootView, id);
      if (nameLay == null) {
        break missingId;
      }

      id = R.id.provinceFalseCB;
      RadioButton provinceFalseCB = ViewBindings.findChildViewById(rootView, id);
      if (provinceFalseCB == null) {
        break missingId;
      }

      id = R.id.provinceLay;
      LinearLayout provinceLay = ViewBindings.findChildViewById(rootView, id);
      if (provinceLay == null) {
        break missingId;
      }

      id = R.id.provinceTrueCB;
      RadioButton provinceTrueCB = ViewBindings.findChildViewById(rootView, id);
      if (provinceTrueCB == null) {
        break missingId;
      }

      id = R.id.pxjlLay;
      TeacherEditView pxjlLay = ViewBindings.findChildViewById(rootView, id);
      if (pxjlLay == null) {
        break missingId;
      }

      id = R.id.rejectReasonTxv;
      TextView rejectReasonTxv = ViewBindings.findChildViewById(rootView, id);
      if (rejectReasonTxv == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.scrollView;
      LinearLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.sfzhLay;
      TeacherEditView sfzhLay = ViewBindings.findChildViewById(rootView, id);
      if (sfzhLay == null) {
        break missingId;
      }

      id = R.id.sjhmLay;
      TeacherEditView sjhmLay = ViewBindings.findChildViewById(rootView, id);
      if (sjhmLay == null) {
        break missingId;
      }

      id = R.id.sszyLay;
      TeacherEditView sszyLay = ViewBindings.findChildViewById(rootView, id);
      if (sszyLay == null) {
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

      id = R.id.titleTxv;
      TextView titleTxv = ViewBindings.findChildViewById(rootView, id);
      if (titleTxv == null) {
        break missingId;
      }

      id = R.id.unSubmitTxv;
      TextView unSubmitTxv = ViewBindings.findChildViewById(rootView, id);
      if (unSubmitTxv == null) {
        break missingId;
      }

      id = R.id.xlLay;
      TeacherSelectView xlLay = ViewBindings.findChildViewById(rootView, id);
      if (xlLay == null) {
        break missingId;
      }

      id = R.id.yhmLay;
      TeacherEditView yhmLay = ViewBindings.findChildViewById(rootView, id);
      if (yhmLay == null) {
        break missingId;
      }

      id = R.id.zcdLay;
      TeacherEditView zcdLay = ViewBindings.findChildViewById(rootView, id);
      if (zcdLay == null) {
        break missingId;
      }

      id = R.id.zgzsContainerLay;
      LinearLayout zgzsContainerLay = ViewBindings.findChildViewById(rootView, id);
      if (zgzsContainerLay == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a LinearLayout; any other root type throws
      // ClassCastException even after every child was found. Many neighbouring arguments share a
      // type, so a swapped pair would still compile but fill the wrong fields.
      return new ActivityTeacherChangeInfoBinding((LinearLayout) rootView, addZsBtn,
          addressGroupLay, addressLay, areaLay, auditStatusLay, byyxLay, cancelBtn, cardInfoTip,
          cityLay, dwLay, emailLay, gzgwLay, gzjlLay, headImg, headLay, importantTag, mzLay,
          nameLay, provinceFalseCB, provinceLay, provinceTrueCB, pxjlLay, rejectReasonTxv, saveBtn,
          scrollView, sexManCB, sexWomanCB, sfzhLay, sjhmLay, sszyLay, szbahLay, szdjLay, titleTxv,
          unSubmitTxv, xlLay, yhmLay, zcdLay, zgzsContainerLay);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // says which view the layout lacks, for example "com.zalrorix.yunnan:id/addZsBtn".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means the non-null annotations on the fields hold for every instance that bind
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
