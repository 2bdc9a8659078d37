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

import com.ua.rensatix.R;
import com.ua.rensatix.pdp.SquareColorSwatch;

/**
 * Holds the views of item_square_color_swatch; every child is required, and binding fails if any
 * is absent.
 */
public final class ItemSquareColorSwatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView isAvailable;

  @NonNull
  public final AppCompatImageView selectedSwatchIndicator;

  @NonNull
  public final SquareColorSwatch squareColorSwatch;

  @NonNull
  public final AppCompatImageView squareColorSwatchImage;

  private ItemSquareColorSwatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView isAvailable,
      @NonNull AppCompatImageView selectedSwatchIndicator,
      @NonNull SquareColorSwatch squareColorSwatch,
      @NonNull AppCompatImageView squareColorSwatchImage) {
    this.rootView = rootView;
    this.isAvailable = isAvailable;
    this.selectedSwatchIndicator = selectedSwatchIndicator;
    this.squareColorSwatch = squareColorSwatch;
    this.squareColorSwatchImage = squareColorSwatchImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSquareColorSwatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_square_color_swatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSquareColorSwatchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first view not found
    // and later views are never searched.
    missingId: {
      id = R.id.is_available;
      AppCompatImageView isAvailable = ViewBindings.findChildViewById(rootView, id);
      if (isAvailable == null) {
        break missingId;
      }

      id = R.id.selected_swatch_indicator;
      AppCompatImageView selectedSwatchIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedSwatchIndicator == null) {
        break missingId;
      }

      id = R.id.square_color_swatch;
      // The view found under this id must be a SquareColorSwatch, or the assignment fails with a
      // ClassCastException.
      SquareColorSwatch squareColorSwatch = ViewBindings.findChildViewById(rootView, id);
      if (squareColorSwatch == null) {
        break missingId;
      }

      id = R.id.square_color_swatch_image;
      AppCompatImageView squareColorSwatchImage = ViewBindings.findChildViewById(rootView, id);
      if (squareColorSwatchImage == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemSquareColorSwatchBinding((ConstraintLayout) rootView, isAvailable,
          selectedSwatchIndicator, squareColorSwatch, squareColorSwatchImage);
    }
    // Turns the numeric id into its resource name so the error says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
