package com.ua.zenvenix.ecomm.dto.product

data class ExtendedSizeDTO(
    val code: String,
    val name: String,
)
