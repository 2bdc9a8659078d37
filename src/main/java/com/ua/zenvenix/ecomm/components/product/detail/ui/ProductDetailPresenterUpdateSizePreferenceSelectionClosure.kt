package com.ua.zenvenix.ecomm.components.product.detail.ui

import com.ua.zenvenix.ecomm.components.common.data.UserSelectedSizePreference
import com.ua.zenvenix.ecomm.dto.product.SizePreferenceOptionDTO
import com.ua.zenvenix.ecomm.dto.product.SizePreferenceTypeDTO
import io.reactivex.rxjava3.functions.Function

/**
 * Builds the updated size preference selections for one size preference type and the option picked
 * for it.
 */
internal class ProductDetailPresenterUpdateSizePreferenceSelectionClosure(
    private val sizePreferenceType: SizePreferenceTypeDTO,
    private val sizePreferenceOption: SizePreferenceOptionDTO
) : Function<Set<UserSelectedSizePreference>, Set<UserSelectedSizePreference>> {

    // Keeps the selections matching the type's gender and product type, adds the chosen option and its size
    // extension where no selection of that size type exists yet, then merges the result with all selections.
    override fun apply(sizePreferenceSelections: Set<UserSelectedSizePreference>): Set<UserSelectedSizePreference> {
        // The result is the filtered set plus every original selection, so selections of other
        // genders or product types are kept too.
        return sizePreferenceSelections
            .filter { it.gender == sizePreferenceType.gender }
            .filter { it.productType == sizePreferenceType.productType }
            .toMutableSet()
            .apply {
                // The chosen option is added only when no kept selection already has its size
                // type, so an earlier selection of that size type stays.
                sizePreferenceOption.takeUnless {
                    any { item -> item.sizeType == sizePreferenceOption.sizeType }
                }?.let {
                    add(UserSelectedSizePreference(sizePreferenceType, sizePreferenceOption))
                }

                // An option with an extended size also adds a "SizeExtension" option, again only
                // when no kept selection has that size type.
                sizePreferenceOption.extendedSize?.let { extendedSize ->
                    SizePreferenceOptionDTO(
                        "SizeExtension",
                        extendedSize
                    ).takeUnless { extensionOption ->
                        any { item -> item.sizeType == extensionOption.sizeType }
                    }?.let { extendedSizeDto ->
                        add(UserSelectedSizePreference(sizePreferenceType, extendedSizeDto))
                    }
                }
            } + sizePreferenceSelections
    }
}
