package com.ua.rensatix.search.viewmodel

import android.text.InputFilter
import com.ua.zenvenix.ecomm.dto.configuration.FeatureFlagsDTO
import io.reactivex.rxjava3.functions.Function

/**
 * Sets the search field's maximum length: 200 characters when constructor search is enabled,
 * otherwise 50.
 */
internal object SearchResultsViewModelClosure7 : Function<FeatureFlagsDTO, Array<InputFilter>> {
    override fun apply(it: FeatureFlagsDTO): Array<InputFilter> =
        arrayOf<InputFilter>(InputFilter.LengthFilter(if (it.isConstructorSearchEnabled) 200 else 50))
}
