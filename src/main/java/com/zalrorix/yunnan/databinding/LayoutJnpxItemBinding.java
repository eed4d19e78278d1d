/*
 * Wraps the jnpx item layout: a LinearLayout root with a RatioImageView, the three item TextViews
 * and a tag TextView, all held as final fields. Callers inflate through either overload, which
 * returns bind's result for the new root; bind resolves the five children in a fixed order and
 * throws on the first one missing, so a returned binding always has every field set.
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
import com.zalrorix.yunnan.views.RatioImageView;

public final class LayoutJnpxItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RatioImageView img;

    @NonNull
    public final TextView itemTv1;

    @NonNull
    public final TextView itemTv2;

    @NonNull
    public final TextView itemTv3;

    @NonNull
    public final TextView tagTxv;

    private LayoutJnpxItemBinding(@NonNull LinearLayout rootView, @NonNull RatioImageView img,
                                  @NonNull TextView itemTv1, @NonNull TextView itemTv2, @NonNull TextView itemTv3,
                                  @NonNull TextView tagTxv) {
        this.rootView = rootView;
        this.img = img;
        this.itemTv1 = itemTv1;
        this.itemTv2 = itemTv2;
        this.itemTv3 = itemTv3;
        this.tagTxv = tagTxv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutJnpxItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is inflated without parent layout params and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutJnpxItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root rather than parent; parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.layout_jnpx_item, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutJnpxItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in order; the first missing ID is reported.
        int id;
        missingId: {
            id = R.id.img;
            RatioImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.item_tv1;
            TextView itemTv1 = ViewBindings.findChildViewById(rootView, id);
            if (itemTv1 == null) {
                break missingId;
            }

            id = R.id.item_tv2;
            TextView itemTv2 = ViewBindings.findChildViewById(rootView, id);
            if (itemTv2 == null) {
                break missingId;
            }

            id = R.id.item_tv3;
            TextView itemTv3 = ViewBindings.findChildViewById(rootView, id);
            if (itemTv3 == null) {
                break missingId;
            }

            id = R.id.tagTxv;
            TextView tagTxv = ViewBindings.findChildViewById(rootView, id);
            if (tagTxv == null) {
                break missingId;
            }

            // All five lookups succeeded; the cast assumes the layout root is a LinearLayout and
            // throws ClassCastException otherwise.
            return new LayoutJnpxItemBinding((LinearLayout) rootView, img, itemTv1, itemTv2, itemTv3,
                    tagTxv);
        }
        // After a break, id names the failed lookup; e.g. with img and item_tv1 through item_tv3
        // present but tagTxv absent, the message carries the resource name of R.id.tagTxv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
