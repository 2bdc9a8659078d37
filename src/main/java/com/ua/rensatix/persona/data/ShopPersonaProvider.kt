package com.ua.rensatix.persona.data

import com.ua.zenvenix.ecomm.components.shop.persona.ShopPersonaRepo

/**
 * The provider of [ShopPersonaRepo] instance.
 */
object ShopPersonaProvider {

    /**
     * Allows to programmatically get access to content data.
     */
    val shopPersonaRepo: ShopPersonaRepo = ShopPersonaRepository()
}
