package com.ua.rensatix.loyalty.apparelredemption

import b9.Mapper
import com.ua.zenvenix.ecomm.dto.product.MasterProduct
import o7.AssetRequest
import o7.ImageContext

/**
 * Turns the chosen colour's images into URLs, keeping image order.
 */
internal class ApparelRedemptionFragmentViewModelRefreshImagesClosure1x1x1(
    private val selectedColor: String,
    private val imageContext: ImageContext,
    private val model: ApparelRedemptionFragmentViewModel
) : Mapper<MasterProduct, List<String>> {

    override fun apply(masterProduct: MasterProduct): List<String> {
        // An unknown colour or a colour without assets gives an empty list, not an error.
        val selectedVariation = masterProduct.colors.firstOrNull { it.color == selectedColor }
        // A missing recipe code becomes an empty string, and each request is built as a jpg.
        selectedVariation?.assets?.images
            .orEmpty()
            .map { o7AssetImage ->
                AssetRequest(
                    o7AssetImage.assetName,
                    o7AssetImage.recipeCode.orEmpty(),
                    null,
                    imageContext
                )
            }
            .map { assetRequest ->
                model.scene7UrlBuilder.build(assetRequest, "jpg")
            }
            .toMutableList()
            .let { images -> return images }
    }

}
