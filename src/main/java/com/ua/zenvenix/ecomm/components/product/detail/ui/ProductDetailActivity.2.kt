package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsContract
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailPageView
import com.ua.zenvenix.ecomm.components.common.ui.view.SnappingRecyclerView
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.common.util.EcommUtils
import com.ua.zenvenix.ecomm.components.product.detail.data.ExpandableCardViewAnalyticsHelper
import com.ua.zenvenix.ecomm.dto.product.ProductDTO

abstract class ProductDetailActivity : AppCompatActivity(), ProductDetailContract.View,
    SavedItemsContract.View, ProductDetailImageAdapter.ProductDetailVideoPlayBackListener,
    ExpandableCardViewAnalyticsHelper {

    private var productHasExtendedSizes: Boolean = false
    private var preferredExtendedSize: String? = null
    protected var product: ProductDTO? = null
    protected var productDetail: ProductDetailPageView? = null
    protected var productImageAdapter: ProductDetailImageAdapter? = null
    private var preferredSizeIndex: Int = -1

    private val sizeSwatchChangeListener = object : SnappingRecyclerView.IndexListener {
        override fun reportIndex(index: String) {
            // An empty index selects the first size of the current color.
            if (index.isEmpty()) {
                currentSizeIndex = 0
            } else {
                // Scans sizes of the current color for the one whose base display name equals the
                // reported text; when nothing matches, currentSizeIndex keeps its previous value.
                productDetailSwatches.getOrNull(currentSwatchIndex)?.sizeSwatches?.indices?.let { sizeIndices ->
                    for (sizeIndex in sizeIndices) {
                        val sizeSwatch = productDetailSwatches.getOrNull(currentSwatchIndex)?.sizeSwatches
                            ?.getOrNull(sizeIndex)?.baseSizeDisplayName
                        if (sizeSwatch == index) {
                            // Choosing any size other than the preferred one clears
                            // addingPreferredSizeToBag, so that flag only holds while the
                            // preferred size stays selected.
                            if (preferredSizeIndex != sizeIndex && addingPreferredSizeToBag == true) {
                                addingPreferredSizeToBag = false
                            }
                            currentSizeIndex = sizeIndex
                            break
                        }
                    }
                }
            }

            val selectedSwatch = productDetailSwatches.getOrNull(currentSwatchIndex)
            var selectedSizeSwatch = selectedSwatch?.sizeSwatches?.getOrNull(currentSizeIndex)

            // The pre-order message is set only when the size is flagged; nothing here clears it
            // for a size without the flag.
            if (selectedSizeSwatch?.preOrderFlag == true) {
                productDetail?.setPreOrderMessage(
                    product?.preOrderMessage,
                    selectedSizeSwatch?.preOrderMessage,
                    product?.promotions
                )
            }

            var selectedExtendedSize: ExtendedSizeSwatch? = null

            // Extended sizes are narrowed to those of the chosen base size, and the one whose name
            // matches currentExtendedSize, ignoring case, becomes the selection. When several
            // match, the last one wins.
            if (productHasExtendedSizes) {
                val filteredExtendedSizes = EcommUiUtils.getExtendedSizesForSelectedSize(
                    selectedSwatch?.extendedSizes,
                    selectedSizeSwatch?.baseSizeDisplayName
                )

                productDetail?.updateExtendedSizeSwatch(
                    filteredExtendedSizes,
                    EcommUiUtils.getExtendedSizeSwatchStartIndex(product?.extendedSizes, currentExtendedSize)
                )

                filteredExtendedSizes?.forEach { theSize ->
                    if (theSize.extendedSizeName.equals(currentExtendedSize, ignoreCase = true)) {
                        selectedExtendedSize = theSize
                    }
                }
            }

            // Without extended sizes the tag is empty, so the display name carries no extended
            // size suffix.
            val selectedExtendedSizeTag = if (productHasExtendedSizes) {
                currentExtendedSize
            } else ""

            // set size display name
            productDetail?.setProductSizeName(
                EcommUiUtils.getSizeDisplayName(
                    selectedSwatch?.color,
                    selectedSizeSwatch, selectedExtendedSizeTag, sizeDisplayNameMappings
                ),
                false,
                showPreferredTag = EcommUiUtils.showPreferredTag(
                    productHasExtendedSizes,
                    currentExtendedSize,
                    preferredExtendedSize,
                    currentSizeIndex,
                    preferredSizeIndex
                ),
                available = selectedSizeSwatch?.available == true
            )

            // set size availability
            if (productHasExtendedSizes) {
                // The availability check also weighs the matched extended size, which is null when
                // no name matched.
                productDetail?.setSizeAvailable(selectedSizeSwatch, selectedExtendedSize)
            } else {
                productDetail?.setSizeAvailable(selectedSizeSwatch)
            }

            // update color name
            productDetail?.setProductColorName(
                selectedSwatch?.sizeSwatches?.getOrNull(currentSizeIndex)
                    ?.colorWay, selectedSwatch, updatePagerIndicator = true
            )

            // update price
            productDetail?.setProductPrice(selectedSizeSwatch, product?.uiHints?.hideKlarna == true)

            // update any pdp alerts
            productDetail?.updatePdpAlerts(selectedSizeSwatch)

            // show or hide exclusive type message
            productDetail?.updateExclusiveTypeMessage(selectedSizeSwatch?.exclusiveType, product?.promotions ?: emptyList())

            //show or hide made for outlet treatment
            productDetail?.updateMadeForOutletTreatment(selectedSizeSwatch?.madeForOutlet == true, selectedSizeSwatch)

            // update the style code in the product dna view
            if (selectedExtendedSize != null) {
                // A matched extended size takes precedence: its style code comes from its SKU
                // rather than from the base size.
                productDna.updateStyleCode(EcommUtils.getStyleCodeFromSku(selectedExtendedSize!!.sku))
            } else {
                productDna.updateStyleCode(selectedSizeSwatch?.styleCode)
            }

            if (selectedExtendedSize != null) {
                // Nothing is updated without a variantId. Availability follows the extended size
                // when one matched, otherwise the base size; when neither exists the button stays
                // as it was.
                variantId?.let {
                    productDetail?.updateSaveItemButton(it, selectedExtendedSize!!.available)
                }
            } else {
                variantId?.let {
                    selectedSizeSwatch?.apply {
                        productDetail?.updateSaveItemButton(it, available)
                    }
                }
            }

            //refresh images
            productImageAdapter?.refreshProductHeroImages(selectedSizeSwatch?.productDetailImages)
        }
    }

    /**
     * Change listener for the extended size swatch.
     */
    private val extendedSizeSwatchChangeListener = object : SnappingRecyclerView.IndexListener {
        // The reported index is an extended size name, not a position; it is stored before the
        // match so the display name and preferred tag below see the new value.
        override fun reportIndex(index: String) {
            // Read before the loop so the base size used for matching is the currently selected
            // one.
            val sizeSwatch = productDetailSwatches.getOrNull(currentSwatchIndex)?.sizeSwatches
                ?.getOrNull(currentSizeIndex)
            currentExtendedSize = index

            productDetail?.toggleExtendedSizeTags(index)

            var selectedExtendedSize: ExtendedSizeSwatch? = null

            // Both names must match, ignoring case; when several entries qualify, the last one
            // wins.
            productDetailSwatches.getOrNull(currentSwatchIndex)?.extendedSizes?.forEach { theSize ->
                val matchesExtendedSize = theSize.extendedSizeName.equals(index, ignoreCase = true)
                // the base size has to match as well
                val matchesBaseSize = sizeSwatch?.baseSizeDisplayName?.let { baseSizeName ->
                    baseSizeName.equals(theSize.baseSizeName, ignoreCase = true)
                } ?: false

                // Base size alone is not enough, because the same extended name, such as a length,
                // repeats across base sizes.
                if (matchesExtendedSize && matchesBaseSize) {
                    selectedExtendedSize = theSize
                }
            }

            val selectedExtendedSizeTag = if (productHasExtendedSizes) {
                currentExtendedSize
            } else ""

            // update size text
            productDetail?.setProductSizeName(
                EcommUiUtils.getSizeDisplayName(
                    productDetailSwatches.getOrNull(currentSwatchIndex)?.color,
                    sizeSwatch, selectedExtendedSizeTag, sizeDisplayNameMappings
                ),
                false,
                showPreferredTag = EcommUiUtils.showPreferredTag(
                    productHasExtendedSizes,
                    currentExtendedSize,
                    preferredExtendedSize,
                    currentSizeIndex,
                    preferredSizeIndex
                ),
                available = sizeSwatch?.available == true
            )

            // Unlike the size listener, availability here always includes the extended size, even
            // when it is null.
            productDetail?.setSizeAvailable(sizeSwatch, selectedExtendedSize)

            // update price
            productDetail?.setProductPrice(selectedExtendedSize)

            productDetail?.updatePdpAlerts(sizeSwatch)

            // show or hide the exclusive type message
            productDetail?.updateExclusiveTypeMessage(sizeSwatch?.exclusiveType, product?.promotions ?: emptyList())

            //show or hide made for outlet treatment
            productDetail?.updateMadeForOutletTreatment(selectedExtendedSize?.madeForOutlet == true, sizeSwatch)

            // update the save item button
            if (selectedExtendedSize != null) {
                variantId?.let {
                    productDetail?.updateSaveItemButton(it, selectedExtendedSize!!.available)
                }
            } else {
                // With no matching extended size, the save button is marked unavailable rather
                // than falling back to the base size.
                variantId?.let {
                    productDetail?.updateSaveItemButton(it, false)
                }
            }

            if (selectedExtendedSize != null) {
                productDna.updateStyleCode(EcommUtils.getStyleCodeFromSku(selectedExtendedSize!!.sku))
            } else {
                productDna.updateStyleCode(sizeSwatch?.styleCode)
            }
        }
    }

    private val addToSavedItemButtonListener: View.OnClickListener = View.OnClickListener {
        // Saving an item is not a bag add, so the preferred size flow is cleared first.
        addingPreferredSizeToBag = false
        viewBasedAnalytics?.onSaveAnalyticsEvent(false)
    }

    // size chart click listener
    private val sizeChartClickListener: View.OnClickListener = View.OnClickListener {
        // Nothing opens unless the selected size has a colorway. This reads sizeSwatches, not
        // productDetailSwatches, at currentSizeIndex.
        sizeSwatches?.getOrNull(currentSizeIndex)?.colorWay?.let { colorway ->
            productDetail?.displayProductSizeDetailViewN(
                product,
                supportFragmentManager,
                colorway,
                sizeSwatches?.getOrNull(currentSizeIndex)?.baseSizeDisplayName
            )
        }
    }

    private val pdpAlertListener: ProductDetailActivityPdpAlertListenerClosure = ProductDetailActivityPdpAlertListenerClosure()

}
