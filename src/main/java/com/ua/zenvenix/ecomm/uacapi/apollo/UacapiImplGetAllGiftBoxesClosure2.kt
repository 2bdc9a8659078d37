package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.basket.GiftBoxesDTO
import com.ua.zenvenix.ecomm.mapping.toGiftBoxesDTO
import com.ua.zenvenix.ecomm.uacapi.model.GetGiftBoxesQuery
import io.reactivex.rxjava3.functions.Function

/**
 * GraphQL mapper for [UacapiImpl.getAllGiftBoxes].
 */
internal object UacapiImplGetAllGiftBoxesClosure2 :
    Function<Response<GetGiftBoxesQuery.Data>, GiftBoxesDTO> {

    /**
     * A null data object and a mapping that yields null both end in the same exception.
     */
    @Throws(UacapiParsingException::class)
    override fun apply(response: Response<GetGiftBoxesQuery.Data>): GiftBoxesDTO {
        val allgiftboxesDTO = response.data?.toGiftBoxesDTO()
        if (allgiftboxesDTO != null) {
            return allgiftboxesDTO
        }

        // The message names AllGiftBoxesQuery although the class parsed is GetGiftBoxesQuery.
        throw UacapiParsingException("Parsing AllGiftBoxesQuery.Data:" + response.data)
    }
}
