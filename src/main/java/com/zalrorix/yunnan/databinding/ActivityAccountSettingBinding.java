/*
 * Binds the activity_account_setting layout. inflate builds the view tree, then bind looks up five
 * required children by id and returns an object holding typed references to them and the root
 * LinearLayout. The lookups run in a fixed order and stop at the first missing child, which is
 * reported in a NullPointerException naming that id's resource.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class ActivityAccountSettingBinding implements ViewBinding {
    public final ImageView cancelBtn;
    public final LinearLayout headLay;
    private final LinearLayout rootView;
    public final LinearLayout unAgreeLay;
    public final LinearLayout zhszLay;
    public final LinearLayout zlszLay;

    /**
     * Being private, instances are created only by bind, after every child has been found.
     */
    private ActivityAccountSettingBinding(LinearLayout rootView, ImageView cancelBtn, LinearLayout headLay, LinearLayout unAgreeLay, LinearLayout zhszLay, LinearLayout zlszLay) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.headLay = headLay;
        this.unAgreeLay = unAgreeLay;
        this.zhszLay = zhszLay;
        this.zlszLay = zlszLay;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAccountSettingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityAccountSettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflation never attaches directly: the parent only supplies layout parameters, and
        // attaching is done separately below. With the one-argument overload, the parent is null
        // and nothing is attached.
        View inflate = layoutInflater.inflate(R.layout.activity_account_setting, viewGroup, false);
        if (z) {
            // When z is true, the caller must pass a non-null viewGroup, because it is used
            // directly here.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityAccountSettingBinding bind(View view) {
        // i always holds the id currently being looked up, so if a lookup fails, the exception
        // below names exactly that view.
        int i = R.id.cancelBtn;
        ImageView cancelBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.cancelBtn);
        if (cancelBtn != null) {
            i = R.id.headLay;
            LinearLayout headLay = (LinearLayout) ViewBindings.findChildViewById(view, R.id.headLay);
            if (headLay != null) {
                i = R.id.unAgreeLay;
                LinearLayout unAgreeLay = (LinearLayout) ViewBindings.findChildViewById(view, R.id.unAgreeLay);
                if (unAgreeLay != null) {
                    i = R.id.zhszLay;
                    LinearLayout zhszLay = (LinearLayout) ViewBindings.findChildViewById(view, R.id.zhszLay);
                    if (zhszLay != null) {
                        i = R.id.zlszLay;
                        LinearLayout zlszLay = (LinearLayout) ViewBindings.findChildViewById(view, R.id.zlszLay);
                        if (zlszLay != null) {
                            // The root is cast to LinearLayout, so binding a view whose root is
                            // another type throws ClassCastException.
                            return new ActivityAccountSettingBinding((LinearLayout) view, cancelBtn, headLay, unAgreeLay, zhszLay, zlszLay);
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. The message ends with the resource
        // name of that id, in package:type/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
