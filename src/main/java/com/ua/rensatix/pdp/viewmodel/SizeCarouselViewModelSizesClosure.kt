package com.ua.rensatix.pdp.viewmodel

import com.ua.zenvenix.ecomm.dto.product.v2.ProductDetails
import com.ua.zenvenix.ecomm.dto.product.v2.Variant
import com.ua.rensatix.pdp.data.SizeViewData

import io.reactivex.rxjava3.functions.Function3

import timber.log.Timber

/**
 * @suppress
 */
internal object SizeCarouselViewModelSizesClosure : Function3<ProductDetails, Variant, SizeCarouselViewModel.PreferredSizeVariant, List<SizeViewData.Regular>> {

    override fun apply(productDetails: ProductDetails, currentVariant: Variant, preferredSizeVariant: SizeCarouselViewModel.PreferredSizeVariant): List<SizeViewData.Regular> {
        Timber.d("SizeCarouselViewModel.sizes.combineLatest: ")

        // The availability of each size is taken from the variants of the current color and extended size (like width).

        // First, lets get the extendedSize variants we are concerned about.
        val extendedSizeVariants = productDetails.variants.filter {
            // Only variants that share both color and extended size decide availability, so
            // another width's stock never enables a size.
            it.colorCode == currentVariant.colorCode
                    && it.extendedSizeCode == currentVariant.extendedSizeCode
        }

        // Then lets filter the sizes based on the extended size code.
        val extendedSizes = if (productDetails.hasExtendedSizes) {
            // Without extended sizes, every size is listed unfiltered.
            productDetails.sizes
        } else {
            null
        }

        val sizes = if (extendedSizes != null) {
            extendedSizes.filter { size ->
                if (currentVariant.extendedSizeCode != "R") {
                    // A non-regular extended size keeps codes ending in its code whose display
                    // name differs from the code. "R" keeps only sizes whose code equals the
                    // display name.
                    size.code.endsWith(currentVariant.extendedSizeCode) && size.code != size.displayName
                } else {
                    size.code == size.displayName
                }
            }
        } else {
            productDetails.sizes
        }

        return sizes.map {
            val title = it.displayName
            val deepLink = it.code
            // A size with no matching variant in this color and extended size falls back to the
            // size's own orderable flag.
            val variant = extendedSizeVariants.firstOrNull { variant -> variant.sizeCode == it.code }
            val enabled = variant?.isOrderable ?: it.isOrderable
            val currentSize = it.code == currentVariant.sizeCode
            // When there is no preferred variant, its size code is null, so no size is marked
            // recommended.
            val recommendedSize = it.code == preferredSizeVariant.variant?.sizeCode

            SizeViewData.Regular(
                    id = deepLink,
                    name = title,
                    isOrderable = enabled,
                    isSelected = currentSize,
                    isPreferred = recommendedSize
            )
        }

    }
}
