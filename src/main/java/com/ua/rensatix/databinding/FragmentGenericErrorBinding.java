package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ua.rensatix.R;


/**
 * View binding for the layout '<b>fragment_generic_error</b>'
 */
public final class FragmentGenericErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView errorIcon;

    @NonNull
    public final AppCompatTextView errorMessage;

    @NonNull
    public final AppCompatTextView errorTitle;

    @NonNull
    public final Toolbar toolbar;

    private FragmentGenericErrorBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView errorIcon, @NonNull AppCompatTextView errorMessage,
            @NonNull AppCompatTextView errorTitle, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.errorIcon = errorIcon;
        this.errorMessage = errorMessage;
        this.errorTitle = errorTitle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Checks error_icon, error_message, error_title and toolbar in that order, so if several are
     * missing only the first is reported; the root must be a ConstraintLayout.
     */
    @NonNull
    public static FragmentGenericErrorBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.error_icon;
            AppCompatImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
            if (errorIcon == null) {
                break missingId;
            }

            id = R.id.error_message;
            AppCompatTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }

            id = R.id.error_title;
            AppCompatTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
            if (errorTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentGenericErrorBinding((ConstraintLayout) rootView, errorIcon,
                    errorMessage, errorTitle, toolbar);
        }
        // The id last assigned before the break is the one missing, so a layout lacking both title
        // and toolbar reports the title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
