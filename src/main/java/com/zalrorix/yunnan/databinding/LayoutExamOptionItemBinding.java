/*
 * Wraps the exam-option row layout, a LinearLayout root with an ImageView and a TextView, in typed
 * fields. Both inflate overloads end in bind, which resolves the two children and either builds
 * the binding or throws naming the first absent ID.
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

public final class LayoutExamOptionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView optionImgCB;

    @NonNull
    public final TextView optionNameTxv;

    private LayoutExamOptionItemBinding(@NonNull LinearLayout rootView,
                                        @NonNull ImageView optionImgCB, @NonNull TextView optionNameTxv) {
        this.rootView = rootView;
        this.optionImgCB = optionImgCB;
        this.optionNameTxv = optionNameTxv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutExamOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutExamOptionItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater apply its layout params, while attachToRoot false makes
        // the call return the layout root itself instead of the parent.
        View root = inflater.inflate(R.layout.layout_exam_option_item, parent, false);
        if (attachToParent) {
            // Only reached with attachToParent true, which needs a non-null parent or addView
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutExamOptionItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in order; the first missing ID is reported.
        int id;
        missingId: {
            id = R.id.optionImgCB;
            ImageView optionImgCB = ViewBindings.findChildViewById(rootView, id);
            if (optionImgCB == null) {
                break missingId;
            }

            id = R.id.optionNameTxv;
            TextView optionNameTxv = ViewBindings.findChildViewById(rootView, id);
            if (optionNameTxv == null) {
                break missingId;
            }

            return new LayoutExamOptionItemBinding((LinearLayout) rootView, optionImgCB, optionNameTxv);
        }
        // The labeled break leaves id on the lookup that failed: if optionImgCB is found but
        // optionNameTxv is not, id is R.id.optionNameTxv and its full resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
