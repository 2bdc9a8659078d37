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
 * Builds the basket's fragments from one reader, passing the same reader to each of the ten
 * fragment constructors in turn.
 */
internal object UpdateCustomerInfoOnBasketMutationBasketCompanionInvokeFragmentsClosure :
        o.a<UpdateCustomerInfoOnBasketMutation.Basket.Fragments> {
    /**
     * conditionalType is never read here, so every response yields all ten fragments whatever its
     * type. The argument order must match the Fragments constructor's parameter order.
     */
    override fun read(conditionalType: String?, reader: o): UpdateCustomerInfoOnBasketMutation.Basket.Fragments =
            UpdateCustomerInfoOnBasketMutation.Basket.Fragments(
                    BasketLineItems(reader),
                    BasketTotals(reader),
                    BasketPaymentInstruments(reader),
                    BasketCoupons(reader),
                    BasketPriceAdjustments(reader),
                    BasketUiHints(reader),
                    BasketShipments(reader),
                    BasketBillingAddress(reader),
                    BasketCustomerInfo(reader),
                    BasketLimitExceededItems(reader)
            )
}
