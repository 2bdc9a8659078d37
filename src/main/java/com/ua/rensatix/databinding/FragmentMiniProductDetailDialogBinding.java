package com.ua.rensatix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.rensatix.common.ui.view.AnimatedImageView;
import com.ua.rensatix.R;

/**
 * View binding for the mini product detail dialog layout, whose root must be a FrameLayout. Every
 * field below is non-null once bind returns, because bind refuses to build an instance if any one
 * of these views is absent from the inflated hierarchy.
 */
public final class FragmentMiniProductDetailDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton addToBag;

  @NonNull
  public final AnimatedImageView addToBagComplete;

  @NonNull
  public final LoadingIndicatorView addToBagLoading;

  @NonNull
  public final View addToBagViewDetailsDivider;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Group colorSelectionGroup;

  @NonNull
  public final RecyclerView colorSwatchCarousel;

  @NonNull
  public final AppCompatImageView dragHandle;

  @NonNull
  public final RecyclerView extendedSizeSelectorCarousel;

  @NonNull
  public final AppCompatImageButton favorite;

  @NonNull
  public final AppCompatImageView flameBadge;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView imageCarouselNoImagesIndicator;

  @NonNull
  public final AppCompatImageView imageProduct;

  @NonNull
  public final AnimatedImageView loadingIndicator;

  @NonNull
  public final AppCompatTextView memberAccess;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView originalPrice;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final View productInfoTopDivider;

  @NonNull
  public final AppCompatTextView productLowStockLevel;

  @NonNull
  public final AppCompatTextView promotion;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView selectedColorLabel;

  @NonNull
  public final AppCompatTextView selectedColorName;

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
  public final AppCompatTextView viewDetails;

  /**
   * Private so that bind is the only way in; bind has already checked every argument for null, and
   * the constructor only stores the references without checking them again.
   */
  private FragmentMiniProductDetailDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton addToBag, @NonNull AnimatedImageView addToBagComplete,
      @NonNull LoadingIndicatorView addToBagLoading, @NonNull View addToBagViewDetailsDivider,
      @NonNull Barrier barrier, @NonNull Barrier barrier2, @NonNull Group colorSelectionGroup,
      @NonNull RecyclerView colorSwatchCarousel, @NonNull AppCompatImageView dragHandle,
      @NonNull RecyclerView extendedSizeSelectorCarousel, @NonNull AppCompatImageButton favorite,
      @NonNull AppCompatImageView flameBadge, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull AppCompatImageView imageCarouselNoImagesIndicator,
      @NonNull AppCompatImageView imageProduct, @NonNull AnimatedImageView loadingIndicator,
      @NonNull AppCompatTextView memberAccess, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView originalPrice, @NonNull AppCompatTextView price,
      @NonNull View productInfoTopDivider, @NonNull AppCompatTextView productLowStockLevel,
      @NonNull AppCompatTextView promotion, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView selectedColorLabel, @NonNull AppCompatTextView selectedColorName,
      @NonNull AppCompatTextView sizeHeader, @NonNull AppCompatTextView sizeSelected,
      @NonNull AppCompatTextView sizeSelectedLabel, @NonNull View sizeSelectionDivider,
      @NonNull Group sizeSelectionGroup, @NonNull RecyclerView sizeSelectorCarousel,
      @NonNull AppCompatTextView tag, @NonNull AppCompatTextView viewDetails) {
    this.rootView = rootView;
    this.addToBag = addToBag;
    this.addToBagComplete = addToBagComplete;
    this.addToBagLoading = addToBagLoading;
    this.addToBagViewDetailsDivider = addToBagViewDetailsDivider;
    this.barrier = barrier;
    this.barrier2 = barrier2;
    this.colorSelectionGroup = colorSelectionGroup;
    this.colorSwatchCarousel = colorSwatchCarousel;
    this.dragHandle = dragHandle;
    this.extendedSizeSelectorCarousel = extendedSizeSelectorCarousel;
    this.favorite = favorite;
    this.flameBadge = flameBadge;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageCarouselNoImagesIndicator = imageCarouselNoImagesIndicator;
    this.imageProduct = imageProduct;
    this.loadingIndicator = loadingIndicator;
    this.memberAccess = memberAccess;
    this.name = name;
    this.originalPrice = originalPrice;
    this.price = price;
    this.productInfoTopDivider = productInfoTopDivider;
    this.productLowStockLevel = productLowStockLevel;
    this.promotion = promotion;
    this.scrollView = scrollView;
    this.selectedColorLabel = selectedColorLabel;
    this.selectedColorName = selectedColorName;
    this.sizeHeader = sizeHeader;
    this.sizeSelected = sizeSelected;
    this.sizeSelectedLabel = sizeSelectedLabel;
    this.sizeSelectionDivider = sizeSelectionDivider;
    this.sizeSelectionGroup = sizeSelectionGroup;
    this.sizeSelectorCarousel = sizeSelectorCarousel;
    this.tag = tag;
    this.viewDetails = viewDetails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflate method here, so callers inflate the layout themselves and pass the root
   * in. The root is cast to FrameLayout, so a different root type fails with a ClassCastException
   * instead of the missing-view exception.
   */
  @NonNull
  public static FragmentMiniProductDetailDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up at that moment. When a lookup fails, the block is
    // left with this id still set, and the exception names that id.
    int id;
    // Each lookup breaks out of this labeled block on null, so the constructor call at the end
    // runs only when all 36 views were found. Falling out of the block always ends in the
    // exception below.
    missingId: {
      // The lookups run in alphabetical order of field name, so only the first missing view is
      // reported even when several are absent.
      id = R.id.add_to_bag;
      AppCompatButton addToBag = ViewBindings.findChildViewById(rootView, id);
      if (addToBag == null) {
        break missingId;
      }

      id = R.id.add_to_bag_complete;
      AnimatedImageView addToBagComplete = ViewBindings.findChildViewById(rootView, id);
      if (addToBagComplete == null) {
        break missingId;
      }

      id = R.id.add_to_bag_loading;
      LoadingIndicatorView addToBagLoading = ViewBindings.findChildViewById(rootView, id);
      if (addToBagLoading == null) {
        break missingId;
      }

      id = R.id.add_to_bag_view_details_divider;
      View addToBagViewDetailsDivider = ViewBindings.findChildViewById(rootView, id);
      if (addToBagViewDetailsDivider == null) {
        break missingId;
      }

      // Barriers, guidelines and groups are ConstraintLayout helpers rather than visible widgets,
      // but they are still required here. A layout variant without them fails binding just as a
      // missing widget would.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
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

      // findChildViewById walks down from the root, so these ids can sit at any depth, including
      // inside the scroll view. It returns the first match, so a duplicate id binds only one of
      // its views.
      id = R.id.drag_handle;
      AppCompatImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.extended_size_selector_carousel;
      RecyclerView extendedSizeSelectorCarousel = ViewBindings.findChildViewById(rootView, id);
      if (extendedSizeSelectorCarousel == null) {
        break missingId;
      }

      id = R.id.favorite;
      AppCompatImageButton favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.flame_badge;
      AppCompatImageView flameBadge = ViewBindings.findChildViewById(rootView, id);
      if (flameBadge == null) {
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

      id = R.id.image_carousel_no_images_indicator;
      AppCompatImageView imageCarouselNoImagesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageCarouselNoImagesIndicator == null) {
        break missingId;
      }

      id = R.id.image_product;
      AppCompatImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      AnimatedImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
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

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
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

      id = R.id.promotion;
      AppCompatTextView promotion = ViewBindings.findChildViewById(rootView, id);
      if (promotion == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.view_details;
      AppCompatTextView viewDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      return new FragmentMiniProductDetailDialogBinding((FrameLayout) rootView, addToBag,
          addToBagComplete, addToBagLoading, addToBagViewDetailsDivider, barrier, barrier2,
          colorSelectionGroup, colorSwatchCarousel, dragHandle, extendedSizeSelectorCarousel,
          favorite, flameBadge, guidelineEnd, guidelineStart, imageCarouselNoImagesIndicator,
          imageProduct, loadingIndicator, memberAccess, name, originalPrice, price,
          productInfoTopDivider, productLowStockLevel, promotion, scrollView, selectedColorLabel,
          selectedColorName, sizeHeader, sizeSelected, sizeSelectedLabel, sizeSelectionDivider,
          sizeSelectionGroup, sizeSelectorCarousel, tag, viewDetails);
    }
    // getResourceName turns the numeric id into its full resource name for the message. If the id
    // is unknown to the resources, this call throws before the NullPointerException is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
