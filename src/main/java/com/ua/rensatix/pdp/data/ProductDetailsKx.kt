package com.ua.rensatix.pdp.data

import com.ua.zenvenix.ecomm.components.common.data.UserSelectedSizePreference
import com.ua.zenvenix.ecomm.dto.product.v2.ProductDetails
import com.ua.zenvenix.ecomm.dto.product.v2.Variant

/**
 * Finds the variant matching the user's saved size preferences for this product's gender and
 * product type, optionally limited to one color.
 *
 * Returns null when no preference applies or no variant matches.
 */
public fun ProductDetails.findPreferredSizeVariant(
    sizePreferences: Set<UserSelectedSizePreference>,
    colorCodeFilter: String? = null,
): Variant? {
    val preferredSizeVariant = sizePreferences
        .filter { it.gender == sizePreferenceValues?.gender }
        .filter { it.productType == sizePreferenceValues?.productType }
        .let { sizePreferences ->
            sizePreferences.ifEmpty {
                // Quit if there are no preferences to even check
                return null
            }

            // An empty code here matches no size code, so the result is then null.
            val sizeCode = sizePreferences
                .firstOrNull { it.sizeType == sizePreferenceValues?.sizeType }
                ?.size
                .orEmpty()
            // Without a stored extension preference, the regular "R" size is assumed.
            val extendedSizeCode = sizePreferences
                .firstOrNull { it.sizeType == "SizeExtension" }
                ?.size
                ?: "R"

            // Products without extended sizes use an empty category, so only variants whose
            // extended size code is empty can match.
            val sizeCategory = when {
                !hasExtendedSizes -> null
                else -> extendedSizeCode
            }.orEmpty()

            val size = when {
                // Footwear and regular sizes match the stored code directly, even when extended
                // sizes exist.
                sizeCategory == "R" ||
                        sizePreferenceValues?.productType == "Footwear" ->
                    sizes.firstOrNull { it.code == sizeCode }

                // With no category the stored value is compared against the display name rather
                // than the code.
                sizeCategory.isBlank() -> sizes.firstOrNull { it.displayName == sizeCode }
                else -> sizes.firstOrNull { it.code == sizeCode + sizeCategory }
            }

            val defaultVariantCode = size?.code
            val defaultVariants = when (colorCodeFilter == null) {
                true -> variants
                false -> variants.filter { it.colorCode == colorCodeFilter }
            }

            // Returns the first variant in list order; with no color filter that may be any color.
            defaultVariants
                .filter { it.extendedSizeCode == sizeCategory }
                .firstOrNull {
                    it.sizeCode == defaultVariantCode
                }
        }

    return preferredSizeVariant
}
