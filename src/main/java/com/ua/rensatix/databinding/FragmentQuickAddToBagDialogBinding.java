package com.ua.rensatix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.rensatix.R;
import com.ua.rensatix.common.ui.view.AnimatedImageView;

/**
 * Binds the quick add-to-bag dialog layout. Loading state has two views: addToBagLoading is a
 * LoadingIndicatorView and loadingIndicator is an AnimatedImageView, and both are required. Every
 * field is final and is set once in the constructor.
 */
public final class FragmentQuickAddToBagDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton addToBag;

  @NonNull
  public final AnimatedImageView addToBagComplete;

  @NonNull
  public final LoadingIndicatorView addToBagLoading;

  @NonNull
  public final Group colorSelectionGroup;

  @NonNull
  public final RecyclerView colorSwatchCarousel;

  @NonNull
  public final AppCompatImageView dragHandle;

  @NonNull
  public final RecyclerView extendedSizeSelectorCarousel;

  @NonNull
  public final AppCompatImageView flameBadge;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineProductInfo;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView imageCarouselNoImagesIndicator;

  @NonNull
  public final ShapeableImageView imageProduct;

  @NonNull
  public final AnimatedImageView loadingIndicator;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView originalPrice;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final View productInfoClickLayout;

  @NonNull
  public final AppCompatTextView productLowStockLevel;

  @NonNull
  public final AppCompatTextView promotion;

  @NonNull
  public final AppCompatTextView quickAddToBagTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView selectedColorLabel;

  @NonNull
  public final AppCompatTextView selectedColorName;

  @NonNull
  public final AppCompatTextView sizeSelected;

  @NonNull
  public final AppCompatTextView sizeSelectedLabel;

  @NonNull
  public final Group sizeSelectionGroup;

  @NonNull
  public final RecyclerView sizeSelectorCarousel;

  @NonNull
  public final AppCompatTextView tag;

  /**
   * The argument order must match the order of the call in bind. Most arguments share a type, such
   * as AppCompatTextView or RecyclerView, so swapping two of them still compiles and silently
   * binds the wrong view.
   */
  private FragmentQuickAddToBagDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton addToBag, @NonNull AnimatedImageView addToBagComplete,
      @NonNull LoadingIndicatorView addToBagLoading, @NonNull Group colorSelectionGroup,
      @NonNull RecyclerView colorSwatchCarousel, @NonNull AppCompatImageView dragHandle,
      @NonNull RecyclerView extendedSizeSelectorCarousel, @NonNull AppCompatImageView flameBadge,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineProductInfo,
      @NonNull Guideline guidelineStart,
      @NonNull AppCompatImageView imageCarouselNoImagesIndicator,
      @NonNull ShapeableImageView imageProduct, @NonNull AnimatedImageView loadingIndicator,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView originalPrice,
      @NonNull AppCompatTextView price, @NonNull View productInfoClickLayout,
      @NonNull AppCompatTextView productLowStockLevel, @NonNull AppCompatTextView promotion,
      @NonNull AppCompatTextView quickAddToBagTitle, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView selectedColorLabel, @NonNull AppCompatTextView selectedColorName,
      @NonNull AppCompatTextView sizeSelected, @NonNull AppCompatTextView sizeSelectedLabel,
      @NonNull Group sizeSelectionGroup, @NonNull RecyclerView sizeSelectorCarousel,
      @NonNull AppCompatTextView tag) {
    this.rootView = rootView;
    this.addToBag = addToBag;
    this.addToBagComplete = addToBagComplete;
    this.addToBagLoading = addToBagLoading;
    this.colorSelectionGroup = colorSelectionGroup;
    this.colorSwatchCarousel = colorSwatchCarousel;
    this.dragHandle = dragHandle;
    this.extendedSizeSelectorCarousel = extendedSizeSelectorCarousel;
    this.flameBadge = flameBadge;
    this.guidelineEnd = guidelineEnd;
    this.guidelineProductInfo = guidelineProductInfo;
    this.guidelineStart = guidelineStart;
    this.imageCarouselNoImagesIndicator = imageCarouselNoImagesIndicator;
    this.imageProduct = imageProduct;
    this.loadingIndicator = loadingIndicator;
    this.name = name;
    this.originalPrice = originalPrice;
    this.price = price;
    this.productInfoClickLayout = productInfoClickLayout;
    this.productLowStockLevel = productLowStockLevel;
    this.promotion = promotion;
    this.quickAddToBagTitle = quickAddToBagTitle;
    this.scrollView = scrollView;
    this.selectedColorLabel = selectedColorLabel;
    this.selectedColorName = selectedColorName;
    this.sizeSelected = sizeSelected;
    this.sizeSelectedLabel = sizeSelectedLabel;
    this.sizeSelectionGroup = sizeSelectionGroup;
    this.sizeSelectorCarousel = sizeSelectorCarousel;
    this.tag = tag;
  }

  /**
   * Returns the FrameLayout given to bind. A dialog that shows this layout should use this view as
   * its content.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This method never returns null. It returns a complete binding or throws NullPointerException
   * naming the first missing id.
   */
  @NonNull
  public static FragmentQuickAddToBagDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Thirty views are checked in declaration order, and the first absent one stops the search and
    // is named in the exception. The ids are unique within this class, but R.id entries are shared
    // app-wide, so loading_indicator and toolbar-style names can also exist in other layouts. Here
    // loading_indicator must resolve to an AnimatedImageView, while in the profile layout the same
    // id is a LoadingIndicatorView.
    missingId: {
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

      // Group and Guideline are ConstraintLayout helpers. They still need a real id in the
      // hierarchy to be found here, even though they draw nothing.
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

      id = R.id.guideline_product_info;
      Guideline guidelineProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (guidelineProductInfo == null) {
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
      ShapeableImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      // The generic findChildViewById infers AnimatedImageView from the assignment. If the view
      // has another class, the cast fails with ClassCastException instead of the missing-view
      // exception below.
      id = R.id.loading_indicator;
      AnimatedImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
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

      // Typed as plain View, so any widget class with this id is accepted. Changing its class in
      // the layout needs no change here.
      id = R.id.product_info_click_layout;
      View productInfoClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (productInfoClickLayout == null) {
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

      id = R.id.quick_add_to_bag_title;
      AppCompatTextView quickAddToBagTitle = ViewBindings.findChildViewById(rootView, id);
      if (quickAddToBagTitle == null) {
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

      // The root must be a FrameLayout, or this cast throws. scrollView is a separate
      // NestedScrollView found inside that root and is not the root itself.
      return new FragmentQuickAddToBagDialogBinding((FrameLayout) rootView, addToBag,
          addToBagComplete, addToBagLoading, colorSelectionGroup, colorSwatchCarousel, dragHandle,
          extendedSizeSelectorCarousel, flameBadge, guidelineEnd, guidelineProductInfo,
          guidelineStart, imageCarouselNoImagesIndicator, imageProduct, loadingIndicator, name,
          originalPrice, price, productInfoClickLayout, productLowStockLevel, promotion,
          quickAddToBagTitle, scrollView, selectedColorLabel, selectedColorName, sizeSelected,
          sizeSelectedLabel, sizeSelectionGroup, sizeSelectorCarousel, tag);
    }
    // Only a break leads here, with id still holding the lookup that failed. The resource name
    // goes into the message so a broken layout can be identified from the crash text alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
