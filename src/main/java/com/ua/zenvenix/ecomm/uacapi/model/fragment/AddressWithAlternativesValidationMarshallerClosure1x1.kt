package com.ua.zenvenix.ecomm.uacapi.model.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * A null list writes no items at all, and an empty list writes none either.
 */
internal object AddressWithAlternativesValidationMarshallerClosure1x1: (List<AddressWithAlternatives.Alternative>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(value: List<AddressWithAlternatives.Alternative>?, listItemWriter: ResponseWriter.ListItemWriter) {
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
}
