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
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdateBasketInput

import java.io.IOException

import kotlin.jvm.Transient

data class UpdateBasketMutation(
  val input: UpdateBasketInput
) : g<UpdateBasketMutation.Data, Data, h.b_2> {
  /**
   * Transient keeps the variables closure out of serialization. It is built from this instance, so
   * equal mutations with the same input produce the same variables.
   */
  @Transient
  private val variables: h.b_2 = UpdateBasketMutationVariablesClosure(this)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name() = OPERATION_NAME

  /**
   * The data passes through unchanged, because this operation has no wrapper type separate from
   * Data.
   */
  override fun wrapData(data: Data?) = data

  override fun variables(): h.b_2 = variables

  override fun responseFieldMapper(): m<Data> = UpdateBasketMutationResponseFieldMapperClosure

  /**
   * With no adapters given, this falls back to the default scalar adapters. Use the two-argument
   * form when a custom scalar such as ID needs its own mapping.
   */
  @Throws(IOException::class)
  override fun parse(source: f.h): k<Data> = parse(source, b.c.a.p.d_2.a)

  @Throws(IOException::class)
  override fun parse(source: f.h, scalarTypeAdapters: b.c.a.p.d_2): k<Data> =
      f_2.b(source, this, scalarTypeAdapters)

  data class Basket(
    val __typename: String,
    val id: String,
    val currency: CurrencyCode?,
    val idMeScope: IdMeScope?,
    val isCommercialPickup: Boolean?,
    val fragments: Fragments
  ) {
    fun marshaller(): n = object : n {
      override fun marshal(writer: b.c.a.h.p) {
        writer.e(RESPONSE_FIELDS[0], this@Basket.__typename)
        // The cast is needed because only the custom-type field variant carries the scalar mapping
        // for CustomType.ID. Changing slot 1 to a plain string field would make this cast throw at
        // runtime.
        writer.b(RESPONSE_FIELDS[1] as l.c_2, this@Basket.id)
        // Enums go back out as their rawValue, so a value read from the server is written with the
        // same string it arrived as. Null stays null, matching the nullable flag on slot 2.
        writer.e(RESPONSE_FIELDS[2], this@Basket.currency?.rawValue)
        writer.e(RESPONSE_FIELDS[3], this@Basket.idMeScope?.rawValue)
        writer.d(RESPONSE_FIELDS[4], this@Basket.isCommercialPickup)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      /**
       * Slot order is part of the contract. invoke and marshal index this array by position, so
       * inserting or reordering an entry shifts every later read, and the casts on slot 1 break
       * unless that slot stays the custom-typed ID field.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
          b.c.a.h.l.l("__typename", "__typename", null, false, null),
          b.c.a.h.l.e("id", "id", null, false, CustomType.ID, null),
          b.c.a.h.l.g("currency", "currency", null, true, null),
          b.c.a.h.l.g("idMeScope", "idMeScope", null, true, null),
          b.c.a.h.l.d("isCommercialPickup", "isCommercialPickup", null, true, null),
          b.c.a.h.l.l("__typename", "__typename", null, false, null)
        )

      /**
       * Fields are read in array order. The reader is given each field descriptor, so the response
       * keys are matched by name. The slot number only picks which descriptor to use.
       */
      operator fun invoke(reader: o): Basket = reader.run {
        val __typename = h(RESPONSE_FIELDS[0])
        val id = reader.a<String>(RESPONSE_FIELDS[1] as l.c_2)
        // An unknown currency string does not throw here: safeValueOf maps it, and only a missing
        // field gives null. This keeps older clients parsing when the server adds enum values.
        val currency = h(RESPONSE_FIELDS[2])?.let { CurrencyCode.safeValueOf(it) }
        val idMeScope = h(RESPONSE_FIELDS[3])?.let { IdMeScope.safeValueOf(it) }
        // A missing or null isCommercialPickup comes back as null rather than false. Callers must
        // treat null as unknown.
        val isCommercialPickup = reader.f(RESPONSE_FIELDS[4])
        // Reads slot 5, a second "__typename" entry used only as the key for the fragment read.
        // The marshaller never writes slot 5: fragment fields go straight into the same writer, so
        // the slot numbers in invoke and marshal must not be assumed to match one to one.
        val fragments = reader.e<Fragments>(RESPONSE_FIELDS[5],
            UpdateBasketMutationBasketCompanionInvokeFragmentsClosure)
        Basket(__typename, id, currency, idMeScope, isCommercialPickup, fragments)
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
       * Each fragment writes its own fields into the shared writer in a fixed order. That order
       * should follow the spreads in QUERY_DOCUMENT, so a cached response is written back in the
       * same shape that was read.
       */
      fun marshaller(): n = object : n {
        override fun marshal(writer: b.c.a.h.p) {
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

  data class UpdateBasket(
    val __typename: String,
    val clientMutationId: String?,
    val basket: Basket
  ) {
    fun marshaller(): n = object : n {
      override fun marshal(writer: b.c.a.h.p) {
        writer.e(RESPONSE_FIELDS[0], this@UpdateBasket.__typename)
        writer.e(RESPONSE_FIELDS[1], this@UpdateBasket.clientMutationId)
        writer.g(RESPONSE_FIELDS[2], this@UpdateBasket.basket.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
          b.c.a.h.l.l("__typename", "__typename", null, false, null),
          b.c.a.h.l.l("clientMutationId", "clientMutationId", null, true, null),
          b.c.a.h.l.k("basket", "basket", null, false, null)
        )

      operator fun invoke(reader: o): UpdateBasket = reader.run {
        val __typename = h(RESPONSE_FIELDS[0])
        val clientMutationId = h(RESPONSE_FIELDS[1])
        // The basket field is non-null in the schema, so the reader is expected to fail rather
        // than return null when the server omits it.
        val basket = b<Basket>(RESPONSE_FIELDS[2],
            UpdateBasketMutationUpdateBasketCompanionInvokeBasketClosure)
        UpdateBasket(__typename, clientMutationId, basket)
      }
    }
  }

  data class Data(val updateBasket: UpdateBasket) : h.a {
    override fun marshaller(): n = object : n {
      override fun marshal(writer: b.c.a.h.p) {
        writer.g(RESPONSE_FIELDS[0], this@Data.updateBasket.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
          b.c.a.h.l.k("updateBasket", "updateBasket", mapOf<String, Any>("input" to mapOf("kind" to
              "Variable", "variableName" to "input")), false, null)
        )

      /**
       * This is the entry point for the whole response. The nested readers run from here down to
       * the fragments, so a failure at any depth aborts the entire parse.
       */
      operator fun invoke(reader: o): Data = reader.run {
        val updateBasket = b<UpdateBasket>(RESPONSE_FIELDS[0],
            UpdateBasketMutationDataCompanionInvokeUpdateBasketClosure)
        Data(updateBasket)
      }
    }
  }

  companion object {
    /**
     * This hash names the exact query text for persisted-query lookups. If any character of
     * QUERY_DOCUMENT changes, including a fragment, this value must be regenerated. Otherwise the
     * id and the document sent no longer describe the same operation.
     */
    const val OPERATION_ID: String =
        "073c61a3745106588aa66a811495fc9e4f7d59e84535c8a64420b977bb19bcbe"

    /**
     * The text is passed through d_2.a after trimMargin strips the leading bars. The document
     * holds the mutation plus every fragment it spreads, nested ones included, because the server
     * needs all of them in one request.
     */
    val QUERY_DOCUMENT: String = d_2.a(
        """
        |mutation UpdateBasketMutation(${'$'}input: UpdateBasketInput!) {
        |  updateBasket(input: ${'$'}input) {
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

    val OPERATION_NAME: i = UpdateBasketMutationCompanionOPERATIONNAMEClosure
  }
}
