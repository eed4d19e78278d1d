/*
 * Wraps the live pop layout, a RelativeLayout root that holds a LinearLayout, four ImageViews and
 * a title TextView, in typed final fields. Both inflate overloads inflate the layout root and pass
 * it to bind, which looks up the six children one after another and either returns a fully
 * populated binding or throws a NullPointerException naming the first child it could not find. No
 * state is shared between bindings; each call builds a new instance over the view it was given.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class LayoutLivePopBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, typed as RelativeLayout so callers get the
     * concrete root class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomLay;

    @NonNull
    public final ImageView playImg;

    @NonNull
    public final ImageView scaleImg;

    @NonNull
    public final ImageView switchCameraImg;

    @NonNull
    public final TextView titleLiveTxv;

    @NonNull
    public final ImageView voiceImg;

    private LayoutLivePopBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLay,
                                 @NonNull ImageView playImg, @NonNull ImageView scaleImg,
                                 @NonNull ImageView switchCameraImg, @NonNull TextView titleLiveTxv,
                                 @NonNull ImageView voiceImg) {
        this.rootView = rootView;
        this.bottomLay = bottomLay;
        this.playImg = playImg;
        this.scaleImg = scaleImg;
        this.switchCameraImg = switchCameraImg;
        this.titleLiveTxv = titleLiveTxv;
        this.voiceImg = voiceImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLivePopBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's own layout_* attributes are not turned into layout params
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLivePopBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the inflated root instead of parent, which is what bind
        // needs.
        View root = inflater.inflate(R.layout.layout_live_pop, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLivePopBinding bind(@NonNull View rootView) {
        // Each required child is looked up in order; the first missing ID is reported.
        int id;
        missingId: {
            id = R.id.bottomLay;
            LinearLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
            if (bottomLay == null) {
                break missingId;
            }

            id = R.id.playImg;
            ImageView playImg = ViewBindings.findChildViewById(rootView, id);
            if (playImg == null) {
                break missingId;
            }

            id = R.id.scaleImg;
            ImageView scaleImg = ViewBindings.findChildViewById(rootView, id);
            if (scaleImg == null) {
                break missingId;
            }

            id = R.id.switchCameraImg;
            ImageView switchCameraImg = ViewBindings.findChildViewById(rootView, id);
            if (switchCameraImg == null) {
                break missingId;
            }

            id = R.id.titleLiveTxv;
            TextView titleLiveTxv = ViewBindings.findChildViewById(rootView, id);
            if (titleLiveTxv == null) {
                break missingId;
            }

            id = R.id.voiceImg;
            ImageView voiceImg = ViewBindings.findChildViewById(rootView, id);
            if (voiceImg == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
            return new LayoutLivePopBinding((RelativeLayout) rootView, bottomLay, playImg, scaleImg,
                    switchCameraImg, titleLiveTxv, voiceImg);
        }
        // id is left on the failed lookup, e.g. R.id.scaleImg when bottomLay and playImg exist but
        // scaleImg does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
