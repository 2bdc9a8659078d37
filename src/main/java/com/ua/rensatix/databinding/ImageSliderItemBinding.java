package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.ua.rensatix.R;
import com.ua.rensatix.common.ui.view.ZoomableImageView;

/**
 * Binds the slider item's zoomable image, player view and play and stop buttons. Once bind
 * returns, every field is non-null.
 */
public final class ImageSliderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ZoomableImageView sliderItemImage;

  @NonNull
  public final AppCompatImageView stopButton;

  private ImageSliderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView playButton, @NonNull StyledPlayerView playerView,
      @NonNull ZoomableImageView sliderItemImage, @NonNull AppCompatImageView stopButton) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.playerView = playerView;
    this.sliderItemImage = sliderItemImage;
    this.stopButton = stopButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated unattached so the parent's layout params still apply, and the root is
   * added by hand only when asked. parent may be null only if attachToParent is false, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static ImageSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All four views are required, and one missing view fails the whole bind. The root must be a
   * ConstraintLayout.
   */
  @NonNull
  public static ImageSliderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.play_button;
      AppCompatImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.player_view;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.slider_item_image;
      ZoomableImageView sliderItemImage = ViewBindings.findChildViewById(rootView, id);
      if (sliderItemImage == null) {
        break missingId;
      }

      id = R.id.stop_button;
      AppCompatImageView stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      return new ImageSliderItemBinding((ConstraintLayout) rootView, playButton, playerView,
          sliderItemImage, stopButton);
    }
    // Only the first missing id in lookup order is reported, because id is reassigned before each
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
