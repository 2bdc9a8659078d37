package com.ua.zenvenix.ecomm.dto.product

/**
 * All fields are non-null, so a variant needs an id, color, size and length, even if some are
 * empty.
 */
data class VariantProduct(val id: String,
                          val orderable: Boolean,
                          val color: String,
                          val size: String,
                          val length: String)
