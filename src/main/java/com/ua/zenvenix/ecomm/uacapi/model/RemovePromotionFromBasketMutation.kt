package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.GraphqlOperation
import b.c.a.h.Operation
import b.c.a.h.OperationName
import b.c.a.h.OperationResponse
import b.c.a.h.ResponseField
import b.c.a.h.ResponseFieldMapper
import b.c.a.h.ResponseMarshaller
import b.c.a.h.ResponseReader
import b.c.a.h.ResponseWriter
import b.c.a.h.s.SimpleResponseParser
import b.c.a.m.QueryDocumentMinifier
import b.c.a.p.ScalarTypeAdapters
import f.BufferedSource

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
import com.ua.zenvenix.ecomm.uacapi.model.type.RemoveCouponItemFromBasketInput

import java.io.IOException

data class RemovePromotionFromBasketMutation(
    val input: RemoveCouponItemFromBasketInput
) : GraphqlOperation<RemovePromotionFromBasketMutation.Data, RemovePromotionFromBasketMutation.Data, Operation.Variables> {

    /**
     * This identifier must stay the same as OPERATION_ID in the companion. If the query text
     * changes, both constants have to be updated together, or the identifier will describe a
     * different document.
     */
    override fun operationId(): String {
        return "738d79d1b5039fdefdcae189bb2cf64017f3fa97e5cb48a2d35291384e26e670"
    }

    @Transient
    private val variables: Operation.Variables = RemovePromotionFromBasketMutationVariablesClosure(this)

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * The same wrapper instance is returned on every call. It holds a reference to this operation,
     * so it reflects the input given at construction.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * The mapper is a shared object, not a new instance per call. It builds Data from the root
     * reader.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return RemovePromotionFromBasketMutationResponseFieldMapperClosure
    }

    /**
     * This overload uses the default scalar adapters, which apply only to custom scalars such as
     * CustomType.ID. Use the two-argument form when custom adapters are registered.
     */
    @Throws(IOException::class)
    fun parse(source: BufferedSource): OperationResponse<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * IOException comes from reading the BufferedSource. The response is parsed against this
     * operation's responseFieldMapper.
     */
    @Throws(IOException::class)
    fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): OperationResponse<Data> =
        SimpleResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * This is the root response, and the mutation field is nullable. Callers have to handle a null
     * result even when the response contains no errors.
     */
    data class Data(val removeCouponItemFromBasket: RemoveCouponItemFromBasket?) : Operation.Data {

        override fun marshaller(): ResponseMarshaller {
            return ResponseMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0],
                    removeCouponItemFromBasket?.marshaller())
            }
        }

        companion object {

            /**
             * There is one field, and its argument map tells the reader that "input" comes from
             * the operation variable named "input" rather than from a literal. The trailing true
             * marks removeCouponItemFromBasket as nullable, matching the Data property.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forObject("removeCouponItemFromBasket",
                        "removeCouponItemFromBasket",
                        mapOf<String, Any>("input" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "input")),
                        true, null)
                )

            operator fun invoke(reader: ResponseReader): Data {
                // The result is null when the server returns null for the mutation field, which is
                // allowed because the field is declared optional.
                return Data(removeCouponItemFromBasket = reader.readObject<RemoveCouponItemFromBasket>(
                    RESPONSE_FIELDS[0],
                    RemovePromotionFromBasketMutationDataCompanionInvokeRemoveCouponItemFromBasketClosure
                )
                )
            }
        }
    }

    /**
     * This class holds the payload of the mutation. __typename is required by the server schema,
     * while clientMutationId is optional.
     */
    data class RemoveCouponItemFromBasket(val __typename: String, val clientMutationId: String?, val basket: Basket) {

        fun marshaller(): ResponseMarshaller {
            return ResponseMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // clientMutationId may be null. The field at index 1 is declared optional, so
                // writing null is accepted.
                writer.writeString(RESPONSE_FIELDS[1], clientMutationId)
                // basket is non-null in this class, so its marshaller is always invoked when this
                // object is written.
                writer.writeObject(RESPONSE_FIELDS[2], basket.marshaller())
            }
        }

        companion object {

            /**
             * The order here is the index contract for invoke and marshaller: 0 is __typename, 1
             * is clientMutationId, and 2 is basket. Only clientMutationId is declared optional, so
             * basket is expected to be non-null when the parent object is present.
             */
            private val RESPONSE_FIELDS =
                arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("clientMutationId", "clientMutationId", null, true, null),
                    ResponseField.forObject("basket", "basket", null, false, null)
                )

            /**
             * Reads follow the index contract of RESPONSE_FIELDS. basket is read with a nested
             * reader through the closure.
             */
            operator fun invoke(reader: ResponseReader): RemoveCouponItemFromBasket {
                return RemoveCouponItemFromBasket(
                    __typename = reader.readString(RESPONSE_FIELDS[0]),
                    clientMutationId = reader.readString(RESPONSE_FIELDS[1]),
                    basket = reader.readObject<Basket>(RESPONSE_FIELDS[2],
                        RemovePromotionFromBasketMutationRemoveCouponItemFromBasketCompanionInvokeBasketClosure)
                )
            }
        }
    }

    /**
     * The required fields are __typename and id. currency, idMeScope and isCommercialPickup are
     * nullable because their fields are declared optional. Fragment data is kept in a separate
     * Fragments holder instead of flat properties.
     */
    data class Basket(val __typename: String, val id: String, val currency: CurrencyCode?,
                      val idMeScope: IdMeScope?, val isCommercialPickup: Boolean?,
                      val fragments: Fragments) {

        fun marshaller(): ResponseMarshaller {
            return ResponseMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The cast holds because index 1 is built with forCustomType. Changing that entry
                // to another factory would make this cast fail at runtime.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                // Enums are written back as their rawValue strings, the same form they are read
                // from, so read and write round-trip.
                writer.writeString(RESPONSE_FIELDS[2], currency?.rawValue)
                writer.writeString(RESPONSE_FIELDS[3], idMeScope?.rawValue)
                // A null isCommercialPickup is written as null, not as false.
                writer.writeBoolean(RESPONSE_FIELDS[4], isCommercialPickup)
                // Fragment fields are written into the same writer as the Basket's own fields,
                // matching the flat shape in which they were read. The sixth RESPONSE_FIELDS entry
                // is only used for reading and is never written here.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {

            /**
             * The order of this array is the index contract for both invoke and marshaller: index
             * 0 is __typename, 1 is id, 2 is currency, 3 is idMeScope, 4 is isCommercialPickup,
             * and 5 is the key for fragments. Inserting a field anywhere except the end shifts
             * every later index in both methods.
             */
            private val RESPONSE_FIELDS =
                arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                    ResponseField.forEnum("currency", "currency", null, true, null),
                    ResponseField.forEnum("idMeScope", "idMeScope", null, true, null),
                    ResponseField.forBoolean("isCommercialPickup", "isCommercialPickup", null,
                        true, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))

            /**
             * Each read uses the index of the matching RESPONSE_FIELDS entry, and fragments are
             * read last through the conditional entry.
             */
            operator fun invoke(reader: ResponseReader): Basket {
                return Basket(
                    __typename = reader.readString(RESPONSE_FIELDS[0]),
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                    currency = reader.readString(RESPONSE_FIELDS[2])?.let {
                        // Enums arrive as strings and are converted by safeValueOf. A null from
                        // the server stays null because of the ?.let, so currency is null only
                        // when the field itself is absent or null.
                        CurrencyCode.safeValueOf(it)
                    },
                    idMeScope = reader.readString(RESPONSE_FIELDS[3])?.let {
                        IdMeScope.safeValueOf(it)
                    },
                    isCommercialPickup = reader.readBoolean(RESPONSE_FIELDS[4]),
                    // the fragments are read from the same reader, keyed on the second __typename field
                    fragments = reader.readConditional<Fragments>(RESPONSE_FIELDS[5],
                        RemovePromotionFromBasketMutationBasketCompanionInvokeFragmentsClosure)
                )
            }
        }

        /**
         * Every fragment property is non-null. The reader is therefore expected to supply all ten,
         * because every spread in the query targets Basket, which is the concrete type of this
         * object.
         */
        data class Fragments(val basketLineItems: BasketLineItems,
                             val basketCoupons: BasketCoupons,
                             val basketPriceAdjustments: BasketPriceAdjustments,
                             val basketTotals: BasketTotals,
                             val basketPaymentInstruments: BasketPaymentInstruments,
                             val basketUiHints: BasketUiHints,
                             val basketShipments: BasketShipments,
                             val basketBillingAddress: BasketBillingAddress,
                             val basketCustomerInfo: BasketCustomerInfo,
                             val basketLimitExceededItems: BasketLimitExceededItems) {

            fun marshaller(): ResponseMarshaller {
                // The write order follows the order of the fragment spreads in QUERY_DOCUMENT.
                // Each fragment writes its own fields into the shared Basket writer.
                return ResponseMarshaller { writer ->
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

        /**
         * The operation name is held as a shared instance so that name() returns the same object
         * on every call.
         */
        val OPERATION_NAME: OperationName = RemovePromotionFromBasketMutationCompanionOPERATIONNAMEClosure

        /**
         * The query text is minified once, when the companion is initialized. The "$input"
         * variable is escaped so that Kotlin does not treat it as a string template. The field
         * names and fragment spreads here must stay aligned with the RESPONSE_FIELDS arrays and
         * the Fragments class, or the reader will look up keys that the response does not contain.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier
                .minify(
                    "mutation RemovePromotionFromBasketMutation(\$input: RemoveCouponItemFromBasketInput!) {\n" +
                            "  removeCouponItemFromBasket(input: \$input) {\n" +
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
                            "}"
                )
                /**
                 * This is the same string that operationId returns. Keep the two values identical.
                 */
                const val OPERATION_ID = "738d79d1b5039fdefdcae189bb2cf64017f3fa97e5cb48a2d35291384e26e670"
    }
}
