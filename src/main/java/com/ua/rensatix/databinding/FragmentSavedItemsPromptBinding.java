package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ua.rensatix.R;


/**
 * Holds the button, icon and two text views of this prompt layout; bind() either fills all of them
 * or throws.
 */
public final class FragmentSavedItemsPromptBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton buttonOk;

    @NonNull
    public final AppCompatImageView heartIcon;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView title;

    private FragmentSavedItemsPromptBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull AppCompatButton buttonOk, @NonNull AppCompatImageView heartIcon,
                                            @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.buttonOk = buttonOk;
        this.heartIcon = heartIcon;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each of the four views is required; the first absent one, in the order below, is the one
     * named in the exception.
     */
    @NonNull
    public static FragmentSavedItemsPromptBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.button_ok;
            AppCompatButton buttonOk = ViewBindings.findChildViewById(rootView, id);
            if (buttonOk == null) {
                break missingId;
            }

            id = R.id.heart_icon;
            AppCompatImageView heartIcon = ViewBindings.findChildViewById(rootView, id);
            if (heartIcon == null) {
                break missingId;
            }

            id = R.id.subtitle;
            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast expects a ConstraintLayout root; any other root type fails here with a
            // ClassCastException rather than the missing-view error.
            return new FragmentSavedItemsPromptBinding((ConstraintLayout) rootView, buttonOk, heartIcon, subtitle,
                    title);
        }
        // Reached only through a break, so id always refers to a view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
