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
import com.ua.zenvenix.ecomm.uacapi.model.type.RemoveIdMeDiscountFromBasketInput

import java.io.IOException

/**
 * Request and response for the removeIdMeDiscountFromBasket mutation. The response type and the
 * wrapped type are both Data, so wrapData returns its argument unchanged.
 */
data class RemoveIdMeDiscountFromBasketMutation(
  val input: RemoveIdMeDiscountFromBasketInput
) : g<RemoveIdMeDiscountFromBasketMutation.Data, RemoveIdMeDiscountFromBasketMutation.Data, h.b_2> {
  @Transient
  private val variables: h.b_2 = RemoveIdMeDiscountFromBasketMutationVariablesClosure(this)

  override fun operationId(): String = OPERATION_ID

  override fun variables(): h.b_2 = variables

  override fun name(): i = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data): Data = data

  /**
   * This overload uses the default scalar adapters b.c.a.p.d_2.a. Callers that have custom scalar
   * mappings registered should use the two-argument form.
   */
  @Throws(IOException::class)
  override fun parse(source: f.h): k<Data> = parse(source,
      b.c.a.p.d_2.a)

  @Throws(IOException::class)
  override fun parse(
    source: f.h,
    scalarTypeAdapters: b.c.a.p.d_2
  ): k<Data> = f_2.b(source, this, scalarTypeAdapters)

  override fun responseFieldMapper(): m<Data> = RemoveIdMeDiscountFromBasketMutationResponseFieldMapperClosure

  data class Data(
    val removeIdMeDiscountFromBasket: RemoveIdMeDiscountFromBasket
  ) : h.a {
    /**
     * The single root field is written through its nested marshaller, which produces the same
     * shape that invoke reads.
     */
    override fun marshaller(): n = n { writer ->
      writer.g(RESPONSE_FIELDS[0], removeIdMeDiscountFromBasket.marshaller())
    }

    companion object {
      /**
       * The field takes its input argument from the operation variable named "input", so this name
       * must stay in line with the $input declared in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
          l.k("removeIdMeDiscountFromBasket", "removeIdMeDiscountFromBasket",
          mapOf(Pair("input", mapOf(Pair("kind", "Variable"), Pair("variableName", "input")))), false, null)
      )

      operator fun invoke(reader: o): RemoveIdMeDiscountFromBasketMutation.Data {
        val removeIdMeDiscountFromBasket =
            reader.b<RemoveIdMeDiscountFromBasketMutation.RemoveIdMeDiscountFromBasket>(
            RESPONSE_FIELDS[0],
            RemoveIdMeDiscountFromBasketMutationDataCompanionInvokeRemoveIdMeDiscountFromBasketClosure)
        return RemoveIdMeDiscountFromBasketMutation.Data(removeIdMeDiscountFromBasket = removeIdMeDiscountFromBasket)
      }
    }

  }

  data class RemoveIdMeDiscountFromBasket(
    val __typename: String,
    val clientMutationId: String?,
    val basket: Basket
  ) {
    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.e(RESPONSE_FIELDS[1], clientMutationId)
      writer.g(RESPONSE_FIELDS[2], basket.marshaller())
    }

    companion object {
      /**
       * clientMutationId is the only nullable field at this level. __typename and basket are
       * declared non-null, so the reader treats a missing value for either of them as a parse
       * failure instead of returning null.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
          l.l("__typename", "__typename", null, false, null), 
          l.l("clientMutationId", "clientMutationId", null, true, null), 
          l.k("basket", "basket", null, false, null)
      )

      operator fun invoke(reader: o): RemoveIdMeDiscountFromBasketMutation.RemoveIdMeDiscountFromBasket {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        // reader.h returns null here only because the field is declared optional, and that null is
        // stored as it is.
        val clientMutationId = reader.h(RESPONSE_FIELDS[1])
        val basket = reader.b<RemoveIdMeDiscountFromBasketMutation.Basket>(RESPONSE_FIELDS[2],
            RemoveIdMeDiscountFromBasketMutationRemoveIdMeDiscountFromBasketCompanionInvokeBasketClosure)
        return RemoveIdMeDiscountFromBasketMutation.RemoveIdMeDiscountFromBasket(__typename = __typename, 
            clientMutationId = clientMutationId, basket = basket)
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
    /**
     * The write order follows RESPONSE_FIELDS by index. The fragments are written last, through
     * their own marshallers, so their fields are merged into the same object and not nested under
     * a key.
     */
    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      // id is declared with CustomType.ID, so it has to be written through the custom scalar
      // writer. The cast to l.c_2 fails at runtime if the entry at index 1 stops being a custom
      // type field.
      writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
      // The enums are written back as their rawValue, which mirrors how they were read, so a round
      // trip keeps the server's original string.
      writer.e(RESPONSE_FIELDS[2], currency?.rawValue)
      writer.e(RESPONSE_FIELDS[3], idMeScope?.rawValue)
      writer.d(RESPONSE_FIELDS[4], isCommercialPickup)
      fragments.marshaller().marshal(writer)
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
       * Each fragment writes its own fields, including its own __typename, onto the basket writer.
       * The order here matches the order of the spreads in QUERY_DOCUMENT.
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

    companion object {
      /**
       * The nullable flags here must match the Kotlin types. currency, idMeScope and
       * isCommercialPickup are optional, while __typename and id must always be present.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
          l.l("__typename", "__typename", null, false, null), 
          l.e("id", "id", null, false, CustomType.ID, null), 
          l.g("currency", "currency", null, true,
          null),
          l.g("idMeScope", "idMeScope", null, true,
          null),
          l.d("isCommercialPickup", "isCommercialPickup", null, true, null),
          l.l("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: o): RemoveIdMeDiscountFromBasketMutation.Basket {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        // Reading id uses the same cast as the writer, so both sides must change together if the
        // ID field is reordered or retyped.
        val id = reader.a<String>(RESPONSE_FIELDS[1] as l.c_2)
        // The raw strings are turned into enums with safeValueOf, and a null field stays null.
        // Values the client does not recognise are passed to safeValueOf rather than to valueOf.
        val currency = reader.h(RESPONSE_FIELDS[2])?.let { CurrencyCode.safeValueOf(it) }
        val idMeScope = reader.h(RESPONSE_FIELDS[3])?.let { IdMeScope.safeValueOf(it) }
        val isCommercialPickup = reader.f(RESPONSE_FIELDS[4])
        // The fragment spreads are read from the last field
        val fragments =
            reader.e<RemoveIdMeDiscountFromBasketMutation.Basket.Fragments>(RESPONSE_FIELDS[5],
            RemoveIdMeDiscountFromBasketMutationBasketCompanionInvokeFragmentsClosure)
        return RemoveIdMeDiscountFromBasketMutation.Basket(__typename = __typename, id = id, currency =
            currency, idMeScope = idMeScope, isCommercialPickup = isCommercialPickup, fragments =
            fragments)
      }
    }

  }

  /**
   * OPERATION_ID identifies this exact document and must be regenerated whenever QUERY_DOCUMENT
   * changes, or the id and the text will no longer describe the same operation.
   */
  companion object {
    const val OPERATION_ID: String =
        "91b6a81de03cd8e96d2a70a84ca1bc11809a22f3f5e136d554176f75211ee61e"

    /**
     * The document is passed through d_2.a before use. Any field added here also needs a matching
     * RESPONSE_FIELDS entry and constructor parameter, because parsing reads only the declared
     * fields.
     */
    val QUERY_DOCUMENT: String = d_2.a("mutation RemoveIdMeDiscountFromBasketMutation(${'$'}input: RemoveIdMeDiscountFromBasketInput!) {\n" +
        "  removeIdMeDiscountFromBasket(input: ${'$'}input) {\n" +
        "    __typename\n" +
        "    clientMutationId\n" +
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

    val OPERATION_NAME: i = RemoveIdMeDiscountFromBasketMutationCompanionOPERATIONNAMEClosure
  }
}
