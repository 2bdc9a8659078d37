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
import com.ua.zenvenix.ecomm.uacapi.model.type.RemoveProductItemsFromBasketInput

import java.io.IOException

data class RemoveProductItemsFromBasketMutation(
    val input: RemoveProductItemsFromBasketInput
) : g<RemoveProductItemsFromBasketMutation.Data, RemoveProductItemsFromBasketMutation.Data, h.b_2> {
    /**
     * Marked transient so the variables closure, which holds a reference back to this operation,
     * is left out of serialization; it is built once per instance from the input.
     */
    @Transient
    private val variables: h.b_2 = RemoveProductItemsFromBasketMutationVariablesClosure(this)

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): h.b_2 = variables

    override fun name(): i = OPERATION_NAME

    /**
     * Data is returned unchanged, so the wrapped type and the parsed type are the same class.
     */
    override fun wrapData(data: Data): Data = data

    override fun responseFieldMapper(): m<Data> {
        return RemoveProductItemsFromBasketMutationResponseFieldMapperClosure
    }

    /**
     * Parses a raw response body into a response object using the given scalar adapters; a read
     * failure surfaces as IOException.
     */
    @Throws(IOException::class)
    fun parse(source: f.h, scalarTypeAdapters: b.c.a.p.d_2): k<Data> {
        return f_2.b(source, this, scalarTypeAdapters)
    }

    /**
     * Uses the default scalar adapters; a custom ID mapping requires the two-argument overload.
     */
    @Throws(IOException::class)
    fun parse(source: f.h): k<Data> = parse(source, b.c.a.p.d_2.a)

    data class RemoveProductItemsFromBasket(
        val __typename: String,
        val clientMutationId: String?,
        val basket: Basket
    ) {
        fun marshaller(): n {
            return n { writer ->
                writer.e(RESPONSE_FIELDS[0], __typename)
                writer.e(RESPONSE_FIELDS[1], clientMutationId)
                writer.g(RESPONSE_FIELDS[2], basket.marshaller())
            }
        }

        companion object {
            /**
             * The booleans give each field's nullability: only clientMutationId may be absent, so
             * __typename and basket are required in every response.
             */
            private val RESPONSE_FIELDS = arrayOf( 
                l.l("__typename", "__typename", null, false, null), 
                l.l("clientMutationId", "clientMutationId", null, true, null), 
                l.k("basket", "basket", null, false, null)
            )

            /**
             * Reads the three fields by index; basket is an object field delegated to Basket's own
             * parser through the closure.
             */
            operator fun invoke(reader: o): RemoveProductItemsFromBasket = reader.run {
                RemoveProductItemsFromBasket(this.h(RESPONSE_FIELDS[0]), this.h(RESPONSE_FIELDS[1]),
                    this.b(RESPONSE_FIELDS[2],
                        RemoveProductItemsFromBasketMutationRemoveProductItemsFromBasketCompanionInvokeBasketClosure))
            }
        }
    }

    /**
     * Only id and __typename are required; currency, idMeScope and isCommercialPickup may be null,
     * and the remaining basket content arrives through fragments.
     */
    data class Basket(
        val __typename: String,
        val id: String,
        val currency: CurrencyCode?,
        val idMeScope: IdMeScope?,
        val isCommercialPickup: Boolean?,
        /** The fragments of Basket that will be applied to the query response */
        val fragments: Fragments
    ) {
        fun marshaller(): n {
            return n { writer ->
                writer.e(RESPONSE_FIELDS[0], __typename)
                // The id is written through the custom-type path so the same ID adapter used on
                // read converts it back.
                writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
                // Enums are written by their rawValue; a null enum writes null, matching the
                // nullable field declaration.
                writer.e(RESPONSE_FIELDS[2], currency?.rawValue)
                writer.e(RESPONSE_FIELDS[3], idMeScope?.rawValue)
                writer.d(RESPONSE_FIELDS[4], isCommercialPickup)
                // Fragment fields are written into the same object after the basket's own scalars,
                // not under a nested key, mirroring how the fragment spreads merge into basket in
                // the query.
                fragments.marshaller().marshal(writer) 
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
            /**
             * Each fragment writes its own fields into the shared writer; when fragments share a
             * field name, the later write follows the earlier one for that key.
             */
            fun marshaller(): n {
                return n { writer ->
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

        companion object {
            /**
             * Field order is positional: marshaller and invoke read and write by index, so
             * inserting or reordering an entry shifts every later index and mismatches names with
             * values.
             */
            private val RESPONSE_FIELDS = arrayOf( 
                l.l("__typename", "__typename", null, false, null), 
                l.e("id", "id", null, false, CustomType.ID, null), 
                l.g("currency", "currency", null, true, null), 
                l.g("idMeScope", "idMeScope", null, true, null), 
                l.d("isCommercialPickup", "isCommercialPickup", null, true, null), 
                l.l("__typename", "__typename", null, false, null)
            )

            /**
             * Parses the basket in RESPONSE_FIELDS order. Index 1 is a custom scalar
             * (CustomType.ID) read through the adapter and cast to String. Currency and idMeScope
             * go through safeValueOf, so an unknown raw value still parses instead of failing.
             */
            operator fun invoke(reader: o): Basket = reader.run {
                Basket(this.h(RESPONSE_FIELDS[0]), this.a(RESPONSE_FIELDS[1] as l.c_2) as String,
                    this.h(RESPONSE_FIELDS[2])?.let { CurrencyCode.safeValueOf(it) }, 
                    this.h(RESPONSE_FIELDS[3])?.let { IdMeScope.safeValueOf(it) }, 
                    this.f(RESPONSE_FIELDS[4]),
                    this.e(RESPONSE_FIELDS[5], RemoveProductItemsFromBasketMutationBasketCompanionInvokeFragmentsClosure))
            }
        }
    }

    data class Data(
        val removeProductItemsFromBasket: RemoveProductItemsFromBasket
    ) : h.a {
        override fun marshaller(): n {
            return n { writer ->
                writer.g(RESPONSE_FIELDS[0], removeProductItemsFromBasket.marshaller())
            }
        }

        companion object {
            /**
             * The argument map binds the field's "input" argument to the operation variable named
             * "input", matching removeProductItemsFromBasket(input: $input) in the document.
             */
            private val RESPONSE_FIELDS = arrayOf( 
                l.k("removeProductItemsFromBasket", "removeProductItemsFromBasket", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), false, null)
            )

            /**
             * The top-level payload is required; a response without removeProductItemsFromBasket
             * does not produce Data.
             */
            operator fun invoke(reader: o): Data = reader.run {
                Data(this.b(RESPONSE_FIELDS[0],
                    RemoveProductItemsFromBasketMutationDataCompanionInvokeRemoveProductItemsFromBasketClosure))
            }
        }
    }

    companion object {
        /**
         * Sent as the operation identifier alongside the document; it has to change whenever
         * QUERY_DOCUMENT changes, or a server matching by identifier will resolve a different
         * query.
         */
        const val OPERATION_ID: String = "5c5ab6196da06e57b294bac88077366b5c49d2e90c0bad777871bbe38279b1d4"

        /**
         * The document holds the operation and every fragment it spreads, including nested ones
         * such as BasketProduct and BasketProductDetails; a fragment referenced but not defined
         * here would make the server reject the request.
         */
        val QUERY_DOCUMENT: String = d_2.a(
            """
            |mutation RemoveProductItemsFromBasketMutation(${'$'}input: RemoveProductItemsFromBasketInput!) {
            |  removeProductItemsFromBasket(input: ${'$'}input) {
            |    __typename
            |    clientMutationId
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

        val OPERATION_NAME: i = RemoveProductItemsFromBasketMutationCompanionOPERATIONNAMEClosure
    }
}
