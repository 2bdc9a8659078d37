package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.g
import b.c.a.h.h
import b.c.a.h.i
import b.c.a.h.k
import b.c.a.h.l
import b.c.a.h.m
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p
import b.c.a.h.s.f_2
import b.c.a.m.d_2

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
import com.ua.zenvenix.ecomm.uacapi.model.type.CurrencyCode
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType
import com.ua.zenvenix.ecomm.uacapi.model.type.IdMeScope
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdateShipmentByIdInBasketInput

import java.io.IOException

data class UpdateShipmentByIdOnBasketMutation(
    val input: UpdateShipmentByIdInBasketInput
) : g<UpdateShipmentByIdOnBasketMutation.Data, UpdateShipmentByIdOnBasketMutation.Data, b.c.a.h.h.b_2> {

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): i = OPERATION_NAME

    /**
     * Data is both the raw and the wrapped result type, so no conversion is needed.
     */
    override fun wrapData(data: Data): Data = data

    override fun variables(): b.c.a.h.h.b_2 = this.variables

    override fun responseFieldMapper(): m<Data> = UpdateShipmentByIdOnBasketMutationResponseFieldMapperClosure

    @Transient
    private val variables: b.c.a.h.h.b_2 = UpdateShipmentByIdOnBasketMutationVariablesClosure(this)

    @Throws(IOException::class)
    fun parse(source: f.h): k<Data> {
        return parse(source, b.c.a.p.d_2.a)
    }

    @Throws(IOException::class)
    fun parse(source: f.h, scalarTypeAdapters: b.c.a.p.d_2): k<Data> {
        return f_2.b(source, this, scalarTypeAdapters)
    }

    data class UpdateShipmentByIdInBasket(
        val __typename: String,
        val clientMutationId: String?,
        val basket: Basket
    ) {
        fun marshaller(): n {
            return object : n {
                override fun marshal(writer: p) {
                    writer.e(RESPONSE_FIELDS[0], this@UpdateShipmentByIdInBasket.__typename)
                    writer.e(RESPONSE_FIELDS[1], clientMutationId)
                    writer.g(RESPONSE_FIELDS[2], basket.marshaller())
                }
            }
        }

        companion object {
            /**
             * Index positions are shared by marshal and invoke, so adding or reordering entries
             * must be done in both places. Only clientMutationId is nullable; the other two are
             * asserted with !! when read.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.l("clientMutationId", "clientMutationId", null, true, null),
                l.k("basket", "basket", null, false, null)
            )

            operator fun invoke(reader: o): UpdateShipmentByIdInBasket {
                return UpdateShipmentByIdInBasket(
                    __typename = reader.h(RESPONSE_FIELDS[0])!!,
                    clientMutationId = reader.h(RESPONSE_FIELDS[1]),
                    basket = reader.b<Basket>(RESPONSE_FIELDS[2],
                        UpdateShipmentByIdOnBasketMutationUpdateShipmentByIdInBasketCompanionInvokeBasketClosure)!!
                )
            }
        }
    }

    data class Basket(
        val __typename: String,
        val id: String,
        val currency: CurrencyCode?,
        val idMeScope: IdMeScope?,
        val isCommercialPickup: Boolean?,
        val fragments: Fragments
    ) {
        fun marshaller(): n {
            return object : n {
                override fun marshal(writer: p) {
                    writer.e(RESPONSE_FIELDS[0], this@Basket.__typename)
                    // The id is written back through the custom-scalar path with the same l.c_2
                    // cast used when reading, so a round trip keeps the scalar adapter in play.
                    writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
                    writer.e(RESPONSE_FIELDS[2], currency?.rawValue)
                    writer.e(RESPONSE_FIELDS[3], idMeScope?.rawValue)
                    writer.d(RESPONSE_FIELDS[4], isCommercialPickup)
                    // Fragment fields are written into the same writer as the basket's own fields,
                    // not under a nested key, which mirrors how they are spread into the basket
                    // selection in the query document.
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        data class Fragments(
            val basketLineItems: BasketLineItems,
            val basketCoupons: BasketCoupons,
            val basketPriceAdjustments: BasketPriceAdjustments,
            val basketTotals: BasketTotals,
            val basketPaymentInstruments: BasketPaymentInstruments,
            val basketUiHints: BasketUiHints,
            val basketShipments: BasketShipments,
            val basketBillingAddress: BasketBillingAddress,
            val basketCustomerInfo: BasketCustomerInfo,
            val basketLimitExceededItems: BasketLimitExceededItems
        ) {
            fun marshaller(): n {
                return object : n {
                    /**
                     * The order here follows the order of the fragment spreads in QUERY_DOCUMENT;
                     * keep the two in step if either changes.
                     */
                    override fun marshal(writer: p) {
                        basketLineItems.marshaller().marshal(writer)
                        basketCoupons.marshaller().marshal(writer)
                        basketPriceAdjustments.marshaller().marshal(writer)
                        basketTotals.marshaller().marshal(writer)
                        basketPaymentInstruments.marshaller().marshal(writer)
                        basketUiHints.marshaller().marshal(writer)
                        basketShipments.marshaller().marshal(writer)
                        basketBillingAddress.marshaller().marshal(writer)
                        basketCustomerInfo.marshaller().marshal(writer)
                        basketLimitExceededItems.marshaller().marshal(writer)
                    }
                }
            }
        }

        companion object {
            /**
             * The last entry repeats "__typename" on purpose: it is the slot the fragment reader
             * uses to pick out the ten Basket fragments, so the array needs six entries even
             * though only five are real fields. Fragments must stay at index 5.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.e("id", "id", null, false, CustomType.ID, null),
                l.g("currency", "currency", null, true, null),
                l.g("idMeScope", "idMeScope", null, true, null),
                l.d("isCommercialPickup", "isCommercialPickup", null, true, null),
                l.l("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: o): Basket {
                return Basket(
                    __typename = reader.h(RESPONSE_FIELDS[0])!!,
                    id = reader.a<String>(RESPONSE_FIELDS[1] as l.c_2)!!,
                    currency = reader.h(RESPONSE_FIELDS[2])?.let { CurrencyCode.safeValueOf(it) },
                    idMeScope = reader.h(RESPONSE_FIELDS[3])?.let { IdMeScope.safeValueOf(it) },
                    isCommercialPickup = reader.f(RESPONSE_FIELDS[4]),
                    fragments = reader.e<Fragments>(RESPONSE_FIELDS[5],
                        UpdateShipmentByIdOnBasketMutationBasketCompanionInvokeFragmentsClosure)!!
                )
            }
        }
    }

    data class Data(
        val updateShipmentByIdInBasket: UpdateShipmentByIdInBasket
    ) : h.a {
        override fun marshaller(): n {
            return object : n {
                override fun marshal(writer: p) {
                    writer.g(RESPONSE_FIELDS[0], updateShipmentByIdInBasket.marshaller())
                }
            }
        }

        companion object {
            /**
             * The argument map tells the reader that the field's "input" argument is bound to the
             * operation variable named "input", matching \$input in QUERY_DOCUMENT; renaming the
             * variable in one place without the other breaks the lookup.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.k("updateShipmentByIdInBasket", "updateShipmentByIdInBasket", mapOf<String, Any>(
                    "input" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "input"
                    )
                ), false, null)
            )

            operator fun invoke(reader: o): Data {
                return Data(
                    updateShipmentByIdInBasket = reader.b<UpdateShipmentByIdInBasket>(RESPONSE_FIELDS[0],
                        UpdateShipmentByIdOnBasketMutationDataCompanionInvokeUpdateShipmentByIdInBasketClosure)!!
                )
            }
        }
    }

    companion object {
        /**
         * This hash identifies the exact query text below; any edit to QUERY_DOCUMENT needs a
         * matching new id, or a server keyed on the id may run a different document.
         */
        const val OPERATION_ID: String =
            "ae7f65554e420618d4053afbf7dea4424d75e16ed0a14428d5a9f773e28142c9"

        /**
         * The document is passed through d_2.a once when the companion loads. The images field
         * carries a fixed viewTypes list, so only that view type is requested for product assets.
         */
        val QUERY_DOCUMENT: String = d_2.a("mutation UpdateShipmentByIdOnBasketMutation(\$input: UpdateShipmentByIdInBasketInput!) {\n  updateShipmentByIdInBasket(input: \$input) {\n    __typename\n    clientMutationId\n    basket {\n      __typename\n      id\n      currency\n      idMeScope\n      isCommercialPickup\n      ...BasketLineItems\n      ...BasketCoupons\n      ...BasketPriceAdjustments\n      ...BasketTotals\n      ...BasketPaymentInstruments\n      ...BasketUiHints\n      ...BasketShipments\n      ...BasketBillingAddress\n      ...BasketCustomerInfo\n      ...BasketLimitExceededItems\n    }\n  }\n}\nfragment BasketLineItems on Basket {\n  __typename\n  productItems {\n    __typename\n    noOfItems: totalCount\n    products: edges {\n      __typename\n      node {\n        __typename\n        id\n        quantity\n        prices {\n          __typename\n          totalAfterOrderDiscount\n        }\n        ...BasketProduct\n      }\n    }\n  }\n}\nfragment BasketCoupons on Basket {\n  __typename\n  couponItems {\n    __typename\n    id\n    code\n    statusCode\n    valid\n  }\n}\nfragment BasketPriceAdjustments on Basket {\n  __typename\n  orderPriceAdjustments {\n    __typename\n    adjustmentDetails: itemText\n    appliedDiscount {\n      __typename\n      discountType: type\n      discountAmount: amount\n    }\n    couponCode\n    discountPrice: price\n  }\n}\nfragment BasketTotals on Basket {\n  __typename\n  totals {\n    __typename\n    productTotal: productSub\n    subTotal: product\n    orderTotal: order\n    shipping\n    tax\n  }\n}\nfragment BasketPaymentInstruments on Basket {\n  __typename\n  paymentInstruments {\n    __typename\n    id\n    amount\n    paymentMethod {\n      __typename\n      id\n      description\n      paymentProcessor\n    }\n    ... on GiftCardPaymentInstrument {\n      id\n      cardNumber\n      pin\n      cardClass\n      amount\n      availableBalance\n    }\n    ... on PaymetricPaymentInstrument {\n      id\n      amount\n      paymentMethod {\n        __typename\n        name\n        description\n      }\n      paymentCard {\n        __typename\n        holder\n        cardType\n        numberLastDigits\n        creditCardToken\n        expirationMonth\n        expirationYear\n      }\n    }\n    ... on PayPalPaymentInstrument {\n      payPalEmail\n      payPalPayerId\n      payPalToken\n      payPalTokenExpiration\n    }\n    ... on KlarnaPaymentInstrument {\n      id\n      paymentMethod {\n        __typename\n        name\n        description\n      }\n      clientToken\n      sessionId\n      amount\n      paymentData\n      paymentCategoryId\n      paymentCategoryName\n    }\n  }\n}\nfragment BasketUiHints on Basket {\n  __typename\n  uiHints {\n    __typename\n    giftcardsHide\n    idMeHide\n    paymentPayPalHide\n    paymentKlarnaHide\n    paymentsHide\n    promoCodeHide\n    shippingAddressesHide\n    shippingOptionsHide\n  }\n}\nfragment BasketShipments on Basket {\n  __typename\n  shipments {\n    __typename\n    id\n    isGift\n    giftMessage\n    totals {\n      __typename\n      shipmentTotal: shipment\n      shippingAmount: shipping\n    }\n    shippingMethod {\n      __typename\n      id\n      description\n      name\n      price\n      methodType\n      cStorePickupEnabled\n      estimatedArrivalDate {\n        __typename\n        min\n        max\n      }\n      estimatedArrivalDays {\n        __typename\n        min\n        max\n      }\n    }\n    shippingAddress {\n      __typename\n      id\n      firstName\n      lastName\n      address1\n      address2\n      city\n      stateCode\n      countryCode\n      postBox\n      postalCode\n    }\n    availableShippingMethods {\n      __typename\n      id\n      description\n      name\n      price\n      methodType\n      estimatedArrivalDate {\n        __typename\n        min\n        max\n      }\n      estimatedArrivalDays {\n        __typename\n        min\n        max\n      }\n    }\n  }\n}\nfragment BasketBillingAddress on Basket {\n  __typename\n  billingAddress {\n    __typename\n    id\n    firstName\n    lastName\n    address1\n    address2\n    postBox\n    city\n    stateCode\n    postalCode\n    countryCode\n  }\n}\nfragment BasketCustomerInfo on Basket {\n  __typename\n  customerInfo {\n    __typename\n    customerNo\n    customerName\n    email\n  }\n}\nfragment BasketLimitExceededItems on Basket {\n  __typename\n  limitExceededItems {\n    __typename\n    itemId\n    limitExceededBy\n    correctQuantity\n  }\n}\nfragment BasketProduct on ProductItem {\n  __typename\n  product {\n    __typename\n    ...BasketProductDetails\n  }\n  eGiftCardDetails {\n    __typename\n    from\n    recipientName\n    recipientEmail\n    message\n    deliveryDate\n    amount\n  }\n}\nfragment BasketProductDetails on VariantProduct {\n  __typename\n  id\n  style\n  sku\n  gender\n  lineItemQuantityLimit\n  copy {\n    __typename\n    name\n  }\n  isMadeForOutlet\n  giftCardType\n  color {\n    __typename\n    colorway\n    code\n  }\n  size {\n    __typename\n    size\n    baseSizeDisplayName\n  }\n  currency\n  prices {\n    __typename\n    list\n    sale\n  }\n  inventory {\n    __typename\n    orderable\n    stockLevel\n    exclusiveType\n  }\n  assets {\n    __typename\n    images(viewTypes: [\"gridTileDesktop\"]) {\n      __typename\n      assetName\n      recipeCode\n      viewType\n    }\n  }\n}")

        val OPERATION_NAME: i = UpdateShipmentByIdOnBasketMutationCompanionOPERATIONNAMEClosure
    }
}
