package com.ua.rensatix.common.app

import com.google.gson.Gson

/**
 * A function that initializes a [Gson] instance
 */
internal object ShopPreferenceManagerGsonClosure2 : () -> Gson {
    /**
     * Each call creates a new Gson with the default settings.
     */
    override fun invoke() = Gson()
}
