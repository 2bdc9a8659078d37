package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.size.SizePreferenceOption
import com.ua.zenvenix.ecomm.mapping.toSizePreferenceOption
import com.ua.zenvenix.ecomm.uacapi.model.GetSizePreferenceOptionsQuery
import io.reactivex.rxjava3.functions.Function

internal object UacapiImplGetSizePreferenceOptionsClosure2 : Function<Response<GetSizePreferenceOptionsQuery.Data>, List<SizePreferenceOption>> {
    override fun apply(response: Response<GetSizePreferenceOptionsQuery.Data>): List<SizePreferenceOption> {
        val data = response.data
        val items = data?.sizePreferenceOptions
        // Both the data and the option list must be present; otherwise the result is an empty list
        // rather than an error.
        return if (data != null && items != null) {
            items
                .map { it.toSizePreferenceOption() }
        } else {
            emptyList()
        }
    }
}
