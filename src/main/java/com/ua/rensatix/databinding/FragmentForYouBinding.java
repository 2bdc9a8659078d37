package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.common.ui.view.AnimatedImageView;
import com.ua.rensatix.common.ui.view.OrientationAwareRecyclerView;
import com.ua.rensatix.foryou.ui.SavingMotionLayout;
import com.ua.rensatix.R;

/**
 * View binding for the layout '<b>fragment_for_you</b>'
 */
public final class FragmentForYouBinding implements ViewBinding {
    @NonNull
    private final SavingMotionLayout rootView;

    @NonNull
    public final OrientationAwareRecyclerView forYouRecyclerView;

    @NonNull
    public final AnimatedImageView loadingIndicator;

    /**
     * Holds the same view as rootView: bind casts the root for both fields rather than looking up
     * a child.
     */
    @NonNull
    public final SavingMotionLayout motionLayout;

    @NonNull
    public final AppCompatTextView primaryEnd;

    @NonNull
    public final AppCompatTextView primaryStart;

    @NonNull
    public final AppCompatImageButton searchButton;

    @NonNull
    public final TextSwitcher secondaryMsg;

    private FragmentForYouBinding(@NonNull SavingMotionLayout rootView,
            @NonNull OrientationAwareRecyclerView forYouRecyclerView,
            @NonNull AnimatedImageView loadingIndicator, @NonNull SavingMotionLayout motionLayout,
            @NonNull AppCompatTextView primaryEnd, @NonNull AppCompatTextView primaryStart,
            @NonNull AppCompatImageButton searchButton,
            @NonNull TextSwitcher secondaryMsg) {
        this.rootView = rootView;
        this.forYouRecyclerView = forYouRecyclerView;
        this.loadingIndicator = loadingIndicator;
        this.motionLayout = motionLayout;
        this.primaryEnd = primaryEnd;
        this.primaryStart = primaryStart;
        this.searchButton = searchButton;
        this.secondaryMsg = secondaryMsg;
    }

    @Override
    @NonNull
    public SavingMotionLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, then adds the root by hand only when asked, so bind always
     * receives the layout root itself.
     */
    @NonNull
    public static FragmentForYouBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_for_you, parent, false);
        // When attachToParent is true, parent must be non-null even though it is marked nullable,
        // or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order and throws on the first one absent; the root
     * must be a SavingMotionLayout or the cast throws ClassCastException.
     */
    @NonNull
    public static FragmentForYouBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.for_you_recycler_view;
            OrientationAwareRecyclerView forYouRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (forYouRecyclerView == null) {
                break missingId;
            }

            id = R.id.loading_indicator;
            AnimatedImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            // No lookup and no null check here: the root is the motion layout, so this step never
            // leaves the block.
            SavingMotionLayout motionLayout = (SavingMotionLayout) rootView;

            id = R.id.primary_end;
            AppCompatTextView primaryEnd = ViewBindings.findChildViewById(rootView, id);
            if (primaryEnd == null) {
                break missingId;
            }

            id = R.id.primary_start;
            AppCompatTextView primaryStart = ViewBindings.findChildViewById(rootView, id);
            if (primaryStart == null) {
                break missingId;
            }

            id = R.id.search_button;
            AppCompatImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.secondary_msg;
            TextSwitcher secondaryMsg = ViewBindings.findChildViewById(rootView, id);
            if (secondaryMsg == null) {
                break missingId;
            }

            return new FragmentForYouBinding((SavingMotionLayout) rootView, forYouRecyclerView,
                    loadingIndicator, motionLayout, primaryEnd, primaryStart, searchButton,
                    secondaryMsg);
        }
        // Only reached through a break, so id holds the first missing view's id; getResourceName
        // turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
