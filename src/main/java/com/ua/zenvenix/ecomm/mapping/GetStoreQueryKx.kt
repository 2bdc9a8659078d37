package com.ua.zenvenix.ecomm.mapping

import com.ua.zenvenix.ecomm.dto.order.StoreDTO
import com.ua.zenvenix.ecomm.uacapi.model.GetStoreQuery
import timber.log.Timber

/**
 * Returns null when a required field is missing, because requireNotNull throws
 * IllegalArgumentException, which is logged and swallowed; any other exception is rethrown.
 */
internal fun GetStoreQuery.Store.toStoreDto(): StoreDTO? = kotlin.runCatching {
    StoreDTO(
        name = requireNotNull(name),
        address1 = requireNotNull(address1),
        address2 = address2,
        city = requireNotNull(city),
        postalCode = requireNotNull(postalCode),
        state = requireNotNull(stateCode),
        storeId = storeCode
    )
}.onFailure {
    Timber.e(it, "OrderMapper.toStoreDto:$this")
    // Only the missing-field case is absorbed here, so unexpected failures still reach the caller.
    if (it is IllegalArgumentException) {
        return@onFailure
    } else {
        throw it
    }
}.onSuccess {
    Timber.d("OrderMapper.toStoreDto:$it")
}.getOrNull()
