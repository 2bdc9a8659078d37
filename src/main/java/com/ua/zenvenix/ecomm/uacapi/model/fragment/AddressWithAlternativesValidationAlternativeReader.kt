package com.ua.zenvenix.ecomm.uacapi.model.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Single shared reader for one Alternative object, used by the list-item closure.
 */
internal object AddressWithAlternativesValidationAlternativeReader : (ResponseReader) -> AddressWithAlternatives.Alternative {
    override fun invoke(reader: ResponseReader): AddressWithAlternatives.Alternative = AddressWithAlternatives.Alternative.invoke(reader)
}
