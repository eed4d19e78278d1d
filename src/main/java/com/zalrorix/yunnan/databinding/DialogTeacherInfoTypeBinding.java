/*
 * Gives typed access to the views of the dialog_teacher_info_type layout: three RelativeLayouts,
 * four TextViews and the LinearLayout root, which is also exposed as rootLay. Instances come only
 * from bind, called directly or through the inflate methods. bind either finds every required view
 * or throws, naming the first one it could not find. The references are final and non-null for the
 * life of the binding.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class DialogTeacherInfoTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView gotoVideoBtn;

    /**
     * Same object as rootView and getRoot(); it is the root rather than a child, so bind takes it
     * by a cast instead of a lookup.
     */
    @NonNull
    public final LinearLayout rootLay;

    @NonNull
    public final TextView status1Txv;

    @NonNull
    public final TextView status2Txv;

    @NonNull
    public final TextView status3Txv;

    @NonNull
    public final RelativeLayout type1Lay;

    @NonNull
    public final RelativeLayout type2Lay;

    @NonNull
    public final RelativeLayout type3Lay;

    private DialogTeacherInfoTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView gotoVideoBtn,
            @NonNull LinearLayout rootLay, @NonNull TextView status1Txv, @NonNull TextView status2Txv,
            @NonNull TextView status3Txv, @NonNull RelativeLayout type1Lay, @NonNull RelativeLayout type2Lay,
            @NonNull RelativeLayout type3Lay) {
        this.rootView = rootView;
        this.gotoVideoBtn = gotoVideoBtn;
        this.rootLay = rootLay;
        this.status1Txv = status1Txv;
        this.status2Txv = status2Txv;
        this.status3Txv = status3Txv;
        this.type1Lay = type1Lay;
        this.type2Lay = type2Lay;
        this.type3Lay = type3Lay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTeacherInfoTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTeacherInfoTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached even when a parent is given, because parent only supplies layout
        // params; with attachToParent true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_teacher_info_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTeacherInfoTypeBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId: {
            // Lookups run in field order, and id tracks the one being tried, so the exception
            // names the first absent view in this order.
            id = R.id.gotoVideoBtn;
            TextView gotoVideoBtn = ViewBindings.findChildViewById(rootView, id);
            if (gotoVideoBtn == null) {
                break missingId;
            }

            // findChildViewById does not match rootView itself, so rootLay is the root cast
            // directly; a root that is not a LinearLayout throws ClassCastException here, before
            // status1Txv and the later views are checked.
            LinearLayout rootLay = (LinearLayout) rootView;

            id = R.id.status1Txv;
            TextView status1Txv = ViewBindings.findChildViewById(rootView, id);
            if (status1Txv == null) {
                break missingId;
            }

            id = R.id.status2Txv;
            TextView status2Txv = ViewBindings.findChildViewById(rootView, id);
            if (status2Txv == null) {
                break missingId;
            }

            id = R.id.status3Txv;
            TextView status3Txv = ViewBindings.findChildViewById(rootView, id);
            if (status3Txv == null) {
                break missingId;
            }

            id = R.id.type1Lay;
            RelativeLayout type1Lay = ViewBindings.findChildViewById(rootView, id);
            if (type1Lay == null) {
                break missingId;
            }

            id = R.id.type2Lay;
            RelativeLayout type2Lay = ViewBindings.findChildViewById(rootView, id);
            if (type2Lay == null) {
                break missingId;
            }

            id = R.id.type3Lay;
            RelativeLayout type3Lay = ViewBindings.findChildViewById(rootView, id);
            if (type3Lay == null) {
                break missingId;
            }

            // rootView is cast again here; both casts see the same object, so rootLay and
            // getRoot() are identical.
            return new DialogTeacherInfoTypeBinding((LinearLayout) rootView, gotoVideoBtn, rootLay, status1Txv,
                    status2Txv, status3Txv, type1Lay, type2Lay, type3Lay);
        }
        // For example, with type2Lay absent the checks stop right after type1Lay is found, and the
        // message reads "Missing required view with ID: com.zalrorix.yunnan:id/type2Lay".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
