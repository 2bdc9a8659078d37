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

internal object UpdateBillingAddressByIdOnBasketMutationBasketCompanionInvokeFragmentsClosure : o.a<UpdateBillingAddressByIdOnBasketMutation.Basket.Fragments> {
    override fun read(conditionalType: String?, reader: o): UpdateBillingAddressByIdOnBasketMutation.Basket.Fragments {
        // Same ten fragments as the basket update, all read from one reader. conditionalType is
        // ignored, so each fragment is built whatever type the server reports for the basket.
        return UpdateBillingAddressByIdOnBasketMutation.Basket.Fragments(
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
