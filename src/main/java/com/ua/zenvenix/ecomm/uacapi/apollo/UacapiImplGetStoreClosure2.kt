package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.order.StoreDTO
import com.ua.zenvenix.ecomm.mapping.toStoreDto
import com.ua.zenvenix.ecomm.uacapi.model.GetStoreQuery
import io.reactivex.rxjava3.functions.Function

internal class UacapiImplGetStoreClosure2(private val storeCode: String) : Function<Response<GetStoreQuery.Data>, StoreDTO> {
    override fun apply(it: Response<GetStoreQuery.Data>): StoreDTO {
        val parsedValue = it.data?.store?.toStoreDto()
        return if (null != parsedValue) {
            parsedValue
        } else {
            // A missing store or an unmappable one is an error, and the message carries the
            // requested store code for tracing.
            throw UacapiParsingException("Parsing storeCode:$storeCode GetStoreQuery.Data:${it.data}")
        }
    }
}
