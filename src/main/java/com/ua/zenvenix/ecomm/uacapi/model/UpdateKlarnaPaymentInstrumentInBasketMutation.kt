package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.g as Mutation
import b.c.a.h.h as Operation
import b.c.a.h.i as OperationName
import b.c.a.h.k as Response
import b.c.a.h.l as ResponseField
import b.c.a.h.m as ResponseFieldMapper
import b.c.a.h.n as ResponseFieldMarshaller
import b.c.a.h.o as ResponseReader
import b.c.a.h.s.f as SimpleOperationResponseParser
import b.c.a.m.d as QueryDocumentMinifier
import b.c.a.p.d as ScalarTypeAdapters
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
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdateKlarnaPaymentInstrumentInput

import java.io.IOException

/**
 * This is a single GraphQL mutation that updates the Klarna payment instrument on a basket. It
 * returns the full basket, with all basket fragments, so the caller can refresh its view from one
 * response.
 */
data class UpdateKlarnaPaymentInstrumentInBasketMutation(
    val input: UpdateKlarnaPaymentInstrumentInput,
) :
    Mutation<UpdateKlarnaPaymentInstrumentInBasketMutation.Data,
            UpdateKlarnaPaymentInstrumentInBasketMutation.Data,
            Operation.b> {
    /**
     * This is transient, so it is left out of Java serialization. It wraps this instance, giving
     * the runtime the current input when it asks for variables.
     */
    @Transient
    private val variables: Operation.b = UpdateKlarnaPaymentInstrumentInBasketMutationVariablesClosure(this)

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    @Throws(IOException::class)
    fun parse(source: BufferedSource): Response<Data> {
        // The default scalar adapters only cover built-in scalars. Use the two-argument overload
        // when the response contains custom scalars that need registered adapters.
        val defaultAdapters = ScalarTypeAdapters.a
        return parse(source, defaultAdapters)
    }

    @Throws(IOException::class)
    fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The parser reads the whole response, including GraphQL errors, into a Response. An
        // IOException comes only from reading the source.
        return SimpleOperationResponseParser.b(source, this, scalarTypeAdapters)
    }

    override fun variables(): Operation.b = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        UpdateKlarnaPaymentInstrumentInBasketMutationResponseFieldMapperClosure

    /**
     * The response data is used as is, with no wrapping. A null data, for example on an error-only
     * response, passes through as null.
     */
    override fun wrapData(data: Data?): Data? = data

    data class UpdateKlarnaPaymentInstrumentInBasket(
        val __typename: String,
        val basket: Basket,
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.e(
                    RESPONSE_FIELDS[0],
                    this@UpdateKlarnaPaymentInstrumentInBasket.__typename
                )
                // The nested basket writes itself through its own marshaller under the basket
                // field.
                it.g(RESPONSE_FIELDS[1], this@UpdateKlarnaPaymentInstrumentInBasket.basket.marshaller())
            }
        }

        companion object {
            /**
             * The order must match the reads in invoke and the writes in marshaller. Index 0 is
             * __typename and index 1 is the basket object.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.l(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.k("basket", "basket", null, false, null)
            )

            operator fun invoke(
                reader: ResponseReader,
            ): UpdateKlarnaPaymentInstrumentInBasket {
                // __typename is declared non-null, so the resulting String is treated as always
                // present.
                val __typename = reader.h(RESPONSE_FIELDS[0])
                // The nested basket object is decoded by a separate closure that delegates to
                // Basket's invoke.
                val basket = reader.b<Basket>(
                    RESPONSE_FIELDS[1],
                    UpdateKlarnaPaymentInstrumentInBasketMutationUpdateKlarnaPaymentInstrumentInBasketCompanionInvokeBasketClosure
                )
                return UpdateKlarnaPaymentInstrumentInBasket(
                    __typename = __typename,
                    basket = basket
                )
            }
        }
    }


    /**
     * The basket snapshot returned after the update. The scalar fields are selected directly, and
     * the rest comes from the ten spread fragments.
     */
    data class Basket(
        val __typename: String,
        val id: String,
        val currency: CurrencyCode?,
        val idMeScope: IdMeScope?,
        val isCommercialPickup: Boolean?,
        val fragments: Fragments,
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.e(RESPONSE_FIELDS[0], this@Basket.__typename)
                // The same cast as on the read side. The id is written through the custom-scalar
                // adapter, not as a plain string.
                it.b(RESPONSE_FIELDS[1] as ResponseField.c, this@Basket.id)
                // Enums are written back as their rawValue. A null enum is written as null, which
                // matches the nullable declaration of index 2.
                it.e(RESPONSE_FIELDS[2], this@Basket.currency?.rawValue)
                it.e(RESPONSE_FIELDS[3], this@Basket.idMeScope?.rawValue)
                it.d(RESPONSE_FIELDS[4], this@Basket.isCommercialPickup)
                // Fragment fields are written onto the same writer as the Basket's own fields, not
                // nested under a key. This mirrors the query, where the fragments are spread
                // directly inside basket.
                this@Basket.fragments.marshaller().marshal(it)
            }
        }

        /**
         * Each fragment class decodes its own part of the same basket object. None of them are
         * optional, because every spread is on the Basket type itself.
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
            val basketLimitExceededItems: BasketLimitExceededItems,
        ) {
            /**
             * The fragments are marshalled in the same order as their spreads appear in
             * QUERY_DOCUMENT. Each fragment writes its own __typename and fields onto the shared
             * writer.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller {
                    this@Fragments.basketLineItems.marshaller().marshal(it)
                    this@Fragments.basketCoupons.marshaller().marshal(it)
                    this@Fragments.basketPriceAdjustments.marshaller().marshal(it)
                    this@Fragments.basketTotals.marshaller().marshal(it)
                    this@Fragments.basketPaymentInstruments.marshaller().marshal(it)
                    this@Fragments.basketUiHints.marshaller().marshal(it)
                    this@Fragments.basketShipments.marshaller().marshal(it)
                    this@Fragments.basketBillingAddress.marshaller().marshal(it)
                    this@Fragments.basketCustomerInfo.marshaller().marshal(it)
                    this@Fragments.basketLimitExceededItems.marshaller().marshal(it)
                }
            }
        }

        companion object {
            /**
             * Entries are ordered to match the field reads in invoke and the writes in marshaller.
             * Indices 0 to 4 are scalars, and index 5 is a second __typename entry that only
             * serves as the anchor for the fragment spreads.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.l(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.e(
                    "id",
                    "id",
                    null,
                    false,
                    CustomType.ID,
                    null
                ),
                ResponseField.g("currency", "currency", null, true, null),
                ResponseField.g("idMeScope", "idMeScope", null, true, null),
                ResponseField.d("isCommercialPickup", "isCommercialPickup", null, true, null),
                ResponseField.l(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )

            operator fun invoke(
                reader: ResponseReader,
            ): Basket {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                // The id is declared with CustomType.ID, so it is read through the custom-scalar
                // path. The cast to ResponseField.c has to agree with the ResponseField.e factory
                // used for index 1.
                val id = reader.a<String>(RESPONSE_FIELDS[1] as ResponseField.c)
                // An absent or null currency stays null. A present value goes through safeValueOf
                // rather than a direct lookup, so unexpected server strings are handled by the
                // enum type instead of throwing here.
                val currency = reader.h(RESPONSE_FIELDS[2])?.let { CurrencyCode.safeValueOf(it) }
                val idMeScope = reader.h(RESPONSE_FIELDS[3])?.let { IdMeScope.safeValueOf(it) }
                // Basket selections contain six leaf fields, but the fragment spreads are decoded
                // through this trailing __typename entry (index 5). Every spread fragment also
                // begins with __typename, so the reader hands the Fragments closure the same
                // object. Removing or reordering this entry would shift the index and break
                // fragment decoding.
                val isCommercialPickup = reader.f(RESPONSE_FIELDS[4])
                // The fragments are read through the last __typename field
                val fragments = reader.e<Fragments>(
                    RESPONSE_FIELDS[5],
                    UpdateKlarnaPaymentInstrumentInBasketMutationBasketCompanionInvokeFragmentsClosure
                )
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

    /**
     * This is the root of the response data. Its single field is the mutation's payload.
     */
    data class Data(
        val updateKlarnaPaymentInstrumentInBasket: UpdateKlarnaPaymentInstrumentInBasket,
    ) : Operation.a {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.g(
                    RESPONSE_FIELDS[0],
                    this@Data.updateKlarnaPaymentInstrumentInBasket.marshaller()
                )
            }
        }

        companion object {
            /**
             * The arguments map binds the server argument "input" to the operation variable of the
             * same name. Renaming either side breaks the mutation unless QUERY_DOCUMENT is changed
             * to match.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.k(
                    "updateKlarnaPaymentInstrumentInBasket",
                    "updateKlarnaPaymentInstrumentInBasket",
                    mapOf(
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ),
                    false,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The payload field is read as an object, and a nested closure delegates to
                // UpdateKlarnaPaymentInstrumentInBasket's invoke.
                val updateKlarnaPaymentInstrumentInBasket = reader.b<UpdateKlarnaPaymentInstrumentInBasket>(
                    RESPONSE_FIELDS[0],
                    UpdateKlarnaPaymentInstrumentInBasketMutationDataCompanionInvokeUpdateKlarnaPaymentInstrumentInBasketClosure
                )
                return Data(
                    updateKlarnaPaymentInstrumentInBasket = updateKlarnaPaymentInstrumentInBasket
                )
            }
        }
    }

    companion object {
        /**
         * The ID is sent to identify the operation in place of, or alongside, the document text.
         * It must change whenever QUERY_DOCUMENT changes, otherwise the server may resolve a
         * different document.
         */
        const val OPERATION_ID: String =
            "5a940bc52cd4e15335e986d4ccd598d4121d82fce10cc94b5f2cd9ccaf5d1d72"

        /**
         * The minifier strips whitespace from the document before it is sent. The fragment
         * definitions after the operation must stay in sync with the fragment classes that parse
         * them, and every spread used here must have a definition included below.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.a(
            "mutation UpdateKlarnaPaymentInstrumentInBasketMutation(${'$'}input: UpdateKlarnaPaymentInstrumentInput!) {\n" +
                    "  updateKlarnaPaymentInstrumentInBasket(input: ${'$'}input) {\n" +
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
                    "}"
        )

        /**
         * The operation name identifies the mutation, for example in logs and caches. It must
         * match the name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName =
            UpdateKlarnaPaymentInstrumentInBasketMutationCompanionOPERATIONNAMEClosure
    }
}
