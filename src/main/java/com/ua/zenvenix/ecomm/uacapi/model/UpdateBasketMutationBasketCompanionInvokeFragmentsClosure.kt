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

internal object UpdateBasketMutationBasketCompanionInvokeFragmentsClosure : o.a<UpdateBasketMutation.Basket.Fragments> {
    override fun read(conditionalType: String?, reader: o): UpdateBasketMutation.Basket.Fragments {
        // Every fragment reads from the same reader, and all ten are always built, whatever
        // conditionalType says. Each one picks out only its own fields, so the order of these
        // calls does not matter to the result.
        return UpdateBasketMutation.Basket.Fragments(
						basketLineItems = BasketLineItems.invoke(reader),
						basketCoupons = BasketCoupons.invoke(reader),
						basketPriceAdjustments = BasketPriceAdjustments.invoke(reader),
						basketTotals = BasketTotals.invoke(reader),
						basketPaymentInstruments = BasketPaymentInstruments.invoke(reader),
						basketUiHints = BasketUiHints.invoke(reader),
						basketShipments = BasketShipments.invoke(reader),
						basketBillingAddress = BasketBillingAddress.invoke(reader),
						basketCustomerInfo = BasketCustomerInfo.invoke(reader),
						basketLimitExceededItems = BasketLimitExceededItems.invoke(reader)
					)
    }
}
