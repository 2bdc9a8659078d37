package com.ua.rensatix.customer.ui

import com.ua.rensatix.pdp.data.ProductDetailNavArg

/**
 * Click event carrying the style, color and size code of the item to review.
 */
data class WriteAReview(val styleColorSizeCode: ProductDetailNavArg.StyleColorSizeCode) : OrderDetailClickEvent()
