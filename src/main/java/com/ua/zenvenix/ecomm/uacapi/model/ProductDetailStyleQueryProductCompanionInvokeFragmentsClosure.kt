package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductBadges
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductBaseSizes
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductColors
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductDetails
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductFit
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductInventory
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductLengths
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductPromotions
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductSizeChart
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductSizes
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductUiHints
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductVariants

internal object ProductDetailStyleQueryProductCompanionInvokeFragmentsClosure : o.a<ProductDetailStyleQuery.Product.Fragments> {
    /**
     * Builds the product fragments, choosing which ones to read from conditionalType.
     */
    override fun read(conditionalType: String, reader: o): ProductDetailStyleQuery.Product.Fragments {
        // Each conditional fragment is read only when its POSSIBLE_TYPES lists conditionalType;
        // otherwise it is null.
        val productDetails = if (ProductDetails.POSSIBLE_TYPES.contains(conditionalType)) {
            ProductDetails.invoke(reader)
        } else {
            null
        }
        // ProductBadges and ProductFit are read regardless of conditionalType, so both are never
        // null.
        val productBadges = ProductBadges.invoke(reader)
        val productFit = ProductFit.invoke(reader)
        val productSizeChart = if (ProductSizeChart.POSSIBLE_TYPES.contains(conditionalType)) {
            ProductSizeChart.invoke(reader)
        } else {
            null
        }
        val productInventory = if (ProductInventory.POSSIBLE_TYPES.contains(conditionalType)) {
            ProductInventory.invoke(reader)
        } else {
            null
        }
        val productColors = if (ProductColors.POSSIBLE_TYPES.contains(conditionalType)) {
            ProductColors.invoke(reader)
        } else {
            null
        }
        val productBaseSizes = if (ProductBaseSizes.POSSIBLE_TYPES.contains(conditionalType)) {
            ProductBaseSizes.invoke(reader)
        } else {
            null
        }
        val productSizes = if (ProductSizes.POSSIBLE_TYPES.contains(conditionalType)) {
            ProductSizes.invoke(reader)
        } else {
            null
        }
        val productLengths = if (ProductLengths.POSSIBLE_TYPES.contains(conditionalType)) {
            ProductLengths.invoke(reader)
        } else {
            null
        }
        val productVariants = if (ProductVariants.POSSIBLE_TYPES.contains(conditionalType)) {
            ProductVariants.invoke(reader)
        } else {
            null
        }
        val productPromotions = if (ProductPromotions.POSSIBLE_TYPES.contains(conditionalType)) {
            ProductPromotions.invoke(reader)
        } else {
            null
        }
        val productUiHints = if (ProductUiHints.POSSIBLE_TYPES.contains(conditionalType)) {
            ProductUiHints.invoke(reader)
        } else {
            null
        }
        // The ten conditional fragments are null exactly when conditionalType was outside their
        // POSSIBLE_TYPES.
        return ProductDetailStyleQuery.Product.Fragments(
            productDetails = productDetails,
            productBadges = productBadges,
            productFit = productFit,
            productSizeChart = productSizeChart,
            productInventory = productInventory,
            productColors = productColors,
            productBaseSizes = productBaseSizes,
            productSizes = productSizes,
            productLengths = productLengths,
            productVariants = productVariants,
            productPromotions = productPromotions,
            productUiHints = productUiHints
        )
    }
}
