/*
 * Binds the fragment_home_ds layout, giving typed references to a FrameLayout, an ImageView and
 * two RadioButtons under a LinearLayout root. Both inflate overloads lead into bind. bind checks
 * each child in turn and either builds the binding or throws, naming the first absent view.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;

public final class FragmentHomeDsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Field names are the camel-cased form of the layout IDs: fragment_content becomes
     * fragmentContent and iv_search becomes ivSearch, while the R constants keep the underscores.
     */
    @NonNull
    public final FrameLayout fragmentContent;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final RadioButton qbRB;

    @NonNull
    public final RadioButton ygRB;

    private FragmentHomeDsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContent,
            @NonNull ImageView ivSearch, @NonNull RadioButton qbRB, @NonNull RadioButton ygRB) {
        this.rootView = rootView;
        this.fragmentContent = fragmentContent;
        this.ivSearch = ivSearch;
        this.qbRB = qbRB;
        this.ygRB = ygRB;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeDsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeDsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation is always detached, so bind sees a standalone tree; attaching happens
        // afterwards through addView, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_home_ds, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeDsBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId: {
            id = R.id.fragment_content;
            FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContent == null) {
                break missingId;
            }

            // FragmentHomeSyBinding also looks up the iv_search ID; each binding searches only
            // below its own root, so the shared ID does not make the two collide.
            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.qbRB;
            RadioButton qbRB = ViewBindings.findChildViewById(rootView, id);
            if (qbRB == null) {
                break missingId;
            }

            id = R.id.ygRB;
            RadioButton ygRB = ViewBindings.findChildViewById(rootView, id);
            if (ygRB == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type throws ClassCastException, and only
            // after all four lookups pass.
            return new FragmentHomeDsBinding((LinearLayout) rootView, fragmentContent, ivSearch, qbRB, ygRB);
        }
        // id still holds the ID that failed, e.g. "com.zalrorix.yunnan:id/ygRB" when that button is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
