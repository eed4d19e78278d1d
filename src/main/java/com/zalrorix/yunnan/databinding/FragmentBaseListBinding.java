/*
 * Binds the fragment_base_list layout, a LinearLayout root containing a TextView, a RecyclerView,
 * a SmartRefreshLayout and another LinearLayout. Both inflate methods build the view tree and pass
 * it to bind. bind resolves the four children by ID and throws on the first one it cannot find.
 * Otherwise it wraps them in an instance whose fields stay fixed.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentBaseListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final LinearLayout topContainer;

    private FragmentBaseListBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyView,
            @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull LinearLayout topContainer) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.recycleView = recycleView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.topContainer = topContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back detached, with no parent used to resolve its layout params, so the
        // caller must place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; the view is added to parent by hand
        // below, which needs parent non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_base_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBaseListBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId: {
            id = R.id.emptyView;
            // Lookups search only below rootView, so each ID must belong to a descendant; the
            // root's own ID is never matched.
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.recycleView;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            // The generic lookup casts to SmartRefreshLayout, so a view with this ID but of
            // another class fails with ClassCastException, not with the missing-view message.
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.topContainer;
            LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            return new FragmentBaseListBinding((LinearLayout) rootView, emptyView, recycleView, smartRefreshLayout,
                    topContainer);
        }
        // With recycleView absent, emptyView is found first, id then holds R.id.recycleView, and
        // the message ends in "com.zalrorix.yunnan:id/recycleView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
