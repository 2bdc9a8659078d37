package com.ua.zenvenix.ecomm.dto.returns

import com.ua.zenvenix.ecomm.dto.product.AssetDTO

/**
 * The return Product Data Transfer Object.
 *
 * @property asset          The asset for the product's hero image.
 * @property sku            The sku for the product.
 * @property name           The product's name.
 * @property sizeName       The name of the size for the product within a return.
 * @property colorName      The name of the color for the product within a return.
 * @property price          The price of the product for this return.
 * @property tax            The tax for this product.
 * @property itemTotal      The item total for this product.
 * @property itemDiscount   The item discount applied to this product.
 */
public data class ReturnProductDTO(
    public val asset: AssetDTO?,
    public val sku: String? = null,
    public val name: String? = null,
    public val sizeName: String? = null,
    public val colorName: String? = null,
    public val price: Double = 0.0,
    public val tax: Double = 0.0,
    public val itemTotal: Double = 0.0,
    public val itemDiscount: Double = 0.0
)
