package com.ua.rensatix.persona

import com.ua.zenvenix.ecomm.components.shop.persona.ShopPersonaRepo
import com.ua.rensatix.persona.data.ShopPersonaRepository

object ShopPersonaProvider {

    /**
     * Created once when the object is first accessed; every caller shares this repository.
     */
    val shopPersonaRepo: ShopPersonaRepo = ShopPersonaRepository()
}
