package com.ua.rensatix.persona

import com.ua.zenvenix.ecomm.components.shop.persona.ShopPersonaRepo

object ShopPersonaProvider {

    /**
     * The repository of [com.ua.rensatix.persona.data.ShopPersonaProvider], so that every caller
     * shares one repository (and one feedback store).
     */
    @get:JvmName("shopPersonaRepoValue")
    val shopPersonaRepo: ShopPersonaRepo = com.ua.rensatix.persona.data.ShopPersonaProvider.shopPersonaRepo

    /** The callers' form of [shopPersonaRepo]. */
    fun getShopPersonaRepo(): ShopPersonaRepo = shopPersonaRepo
}
