package com.ua.rensatix.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.rensatix.R;
import com.ua.rensatix.common.ui.view.AnimatedImageView;
import com.ua.rensatix.pdp.FitScale;

/**
 * Holds direct references to every view of the product detail layout. A caller can then reach each
 * widget through a field instead of searching by id each time. All fields are final and set once
 * in the constructor, so a binding never changes which views it points to. A binding only exists
 * once every listed view was found.
 */
public final class FragmentProductDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addToBag;

  @NonNull
  public final AnimatedImageView addToBagComplete;

  @NonNull
  public final Group addToBagGroup;

  @NonNull
  public final LoadingIndicatorView addToBagLoading;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final AppCompatTextView benefitIcon1;

  @NonNull
  public final AppCompatTextView benefitIcon2;

  @NonNull
  public final AppCompatTextView benefitIcon3;

  @NonNull
  public final Barrier benefitIconsBarrier;

  @NonNull
  public final Group benefitIconsGroup;

  @NonNull
  public final Group colorSelectionGroup;

  @NonNull
  public final RecyclerView colorSwatchCarousel;

  @NonNull
  public final AppCompatTextView earnPoints;

  @NonNull
  public final View earnPointsDivider;

  @NonNull
  public final AppCompatImageView earnPointsIcon;

  @NonNull
  public final AppCompatTextView editorialCopy;

  @NonNull
  public final TabLayout elevatedContentCarouselTabLayout;

  @NonNull
  public final ViewPager2 elevatedContentCarouselViewPager;

  @NonNull
  public final RecyclerView extendedSizeSelectorCarousel;

  @NonNull
  public final FitScale fitScale;

  @NonNull
  public final AppCompatImageView flameBadge;

  @NonNull
  public final AppCompatButton freeReturnsAndExchanges;

  @NonNull
  public final AppCompatTextView gainAccessEarnPoints;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView heroMiniModule;

  @NonNull
  public final AppCompatImageView imageCarouselNoImagesIndicator;

  @NonNull
  public final TabLayout imageCarouselTabLayout;

  @NonNull
  public final ViewPager2 imageCarouselViewPager;

  @NonNull
  public final AppCompatTextView klarnaMessage;

  @NonNull
  public final AnimatedImageView loadingIndicator;

  @NonNull
  public final Group loyaltyExclusiveGroup;

  @NonNull
  public final AppCompatTextView memberAccess;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView originalPrice;

  @NonNull
  public final AppCompatTextView preferred;

  @NonNull
  public final TextSwitcher preferredSizeIndicator;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatButton productDna;

  @NonNull
  public final View productInfoTopDivider;

  @NonNull
  public final AppCompatTextView productLowStockLevel;

  @NonNull
  public final RecyclerView productRecommendations;

  @NonNull
  public final Group productRecommendationsGroup;

  @NonNull
  public final AppCompatTextView productRecommendationsHeader;

  @NonNull
  public final AppCompatTextView productReviewAverageStarRating;

  @NonNull
  public final View productReviewBorderBottom;

  @NonNull
  public final AppCompatButton productReviews;

  @NonNull
  public final Group productReviewsGroup;

  @NonNull
  public final AppCompatButton productSizeChart;

  @NonNull
  public final AppCompatTextView promotion;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView selectedColorLabel;

  @NonNull
  public final AppCompatTextView selectedColorName;

  @NonNull
  public final AppCompatTextView setAsPreferred;

  @NonNull
  public final ExtendedFloatingActionButton shopThisOutfitButton;

  @NonNull
  public final AppCompatTextView sizeHeader;

  @NonNull
  public final AppCompatTextView sizeSelected;

  @NonNull
  public final AppCompatTextView sizeSelectedLabel;

  @NonNull
  public final View sizeSelectionDivider;

  @NonNull
  public final Group sizeSelectionGroup;

  @NonNull
  public final RecyclerView sizeSelectorCarousel;

  @NonNull
  public final AppCompatTextView tag;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatButton unlockAccess;

  @NonNull
  public final AppCompatTextView whatsItDoBody;

  @NonNull
  public final Group whatsItDoGroup;

  @NonNull
  public final AppCompatTextView whatsItDoTitle;

  @NonNull
  public final AppCompatButton writeAReview;

  private FragmentProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addToBag, @NonNull AnimatedImageView addToBagComplete,
      @NonNull Group addToBagGroup, @NonNull LoadingIndicatorView addToBagLoading,
      @NonNull Barrier barrier, @NonNull Barrier barrier2, @NonNull AppCompatTextView benefitIcon1,
      @NonNull AppCompatTextView benefitIcon2, @NonNull AppCompatTextView benefitIcon3,
      @NonNull Barrier benefitIconsBarrier, @NonNull Group benefitIconsGroup,
      @NonNull Group colorSelectionGroup, @NonNull RecyclerView colorSwatchCarousel,
      @NonNull AppCompatTextView earnPoints, @NonNull View earnPointsDivider,
      @NonNull AppCompatImageView earnPointsIcon, @NonNull AppCompatTextView editorialCopy,
      @NonNull TabLayout elevatedContentCarouselTabLayout,
      @NonNull ViewPager2 elevatedContentCarouselViewPager,
      @NonNull RecyclerView extendedSizeSelectorCarousel, @NonNull FitScale fitScale,
      @NonNull AppCompatImageView flameBadge, @NonNull AppCompatButton freeReturnsAndExchanges,
      @NonNull AppCompatTextView gainAccessEarnPoints, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull AppCompatImageView heroMiniModule,
      @NonNull AppCompatImageView imageCarouselNoImagesIndicator,
      @NonNull TabLayout imageCarouselTabLayout, @NonNull ViewPager2 imageCarouselViewPager,
      @NonNull AppCompatTextView klarnaMessage, @NonNull AnimatedImageView loadingIndicator,
      @NonNull Group loyaltyExclusiveGroup, @NonNull AppCompatTextView memberAccess,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView originalPrice,
      @NonNull AppCompatTextView preferred, @NonNull TextSwitcher preferredSizeIndicator,
      @NonNull AppCompatTextView price, @NonNull AppCompatButton productDna,
      @NonNull View productInfoTopDivider, @NonNull AppCompatTextView productLowStockLevel,
      @NonNull RecyclerView productRecommendations, @NonNull Group productRecommendationsGroup,
      @NonNull AppCompatTextView productRecommendationsHeader,
      @NonNull AppCompatTextView productReviewAverageStarRating,
      @NonNull View productReviewBorderBottom, @NonNull AppCompatButton productReviews,
      @NonNull Group productReviewsGroup, @NonNull AppCompatButton productSizeChart,
      @NonNull AppCompatTextView promotion, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView selectedColorLabel, @NonNull AppCompatTextView selectedColorName,
      @NonNull AppCompatTextView setAsPreferred,
      @NonNull ExtendedFloatingActionButton shopThisOutfitButton,
      @NonNull AppCompatTextView sizeHeader, @NonNull AppCompatTextView sizeSelected,
      @NonNull AppCompatTextView sizeSelectedLabel, @NonNull View sizeSelectionDivider,
      @NonNull Group sizeSelectionGroup, @NonNull RecyclerView sizeSelectorCarousel,
      @NonNull AppCompatTextView tag, @NonNull Toolbar toolbar, @NonNull AppCompatButton unlockAccess,
      @NonNull AppCompatTextView whatsItDoBody, @NonNull Group whatsItDoGroup,
      @NonNull AppCompatTextView whatsItDoTitle, @NonNull AppCompatButton writeAReview) {
    // The root is stored privately and exposed through getRoot. The child views are public final
    // fields. Nothing here copies or wraps the views, so the binding and the view tree share the
    // same objects.
    this.rootView = rootView;
    this.addToBag = addToBag;
    this.addToBagComplete = addToBagComplete;
    this.addToBagGroup = addToBagGroup;
    this.addToBagLoading = addToBagLoading;
    this.barrier = barrier;
    this.barrier2 = barrier2;
    this.benefitIcon1 = benefitIcon1;
    this.benefitIcon2 = benefitIcon2;
    this.benefitIcon3 = benefitIcon3;
    this.benefitIconsBarrier = benefitIconsBarrier;
    this.benefitIconsGroup = benefitIconsGroup;
    this.colorSelectionGroup = colorSelectionGroup;
    this.colorSwatchCarousel = colorSwatchCarousel;
    this.earnPoints = earnPoints;
    this.earnPointsDivider = earnPointsDivider;
    this.earnPointsIcon = earnPointsIcon;
    this.editorialCopy = editorialCopy;
    this.elevatedContentCarouselTabLayout = elevatedContentCarouselTabLayout;
    this.elevatedContentCarouselViewPager = elevatedContentCarouselViewPager;
    this.extendedSizeSelectorCarousel = extendedSizeSelectorCarousel;
    this.fitScale = fitScale;
    this.flameBadge = flameBadge;
    this.freeReturnsAndExchanges = freeReturnsAndExchanges;
    this.gainAccessEarnPoints = gainAccessEarnPoints;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.heroMiniModule = heroMiniModule;
    this.imageCarouselNoImagesIndicator = imageCarouselNoImagesIndicator;
    this.imageCarouselTabLayout = imageCarouselTabLayout;
    this.imageCarouselViewPager = imageCarouselViewPager;
    this.klarnaMessage = klarnaMessage;
    this.loadingIndicator = loadingIndicator;
    this.loyaltyExclusiveGroup = loyaltyExclusiveGroup;
    this.memberAccess = memberAccess;
    this.name = name;
    this.originalPrice = originalPrice;
    this.preferred = preferred;
    this.preferredSizeIndicator = preferredSizeIndicator;
    this.price = price;
    this.productDna = productDna;
    this.productInfoTopDivider = productInfoTopDivider;
    this.productLowStockLevel = productLowStockLevel;
    this.productRecommendations = productRecommendations;
    this.productRecommendationsGroup = productRecommendationsGroup;
    this.productRecommendationsHeader = productRecommendationsHeader;
    this.productReviewAverageStarRating = productReviewAverageStarRating;
    this.productReviewBorderBottom = productReviewBorderBottom;
    this.productReviews = productReviews;
    this.productReviewsGroup = productReviewsGroup;
    this.productSizeChart = productSizeChart;
    this.promotion = promotion;
    this.scrollView = scrollView;
    this.selectedColorLabel = selectedColorLabel;
    this.selectedColorName = selectedColorName;
    this.setAsPreferred = setAsPreferred;
    this.shopThisOutfitButton = shopThisOutfitButton;
    this.sizeHeader = sizeHeader;
    this.sizeSelected = sizeSelected;
    this.sizeSelectedLabel = sizeSelectedLabel;
    this.sizeSelectionDivider = sizeSelectionDivider;
    this.sizeSelectionGroup = sizeSelectionGroup;
    this.sizeSelectorCarousel = sizeSelectorCarousel;
    this.tag = tag;
    this.toolbar = toolbar;
    this.unlockAccess = unlockAccess;
    this.whatsItDoBody = whatsItDoBody;
    this.whatsItDoGroup = whatsItDoGroup;
    this.whatsItDoTitle = whatsItDoTitle;
    this.writeAReview = writeAReview;
  }

  /**
   * Returns the same ConstraintLayout passed to bind, not a new view. Attaching it, or its
   * lifetime, is managed by whoever inflated the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the binding from an already inflated view tree rooted at "rootView". Every view listed
   * here is required. A single absent id aborts the whole bind with an exception naming that id.
   * The search is by id below the root, so the views may sit anywhere in the tree, not only among
   * direct children. Nothing is inflated or attached here, and the method keeps no reference to
   * the root beyond the returned object.
   */
  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves this block with its id still in "id".
    int id;
    // The labelled block lets every lookup share one failure path. Each lookup stores its resource
    // id in "id" before searching, so a break leaves the failing id behind for the message below.
    // Lookups run in the same order as the constructor parameters. When two views are missing, the
    // earlier one in this order is the one reported.
    missingId: {
      id = R.id.add_to_bag;
      // The result is assigned straight to the declared widget type with no runtime check. If a
      // view with this id exists but has a different class, the failure surfaces as a
      // ClassCastException at this assignment, not as a missing-view error.
      AppCompatButton addToBag = ViewBindings.findChildViewById(rootView, id);
      if (addToBag == null) {
        break missingId;
      }

      id = R.id.add_to_bag_complete;
      AnimatedImageView addToBagComplete = ViewBindings.findChildViewById(rootView, id);
      if (addToBagComplete == null) {
        break missingId;
      }

      id = R.id.add_to_bag_group;
      Group addToBagGroup = ViewBindings.findChildViewById(rootView, id);
      if (addToBagGroup == null) {
        break missingId;
      }

      id = R.id.add_to_bag_loading;
      LoadingIndicatorView addToBagLoading = ViewBindings.findChildViewById(rootView, id);
      if (addToBagLoading == null) {
        break missingId;
      }

      id = R.id.barrier;
      // "barrier" and "barrier2" are separate ids that only differ by suffix. Renaming one in the
      // layout changes which lookup fails, and the order here decides which of the two is
      // reported.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.benefit_icon_1;
      AppCompatTextView benefitIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (benefitIcon1 == null) {
        break missingId;
      }

      id = R.id.benefit_icon_2;
      AppCompatTextView benefitIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (benefitIcon2 == null) {
        break missingId;
      }

      id = R.id.benefit_icon_3;
      AppCompatTextView benefitIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (benefitIcon3 == null) {
        break missingId;
      }

      id = R.id.benefit_icons_barrier;
      Barrier benefitIconsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (benefitIconsBarrier == null) {
        break missingId;
      }

      id = R.id.benefit_icons_group;
      Group benefitIconsGroup = ViewBindings.findChildViewById(rootView, id);
      if (benefitIconsGroup == null) {
        break missingId;
      }

      id = R.id.color_selection_group;
      Group colorSelectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (colorSelectionGroup == null) {
        break missingId;
      }

      id = R.id.color_swatch_carousel;
      RecyclerView colorSwatchCarousel = ViewBindings.findChildViewById(rootView, id);
      if (colorSwatchCarousel == null) {
        break missingId;
      }

      id = R.id.earn_points;
      AppCompatTextView earnPoints = ViewBindings.findChildViewById(rootView, id);
      if (earnPoints == null) {
        break missingId;
      }

      id = R.id.earn_points_divider;
      View earnPointsDivider = ViewBindings.findChildViewById(rootView, id);
      if (earnPointsDivider == null) {
        break missingId;
      }

      id = R.id.earn_points_icon;
      AppCompatImageView earnPointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (earnPointsIcon == null) {
        break missingId;
      }

      id = R.id.editorial_copy;
      AppCompatTextView editorialCopy = ViewBindings.findChildViewById(rootView, id);
      if (editorialCopy == null) {
        break missingId;
      }

      id = R.id.elevated_content_carousel_tab_layout;
      TabLayout elevatedContentCarouselTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (elevatedContentCarouselTabLayout == null) {
        break missingId;
      }

      id = R.id.elevated_content_carousel_view_pager;
      ViewPager2 elevatedContentCarouselViewPager = ViewBindings.findChildViewById(rootView, id);
      if (elevatedContentCarouselViewPager == null) {
        break missingId;
      }

      id = R.id.extended_size_selector_carousel;
      RecyclerView extendedSizeSelectorCarousel = ViewBindings.findChildViewById(rootView, id);
      if (extendedSizeSelectorCarousel == null) {
        break missingId;
      }

      id = R.id.fit_scale;
      // FitScale is a custom view type, so the layout element with this id must be declared as
      // that class or a subclass. Otherwise this assignment fails on the cast.
      FitScale fitScale = ViewBindings.findChildViewById(rootView, id);
      if (fitScale == null) {
        break missingId;
      }

      id = R.id.flame_badge;
      AppCompatImageView flameBadge = ViewBindings.findChildViewById(rootView, id);
      if (flameBadge == null) {
        break missingId;
      }

      id = R.id.free_returns_and_exchanges;
      AppCompatButton freeReturnsAndExchanges = ViewBindings.findChildViewById(rootView, id);
      if (freeReturnsAndExchanges == null) {
        break missingId;
      }

      id = R.id.gain_access_earn_points;
      AppCompatTextView gainAccessEarnPoints = ViewBindings.findChildViewById(rootView, id);
      if (gainAccessEarnPoints == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.hero_mini_module;
      AppCompatImageView heroMiniModule = ViewBindings.findChildViewById(rootView, id);
      if (heroMiniModule == null) {
        break missingId;
      }

      id = R.id.image_carousel_no_images_indicator;
      AppCompatImageView imageCarouselNoImagesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageCarouselNoImagesIndicator == null) {
        break missingId;
      }

      id = R.id.image_carousel_tab_layout;
      TabLayout imageCarouselTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageCarouselTabLayout == null) {
        break missingId;
      }

      id = R.id.image_carousel_view_pager;
      ViewPager2 imageCarouselViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imageCarouselViewPager == null) {
        break missingId;
      }

      id = R.id.klarna_message;
      AppCompatTextView klarnaMessage = ViewBindings.findChildViewById(rootView, id);
      if (klarnaMessage == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      AnimatedImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.loyalty_exclusive_group;
      Group loyaltyExclusiveGroup = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyExclusiveGroup == null) {
        break missingId;
      }

      id = R.id.member_access;
      AppCompatTextView memberAccess = ViewBindings.findChildViewById(rootView, id);
      if (memberAccess == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.original_price;
      AppCompatTextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.preferred;
      AppCompatTextView preferred = ViewBindings.findChildViewById(rootView, id);
      if (preferred == null) {
        break missingId;
      }

      id = R.id.preferred_size_indicator;
      // The view under this id must be a TextSwitcher, not a plain text view. Code using this
      // field can rely on TextSwitcher behaviour, and a layout that swaps in a text view breaks
      // here on the cast.
      TextSwitcher preferredSizeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (preferredSizeIndicator == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.product_dna;
      AppCompatButton productDna = ViewBindings.findChildViewById(rootView, id);
      if (productDna == null) {
        break missingId;
      }

      id = R.id.product_info_top_divider;
      View productInfoTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (productInfoTopDivider == null) {
        break missingId;
      }

      id = R.id.product_low_stock_level;
      AppCompatTextView productLowStockLevel = ViewBindings.findChildViewById(rootView, id);
      if (productLowStockLevel == null) {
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

      id = R.id.product_review_average_star_rating;
      AppCompatTextView productReviewAverageStarRating = ViewBindings.findChildViewById(rootView, id);
      if (productReviewAverageStarRating == null) {
        break missingId;
      }

      id = R.id.product_review_border_bottom;
      View productReviewBorderBottom = ViewBindings.findChildViewById(rootView, id);
      if (productReviewBorderBottom == null) {
        break missingId;
      }

      id = R.id.product_reviews;
      AppCompatButton productReviews = ViewBindings.findChildViewById(rootView, id);
      if (productReviews == null) {
        break missingId;
      }

      id = R.id.product_reviews_group;
      Group productReviewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (productReviewsGroup == null) {
        break missingId;
      }

      id = R.id.product_size_chart;
      AppCompatButton productSizeChart = ViewBindings.findChildViewById(rootView, id);
      if (productSizeChart == null) {
        break missingId;
      }

      id = R.id.promotion;
      AppCompatTextView promotion = ViewBindings.findChildViewById(rootView, id);
      if (promotion == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The ScrollView is looked up like any other child, not used as the root. The root must
      // still be the ConstraintLayout that the cast below expects, with this scroll container
      // somewhere beneath it.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selected_color_label;
      AppCompatTextView selectedColorLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedColorLabel == null) {
        break missingId;
      }

      id = R.id.selected_color_name;
      AppCompatTextView selectedColorName = ViewBindings.findChildViewById(rootView, id);
      if (selectedColorName == null) {
        break missingId;
      }

      id = R.id.set_as_preferred;
      AppCompatTextView setAsPreferred = ViewBindings.findChildViewById(rootView, id);
      if (setAsPreferred == null) {
        break missingId;
      }

      id = R.id.shop_this_outfit_button;
      ExtendedFloatingActionButton shopThisOutfitButton = ViewBindings.findChildViewById(rootView, id);
      if (shopThisOutfitButton == null) {
        break missingId;
      }

      id = R.id.size_header;
      AppCompatTextView sizeHeader = ViewBindings.findChildViewById(rootView, id);
      if (sizeHeader == null) {
        break missingId;
      }

      id = R.id.size_selected;
      AppCompatTextView sizeSelected = ViewBindings.findChildViewById(rootView, id);
      if (sizeSelected == null) {
        break missingId;
      }

      id = R.id.size_selected_label;
      AppCompatTextView sizeSelectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (sizeSelectedLabel == null) {
        break missingId;
      }

      id = R.id.size_selection_divider;
      View sizeSelectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (sizeSelectionDivider == null) {
        break missingId;
      }

      id = R.id.size_selection_group;
      Group sizeSelectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (sizeSelectionGroup == null) {
        break missingId;
      }

      id = R.id.size_selector_carousel;
      RecyclerView sizeSelectorCarousel = ViewBindings.findChildViewById(rootView, id);
      if (sizeSelectorCarousel == null) {
        break missingId;
      }

      id = R.id.tag;
      AppCompatTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unlock_access;
      AppCompatButton unlockAccess = ViewBindings.findChildViewById(rootView, id);
      if (unlockAccess == null) {
        break missingId;
      }

      id = R.id.whats_it_do_body;
      AppCompatTextView whatsItDoBody = ViewBindings.findChildViewById(rootView, id);
      if (whatsItDoBody == null) {
        break missingId;
      }

      id = R.id.whats_it_do_group;
      Group whatsItDoGroup = ViewBindings.findChildViewById(rootView, id);
      if (whatsItDoGroup == null) {
        break missingId;
      }

      id = R.id.whats_it_do_title;
      AppCompatTextView whatsItDoTitle = ViewBindings.findChildViewById(rootView, id);
      if (whatsItDoTitle == null) {
        break missingId;
      }

      id = R.id.write_a_review;
      AppCompatButton writeAReview = ViewBindings.findChildViewById(rootView, id);
      if (writeAReview == null) {
        break missingId;
      }

      // The unchecked cast requires the inflated layout's top-level view to be a ConstraintLayout.
      // Any other root type fails here with ClassCastException rather than the missing-view
      // exception. The arguments must stay in exactly the constructor's parameter order. Many
      // neighbours share a type, such as AppCompatTextView, Group and Barrier, so a swapped pair
      // would still compile but bind the wrong view to a field.
      return new FragmentProductDetailBinding((ConstraintLayout) rootView, addToBag,
          addToBagComplete, addToBagGroup, addToBagLoading, barrier, barrier2, benefitIcon1,
          benefitIcon2, benefitIcon3, benefitIconsBarrier, benefitIconsGroup, colorSelectionGroup,
          colorSwatchCarousel, earnPoints, earnPointsDivider, earnPointsIcon, editorialCopy,
          elevatedContentCarouselTabLayout, elevatedContentCarouselViewPager,
          extendedSizeSelectorCarousel, fitScale, flameBadge, freeReturnsAndExchanges,
          gainAccessEarnPoints, guidelineEnd, guidelineStart, heroMiniModule,
          imageCarouselNoImagesIndicator, imageCarouselTabLayout, imageCarouselViewPager,
          klarnaMessage, loadingIndicator, loyaltyExclusiveGroup, memberAccess, name,
          originalPrice, preferred, preferredSizeIndicator, price, productDna, productInfoTopDivider,
          productLowStockLevel, productRecommendations, productRecommendationsGroup,
          productRecommendationsHeader, productReviewAverageStarRating, productReviewBorderBottom,
          productReviews, productReviewsGroup, productSizeChart, promotion, scrollView,
          selectedColorLabel, selectedColorName, setAsPreferred, shopThisOutfitButton, sizeHeader,
          sizeSelected, sizeSelectedLabel, sizeSelectionDivider, sizeSelectionGroup,
          sizeSelectorCarousel, tag, toolbar, unlockAccess, whatsItDoBody, whatsItDoGroup,
          whatsItDoTitle, writeAReview);
    }
    // Reached only by a break out of the labelled block, so "id" names the first view lookup that
    // returned null. getResourceName throws Resources.NotFoundException if the id is not in the
    // app's resources. Each id used here comes from R, so the name always resolves.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent required view is reported as a NullPointerException, not by returning null. A
    // caller therefore never receives a half-filled binding. The message names only the first
    // missing view, so after a layout change one run may surface several missing ids, one per
    // launch, each fixed before the next appears.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
