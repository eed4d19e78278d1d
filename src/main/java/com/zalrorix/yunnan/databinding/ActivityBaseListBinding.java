/*
 * Binds the activity_base_list layout, a list screen made of a title bar, a refreshable
 * RecyclerView, an empty-state text and a top container. inflate creates the view tree and hands
 * it to bind, which resolves seven required children one after another and wraps them with the
 * root LinearLayout. A missing child stops binding with a NullPointerException carrying that
 * child's resource name.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityBaseListBinding implements ViewBinding {
    public final ImageView cancelBtn;
    public final TextView emptyView;
    public final RecyclerView recycleView;
    private final LinearLayout rootView;
    /**
     * This field's type comes from the SmartRefresh library, so the layout must use that class for
     * the cast in bind to hold.
     */
    public final SmartRefreshLayout smartRefreshLayout;
    public final RelativeLayout titleLay;
    public final TextView titleTxv;
    public final LinearLayout topContainer;

    /**
     * The constructor is private and called only from bind, once all seven lookups have succeeded.
     */
    private ActivityBaseListBinding(LinearLayout rootView, ImageView cancelBtn, TextView emptyView, RecyclerView recycleView, SmartRefreshLayout smartRefreshLayout, RelativeLayout titleLay, TextView titleTxv, LinearLayout topContainer) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.emptyView = emptyView;
        this.recycleView = recycleView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.titleLay = titleLay;
        this.titleTxv = titleTxv;
        this.topContainer = topContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBaseListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityBaseListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflation is done without attaching, so layout parameters come from the parent while the
        // parent's child list stays unchanged until addView.
        View inflate = layoutInflater.inflate(R.layout.activity_base_list, viewGroup, false);
        if (z) {
            // Passing z as true with a null viewGroup would fail here, so callers that attach must
            // supply a parent.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityBaseListBinding bind(View view) {
        // i follows the lookup order, so the exception always names the first missing child, even
        // if later ones are missing too.
        int i = R.id.cancelBtn;
        ImageView cancelBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.cancelBtn);
        if (cancelBtn != null) {
            i = R.id.emptyView;
            // For example, if emptyView is missing, cancelBtn has already been found, i now holds
            // R.id.emptyView, and binding throws with emptyView's resource name without looking up
            // the remaining five views.
            TextView emptyView = (TextView) ViewBindings.findChildViewById(view, R.id.emptyView);
            if (emptyView != null) {
                i = R.id.recycleView;
                RecyclerView recycleView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycleView);
                if (recycleView != null) {
                    i = R.id.smartRefreshLayout;
                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, R.id.smartRefreshLayout);
                    if (smartRefreshLayout != null) {
                        i = R.id.titleLay;
                        RelativeLayout titleLay = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.titleLay);
                        if (titleLay != null) {
                            i = R.id.titleTxv;
                            TextView titleTxv = (TextView) ViewBindings.findChildViewById(view, R.id.titleTxv);
                            if (titleTxv != null) {
                                i = R.id.topContainer;
                                LinearLayout topContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.topContainer);
                                if (topContainer != null) {
                                    // The root view is cast to LinearLayout, so a layout whose
                                    // root has another type fails here with ClassCastException
                                    // rather than the exception below.
                                    return new ActivityBaseListBinding((LinearLayout) view, cancelBtn, emptyView, recycleView, smartRefreshLayout, titleLay, titleTxv, topContainer);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the stored id into its package:type/name form for the message.
        // The call only runs when some lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
