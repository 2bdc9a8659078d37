package com.ua.rensatix.loyalty.apparelredemption

internal object ApparelRedemptionRepositoryProvider {

    /**
     * Built lazily on first access, so the application component must exist before anything reads
     * this.
     */
    val instance: ApparelRedemptionRepository by lazy {
        ApparelRedemptionRepositoryImpl()
    }
}
