package com.ua.zenvenix.ecomm.uacapi.model.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads each list element as an object, so every alternatives entry must be a JSON object.
 */
internal object AddressWithAlternativesValidationCompanionInvokeAlternativesClosure1x1 : (ResponseReader.ListItemReader) -> AddressWithAlternatives.Alternative {
    override fun invoke(reader: ResponseReader.ListItemReader): AddressWithAlternatives.Alternative =
            reader.readObject(AddressWithAlternativesValidationAlternativeReader)
}
