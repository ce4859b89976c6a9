/*
 * Binds the progress_dialog layout, a RelativeLayout root holding one image view, img_anim.
 * inflate produces the root and passes it to bind, which returns a binding holding the root and
 * the image, or throws if img_anim is absent.
 */
package com.elvotia.app_apper_riders_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvotia.app_apper_riders_android.R;

public final class ProgressDialogBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgAnim;

    private ProgressDialogBinding(
            @NonNull final RelativeLayout rootView,
            @NonNull final ImageView imgAnim) {
        this.rootView = rootView;
        this.imgAnim = imgAnim;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressDialogBinding inflate(@NonNull final LayoutInflater inflater) {
        // Leaves the root detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressDialogBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Inflating without attaching leaves attachment to addView below; a true attachToParent
        // with a null parent throws.
        final View root = inflater.inflate(R.layout.progress_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressDialogBinding bind(@NonNull final View rootView) {
        // Null means neither the root nor any descendant has id img_anim, which is then reported
        // by its resource name.
        final ImageView imgAnim = (ImageView) rootView.findViewById(R.id.img_anim);
        if (imgAnim == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.img_anim);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root is not a RelativeLayout.
        return new ProgressDialogBinding((RelativeLayout) rootView, imgAnim);
    }
}
