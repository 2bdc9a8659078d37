/*
 * Models one GraphQL mutation that updates the customer info on a basket and turns its reply into
 * typed Kotlin objects. The mutation holds the input and hands the operation framework its name,
 * id, query text, variables and a response mapper. On read, the top-level Data is built from the
 * reader, then UpdateCustomerInfoInBasket, then Basket, whose fragment fields are collected into
 * Fragments. Each marshaller walks the same tree back to a writer in the same field order. Every
 * nested class keeps its own RESPONSE_FIELDS array, and the read and write code both index that
 * array by position, so positions must stay aligned with the reads.
 */
package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.g as Operation
import b.c.a.h.h as OperationDefinition
import b.c.a.h.i as OperationName
import b.c.a.h.k as Response
import b.c.a.h.l as ResponseField
import b.c.a.h.m as ResponseFieldMapper
import b.c.a.h.n as ResponseFieldMarshaller
import b.c.a.h.o as ResponseReader
import b.c.a.h.s.f_2 as SimpleOperationResponseParser
import b.c.a.m.d_2 as QueryDocumentMinifier
import b.c.a.p.d_2 as ScalarTypeAdapters
import f.h as BufferedSource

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
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdateCustomerInfoInBasketInput

import java.io.IOException

/**
 * The only constructor property is input, so equality, hashCode and copy depend on input alone;
 * two mutations with equal input compare equal.
 */
