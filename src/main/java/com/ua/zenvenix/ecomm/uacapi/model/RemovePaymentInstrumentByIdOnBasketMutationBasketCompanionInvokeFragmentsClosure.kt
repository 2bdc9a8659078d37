package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketBillingAddress
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketCoupons
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketCustomerInfo
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketLimitExceededItems
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketLineItems
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketPaymentInstruments
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketPriceAdjustments
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketShipments
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketTotals
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketUiHints

/**
 * Builds the ten basket fragments of one basket response; conditionalType is ignored, so every
 * fragment is always built whatever type the response names.
 */
internal object RemovePaymentInstrumentByIdOnBasketMutationBasketCompanionInvokeFragmentsClosure : o.a<RemovePaymentInstrumentByIdOnBasketMutation.Basket.Fragments> {
    override fun read(
        conditionalType: String?,
        reader: o
    ): RemovePaymentInstrumentByIdOnBasketMutation.Basket.Fragments {

        // Every fragment is built from the same reader, not a separate one per fragment. The order
        // of these calls fixes the order in which fragments consume it.
        val basketLineItems = BasketLineItems(reader)
        val basketCoupons = BasketCoupons(reader)
        val basketPriceAdjustments = BasketPriceAdjustments(reader)
        val basketTotals = BasketTotals(reader)
        val basketPaymentInstruments = BasketPaymentInstruments(reader)
        val basketUiHints = BasketUiHints(reader)
        val basketShipments = BasketShipments(reader)
        val basketBillingAddress = BasketBillingAddress(reader)
        val basketCustomerInfo = BasketCustomerInfo(reader)
        val basketLimitExceededItems = BasketLimitExceededItems(reader)

        // Arguments are positional, so this order must match the Fragments constructor exactly or
        // values land in the wrong fields.
        return RemovePaymentInstrumentByIdOnBasketMutation.Basket.Fragments(
            basketLineItems,
            basketCoupons,
            basketPriceAdjustments,
            basketTotals,
            basketPaymentInstruments,
            basketUiHints,
            basketShipments,
            basketBillingAddress,
            basketCustomerInfo,
            basketLimitExceededItems
        )
    }
}
