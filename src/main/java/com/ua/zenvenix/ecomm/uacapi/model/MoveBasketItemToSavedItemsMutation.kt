package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.c_2 as Input
import b.c.a.h.g as Mutation
import b.c.a.h.h as Operation
import b.c.a.h.i as OperationName
import b.c.a.h.k as Response
import b.c.a.h.l as ResponseField
import b.c.a.h.m as ResponseFieldMapper
import b.c.a.h.n as ResponseFieldMarshaller
import b.c.a.h.o as ResponseReader
import b.c.a.h.p as ResponseWriter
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
import com.ua.zenvenix.ecomm.uacapi.model.fragment.WishListProductItems
import com.ua.zenvenix.ecomm.uacapi.model.type.CurrencyCode
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType
import com.ua.zenvenix.ecomm.uacapi.model.type.IdMeScope
import com.ua.zenvenix.ecomm.uacapi.model.type.MoveBasketProductItemToWishListInput
import com.ua.zenvenix.ecomm.uacapi.model.type.ProductListType

/**
 * first and after are not used by the top-level field; they feed productListItems(first: \$first,
 * after: \$after) inside the WishListProductItems fragment, so they page the returned wish list.
 * after is an Input so it can be left unset, matching the optional PaginationCursor in the
 * document.
 */
