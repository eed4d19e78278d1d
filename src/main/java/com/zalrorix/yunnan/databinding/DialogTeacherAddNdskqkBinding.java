/*
 * Gives typed access to the views of the dialog_teacher_add_ndskqk layout: a LinearLayout root
 * holding four TextViews and six EditTexts. Callers either inflate the layout through one of the
 * two inflate methods or hand an already inflated view to bind, and both paths end in bind. bind
 * looks up every required view by ID and only then calls the private constructor, so a returned
 * binding has no null fields and its references never change. A failed lookup throws instead of
 * returning a partial binding.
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

public final class DialogTeacherAddNdskqkBinding implements ViewBinding {
    /**
     * The root view itself, the same object getRoot returns; it is private so the root is reached
     * only through the ViewBinding method.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final TextView dateTxv;

    @NonNull
    public final EditText info1Edt;

    @NonNull
    public final EditText info2Edt;

    @NonNull
    public final EditText info3Edt;

    @NonNull
    public final EditText info5Edt;

    @NonNull
    public final EditText info6Edt;

    @NonNull
    public final EditText info7Edt;

    @NonNull
    public final TextView saveBtn;

    @NonNull
    public final TextView timeTxv;

    /**
     * Private, so every instance comes from bind, and every argument has already passed its null
     * check there.
     */
    private DialogTeacherAddNdskqkBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
            @NonNull TextView dateTxv, @NonNull EditText info1Edt, @NonNull EditText info2Edt,
            @NonNull EditText info3Edt, @NonNull EditText info5Edt, @NonNull EditText info6Edt,
            @NonNull EditText info7Edt, @NonNull TextView saveBtn, @NonNull TextView timeTxv) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.dateTxv = dateTxv;
        this.info1Edt = info1Edt;
        this.info2Edt = info2Edt;
        this.info3Edt = info3Edt;
        this.info5Edt = info5Edt;
        this.info6Edt = info6Edt;
        this.info7Edt = info7Edt;
        this.saveBtn = saveBtn;
        this.timeTxv = timeTxv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTeacherAddNdskqkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params from the XML are not resolved
        // against any container, and the view comes back detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTeacherAddNdskqkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root gets layout params built for it; the inflater never
        // attaches, and the view is added by hand below, which throws NullPointerException if
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.dialog_teacher_add_ndskqk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTeacherAddNdskqkBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Labeled block: each failed lookup breaks out with id still set to the ID just tried,
        // which skips the return and falls through to the throw.
        missingId: {
            id = R.id.cancelBtn;
            // findChildViewById searches the views below rootView, and the generic result is cast
            // to the declared type, so a view with this ID but another class throws
            // ClassCastException here rather than being reported as missing.
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            // The order of lookups decides which ID is reported: if both dateTxv and saveBtn are
            // absent, only dateTxv appears in the message, because the break happens at the first
            // null.
            id = R.id.dateTxv;
            TextView dateTxv = ViewBindings.findChildViewById(rootView, id);
            if (dateTxv == null) {
                break missingId;
            }

            id = R.id.info1Edt;
            EditText info1Edt = ViewBindings.findChildViewById(rootView, id);
            if (info1Edt == null) {
                break missingId;
            }

            id = R.id.info2Edt;
            EditText info2Edt = ViewBindings.findChildViewById(rootView, id);
            if (info2Edt == null) {
                break missingId;
            }

            id = R.id.info3Edt;
            EditText info3Edt = ViewBindings.findChildViewById(rootView, id);
            if (info3Edt == null) {
                break missingId;
            }

            id = R.id.info5Edt;
            EditText info5Edt = ViewBindings.findChildViewById(rootView, id);
            if (info5Edt == null) {
                break missingId;
            }

            id = R.id.info6Edt;
            EditText info6Edt = ViewBindings.findChildViewById(rootView, id);
            if (info6Edt == null) {
                break missingId;
            }

            id = R.id.info7Edt;
            EditText info7Edt = ViewBindings.findChildViewById(rootView, id);
            if (info7Edt == null) {
                break missingId;
            }

            id = R.id.saveBtn;
            TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            id = R.id.timeTxv;
            TextView timeTxv = ViewBindings.findChildViewById(rootView, id);
            if (timeTxv == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout; any other root type throws
            // ClassCastException, and only after all ten lookups have succeeded.
            return new DialogTeacherAddNdskqkBinding((LinearLayout) rootView, cancelBtn, dateTxv, info1Edt, info2Edt,
                    info3Edt, info5Edt, info6Edt, info7Edt, saveBtn, timeTxv);
        }
        // Resource names have the form "package:type/entry", so a missing save button reads e.g.
        // "com.zalrorix.yunnan:id/saveBtn".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
