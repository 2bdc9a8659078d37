package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.g
import b.c.a.h.h
import b.c.a.h.i
import b.c.a.h.k
import b.c.a.h.l
import b.c.a.h.m
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.s.f_2
import b.c.a.m.d_2

import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderBillingAddress
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderCoupons
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderCustomerInfo
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderInfo
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderLineItems
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderPaymentInstruments
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderPriceAdjustments
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderShipments
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderTotals
import com.ua.zenvenix.ecomm.uacapi.model.type.CurrencyCode
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType
import com.ua.zenvenix.ecomm.uacapi.model.type.IdMeScope
import com.ua.zenvenix.ecomm.uacapi.model.type.PlaceOrderFromBasketInput
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdateCustomerInfoInBasketInput
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdatePaymetricPaymentInstrumentInput

import java.io.IOException

/**
 * The three inputs map one to one onto the $customerInfoUpdateInput, $updatePaymentInstrumentInput
 * and $placeOrderInput variables in QUERY_DOCUMENT, and all three are required there.
 */
@Suppress("NAME_SHADOWING", "unused")
data class PlaceOrderWithPaymentInstrumentMutation(val customerInfoUpdateInput: UpdateCustomerInfoInBasketInput, val updatePaymentInstrumentInput: UpdatePaymetricPaymentInstrumentInput, val placeOrderInput: PlaceOrderFromBasketInput) : g<PlaceOrderWithPaymentInstrumentMutation.Data, PlaceOrderWithPaymentInstrumentMutation.Data, h.b_2?> {
    /**
     * Transient keeps the variables closure out of serialization; it holds this instance and is
     * rebuilt whenever a new mutation is constructed.
     */
    @Transient
    private val variables: h.b_2 = PlaceOrderWithPaymentInstrumentMutationVariablesClosure(this)

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): i = OPERATION_NAME

    /**
     * Data is already the wrapped type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): h.b_2? = variables

    /**
     * Parses a raw response body with the supplied scalar adapters; it throws IOException when
     * reading the source fails.
     */
    @Throws(IOException::class)
    fun parse(source: f.h, scalarTypeAdapters: b.c.a.p.d_2): k<Data> = f_2.b(source, this,
            scalarTypeAdapters)

    /**
     * Convenience overload that uses the default scalar adapter set.
     */
    @Throws(IOException::class)
    fun parse(source: f.h): k<Data> = parse(source, b.c.a.p.d_2.a)

    override fun responseFieldMapper(): m<Data> =
            PlaceOrderWithPaymentInstrumentMutationResponseFieldMapperClosure

    data class Data(val updateCustomerInfoInBasket: UpdateCustomerInfoInBasket, val updatePaymetricPaymentInstrumentInBasket: UpdatePaymetricPaymentInstrumentInBasket, val placeOrderFromBasket: PlaceOrderFromBasket) : h.a {
        /**
         * The writer indexes must match the RESPONSE_FIELDS order; swapping them would write
         * values under the wrong keys.
         */
        override fun marshaller(): n = n { writer ->
            writer.g(RESPONSE_FIELDS[0], updateCustomerInfoInBasket.marshaller())
            writer.g(RESPONSE_FIELDS[1], updatePaymetricPaymentInstrumentInBasket.marshaller())
            writer.g(RESPONSE_FIELDS[2], placeOrderFromBasket.marshaller())
        }

        companion object {
            /**
             * Each "input" argument is a Variable reference by name, so renaming a constructor
             * parameter without changing variableName here leaves the argument unbound.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                    l.k("updateCustomerInfoInBasket", "updateCustomerInfoInBasket", mapOf<String, Any>("input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "customerInfoUpdateInput")), false, null),
                    l.k("updatePaymetricPaymentInstrumentInBasket", "updatePaymetricPaymentInstrumentInBasket", mapOf<String, Any>("input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "updatePaymentInstrumentInput")), false, null),
                    l.k("placeOrderFromBasket", "placeOrderFromBasket", mapOf<String, Any>("input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "placeOrderInput")), false, null)
            )

            /**
             * The fields are read in the same order as RESPONSE_FIELDS, and all three are declared
             * non-null, so a missing field makes this read fail instead of producing a partial
             * Data.
             */
            operator fun invoke(reader: o): Data {
                val updateCustomerInfoInBasket = reader.b<UpdateCustomerInfoInBasket>(RESPONSE_FIELDS[0], PlaceOrderWithPaymentInstrumentMutationDataCompanionInvokeUpdateCustomerInfoInBasketClosure)
                val updatePaymetricPaymentInstrumentInBasket = reader.b<UpdatePaymetricPaymentInstrumentInBasket>(RESPONSE_FIELDS[1], PlaceOrderWithPaymentInstrumentMutationDataCompanionInvokeUpdatePaymetricPaymentInstrumentInBasketClosure)
                val placeOrderFromBasket = reader.b<PlaceOrderFromBasket>(RESPONSE_FIELDS[2], PlaceOrderWithPaymentInstrumentMutationDataCompanionInvokePlaceOrderFromBasketClosure)
                return Data(
                        updateCustomerInfoInBasket = updateCustomerInfoInBasket,
                        updatePaymetricPaymentInstrumentInBasket = updatePaymetricPaymentInstrumentInBasket,
                        placeOrderFromBasket = placeOrderFromBasket
                )
            }
        }
    }

    data class UpdateCustomerInfoInBasket(val __typename: String, val clientMutationId: String?, val basket: Basket) {
        fun marshaller(): n = n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            writer.e(RESPONSE_FIELDS[1], clientMutationId)
            writer.g(RESPONSE_FIELDS[2], basket.marshaller())
        }

        companion object {
            /**
             * clientMutationId is the only optional field; __typename and basket are declared
             * non-null.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                    l.l("__typename", "__typename", null, false, null),
                    l.l("clientMutationId", "clientMutationId", null, true, null),
                    l.k("basket", "basket", null, false, null)
            )

            operator fun invoke(reader: o): UpdateCustomerInfoInBasket {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                // clientMutationId may come back null and is kept as null.
                val clientMutationId = reader.h(RESPONSE_FIELDS[1])
                val basket = reader.b<Basket>(RESPONSE_FIELDS[2], PlaceOrderWithPaymentInstrumentMutationUpdateCustomerInfoInBasketCompanionInvokeBasketClosure)
                return UpdateCustomerInfoInBasket(
                        __typename = __typename,
                        clientMutationId = clientMutationId,
                        basket = basket
                )
            }
        }
    }

    data class UpdatePaymetricPaymentInstrumentInBasket(val __typename: String, val clientMutationId: String?, val basket: Basket1) {
        fun marshaller(): n = n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            writer.e(RESPONSE_FIELDS[1], clientMutationId)
            writer.g(RESPONSE_FIELDS[2], basket.marshaller())
        }

        companion object {
            /**
             * Same layout as the customer-info payload; only the basket type differs.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                    l.l("__typename", "__typename", null, false, null),
                    l.l("clientMutationId", "clientMutationId", null, true, null),
                    l.k("basket", "basket", null, false, null)
            )

            operator fun invoke(reader: o): UpdatePaymetricPaymentInstrumentInBasket {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                val clientMutationId = reader.h(RESPONSE_FIELDS[1])
                val basket = reader.b<Basket1>(RESPONSE_FIELDS[2], PlaceOrderWithPaymentInstrumentMutationUpdatePaymetricPaymentInstrumentInBasketCompanionInvokeBasketClosure)
                return UpdatePaymetricPaymentInstrumentInBasket(
                        __typename = __typename,
                        clientMutationId = clientMutationId,
                        basket = basket
                )
            }
        }
    }

    data class PlaceOrderFromBasket(val __typename: String, val clientMutationId: String?, val order: Order) {
        fun marshaller(): n = n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            writer.e(RESPONSE_FIELDS[1], clientMutationId)
            writer.g(RESPONSE_FIELDS[2], order.marshaller())
        }

        companion object {
            /**
             * The third field is the order itself rather than a basket, because placing the order
             * returns the created order.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                    l.l("__typename", "__typename", null, false, null),
                    l.l("clientMutationId", "clientMutationId", null, true, null),
                    l.k("order", "order", null, false, null)
            )

            operator fun invoke(reader: o): PlaceOrderFromBasket {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                val clientMutationId = reader.h(RESPONSE_FIELDS[1])
                // The order is read as a nested object, and its fragments are resolved inside it.
                val order = reader.b<Order>(RESPONSE_FIELDS[2], PlaceOrderWithPaymentInstrumentMutationPlaceOrderFromBasketCompanionInvokeOrderClosure)
                return PlaceOrderFromBasket(
                        __typename = __typename,
                        clientMutationId = clientMutationId,
                        order = order
                )
            }
        }
    }

    /**
     * This basket selects idMeScope while Basket1 does not, because the two mutations request
     * different basket fields.
     */
    data class Basket(val __typename: String, val id: String, val currency: CurrencyCode?, val idMeScope: IdMeScope?) {
        fun marshaller(): n = n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            // id is declared with the custom ID scalar, so it is written through the custom-type
            // writer and needs the cast to the custom field descriptor.
            writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
            // rawValue writes the original server string back, so a value that parsed through
            // safeValueOf is written as received.
            writer.e(RESPONSE_FIELDS[2], currency?.rawValue)
            writer.e(RESPONSE_FIELDS[3], idMeScope?.rawValue)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                    l.l("__typename", "__typename", null, false, null),
                    l.e("id", "id", null, false, CustomType.ID, null),
                    l.g("currency", "currency", null, true, null),
                    l.g("idMeScope", "idMeScope", null, true, null)
            )

            operator fun invoke(reader: o): Basket {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                // The cast matches the l.e declaration at index 1; changing that declaration to a
                // plain string field would make this cast fail at runtime.
                val id = reader.a<String>(RESPONSE_FIELDS[1] as l.c_2)
                // An unknown currency string maps through safeValueOf instead of throwing, so new
                // server values still parse; a null field skips the mapping and stays null.
                val currency = reader.h(RESPONSE_FIELDS[2])?.let { CurrencyCode.safeValueOf(it) }
                // idMeScope follows the same rule: null stays null and unknown values go through
                // safeValueOf.
                val idMeScope = reader.h(RESPONSE_FIELDS[3])?.let { IdMeScope.safeValueOf(it) }
                return Basket(
                        __typename = __typename,
                        id = id,
                        currency = currency,
                        idMeScope = idMeScope
                )
            }
        }
    }

    /**
     * Basket1 is the narrower basket returned by the payment-instrument update, with no idMeScope
     * field.
     */
    data class Basket1(val __typename: String, val id: String, val currency: CurrencyCode?) {
        fun marshaller(): n = n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
            writer.e(RESPONSE_FIELDS[2], currency?.rawValue)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                    l.l("__typename", "__typename", null, false, null),
                    l.e("id", "id", null, false, CustomType.ID, null),
                    l.g("currency", "currency", null, true, null)
            )

            operator fun invoke(reader: o): Basket1 {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                // As in Basket, the ID field is read through the custom-scalar path and depends on
                // the l.e declaration at index 1.
                val id = reader.a<String>(RESPONSE_FIELDS[1] as l.c_2)
                val currency = reader.h(RESPONSE_FIELDS[2])?.let { CurrencyCode.safeValueOf(it) }
                return Basket1(
                        __typename = __typename,
                        id = id,
                        currency = currency
                )
            }
        }
    }

    data class Order(val __typename: String, val id: String, val fragments: Fragments) {
        fun marshaller(): n = n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
            // The fragments are marshalled into this same writer, not nested under a key, because
            // the query spreads them inline into the order object.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                    l.l("__typename", "__typename", null, false, null),
                    l.e("id", "id", null, false, CustomType.ID, null),
                    l.l("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: o): Order {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                val id = reader.a<String>(RESPONSE_FIELDS[1] as l.c_2)
                // The third field reuses the "__typename" descriptor only as an anchor for reading
                // the fragment set; no separate JSON key exists, so the closure reads every
                // fragment from the same order object the first two fields came from.
                val fragments = reader.e<Fragments>(RESPONSE_FIELDS[2], PlaceOrderWithPaymentInstrumentMutationOrderCompanionInvokeFragmentsClosure)
                return Order(
                        __typename = __typename,
                        id = id,
                        fragments = fragments
                )
            }
        }

        /**
         * orderInfo and orderPaymentInstruments are non-null because their fragments target
         * OrderReceipt, which the order always satisfies here; the other seven target BasketOrder
         * and stay null when the returned type does not match.
         */
        data class Fragments(val orderInfo: OrderInfo, val orderCustomerInfo: OrderCustomerInfo?, val orderLineItems: OrderLineItems?, val orderTotals: OrderTotals?, val orderShipments: OrderShipments?, val orderCoupons: OrderCoupons?, val orderPriceAdjustments: OrderPriceAdjustments?, val orderBillingAddress: OrderBillingAddress?, val orderPaymentInstruments: OrderPaymentInstruments) {
            /**
             * Each fragment writes its own fields straight into the order's writer, so the output
             * stays flat, matching how the fragments were spread into the order selection in
             * QUERY_DOCUMENT.
             */
            fun marshaller(): n = n { writer ->
                orderInfo.marshaller().marshal(writer)
                orderCustomerInfo?.marshaller()?.marshal(writer)
                orderLineItems?.marshaller()?.marshal(writer)
                orderTotals?.marshaller()?.marshal(writer)
                orderShipments?.marshaller()?.marshal(writer)
                orderCoupons?.marshaller()?.marshal(writer)
                orderPriceAdjustments?.marshaller()?.marshal(writer)
                orderBillingAddress?.marshaller()?.marshal(writer)
                orderPaymentInstruments.marshaller().marshal(writer)
            }
        }
    }

    companion object {
        /**
         * The hash identifies this exact query text, so any edit to QUERY_DOCUMENT, including its
         * fragments, needs a new OPERATION_ID or the server may resolve a different document.
         */
        const val OPERATION_ID: String = "6d1cdda2204c51309b33a78296758a9a0cb6a8136c72130ed01b4236c438b840"

        /**
         * The margin is trimmed before the text is passed on, so leading spaces and the "|"
         * markers never reach the server; the three top-level fields run in the order written,
         * updating the customer and payment instrument before placing the order.
         */
        val QUERY_DOCUMENT: String = d_2.a(
                """
        |mutation PlaceOrderWithPaymentInstrumentMutation(${'$'}customerInfoUpdateInput: UpdateCustomerInfoInBasketInput!, ${'$'}updatePaymentInstrumentInput: UpdatePaymetricPaymentInstrumentInput!, ${'$'}placeOrderInput: PlaceOrderFromBasketInput!) {
        |  updateCustomerInfoInBasket(input: ${'$'}customerInfoUpdateInput) {
        |    __typename
        |    clientMutationId
        |    basket {
        |      __typename
        |      id
        |      currency
        |      idMeScope
        |    }
        |  }
        |  updatePaymetricPaymentInstrumentInBasket(input: ${'$'}updatePaymentInstrumentInput) {
        |    __typename
        |    clientMutationId
        |    basket {
        |      __typename
        |      id
        |      currency
        |    }
        |  }
        |  placeOrderFromBasket(input: ${'$'}placeOrderInput) {
        |    __typename
        |    clientMutationId
        |    order {
        |      __typename
        |      id
        |      ...OrderInfo
        |      ...OrderCustomerInfo
        |      ...OrderLineItems
        |      ...OrderTotals
        |      ...OrderShipments
        |      ...OrderCoupons
        |      ...OrderPriceAdjustments
        |      ...OrderBillingAddress
        |      ...OrderPaymentInstruments
        |    }
        |  }
        |}
        |fragment OrderInfo on OrderReceipt {
        |  __typename
        |  id
        |  orderNo
        |  status
        |  paymentStatus
        |  channelType
        |  creationDate
        |  currency
        |  lastModified
        |  sourceCode
        |  taxation
        |}
        |fragment OrderCustomerInfo on BasketOrder {
        |  __typename
        |  customerInfo {
        |    __typename
        |    email
        |    customerNo
        |    customerName
        |  }
        |}
        |fragment OrderLineItems on BasketOrder {
        |  __typename
        |  productItems {
        |    __typename
        |    noOfItems: totalCount
        |    products: edges {
        |      __typename
        |      node {
        |        __typename
        |        id
        |        quantity
        |        prices {
        |          __typename
        |          totalAfterOrderDiscount
        |        }
        |        ...OrderProduct
        |        eGiftCardDetails {
        |          __typename
        |          from
        |          recipientName
        |          recipientEmail
        |          message
        |          deliveryDate
        |          amount
        |        }
        |        priceAdjustments {
        |          __typename
        |          appliedDiscount {
        |            __typename
        |            amount
        |          }
        |          itemText
        |          couponCode
        |          price
        |        }
        |      }
        |    }
        |  }
        |}
        |fragment OrderTotals on BasketOrder {
        |  __typename
        |  totals {
        |    __typename
        |    productTotal: productSub
        |    subTotal: product
        |    orderTotal: order
        |    shipping
        |    tax
        |  }
        |}
        |fragment OrderShipments on BasketOrder {
        |  __typename
        |  shipments {
        |    __typename
        |    id
        |    isGift
        |    giftMessage
        |    totals {
        |      __typename
        |      shipmentTotal: shipment
        |      shippingAmount: shipping
        |    }
        |    shippingMethod {
        |      __typename
        |      id
        |      methodType
        |      description
        |      name
        |      price
        |      estimatedArrivalDate {
        |        __typename
        |        min
        |        max
        |      }
        |    }
        |    shippingAddress {
        |      __typename
        |      id
        |      firstName
        |      lastName
        |      address1
        |      address2
        |      postBox
        |      city
        |      stateCode
        |      postalCode
        |      countryCode
        |    }
        |  }
        |}
        |fragment OrderCoupons on BasketOrder {
        |  __typename
        |  couponItems {
        |    __typename
        |    id
        |    code
        |    statusCode
        |    valid
        |  }
        |}
        |fragment OrderPriceAdjustments on BasketOrder {
        |  __typename
        |  orderPriceAdjustments {
        |    __typename
        |    adjustmentDetails: itemText
        |    appliedDiscount {
        |      __typename
        |      discountType: type
        |      discountAmount: amount
        |    }
        |    couponCode
        |    discountPrice: price
        |  }
        |}
        |fragment OrderBillingAddress on BasketOrder {
        |  __typename
        |  billingAddress {
        |    __typename
        |    id
        |    firstName
        |    lastName
        |    address1
        |    address2
        |    postBox
        |    city
        |    stateCode
        |    postalCode
        |    countryCode
        |  }
        |}
        |fragment OrderPaymentInstruments on OrderReceipt {
        |  __typename
        |  paymentInstruments {
        |    __typename
        |    id
        |    amount
        |    ... on GiftCardPaymentInstrument {
        |      id
        |      cardNumber
        |      pin
        |      cardClass
        |      paymentMethod {
        |        __typename
        |        id
        |        name
        |        description
        |        paymentProcessor
        |      }
        |    }
        |    ... on VipPaymentInstrument {
        |      id
        |      paymentMethod {
        |        __typename
        |        id
        |        name
        |        description
        |        paymentProcessor
        |      }
        |    }
        |    ... on PaymetricPaymentInstrument {
        |      id
        |      paymentMethod {
        |        __typename
        |        id
        |        name
        |        description
        |        paymentProcessor
        |      }
        |      paymentCard {
        |        __typename
        |        holder
        |        cardType
        |        numberLastDigits
        |        creditCardToken
        |        expirationMonth
        |        expirationYear
        |      }
        |    }
        |    ... on PayPalPaymentInstrument {
        |      payPalEmail
        |      payPalPayerId
        |      payPalToken
        |    }
        |    ... on KlarnaPaymentInstrument {
        |      id
        |      clientToken
        |      paymentCategoryName
        |    }
        |  }
        |}
        |fragment OrderProduct on ProductItem {
        |  __typename
        |  product {
        |    __typename
        |    ...OrderProductDetails
        |  }
        |}
        |fragment OrderProductDetails on VariantProduct {
        |  __typename
        |  id
        |  style
        |  sku
        |  gender
        |  copy {
        |    __typename
        |    name
        |  }
        |  giftCardType
        |  color {
        |    __typename
        |    colorway
        |    code
        |  }
        |  size {
        |    __typename
        |    size
        |    baseSizeDisplayName
        |  }
        |  currency
        |  prices {
        |    __typename
        |    list
        |    sale
        |  }
        |  inventory {
        |    __typename
        |    orderable
        |    stockLevel
        |  }
        |  assets {
        |    __typename
        |    images(viewTypes: ["gridTileDesktop"]) {
        |      __typename
        |      assetName
        |      recipeCode
        |      viewType
        |    }
        |  }
        |}
        """.trimMargin())

        /**
         * The name is supplied by a closure object and is returned by name().
         */
        val OPERATION_NAME: i = PlaceOrderWithPaymentInstrumentMutationCompanionOPERATIONNAMEClosure
    }
}
