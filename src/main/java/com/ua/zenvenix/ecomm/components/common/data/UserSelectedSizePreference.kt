package com.ua.zenvenix.ecomm.components.common.data

import com.ua.zenvenix.ecomm.dto.product.SizePreferenceOptionDTO
import com.ua.zenvenix.ecomm.dto.product.SizePreferenceTypeDTO

/**
 * This is a user selected size. In other words a [SizePreferenceOptionDTO] associated with a
 * [SizePreferenceTypeDTO].
 *
 * @property gender gender associated with this SizePreferenceType
 * @property productType product type associated with this SizePreferenceType
 * @property sizeType size preference type
 * @property size the size selected by the user
 * @property extendedSize the extended size to be passed in here.
 */
data class UserSelectedSizePreference(
    var gender: String,
    var productType: String,
    var sizeType: String,
    var size: String,
    var extendedSize: String? = null
) {
    /**
     * Builds the preference from the selected option and its type: gender and product type come
     * from the type DTO, while size type, size and extended size come from the option DTO.
     */
    constructor(
        sizePreferenceTypeDto: SizePreferenceTypeDTO,
        sizePreferenceOptionDTO: SizePreferenceOptionDTO
    ) : this(
        sizePreferenceTypeDto.gender,
        sizePreferenceTypeDto.productType,
        sizePreferenceOptionDTO.sizeType,
        sizePreferenceOptionDTO.size,
        sizePreferenceOptionDTO.extendedSize
    )

    /**
     * Empty companion object so that extension functions can be declared on the class.
     */
    companion object
}
