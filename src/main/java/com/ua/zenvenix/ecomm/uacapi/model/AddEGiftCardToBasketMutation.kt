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

import com.ua.zenvenix.ecomm.uacapi.model.type.AddEGiftCardToBasketInput
import com.ua.zenvenix.ecomm.uacapi.model.type.CurrencyCode
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType
import com.ua.zenvenix.ecomm.uacapi.model.type.IdMeScope

import java.io.IOException

/**
 * This is an immutable mutation request. Equality and hashing come from input alone, because the
 * variables field is outside the data class constructor.
 */
data class AddEGiftCardToBasketMutation(val input: AddEGiftCardToBasketInput) : g<AddEGiftCardToBasketMutation.Data, AddEGiftCardToBasketMutation.Data, h.b_2> {
    @Transient
    private val variables: h.b_2 = AddEGiftCardToBasketMutationVariablesClosure(this)
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is returned as is, because the wrapped and raw data types are the same class here. A
     * null data stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun name(): i = OPERATION_NAME

    override fun variables(): h.b_2 = variables

    override fun responseFieldMapper(): m<Data> = AddEGiftCardToBasketMutationResponseFieldMapperClosure

    @Throws(IOException::class)
    fun parse(source: f.h): k<Data> = parse(source, b.c.a.p.d_2.a)

    @Throws(IOException::class)
    fun parse(source: f.h, scalarTypeAdapters: b.c.a.p.d_2): k<Data> = f_2.b(source, this, scalarTypeAdapters)

    data class Data(val addEGiftCardToBasket: AddEGiftCardToBasket) : h.a {
        override fun marshaller(): n = n { writer -> writer.g(RESPONSE_FIELDS[0], addEGiftCardToBasket.marshaller()) }

        companion object {
            /**
             * The argument map binds the field's "input" argument to the operation variable named
             * "input" and not to a literal. It must stay in step with the $input name in
             * QUERY_DOCUMENT and with the variables closure.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(l.k("addEGiftCardToBasket", "addEGiftCardToBasket", mapOf("input" to mapOf(Pair("kind", "Variable"), Pair("variableName", "input"))), false, null))
            operator fun invoke(reader: o): AddEGiftCardToBasketMutation.Data = Data(addEGiftCardToBasket = reader.b<AddEGiftCardToBasket>(RESPONSE_FIELDS[0], AddEGiftCardToBasketMutationDataCompanionInvokeAddEGiftCardToBasketClosure))
        }
    }

    data class AddEGiftCardToBasket(val __typename: String, val clientMutationId: String?, val basket: Basket) {
        fun marshaller(): n {
            return n { writer ->
                writer.e(Companion.RESPONSE_FIELDS[0], __typename)
                writer.e(Companion.RESPONSE_FIELDS[1], clientMutationId)
                writer.g(Companion.RESPONSE_FIELDS[2], basket.marshaller())
            }
        }

        companion object {
            /**
             * Only clientMutationId is declared nullable (true). A missing __typename or basket is
             * therefore treated as a non-null field, which is why basket is non-optional in the
             * constructor.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(l.l("__typename", "__typename", null, false, null), l.l("clientMutationId", "clientMutationId", null, true, null), l.k("basket", "basket", null, false, null))
            /**
             * Positional reads follow RESPONSE_FIELDS order: typename, clientMutationId, then the
             * nested basket object.
             */
            operator fun invoke(reader: o): AddEGiftCardToBasketMutation.AddEGiftCardToBasket = AddEGiftCardToBasket(reader.h(RESPONSE_FIELDS[0]), reader.h(RESPONSE_FIELDS[1]), reader.b<Basket>(RESPONSE_FIELDS[2], AddEGiftCardToBasketMutationAddEGiftCardToBasketCompanionInvokeBasketClosure))
        }
    }

