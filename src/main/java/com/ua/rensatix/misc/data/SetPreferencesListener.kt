package com.ua.rensatix.misc.data

/**
 * Exactly one of the two callbacks runs per save, and both are delivered on the main thread.
 */
interface SetPreferencesListener {

    /**
     * Called when preferences have been successfully saved
     */
    fun onSuccess()

    /**
     * Called when the operation was unsuccessful
     */
    fun onError(throwable: Throwable)
}
