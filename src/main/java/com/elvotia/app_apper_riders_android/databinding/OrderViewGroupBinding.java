/*
 * Binds one order_view_group layout, a FrameLayout holding text views for an order's address,
 * date, map, number and status. inflate builds the view tree, optionally adds it to a parent, and
 * hands it to bind; bind can also wrap a view that was inflated elsewhere. Each field is named
 * after its view's id in camel case, for example tv_address becomes tvAddress.
 */
package com.elvotia.app_apper_riders_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvotia.app_apper_riders_android.R;

public final class OrderViewGroupBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvMap;

    @NonNull
    public final TextView tvOrder;

    @NonNull
    public final TextView tvStatus;

    private OrderViewGroupBinding(
            @NonNull final FrameLayout rootView,
            @NonNull final TextView tvAddress,
            @NonNull final TextView tvDate,
            @NonNull final TextView tvMap,
            @NonNull final TextView tvOrder,
            @NonNull final TextView tvStatus) {
        this.rootView = rootView;
        this.tvAddress = tvAddress;
        this.tvDate = tvDate;
        this.tvMap = tvMap;
        this.tvOrder = tvOrder;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderViewGroupBinding inflate(@NonNull final LayoutInflater inflater) {
        // Without a parent the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderViewGroupBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // attachToParent is never passed to the inflater; when true the view is added through
        // addView, which needs a non-null parent.
        final View root = inflater.inflate(R.layout.order_view_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderViewGroupBinding bind(@NonNull final View rootView) {
        // Each lookup runs only if the previous one found its view, so a null at any step skips
        // the rest and falls through to the exception.
        int id = R.id.tv_address;
        final TextView tvAddress = (TextView) rootView.findViewById(id);
        if (tvAddress != null) {
            id = R.id.tv_date;
            final TextView tvDate = (TextView) rootView.findViewById(id);
            if (tvDate != null) {
                id = R.id.tv_map;
                final TextView tvMap = (TextView) rootView.findViewById(id);
                if (tvMap != null) {
                    id = R.id.tv_order;
                    final TextView tvOrder = (TextView) rootView.findViewById(id);
                    if (tvOrder != null) {
                        id = R.id.tv_status;
                        final TextView tvStatus = (TextView) rootView.findViewById(id);
                        if (tvStatus != null) {
                            // Reaching here means no view was null, so the non-null fields hold;
                            // the root must be a FrameLayout or this cast throws.
                            return new OrderViewGroupBinding((FrameLayout) rootView, tvAddress, tvDate,
                                    tvMap, tvOrder, tvStatus);
                        }
                    }
                }
            }
        }
        // Id holds the id that failed, which getResourceName turns into a name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        // For example, with tv_map missing the message names tv_map, and tv_order and tv_status
        // are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
