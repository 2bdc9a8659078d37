package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import io.reactivex.rxjava3.functions.Function

internal object CurrentBagViewModelClosure2 : Function<Pair<List<BasketItems>, CustomerDTO>,
        CartState> {

    override fun apply(basketItemsCustomerPair: Pair<List<BasketItems>, CustomerDTO>): CartState {
        val basketItems = basketItemsCustomerPair.first
        val customer = basketItemsCustomerPair.second

        // Guest status is checked first. A guest never reaches UserCartFilled, and loyalty
        // enrollment is read only for signed-in customers.
        return if (customer.isGuest) {
            if (basketItems.isEmpty()) {
                GuestCartEmpty
            } else GuestCartFilled
        } else {
            if (basketItems.isEmpty()) {
                UserCartEmpty
            } else {
                // The loyalty flag travels with the filled user state.
                UserCartFilled(customer.isLoyaltyEnrolled)
            }
        }
    }
}
