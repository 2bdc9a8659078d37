package com.ua.zenvenix.ecomm.uacapi.model.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes AddressWithAlternatives.invoke as a reusable ResponseFieldMapper instance.
 */
class AddressWithAlternativesCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<AddressWithAlternatives> {
    override fun map(responseReader: ResponseReader): AddressWithAlternatives =
            AddressWithAlternatives.invoke(responseReader)
}
