package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsContract
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.common.util.EcommUtils
import com.ua.zenvenix.ecomm.components.product.detail.data.ExpandableCardViewAnalyticsHelper
import com.ua.zenvenix.ecomm.dto.product.ProductColorDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import javax.inject.Inject
import timber.log.Timber

abstract class ProductDetailActivity : AppCompatActivity(),
    ProductDetailContract.View,
    SavedItemsContract.View,
    ProductDetailImageAdapter.ProductDetailVideoPlayBackListener,
    ExpandableCardViewAnalyticsHelper {

    @Inject
    lateinit var presenter: ProductDetailPresenter

    private var product: ProductDTO? = null

    // This flags that an add-to-bag request is in progress; while it is set,
    // further clicks on the add-to-bag button are ignored.
    private var cartLoading = false

    private var currentSwatchIndex: Int = -1
    private var currentSizeIndex: Int = 0
    private var currentExtendedSize: String = "REGULAR"

    // Saved item
    private var variantProductId: String? = null

    private var addingPreferredSizeToBag = false

    private var allMaterialsMap: MutableMap<String, ProductColorDTO> = mutableMapOf()

    private val clickToActionButtonListener: View.OnClickListener
        get() = View.OnClickListener { view ->
            if (cartLoading) {
                return@OnClickListener
            }
            Timber.i("Adding product(%s) to cart", product?.styleCode)
            // currentSwatchIndex starts at -1, so before any swatch is chosen getOrNull yields
            // null and the lookups below fall through to a color index of -1, which ends the
            // click.
            val productDetailSwatch = getProductDetailSwatches().getOrNull(currentSwatchIndex)
            val allMaterialsMap = this.allMaterialsMap
            val sku = productDetailSwatch?.sizeSwatches?.getOrNull(currentSizeIndex)?.sku
            val colorIndex =
                EcommUiUtils.getColorIndex(allMaterialsMap, EcommUtils.getColorCodeFromSku(sku))
            // The loading flag is set only after the color is resolved, so a click with no
            // matching color never leaves the button stuck in the loading state.
            if (colorIndex == -1) return@OnClickListener
            cartLoading = true
            // Products with extended sizes match a variant by base size name plus the current
            // extended size; all others match by size code alone.
            var variantIndex = -1
            if (doesExtendedSizesExist()) {
                variantIndex = EcommUiUtils.getMaterialVariantIndex(
                    productDetailSwatch?.sizeSwatches?.getOrNull(currentSizeIndex)?.baseSizeDisplayName,
                    product?.colors?.getOrNull(colorIndex),
                    currentExtendedSize
                )
            } else {
                val sizeCode =
                    productDetailSwatch?.sizeSwatches?.getOrNull(currentSizeIndex)?.sizeCode
                variantIndex = EcommUiUtils.getMaterialVariantIndex(
                    sizeCode,
                    product?.colors?.getOrNull(colorIndex)
                )
            }
            val variantSku =
                product?.colors?.getOrNull(colorIndex)?.variants?.getOrNull(variantIndex)?.sku
            val variantId =
                product?.colors?.getOrNull(colorIndex)?.variants?.getOrNull(variantIndex)?.variantId
            // When no variant matches, nothing is sent and the loading flag stays set, so later
            // clicks are ignored until it is cleared elsewhere.
            if (variantSku != null && variantId != null) {
                presenter
                    .doAddProductToBasket(
                        variantSku,
                        variantId,
                        product?.sizePreferenceType,
                        product?.colors?.getOrNull(colorIndex)?.variants?.getOrNull(variantIndex)?.sizePreferenceOption
                    )
                // Exit setup and the spinner run only once a basket request has actually been
                // sent.
                setupActivityExit()
                startCartButtonLoading()
            }

            // The tag tells whether the sticky add-to-bag button initiated the call.
            val isStickyAddToBagButton = view?.tag != null && view.tag == "stickyAddToBagButton"

            // Analytics is recorded whenever a swatch, size and product exist, even if no variant
            // matched and nothing was added.
            val selectedSizeSwatch =
                productDetailSwatch?.sizeSwatches?.getOrNull(currentSizeIndex)
            // product is a mutable property, so it is re-read with !! inside the call; it is not
            // smart-cast.
            if (productDetailSwatch != null && selectedSizeSwatch != null && product != null) {
                recordAnalyticsForAddToBag(
                    getCurrentActivityContext(),
                    product!!,
                    productDetailSwatch.colorCode,
                    selectedSizeSwatch,
                    addingPreferredSizeToBag,
                    "App PDP",
                    false,
                    "",
                    isStickyAddToBagButton
                )
            }
        }

    /**
     * Unlike the add-to-bag listener, this one has no in-flight guard, so repeated taps toggle the
     * saved state each time.
     */
    private val addToSavedItemButtonListener = View.OnClickListener {
        val productDetailSwatch = getProductDetailSwatches().getOrNull(currentSwatchIndex)
        val allMaterialsMap = this.allMaterialsMap
        val sku = productDetailSwatch?.sizeSwatches?.getOrNull(currentSizeIndex)?.sku
        val colorIndex =
            EcommUiUtils.getColorIndex(allMaterialsMap, EcommUtils.getColorCodeFromSku(sku))
        if (colorIndex == -1) return@OnClickListener
        var variantIndex = -1
        if (doesExtendedSizesExist()) {
            variantIndex = EcommUiUtils.getMaterialVariantIndex(
                productDetailSwatch?.sizeSwatches?.getOrNull(currentSizeIndex)?.baseSizeDisplayName,
                product?.colors?.getOrNull(colorIndex),
                currentExtendedSize
            )
        } else {
            val sizeCode =
                productDetailSwatch?.sizeSwatches?.getOrNull(currentSizeIndex)?.sizeCode
            variantIndex = EcommUiUtils.getMaterialVariantIndex(
                sizeCode,
                product?.colors?.getOrNull(colorIndex)
            )
        }
        // The resolved id is kept in a field so later saved-item callbacks can refer to it; it
        // becomes null when no variant matches.
        variantProductId =
            product?.colors?.getOrNull(colorIndex)?.variants?.getOrNull(variantIndex)?.variantId

        variantProductId?.let {
            // Tapping an already saved variant removes it and reports false; otherwise it is added
            // and reports true, making the button a toggle.
            if (getSavedItemsPresenter().isSavedItem(variantProductId)) {
                variantProductId?.let {
                    getSavedItemsPresenter().removeSavedItem(it)
                }
                // A missing style code is reported as an empty string rather than being skipped.
                recordAnalyticsForAddToFavorites(
                    productDetailSwatch?.styleCode ?: "",
                    productDetailSwatch?.colorCode,
                    false
                )
            } else {
                variantProductId?.let {
                    getSavedItemsPresenter().addSavedItem(it)
                }
                recordAnalyticsForAddToFavorites(
                    productDetailSwatch?.styleCode ?: "",
                    productDetailSwatch?.colorCode,
                    true
                )
            }
        }
    }
}
