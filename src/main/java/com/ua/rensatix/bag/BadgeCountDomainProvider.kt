package com.ua.rensatix.bag

object BadgeCountDomainProvider {
    /**
     * Lazily creates one process-wide instance using the implementation's default dependencies.
     */
    @get:JvmName("instanceValue")
    val instance: BadgeCountDomain by lazy {
        BadgeCountDomainImpl()
    }

    /** The callers' form of [instance]. */
    fun getInstance(): BadgeCountDomain = instance
}
