package com.ua.rensatix.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Holds the four views of a secondary rating row; every field is set once in the constructor and
 * is never null.
 */
public final class ItemProductReviewSecondaryRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView secondaryRatingMaximumLabel;

  @NonNull
  public final AppCompatTextView secondaryRatingMinimumLabel;

  @NonNull
  public final ProgressBar secondaryRatingProgressBar;

  @NonNull
  public final AppCompatTextView secondaryRatingTextHeader;

  private ItemProductReviewSecondaryRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView secondaryRatingMaximumLabel,
      @NonNull AppCompatTextView secondaryRatingMinimumLabel,
      @NonNull ProgressBar secondaryRatingProgressBar,
      @NonNull AppCompatTextView secondaryRatingTextHeader) {
    this.rootView = rootView;
    this.secondaryRatingMaximumLabel = secondaryRatingMaximumLabel;
    this.secondaryRatingMinimumLabel = secondaryRatingMinimumLabel;
    this.secondaryRatingProgressBar = secondaryRatingProgressBar;
    this.secondaryRatingTextHeader = secondaryRatingTextHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductReviewSecondaryRatingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup stores its id first, so a break out of this block leaves id naming the first
    // view that was not found.
    missingId: {
      id = R.id.secondary_rating_maximum_label;
      AppCompatTextView secondaryRatingMaximumLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondaryRatingMaximumLabel == null) {
        break missingId;
      }

      id = R.id.secondary_rating_minimum_label;
      AppCompatTextView secondaryRatingMinimumLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondaryRatingMinimumLabel == null) {
        break missingId;
      }

      id = R.id.secondary_rating_progress_bar;
      ProgressBar secondaryRatingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (secondaryRatingProgressBar == null) {
        break missingId;
      }

      id = R.id.secondary_rating_text_header;
      AppCompatTextView secondaryRatingTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondaryRatingTextHeader == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout fails here
      // with a ClassCastException, not the missing-view error.
      return new ItemProductReviewSecondaryRatingBinding((ConstraintLayout) rootView,
          secondaryRatingMaximumLabel, secondaryRatingMinimumLabel, secondaryRatingProgressBar,
          secondaryRatingTextHeader);
    }
    // getResourceName turns the numeric id into a readable name for the message; a lookup failure
    // there would throw its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
