package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.g as Mutation
import b.c.a.h.h.a as OperationData
import b.c.a.h.h.b_2 as OperationVariables
import b.c.a.h.i as OperationName
import b.c.a.h.k as Response
import b.c.a.h.l as ResponseField
import b.c.a.h.l.c_2 as CustomTypeField
import b.c.a.h.m as ResponseFieldMapper
import b.c.a.h.n as Marshaller
import b.c.a.h.o as ResponseReader
import b.c.a.h.s.f_2 as SimpleOperationResponseParser
import b.c.a.m.d_2 as QueryDocumentMinifier
import b.c.a.p.d_2 as ScalarTypeAdapters
import f.h as BufferedSource
import java.io.IOException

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
import com.ua.zenvenix.ecomm.uacapi.model.type.ApplyIdMeDiscountToBasketInput
import com.ua.zenvenix.ecomm.uacapi.model.type.CurrencyCode
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType
import com.ua.zenvenix.ecomm.uacapi.model.type.IdMeScope

data class ApplyIdMeDiscountOnBasketMutation(
        val input: ApplyIdMeDiscountToBasketInput
) : Mutation<ApplyIdMeDiscountOnBasketMutation.Data,
        ApplyIdMeDiscountOnBasketMutation.Data, OperationVariables> {

    /**
     * Marked transient so serializing the data class skips the closure, which holds a reference
     * back to this mutation.
     */
    @Transient
    private val variables: OperationVariables = ApplyIdMeDiscountOnBasketMutationVariablesClosure(this)

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): OperationVariables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data needs no wrapping, so the parsed data is returned as it is, including null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Parsing is delegated to the shared response parser, which reads the JSON and builds Data
     * through responseFieldMapper.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource,
                       scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.b(source, this, scalarTypeAdapters)

    /**
     * Without adapters passed in, the default scalar adapters are used, so the id custom scalar
     * gets default handling.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
            parse(source, ScalarTypeAdapters.a)

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ApplyIdMeDiscountOnBasketMutationResponseFieldMapperClosure

    override fun operationId(): String = OPERATION_ID

    data class Data(
            val applyIdMeDiscountToBasket: ApplyIdMeDiscountToBasket
    ) : OperationData {
        override fun marshaller(): Marshaller = Marshaller { writer ->
            writer.g(RESPONSE_FIELDS[0], applyIdMeDiscountToBasket.marshaller())
        }

        companion object {
            /**
             * The field argument refers to the operation variable "input" by name; it must match
             * the $input declared in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.k("applyIdMeDiscountToBasket", "applyIdMeDiscountToBasket", mapOf(
                            "input" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "input"
                            )
                    ), false, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The field is declared non-null, so Data is built with a non-null
                // ApplyIdMeDiscountToBasket.
                val applyIdMeDiscountToBasket = reader.b<ApplyIdMeDiscountToBasket>(RESPONSE_FIELDS[0], ApplyIdMeDiscountOnBasketMutationDataCompanionInvokeApplyIdMeDiscountToBasketClosure)
                return Data(applyIdMeDiscountToBasket)
            }
        }
    }

    data class ApplyIdMeDiscountToBasket(
            val __typename: String,
            val clientMutationId: String?,
            val basket: Basket
    ) {
        fun marshaller(): Marshaller = Marshaller { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            writer.e(RESPONSE_FIELDS[1], clientMutationId)
            writer.g(RESPONSE_FIELDS[2], basket.marshaller())
        }

        companion object {
            /**
             * clientMutationId is the only nullable field here; __typename and basket are declared
             * non-null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.l("__typename", "__typename", null, false, null),
                    ResponseField.l("clientMutationId", "clientMutationId", null, true, null),
                    ResponseField.k("basket", "basket", null, false, null)
            )

            /**
             * Fields are read in the order of RESPONSE_FIELDS using the same indices as
             * marshaller.
             */
            operator fun invoke(reader: ResponseReader): ApplyIdMeDiscountToBasket {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                val clientMutationId = reader.h(RESPONSE_FIELDS[1])
                val basket = reader.b<Basket>(RESPONSE_FIELDS[2], ApplyIdMeDiscountOnBasketMutationApplyIdMeDiscountToBasketCompanionInvokeBasketClosure)
                return ApplyIdMeDiscountToBasket(__typename, clientMutationId, basket)
            }
        }
    }

    data class Basket(
            val __typename: String,
            val id: String,
            val currency: CurrencyCode?,
            val idMeScope: IdMeScope?,
            /**
             * Indicates if the pickup is commercial.
             */
            val isCommercialPickup: Boolean?,
            val fragments: Fragments
    ) {
        /**
         * Written in the same order and with the same indices as invoke reads them, so writing and
         * reading stay symmetric.
         */
        fun marshaller(): Marshaller = Marshaller { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            writer.b(RESPONSE_FIELDS[1] as CustomTypeField, id)
            // Enums are written back by rawValue, the same string safeValueOf reads, so a
            // marshalled basket parses back to equal values.
            writer.e(RESPONSE_FIELDS[2], currency?.rawValue)
            writer.e(RESPONSE_FIELDS[3], idMeScope?.rawValue)
            // A null isCommercialPickup is written as null rather than defaulting to false.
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
             * Fragments write into the same writer as the basket's own fields, in the order of the
             * query's fragment spreads; fields shared between fragments, such as __typename, are
             * written once per fragment.
             */
            fun marshaller(): Marshaller = Marshaller { writer -> run { basketLineItems.marshaller().marshal(writer)
                basketCoupons.marshaller().marshal(writer)
                basketPriceAdjustments.marshaller().marshal(writer)
                basketTotals.marshaller().marshal(writer)
                basketPaymentInstruments.marshaller().marshal(writer)
                basketUiHints.marshaller().marshal(writer)
                basketShipments.marshaller().marshal(writer)
                basketBillingAddress.marshaller().marshal(writer)
                basketCustomerInfo.marshaller().marshal(writer)
                basketLimitExceededItems.marshaller().marshal(writer) } }
        }

        companion object {
            /**
             * Positions in this array are fixed by invoke and marshaller, which both index it by
             * number; inserting or reordering a field shifts every later index and makes the two
             * read or write the wrong field.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.l("__typename", "__typename", null, false, null),
                    ResponseField.e("id", "id", null, false, CustomType.ID, null),
                    ResponseField.g("currency", "currency", null, true, null),
                    ResponseField.g("idMeScope", "idMeScope", null, true, null),
                    ResponseField.d("isCommercialPickup", "isCommercialPickup", null, true, null),
                    ResponseField.l("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Basket {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                // The id is declared with CustomType.ID, so it goes through the scalar type
                // adapters, and the field must be cast to the custom-type field for both read and
                // write.
                val id = reader.a<String>(RESPONSE_FIELDS[1] as CustomTypeField)
                // A null currency stays null; a non-null string goes through
                // CurrencyCode.safeValueOf rather than valueOf, so the enum must handle server
                // values it does not list without throwing.
                val currency = reader.h(RESPONSE_FIELDS[2])?.let { CurrencyCode.safeValueOf(it) }
                val idMeScope = reader.h(RESPONSE_FIELDS[3])?.let { IdMeScope.safeValueOf(it) }
                // The nullable Boolean is kept as read, so a missing value stays distinct from
                // false.
                val isCommercialPickup = reader.f(RESPONSE_FIELDS[4])
                // The fragment spreads are read through the trailing __typename field.
                val fragments = reader.e<Fragments>(RESPONSE_FIELDS[5], ApplyIdMeDiscountOnBasketMutationBasketCompanionInvokeFragmentsClosure)
                return Basket(__typename, id, currency, idMeScope, isCommercialPickup, fragments)
            }
        }
    }

    companion object {
        /**
         * This hash identifies the operation to the server in place of or next to the full text;
         * it has to change whenever QUERY_DOCUMENT changes, or the server may run a document that
         * no longer matches the fields this class reads.
         */
        const val OPERATION_ID: String = "8fd84ba23acfe71ccf5c9e85bd46b2bad309517c9c90c070f7ce77c61f995d1f"

        /**
         * The minifier strips the whitespace before sending, so the layout here only matters for
         * reading; the fragment definitions must stay in this document because every spread in the
         * mutation body refers to them by name.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.a("mutation ApplyIdMeDiscountOnBasketMutation(\$input: ApplyIdMeDiscountToBasketInput!) {\n"
                + "  applyIdMeDiscountToBasket(input: \$input) {\n"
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
                + "}")

        /**
         * The name is held in a shared object, so every instance returns the same OperationName.
         */
        val OPERATION_NAME: OperationName = ApplyIdMeDiscountOnBasketMutationCompanionOPERATIONNAMEClosure
    }
}
