package com.ua.rensatix.pdp.viewmodel

import com.ua.zenvenix.ecomm.dto.product.v2.Variant
import com.ua.rensatix.common.data.ShopConfig

import io.reactivex.rxjava3.functions.Function

/**
 * @suppress
 */
internal class SizeCarouselViewModelSizeTitleStatusObservableClosure(private val shopConfig: ShopConfig) :
        Function<Variant, SizeCarouselViewModel.SizeTitleStatus> {

    override fun apply(variant: Variant): SizeCarouselViewModel.SizeTitleStatus {
        // A size code with no configured display name falls back to the raw code, so the title is
        // never null here.
        val title = shopConfig.sizeDisplayNames.getOrDefault(variant.sizeCode, variant.sizeCode)

        // A non-orderable variant gets no title, which turns it into Unavailable below.
        val titleStatus = if (variant.isOrderable) {
            title
        } else {
            null
        }

        return if (titleStatus != null) {
            SizeCarouselViewModel.SizeTitleStatus.Available(titleStatus)
        } else {
            SizeCarouselViewModel.SizeTitleStatus.Unavailable
        }
    }
}
