/*
 * Binds the activity_add_dsq_tw layout to typed fields. inflate creates the views, and bind
 * resolves five required children in turn: a RatioImageView, an ImageView, an EditText, a
 * LinearLayout and a TextView. Every reference is checked before the binding object is built, so a
 * returned binding never holds a null child, and the first absent child ends binding with an
 * exception naming its id.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.zalrorix.yunnan.views.RatioImageView;

public final class ActivityAddDsqTwBinding implements ViewBinding {
    /**
     * addBtn is typed as the app's own RatioImageView, so the layout must declare that class, not
     * a plain ImageView, for the cast in bind to succeed.
     */
    public final RatioImageView addBtn;
    public final ImageView backBtn;
    public final EditText contentTxv;
    public final LinearLayout imgLay;
    public final TextView okBtn;
    private final LinearLayout rootView;

    private ActivityAddDsqTwBinding(LinearLayout rootView, RatioImageView addBtn, ImageView backBtn, EditText contentTxv, LinearLayout imgLay, TextView okBtn) {
        this.rootView = rootView;
        this.addBtn = addBtn;
        this.backBtn = backBtn;
        this.contentTxv = contentTxv;
        this.imgLay = imgLay;
        this.okBtn = okBtn;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAddDsqTwBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityAddDsqTwBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is passed only so the root's layout parameters can be resolved against it,
        // and attaching is left to the explicit addView step.
        View inflate = layoutInflater.inflate(R.layout.activity_add_dsq_tw, viewGroup, false);
        if (z) {
            // viewGroup is dereferenced here whenever z is true, so it must not be null in that
            // case.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityAddDsqTwBinding bind(View view) {
        // Before each lookup, i is set to that child's id, so the exception reports the first view
        // that could not be found.
        int i = R.id.addBtn;
        RatioImageView addBtn = (RatioImageView) ViewBindings.findChildViewById(view, R.id.addBtn);
        if (addBtn != null) {
            i = R.id.backBtn;
            ImageView backBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.backBtn);
            if (backBtn != null) {
                i = R.id.contentTxv;
                EditText contentTxv = (EditText) ViewBindings.findChildViewById(view, R.id.contentTxv);
                if (contentTxv != null) {
                    i = R.id.imgLay;
                    LinearLayout imgLay = (LinearLayout) ViewBindings.findChildViewById(view, R.id.imgLay);
                    if (imgLay != null) {
                        i = R.id.okBtn;
                        TextView okBtn = (TextView) ViewBindings.findChildViewById(view, R.id.okBtn);
                        if (okBtn != null) {
                            // The bound root must itself be a LinearLayout, or this cast fails
                            // with ClassCastException.
                            return new ActivityAddDsqTwBinding((LinearLayout) view, addBtn, backBtn, contentTxv, imgLay, okBtn);
                        }
                    }
                }
            }
        }
        // For example, if contentTxv is absent, addBtn and backBtn have already been found, i
        // holds R.id.contentTxv, and the message names contentTxv's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
