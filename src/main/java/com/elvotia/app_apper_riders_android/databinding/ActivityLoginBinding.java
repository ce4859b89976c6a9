package com.elvotia.app_apper_riders_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvotia.app_apper_riders_android.R;

/**
 * A view binding for the layout file {@code activity_login.xml}.
 */
public final class ActivityLoginBinding implements ViewBinding {

    /** The root ConstraintLayout. */
    @NonNull
    private final ConstraintLayout rootView;

    /** The container layout, which is the root view itself. */
    @NonNull
    public final ConstraintLayout container;

    /** The image. */
    @NonNull
    public final ImageView imageView;

    /** The loading progress bar. */
    @NonNull
    public final ProgressBar loading;

    /** The login button. */
    @NonNull
    public final Button login;

    /** The password field. */
    @NonNull
    public final EditText password;

    /** The username. */
    @NonNull
    public final EditText username;

    /**
     * Private so instances come only from bind, which has already checked that every field's view
     * exists.
     */
    private ActivityLoginBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final ConstraintLayout container,
            @NonNull final ImageView imageView,
            @NonNull final ProgressBar loading,
            @NonNull final Button login,
            @NonNull final EditText password,
            @NonNull final EditText username) {
        this.rootView = rootView;
        this.container = container;
        this.imageView = imageView;
        this.loading = loading;
        this.login = login;
        this.password = password;
        this.username = username;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * @return A new binding instance.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * @param inflater        The layout inflater used in binding.
     * @param parent          The parent view group.
     * @param attachToParent  Whether to add the inflated view to the parent.
     * @return                A new binding instance.
     */
    @NonNull
    public static ActivityLoginBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The parent is passed even though attachment is always false here, so it can supply
        // layout params for the root; adding happens below.
        final View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null, since
            // the null parent is never checked.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given view to a new binding instance.
     *
     * @param rootView The view to bind.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull final View rootView) {
        // Id holds the id currently being looked up, so after any failed lookup it names the view
        // that is missing.
        int id = R.id.imageView;
        final ImageView imageView = (ImageView) rootView.findViewById(id);
        if (imageView != null) {
            id = R.id.loading;
            final ProgressBar loading = (ProgressBar) rootView.findViewById(id);
            if (loading != null) {
                id = R.id.login;
                final Button login = (Button) rootView.findViewById(id);
                if (login != null) {
                    id = R.id.password;
                    final EditText password = (EditText) rootView.findViewById(id);
                    if (password != null) {
                        id = R.id.username;
                        final EditText username = (EditText) rootView.findViewById(id);
                        if (username != null) {
                            // The root is cast to ConstraintLayout and reused as container, so the
                            // layout's root must be a ConstraintLayout or a ClassCastException
                            // follows.
                            return new ActivityLoginBinding((ConstraintLayout) rootView,
                                    (ConstraintLayout) rootView, imageView, loading, login, password,
                                    username);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id then names the first required view
        // missing from the layout.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
