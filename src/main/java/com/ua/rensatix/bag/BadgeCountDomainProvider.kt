package com.ua.rensatix.bag

object BadgeCountDomainProvider {
    /**
     * Lazily creates one process-wide instance using the implementation's default dependencies.
     */
    val instance: BadgeCountDomain by lazy {
        BadgeCountDomainImpl()
    }
}
