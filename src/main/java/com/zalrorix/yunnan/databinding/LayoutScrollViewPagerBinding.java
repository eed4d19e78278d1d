/*
 * Binds a layout whose children are merged straight into a caller-supplied parent, so the
 * binding's root is that parent rather than a view of its own. inflate merges the layout's views
 * into parent and then runs bind over parent, which must find the RadioGroup and RecyclerView or
 * throw.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

/**
 * A view binding for a layout meant for use with the <merge> tag
 */
public final class LayoutScrollViewPagerBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever container the layout was merged into.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RecyclerView recycleView;

    private LayoutScrollViewPagerBinding(@NonNull View rootView, @NonNull RadioGroup radioGroup,
                                         @NonNull RecyclerView recycleView) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
        this.recycleView = recycleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutScrollViewPagerBinding inflate(@NonNull LayoutInflater inflater,
                                                       @NonNull ViewGroup parent) {
        // A merged layout cannot be inflated without a parent, so null is rejected before
        // inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with a parent attaches the merged children to it and returns parent, which is
        // why bind is then called on parent.
        inflater.inflate(R.layout.layout_scroll_view_pager, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutScrollViewPagerBinding bind(@NonNull View rootView) {
        // Each required child is looked up in order; the first missing ID is reported.
        int id;
        missingId: {
            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.recycleView;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            // rootView is kept as given, with no cast, since any container holding both children
            // is accepted.
            return new LayoutScrollViewPagerBinding(rootView, radioGroup, recycleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
