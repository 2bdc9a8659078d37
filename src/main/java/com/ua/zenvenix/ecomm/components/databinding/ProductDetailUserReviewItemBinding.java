package com.ua.zenvenix.ecomm.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.R;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.zenvenix.ecomm.components.common.ui.view.FlexibleRatingBar;

/**
 * A view holder for the "product_detail_user_review_item.xml" layout file
 */
public final class ProductDetailUserReviewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ArmourTextView userReviewDate;

  @NonNull
  public final ArmourTextView userReviewDesc;

  @NonNull
  public final ArmourTextView userReviewName;

  @NonNull
  public final FlexibleRatingBar userReviewRating;

  @NonNull
  public final ArmourTextView userReviewTitle;

  private ProductDetailUserReviewItemBinding(@NonNull FrameLayout rootView,
      @NonNull ArmourTextView userReviewDate, @NonNull ArmourTextView userReviewDesc,
      @NonNull ArmourTextView userReviewName, @NonNull FlexibleRatingBar userReviewRating,
      @NonNull ArmourTextView userReviewTitle) {
    this.rootView = rootView;
    this.userReviewDate = userReviewDate;
    this.userReviewDesc = userReviewDesc;
    this.userReviewName = userReviewName;
    this.userReviewRating = userReviewRating;
    this.userReviewTitle = userReviewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailUserReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailUserReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.product_detail_user_review_item, parent, false);
    // Passing true with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailUserReviewItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Lookups stop at the first absent child, and its id is kept for the exception message.
    missingId: {
      id = R.id.user_review_date;
      ArmourTextView userReviewDate = ViewBindings.findChildViewById(rootView, id);
      if (userReviewDate == null) {
        break missingId;
      }

      id = R.id.user_review_desc;
      ArmourTextView userReviewDesc = ViewBindings.findChildViewById(rootView, id);
      if (userReviewDesc == null) {
        break missingId;
      }

      id = R.id.user_review_name;
      ArmourTextView userReviewName = ViewBindings.findChildViewById(rootView, id);
      if (userReviewName == null) {
        break missingId;
      }

      id = R.id.user_review_rating;
      FlexibleRatingBar userReviewRating = ViewBindings.findChildViewById(rootView, id);
      if (userReviewRating == null) {
        break missingId;
      }

      id = R.id.user_review_title;
      ArmourTextView userReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (userReviewTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a different layout root makes this cast throw.
      return new ProductDetailUserReviewItemBinding((FrameLayout) rootView, userReviewDate,
          userReviewDesc, userReviewName, userReviewRating, userReviewTitle);
    }
    // Names the first missing child by resource name rather than by raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
