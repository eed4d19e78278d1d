/*
 * Wraps the pxjg item layout, a LinearLayout root with a RatioImageView and a title TextView, in
 * final fields. inflate creates the root and bind resolves both children, returning a binding only
 * when both exist.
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

public final class LayoutPxjgItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RatioImageView img;

    @NonNull
    public final TextView titleTxv;

    private LayoutPxjgItemBinding(@NonNull LinearLayout rootView, @NonNull RatioImageView img,
                                  @NonNull TextView titleTxv) {
        this.rootView = rootView;
        this.img = img;
        this.titleTxv = titleTxv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPxjgItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPxjgItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attachToRoot false makes the result the layout
        // root, not the parent.
        View root = inflater.inflate(R.layout.layout_pxjg_item, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPxjgItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in order; the first missing ID is reported.
        int id;
        missingId: {
            id = R.id.img;
            RatioImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.titleTxv;
            TextView titleTxv = ViewBindings.findChildViewById(rootView, id);
            if (titleTxv == null) {
                break missingId;
            }

            // Reached only when both lookups returned a view; the cast requires a LinearLayout
            // root.
            return new LayoutPxjgItemBinding((LinearLayout) rootView, img, titleTxv);
        }
        // id holds whichever lookup broke out: R.id.img if the image is missing, R.id.titleTxv if
        // only the title is, and getResourceName turns it into the full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
