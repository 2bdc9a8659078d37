package com.ua.zenvenix.ecomm.uacapi.model.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Lets Alternative objects be parsed wherever a ResponseFieldMapper is needed, delegating entirely
 * to invoke.
 */
class AddressWithAlternativesAlternativeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<AddressWithAlternatives.Alternative> {
    override fun map(responseReader: ResponseReader): AddressWithAlternatives.Alternative =
            AddressWithAlternatives.Alternative.invoke(responseReader)
}
