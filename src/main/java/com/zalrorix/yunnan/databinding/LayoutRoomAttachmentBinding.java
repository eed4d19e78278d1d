/*
 * Wraps the room attachment layout, a LinearLayout root holding a progress TextView and a title
 * TextView, in typed fields. Both inflate overloads end in bind, which builds the binding only
 * once both text views are found.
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

public final class LayoutRoomAttachmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView progressTxv;

    @NonNull
    public final TextView titleTxv;

    private LayoutRoomAttachmentBinding(@NonNull LinearLayout rootView,
                                        @NonNull TextView progressTxv, @NonNull TextView titleTxv) {
        this.rootView = rootView;
        this.progressTxv = progressTxv;
        this.titleTxv = titleTxv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRoomAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRoomAttachmentBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the layout root so bind receives the right
        // view.
        View root = inflater.inflate(R.layout.layout_room_attachment, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, else NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRoomAttachmentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in order; the first missing ID is reported.
        int id;
        missingId: {
            id = R.id.progressTxv;
            TextView progressTxv = ViewBindings.findChildViewById(rootView, id);
            if (progressTxv == null) {
                break missingId;
            }

            id = R.id.titleTxv;
            TextView titleTxv = ViewBindings.findChildViewById(rootView, id);
            if (titleTxv == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root and throws ClassCastException for any other
            // type.
            return new LayoutRoomAttachmentBinding((LinearLayout) rootView, progressTxv, titleTxv);
        }
        // id is the last ID assigned before the break, e.g. R.id.titleTxv when progressTxv was
        // found but titleTxv was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
