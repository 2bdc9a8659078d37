package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ua.rensatix.R;

/**
 * Binds the views of R.layout.item_bite_sized_video; every field is a required view found once in
 * bind, so a binding is never built with one missing.
 */
public final class ItemBiteSizedVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: it is the root itself, so it and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ctaLeftIcon;

  @NonNull
  public final AppCompatImageView ctaRightIcon;

  @NonNull
  public final AppCompatTextView ctaTitle;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final FloatingActionButton mediaActionButton;

  @NonNull
  public final Barrier mediaBarrier;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final AppCompatTextView title;

  private ItemBiteSizedVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView ctaLeftIcon,
      @NonNull AppCompatImageView ctaRightIcon, @NonNull AppCompatTextView ctaTitle,
      @NonNull AppCompatTextView description, @NonNull View divider,
      @NonNull AppCompatImageView image, @NonNull FloatingActionButton mediaActionButton,
      @NonNull Barrier mediaBarrier, @NonNull StyledPlayerView playerView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.ctaLeftIcon = ctaLeftIcon;
    this.ctaRightIcon = ctaRightIcon;
    this.ctaTitle = ctaTitle;
    this.description = description;
    this.divider = divider;
    this.image = image;
    this.mediaActionButton = mediaActionButton;
    this.mediaBarrier = mediaBarrier;
    this.playerView = playerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBiteSizedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent's layout params apply without adding the
    // view; it is added below only when asked. With attachToParent true a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_bite_sized_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBiteSizedVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out of this block with id still holding the failing ID; reaching the
    // return means every view was found.
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cta_left_icon;
      AppCompatImageView ctaLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ctaLeftIcon == null) {
        break missingId;
      }

      id = R.id.cta_right_icon;
      AppCompatImageView ctaRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ctaRightIcon == null) {
        break missingId;
      }

      id = R.id.cta_title;
      AppCompatTextView ctaTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctaTitle == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.media_action_button;
      FloatingActionButton mediaActionButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaActionButton == null) {
        break missingId;
      }

      id = R.id.media_barrier;
      Barrier mediaBarrier = ViewBindings.findChildViewById(rootView, id);
      if (mediaBarrier == null) {
        break missingId;
      }

      id = R.id.player_view;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemBiteSizedVideoBinding((ConstraintLayout) rootView, container, ctaLeftIcon,
          ctaRightIcon, ctaTitle, description, divider, image, mediaActionButton, mediaBarrier,
          playerView, title);
    }
    // Turns the numeric ID into its resource name for the message; an ID unknown to these
    // resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
