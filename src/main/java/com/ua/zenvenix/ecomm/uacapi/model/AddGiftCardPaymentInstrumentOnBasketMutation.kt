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
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdateGiftCardPaymentInstrumentInput

import java.io.IOException

data class AddGiftCardPaymentInstrumentOnBasketMutation(
        val input: UpdateGiftCardPaymentInstrumentInput
) : g<AddGiftCardPaymentInstrumentOnBasketMutation.Data, AddGiftCardPaymentInstrumentOnBasketMutation.Data, h.b_2> {

  @Transient
  private val variables: h.b_2 = AddGiftCardPaymentInstrumentOnBasketMutationVariablesClosure(this)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): h.b_2 = variables

  /**
   * Data is returned unchanged because the first two type arguments of g are both Data.
   */
  override fun wrapData(data: Data): Data = data

  override fun responseFieldMapper(): m<Data> = AddGiftCardPaymentInstrumentOnBasketMutationResponseFieldMapperClosure

  override fun name(): i = OPERATION_NAME

  @Throws(IOException::class)
  fun parse(source: f.h, scalarTypeAdapters: b.c.a.p.d_2): k<Data> = f_2.b(source, this, scalarTypeAdapters)

  /**
   * Delegates to the two-argument parse with b.c.a.p.d_2.a as the scalar adapters.
   */
  @Throws(IOException::class)
  fun parse(source: f.h): k<Data> = parse(source, b.c.a.p.d_2.a)

  /**
   * The single property mirrors the one top-level field of the mutation selection.
   */
  data class Data(val updateGiftCardPaymentInstrumentInBasket: UpdateGiftCardPaymentInstrumentInBasket) : h.a {

    companion object {
      /**
       * The argument map binds the field's "input" argument to the operation variable named
       * "input". It must keep matching ${'$'}input in QUERY_DOCUMENT, or the server receives no
       * value for it.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(l.k("updateGiftCardPaymentInstrumentInBasket", "updateGiftCardPaymentInstrumentInBasket", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), false, null))

      operator fun invoke(reader: o): Data {
        // Field index 0 is the only entry. The closure builds the nested object from a reader
        // positioned on that field.
        val updateGiftCardPaymentInstrumentInBasket = reader.b<UpdateGiftCardPaymentInstrumentInBasket>(RESPONSE_FIELDS[0], AddGiftCardPaymentInstrumentOnBasketMutationDataCompanionInvokeUpdateGiftCardPaymentInstrumentInBasketClosure)
        return Data(updateGiftCardPaymentInstrumentInBasket = updateGiftCardPaymentInstrumentInBasket)
      }
    }

    override fun marshaller():n = n { writer ->
      writer.g(RESPONSE_FIELDS[0], updateGiftCardPaymentInstrumentInBasket.marshaller())
    }
  }

  /**
   * __typename is kept so it can be written back by the marshaller exactly as it was read.
   */
  data class UpdateGiftCardPaymentInstrumentInBasket(
          val __typename: String,
          val basket: Basket
  ) {

    companion object {
      /**
       * Index 0 is read and written as a plain string. Index 1 is the nested basket object, read
       * through its own closure.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(l.l("__typename", "__typename", null, false, null), l.k("basket", "basket", null, false, null))

      operator fun invoke(reader: o): UpdateGiftCardPaymentInstrumentInBasket {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        val basket = reader.b<Basket>(RESPONSE_FIELDS[1], AddGiftCardPaymentInstrumentOnBasketMutationUpdateGiftCardPaymentInstrumentInBasketCompanionInvokeBasketClosure)
        return UpdateGiftCardPaymentInstrumentInBasket(__typename = __typename, basket = basket)
      }
    }

    fun marshaller():n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      // The basket is written through its own marshaller, the mirror of the closure used in
      // invoke.
      writer.g(RESPONSE_FIELDS[1], basket.marshaller())
    }
  }

  /**
   * currency, idMeScope and isCommercialPickup are nullable, matching the true flags in
   * RESPONSE_FIELDS. __typename and id must always be present.
   */
  data class Basket(
          val __typename: String,
          val id: String,
          val currency: CurrencyCode?,
          val idMeScope: IdMeScope?,
          val isCommercialPickup: Boolean?,
          val fragments: Fragments
  ) {

    companion object {
      /**
       * Reads at each index in invoke and writes in marshaller follow this array's order, so
       * entries must not be reordered or inserted in the middle. The fourth argument matches each
       * property's Kotlin nullability: false for __typename and id, true for currency, idMeScope
       * and isCommercialPickup. Index 5 is a second __typename entry that the fragments read is
       * keyed on.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(l.l("__typename", "__typename", null, false, null), l.e("id", "id", null, false, CustomType.ID, null), l.g("currency", "currency", null, true, null), l.g("idMeScope", "idMeScope", null, true, null), l.d("isCommercialPickup", "isCommercialPickup", null, true, null), l.l("__typename", "__typename", null, false, null))

      operator fun invoke(reader: o): Basket {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        // The cast is needed because index 1 was built with l.e and CustomType.ID. Changing that
        // entry's builder would make this cast fail at runtime.
        val id = reader.a<String>(RESPONSE_FIELDS[1] as l.c_2)
        // A null raw value stays null and safeValueOf is never called. Otherwise the string is
        // mapped through CurrencyCode.safeValueOf.
        val currency = reader.h(RESPONSE_FIELDS[2])?.let{CurrencyCode.safeValueOf(it)}
        val idMeScope = reader.h(RESPONSE_FIELDS[3])?.let{IdMeScope.safeValueOf(it)}
        val isCommercialPickup = reader.f(RESPONSE_FIELDS[4])
        // the fragment fields are read from the same object by the fragment reader
        val fragments = reader.e<Fragments>(RESPONSE_FIELDS[5], AddGiftCardPaymentInstrumentOnBasketMutationBasketCompanionInvokeFragmentsClosure)
        return Basket(__typename = __typename,
                id = id,
                currency = currency,
                idMeScope = idMeScope,
                isCommercialPickup = isCommercialPickup,
                fragments = fragments)
      }
    }

    fun marshaller():n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      // Uses the same cast as the read in invoke, so id is written through the ID custom type
      // rather than as a plain string.
      writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
      // Writes the enum's rawValue, or null when currency is absent, matching the nullable flag at
      // index 2.
      writer.e(RESPONSE_FIELDS[2], currency?.rawValue)
      writer.e(RESPONSE_FIELDS[3], idMeScope?.rawValue)
      writer.d(RESPONSE_FIELDS[4], isCommercialPickup)
      // The fragments write into this same writer rather than under a nested field, so their
      // fields sit beside id and currency just as the fragment spreads do in the query.
      fragments.marshaller().marshal(writer)
    }
    /**
     * All ten fragment properties are non-null. A Basket cannot be built unless every fragment has
     * been read.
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
       * Each fragment marshals into the shared writer in the same order the spreads appear in the
       * basket selection of QUERY_DOCUMENT.
       */
      fun marshaller():n = n { writer ->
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
     * A fixed constant, returned unchanged by operationId(). Editing QUERY_DOCUMENT does not
     * update it.
     */
    const val OPERATION_ID: String = "56c300b539f193ec9b7c0a5fe8b85345fae50cb24774199ba1e265458286953d"

    /**
     * ${'$'} writes a literal dollar sign inside the raw string, which Kotlin would otherwise read
     * as a template. trimMargin strips the leading "|" margins before the text is passed to d_2.a.
     */
    val QUERY_DOCUMENT: String = d_2.a(
        """
        |mutation AddGiftCardPaymentInstrumentOnBasketMutation(${'$'}input: UpdateGiftCardPaymentInstrumentInput!) {
        |  updateGiftCardPaymentInstrumentInBasket(input: ${'$'}input) {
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

    val OPERATION_NAME: i = AddGiftCardPaymentInstrumentOnBasketMutationCompanionOPERATIONNAMEClosure
  }
}