    data class Basket(val __typename: String, val id: String, val currency: CurrencyCode?, val idMeScope: IdMeScope?, val isCommercialPickup: Boolean?, val fragments: Fragments) {
        fun marshaller(): n {
            return n { writer ->
                writer.e(Companion.RESPONSE_FIELDS[0], __typename)
                // The cast to l.c_2 is required because id is declared with CustomType.ID. It
                // would fail if entry 1 were changed to a plain string field.
                writer.b(Companion.RESPONSE_FIELDS[1] as l.c_2, id)
                // Enums are written back as their rawValue, and a null enum is written as a null
                // field. This mirrors the nullable declarations (true) for currency and idMeScope.
                writer.e(Companion.RESPONSE_FIELDS[2], currency?.rawValue)
                writer.e(Companion.RESPONSE_FIELDS[3], idMeScope?.rawValue)
                writer.d(Companion.RESPONSE_FIELDS[4], isCommercialPickup)
                // Fragment fields are written into the same writer as Basket's own fields, with no
                // nested object. This matches how the query spreads them with "...BasketLineItems"
                // and the others directly on basket.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            /**
             * The array order is a contract with both invoke and marshaller: 0 __typename, 1 id, 2
             * currency, 3 idMeScope, 4 isCommercialPickup, 5 fragment anchor. Reordering or
             * inserting an entry silently shifts every later read and write.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(l.l("__typename", "__typename", null, false, null), l.e("id", "id", null, false, CustomType.ID, null), l.g("currency", "currency", null, true, null), l.g("idMeScope", "idMeScope", null, true, null), l.d("isCommercialPickup", "isCommercialPickup", null, true, null), l.l("__typename", "__typename", null, false, null))
            /**
             * Fields are read strictly by index, so each position must match the same slot in
             * RESPONSE_FIELDS. Index 5 repeats "__typename" only as the anchor for the fragment
             * reader. The fragment closure then reads the shared Basket object itself, and does
             * not read a sixth scalar.
             */
            operator fun invoke(reader: o): AddEGiftCardToBasketMutation.Basket = Basket(reader.h(RESPONSE_FIELDS[0]), reader.a<String>(RESPONSE_FIELDS[1] as l.c_2), reader.h(RESPONSE_FIELDS[2])?.let { CurrencyCode.safeValueOf(it) }, reader.h(RESPONSE_FIELDS[3])?.let { IdMeScope.safeValueOf(it) }, reader.f(RESPONSE_FIELDS[4]), reader.e<Fragments>(RESPONSE_FIELDS[5], AddEGiftCardToBasketMutationBasketCompanionInvokeFragmentsClosure))
        }

        /**
         * The ten fragment properties correspond one-to-one to the ten spreads on basket in
         * QUERY_DOCUMENT. A fragment added to or removed from the query must be added to or
         * removed from this constructor and marshaller too.
         */
        data class Fragments(val basketLineItems: com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketLineItems, val basketCoupons: com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketCoupons, val basketPriceAdjustments: com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketPriceAdjustments, val basketTotals: com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketTotals, val basketPaymentInstruments: com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketPaymentInstruments, val basketUiHints: com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketUiHints, val basketShipments: com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketShipments, val basketBillingAddress: com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketBillingAddress, val basketCustomerInfo: com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketCustomerInfo, val basketLimitExceededItems: com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketLimitExceededItems) {
            fun marshaller(): n {
                return n { writer ->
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

    companion object {
        val OPERATION_NAME: i = AddEGiftCardToBasketMutationCompanionOPERATIONNAMEClosure

        /**
         * This identifier is sent together with, or in place of, the document text. Any edit to
         * QUERY_DOCUMENT, including its fragments, must be paired with a new OPERATION_ID, or the
         * two will disagree.
         */
        const val OPERATION_ID: String = "5641a409746e943b0e4b8255add139a0a13e0a3e010e85b1dcacd79dd6431bd1"

        /**
         * The document text includes every fragment that basket uses, both directly and
         * transitively: BasketProduct and BasketProductDetails are reached through
         * BasketLineItems. Each fragment must appear exactly once for the document to be valid.
         */
        val QUERY_DOCUMENT: String = d_2.a("mutation AddEGiftCardToBasketMutation(\$input: AddEGiftCardToBasketInput!) {\n  addEGiftCardToBasket(input: \$input) {\n    __typename\n    clientMutationId\n    basket {\n      __typename\n      id\n      currency\n      idMeScope\n      isCommercialPickup\n      ...BasketLineItems\n      ...BasketCoupons\n      ...BasketPriceAdjustments\n      ...BasketTotals\n      ...BasketPaymentInstruments\n      ...BasketUiHints\n      ...BasketShipments\n      ...BasketBillingAddress\n      ...BasketCustomerInfo\n      ...BasketLimitExceededItems\n    }\n  }\n}\nfragment BasketLineItems on Basket {\n  __typename\n  productItems {\n    __typename\n    noOfItems: totalCount\n    products: edges {\n      __typename\n      node {\n        __typename\n        id\n        quantity\n        prices {\n          __typename\n          totalAfterOrderDiscount\n        }\n        ...BasketProduct\n      }\n    }\n  }\n}\nfragment BasketCoupons on Basket {\n  __typename\n  couponItems {\n    __typename\n    id\n    code\n    statusCode\n    valid\n  }\n}\nfragment BasketPriceAdjustments on Basket {\n  __typename\n  orderPriceAdjustments {\n    __typename\n    adjustmentDetails: itemText\n    appliedDiscount {\n      __typename\n      discountType: type\n      discountAmount: amount\n    }\n    couponCode\n    discountPrice: price\n  }\n}\nfragment BasketTotals on Basket {\n  __typename\n  totals {\n    __typename\n    productTotal: productSub\n    subTotal: product\n    orderTotal: order\n    shipping\n    tax\n  }\n}\nfragment BasketPaymentInstruments on Basket {\n  __typename\n  paymentInstruments {\n    __typename\n    id\n    amount\n    paymentMethod {\n      __typename\n      id\n      description\n      paymentProcessor\n    }\n    ... on GiftCardPaymentInstrument {\n      id\n      cardNumber\n      pin\n      cardClass\n      amount\n      availableBalance\n    }\n    ... on PaymetricPaymentInstrument {\n      id\n      amount\n      paymentMethod {\n        __typename\n        name\n        description\n      }\n      paymentCard {\n        __typename\n        holder\n        cardType\n        numberLastDigits\n        creditCardToken\n        expirationMonth\n        expirationYear\n      }\n    }\n    ... on PayPalPaymentInstrument {\n      payPalEmail\n      payPalPayerId\n      payPalToken\n      payPalTokenExpiration\n    }\n    ... on KlarnaPaymentInstrument {\n      id\n      paymentMethod {\n        __typename\n        name\n        description\n      }\n      clientToken\n      sessionId\n      amount\n      paymentData\n      paymentCategoryId\n      paymentCategoryName\n    }\n  }\n}\nfragment BasketUiHints on Basket {\n  __typename\n  uiHints {\n    __typename\n    giftcardsHide\n    idMeHide\n    paymentPayPalHide\n    paymentKlarnaHide\n    paymentsHide\n    promoCodeHide\n    shippingAddressesHide\n    shippingOptionsHide\n  }\n}\nfragment BasketShipments on Basket {\n  __typename\n  shipments {\n    __typename\n    id\n    isGift\n    giftMessage\n    totals {\n      __typename\n      shipmentTotal: shipment\n      shippingAmount: shipping\n    }\n    shippingMethod {\n      __typename\n      id\n      description\n      name\n      price\n      methodType\n      cStorePickupEnabled\n      estimatedArrivalDate {\n        __typename\n        min\n        max\n      }\n      estimatedArrivalDays {\n        __typename\n        min\n        max\n      }\n    }\n    shippingAddress {\n      __typename\n      id\n      firstName\n      lastName\n      address1\n      address2\n      city\n      stateCode\n      countryCode\n      postBox\n      postalCode\n    }\n    availableShippingMethods {\n      __typename\n      id\n      description\n      name\n      price\n      methodType\n      estimatedArrivalDate {\n        __typename\n        min\n        max\n      }\n      estimatedArrivalDays {\n        __typename\n        min\n        max\n      }\n    }\n  }\n}\nfragment BasketBillingAddress on Basket {\n  __typename\n  billingAddress {\n    __typename\n    id\n    firstName\n    lastName\n    address1\n    address2\n    postBox\n    city\n    stateCode\n    postalCode\n    countryCode\n  }\n}\nfragment BasketCustomerInfo on Basket {\n  __typename\n  customerInfo {\n    __typename\n    customerNo\n    customerName\n    email\n  }\n}\nfragment BasketLimitExceededItems on Basket {\n  __typename\n  limitExceededItems {\n    __typename\n    itemId\n    limitExceededBy\n    correctQuantity\n  }\n}\nfragment BasketProduct on ProductItem {\n  __typename\n  product {\n    __typename\n    ...BasketProductDetails\n  }\n  eGiftCardDetails {\n    __typename\n    from\n    recipientName\n    recipientEmail\n    message\n    deliveryDate\n    amount\n  }\n}\nfragment BasketProductDetails on VariantProduct {\n  __typename\n  id\n  style\n  sku\n  gender\n  lineItemQuantityLimit\n  copy {\n    __typename\n    name\n  }\n  isMadeForOutlet\n  giftCardType\n  color {\n    __typename\n    colorway\n    code\n  }\n  size {\n    __typename\n    size\n    baseSizeDisplayName\n  }\n  currency\n  prices {\n    __typename\n    list\n    sale\n  }\n  inventory {\n    __typename\n    orderable\n    stockLevel\n    exclusiveType\n  }\n  assets {\n    __typename\n    images(viewTypes: [\"gridTileDesktop\"]) {\n      __typename\n      assetName\n      recipeCode\n      viewType\n    }\n  }\n}")
    }
}
