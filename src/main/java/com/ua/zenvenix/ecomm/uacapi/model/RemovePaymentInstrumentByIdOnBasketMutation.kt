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
import com.ua.zenvenix.ecomm.uacapi.model.type.RemovePaymentInstrumentInBasketInput

import java.io.IOException

data class RemovePaymentInstrumentByIdOnBasketMutation(
    val input: RemovePaymentInstrumentInBasketInput
) : g<RemovePaymentInstrumentByIdOnBasketMutation.Data, RemovePaymentInstrumentByIdOnBasketMutation.Data,
        h.b_2> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): i = OPERATION_NAME

    /**
     * Data is returned unchanged, so the operation's raw and wrapped data types are the same
     * class.
     */
    override fun wrapData(data: Data): Data = data

    override fun variables(): h.b_2 = variables

    override fun responseFieldMapper(): m<Data> = RemovePaymentInstrumentByIdOnBasketMutationResponseFieldMapperClosure

    @Transient
    private val variables: h.b_2 = RemovePaymentInstrumentByIdOnBasketMutationVariablesClosure(this)

    /**
     * Reads a response from the source using the given adapters for custom scalars such as ID.
     */
    @Throws(IOException::class)
    fun parse(source: f.h, scalarTypeAdapters: b.c.a.p.d_2): k<Data> = f_2.b(source, this,
        scalarTypeAdapters)

    /**
     * Same as the two-argument parse, using the default scalar adapters b.c.a.p.d_2.a.
     */
    @Throws(IOException::class)
    fun parse(source: f.h): k<Data> = parse(source,
        b.c.a.p.d_2.a)

    companion object {
        // Fixed hash identifying this operation. It is paired with QUERY_DOCUMENT, so any edit to
        // the document text also calls for a new id.
        const val OPERATION_ID =
            "cb90458461304adc58811fb50341811d864a7029e5c92b2e811eebbf89339f75"

        // Every fragment the mutation spreads, and those they spread in turn (BasketProduct,
        // BasketProductDetails), must be defined here, or the document is incomplete. trimMargin
        // strips everything up to and including each leading '|', and ${'$'} emits a literal '$'
        // for the GraphQL variable.
        val QUERY_DOCUMENT: String =  d_2.a(
            """
        |mutation RemovePaymentInstrumentByIdOnBasketMutation(${'$'}input: RemovePaymentInstrumentInBasketInput!) {
        |  removePaymentInstrumentInBasket(input: ${'$'}input) {
        |    __typename
        |    basket {
        |      __typename
        |      id
        |      currency
        |      idMeScope
        |      isCommercialPickup
        |      ...BasketLineItems
        |      ...BasketCoupons
        |      ...BasketPriceAdjustments
        |      ...BasketTotals
        |      ...BasketPaymentInstruments
        |      ...BasketUiHints
        |      ...BasketShipments
        |      ...BasketBillingAddress
        |      ...BasketCustomerInfo
        |      ...BasketLimitExceededItems
        |    }
        |  }
        |}
        |fragment BasketLineItems on Basket {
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
        |        ...BasketProduct
        |      }
        |    }
        |  }
        |}
        |fragment BasketCoupons on Basket {
        |  __typename
        |  couponItems {
        |    __typename
        |    id
        |    code
        |    statusCode
        |    valid
        |  }
        |}
        |fragment BasketPriceAdjustments on Basket {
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
        |fragment BasketTotals on Basket {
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
        |fragment BasketPaymentInstruments on Basket {
        |  __typename
        |  paymentInstruments {
        |    __typename
        |    id
        |    amount
        |    paymentMethod {
        |      __typename
        |      id
        |      description
        |      paymentProcessor
        |    }
        |    ... on GiftCardPaymentInstrument {
        |      id
        |      cardNumber
        |      pin
        |      cardClass
        |      amount
        |      availableBalance
        |    }
        |    ... on PaymetricPaymentInstrument {
        |      id
        |      amount
        |      paymentMethod {
        |        __typename
        |        name
        |        description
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
        |      payPalTokenExpiration
        |    }
        |    ... on KlarnaPaymentInstrument {
        |      id
        |      paymentMethod {
        |        __typename
        |        name
        |        description
        |      }
        |      clientToken
        |      sessionId
        |      amount
        |      paymentData
        |      paymentCategoryId
        |      paymentCategoryName
        |    }
        |  }
        |}
        |fragment BasketUiHints on Basket {
        |  __typename
        |  uiHints {
        |    __typename
        |    giftcardsHide
        |    idMeHide
        |    paymentPayPalHide
        |    paymentKlarnaHide
        |    paymentsHide
        |    promoCodeHide
        |    shippingAddressesHide
        |    shippingOptionsHide
        |  }
        |}
        |fragment BasketShipments on Basket {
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
        |      description
        |      name
        |      price
        |      methodType
        |      cStorePickupEnabled
        |      estimatedArrivalDate {
        |        __typename
        |        min
        |        max
        |      }
        |      estimatedArrivalDays {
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
        |      city
        |      stateCode
        |      countryCode
        |      postBox
        |      postalCode
        |    }
        |    availableShippingMethods {
        |      __typename
        |      id
        |      description
        |      name
        |      price
        |      methodType
        |      estimatedArrivalDate {
        |        __typename
        |        min
        |        max
        |      }
        |      estimatedArrivalDays {
        |        __typename
        |        min
        |        max
        |      }
        |    }
        |  }
        |}
        |fragment BasketBillingAddress on Basket {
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
        |fragment BasketCustomerInfo on Basket {
        |  __typename
        |  customerInfo {
        |    __typename
        |    customerNo
        |    customerName
        |    email
        |  }
        |}
        |fragment BasketLimitExceededItems on Basket {
        |  __typename
        |  limitExceededItems {
        |    __typename
        |    itemId
        |    limitExceededBy
        |    correctQuantity
        |  }
        |}
        |fragment BasketProduct on ProductItem {
        |  __typename
        |  product {
        |    __typename
        |    ...BasketProductDetails
        |  }
        |  eGiftCardDetails {
        |    __typename
        |    from
        |    recipientName
        |    recipientEmail
        |    message
        |    deliveryDate
        |    amount
        |  }
        |}
        |fragment BasketProductDetails on VariantProduct {
        |  __typename
        |  id
        |  style
        |  sku
        |  gender
        |  lineItemQuantityLimit
        |  copy {
        |    __typename
        |    name
        |  }
        |  isMadeForOutlet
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
        |    exclusiveType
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
        """.trimMargin()
        )

        val OPERATION_NAME: i = RemovePaymentInstrumentByIdOnBasketMutationCompanionOPERATIONNAMEClosure
    }

    data class Data(
        val removePaymentInstrumentInBasket: RemovePaymentInstrumentInBasket
    ) : h.a {
        override fun marshaller(): n = n { writer ->
            writer.g(RESPONSE_FIELDS[0],
                removePaymentInstrumentInBasket.marshaller())
        }

        companion object {
            /**
             * The single root field takes the "input" argument as a reference to the operation
             * variable of that name, not as an inline value. It is marked non-null.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.k("removePaymentInstrumentInBasket",
                    "removePaymentInstrumentInBasket", mapOf<String, Any>(
                        "input" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ), false, null)
            )

            /**
             * Reads the root object with RESPONSE_FIELDS[0]; the index must match the entry used
             * in marshaller.
             */
            operator fun invoke(reader: o): Data = Data(
                reader.b<RemovePaymentInstrumentInBasket>(RESPONSE_FIELDS[0],
                    RemovePaymentInstrumentByIdOnBasketMutationDataCompanionInvokeRemovePaymentInstrumentInBasketClosure)
            )
        }
    }

    data class RemovePaymentInstrumentInBasket(
        val __typename: String,
        val basket: Basket
    ) {
        fun marshaller(): n = n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            writer.g(RESPONSE_FIELDS[1], basket.marshaller())
        }

        companion object {
            /**
             * The indices here are shared by marshaller and invoke: 0 is __typename and 1 is
             * basket.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.k("basket", "basket", null, false, null)
            )

            /**
             * basket is declared non-null, both here and in the field list, so a response without
             * it can't form this object.
             */
            operator fun invoke(reader: o):
                    RemovePaymentInstrumentInBasket = RemovePaymentInstrumentInBasket(
                reader.h(RESPONSE_FIELDS[0]),
                reader.b<Basket>(RESPONSE_FIELDS[1],
                    RemovePaymentInstrumentByIdOnBasketMutationRemovePaymentInstrumentInBasketCompanionInvokeBasketClosure)
            )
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
        fun marshaller(): n = n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            // The id field is declared with CustomType.ID, so it is written through the
            // custom-scalar entry point and needs the cast to l.c_2.
            writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
            writer.e(RESPONSE_FIELDS[2], currency?.rawValue)
            writer.e(RESPONSE_FIELDS[3], idMeScope?.rawValue)
            writer.d(RESPONSE_FIELDS[4], isCommercialPickup)
            // Fragment fields are written into the same writer as the basket's own fields,
            // flattening them into one object just as the spread "...Basket*" selections do in the
            // query.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            /**
             * Six entries for five scalar reads plus the fragments: the last "__typename" entry is
             * the one passed to the fragments reader, so its index must stay 5 and must follow the
             * scalar fields.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.l("__typename", "__typename", null,
                    false, null),
                l.e("id", "id", null, false,
                    CustomType.ID, null),
                l.g("currency", "currency", null,
                    true, null),
                l.g("idMeScope", "idMeScope", null,
                    true, null),
                l.d("isCommercialPickup",
                    "isCommercialPickup", null, true, null),
                l.l("__typename", "__typename",
                    null, false, null)
            )

            /**
             * Argument order must match RESPONSE_FIELDS: indices 0 to 5 map to __typename, id,
             * currency, idMeScope, isCommercialPickup and the fragments, in that order.
             */
            operator fun invoke(reader: o): Basket = Basket(
                reader.h(RESPONSE_FIELDS[0]),
                reader.a<String>(RESPONSE_FIELDS[1] as l.c_2),
                reader.h(RESPONSE_FIELDS[2]).let {
                    // A null raw value stays null; a non-null one goes through safeValueOf rather
                    // than a strict lookup, so the enum conversion is left to that method.
                    if (it != null) CurrencyCode.safeValueOf(it) else null
                },
                reader.h(RESPONSE_FIELDS[3]).let {
                    if (it != null) IdMeScope.safeValueOf(it) else null
                },
                reader.f(RESPONSE_FIELDS[4]),
                reader.e<Fragments>(RESPONSE_FIELDS[5],
                    RemovePaymentInstrumentByIdOnBasketMutationBasketCompanionInvokeFragmentsClosure)
            )
        }

        /**
         * One property per fragment spread on basket in QUERY_DOCUMENT. All are non-null, so a
         * response must carry every fragment for this type to be built.
         */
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
            /**
             * The order matches the spread order in the query and the constructor; all ten
             * fragments write into the one basket object.
             */
            fun marshaller(): n = n { writer ->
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
