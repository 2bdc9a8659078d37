package com.ua.rensatix.databinding;

import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ua.rensatix.R;

/**
 * Binds the product reviews screen, which has both empty-state and filled-state groups; both must
 * be present even if only one is shown.
 */
public final class FragmentProductReviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatingBar noRatingsIndicator;

  @NonNull
  public final AppCompatTextView noRatingsTitle;

  @NonNull
  public final AppCompatTextView productReviewAverageRating;

  @NonNull
  public final RatingBar productReviewAverageRatingIndicator;

  @NonNull
  public final Group productReviewEmptyStateGroup;

  @NonNull
  public final Group productReviewFilledStateGroup;

  @NonNull
  public final RecyclerView productReviewList;

  @NonNull
  public final AppCompatTextView productReviewRatings;

  @NonNull
  public final AppCompatTextView reviewProductAtWebpageTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialButton writeAReview;

  private FragmentProductReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatingBar noRatingsIndicator, @NonNull AppCompatTextView noRatingsTitle,
      @NonNull AppCompatTextView productReviewAverageRating,
      @NonNull RatingBar productReviewAverageRatingIndicator,
      @NonNull Group productReviewEmptyStateGroup, @NonNull Group productReviewFilledStateGroup,
      @NonNull RecyclerView productReviewList, @NonNull AppCompatTextView productReviewRatings,
      @NonNull AppCompatTextView reviewProductAtWebpageTitle, @NonNull Toolbar toolbar,
      @NonNull MaterialButton writeAReview) {
    this.rootView = rootView;
    this.noRatingsIndicator = noRatingsIndicator;
    this.noRatingsTitle = noRatingsTitle;
    this.productReviewAverageRating = productReviewAverageRating;
    this.productReviewAverageRatingIndicator = productReviewAverageRatingIndicator;
    this.productReviewEmptyStateGroup = productReviewEmptyStateGroup;
    this.productReviewFilledStateGroup = productReviewFilledStateGroup;
    this.productReviewList = productReviewList;
    this.productReviewRatings = productReviewRatings;
    this.reviewProductAtWebpageTitle = reviewProductAtWebpageTitle;
    this.toolbar = toolbar;
    this.writeAReview = writeAReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductReviewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order fixes which ID is reported when several are missing: only the first one
      // in this sequence appears in the message.
      id = R.id.no_ratings_indicator;
      RatingBar noRatingsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (noRatingsIndicator == null) {
        break missingId;
      }

      id = R.id.no_ratings_title;
      AppCompatTextView noRatingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (noRatingsTitle == null) {
        break missingId;
      }

      id = R.id.product_review_average_rating;
      AppCompatTextView productReviewAverageRating = ViewBindings.findChildViewById(rootView, id);
      if (productReviewAverageRating == null) {
        break missingId;
      }

      id = R.id.product_review_average_rating_indicator;
      RatingBar productReviewAverageRatingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (productReviewAverageRatingIndicator == null) {
        break missingId;
      }

      id = R.id.product_review_empty_state_group;
      // The two Group helpers must exist as children of the root with these IDs; the views they
      // control are bound separately.
      Group productReviewEmptyStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (productReviewEmptyStateGroup == null) {
        break missingId;
      }

      id = R.id.product_review_filled_state_group;
      Group productReviewFilledStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (productReviewFilledStateGroup == null) {
        break missingId;
      }

      id = R.id.product_review_list;
      // The list is looked up only among direct children, so wrapping it in another container
      // would make binding fail.
      RecyclerView productReviewList = ViewBindings.findChildViewById(rootView, id);
      if (productReviewList == null) {
        break missingId;
      }

      id = R.id.product_review_ratings;
      AppCompatTextView productReviewRatings = ViewBindings.findChildViewById(rootView, id);
      if (productReviewRatings == null) {
        break missingId;
      }

      id = R.id.review_product_at_webpage_title;
      AppCompatTextView reviewProductAtWebpageTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewProductAtWebpageTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.write_a_review;
      MaterialButton writeAReview = ViewBindings.findChildViewById(rootView, id);
      if (writeAReview == null) {
        break missingId;
      }

      // Reaching this point means every lookup returned non-null, which keeps the NonNull field
      // annotations true.
      return new FragmentProductReviewsBinding((ConstraintLayout) rootView, noRatingsIndicator,
          noRatingsTitle, productReviewAverageRating, productReviewAverageRatingIndicator,
          productReviewEmptyStateGroup, productReviewFilledStateGroup, productReviewList,
          productReviewRatings, reviewProductAtWebpageTitle, toolbar, writeAReview);
    }
    // getResourceName may itself throw if the ID is not a known resource, though IDs here come
    // from the generated R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
