package com.ua.rensatix.loyalty.apparelredemption

import com.shop.scene7.ImageOption
import com.ua.zenvenix.ecomm.dto.product.MasterProduct
import io.reactivex.rxjava3.functions.Function
import recipe.models.ImageContext
import recipe.models.ImageRequest

/**
 * Turns the chosen colour's images into URLs, keeping image order.
 */
internal class ApparelRedemptionFragmentViewModelRefreshImagesClosure1x1x1(
    private val selectedColor: String,
    private val imageContext: ImageContext,
    private val model: ApparelRedemptionFragmentViewModel
) : Function<MasterProduct, List<String>> {
    override fun apply(masterProduct: MasterProduct): List<String> {
        // An unknown colour or a colour without assets gives an empty list, not an error.
        val selectedVariation = masterProduct.colors.firstOrNull { it.color == selectedColor }
        // Images without an asset name are dropped; a missing recipe code becomes an empty string,
        // and each request is built as a jpg of the screen's image size.
        selectedVariation?.assets?.asset_detail
            .orEmpty()
            .mapNotNull { assetImage ->
                assetImage.assetName?.let {
                    ImageRequest.ImageRequestSpec(
                        it,
                        assetImage.recipeCode.orEmpty(),
                        imageContext.width.toInt(),
                        imageContext.height.toInt(),
                        listOf(ImageOption.FormatOption.Jpeg)
                    )
                }
            }
            .map { imageRequest ->
                model.scene7UrlBuilder.buildRecipe(imageRequest).url
            }
            .toMutableList()
            .let { images -> return images }
    }
}
