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
import com.ua.zenvenix.ecomm.uacapi.model.type.MoveWishListProductItemToBasketInput
import com.ua.zenvenix.ecomm.uacapi.model.type.ProductListType

import java.io.IOException

/**
 * The variables first and after appear only in the productListItems(first:, after:) arguments of
 * the WishListProductItems fragment, which pages the returned wish list. first maps to the
 * non-null Int! variable. after is wrapped in Input so the nullable PaginationCursor can be left
 * unset rather than sent as an explicit value.
 */
data class MoveSavedItemToBasketMutation(val first: Int, val input: MoveWishListProductItemToBasketInput, val after: Input<Any>) : Mutation<MoveSavedItemToBasketMutation.Data, MoveSavedItemToBasketMutation.Data, Operation.b_2> {
    @Transient
    private val variables: Operation.b_2 = MoveSavedItemToBasketMutationVariablesClosure(this)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // This overload parses with the default scalar adapter set, ScalarTypeAdapters.a. Use the
        // two-argument overload when custom scalars such as CustomType.ID need their own adapters.
        return parse(source, ScalarTypeAdapters.a)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Parsing goes through responseFieldMapper(), so the field tables in Data and the nested
        // companions must match the shape of QUERY_DOCUMENT.
        return SimpleOperationResponseParser.b(source, this, scalarTypeAdapters)
    }

    override fun operationId(): String {
        // This identifier is returned as-is and is paired with QUERY_DOCUMENT. If the document
        // text changes, this value has to be replaced with one that matches.
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Data is both the response data type and the wrapped type in the Mutation signature, so the
     * value passes through unchanged, including null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.b_2 {
        return variables
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return MoveSavedItemToBasketMutationResponseFieldMapperClosure
    }

    /**
     * Data is the root of the response tree. Its single field is non-null because its
     * ResponseField is declared with optional = false.
     */
    data class Data(val moveWishListProductItemToBasket: MoveWishListProductItemToBasket) : Operation.a {

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.g(RESPONSE_FIELDS[0], this@Data.moveWishListProductItemToBasket.marshaller())
            }
        }

        companion object {

            /**
             * The argument map binds the field's input argument to the operation variable named
             * "input". That name must stay equal to $input in QUERY_DOCUMENT, or the argument
             * cannot be resolved from variables().
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.k("moveWishListProductItemToBasket", "moveWishListProductItemToBasket", mapOf(Pair("input", mapOf(Pair("kind", "Variable"), Pair("variableName", "input")))), false, null))

            operator fun invoke(reader: ResponseReader): Data {
                // The nested object is built by a separate closure that reads RESPONSE_FIELDS[0]
                // by index, so the array order must not change.
                val moveWishListProductItemToBasket = reader.b<MoveWishListProductItemToBasket>(RESPONSE_FIELDS[0], MoveSavedItemToBasketMutationDataCompanionInvokeMoveWishListProductItemToBasketClosure)
                return Data(moveWishListProductItemToBasket)
            }
        }
    }

    /**
     * __typename is listed first in both the read and write tables. basket and wishList are
     * required objects, matching optional = false in their ResponseField entries.
     */
    data class MoveWishListProductItemToBasket(val __typename: String, val basket: Basket, val wishList: WishList) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.e(RESPONSE_FIELDS[0], this@MoveWishListProductItemToBasket.__typename)
                // Nested objects are written through their own marshallers. The order here mirrors
                // RESPONSE_FIELDS so that reading and writing use the same indexes.
                writer.g(RESPONSE_FIELDS[1], this@MoveWishListProductItemToBasket.basket.marshaller())
                writer.g(RESPONSE_FIELDS[2], this@MoveWishListProductItemToBasket.wishList.marshaller())
            }
        }

        companion object {

            /**
             * Index positions 0, 1 and 2 are relied on by invoke and marshaller below. Reordering
             * this array without updating both places would read each field under the wrong entry.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.l("__typename", "__typename", null, false, null), ResponseField.k("basket", "basket", null, false, null), ResponseField.k("wishList", "wishList", null, false, null))

            operator fun invoke(reader: ResponseReader): MoveWishListProductItemToBasket {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                val basket = reader.b<Basket>(RESPONSE_FIELDS[1], MoveSavedItemToBasketMutationMoveWishListProductItemToBasketCompanionInvokeBasketClosure)
                val wishList = reader.b<WishList>(RESPONSE_FIELDS[2], MoveSavedItemToBasketMutationMoveWishListProductItemToBasketCompanionInvokeWishListClosure)
                return MoveWishListProductItemToBasket(__typename, basket, wishList)
            }
        }
    }

    /**
     * currency, idMeScope and isCommercialPickup may be null because their ResponseField entries
     * use optional = true. id and __typename are always present.
     */
    data class Basket(val __typename: String, val id: String, val currency: CurrencyCode?, val idMeScope: IdMeScope?, val isCommercialPickup: Boolean?, val fragments: Fragments) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.e(RESPONSE_FIELDS[0], this@Basket.__typename)
                // id is declared as the custom scalar CustomType.ID, so its entry is cast to the
                // custom-typed field class to write it. The same cast is used when reading.
                writer.b(RESPONSE_FIELDS[1] as ResponseField.c_2, this@Basket.id)
                // Enums are written back as their rawValue strings, and null is written when the
                // field is absent. This mirrors the string read in invoke.
                writer.e(RESPONSE_FIELDS[2], if (this@Basket.currency != null) this@Basket.currency.rawValue else null)
                writer.e(RESPONSE_FIELDS[3], if (this@Basket.idMeScope != null) this@Basket.idMeScope.rawValue else null)
                writer.d(RESPONSE_FIELDS[4], this@Basket.isCommercialPickup)
                // Fragments have no ResponseField of their own here. Their fields are written
                // directly into the same writer after the plain Basket fields.
                this@Basket.fragments.marshaller().marshal(writer)
            }
        }

        companion object {

            // The trailing __typename entry is the anchor the fragments are read from
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.l("__typename", "__typename", null, false, null), ResponseField.e("id", "id", null, false, CustomType.ID, null), ResponseField.g("currency", "currency", null, true, null), ResponseField.g("idMeScope", "idMeScope", null, true, null), ResponseField.d("isCommercialPickup", "isCommercialPickup", null, true, null), ResponseField.l("__typename", "__typename", null, false, null))

            operator fun invoke(reader: ResponseReader): Basket {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                // Without the cast to the custom-typed field, the ID scalar could not be passed
                // through the scalar adapters supplied to parse.
                val id = reader.a<String>(RESPONSE_FIELDS[1] as ResponseField.c_2)
                val currency = reader.h(RESPONSE_FIELDS[2])
                // A null string stays null. A non-null string goes through safeValueOf instead of
                // a strict lookup, so a value this client does not know is not treated as a parse
                // failure at this point.
                val currencyCode = if (currency != null) CurrencyCode.safeValueOf(currency) else null
                val idMeScope = reader.h(RESPONSE_FIELDS[3])
                // The same null-preserving conversion as currency is used here, this time for
                // IdMeScope.
                val scope = if (idMeScope != null) IdMeScope.safeValueOf(idMeScope) else null
                val isCommercialPickup = reader.f(RESPONSE_FIELDS[4])
                // Fragments are read against the sixth entry, index 5, not a separate fragment
                // field. This is why RESPONSE_FIELDS holds __typename twice.
                val fragments = reader.e<Fragments>(RESPONSE_FIELDS[5], MoveSavedItemToBasketMutationBasketCompanionInvokeFragmentsClosure)
                return Basket(__typename, id, currencyCode, scope, isCommercialPickup, fragments)
            }
        }

        /**
         * Each property here corresponds to one ...Basket* spread in the basket selection of
         * QUERY_DOCUMENT. All ten are non-null, so every fragment is expected in each response.
         */
        data class Fragments(val basketLineItems: BasketLineItems, val basketCoupons: BasketCoupons, val basketPriceAdjustments: BasketPriceAdjustments, val basketTotals: BasketTotals, val basketPaymentInstruments: BasketPaymentInstruments, val basketUiHints: BasketUiHints, val basketShipments: BasketShipments, val basketBillingAddress: BasketBillingAddress, val basketCustomerInfo: BasketCustomerInfo, val basketLimitExceededItems: BasketLimitExceededItems) {

            fun marshaller(): ResponseFieldMarshaller {
                // The ten fragments are marshalled in the same order as their spreads in the
                // query. Each one writes into the shared writer rather than into a nested object.
                return ResponseFieldMarshaller { writer ->
                    val `$basketLineItems` = this@Fragments.basketLineItems
                    `$basketLineItems`.marshaller().marshal(writer)
                    val `$basketCoupons` = this@Fragments.basketCoupons
                    `$basketCoupons`.marshaller().marshal(writer)
                    val `$basketPriceAdjustments` = this@Fragments.basketPriceAdjustments
                    `$basketPriceAdjustments`.marshaller().marshal(writer)
                    val `$basketTotals` = this@Fragments.basketTotals
                    `$basketTotals`.marshaller().marshal(writer)
                    val `$basketPaymentInstruments` = this@Fragments.basketPaymentInstruments
                    `$basketPaymentInstruments`.marshaller().marshal(writer)
                    val `$basketUiHints` = this@Fragments.basketUiHints
                    `$basketUiHints`.marshaller().marshal(writer)
                    val `$basketShipments` = this@Fragments.basketShipments
                    `$basketShipments`.marshaller().marshal(writer)
                    val `$basketBillingAddress` = this@Fragments.basketBillingAddress
                    `$basketBillingAddress`.marshaller().marshal(writer)
                    val `$basketCustomerInfo` = this@Fragments.basketCustomerInfo
                    `$basketCustomerInfo`.marshaller().marshal(writer)
                    val `$basketLimitExceededItems` = this@Fragments.basketLimitExceededItems
                    `$basketLimitExceededItems`.marshaller().marshal(writer)
                }
            }
        }
    }

    /**
     * type may be null because its entry is declared optional. The only fragment is
     * WishListProductItems, whose page size and cursor come from first and after.
     */
    data class WishList(val __typename: String, val id: String, val type: ProductListType?, val fragments: Fragments) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.e(RESPONSE_FIELDS[0], this@WishList.__typename)
                writer.b(RESPONSE_FIELDS[1] as ResponseField.c_2, this@WishList.id)
                // As with Basket, the enum is written as its rawValue, or as null when unset.
                writer.e(RESPONSE_FIELDS[2], if (this@WishList.type != null) this@WishList.type.rawValue else null)
                this@WishList.fragments.marshaller().marshal(writer)
            }
        }

        companion object {

            /**
             * The layout follows the same rule as Basket: index 3 repeats __typename so the
             * fragment reader has a field to read from. invoke and marshaller both depend on these
             * indexes.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.l("__typename", "__typename", null, false, null), ResponseField.e("id", "id", null, false, CustomType.ID, null), ResponseField.g("type", "type", null, true, null), ResponseField.l("__typename", "__typename", null, false, null))

            operator fun invoke(reader: ResponseReader): WishList {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                val id = reader.a<String>(RESPONSE_FIELDS[1] as ResponseField.c_2)
                // The let call gives the same null-in, null-out behaviour as the explicit if/else
                // used for the Basket enums.
                val type = reader.h(RESPONSE_FIELDS[2])?.let { value -> ProductListType.safeValueOf(value) }
                // Fragments are read against RESPONSE_FIELDS[3], the repeated __typename entry.
                val fragments = reader.e<Fragments>(RESPONSE_FIELDS[3], MoveSavedItemToBasketMutationWishListCompanionInvokeFragmentsClosure)
                return WishList(__typename, id, type, fragments)
            }
        }

        data class Fragments(val wishListProductItems: WishListProductItems) {

            /**
             * WishListProductItems writes its paged productListItems block straight into the
             * WishList writer.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    val `$wishListProductItems` = this@Fragments.wishListProductItems
                    `$wishListProductItems`.marshaller().marshal(writer)
                }
            }
        }
    }

    companion object {

        /**
         * This identifier is returned by operationId() and belongs to the exact text of
         * QUERY_DOCUMENT below.
         */
        const val OPERATION_ID = "94dfd2b829d371d599d4af1c8db4432752ad4424dcb24a9a944fabdc252dd195"

        /**
         * The document is passed through QueryDocumentMinifier.a once, when the companion is
         * initialized. Each $ is escaped so that Kotlin does not treat $first, $input and $after
         * as string templates; they must reach the server literally. All fragments that the
         * spreads refer to are included in this one string, and the per-object __typename
         * selections match the __typename entries in the field tables above. The images arguments
         * differ between fragments: basket products ask for "gridTileDesktop", while wish-list
         * assets and colors ask for "pdpMainDesktop".
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.a("mutation MoveSavedItemToBasketMutation(\$first: Int!, \$input: MoveWishListProductItemToBasketInput!, \$after: PaginationCursor) {\n" +
                "  moveWishListProductItemToBasket(input: \$input) {\n" +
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

        /**
         * This is the value returned by name(). It is held in the companion so every instance
         * shares it.
         */
        val OPERATION_NAME: OperationName = MoveSavedItemToBasketMutationCompanionOPERATIONNAMEClosure
    }
}
