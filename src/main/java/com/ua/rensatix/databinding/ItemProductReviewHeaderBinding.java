package com.ua.rensatix.databinding;

import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Binds the header of a product review, made up of its content, date, star indicator, title,
 * username and a view-more button. This class has no inflate method, so callers pass a view that
 * is already inflated to bind.
 */
public final class ItemProductReviewHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView productReviewContent;

  @NonNull
  public final AppCompatTextView productReviewDate;

  @NonNull
  public final RatingBar productReviewRatingIndicator;

  @NonNull
  public final AppCompatTextView productReviewTitle;

  @NonNull
  public final AppCompatTextView productReviewUsername;

  @NonNull
  public final AppCompatButton productReviewViewMore;

  private ItemProductReviewHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView productReviewContent,
      @NonNull AppCompatTextView productReviewDate,
      @NonNull RatingBar productReviewRatingIndicator,
      @NonNull AppCompatTextView productReviewTitle,
      @NonNull AppCompatTextView productReviewUsername,
      @NonNull AppCompatButton productReviewViewMore) {
    this.rootView = rootView;
    this.productReviewContent = productReviewContent;
    this.productReviewDate = productReviewDate;
    this.productReviewRatingIndicator = productReviewRatingIndicator;
    this.productReviewTitle = productReviewTitle;
    this.productReviewUsername = productReviewUsername;
    this.productReviewViewMore = productReviewViewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductReviewHeaderBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out of the block with its id.
    int id;
    // Six required children are checked in order. A missing one aborts with its id, and none is
    // treated as optional.
    missingId: {
      id = R.id.product_review_content;
      AppCompatTextView productReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (productReviewContent == null) {
        break missingId;
      }

      id = R.id.product_review_date;
      AppCompatTextView productReviewDate = ViewBindings.findChildViewById(rootView, id);
      if (productReviewDate == null) {
        break missingId;
      }

      id = R.id.product_review_rating_indicator;
      // This lookup is typed as RatingBar, so the layout's view with this id must be a RatingBar
      // or a subclass.
      RatingBar productReviewRatingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (productReviewRatingIndicator == null) {
        break missingId;
      }

      id = R.id.product_review_title;
      AppCompatTextView productReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (productReviewTitle == null) {
        break missingId;
      }

      id = R.id.product_review_username;
      AppCompatTextView productReviewUsername = ViewBindings.findChildViewById(rootView, id);
      if (productReviewUsername == null) {
        break missingId;
      }

      id = R.id.product_review_view_more;
      AppCompatButton productReviewViewMore = ViewBindings.findChildViewById(rootView, id);
      if (productReviewViewMore == null) {
        break missingId;
      }

      // The cast requires the supplied root to be a ConstraintLayout.
      return new ItemProductReviewHeaderBinding((ConstraintLayout) rootView,
          productReviewContent, productReviewDate, productReviewRatingIndicator,
          productReviewTitle, productReviewUsername, productReviewViewMore);
    }
    // The id holds the first child not found, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
