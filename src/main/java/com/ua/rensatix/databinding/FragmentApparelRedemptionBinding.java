package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.zenvenix.ecomm.components.common.ui.view.SnappingRecyclerView;
import com.ua.rensatix.R;

/**
 * Holds every view of the apparel redemption layout as a typed field, with a ConstraintLayout at
 * the root. The only way to get an instance is through bind, so no field is ever null. Guideline
 * and Group are helpers that belong to ConstraintLayout, yet they are looked up like any other
 * view and are required just the same.
 */
public final class FragmentApparelRedemptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton apparelRedemptionAction;

  @NonNull
  public final AppCompatTextView apparelRedemptionDescription;

  @NonNull
  public final AppCompatImageView apparelRedemptionImage;

  @NonNull
  public final AppCompatTextView apparelRedemptionPoints;

  @NonNull
  public final AppCompatTextView apparelRedemptionSubHeading;

  @NonNull
  public final AppCompatTextView apparelRedemptionTitle;

  @NonNull
  public final View colorSelectedIndicator;

  @NonNull
  public final View colorSizeDivider;

  @NonNull
  public final SnappingRecyclerView colorSwatchList;

  @NonNull
  public final AppCompatTextView colorSwatchTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView errorImageView;

  @NonNull
  public final Group extendedSizeGroup;

  @NonNull
  public final View extendedSizeSelectedIndicator;

  @NonNull
  public final SnappingRecyclerView extendedSizeSwatchList;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final Group productErrorGroup;

  @NonNull
  public final Group productGroup;

  @NonNull
  public final ViewPager2 productImageViewpager;

  @NonNull
  public final AppCompatTextView productLoadErrorMsg;

  @NonNull
  public final AppCompatTextView productLoadErrorTitle;

  @NonNull
  public final AppCompatTextView productTitle;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final View sizeExtendedSizeDivider;

  @NonNull
  public final View sizeSelectedIndicator;

  @NonNull
  public final SnappingRecyclerView sizeSwatchList;

  @NonNull
  public final AppCompatTextView sizeSwatchTitle;

  @NonNull
  public final TabLayout sliderDotsTabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters arrive in the same alphabetical order as the fields. The call in bind is positional
   * and many parameters share a type, such as AppCompatTextView, View, Group, Guideline and
   * SnappingRecyclerView. Reordering them here without matching the call would silently swap views
   * instead of failing to compile.
   */
  private FragmentApparelRedemptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton apparelRedemptionAction,
      @NonNull AppCompatTextView apparelRedemptionDescription,
      @NonNull AppCompatImageView apparelRedemptionImage,
      @NonNull AppCompatTextView apparelRedemptionPoints,
      @NonNull AppCompatTextView apparelRedemptionSubHeading,
      @NonNull AppCompatTextView apparelRedemptionTitle, @NonNull View colorSelectedIndicator,
      @NonNull View colorSizeDivider, @NonNull SnappingRecyclerView colorSwatchList,
      @NonNull AppCompatTextView colorSwatchTitle, @NonNull View divider,
      @NonNull AppCompatImageView errorImageView, @NonNull Group extendedSizeGroup,
      @NonNull View extendedSizeSelectedIndicator,
      @NonNull SnappingRecyclerView extendedSizeSwatchList, @NonNull Guideline guideLine,
      @NonNull Guideline leftGuide, @NonNull LoadingIndicatorView loadingIndicator,
      @NonNull Group productErrorGroup, @NonNull Group productGroup,
      @NonNull ViewPager2 productImageViewpager, @NonNull AppCompatTextView productLoadErrorMsg,
      @NonNull AppCompatTextView productLoadErrorTitle, @NonNull AppCompatTextView productTitle,
      @NonNull Guideline rightGuide, @NonNull NestedScrollView scroll,
      @NonNull View sizeExtendedSizeDivider, @NonNull View sizeSelectedIndicator,
      @NonNull SnappingRecyclerView sizeSwatchList, @NonNull AppCompatTextView sizeSwatchTitle,
      @NonNull TabLayout sliderDotsTabLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.apparelRedemptionAction = apparelRedemptionAction;
    this.apparelRedemptionDescription = apparelRedemptionDescription;
    this.apparelRedemptionImage = apparelRedemptionImage;
    this.apparelRedemptionPoints = apparelRedemptionPoints;
    this.apparelRedemptionSubHeading = apparelRedemptionSubHeading;
    this.apparelRedemptionTitle = apparelRedemptionTitle;
    this.colorSelectedIndicator = colorSelectedIndicator;
    this.colorSizeDivider = colorSizeDivider;
    this.colorSwatchList = colorSwatchList;
    this.colorSwatchTitle = colorSwatchTitle;
    this.divider = divider;
    this.errorImageView = errorImageView;
    this.extendedSizeGroup = extendedSizeGroup;
    this.extendedSizeSelectedIndicator = extendedSizeSelectedIndicator;
    this.extendedSizeSwatchList = extendedSizeSwatchList;
    this.guideLine = guideLine;
    this.leftGuide = leftGuide;
    this.loadingIndicator = loadingIndicator;
    this.productErrorGroup = productErrorGroup;
    this.productGroup = productGroup;
    this.productImageViewpager = productImageViewpager;
    this.productLoadErrorMsg = productLoadErrorMsg;
    this.productLoadErrorTitle = productLoadErrorTitle;
    this.productTitle = productTitle;
    this.rightGuide = rightGuide;
    this.scroll = scroll;
    this.sizeExtendedSizeDivider = sizeExtendedSizeDivider;
    this.sizeSelectedIndicator = sizeSelectedIndicator;
    this.sizeSwatchList = sizeSwatchList;
    this.sizeSwatchTitle = sizeSwatchTitle;
    this.sliderDotsTabLayout = sliderDotsTabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Finds all required views under rootView, checking them one at a time in field order. A layout
   * variant that leaves out any one of them makes this throw NullPointerException rather than
   * return a partly filled binding. The type each lookup is assigned to must match the view
   * declared in the layout. A mismatch surfaces as a ClassCastException at that lookup, not as the
   * missing-view error.
   */
  @NonNull
  public static FragmentApparelRedemptionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Breaking out of this labelled block is the only route to the throw below. Every null check
    // must break here rather than return, or the error message would lose the id of the view that
    // failed.
    missingId: {
      id = R.id.apparel_redemption_action;
      AppCompatButton apparelRedemptionAction = ViewBindings.findChildViewById(rootView, id);
      if (apparelRedemptionAction == null) {
        break missingId;
      }

      id = R.id.apparel_redemption_description;
      AppCompatTextView apparelRedemptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (apparelRedemptionDescription == null) {
        break missingId;
      }

      id = R.id.apparel_redemption_image;
      AppCompatImageView apparelRedemptionImage = ViewBindings.findChildViewById(rootView, id);
      if (apparelRedemptionImage == null) {
        break missingId;
      }

      id = R.id.apparel_redemption_points;
      AppCompatTextView apparelRedemptionPoints = ViewBindings.findChildViewById(rootView, id);
      if (apparelRedemptionPoints == null) {
        break missingId;
      }

      id = R.id.apparel_redemption_sub_heading;
      AppCompatTextView apparelRedemptionSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (apparelRedemptionSubHeading == null) {
        break missingId;
      }

      id = R.id.apparel_redemption_title;
      AppCompatTextView apparelRedemptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (apparelRedemptionTitle == null) {
        break missingId;
      }

      id = R.id.color_selected_indicator;
      View colorSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (colorSelectedIndicator == null) {
        break missingId;
      }

      id = R.id.color_size_divider;
      View colorSizeDivider = ViewBindings.findChildViewById(rootView, id);
      if (colorSizeDivider == null) {
        break missingId;
      }

      id = R.id.color_swatch_list;
      SnappingRecyclerView colorSwatchList = ViewBindings.findChildViewById(rootView, id);
      if (colorSwatchList == null) {
        break missingId;
      }

      id = R.id.color_swatch_title;
      AppCompatTextView colorSwatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (colorSwatchTitle == null) {
        break missingId;
      }

      // This id is shared with other layouts, so it is searched only beneath this root. A matching
      // view in a different fragment's hierarchy will not satisfy it.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.error_imageView;
      AppCompatImageView errorImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorImageView == null) {
        break missingId;
      }

      // A Group controls the visibility of the views it references, but the Group itself must
      // still be present in the hierarchy to pass this check.
      id = R.id.extended_size_group;
      Group extendedSizeGroup = ViewBindings.findChildViewById(rootView, id);
      if (extendedSizeGroup == null) {
        break missingId;
      }

      id = R.id.extended_size_selected_indicator;
      View extendedSizeSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (extendedSizeSelectedIndicator == null) {
        break missingId;
      }

      id = R.id.extended_size_swatch_list;
      SnappingRecyclerView extendedSizeSwatchList = ViewBindings.findChildViewById(rootView, id);
      if (extendedSizeSwatchList == null) {
        break missingId;
      }

      // Guidelines are invisible layout anchors. They are still required, so removing one from the
      // layout breaks binding even if nothing in code reads it.
      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.product_error_group;
      Group productErrorGroup = ViewBindings.findChildViewById(rootView, id);
      if (productErrorGroup == null) {
        break missingId;
      }

      id = R.id.product_group;
      Group productGroup = ViewBindings.findChildViewById(rootView, id);
      if (productGroup == null) {
        break missingId;
      }

      id = R.id.product_image_viewpager;
      ViewPager2 productImageViewpager = ViewBindings.findChildViewById(rootView, id);
      if (productImageViewpager == null) {
        break missingId;
      }

      id = R.id.product_load_error_msg;
      AppCompatTextView productLoadErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (productLoadErrorMsg == null) {
        break missingId;
      }

      id = R.id.product_load_error_title;
      AppCompatTextView productLoadErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (productLoadErrorTitle == null) {
        break missingId;
      }

      id = R.id.product_title;
      AppCompatTextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.size_extended_size_divider;
      View sizeExtendedSizeDivider = ViewBindings.findChildViewById(rootView, id);
      if (sizeExtendedSizeDivider == null) {
        break missingId;
      }

      id = R.id.size_selected_indicator;
      View sizeSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sizeSelectedIndicator == null) {
        break missingId;
      }

      id = R.id.size_swatch_list;
      SnappingRecyclerView sizeSwatchList = ViewBindings.findChildViewById(rootView, id);
      if (sizeSwatchList == null) {
        break missingId;
      }

      id = R.id.size_swatch_title;
      AppCompatTextView sizeSwatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (sizeSwatchTitle == null) {
        break missingId;
      }

      id = R.id.slider_dots_tab_layout;
      TabLayout sliderDotsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (sliderDotsTabLayout == null) {
        break missingId;
      }

      // This is the last lookup, so a layout missing only the toolbar gets through every earlier
      // check before failing here.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The arguments must stay in exactly the constructor's parameter order. The cast throws
      // ClassCastException if the root given is not a ConstraintLayout.
      return new FragmentApparelRedemptionBinding((ConstraintLayout) rootView,
          apparelRedemptionAction, apparelRedemptionDescription, apparelRedemptionImage,
          apparelRedemptionPoints, apparelRedemptionSubHeading, apparelRedemptionTitle,
          colorSelectedIndicator, colorSizeDivider, colorSwatchList, colorSwatchTitle, divider,
          errorImageView, extendedSizeGroup, extendedSizeSelectedIndicator, extendedSizeSwatchList,
          guideLine, leftGuide, loadingIndicator, productErrorGroup, productGroup,
          productImageViewpager, productLoadErrorMsg, productLoadErrorTitle, productTitle,
          rightGuide, scroll, sizeExtendedSizeDivider, sizeSelectedIndicator, sizeSwatchList,
          sizeSwatchTitle, sliderDotsTabLayout, toolbar);
    }
    // The id holds whichever lookup failed last, so the resource name identifies the exact missing
    // view. For example, a layout without the size swatch title would report the size_swatch_title
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
