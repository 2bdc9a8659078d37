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
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdateBillingAddressByIdInBasketInput

import java.io.IOException

data class UpdateBillingAddressByIdOnBasketMutation(
  val input: UpdateBillingAddressByIdInBasketInput
) : g<Data, Data, h.b_2> {

  /**
   * Transient keeps the variables closure, which holds a reference back to this instance, out of
   * serialization. It is also not a constructor property, so it takes no part in data-class equals
   * and hashCode.
   */
  @Transient
  private val variables: h.b_2 = UpdateBillingAddressByIdOnBasketMutationVariablesClosure(this)

  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun name(): i {
    return OPERATION_NAME
  }

  /**
   * The response data is returned unchanged, so the wrapped type and the Data type are the same.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun variables(): h.b_2 {
    return variables
  }

  override fun responseFieldMapper(): m<Data> {
    return UpdateBillingAddressByIdOnBasketMutationResponseFieldMapperClosure
  }

  /**
   * Uses the default scalar adapters b.c.a.p.d_2.a. Custom scalars like CustomType.ID then decode
   * only if that default set handles them; otherwise call the overload below.
   */
  @Throws(IOException::class)
  fun parse(source: f.h): k<Data> {
    return parse(source, b.c.a.p.d_2.a)
  }

  @Throws(IOException::class)
  fun parse(source: f.h, scalarTypeAdapters: b.c.a.p.d_2): k<Data> {
    return f_2.b(source, this, scalarTypeAdapters)
  }

  companion object {
    /**
     * Hash that identifies this exact query text, used when the operation is sent by id. Any edit
     * to QUERY_DOCUMENT needs a matching new hash, or the server and client disagree on the
     * operation.
     */
    const val OPERATION_ID: String = "a11ae8f0f416feb88a0197459259e1b87a771e0cac327fd7b3f0859e7d4ccec8"

    /**
     * Passed through d_2.a after trimMargin, so the text actually sent is that processed form. The
     * string still contains the operation and every fragment it spreads, including the nested
     * BasketProduct and BasketProductDetails.
     */
    val QUERY_DOCUMENT: String = d_2.a(
        """
        |mutation UpdateBillingAddressByIdOnBasket(${'$'}input: UpdateBillingAddressByIdInBasketInput!) {
        |  updateBillingAddressByIdInBasket(input: ${'$'}input) {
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

    val OPERATION_NAME: i = UpdateBillingAddressByIdOnBasketMutationCompanionOPERATIONNAMEClosure
  }

  data class Data(
    val updateBillingAddressByIdInBasket: UpdateBillingAddressByIdInBasket) : h.a {

    override fun marshaller(): n {
      return n { writer ->
        writer.g(RESPONSE_FIELDS[0], updateBillingAddressByIdInBasket.marshaller())
      }
    }

    companion object Companion {
      /**
       * The response field is non-null, so a missing or null updateBillingAddressByIdInBasket
       * fails when Data is constructed rather than producing an empty result.
       */
      operator fun invoke(reader: o): Data {
        return reader.run {
          val updateBillingAddressByIdInBasket = reader.b<UpdateBillingAddressByIdInBasket>(RESPONSE_FIELDS[0],
              UpdateBillingAddressByIdOnBasketMutationDataCompanionInvokeUpdateBillingAddressByIdInBasketClosure)
          Data(
            updateBillingAddressByIdInBasket = updateBillingAddressByIdInBasket
          )
        }
      }

      /**
       * The argument map tells the reader that the server field takes the operation variable named
       * "input". The name must match the $input declared in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS = arrayOf<l>(
          l.k("updateBillingAddressByIdInBasket",
              "updateBillingAddressByIdInBasket",
              mapOf(
                  "input" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "input"
                      )
              ), false, null
          )
      )
    }
  }

  data class UpdateBillingAddressByIdInBasket(
    val __typename: String,
    val basket: Basket) {

    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.g(RESPONSE_FIELDS[1], basket.marshaller())
    }

    companion object Companion {
      operator fun invoke(reader: o): UpdateBillingAddressByIdInBasket = reader.run {
        // __typename is declared non-null, so a response without it cannot be turned into this
        // type.
        val __typename = reader.h(RESPONSE_FIELDS[0])
        val basket = reader.b<Basket>(RESPONSE_FIELDS[1],
            UpdateBillingAddressByIdOnBasketMutationUpdateBillingAddressByIdInBasketCompanionInvokeBasketClosure)
        UpdateBillingAddressByIdInBasket(
          __typename = __typename,
          basket = basket
        )
      }

      /**
       * Indices 0 and 1 are used in both invoke and marshaller, so reordering this array means
       * updating both.
       */
      private val RESPONSE_FIELDS =
        arrayOf<l>(
          l.l("__typename", "__typename", null, false, null),
          l.k("basket", "basket", null, false, null)
        )
    }
  }

  data class Basket(
    val __typename: String,
    val id: String,
    val currency: CurrencyCode?,
    val idMeScope: IdMeScope?,
    val isCommercialPickup: Boolean?,
    val fragments: Fragments) {

    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      // The cast is required because id is declared with CustomType.ID, and custom scalars are
      // written through the scalar-adapter path, not as a plain string.
      writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
      // Enums are written back as their raw string, so a round trip through marshaller and invoke
      // keeps the value the server sent.
      writer.e(RESPONSE_FIELDS[2], currency?.rawValue)
      writer.e(RESPONSE_FIELDS[3], idMeScope?.rawValue)
      writer.d(RESPONSE_FIELDS[4], isCommercialPickup)
      // Fragment fields are written inline into the same Basket object rather than under a nested
      // key, matching how they are read back through the shared __typename entry.
      fragments.marshaller().marshal(writer)
    }

    companion object Companion {
      operator fun invoke(reader: o): Basket {
        return reader.run {
          val __typename = reader.h(RESPONSE_FIELDS[0])
          // Reads id through the custom-scalar path with the same cast as in marshaller. The field
          // is non-null, so a missing id in the response fails here.
          val id = reader.a<String>(RESPONSE_FIELDS[1] as l.c_2)
          // An unknown currency string does not throw here. safeValueOf maps it to whatever
          // fallback the enum defines, so a new server value still parses.
          val currency = reader.h(RESPONSE_FIELDS[2])?.let { CurrencyCode.safeValueOf(it) }
          // Same as currency: unrecognised scope strings go through safeValueOf instead of failing
          // the whole response.
          val idMeScope = reader.h(RESPONSE_FIELDS[3])?.let { IdMeScope.safeValueOf(it) }
          val isCommercialPickup = reader.f(RESPONSE_FIELDS[4])
          // Fragments are read from the same Basket object through the __typename entry at index
          // 5. All ten fragments are non-null in Fragments, so the mapper behind this closure must
          // produce every one of them or construction fails.
          val fragments = reader.e<Fragments>(RESPONSE_FIELDS[5],
              UpdateBillingAddressByIdOnBasketMutationBasketCompanionInvokeFragmentsClosure)
          Basket(
            __typename = __typename,
            id = id,
            currency = currency,
            idMeScope = idMeScope,
            isCommercialPickup = isCommercialPickup,
            fragments = fragments
          )
        }
      }

      /**
       * Order must match the reads in invoke and the writes in marshaller, which index these by
       * position. Index 5 repeats the __typename entry: it is the field key used when reading the
       * Fragments, so changing it changes what the fragment mapper is keyed on.
       */
      private val RESPONSE_FIELDS =
        arrayOf<l>(
          l.l("__typename", "__typename", null, false, null),
          l.e("id", "id", null, false, CustomType.ID, null),
          l.g("currency", "currency", null, true, null),
          l.g("idMeScope", "idMeScope", null, true, null),
          l.d("isCommercialPickup", "isCommercialPickup", null, true, null),
          l.l("__typename", "__typename", null, false, null)
        )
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
       * Writes each fragment's fields straight into the enclosing Basket writer, in the same order
       * as the spreads in QUERY_DOCUMENT. Fields shared by several fragments, such as __typename,
       * are written more than once to the same object.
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
