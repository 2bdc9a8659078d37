package com.ua.zenvenix.ecomm.components.checkout.ui

import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.data.CustomerViewData
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTO
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import com.ua.tordano.tokenization.service.network.NetworkException

/**
 * Contract between the checkout screen and its presenter; results come back through View
 * callbacks.
 */
interface CheckoutContract {
    interface View {

        fun onError(e: Throwable)

        fun onPlaceOrder(orderConfirmation: OrderConfirmationDTO, basketViewData: BasketViewData)

        fun onPlaceOrderError(e: UacapiApolloException)

        fun onUacapiGiftBoxes(products: List<LineItemProductDTO>?)

        fun onGiftBoxesError()

        /**
         * The action is one of the ACTION_ constants and tells the view which request produced
         * this basket.
         */
        fun onBasket(basketViewData: BasketViewData, action: Int)

        /**
         * The position is the list index of the address that was changed, as passed to
         * doDeleteCustomerAddress.
         */
        fun onAddressUpdate(customerViewData: CustomerViewData, action: Int, position: Int)

        /**
         * The basket is passed with the failure so the view can restore its state for the given
         * action.
         */
        fun onError(ex: UacapiApolloException, basketViewData: BasketViewData, action: Int)

        /** A promo code applied (action 5) to the basket; screens without promo codes ignore it. */
        fun onPromoSuccess(basketViewData: BasketViewData, action: Int, promoCode: String?) {}

        fun onGiftCardSuccess(basketViewData: BasketViewData, isRemoval: Boolean) {}

        fun onIdMeDiscountSuccess(basketViewData: BasketViewData, action: Int) {}

        fun onPreauthError(e: NetworkException) {}

        fun onSavedPaymentMethodRemoved(customerViewData: CustomerViewData, position: Int) {}
    }

    interface Presenter {
        /**
         * The view must be bound before any do- call, and unbound when the screen is torn down.
         */
        fun bindView(view: View)

        fun unBindView()

        /**
         * @param view                          the view bound to this presenter
         * @param basketViewData                the current basket state
         * @param isGift                        whether the user marked to send as a gift or not
         * @param giftMessage                   the user entered message regarding the gift
         */
        fun doUpdateGiftOptionsOnBasket(view: View, basketViewData: BasketViewData, isGift: Boolean, giftMessage: String?)

        fun doUpdateCustomerInfoOnBasket(emailAddress: String)

        val customerViewData: CustomerViewData?

        val basketViewData: BasketViewData?

        fun doGetBasket()

        fun doAddPromoCodeToBasket(promoCode: String)

        /**
         * Decides whether the view shows or hides the payment method section.
         */
        fun shouldHidePaymentMethod(): Boolean
        fun doGetUacapiGiftBoxes()

        fun doCreateCustomerAddress(userEnteredAddress: AddressDTO)
        fun doUpdateCustomerAddress(addressIdToUpdate: String, updatedAddress: AddressDTO)
        fun doDeleteCustomerAddress(addressId: String, position: Int)
        fun doUpdateBillingAddressByIdOnBasket(billingAddressId: String, useAsShippingAddress: Boolean, action: Int)
        /**
         * When updateBasket is false, only the address is set and no basket refresh is implied.
         */
        fun doUpdateShippingAddressByIdOnBasket(
            shipmentId: String,
            shippingAddressId: String,
            useAsBillingAddress: Boolean,
            updateBasket: Boolean,
        )
        fun doUpdateShippingMethodOnBasket(shipmentId: String, shippingMethodId: String, action: Int)
        fun doUpdateKlarnaPaymentInstrument(basketId: String, authToken: String?, action: Int)
        fun doRemovePaymentInstrumentFromBasket(paymentInstrumentId: String, action: Int)
    }

    /**
     * Action codes identify requests in View callbacks; they are not contiguous and must stay
     * unique.
     */
    companion object {
        const val ACTION_CHECKOUT = 0
        const val ACTION_REMOVE_ADDRESS = 1
        const val ACTION_UPDATE_ADDRESS = 3
        const val ACTION_UPDATE_GIFT_INFO = 12
        const val ACTION_ADDRESS_SELECTION = 9
        const val ACTION_PAYMENT_METHOD_SELECTION = 8
        const val ACTION_KLARNA_PAYMENT_AUTHORIZATION = 22
        const val ACTION_KLARNA_PAYMENT_SELECTION = 21
        const val ACTION_UPDATE_CUSTOMER_INFO_ON_BASKET = 17
        const val ACTION_REMOVE_PAYMENT_INSTRUMENT = 18
        const val ACTION_UPDATE_COMMERCIAL_PICKUP_ON_BASKET = 19
        const val ACTION_UPDATE_BASKET = 20
    }
}