data class UpdateCustomerInfoOnBasketMutation(
  val input: UpdateCustomerInfoInBasketInput
) : Operation<UpdateCustomerInfoOnBasketMutation.Data, UpdateCustomerInfoOnBasketMutation.Data,
    OperationDefinition.b_2> {
  @Transient
  private val variables: OperationDefinition.b_2 = UpdateCustomerInfoOnBasketMutationVariablesClosure(this)

  /**
   * Returns the shared companion constant, so every instance reports the same name.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * The query text is built once in the companion and reused by every call.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * A fixed id string that is the same for every instance; it is unrelated to input.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the single object built at construction, so repeated calls hand back the same instance
   * rather than a new one.
   */
  override fun variables(): OperationDefinition.b_2 = variables

  /**
   * The mapper is a shared object, not built per call, so it must not keep any per-response state.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      UpdateCustomerInfoOnBasketMutationResponseFieldMapperClosure

  /**
   * Data is both the raw and the wrapped result type in the Operation signature, so no conversion
   * is done.
   */
  override fun wrapData(data: Data): Data = data

  /**
   * Convenience overload that passes the default ScalarTypeAdapters.a into the two-argument form
   * below.
   */
  @Throws(IOException::class)
  fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.a)

  /**
   * Delegates the whole parse to SimpleOperationResponseParser.b with this mutation, so its
   * responseFieldMapper decides how the body becomes Data; IOException from the source passes
   * straight through.
   */
  @Throws(IOException::class)
  fun parse(source: BufferedSource, scalarTypeAdapters:
      ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.b(source, this, scalarTypeAdapters)

  /**
   * Root of the reply, holding the single updateCustomerInfoInBasket object the mutation returns.
   */
  data class Data(
    val updateCustomerInfoInBasket: UpdateCustomerInfoInBasket
  ) : OperationDefinition.a {
    companion object {
      /**
       * The argument map ties the field's input argument to the operation variable named input,
       * matching $input in QUERY_DOCUMENT; renaming one side without the other breaks the link.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.k("updateCustomerInfoInBasket",
          "updateCustomerInfoInBasket", mapOf<String, Any>("input"
      to mapOf<String, Any>("kind" to "Variable", "variableName" to "input")), false, null))
      /**
       * Builds Data by reading the one field at index 0 with a nested reader for the payload
       * object.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The closure passed here builds the UpdateCustomerInfoInBasket from the nested object.
        val updateCustomerInfoInBasket = b<UpdateCustomerInfoInBasket>(RESPONSE_FIELDS[0],
            UpdateCustomerInfoOnBasketMutationDataCompanionInvokeUpdateCustomerInfoInBasketClosure)
        Data(updateCustomerInfoInBasket)
      }
    }

    // Writes the single field back under the same RESPONSE_FIELDS entry used for reading,
    // delegating the nested object to its own marshaller.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.g(RESPONSE_FIELDS[0], updateCustomerInfoInBasket.marshaller())
    }
  }

  /**
   * Mutation payload: a type name, an optional client mutation id, and the updated basket.
   */
  data class UpdateCustomerInfoInBasket(
    val __typename: String,
    val clientMutationId: String?,
    val basket: Basket
  ) {
    companion object {
      /**
       * Entry order is __typename, clientMutationId, basket; invoke and marshaller both rely on
       * indexes 0, 1 and 2 meaning exactly these.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.l("__typename", "__typename",
          null, false, null), ResponseField.l("clientMutationId", "clientMutationId", null, true, null),
          ResponseField.k("basket", "basket", null, false, null))
      /**
       * Reads the three fields in array order and builds the payload from them.
       */
      operator fun invoke(reader: ResponseReader): UpdateCustomerInfoInBasket = reader.run {
        val __typename = h(RESPONSE_FIELDS[0])
        // clientMutationId is declared String? and stored as read, so a reply without it gives
        // null here.
        val clientMutationId = h(RESPONSE_FIELDS[1])
        val basket = b<Basket>(RESPONSE_FIELDS[2],
            UpdateCustomerInfoOnBasketMutationUpdateCustomerInfoInBasketCompanionInvokeBasketClosure)
        UpdateCustomerInfoInBasket(__typename, clientMutationId, basket)
      }
    }

    /**
     * Writes the fields in the same order as they are read; a null clientMutationId is handed to
     * the writer unchanged.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.e(RESPONSE_FIELDS[1], clientMutationId)
      writer.g(RESPONSE_FIELDS[2], basket.marshaller())
    }
  }

  /**
   * Updated basket: scalar fields read directly, plus every fragment selected on the basket
   * gathered into fragments.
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
       * Six entries: __typename, id, currency, idMeScope, isCommercialPickup, and a second
       * __typename entry at index 5 that serves as the key for reading fragments. Index 5 is not a
       * duplicate to remove, since invoke reads fragments through it.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.l("__typename", "__typename",
          null, false, null), ResponseField.e("id", "id", null, false, CustomType.ID, null), ResponseField.g("currency",
          "currency", null, true, null), ResponseField.g("idMeScope", "idMeScope", null, true, null),
          ResponseField.d("isCommercialPickup", "isCommercialPickup", null, true, null),
          ResponseField.l("__typename", "__typename", null, false, null))
      operator fun invoke(reader: ResponseReader): Basket = reader.run {
        val __typename = h(RESPONSE_FIELDS[0])
        // The index 1 entry is cast to ResponseField.c_2 here and again in marshaller; if the
        // entry built at that position stops being that type, both casts throw ClassCastException.
        val id = a<String>(RESPONSE_FIELDS[1] as ResponseField.c_2)
        // A null value skips the let and leaves currency null; a non-null string goes through
        // CurrencyCode.safeValueOf, for example "USD" maps to the matching enum constant.
        val currency = h(RESPONSE_FIELDS[2])?.let { CurrencyCode.safeValueOf(it) }
        val idMeScope = h(RESPONSE_FIELDS[3])?.let { IdMeScope.safeValueOf(it) }
        // isCommercialPickup is Boolean? and kept as read, so a missing value stays null rather
        // than becoming false.
        val isCommercialPickup = f(RESPONSE_FIELDS[4])
        // Fragments are read through the index 5 entry, and the closure builds all ten fragment
        // objects from the same basket data.
        val fragments = e<Fragments>(RESPONSE_FIELDS[5],
            UpdateCustomerInfoOnBasketMutationBasketCompanionInvokeFragmentsClosure)
        Basket(__typename, id, currency, idMeScope, isCommercialPickup, fragments)
      }
    }

    /**
     * Writes the basket fields in read order, turning enums back into strings via rawValue.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.b(RESPONSE_FIELDS[1] as ResponseField.c_2, id)
      // A null currency yields currency?.rawValue as null, so the writer gets null rather than a
      // string; idMeScope on the next line is handled the same way.
      writer.e(RESPONSE_FIELDS[2], currency?.rawValue)
      writer.e(RESPONSE_FIELDS[3], idMeScope?.rawValue)
      writer.d(RESPONSE_FIELDS[4], isCommercialPickup)
      // Fragment fields are written into the same basket object
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the ten fragments selected on the basket, all non-null, one per fragment spread in
     * QUERY_DOCUMENT.
     */
    data class Fragments(
      val basketLineItems: BasketLineItems,
      val basketTotals: BasketTotals,
      val basketPaymentInstruments: BasketPaymentInstruments,
      val basketCoupons: BasketCoupons,
      val basketPriceAdjustments: BasketPriceAdjustments,
      val basketUiHints: BasketUiHints,
      val basketShipments: BasketShipments,
      val basketBillingAddress: BasketBillingAddress,
      val basketCustomerInfo: BasketCustomerInfo,
      val basketLimitExceededItems: BasketLimitExceededItems
    ) {
      /**
       * Each fragment marshals into the same writer in declaration order, so the written basket
       * carries all their fields side by side with no nested fragment objects.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        basketLineItems.marshaller().marshal(writer)
        basketTotals.marshaller().marshal(writer)
        basketPaymentInstruments.marshaller().marshal(writer)
        basketCoupons.marshaller().marshal(writer)
        basketPriceAdjustments.marshaller().marshal(writer)
        basketUiHints.marshaller().marshal(writer)
        basketShipments.marshaller().marshal(writer)
        basketBillingAddress.marshaller().marshal(writer)
        basketCustomerInfo.marshaller().marshal(writer)
        basketLimitExceededItems.marshaller().marshal(writer)
      }
    }
  }

  /**
   * Shared constants used by every instance: the fixed id, the minified query text and the
   * operation name.
   */
  companion object {
    /**
     * Returned unchanged by operationId(); it is a fixed string and is never computed from the
     * query or the input.
     */
    const val OPERATION_ID: String = "6a6abe93a98623fa07afc7dc59862a2a14835f23eb76571d0735e27f0b1d9cb8"

    /**
     * The raw text is first trimmed with trimMargin, which strips each line up to and including
     * its leading bar, so "        |  __typename" becomes "  __typename". QueryDocumentMinifier.a
     * then turns the result into the stored query. ${'$'} produces a literal dollar sign, so the
     * declaration reads $input. The fragment definitions after the mutation must cover every
     * spread it and they use, including BasketProduct and BasketProductDetails, which are only
     * reached through other fragments.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.a(
        """
        |mutation UpdateCustomerInfoOnBasketMutation(${'$'}input: UpdateCustomerInfoInBasketInput!) {
        |  updateCustomerInfoInBasket(input: ${'$'}input) {
        |    __typename
        |    clientMutationId
        |    basket {
        |      __typename
        |      id
        |      currency
        |      idMeScope
        |      isCommercialPickup
        |      ...BasketLineItems
        |      ...BasketTotals
        |      ...BasketPaymentInstruments
        |      ...BasketCoupons
        |      ...BasketPriceAdjustments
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
     * A shared object returned by name() for every instance.
     */
    val OPERATION_NAME: OperationName = UpdateCustomerInfoOnBasketMutationCompanionOPERATIONNAMEClosure
  }
}
