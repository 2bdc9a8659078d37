package com.ua.rensatix.checkout

/**
 * Provide access to the shared PromoCodeDomain truck.
 */
object PromoCodeListDomainProvider {
    /**
     * Created on first access and shared afterwards, so every subscriber sees the same stream.
     */
    @get:JvmName("instanceValue")
    val instance: PromoCodeDomain by lazy { PromoCodeDomainImpl() }

    /** The callers' form of [instance]. */
    fun getInstance(): PromoCodeDomain = instance
}
