package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ua.rensatix.R;


/**
 * Holds the views of the categories screen. Its root is a NestedScrollView, not a
 * ConstraintLayout, so getRoot and the cast in bind use that type.
 */
public final class FragmentCategoriesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView categoriesList;

  @NonNull
  public final RecyclerView productRecommendations;

  /**
   * A Group used to show or hide the recommendations as a unit. The list and header it covers are
   * still bound as separate fields.
   */
  @NonNull
  public final Group productRecommendationsGroup;

  @NonNull
  public final AppCompatTextView productRecommendationsHeader;

  @NonNull
  public final AppCompatImageView promoBanner;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCategoriesBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView categoriesList, @NonNull RecyclerView productRecommendations,
      @NonNull Group productRecommendationsGroup,
      @NonNull AppCompatTextView productRecommendationsHeader,
      @NonNull AppCompatImageView promoBanner, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.categoriesList = categoriesList;
    this.productRecommendations = productRecommendations;
    this.productRecommendationsGroup = productRecommendationsGroup;
    this.productRecommendationsHeader = productRecommendationsHeader;
    this.promoBanner = promoBanner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Binds the six children in order and throws naming the first absent one. rootView must be a
   * NestedScrollView or the cast fails.
   */
  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, used in the error message.
    int id;
    // When any lookup returns null, id is left holding that lookup's id for the message below.
    missingId: {
      id = R.id.categories_list;
      RecyclerView categoriesList = ViewBindings.findChildViewById(rootView, id);
      if (categoriesList == null) {
        break missingId;
      }

      id = R.id.product_recommendations;
      RecyclerView productRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (productRecommendations == null) {
        break missingId;
      }

      id = R.id.product_recommendations_group;
      Group productRecommendationsGroup = ViewBindings.findChildViewById(rootView, id);
      if (productRecommendationsGroup == null) {
        break missingId;
      }

      id = R.id.product_recommendations_header;
      AppCompatTextView productRecommendationsHeader = ViewBindings.findChildViewById(rootView, id);
      if (productRecommendationsHeader == null) {
        break missingId;
      }

      id = R.id.promo_banner;
      AppCompatImageView promoBanner = ViewBindings.findChildViewById(rootView, id);
      if (promoBanner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only if every required view was found. Changing the root tag in the layout breaks
      // this cast at runtime.
      return new FragmentCategoriesBinding((NestedScrollView) rootView, categoriesList,
          productRecommendations, productRecommendationsGroup, productRecommendationsHeader,
          promoBanner, toolbar);
    }
    // Throws a NullPointerException rather than returning null, so callers never get a partially
    // bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
