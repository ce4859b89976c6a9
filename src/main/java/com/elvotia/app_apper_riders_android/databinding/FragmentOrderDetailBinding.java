/*
 * Binds the fragment_order_detail layout, whose FrameLayout root holds one text view for the
 * order. inflate creates the view, optionally adds it to a parent, and passes it to bind, which
 * throws when tv_order is absent.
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

public final class FragmentOrderDetailBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvOrder;

    private FragmentOrderDetailBinding(
            @NonNull final FrameLayout rootView,
            @NonNull final TextView tvOrder) {
        this.rootView = rootView;
        this.tvOrder = tvOrder;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderDetailBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderDetailBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // A given parent only supplies layout params here; adding happens below and requires a
        // non-null parent.
        final View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderDetailBinding bind(@NonNull final View rootView) {
        // With a single view there is no running id; the same constant names the missing view in
        // the message.
        final TextView tvOrder = (TextView) rootView.findViewById(R.id.tv_order);
        if (tvOrder == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.tv_order);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root is not a FrameLayout.
        return new FragmentOrderDetailBinding((FrameLayout) rootView, tvOrder);
    }
}
