package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import io.reactivex.rxjava3.functions.BiFunction

internal object CurrentBagViewModelClosure :
    BiFunction<List<BasketItems>, CustomerDTO, Pair<List<BasketItems>, CustomerDTO>> {

    override fun apply(
        list: List<BasketItems>,
        customer: CustomerDTO
    ): Pair<List<BasketItems>, CustomerDTO> {

        // Drop the sign in prompt and banner items
        val filteredBasketItems = list.filter {
            // Prompt and banner entries are not bag contents. Removing them lets an empty list
            // mean an empty cart in the state mapping.
            it !is SignInPrompt && it !is Banner
        }

        return Pair(filteredBasketItems, customer)
    }
}
