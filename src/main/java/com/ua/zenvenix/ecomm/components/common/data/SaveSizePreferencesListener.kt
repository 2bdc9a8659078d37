package com.ua.zenvenix.ecomm.components.common.data

/**
 * Either onSuccess or onError is expected for a save call; onSuccess carries no data.
 */
interface SaveSizePreferencesListener {
    fun onSuccess()

    fun onError(throwable: Throwable)
}
