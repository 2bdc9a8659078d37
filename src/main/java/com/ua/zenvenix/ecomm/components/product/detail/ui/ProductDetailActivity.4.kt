package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.util.LruCache
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsContract
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourButton
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailAdvantageExpandableView
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailDnaExpandableView
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailFitView
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailImage
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailPageView
import com.ua.zenvenix.ecomm.components.common.ui.view.ViewPagerIndicator
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.product.detail.data.ExpandableCardViewAnalyticsHelper
import com.ua.zenvenix.ecomm.dto.product.AssetDTO
import com.ua.zenvenix.ecomm.dto.product.ProductColorDTO
import com.ua.zenvenix.ecomm.dto.product.ProductVariantDTO
import timber.log.Timber
import java.util.ArrayList
import java.util.LinkedHashMap
import javax.inject.Inject

abstract class ProductDetailActivity : AppCompatActivity(), ProductDetailContract.View,
    SavedItemsContract.View, ProductDetailImageAdapter.ProductDetailVideoPlayBackListener,
    ExpandableCardViewAnalyticsHelper {

    // Contains all the sizes that are in the product master list
    lateinit var sizeCodes: List<String>

    private var appBarLayout: AppBarLayout? = null
    @Inject
    lateinit var lruCache: LruCache<Any, Any>

    // Index of the selected size in the size list
    private var currentSizeIndex = 0

    private var pageIndicator: ViewPagerIndicator? = null
    private var pdpStackLoadingIndicator: LoadingIndicatorView? = null
    private var productDetail: ProductDetailPageView? = null
    private var productHasExtendedSizes = false
    private var productNoReviewContainer: View? = null
    private var productRatingView: ProductDetailRatingView? = null
    private var saveItemContainer: View? = null
    private var stickyAddToBagFillView: View? = null
    /**
     * Negative until a colour with an available size is found; collectSizeSwatchesForColor uses
     * this to keep the first such colour.
     */
    private var currentSwatchIndex = -1

    // Materials keyed by colour code
    private var allMaterialsMap: Map<String, ProductColorDTO> = LinkedHashMap()

    private fun bindViews() {
        coordinatorLayout = findViewById<CoordinatorLayout>(R.id.main_content)
        pdpViewPagerContainer = findViewById<View>(R.id.pdp_viewpager_container) as FrameLayout
        nestedScrollView = findViewById<NestedScrollView>(R.id.pdp_nested_scroll_view)
        pdpCardContainer = findViewById<LinearLayout>(R.id.pdp_card_container)
        elevatedContentContainer = findViewById<LinearLayout>(R.id.elevated_content)
        productRecContainer = findViewById<LinearLayout>(R.id.product_rec_container)
        toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        appBarLayout = findViewById<AppBarLayout>(R.id.appbar_layout)
        collapsingToolbarLayout = findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
        productImageViewpager = findViewById<ViewPager>(R.id.product_image_viewpager)
        productDetail = findViewById<ProductDetailPageView>(R.id.product_detail)
        productFit = findViewById<ProductDetailFitView>(R.id.product_detail_fit)
        productAdvantage = findViewById<ProductDetailAdvantageExpandableView>(R.id.product_detail_advantage)
        productDna = findViewById<ProductDetailDnaExpandableView>(R.id.product_detail_dna)
        productDetailLoadingLayout = findViewById<ViewGroup>(R.id.product_detail_loading_layout)
        viewPagerContainer = findViewById<ViewGroup>(R.id.viewpager_container)
        loadingIndicatorView = findViewById<LoadingIndicatorView>(R.id.loading_indicator)
        imagePlaceholder = findViewById<ImageView>(R.id.image_placeholder)
        productLoadError = findViewById<ViewGroup>(R.id.product_load_error)
        productLoadErrorWithCta = findViewById<ViewGroup>(R.id.product_load_error_with_cta)
        // The message view is looked up inside productLoadErrorWithCta, so that container must be
        // bound first.
        productLoadMessageTextView = productLoadErrorWithCta.findViewById<ArmourTextView>(R.id.message)
        pageIndicator = findViewById<ViewPagerIndicator>(R.id.product_detail_page_indicator)
        productRatingView = findViewById<ProductDetailRatingView>(R.id.product_detail_rating)
        productUserReview = findViewById<ProductUserReviewView>(R.id.product_detail_user_review)
        productNoReviewContainer = findViewById<View>(R.id.product_detail_no_review_container)
        allReviewsCta = findViewById<View>(R.id.product_detail_view_all_review)
        stickyAddToBagFillView = findViewById<View>(R.id.sticky_add_to_bag_fill)
        pdpStackLoadingIndicator = findViewById<LoadingIndicatorView>(R.id.pdp_stack_loading_indicator)
        // Looked up inside productDetail, so it stays null when product_detail is missing from the
        // layout.
        saveItemContainer = productDetail?.findViewById<View>(R.id.save_item_container)
        launchFullPDP = findViewById<TextView>(R.id.launch_full_pdp)
        stickyAddToBagView = findViewById<LinearLayout>(R.id.sticky_add_to_bag)
        // These lookups are scoped to stickyAddToBagView so ids such as click_action_button
        // resolve to the sticky bar's own children.
        stickyCartButton = stickyAddToBagView.findViewById<ArmourButton>(R.id.click_action_button)
        // Tag used to identify the sticky add-to-bag button where the tag is looked up.
        stickyCartButton.tag = "stickyAddToBagButton"
        stickyCartButtonCheckmark = stickyAddToBagView.findViewById<ImageView>(R.id.add_to_cart_checkmark)
        stickyCartButtonCheckmarkCover = stickyAddToBagView.findViewById<ImageView>(R.id.add_to_cart_checkmark_cover)
        stickyCartLoadingButton = stickyAddToBagView.findViewById<View>(R.id.cart_loading_button)
        stickyCartButtonLoadingIndicator =
            stickyAddToBagView.findViewById<LoadingIndicatorView>(R.id.cart_button_loading_indicator)
        stickyAddToBagSelectionItemInfoTextView =
            stickyAddToBagView.findViewById<ArmourTextView>(R.id.selected_item_info_text_view)
        stickyAddToBagContainer = stickyAddToBagView.findViewById<LinearLayout>(R.id.sticky_add_to_bag_container)
        stickyAddToBagFadeUpView = stickyAddToBagView.findViewById<View>(R.id.sticky_add_to_bag_shadow)
        stickyAddToBagActionContainer = stickyAddToBagView.findViewById<ViewGroup>(R.id.action_button_container)
    }

    /**
     * Appends one swatch per entry of variantCodes to sizeSwatches, in master-list order, and may
     * set currentSwatchIndex and currentSizeIndex as a side effect.
     */
    private fun collectSizeSwatchesForColor(
        variantCodes: List<String>,
        colorIndex: Int,
        material: ProductColorDTO,
        linkedMaterial: ProductColorDTO?,
        extendedSizeToDisplayCodeMap: Map<String, String>,
        sizeSwatches: MutableList<SizeSwatch>,
        sizeAvailabilityMap: Map<String, Boolean>,
        allMaterialsMap: Map<String, ProductColorDTO>,
        productHeroImagesForColor: List<ProductDetailImage>
    ): Boolean {
        var foundAvailableSwatch = false
        var selectedSizeIndex = -1
        // The linked material's variants are appended to this material's own variant list
        val variants = material.variants as MutableList<ProductVariantDTO>
        if (linkedMaterial != null) {
            variants.addAll(linkedMaterial.variants)
        }

        // This is computed after the linked variants are added, so base size availability covers
        // both materials.
        val baseSizeToAvailability = EcommUiUtils.getBaseSizesAvailabilityForVariants(
            variantCodes,
            sizeAvailabilityMap,
            variants)

        // Iterate through the master list of sizes
        for (sizeIndex in variantCodes.indices) {
            val curSizeCode = variantCodes[sizeIndex]
            var foundVariant = false
            // The inner loop scans every variant for each master size, so the work grows as sizes
            // times variants, and variants outside the master list are logged again for each size.
            for (variant in variants) {
                // Make sure that all the variant codes that come with the product are valid. If not, log and skip them.
                if (!variantCodes.contains(variant.baseSizeDisplayName)) {
                    Timber.w("Invalid variant code %s for material %s, not present in the master list on the product level", variant.sizeCode, material.name)
                    continue
                }

                if (curSizeCode == variant.baseSizeDisplayName) {
                    foundVariant = true
                    val sizeCode = variant.sizeCode
                    // A size counts as available only when its size code is non-null and the
                    // availability map holds true for it; a missing entry or false leaves the
                    // swatch unavailable.
                    if (sizeCode != null && sizeAvailabilityMap[sizeCode] != null && sizeAvailabilityMap[sizeCode] == true) {
                        // Only the first colour to have any available size sets the selection,
                        // because currentSwatchIndex stays non-negative from then on and later
                        // colours skip this block.
                        if (currentSwatchIndex < 0) {
                            currentSwatchIndex = colorIndex
                            // Within that colour the lowest index in variantCodes with stock wins,
                            // since sizes are walked in master-list order and selectedSizeIndex is
                            // written once. Example: sizes S, M, L with only M and L available
                            // gives selectedSizeIndex 1.
                            if (selectedSizeIndex == -1) {
                                selectedSizeIndex = sizeIndex
                            }
                            currentSizeIndex = selectedSizeIndex
                        }
                        foundAvailableSwatch = true
                    }
                    var heroImagesOfMaterial = EcommUiUtils.getProductHeroImagesForColor(variant.assets)

                    // When the variant has no hero images of its own, the images come from the
                    // entry for this colour code in allMaterialsMap; a missing entry or null
                    // assets gives an empty asset list rather than an error.
                    if (heroImagesOfMaterial.isEmpty()) {
                        heroImagesOfMaterial =
                            EcommUiUtils.getProductHeroImagesForColor(
                                allMaterialsMap[material.colorCode]?.assets?: ArrayList<AssetDTO>())
                    }

                    // For extended sizes, availability is read from the base size map computed
                    // above and defaults to false when curSizeCode has no entry.
                    if (productHasExtendedSizes) {
                        sizeSwatches.add(EcommUiUtils.getSizeSwatchForExtendedSize(variant, material, lruCache,
                            baseSizeToAvailability[curSizeCode]?: false, heroImagesOfMaterial))
                    } else {
                        sizeSwatches.add(EcommUiUtils.getSizeSwatchForColorAndVariant(variant, material, lruCache, heroImagesOfMaterial))
                    }

                    // Only the first matching variant is used for this size
                    break
                }
            }
            // No variant for this size: add a swatch without variant context
            if (!foundVariant) {
                // The size stays in the swatch list even with no variant, so each colour always
                // adds exactly one swatch per master size and positions line up across colours.
                sizeSwatches.add(EcommUiUtils.getSizeSwatchWithNoVariantContext(material, curSizeCode, extendedSizeToDisplayCodeMap[curSizeCode], lruCache, productHeroImagesForColor))
            }
        }

        // True when at least one size of this colour is available, even if an earlier colour
        // already holds the selection.
        return foundAvailableSwatch
    }
}
