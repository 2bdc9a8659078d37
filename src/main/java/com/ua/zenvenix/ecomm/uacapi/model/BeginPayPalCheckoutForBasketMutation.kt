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
import com.ua.zenvenix.ecomm.uacapi.model.type.BeginPayPalCheckoutForBasketInput
import com.ua.zenvenix.ecomm.uacapi.model.type.CurrencyCode
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType
import com.ua.zenvenix.ecomm.uacapi.model.type.IdMeScope

import java.io.IOException

/**
 * Generated-style GraphQL mutation: the query text, operation id, variables and response mapping
 * all come from this one class, and Data is both the raw and the wrapped result type.
 */
data class BeginPayPalCheckoutForBasketMutation(val input: BeginPayPalCheckoutForBasketInput) : g<BeginPayPalCheckoutForBasketMutation.Data, BeginPayPalCheckoutForBasketMutation.Data, h.b_2> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): i = OPERATION_NAME

  override fun variables(): h.b_2 = variables

  override fun responseFieldMapper(): m<Data> = BeginPayPalCheckoutForBasketMutationResponseFieldMapperClosure
  
  /**
   * No transformation is applied: the parsed Data is returned as it is.
   */
  override fun wrapData(data: Data): Data = data

  @Throws(IOException::class)
  fun parse(source: f.h): k<Data> = parse(source, b.c.a.p.d_2.a)

  @Throws(IOException::class)
  fun parse(source: f.h, scalarTypeAdapters: b.c.a.p.d_2): k<Data> = f_2.b(source, this, scalarTypeAdapters)
  /**
   * Transient, so the variables closure, which holds a reference back to this mutation, is
   * excluded from Java serialization of the instance.
   */
  @Transient
  private val variables: h.b_2 = BeginPayPalCheckoutForBasketMutationVariablesClosure(this)

  data class Data(val beginPayPalCheckoutForBasket: BeginPayPalCheckoutForBasket) : h.a {
    override fun marshaller(): n {
      return n {
        writer ->
        writer.g(RESPONSE_FIELDS[0], beginPayPalCheckoutForBasket.marshaller())
      }
    }

    companion object {
      /**
       * The only argument maps input to the operation variable named "input". That name must match
       * $input in QUERY_DOCUMENT and the key produced by the variables closure.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(l.k("beginPayPalCheckoutForBasket",
          "beginPayPalCheckoutForBasket", mapOf(
          "input" to mapOf(
          "kind" to "Variable",
          "variableName" to "input")), false, null))

      operator fun invoke(reader: o): Data {
        // The field is declared non-nullable (false), so a missing beginPayPalCheckoutForBasket is
        // treated as required instead of producing a null Data.
        return Data(reader.b<BeginPayPalCheckoutForBasket>(RESPONSE_FIELDS[0], BeginPayPalCheckoutForBasketMutationDataCompanionInvokeBeginPayPalCheckoutForBasketClosure))
      }
    }
  }

  data class BeginPayPalCheckoutForBasket(val __typename: String, val basket: Basket,
      val payPalToken: String) {
    fun marshaller(): n {
      return n {
        writer ->
        writer.e(RESPONSE_FIELDS[0], __typename)
        writer.g(RESPONSE_FIELDS[1], basket.marshaller())
        writer.e(RESPONSE_FIELDS[2], payPalToken)
      }
    }

    companion object {
      /**
       * The read order in invoke and the write order in marshaller both use indices 0..2 of this
       * array. Inserting a field means updating both, by index.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(l.l("__typename", "__typename", null,
          false, null), l.k("basket", "basket", null, false, null), l.l("payPalToken", "payPalToken",
          null, false, null))

      /**
       * __typename, basket and payPalToken are all declared non-nullable, and the constructor
       * takes non-null types, so a response that omits any of them cannot build this object.
       */
      operator fun invoke(reader: o): BeginPayPalCheckoutForBasket {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        val basket = reader.b<Basket>(RESPONSE_FIELDS[1], BeginPayPalCheckoutForBasketMutationBeginPayPalCheckoutForBasketCompanionInvokeBasketClosure)
        val payPalToken = reader.h(RESPONSE_FIELDS[2])
        return BeginPayPalCheckoutForBasket(__typename, basket, payPalToken)
      }
    }
  }

  data class Basket(val __typename: String, val id: String, val currency: CurrencyCode?,
      val idMeScope: IdMeScope?, val isCommercialPickup: Boolean?, val fragments: Fragments) {
    fun marshaller(): n {
      return n {
        writer ->
        writer.e(RESPONSE_FIELDS[0], __typename)
        // The cast to l.c_2 is needed because id is declared with the custom scalar type
        // CustomType.ID, which is written through the custom-type path. The reader makes the same
        // cast when parsing.
        writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
        // Enums are written back as their rawValue, so a marshalled Basket round-trips to the same
        // strings the reader accepted. A null enum writes null, matching the nullable field flags
        // (true) in RESPONSE_FIELDS.
        writer.e(RESPONSE_FIELDS[2], currency?.rawValue)
        writer.e(RESPONSE_FIELDS[3], idMeScope?.rawValue)
        writer.d(RESPONSE_FIELDS[4], isCommercialPickup)
        // Fragment fields are written into the same writer as the scalars above, with no nested
        // object, so the marshalled basket stays flat like the response it came from.
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      /**
       * The sixth entry repeats "__typename" on purpose. It is the slot the fragment reader is
       * keyed on, not a second scalar, so the array has six entries while the class has five
       * scalar fields.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(l.l("__typename", "__typename", null, false, null),
          l.e("id", "id", null, false, CustomType.ID, null), l.g("currency", "currency",
          null, true, null), l.g("idMeScope", "idMeScope", null, true, null), l.d("isCommercialPickup",
          "isCommercialPickup", null, true, null), l.l("__typename", "__typename",
          null, false, null))

      operator fun invoke(reader: o): Basket {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        val id = reader.a<String>(RESPONSE_FIELDS[1] as l.c_2)
        // Unknown currency strings go through safeValueOf rather than valueOf, so a new server
        // value should not throw while parsing. A null from the server stays null.
        val currency = reader.h(RESPONSE_FIELDS[2])?.let { CurrencyCode.safeValueOf(it) }
        // Same handling as currency: an unrecognised scope maps through safeValueOf, and null is
        // kept as null.
        val idMeScope = reader.h(RESPONSE_FIELDS[3])?.let { IdMeScope.safeValueOf(it) }
        val isCommercialPickup = reader.f(RESPONSE_FIELDS[4])
        // Reads all ten Basket fragments from the same basket object, which is why the query
        // spreads them directly inside basket { }.
        val fragments = reader.e<Fragments>(RESPONSE_FIELDS[5], BeginPayPalCheckoutForBasketMutationBasketCompanionInvokeFragmentsClosure)
        return Basket(__typename, id, currency, idMeScope, isCommercialPickup,
            fragments)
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
       * The fragment order here follows the order of the spreads in the query. Keeping them
       * aligned keeps the marshalled output in query order.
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

  companion object {
    /**
     * OPERATION_ID is a fixed 64-hex-character hash tied to QUERY_DOCUMENT. Changing the query
     * text without regenerating this value leaves the two out of step.
     */
    const val OPERATION_ID: String =
        "a5d4c71606a4ceeb9a089b5da98f274be258bb75cfba551831b165e569d37da3"

    /**
     * QUERY_DOCUMENT must stay in step with every RESPONSE_FIELDS array and Fragments reader
     * below. A field added here but not to the readers is dropped, and a field read there but not
     * requested here fails to parse.
     */
    val QUERY_DOCUMENT: String = d_2.a("mutation BeginPayPalCheckoutForBasketMutation(\$input: BeginPayPalCheckoutForBasketInput!) {\n" +
        "  beginPayPalCheckoutForBasket(input: \$input) {\n" +
        "    __typename\n" +
        "    basket {\n" +
        "      __typename\n" +
        "      id\n" +
        "      currency\n" +
        "      idMeScope\n" +
        "      isCommercialPickup\n" +
        "      ...BasketLineItems\n" +
        "      ...BasketCoupons\n" +
        "      ...BasketPriceAdjustments\n" +
        "      ...BasketTotals\n" +
        "      ...BasketPaymentInstruments\n" +
        "      ...BasketUiHints\n" +
        "      ...BasketShipments\n" +
        "      ...BasketBillingAddress\n" +
        "      ...BasketCustomerInfo\n" +
        "      ...BasketLimitExceededItems\n" +
        "    }\n" +
        "    payPalToken\n" +
        "  }\n" +
        "}\n" +
        "fragment BasketLineItems on Basket {\n" +
        "  __typename\n" +
        "  productItems {\n" +
        "    __typename\n" +
        "    noOfItems: totalCount\n" +
        "    products: edges {\n" +
        "      __typename\n" +
        "      node {\n" +
        "        __typename\n" +
        "        id\n" +
        "        quantity\n" +
        "        prices {\n" +
        "          __typename\n" +
        "          totalAfterOrderDiscount\n" +
        "        }\n" +
        "        ...BasketProduct\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment BasketCoupons on Basket {\n" +
        "  __typename\n" +
        "  couponItems {\n" +
        "    __typename\n" +
        "    id\n" +
        "    code\n" +
        "    statusCode\n" +
        "    valid\n" +
        "  }\n" +
        "}\n" +
        "fragment BasketPriceAdjustments on Basket {\n" +
        "  __typename\n" +
        "  orderPriceAdjustments {\n" +
        "    __typename\n" +
        "    adjustmentDetails: itemText\n" +
        "    appliedDiscount {\n" +
        "      __typename\n" +
        "      discountType: type\n" +
        "      discountAmount: amount\n" +
        "    }\n" +
        "    couponCode\n" +
        "    discountPrice: price\n" +
        "  }\n" +
        "}\n" +
        "fragment BasketTotals on Basket {\n" +
        "  __typename\n" +
        "  totals {\n" +
        "    __typename\n" +
        "    productTotal: productSub\n" +
        "    subTotal: product\n" +
        "    orderTotal: order\n" +
        "    shipping\n" +
        "    tax\n" +
        "  }\n" +
        "}\n" +
        "fragment BasketPaymentInstruments on Basket {\n" +
        "  __typename\n" +
        "  paymentInstruments {\n" +
        "    __typename\n" +
        "    id\n" +
        "    amount\n" +
        "    paymentMethod {\n" +
        "      __typename\n" +
        "      id\n" +
        "      description\n" +
        "      paymentProcessor\n" +
        "    }\n" +
        "    ... on GiftCardPaymentInstrument {\n" +
        "      id\n" +
        "      cardNumber\n" +
        "      pin\n" +
        "      cardClass\n" +
        "      amount\n" +
        "      availableBalance\n" +
        "    }\n" +
        "    ... on PaymetricPaymentInstrument {\n" +
        "      id\n" +
        "      amount\n" +
        "      paymentMethod {\n" +
        "        __typename\n" +
        "        name\n" +
        "        description\n" +
        "      }\n" +
        "      paymentCard {\n" +
        "        __typename\n" +
        "        holder\n" +
        "        cardType\n" +
        "        numberLastDigits\n" +
        "        creditCardToken\n" +
        "        expirationMonth\n" +
        "        expirationYear\n" +
        "      }\n" +
        "    }\n" +
        "    ... on PayPalPaymentInstrument {\n" +
        "      payPalEmail\n" +
        "      payPalPayerId\n" +
        "      payPalToken\n" +
        "      payPalTokenExpiration\n" +
        "    }\n" +
        "    ... on KlarnaPaymentInstrument {\n" +
        "      id\n" +
        "      paymentMethod {\n" +
        "        __typename\n" +
        "        name\n" +
        "        description\n" +
        "      }\n" +
        "      clientToken\n" +
        "      sessionId\n" +
        "      amount\n" +
        "      paymentData\n" +
        "      paymentCategoryId\n" +
        "      paymentCategoryName\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment BasketUiHints on Basket {\n" +
        "  __typename\n" +
        "  uiHints {\n" +
        "    __typename\n" +
        "    giftcardsHide\n" +
        "    idMeHide\n" +
        "    paymentPayPalHide\n" +
        "    paymentKlarnaHide\n" +
        "    paymentsHide\n" +
        "    promoCodeHide\n" +
        "    shippingAddressesHide\n" +
        "    shippingOptionsHide\n" +
        "  }\n" +
        "}\n" +
        "fragment BasketShipments on Basket {\n" +
        "  __typename\n" +
        "  shipments {\n" +
        "    __typename\n" +
        "    id\n" +
        "    isGift\n" +
        "    giftMessage\n" +
        "    totals {\n" +
        "      __typename\n" +
        "      shipmentTotal: shipment\n" +
        "      shippingAmount: shipping\n" +
        "    }\n" +
        "    shippingMethod {\n" +
        "      __typename\n" +
        "      id\n" +
        "      description\n" +
        "      name\n" +
        "      price\n" +
        "      methodType\n" +
        "      cStorePickupEnabled\n" +
        "      estimatedArrivalDate {\n" +
        "        __typename\n" +
        "        min\n" +
        "        max\n" +
        "      }\n" +
        "      estimatedArrivalDays {\n" +
        "        __typename\n" +
        "        min\n" +
        "        max\n" +
        "      }\n" +
        "    }\n" +
        "    shippingAddress {\n" +
        "      __typename\n" +
        "      id\n" +
        "      firstName\n" +
        "      lastName\n" +
        "      address1\n" +
        "      address2\n" +
        "      city\n" +
        "      stateCode\n" +
        "      countryCode\n" +
        "      postBox\n" +
        "      postalCode\n" +
        "    }\n" +
        "    availableShippingMethods {\n" +
        "      __typename\n" +
        "      id\n" +
        "      description\n" +
        "      name\n" +
        "      price\n" +
        "      methodType\n" +
        "      estimatedArrivalDate {\n" +
        "        __typename\n" +
        "        min\n" +
        "        max\n" +
        "      }\n" +
        "      estimatedArrivalDays {\n" +
        "        __typename\n" +
        "        min\n" +
        "        max\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment BasketBillingAddress on Basket {\n" +
        "  __typename\n" +
        "  billingAddress {\n" +
        "    __typename\n" +
        "    id\n" +
        "    firstName\n" +
        "    lastName\n" +
        "    address1\n" +
        "    address2\n" +
        "    postBox\n" +
        "    city\n" +
        "    stateCode\n" +
        "    postalCode\n" +
        "    countryCode\n" +
        "  }\n" +
        "}\n" +
        "fragment BasketCustomerInfo on Basket {\n" +
        "  __typename\n" +
        "  customerInfo {\n" +
        "    __typename\n" +
        "    customerNo\n" +
        "    customerName\n" +
        "    email\n" +
        "  }\n" +
        "}\n" +
        "fragment BasketLimitExceededItems on Basket {\n" +
        "  __typename\n" +
        "  limitExceededItems {\n" +
        "    __typename\n" +
        "    itemId\n" +
        "    limitExceededBy\n" +
        "    correctQuantity\n" +
        "  }\n" +
        "}\n" +
        "fragment BasketProduct on ProductItem {\n" +
        "  __typename\n" +
        "  product {\n" +
        "    __typename\n" +
        "    ...BasketProductDetails\n" +
        "  }\n" +
        "  eGiftCardDetails {\n" +
        "    __typename\n" +
        "    from\n" +
        "    recipientName\n" +
        "    recipientEmail\n" +
        "    message\n" +
        "    deliveryDate\n" +
        "    amount\n" +
        "  }\n" +
        "}\n" +
        "fragment BasketProductDetails on VariantProduct {\n" +
        "  __typename\n" +
        "  id\n" +
        "  style\n" +
        "  sku\n" +
        "  gender\n" +
        "  lineItemQuantityLimit\n" +
        "  copy {\n" +
        "    __typename\n" +
        "    name\n" +
        "  }\n" +
        "  isMadeForOutlet\n" +
        "  giftCardType\n" +
        "  color {\n" +
        "    __typename\n" +
        "    colorway\n" +
        "    code\n" +
        "  }\n" +
        "  size {\n" +
        "    __typename\n" +
        "    size\n" +
        "    baseSizeDisplayName\n" +
        "  }\n" +
        "  currency\n" +
        "  prices {\n" +
        "    __typename\n" +
        "    list\n" +
        "    sale\n" +
        "  }\n" +
        "  inventory {\n" +
        "    __typename\n" +
        "    orderable\n" +
        "    stockLevel\n" +
        "    exclusiveType\n" +
        "  }\n" +
        "  assets {\n" +
        "    __typename\n" +
        "    images(viewTypes: [\"gridTileDesktop\"]) {\n" +
        "      __typename\n" +
        "      assetName\n" +
        "      recipeCode\n" +
        "      viewType\n" +
        "    }\n" +
        "  }\n" +
        "}")

    val OPERATION_NAME: i = BeginPayPalCheckoutForBasketMutationCompanionOPERATIONNAMEClosure
  }
}
