/*
 * An extended size's code and its name.
 */
package com.ua.zenvenix.ecomm.dto.product

data class ExtendedSizeDTO(
    val extendedSizeCode: String,
    val extendedSizeName: String,
)
