/*
 * Binds a layout rooted in a RelativeLayout that contains a RatioImageView, a CardView and two
 * TextViews. Callers get an instance through either inflate overload or through bind on an
 * existing view. bind resolves all four children before constructing, so a returned binding never
 * holds a null field.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.zalrorix.yunnan.views.RatioImageView;

public final class LiveMsgListItemBinding implements ViewBinding {
  /**
   * The view root of layout/live_msg_list_item.xml. Provides direct access to the root
   * view to host container views (e.g. in a RecyclerView.ViewHolder) or to programmatically set
   * the root view to external layout params.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RatioImageView headImg;

  @NonNull
  public final CardView headLay;

  @NonNull
  public final TextView msgTxv;

  @NonNull
  public final TextView nameTxv;

  private LiveMsgListItemBinding(@NonNull RelativeLayout rootView, @NonNull RatioImageView headImg,
      @NonNull CardView headLay, @NonNull TextView msgTxv, @NonNull TextView nameTxv) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.headLay = headLay;
    this.msgTxv = msgTxv;
    this.nameTxv = nameTxv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMsgListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMsgListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and, if asked, added with addView. This keeps the inflater's
    // return value as the layout root, which bind needs in order to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.live_msg_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMsgListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headImg;
      RatioImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.headLay;
      // headLay is searched on its own, apart from headImg. The lookup finds it wherever it sits
      // under the root's children, not only as a direct child.
      CardView headLay = ViewBindings.findChildViewById(rootView, id);
      if (headLay == null) {
        break missingId;
      }

      id = R.id.msgTxv;
      TextView msgTxv = ViewBindings.findChildViewById(rootView, id);
      if (msgTxv == null) {
        break missingId;
      }

      id = R.id.nameTxv;
      TextView nameTxv = ViewBindings.findChildViewById(rootView, id);
      if (nameTxv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails with ClassCastException here, after all four
      // lookups succeed.
      return new LiveMsgListItemBinding((RelativeLayout) rootView, headImg, headLay, msgTxv,
          nameTxv);
    }
    // Reached only through a break, with id naming the first absent view. For example, it names
    // msgTxv when headImg and headLay exist but msgTxv does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
