/*
 * Binds the fragment_home_sy layout, exposing nineteen typed child views under a LinearLayout
 * root: five custom view groups and six RatioImageViews from the app's views package, a
 * MXBannerView, a ScrollView, a SmartRefreshLayout, two LinearLayouts, two ImageViews and a
 * TextView. inflate creates the tree and hands it to bind. bind resolves every child by ID in a
 * fixed order, and the first lookup that returns null ends the search and becomes a
 * NullPointerException naming that ID. The private constructor runs only when all nineteen are
 * found, so a returned binding never holds a null field.
 */
package com.zalrorix.yunnan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrorix.yunnan.R;
import com.zalrorix.yunnan.views.RatioImageView;
import com.zalrorix.yunnan.views.SYActiveGroup;
import com.zalrorix.yunnan.views.SYHyzjGroup;
import com.zalrorix.yunnan.views.SYJnpxGroup;
import com.zalrorix.yunnan.views.SYPxjgGroup;
import com.zalrorix.yunnan.views.SYZbktGroup;
import com.mx.solravel.pager.MXBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHomeSyBinding implements ViewBinding {
    /**
     * The layout root, the same object getRoot returns; it is distinct from the ScrollView and
     * SmartRefreshLayout, which bind finds among its descendants.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SYActiveGroup activeGroup;

    @NonNull
    public final SYHyzjGroup hyzjGroup;

    @NonNull
    public final RatioImageView hyzxImg;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final RatioImageView jgpxImg;

    @NonNull
    public final RatioImageView jndsImg;

    @NonNull
    public final SYJnpxGroup jnpxGroup;

    @NonNull
    public final RatioImageView jnpxImg;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final LinearLayout locationLay;

    @NonNull
    public final MXBannerView pagerView;

    @NonNull
    public final SYPxjgGroup pxjgGroup;

    @NonNull
    public final ImageView scanBtn;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final SYZbktGroup zbktGroup;

    @NonNull
    public final RatioImageView zbktImg;

    @NonNull
    public final RatioImageView zcfgImg;

    /**
     * Twenty parameters: the root first, then the children in the same alphabetical order that
     * bind looks them up in. Arguments are positional and six share the RatioImageView type, so
     * swapping two of them still compiles but binds the wrong views; keep this list, the fields
     * and the call in bind in step.
     */
    private FragmentHomeSyBinding(@NonNull LinearLayout rootView, @NonNull SYActiveGroup activeGroup,
            @NonNull SYHyzjGroup hyzjGroup, @NonNull RatioImageView hyzxImg, @NonNull ImageView ivSearch,
            @NonNull RatioImageView jgpxImg, @NonNull RatioImageView jndsImg, @NonNull SYJnpxGroup jnpxGroup,
            @NonNull RatioImageView jnpxImg, @NonNull LinearLayout llTop, @NonNull LinearLayout locationLay,
            @NonNull MXBannerView pagerView, @NonNull SYPxjgGroup pxjgGroup, @NonNull ImageView scanBtn,
            @NonNull ScrollView scrollView, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull TextView tvLocation, @NonNull SYZbktGroup zbktGroup, @NonNull RatioImageView zbktImg,
            @NonNull RatioImageView zcfgImg) {
        this.rootView = rootView;
        this.activeGroup = activeGroup;
        this.hyzjGroup = hyzjGroup;
        this.hyzxImg = hyzxImg;
        this.ivSearch = ivSearch;
        this.jgpxImg = jgpxImg;
        this.jndsImg = jndsImg;
        this.jnpxGroup = jnpxGroup;
        this.jnpxImg = jnpxImg;
        this.llTop = llTop;
        this.locationLay = locationLay;
        this.pagerView = pagerView;
        this.pxjgGroup = pxjgGroup;
        this.scanBtn = scanBtn;
        this.scrollView = scrollView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvLocation = tvLocation;
        this.zbktGroup = zbktGroup;
        this.zbktImg = zbktImg;
        this.zcfgImg = zcfgImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeSyBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root, with no parent to resolve its layout params against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeSyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only to build layout params, and the inflater never attaches the view;
        // addView below requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home_sy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeSyBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId: {
            // Each lookup sets id before searching, so when a break fires, id names exactly the
            // view that was absent; views found before it are dropped.
            id = R.id.activeGroup;
            SYActiveGroup activeGroup = ViewBindings.findChildViewById(rootView, id);
            if (activeGroup == null) {
                break missingId;
            }

            id = R.id.hyzjGroup;
            SYHyzjGroup hyzjGroup = ViewBindings.findChildViewById(rootView, id);
            if (hyzjGroup == null) {
                break missingId;
            }

            id = R.id.hyzxImg;
            RatioImageView hyzxImg = ViewBindings.findChildViewById(rootView, id);
            if (hyzxImg == null) {
                break missingId;
            }

            // This is the same iv_search ID that FragmentHomeDsBinding looks up; lookups are
            // scoped to this root, so the two layouts do not interfere.
            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.jgpxImg;
            RatioImageView jgpxImg = ViewBindings.findChildViewById(rootView, id);
            if (jgpxImg == null) {
                break missingId;
            }

            id = R.id.jndsImg;
            RatioImageView jndsImg = ViewBindings.findChildViewById(rootView, id);
            if (jndsImg == null) {
                break missingId;
            }

            id = R.id.jnpxGroup;
            SYJnpxGroup jnpxGroup = ViewBindings.findChildViewById(rootView, id);
            if (jnpxGroup == null) {
                break missingId;
            }

            id = R.id.jnpxImg;
            RatioImageView jnpxImg = ViewBindings.findChildViewById(rootView, id);
            if (jnpxImg == null) {
                break missingId;
            }

            // ll_top and tv_location are underscore IDs mapped to camel-case fields; the R
            // constants keep the underscore form.
            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.locationLay;
            LinearLayout locationLay = ViewBindings.findChildViewById(rootView, id);
            if (locationLay == null) {
                break missingId;
            }

            id = R.id.pagerView;
            // The generic lookup casts to the declared class, so a view with this ID but a
            // different class throws ClassCastException here instead of reaching the missing-view
            // message.
            MXBannerView pagerView = ViewBindings.findChildViewById(rootView, id);
            if (pagerView == null) {
                break missingId;
            }

            id = R.id.pxjgGroup;
            SYPxjgGroup pxjgGroup = ViewBindings.findChildViewById(rootView, id);
            if (pxjgGroup == null) {
                break missingId;
            }

            id = R.id.scanBtn;
            ImageView scanBtn = ViewBindings.findChildViewById(rootView, id);
            if (scanBtn == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.zbktGroup;
            SYZbktGroup zbktGroup = ViewBindings.findChildViewById(rootView, id);
            if (zbktGroup == null) {
                break missingId;
            }

            id = R.id.zbktImg;
            // The compiler cannot tell the six RatioImageView lookups apart, so the ID on each
            // line is the only thing tying a field to its view.
            RatioImageView zbktImg = ViewBindings.findChildViewById(rootView, id);
            if (zbktImg == null) {
                break missingId;
            }

            id = R.id.zcfgImg;
            RatioImageView zcfgImg = ViewBindings.findChildViewById(rootView, id);
            if (zcfgImg == null) {
                break missingId;
            }

            // The root is cast only after every lookup; a root that is not a LinearLayout throws
            // ClassCastException rather than the missing-view exception.
            return new FragmentHomeSyBinding((LinearLayout) rootView, activeGroup, hyzjGroup, hyzxImg, ivSearch,
                    jgpxImg, jndsImg, jnpxGroup, jnpxImg, llTop, locationLay, pagerView, pxjgGroup, scanBtn, scrollView,
                    smartRefreshLayout, tvLocation, zbktGroup, zbktImg, zcfgImg);
        }
        // Resource names have the form "package:type/entry", so a missing last image reads e.g.
        // "com.zalrorix.yunnan:id/zcfgImg".
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if only pagerView is absent, the ten earlier lookups succeed, id holds
        // R.id.pagerView at the break, and the message names pagerView; the eight later views are
        // never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
