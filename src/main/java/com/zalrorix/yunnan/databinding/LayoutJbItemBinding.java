/*
 * Wraps the jb item layout, whose root is a lone RadioButton, so bind has no children to look up
 * and just checks and casts the root.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrorix.yunnan.R;

public final class LayoutJbItemBinding implements ViewBinding {
    @NonNull
    private final RadioButton rootView;

    private LayoutJbItemBinding(@NonNull RadioButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutJbItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutJbItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The returned View is the RadioButton root because attachToRoot is false; attaching
        // happens below only on request.
        View root = inflater.inflate(R.layout.layout_jb_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutJbItemBinding bind(@NonNull View rootView) {
        // Without this check a null would pass the cast and produce a binding whose getRoot
        // returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view passed in is not a RadioButton.
        return new LayoutJbItemBinding((RadioButton) rootView);
    }
}
