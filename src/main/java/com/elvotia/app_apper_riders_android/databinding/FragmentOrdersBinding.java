/*
 * Holds the views of the fragment_orders layout: a RecyclerView, a SwipeRefreshLayout, and a
 * SegmentedGroup alongside three radio buttons for the aceptado, reparto and entregado segments.
 * Both inflate overloads produce a root view and defer to bind, which resolves every child by id
 * in a fixed order and stops at the first one missing. A returned instance therefore carries
 * non-null references to all six views plus the FrameLayout root that getRoot returns.
 */
package com.elvotia.app_apper_riders_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elvotia.app_apper_riders_android.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class FragmentOrdersBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvValues;

    @NonNull
    public final RadioButton segmentAceptado;

    @NonNull
    public final RadioButton segmentEntregado;

    @NonNull
    public final RadioButton segmentReparto;

    @NonNull
    public final SegmentedGroup segmented;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private FragmentOrdersBinding(
            @NonNull final FrameLayout rootView,
            @NonNull final RecyclerView rvValues,
            @NonNull final RadioButton segmentAceptado,
            @NonNull final RadioButton segmentEntregado,
            @NonNull final RadioButton segmentReparto,
            @NonNull final SegmentedGroup segmented,
            @NonNull final SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.rvValues = rvValues;
        this.segmentAceptado = segmentAceptado;
        this.segmentEntregado = segmentEntregado;
        this.segmentReparto = segmentReparto;
        this.segmented = segmented;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrdersBinding inflate(@NonNull final LayoutInflater inflater) {
        // Null parent and no attaching, so the root comes back detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrdersBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The parent is passed so its layout params apply to the root, but attaching is left to
        // addView below, which throws NullPointerException if attachToParent is true and parent is
        // null.
        final View root = inflater.inflate(R.layout.fragment_orders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrdersBinding bind(@NonNull final View rootView) {
        // Lookup order is rv_values, segment_aceptado, segment_entregado, segment_reparto,
        // segmented, swipe_refresh; id always holds the one being searched.
        int id = R.id.rv_values;
        final RecyclerView rvValues = (RecyclerView) rootView.findViewById(id);
        if (rvValues != null) {
            id = R.id.segment_aceptado;
            final RadioButton segmentAceptado = (RadioButton) rootView.findViewById(id);
            if (segmentAceptado != null) {
                id = R.id.segment_entregado;
                final RadioButton segmentEntregado = (RadioButton) rootView.findViewById(id);
                if (segmentEntregado != null) {
                    id = R.id.segment_reparto;
                    final RadioButton segmentReparto = (RadioButton) rootView.findViewById(id);
                    if (segmentReparto != null) {
                        id = R.id.segmented;
                        // The group is found by its own id, separately from its radio buttons, so
                        // the group and each button must carry an id in the layout.
                        final SegmentedGroup segmented = (SegmentedGroup) rootView.findViewById(id);
                        if (segmented != null) {
                            id = R.id.swipe_refresh;
                            // findViewById searches the root and all its descendants, so how
                            // deeply any of these views is nested does not matter.
                            final SwipeRefreshLayout swipeRefresh =
                                    (SwipeRefreshLayout) rootView.findViewById(id);
                            if (swipeRefresh != null) {
                                // Casting the root to FrameLayout throws ClassCastException if the
                                // layout's root is another type.
                                return new FragmentOrdersBinding((FrameLayout) rootView, rvValues,
                                        segmentAceptado, segmentEntregado, segmentReparto, segmented,
                                        swipeRefresh);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if segment_reparto is missing, id
        // still holds its value and segmented and swipe_refresh are never searched.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
