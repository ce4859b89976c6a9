/*
 * Wraps an inflated activity_main layout in an object holding direct references to three image
 * views and the FrameLayout with id nav_host_fragment. Both inflate overloads end in bind, and
 * bind can also wrap a view inflated elsewhere. bind looks up each child by id and builds the
 * instance, so every returned object has all four views non-null.
 */
package com.elvotia.app_apper_riders_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvotia.app_apper_riders_android.R;

public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivLogout;

    @NonNull
    public final FrameLayout navHostFragment;

    private ActivityMainBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final ImageView imageView3,
            @NonNull final ImageView ivBack,
            @NonNull final ImageView ivLogout,
            @NonNull final FrameLayout navHostFragment) {
        this.rootView = rootView;
        this.imageView3 = imageView3;
        this.ivBack = ivBack;
        this.ivLogout = ivLogout;
        this.navHostFragment = navHostFragment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent the root gets no parent layout params and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The inflater is never asked to attach; when a parent is given it only supplies layout
        // params, and a true attachToParent needs a non-null parent or addView throws.
        final View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull final View rootView) {
        // id is reassigned before each lookup, so a null result falls through to the exception
        // naming that view; for example, a missing iv_back stops the search before iv_logout is
        // tried.
        int id = R.id.imageView3;
        final ImageView imageView3 = (ImageView) rootView.findViewById(id);
        if (imageView3 != null) {
            id = R.id.iv_back;
            final ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack != null) {
                id = R.id.iv_logout;
                final ImageView ivLogout = (ImageView) rootView.findViewById(id);
                if (ivLogout != null) {
                    id = R.id.nav_host_fragment;
                    final FrameLayout navHostFragment = (FrameLayout) rootView.findViewById(id);
                    if (navHostFragment != null) {
                        // The root must itself be a ConstraintLayout or this cast throws
                        // ClassCastException.
                        return new ActivityMainBinding((ConstraintLayout) rootView, imageView3, ivBack,
                                ivLogout, navHostFragment);
                    }
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
