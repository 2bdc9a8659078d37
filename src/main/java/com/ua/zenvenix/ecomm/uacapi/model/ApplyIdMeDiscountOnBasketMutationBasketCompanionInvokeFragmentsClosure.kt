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
 * Builds every basket fragment from the same reader, so all ten fragment views are parsed from one
 * response object. The name argument is ignored.
 */
internal object ApplyIdMeDiscountOnBasketMutationBasketCompanionInvokeFragmentsClosure : o.a<ApplyIdMeDiscountOnBasketMutation.Basket.Fragments> {
    override fun read(name: String?, reader: o): ApplyIdMeDiscountOnBasketMutation.Basket.Fragments {
        // Fragments are read in this fixed order. Each field is required, so the fragment readers
        // must handle fields missing from the response.
        return ApplyIdMeDiscountOnBasketMutation.Basket.Fragments(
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
