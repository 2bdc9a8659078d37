package com.ua.rensatix.loyalty.data

/**
 * Holds one process-wide repository built with the default dependencies.
 */
object ApparelRedemptionRepositoryProvider {
    /**
     * Created on first access; lazy is synchronized, so concurrent first reads share one instance.
     */
    val instance: ApparelRedemptionRepository by lazy {
        ApparelRedemptionRepositoryImpl()
    }

}
