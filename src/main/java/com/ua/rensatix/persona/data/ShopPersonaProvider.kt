package com.ua.rensatix.persona.data

import com.ua.zenvenix.ecomm.components.shop.persona.ShopPersonaRepo

/**
 * The provider of [ShopPersonaRepo] instance.
 */
object ShopPersonaProvider {

    /**
     * Allows to programmatically get access to content data.
     */
    @get:JvmName("shopPersonaRepoValue")
    val shopPersonaRepo: ShopPersonaRepo = ShopPersonaRepository()

    /** The callers' form of [shopPersonaRepo]. */
    fun getShopPersonaRepo(): ShopPersonaRepo = shopPersonaRepo
}
