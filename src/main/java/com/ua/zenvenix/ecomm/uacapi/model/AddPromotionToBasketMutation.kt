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
import b.c.a.h.s.f as SimpleOperationResponseParser
import b.c.a.m.d
import b.c.a.p.d as ScalarTypeAdapters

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
import com.ua.zenvenix.ecomm.uacapi.model.type.AddCouponItemToBasketInput
import com.ua.zenvenix.ecomm.uacapi.model.type.CurrencyCode
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType
import com.ua.zenvenix.ecomm.uacapi.model.type.IdMeScope

import java.io.IOException
import kotlin.jvm.Transient

data class AddPromotionToBasketMutation(
  val input: AddCouponItemToBasketInput
) : g<AddPromotionToBasketMutation.Data, AddPromotionToBasketMutation.Data, h.b> {
  /**
   * Variables are rebuilt from the constructor input, so they are left out of serialisation and
   * are never stored as separate state.
   */
  @Transient
  private val variables: h.b = AddPromotionToBasketMutationVariablesClosure(this)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is returned unchanged; the mutation exposes its parsed response type directly.
   */
  override fun wrapData(`data`: Data?): Data? = data

  override fun variables(): h.b = variables

  override fun name(): i = OPERATION_NAME

  override fun responseFieldMapper(): m<Data> = AddPromotionToBasketMutationResponseFieldMapperClosure

  /**
   * JvmOverloads lets Java callers omit the adapters and use the default set; a malformed source
   * surfaces as IOException.
   */
  @Throws(IOException::class)
  @JvmOverloads
  fun parse(source: f.h, scalarTypeAdapters: ScalarTypeAdapters =
      ScalarTypeAdapters.a): k<Data> = SimpleOperationResponseParser.b(source,
      this, scalarTypeAdapters)

  data class Data(
    val addCouponItemToBasket: AddCouponItemToBasket
  ) : h.a {
    // The marshaller writes the same fields in the same order that invoke reads them, so the two
    // stay interchangeable.
    override fun marshaller(): n = object : n {
      override fun marshal(writer: p) {
        // object field: addCouponItemToBasket
        writer.g(RESPONSE_FIELDS[0], addCouponItemToBasket.marshaller())
      }
    }

    companion object {
      /**
       * The argument map forwards the operation variable named "input" instead of a literal, so
       * the value comes from the variables built from this mutation's input.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.k("addCouponItemToBasket", "addCouponItemToBasket", mapOf<String,
            Any>("input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "input")),
            false, null)
      )

      operator fun invoke(reader: o): Data {
        val addCouponItemToBasket = reader.b(RESPONSE_FIELDS[0],
            AddPromotionToBasketMutationDataCompanionInvokeAddCouponItemToBasketClosure)

        return Data(
          addCouponItemToBasket = addCouponItemToBasket
        )
      }
    }
  }

  data class AddCouponItemToBasket(
    val __typename: String,
    val clientMutationId: String?,
    val basket: Basket
  ) {
    fun marshaller(): n = object : n {
      override fun marshal(writer: p) {
        // two string fields, then the basket object
        writer.e(RESPONSE_FIELDS[0], __typename)
        // clientMutationId may be null; it is declared optional and written as is.
        writer.e(RESPONSE_FIELDS[1], clientMutationId)
        writer.g(RESPONSE_FIELDS[2], basket.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.l("clientMutationId", "clientMutationId", null, true, null),
        l.k("basket", "basket", null, false, null)
      )

      operator fun invoke(reader: o): AddCouponItemToBasket {
        // A missing non-null field here makes construction fail, because __typename is typed
        // String, not String?.
        val __typename = reader.h(RESPONSE_FIELDS[0])
        val clientMutationId = reader.h(RESPONSE_FIELDS[1])
        // The basket is required; its nested reader builds scalars first and then the fragments.
        val basket = reader.b(RESPONSE_FIELDS[2],
            AddPromotionToBasketMutationAddCouponItemToBasketCompanionInvokeBasketClosure)

        return AddCouponItemToBasket(
          __typename = __typename,
          clientMutationId = clientMutationId,
          basket = basket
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
    fun marshaller(): n = object : n {
      override fun marshal(writer: p) {
        writer.e(RESPONSE_FIELDS[0], __typename)
        // The id field is declared with CustomType.ID, so it is written through the custom-scalar
        // path and needs the cast to l.c; writing it as a plain string would bypass the scalar
        // adapters.
        writer.b(RESPONSE_FIELDS[1] as l.c, id)
        // enums are written as their raw string values
        writer.e(RESPONSE_FIELDS[2], currency?.rawValue)
        writer.e(RESPONSE_FIELDS[3], idMeScope?.rawValue)
        writer.d(RESPONSE_FIELDS[4], isCommercialPickup)
        // Fragment fields are written straight into the same writer, with no nested object,
        // matching how they were read from the same basket object.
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
       * Each fragment writes its own fields into the shared basket writer in this order, mirroring
       * the fragment spreads in QUERY_DOCUMENT; together they rebuild one flat basket object.
       */
      fun marshaller(): n = object : n {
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

    companion object {
      /**
       * The order of this array is load-bearing: invoke and marshal index into it by position, so
       * inserting or reordering an entry shifts every later index and silently pairs values with
       * the wrong field.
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
        val __typename = reader.h(RESPONSE_FIELDS[0])
        // Reading the id also needs the l.c cast so the registered ID scalar adapter converts it;
        // the result is non-null because the field is declared non-optional.
        val id = reader.a<String>(RESPONSE_FIELDS[1] as l.c)
        // Unknown currency strings go through safeValueOf rather than failing, so a new server
        // value does not break parsing; a missing value stays null.
        val currency = reader.h(RESPONSE_FIELDS[2])?.let { CurrencyCode.Companion.safeValueOf(it) }
        val idMeScope = reader.h(RESPONSE_FIELDS[3])?.let { IdMeScope.Companion.safeValueOf(it)}
        // isCommercialPickup is optional, so a missing field gives null rather than false.
        val isCommercialPickup = reader.f(RESPONSE_FIELDS[4])
        // The last response field is a second "__typename" entry; the fragments are read as a
        // group against it, after the scalar fields, so RESPONSE_FIELDS[5] must stay the fragment
        // slot even though it repeats the name in slot 0.
        val fragments = reader.e<Fragments>(RESPONSE_FIELDS[5],
            AddPromotionToBasketMutationBasketCompanionInvokeFragmentsClosure)

        return Basket(
          __typename = __typename,
          id = id,
          currency = currency,
          idMeScope = idMeScope,
          isCommercialPickup = isCommercialPickup,
          fragments = fragments
        )
      }
    }
  }

  companion object {
    /**
     * This identifier is sent in place of, or alongside, the query text, so it must be regenerated
     * whenever QUERY_DOCUMENT changes, or the server will match a different document.
     */
    const val OPERATION_ID: String =
        "84ad6ce8fc84febe83cda329f8b09065ed5e465a66f3651a6c26a9cf68dff3d5"

    /**
     * The whole query, every fragment it spreads and the fragments those spread (BasketProduct,
     * BasketProductDetails) must be included here, since the server receives only this text.
     */
    val QUERY_DOCUMENT: String = d.a(
          "mutation AddPromotionToBasketMutation(${'$'}input: AddCouponItemToBasketInput!) {\n"
          + "  addCouponItemToBasket(input: ${'$'}input) {\n"
          + "    __typename\n"
          + "    clientMutationId\n"
          + "    basket {\n"
          + "      __typename\n"
          + "      id\n"
          + "      currency\n"
          + "      idMeScope\n"
          + "      isCommercialPickup\n"
          + "      ...BasketLineItems\n"
          + "      ...BasketCoupons\n"
          + "      ...BasketPriceAdjustments\n"
          + "      ...BasketTotals\n"
          + "      ...BasketPaymentInstruments\n"
          + "      ...BasketUiHints\n"
          + "      ...BasketShipments\n"
          + "      ...BasketBillingAddress\n"
          + "      ...BasketCustomerInfo\n"
          + "      ...BasketLimitExceededItems\n"
          + "    }\n"
          + "  }\n"
          + "}\n"
          + "fragment BasketLineItems on Basket {\n"
          + "  __typename\n"
          + "  productItems {\n"
          + "    __typename\n"
          + "    noOfItems: totalCount\n"
          + "    products: edges {\n"
          + "      __typename\n"
          + "      node {\n"
          + "        __typename\n"
          + "        id\n"
          + "        quantity\n"
          + "        prices {\n"
          + "          __typename\n"
          + "          totalAfterOrderDiscount\n"
          + "        }\n"
          + "        ...BasketProduct\n"
          + "      }\n"
          + "    }\n"
          + "  }\n"
          + "}\n"
          + "fragment BasketCoupons on Basket {\n"
          + "  __typename\n"
          + "  couponItems {\n"
          + "    __typename\n"
          + "    id\n"
          + "    code\n"
          + "    statusCode\n"
          + "    valid\n"
          + "  }\n"
          + "}\n"
          + "fragment BasketPriceAdjustments on Basket {\n"
          + "  __typename\n"
          + "  orderPriceAdjustments {\n"
          + "    __typename\n"
          + "    adjustmentDetails: itemText\n"
          + "    appliedDiscount {\n"
          + "      __typename\n"
          + "      discountType: type\n"
          + "      discountAmount: amount\n"
          + "    }\n"
          + "    couponCode\n"
          + "    discountPrice: price\n"
          + "  }\n"
          + "}\n"
          + "fragment BasketTotals on Basket {\n"
          + "  __typename\n"
          + "  totals {\n"
          + "    __typename\n"
          + "    productTotal: productSub\n"
          + "    subTotal: product\n"
          + "    orderTotal: order\n"
          + "    shipping\n"
          + "    tax\n"
          + "  }\n"
          + "}\n"
          + "fragment BasketPaymentInstruments on Basket {\n"
          + "  __typename\n"
          + "  paymentInstruments {\n"
          + "    __typename\n"
          + "    id\n"
          + "    amount\n"
          + "    paymentMethod {\n"
          + "      __typename\n"
          + "      id\n"
          + "      description\n"
          + "      paymentProcessor\n"
          + "    }\n"
          + "    ... on GiftCardPaymentInstrument {\n"
          + "      id\n"
          + "      cardNumber\n"
          + "      pin\n"
          + "      cardClass\n"
          + "      amount\n"
          + "      availableBalance\n"
          + "    }\n"
          + "    ... on PaymetricPaymentInstrument {\n"
          + "      id\n"
          + "      amount\n"
          + "      paymentMethod {\n"
          + "        __typename\n"
          + "        name\n"
          + "        description\n"
          + "      }\n"
          + "      paymentCard {\n"
          + "        __typename\n"
          + "        holder\n"
          + "        cardType\n"
          + "        numberLastDigits\n"
          + "        creditCardToken\n"
          + "        expirationMonth\n"
          + "        expirationYear\n"
          + "      }\n"
          + "    }\n"
          + "    ... on PayPalPaymentInstrument {\n"
          + "      payPalEmail\n"
          + "      payPalPayerId\n"
          + "      payPalToken\n"
          + "      payPalTokenExpiration\n"
          + "    }\n"
          + "    ... on KlarnaPaymentInstrument {\n"
          + "      id\n"
          + "      paymentMethod {\n"
          + "        __typename\n"
          + "        name\n"
          + "        description\n"
          + "      }\n"
          + "      clientToken\n"
          + "      sessionId\n"
          + "      amount\n"
          + "      paymentData\n"
          + "      paymentCategoryId\n"
          + "      paymentCategoryName\n"
          + "    }\n"
          + "  }\n"
          + "}\n"
          + "fragment BasketUiHints on Basket {\n"
          + "  __typename\n"
          + "  uiHints {\n"
          + "    __typename\n"
          + "    giftcardsHide\n"
          + "    idMeHide\n"
          + "    paymentPayPalHide\n"
          + "    paymentKlarnaHide\n"
          + "    paymentsHide\n"
          + "    promoCodeHide\n"
          + "    shippingAddressesHide\n"
          + "    shippingOptionsHide\n"
          + "  }\n"
          + "}\n"
          + "fragment BasketShipments on Basket {\n"
          + "  __typename\n"
          + "  shipments {\n"
          + "    __typename\n"
          + "    id\n"
          + "    isGift\n"
          + "    giftMessage\n"
          + "    totals {\n"
          + "      __typename\n"
          + "      shipmentTotal: shipment\n"
          + "      shippingAmount: shipping\n"
          + "    }\n"
          + "    shippingMethod {\n"
          + "      __typename\n"
          + "      id\n"
          + "      description\n"
          + "      name\n"
          + "      price\n"
          + "      methodType\n"
          + "      cStorePickupEnabled\n"
          + "      estimatedArrivalDate {\n"
          + "        __typename\n"
          + "        min\n"
          + "        max\n"
          + "      }\n"
          + "      estimatedArrivalDays {\n"
          + "        __typename\n"
          + "        min\n"
          + "        max\n"
          + "      }\n"
          + "    }\n"
          + "    shippingAddress {\n"
          + "      __typename\n"
          + "      id\n"
          + "      firstName\n"
          + "      lastName\n"
          + "      address1\n"
          + "      address2\n"
          + "      city\n"
          + "      stateCode\n"
          + "      countryCode\n"
          + "      postBox\n"
          + "      postalCode\n"
          + "    }\n"
          + "    availableShippingMethods {\n"
          + "      __typename\n"
          + "      id\n"
          + "      description\n"
          + "      name\n"
          + "      price\n"
          + "      methodType\n"
          + "      estimatedArrivalDate {\n"
          + "        __typename\n"
          + "        min\n"
          + "        max\n"
          + "      }\n"
          + "      estimatedArrivalDays {\n"
          + "        __typename\n"
          + "        min\n"
          + "        max\n"
          + "      }\n"
          + "    }\n"
          + "  }\n"
          + "}\n"
          + "fragment BasketBillingAddress on Basket {\n"
          + "  __typename\n"
          + "  billingAddress {\n"
          + "    __typename\n"
          + "    id\n"
          + "    firstName\n"
          + "    lastName\n"
          + "    address1\n"
          + "    address2\n"
          + "    postBox\n"
          + "    city\n"
          + "    stateCode\n"
          + "    postalCode\n"
          + "    countryCode\n"
          + "  }\n"
          + "}\n"
          + "fragment BasketCustomerInfo on Basket {\n"
          + "  __typename\n"
          + "  customerInfo {\n"
          + "    __typename\n"
          + "    customerNo\n"
          + "    customerName\n"
          + "    email\n"
          + "  }\n"
          + "}\n"
          + "fragment BasketLimitExceededItems on Basket {\n"
          + "  __typename\n"
          + "  limitExceededItems {\n"
          + "    __typename\n"
          + "    itemId\n"
          + "    limitExceededBy\n"
          + "    correctQuantity\n"
          + "  }\n"
          + "}\n"
          + "fragment BasketProduct on ProductItem {\n"
          + "  __typename\n"
          + "  product {\n"
          + "    __typename\n"
          + "    ...BasketProductDetails\n"
          + "  }\n"
          + "  eGiftCardDetails {\n"
          + "    __typename\n"
          + "    from\n"
          + "    recipientName\n"
          + "    recipientEmail\n"
          + "    message\n"
          + "    deliveryDate\n"
          + "    amount\n"
          + "  }\n"
          + "}\n"
          + "fragment BasketProductDetails on VariantProduct {\n"
          + "  __typename\n"
          + "  id\n"
          + "  style\n"
          + "  sku\n"
          + "  gender\n"
          + "  lineItemQuantityLimit\n"
          + "  copy {\n"
          + "    __typename\n"
          + "    name\n"
          + "  }\n"
          + "  isMadeForOutlet\n"
          + "  giftCardType\n"
          + "  color {\n"
          + "    __typename\n"
          + "    colorway\n"
          + "    code\n"
          + "  }\n"
          + "  size {\n"
          + "    __typename\n"
          + "    size\n"
          + "    baseSizeDisplayName\n"
          + "  }\n"
          + "  currency\n"
          + "  prices {\n"
          + "    __typename\n"
          + "    list\n"
          + "    sale\n"
          + "  }\n"
          + "  inventory {\n"
          + "    __typename\n"
          + "    orderable\n"
          + "    stockLevel\n"
          + "    exclusiveType\n"
          + "  }\n"
          + "  assets {\n"
          + "    __typename\n"
          + "    images(viewTypes: [\"gridTileDesktop\"]) {\n"
          + "      __typename\n"
          + "      assetName\n"
          + "      recipeCode\n"
          + "      viewType\n"
          + "    }\n"
          + "  }\n"
          + "}"
    )

    val OPERATION_NAME: i = AddPromotionToBasketMutationCompanionOPERATIONNAMEClosure
  }
}
