package com.ua.zenvenix.ecomm.uacapi.model.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Lets Validation objects be parsed wherever a ResponseFieldMapper is needed, delegating entirely
 * to invoke.
 */
class AddressWithAlternativesValidationCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<AddressWithAlternatives.Validation> {
    override fun map(responseReader: ResponseReader): AddressWithAlternatives.Validation =
            AddressWithAlternatives.Validation.invoke(responseReader)
}