data class MoveBasketItemToSavedItemsMutation(
 val first: Int,
 val input: MoveBasketProductItemToWishListInput,
 val after: Input<Any>
) : Mutation<MoveBasketItemToSavedItemsMutation.Data, MoveBasketItemToSavedItemsMutation.Data, Operation.b_2> {
    override fun operationId(): String = OPERATION_ID

    @Transient
    private val variables: Operation.b_2 = MoveBasketItemToSavedItemsMutationVariablesClosure(this)

    override fun name(): OperationName = OPERATION_NAME

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.b_2 = variables

    /**
     * Data is returned unchanged, so the wrapped and raw data types are the same class.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = MoveBasketItemToSavedItemsMutationResponseFieldMapperClosure

    /**
     * Uses the default scalar adapters; call the two-argument form when custom scalars such as
     * CustomType.ID need a non-default adapter.
     */
    fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.a)

    fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.b(source, this, scalarTypeAdapters)

    data class Data(
        val moveBasketProductItemToWishList: MoveBasketProductItemToWishList
    ) : Operation.a {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.g(RESPONSE_FIELDS[0], moveBasketProductItemToWishList.marshaller())
            }
        }

        companion object {
            /**
             * The argument map names the GraphQL variable "input" instead of a literal, so the
             * value comes from variables() at request time; the key must match the \$input name in
             * QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.k("moveBasketProductItemToWishList", "moveBasketProductItemToWishList", mapOf<String, Any>("input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "input")), false, null)
            )

            /**
             * The top-level field is non-null (false flag), so a response without it fails here
             * instead of producing a Data with a missing value.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(reader.b(RESPONSE_FIELDS[0], MoveBasketItemToSavedItemsMutationDataCompanionInvokeMoveBasketProductItemToWishListClosure)
            )
        }
    }

    data class MoveBasketProductItemToWishList(
        val __typename: String,
        val basket: Basket,
        val wishList: WishList
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.e(RESPONSE_FIELDS[0], __typename)
                writer.g(RESPONSE_FIELDS[1], basket.marshaller())
                writer.g(RESPONSE_FIELDS[2], wishList.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.l("__typename", "__typename", null, false, null),
                ResponseField.k("basket", "basket", null, false, null),
                ResponseField.k("wishList", "wishList", null, false, null)
            )

            /**
             * Fields are read in the same order they are declared and marshaled, index 0 to 2, so
             * the streamed reader meets them in sequence.
             */
            operator fun invoke(reader: ResponseReader): MoveBasketProductItemToWishList {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                val basket = reader.b<Basket>(RESPONSE_FIELDS[1], MoveBasketItemToSavedItemsMutationMoveBasketProductItemToWishListCompanionInvokeBasketClosure)

                val wishList = reader.b<WishList>(RESPONSE_FIELDS[2], MoveBasketItemToSavedItemsMutationMoveBasketProductItemToWishListCompanionInvokeWishListClosure)

                return MoveBasketProductItemToWishList(__typename, basket, wishList)
            }
        }
    }

    data class WishList(
        val __typename: String,
        val id: String,
        val type: ProductListType?,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.e(RESPONSE_FIELDS[0], __typename)
                writer.b(RESPONSE_FIELDS[1] as ResponseField.c_2, id)
                // Writes the enum's rawValue so a round trip through marshal and invoke gives back
                // the same string the server sent; null is written as null.
                writer.e(RESPONSE_FIELDS[2], type?.rawValue)
                // The fragment marshaller writes into the same writer as the plain fields, because
                // fragment fields sit at the same object level in the response rather than under a
                // nested key.
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val wishListProductItems: WishListProductItems
        ) {
            fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    wishListProductItems.marshaller().marshal(writer)
                }
            }
        }

        companion object {
            /**
             * Same positional rule as in Basket: indexes 0 to 3 are used by both invoke and
             * marshal, and index 3 is the fragment anchor.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.l("__typename", "__typename", null, false, null),
                ResponseField.e("id", "id", null, false, CustomType.ID, null),
                ResponseField.g("type", "type", null, true, null),
                ResponseField.l("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): WishList {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                // The id is read through the custom-scalar path because RESPONSE_FIELDS[1] is
                // declared with CustomType.ID; the cast to ResponseField.c_2 only holds while that
                // entry stays built by ResponseField.e.
                val id = reader.a<String>(RESPONSE_FIELDS[1] as ResponseField.c_2)
                // A null "type" stays null; a non-null string goes through safeValueOf rather than
                // valueOf, so the enum's own handling of unknown server values applies instead of
                // valueOf's exception.
                val type = reader.h(RESPONSE_FIELDS[2])?.let<String, ProductListType> { ProductListType.safeValueOf(it) }
                // RESPONSE_FIELDS[3] is a second "__typename" entry used as the anchor for the
                // fragment spread; the Fragments closure reads WishListProductItems from the same
                // object, so this entry must stay last and match the one at index 0.
                val fragments = reader.e<Fragments>(RESPONSE_FIELDS[3], MoveBasketItemToSavedItemsMutationWishListCompanionInvokeFragmentsClosure)

                return WishList(__typename, id, type, fragments)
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
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.e(RESPONSE_FIELDS[0], __typename)
                writer.b(RESPONSE_FIELDS[1] as ResponseField.c_2, id)
                // Enum fields are written as their rawValue strings, matching how invoke reads
                // them back through safeValueOf.
                writer.e(RESPONSE_FIELDS[2], currency?.rawValue)
                writer.e(RESPONSE_FIELDS[3], idMeScope?.rawValue)
                writer.d(RESPONSE_FIELDS[4], isCommercialPickup)
                // Fragment fields are merged into this object's level rather than nested,
                // mirroring how invoke reads them through the "__typename" anchor.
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
             * Each fragment marshals its own fields into the shared writer; order follows the
             * spread order in QUERY_DOCUMENT.
             */
            fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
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
             * Order here is positional: invoke and marshal address fields by index, so reordering
             * or inserting entries shifts every RESPONSE_FIELDS[n] below and must be done in all
             * three places together.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.l("__typename", "__typename", null, false, null),
                ResponseField.e("id", "id", null, false, CustomType.ID, null),
                ResponseField.g("currency", "currency", null, true, null),
                ResponseField.g("idMeScope", "idMeScope", null, true, null),
                ResponseField.d("isCommercialPickup", "isCommercialPickup", null, true, null),
                ResponseField.l("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Basket {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                val id = reader.a<String>(RESPONSE_FIELDS[1] as ResponseField.c_2)
                // Currency and idMeScope are nullable in the schema (the true flag in their
                // ResponseField.g entries), so a missing value yields null and only present
                // strings are mapped to the enum.
                val currency = reader.h(RESPONSE_FIELDS[2])?.let<String, CurrencyCode> { CurrencyCode.safeValueOf(it) }
                val idMeScope = reader.h(RESPONSE_FIELDS[3])?.let<String, IdMeScope> { IdMeScope.safeValueOf(it) }
                // isCommercialPickup is nullable; a missing value stays null rather than
                // defaulting to false.
                val isCommercialPickup = reader.f(RESPONSE_FIELDS[4])
                // Index 5 repeats "__typename" as the anchor for all ten basket fragments; adding
                // a plain field means inserting it before this entry so the fragment read stays at
                // the end of the array.
                val fragments = reader.e<Fragments>(RESPONSE_FIELDS[5], MoveBasketItemToSavedItemsMutationBasketCompanionInvokeFragmentsClosure)

                return Basket(__typename, id, currency, idMeScope, isCommercialPickup, fragments)
            }
        }
    }

    companion object {
        /**
         * The operation id is tied to the exact text of QUERY_DOCUMENT; any edit to the document,
         * including its fragments, needs a matching new id or the server may reject or mismatch
         * the operation.
         */
        const val OPERATION_ID: String = "d97fdc67a1c3936934bb68189088efb8d03e30667520a9e94723f0d398af3ae1"

        /**
         * The document is minified once at class load; fragments listed here must cover every
         * spread used, including nested ones such as BasketProduct, Asset and ProductColors, or
         * the server rejects the request.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.a("mutation MoveBasketItemToSavedItemsMutation(\$first: Int!, \$input: MoveBasketProductItemToWishListInput!, \$after: PaginationCursor) {\n" +
                "  moveBasketProductItemToWishList(input: \$input) {\n" +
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
                "    wishList {\n" +
                "      __typename\n" +
                "      id\n" +
                "      type\n" +
                "      ...WishListProductItems\n" +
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
                "}\n" +
                "fragment WishListProductItems on ProductList {\n" +
                "  __typename\n" +
                "  productListItems(first: \$first, after: \$after) {\n" +
                "    __typename\n" +
                "    totalCount\n" +
                "    count\n" +
                "    pageInfo {\n" +
                "      __typename\n" +
                "      hasNextPage\n" +
                "      hasPreviousPage\n" +
                "      startCursor\n" +
                "      endCursor\n" +
                "    }\n" +
                "    edges {\n" +
                "      __typename\n" +
                "      node {\n" +
                "        __typename\n" +
                "        id\n" +
                "        quantity\n" +
                "        product {\n" +
                "          __typename\n" +
                "          id\n" +
                "          style\n" +
                "          copy {\n" +
                "            __typename\n" +
                "            name\n" +
                "          }\n" +
                "          ... on VariantProduct {\n" +
                "            ...VariantProductDetails\n" +
                "          }\n" +
                "          ... on MasterProduct {\n" +
                "            ...MasterProductDetails\n" +
                "          }\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment VariantProductDetails on VariantProduct {\n" +
                "  __typename\n" +
                "  id\n" +
                "  style\n" +
                "  sku\n" +
                "  giftCardType\n" +
                "  color {\n" +
                "    __typename\n" +
                "    code\n" +
                "    colorway\n" +
                "    hex\n" +
                "  }\n" +
                "  size {\n" +
                "    __typename\n" +
                "    size\n" +
                "    baseSizeDisplayName\n" +
                "  }\n" +
                "  currency\n" +
                "  variantProductPrices: prices {\n" +
                "    __typename\n" +
                "    list\n" +
                "    sale\n" +
                "  }\n" +
                "  inventory {\n" +
                "    __typename\n" +
                "    orderable\n" +
                "    preorderable\n" +
                "    stockLevel\n" +
                "    exclusiveType\n" +
                "    inStockDate\n" +
                "  }\n" +
                "  ...Asset\n" +
                "}\n" +
                "fragment Asset on VariantProduct {\n" +
                "  __typename\n" +
                "  assets {\n" +
                "    __typename\n" +
                "    title\n" +
                "    alt\n" +
                "    images(viewTypes: [\"pdpMainDesktop\"]) {\n" +
                "      __typename\n" +
                "      assetName\n" +
                "      recipeCode\n" +
                "      viewType\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment MasterProductDetails on MasterProduct {\n" +
                "  __typename\n" +
                "  id\n" +
                "  primaryCategory {\n" +
                "    __typename\n" +
                "    name: displayName\n" +
                "  }\n" +
                "  currency\n" +
                "  giftCardType\n" +
                "  masterProductPrices: prices {\n" +
                "    __typename\n" +
                "    list {\n" +
                "      __typename\n" +
                "      min\n" +
                "      max\n" +
                "    }\n" +
                "    sale {\n" +
                "      __typename\n" +
                "      min\n" +
                "      max\n" +
                "    }\n" +
                "  }\n" +
                "  inventory {\n" +
                "    __typename\n" +
                "    orderable\n" +
                "    preorderable\n" +
                "    stockLevel\n" +
                "    exclusiveType\n" +
                "    inStockDate\n" +
                "  }\n" +
                "  ...ProductColors\n" +
                "}\n" +
                "fragment ProductColors on MasterProduct {\n" +
                "  __typename\n" +
                "  colors {\n" +
                "    __typename\n" +
                "    color\n" +
                "    primaryColorName: name\n" +
                "    orderable\n" +
                "    hex\n" +
                "    assets {\n" +
                "      __typename\n" +
                "      images(viewTypes: [\"pdpMainDesktop\"]) {\n" +
                "        __typename\n" +
                "        assetName\n" +
                "        recipeCode\n" +
                "        viewType\n" +
                "      }\n" +
                "    }\n" +
                "    video360 {\n" +
                "      __typename\n" +
                "      video360Url: desktopMP4\n" +
                "    }\n" +
                "  }\n" +
                "}")

        val OPERATION_NAME: OperationName = MoveBasketItemToSavedItemsMutationCompanionOPERATIONNAMEClosure
    }
}
