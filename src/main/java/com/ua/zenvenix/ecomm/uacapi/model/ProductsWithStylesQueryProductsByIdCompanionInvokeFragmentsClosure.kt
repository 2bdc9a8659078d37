package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductBadges
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductBaseSizes
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductColors
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductDetails
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductFit
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductInventory
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductLengths
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductSizes
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductUiHints
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductVariants

internal object ProductsWithStylesQueryProductsByIdCompanionInvokeFragmentsClosure : o.a<com.ua.zenvenix.ecomm.uacapi.model.ProductsWithStylesQuery.ProductsById.Fragments> {
  /**
   * Builds every fragment of one ProductsById from the same reader. conditionalType decides which
   * type-gated fragments are read; the others are left null.
   */
  override fun read(conditionalType: String, reader: o): com.ua.zenvenix.ecomm.uacapi.model.ProductsWithStylesQuery.ProductsById.Fragments {
    var productDetails: ProductDetails? = null
    // ProductDetails is read only when conditionalType is in its POSSIBLE_TYPES, and stays null
    // otherwise.
    if (ProductDetails.POSSIBLE_TYPES.contains(conditionalType)) {
      productDetails = com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductDetails.invoke(reader)
    }
    // ProductBadges and ProductFit have no type check, so they are always read. Every Fragments
    // therefore carries both, whatever conditionalType is.
    val productBadges = com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductBadges.invoke(reader)
    val productFit = com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductFit.invoke(reader)
    // From here on, each fragment is read only when conditionalType is in its own POSSIBLE_TYPES,
    // and is null otherwise. Callers must handle null for these seven and for productDetails.
    val productInventory = if (ProductInventory.POSSIBLE_TYPES.contains(conditionalType)) com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductInventory.invoke(reader) else null
    val productColors = if (ProductColors.POSSIBLE_TYPES.contains(conditionalType)) com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductColors.invoke(reader) else null
    val productBaseSizes = if (ProductBaseSizes.POSSIBLE_TYPES.contains(conditionalType)) com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductBaseSizes.invoke(reader) else null
    val productSizes = if (ProductSizes.POSSIBLE_TYPES.contains(conditionalType)) com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductSizes.invoke(reader) else null
    val productLengths = if (ProductLengths.POSSIBLE_TYPES.contains(conditionalType)) com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductLengths.invoke(reader) else null
    val productVariants = if (ProductVariants.POSSIBLE_TYPES.contains(conditionalType)) com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductVariants.invoke(reader) else null
    val productUiHints = if (ProductUiHints.POSSIBLE_TYPES.contains(conditionalType)) com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductUiHints.invoke(reader) else null
    return com.ua.zenvenix.ecomm.uacapi.model.ProductsWithStylesQuery.ProductsById.Fragments(
        productDetails = productDetails,
        productBadges = productBadges,
        productFit = productFit,
        productInventory = productInventory,
        productColors = productColors,
        productBaseSizes = productBaseSizes,
        productSizes = productSizes,
        productLengths = productLengths,
        productVariants = productVariants,
        productUiHints = productUiHints
    )
  }
}
