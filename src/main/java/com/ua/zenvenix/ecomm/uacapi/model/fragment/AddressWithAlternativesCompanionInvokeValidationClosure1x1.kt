package com.ua.zenvenix.ecomm.uacapi.model.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A stateless singleton function reading a nested Validation object through its invoke.
 */
internal object AddressWithAlternativesCompanionInvokeValidationClosure1x1 : (ResponseReader) -> AddressWithAlternatives.Validation {
    override fun invoke(reader: ResponseReader): AddressWithAlternatives.Validation =
            AddressWithAlternatives.Validation.invoke(reader)
}
