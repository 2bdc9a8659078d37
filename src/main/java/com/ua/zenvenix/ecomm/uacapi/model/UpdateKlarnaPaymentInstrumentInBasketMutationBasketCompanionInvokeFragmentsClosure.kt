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
 * Same ten fragments as the customer-info mutation, but the Fragments constructor here takes
 * coupons and price adjustments before totals and payment instruments.
 */
internal object UpdateKlarnaPaymentInstrumentInBasketMutationBasketCompanionInvokeFragmentsClosure :
        o.a<UpdateKlarnaPaymentInstrumentInBasketMutation.Basket.Fragments> {
    /**
     * conditionalType is unused, so all fragments are read for every response. Keep the argument
     * order aligned with the constructor, since swapped fragments would land in the wrong fields.
     */
    override fun read(conditionalType: String?, reader: o): UpdateKlarnaPaymentInstrumentInBasketMutation.Basket.Fragments =
            UpdateKlarnaPaymentInstrumentInBasketMutation.Basket.Fragments(
                    BasketLineItems(reader),
                    BasketCoupons(reader),
                    BasketPriceAdjustments(reader),
                    BasketTotals(reader),
                    BasketPaymentInstruments(reader),
                    BasketUiHints(reader),
                    BasketShipments(reader),
                    BasketBillingAddress(reader),
                    BasketCustomerInfo(reader),
                    BasketLimitExceededItems(reader)
            )
}
