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
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdatePayPalPaymentInstrumentInput

import java.io.IOException

data class UpdatePayPalPaymentInstrumentInBasketMutation(
  val input: UpdatePayPalPaymentInstrumentInput
) : g<UpdatePayPalPaymentInstrumentInBasketMutation.Data, UpdatePayPalPaymentInstrumentInBasketMutation.Data, h.b_2> {
  public override fun operationId(): String = OPERATION_ID

  public override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is already the response type, so no wrapping is needed and the value is returned as is.
   */
  public override fun wrapData(data: Data): Data = data

  @Transient
  private val variables: h.b_2 = UpdatePayPalPaymentInstrumentInBasketMutationVariablesClosure(this)

  public override fun variables(): h.b_2 = variables

  /**
   * The mapper is shared rather than created per call, since it holds no per-instance state from
   * this mutation.
   */
  public override fun responseFieldMapper(): m<Data> = UpdatePayPalPaymentInstrumentInBasketMutationResponseFieldMapperClosure

  public override fun name(): i = OPERATION_NAME

  /**
   * Parsing delegates to f_2.b with this operation, so the response is mapped through
   * responseFieldMapper(). Read failures surface as IOException.
   */
  @Throws(IOException::class)
  public fun parse(source: f.h, scalarTypeAdapters: b.c.a.p.d_2): k<Data> =
      f_2.b(source, this, scalarTypeAdapters)

  /**
   * This is a convenience overload that parses with b.c.a.p.d_2.a as the scalar adapters. Use the
   * two-argument form when custom scalars such as CustomType.ID need specific adapters.
   */
  @Throws(IOException::class)
  public fun parse(source: f.h): k<Data> = parse(source, b.c.a.p.d_2.a)

  /**
   * The mutation response.
   */
  public data class Data(
    val updatePayPalPaymentInstrumentInBasket: UpdatePayPalPaymentInstrumentInBasket
  ) : h.a {
    public override fun marshaller(): n = n {
      it.g(RESPONSE_FIELDS[0], updatePayPalPaymentInstrumentInBasket.marshaller())
    }

    public companion object {
      /**
       * The argument map binds the field's "input" argument to the operation variable named
       * "input". It must match the `$input` name in QUERY_DOCUMENT and the key the variables
       * closure produces.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.k(
          "updatePayPalPaymentInstrumentInBasket", "updatePayPalPaymentInstrumentInBasket", mapOf(
            Pair("input", mapOf(
              Pair("kind", "Variable"),
              Pair("variableName", "input")
            ))
          ), false, null)
      )

      /**
       * The field is declared non-nullable (false) in RESPONSE_FIELDS, and Data requires a
       * non-null value to be constructed.
       */
      public operator fun invoke(reader: o): Data {
        val updatePayPalPaymentInstrumentInBasket = reader.b(RESPONSE_FIELDS[0],
            UpdatePayPalPaymentInstrumentInBasketMutationDataCompanionInvokeUpdatePayPalPaymentInstrumentInBasketClosure)
        return Data(updatePayPalPaymentInstrumentInBasket)
      }
    }
  }

  /**
   * This is the payload of the mutation field. Only `__typename` and `basket` are selected, and
   * both are declared non-nullable.
   */
  public data class UpdatePayPalPaymentInstrumentInBasket(
    val __typename: String,
    val basket: Basket
  ) {
    public fun marshaller(): n = n {
      writer->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.g(RESPONSE_FIELDS[1], basket.marshaller())	}

    public companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.k("basket", "basket", null, false, null)
      )

      /**
       * The reads use the same indices as marshaller(): 0 is `__typename` and 1 is `basket`.
       */
      public operator fun invoke(reader: o): UpdatePayPalPaymentInstrumentInBasket {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        val basket = reader.b(RESPONSE_FIELDS[1],
            UpdatePayPalPaymentInstrumentInBasketMutationUpdatePayPalPaymentInstrumentInBasketCompanionInvokeBasketClosure)
        return UpdatePayPalPaymentInstrumentInBasket(__typename, basket)
      }
    }
  }

  /**
   * This is the basket as returned after the PayPal instrument update. `__typename` and `id` are
   * required, while `currency`, `idMeScope` and `isCommercialPickup` may be null, matching the
   * `true` nullable flags in RESPONSE_FIELDS.
   */
  public data class Basket(
    val __typename: String,
    val id: String,
    val currency: CurrencyCode?,
    val idMeScope: IdMeScope?,
    val isCommercialPickup: Boolean?,
    val fragments: Fragments
  ) {
    public fun marshaller(): n = n {
      writer->
      writer.e(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because index 1 was built as a custom-scalar descriptor with
      // CustomType.ID. If that entry is changed to another kind, this cast and the one in invoke()
      // will fail at runtime.
      writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
      // The enum is written back as its rawValue, so a round trip preserves the string the server
      // sent. Null is written when the field was absent.
      writer.e(RESPONSE_FIELDS[2], currency?.rawValue)
      writer.e(RESPONSE_FIELDS[3], idMeScope?.rawValue)
      // Null is passed through when the server omitted the flag, because the descriptor at index 4
      // is nullable.
      writer.d(RESPONSE_FIELDS[4], isCommercialPickup)
      // Fragment output is written after the basket's own five fields and into the same writer. It
      // is not nested under a key, which mirrors how the fragments are spread in the query.
      fragments.marshaller().marshal(writer)	}

    public companion object {
      /**
       * Indices are fixed positions used by both marshaller() and invoke(). Reordering this array
       * means updating every RESPONSE_FIELDS[n] reference in Basket.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.e("id", "id", null, false, CustomType.ID, null),
        l.g("currency", "currency", null, true, null),
        l.g("idMeScope", "idMeScope", null, true, null),
        l.d("isCommercialPickup", "isCommercialPickup", null, true, null),
        l.l("__typename", "__typename", null, false, null)
      )

      public operator fun invoke(reader: o): Basket {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        val id = reader.a<String>(RESPONSE_FIELDS[1] as l.c_2)
        // An absent currency stays null. A present value is mapped through safeValueOf rather than
        // valueOf, so an unknown string from the server does not throw here.
        val currency = reader.h(RESPONSE_FIELDS[2])?.let{
          CurrencyCode.safeValueOf(it)
        }
        // Same null and unknown-value handling as currency, since the descriptor marks idMeScope
        // as nullable.
        val idMeScope = reader.h(RESPONSE_FIELDS[3])?.let{
          IdMeScope.safeValueOf(it)
        }
        val isCommercialPickup = reader.f(RESPONSE_FIELDS[4])
        // The fragments are read against the second "__typename" descriptor at index 5, not
        // against a field of their own, because the query spreads them straight into `basket` with
        // no wrapping field. Every spread in QUERY_DOCUMENT must have a matching property in
        // Fragments.
        val fragments = reader.e(RESPONSE_FIELDS[5],
            UpdatePayPalPaymentInstrumentInBasketMutationBasketCompanionInvokeFragmentsClosure)
        return Basket(__typename, id, currency, idMeScope, isCommercialPickup, fragments)
      }
    }

    /**
     * This holds every fragment spread on `basket`. All ten are non-null properties, so the basket
     * cannot be constructed unless each fragment was read.
     */
    public data class Fragments(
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
      public fun marshaller(): n = n {
        writer->
        basketLineItems.marshaller().marshal(writer)
        basketCoupons.marshaller().marshal(writer)
        basketPriceAdjustments.marshaller().marshal(writer)
        basketTotals.marshaller().marshal(writer)
        basketPaymentInstruments.marshaller().marshal(writer)
        basketUiHints.marshaller().marshal(writer)
        basketShipments.marshaller().marshal(writer)
        basketBillingAddress.marshaller().marshal(writer)
        basketCustomerInfo.marshaller().marshal(writer)
        basketLimitExceededItems.marshaller().marshal(writer)	}
    }
  }

  public companion object {
    /**
     * This identifier is paired with QUERY_DOCUMENT. Any edit to the document text means this
     * value no longer corresponds to it and must be regenerated alongside it.
     */
    public const val OPERATION_ID: String =
        "69f5ab2e0c41aa82a9244cf0c88d457c44a05796693eedfc340123c00f80045f"

    /**
     * The margin bar on each line is removed by trimMargin() before d_2.a receives the text. The
     * `${'$'}` escape keeps a literal dollar sign so `$input` is not treated as Kotlin string
     * interpolation.
     */
    public val QUERY_DOCUMENT: String = d_2.a("""
        |mutation UpdatePayPalPaymentInstrumentInBasketMutation(${'$'}input: UpdatePayPalPaymentInstrumentInput!) {
        |  updatePayPalPaymentInstrumentInBasket(input: ${'$'}input) {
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
        """.trimMargin())

    /**
     * This name is shared across all instances and sits alongside OPERATION_ID and QUERY_DOCUMENT
     * as the operation's fixed identity.
     */
    public val
        OPERATION_NAME: i =
        UpdatePayPalPaymentInstrumentInBasketMutationCompanionOPERATIONNAMEClosure
  }
}
