package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO

/**
 * Creates a view representation of a SavedItemDTO.
 */
internal class SavedBagFragmentViewModelPagedViewDataClosure9x1(private val viewModel: SavedBagFragmentViewModel) : suspend (SavedItemDTO) -> SavedItems {
    /**
     * Maps one saved item to the row type the list shows; the image URL is null when no image
     * context is set yet.
     */
    override suspend fun invoke(savedItemDTO: SavedItemDTO): SavedItems {
        val primaryColor = savedItemDTO.product.colors.firstOrNull()
        val primaryVariant = primaryColor?.variants?.firstOrNull()
        // Report saved items that come without any color variant
        if (primaryColor == null || primaryVariant == null) {
            viewModel.analyticsManagerImpl.savedItemDataIssue(savedItemDTO.product.styleCode ?: "")
        }
        // The asset is built only once an image context exists, so early pages can carry a null
        // scene7Url.
        val asset = viewModel.viewMetrics.imageContext?.let { imageContext ->
            viewModel.toAsset(savedItemDTO, imageContext)
        }
        val scene7BuildUrl = asset?.let { viewModel.scene7UrlBuilder.buildRecipe(it) }
        val scene7Url = scene7BuildUrl?.url
        // Only the exact type string "MasterProduct" makes a MasterProduct; any other or null type
        // falls back to VariantProduct.
        val masterProduct = if ("MasterProduct" == savedItemDTO.type) savedItemDTO else null
        val product = masterProduct?.let { MasterProduct(it) } ?: VariantProduct(savedItemDTO)

        // Order matters: an unavailable item stays unavailable even if it is also on sale.
        return when {
            savedItemDTO.product.isAvailable().not() -> {
                SavedUnavailable(product, scene7Url)
            }
            savedItemDTO.product.isOnSale -> {
                SavedDiscount(product, scene7Url)
            }
            else -> {
                SavedItem(product, scene7Url)
            }
        }
    }
}
