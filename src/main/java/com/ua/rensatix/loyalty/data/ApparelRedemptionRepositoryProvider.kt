package com.ua.rensatix.loyalty.data

/**
 * Holds one process-wide repository built with the default dependencies.
 */
object ApparelRedemptionRepositoryProvider {
    /**
     * Created on first access; lazy is synchronized, so concurrent first reads share one instance.
     */
    @get:JvmName("instanceValue")
    val instance: ApparelRedemptionRepository by lazy {
        ApparelRedemptionRepositoryImpl()
    }

    /** The callers' form of [instance]. */
    fun getInstance(): ApparelRedemptionRepository = instance
}
