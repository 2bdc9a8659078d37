package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.ua.rensatix.R;

/**
 * Binding for the video player dialog layout. The root must be a FrameLayout, and both the back
 * button and the player view are required.
 */
public final class FragmentVideoPlayerDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final StyledPlayerView styledPlayerView;

    private FragmentVideoPlayerDialogBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageButton backButton, @NonNull StyledPlayerView styledPlayerView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.styledPlayerView = styledPlayerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated with attach false, then added to parent by hand when attachToParent
     * is set. parent must then be non-null, or addView throws.
     */
    @NonNull
    public static FragmentVideoPlayerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching here would make inflate return parent instead of the layout root, and bind
        // would then search from the wrong view.
        View root = inflater.inflate(R.layout.fragment_video_player_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoPlayerDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // The first missing view breaks out with its id kept, and no binding is built.
        missingId: {
            id = R.id.back_button;
            AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.styled_player_view;
            StyledPlayerView styledPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (styledPlayerView == null) {
                break missingId;
            }

            return new FragmentVideoPlayerDialogBinding((FrameLayout) rootView, backButton,
                    styledPlayerView);
        }
        // id is the lookup that failed; getResourceName throws if that id is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
