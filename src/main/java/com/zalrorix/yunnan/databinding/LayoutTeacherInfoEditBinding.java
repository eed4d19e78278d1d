/*
 * Binds the layout_teacher_info_edit layout to three fields: importantTag and nameTxv as
 * TextViews, and infoTxv as an EditText. inflate creates the tree and passes its LinearLayout root
 * to bind. bind resolves the three children in order and throws on the first one missing. The
 * fields are final and non-null once the binding exists.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class LayoutTeacherInfoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView importantTag;

  @NonNull
  public final EditText infoTxv;

  @NonNull
  public final TextView nameTxv;

  /**
   * Private, so instances come only from bind, after every child has been checked for null.
   */
  private LayoutTeacherInfoEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView importantTag, @NonNull EditText infoTxv, @NonNull TextView nameTxv) {
    this.rootView = rootView;
    this.importantTag = importantTag;
    this.infoTxv = infoTxv;
    this.nameTxv = nameTxv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the caller must place getRoot() in a hierarchy.
   */
  @NonNull
  public static LayoutTeacherInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is fixed to false so the returned root is the layout's top view; the parent, if
   * any, only contributes LayoutParams. Asking to attach with a null parent fails at addView.
   */
  @NonNull
  public static LayoutTeacherInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_teacher_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its ID in id first, so the labeled break on a null leaves the name of the
   * missing view for the exception. infoTxv must actually be an EditText in the layout, because
   * findChildViewById returns the found view as the requested type.
   */
  @NonNull
  public static LayoutTeacherInfoEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.importantTag;
      TextView importantTag = ViewBindings.findChildViewById(rootView, id);
      if (importantTag == null) {
        break missingId;
      }

      id = R.id.infoTxv;
      EditText infoTxv = ViewBindings.findChildViewById(rootView, id);
      if (infoTxv == null) {
        break missingId;
      }

      id = R.id.nameTxv;
      TextView nameTxv = ViewBindings.findChildViewById(rootView, id);
      if (nameTxv == null) {
        break missingId;
      }

      return new LayoutTeacherInfoEditBinding((LinearLayout) rootView, importantTag, infoTxv,
          nameTxv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
