package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.g as Query
import b.c.a.h.h.a as OperationData
import b.c.a.h.h.b_2 as OperationVariables
import b.c.a.h.i as OperationName
import b.c.a.h.k as Response
import b.c.a.h.l as ResponseField
import b.c.a.h.l.c_2 as CustomTypeField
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
import com.ua.zenvenix.ecomm.uacapi.model.type.CurrencyCode
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType
import com.ua.zenvenix.ecomm.uacapi.model.type.IdMeScope
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdateShippingMethodByIdInBasketShipmentInput

import java.io.IOException

/**
 * A data class over its single input, so two mutations with equal inputs compare equal. The first
 * two type arguments are both Data, which is why wrapData can pass its value straight through.
 */
data class UpdateShippingMethodOnBasketMutation(val input: UpdateShippingMethodByIdInBasketShipmentInput) : Query<UpdateShippingMethodOnBasketMutation.Data, UpdateShippingMethodOnBasketMutation.Data, OperationVariables>
{
    
    override fun operationId(): String {
        return OPERATION_ID
    }
    
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }
    
    /**
     * The data type and the wrapped type are the same here, so the value is returned unchanged. A
     * null argument therefore returns null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }
    
    @Throws(IOException::class)
    fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.b(source, this, scalarTypeAdapters)
    }
    
    @Throws(IOException::class)
    fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.a)
    }
    
    override fun variables(): OperationVariables {
        return variables
    }
    
    override fun name(): OperationName {
        return OPERATION_NAME
    }
    
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return UpdateShippingMethodOnBasketMutationResponseFieldMapperClosure
    }
    
    @Transient
    private val variables: OperationVariables = UpdateShippingMethodOnBasketMutationVariablesClosure(this)
    
    /**
     * The response root holds exactly one non-null field, the mutation payload at RESPONSE_FIELDS
     * index 0.
     */
    data class Data(val updateShippingMethodByIdInBasketShipment: UpdateShippingMethodByIdInBasketShipment) : OperationData {
        
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                
                override fun marshal(writer: ResponseWriter) {
                    writer.g(RESPONSE_FIELDS[0], updateShippingMethodByIdInBasketShipment.marshaller())
                }
            }
        }
        
        companion object {
            
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.k("updateShippingMethodByIdInBasketShipment",
                    "updateShippingMethodByIdInBasketShipment",
                    mapOf(Pair("input", mapOf(
                        Pair("kind", "Variable"), Pair("variableName",
                        "input")))),
                    false, null)
            )
            
            /**
             * Reads the single root field through the payload's own reader. Nested objects are
             * built from the inside out in the same way.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.b(RESPONSE_FIELDS[0],
                        UpdateShippingMethodOnBasketMutationDataCompanionInvokeUpdateShippingMethodByIdInBasketShipmentClosure)
                )
            }
        }
    }
    
    /**
     * __typename and basket are required. clientMutationId may be absent, and that is written back
     * as null by the marshaller.
     */
    data class UpdateShippingMethodByIdInBasketShipment(val __typename: String, val clientMutationId: String?,
                                                        val basket: Basket) {
        
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                
                override fun marshal(writer: ResponseWriter) {
                    // Written in the same order as the RESPONSE_FIELDS entries: typename, then
                    // clientMutationId, then the nested basket.
                    writer.e(RESPONSE_FIELDS[0], __typename)
                    writer.e(RESPONSE_FIELDS[1], clientMutationId)
                    writer.g(RESPONSE_FIELDS[2], basket.marshaller())
                }
            }
        }
        
        companion object {
            
            /**
             * The fourth argument is true only for clientMutationId, which matches it being the
             * only nullable property here.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.l("__typename", "__typename", null, false, null),
                ResponseField.l("clientMutationId", "clientMutationId", null, true, null),
                ResponseField.k("basket", "basket", null, false, null)
            )
            
            operator fun invoke(reader: ResponseReader): UpdateShippingMethodByIdInBasketShipment {
                return UpdateShippingMethodByIdInBasketShipment(
                    __typename = reader.h(RESPONSE_FIELDS[0]),
                    clientMutationId = reader.h(RESPONSE_FIELDS[1]),
                    basket = reader.b(RESPONSE_FIELDS[2],
                        UpdateShippingMethodOnBasketMutationUpdateShippingMethodByIdInBasketShipmentCompanionInvokeBasketClosure)
                )
            }
        }
    }
    
    /**
     * Scalar fields and fragments are read from the same basket object. The fragments come in
     * through the second __typename entry rather than a separate nested field.
     */
    data class Basket(val __typename: String, val id: String, val currency: CurrencyCode?,
                      val idMeScope: IdMeScope?, val isCommercialPickup: Boolean?, val fragments: Fragments) {
        
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                
                override fun marshal(writer: ResponseWriter) {
                    writer.e(RESPONSE_FIELDS[0], __typename)
                    // The cast only holds because index 1 is built with CustomType.ID above.
                    // Changing that entry's factory makes this cast fail at runtime.
                    writer.b(RESPONSE_FIELDS[1] as CustomTypeField, id)
                    // Enum values are written as their raw strings, and a null enum is written as
                    // null.
                    writer.e(RESPONSE_FIELDS[2], currency?.rawValue)
                    writer.e(RESPONSE_FIELDS[3], idMeScope?.rawValue)
                    writer.d(RESPONSE_FIELDS[4], isCommercialPickup)
                    // Fragment fields are written into the same writer as the basket's own
                    // scalars, with no nesting level of their own.
                    fragments.marshaller().marshal(writer)
                }
            }
        }
        
        companion object {
            
            /**
             * The fourth argument is true for currency, idMeScope and isCommercialPickup, the
             * three nullable properties. __typename and id are false because both are non-null
             * Strings.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.l("__typename", "__typename", null, false, null),
                ResponseField.e("id", "id", null, false, CustomType.ID, null),
                ResponseField.g("currency", "currency", null, true, null),
                ResponseField.g("idMeScope", "idMeScope", null, true, null),
                ResponseField.d("isCommercialPickup", "isCommercialPickup", null, true, null),
                // second __typename field, used to read the fragments
                ResponseField.l("__typename", "__typename", null, false, null)
            )
            
            operator fun invoke(reader: ResponseReader): Basket {
                return Basket(
                    __typename = reader.h(RESPONSE_FIELDS[0]),
                    id = reader.a(RESPONSE_FIELDS[1] as CustomTypeField),
                    currency = reader.h(RESPONSE_FIELDS[2])?.let({ CurrencyCode.safeValueOf(it) }),
                    idMeScope = reader.h(RESPONSE_FIELDS[3])?.let({ IdMeScope.safeValueOf(it) }),
                    isCommercialPickup = reader.f(RESPONSE_FIELDS[4]),
                    fragments = reader.e(RESPONSE_FIELDS[5],
                        UpdateShippingMethodOnBasketMutationBasketCompanionInvokeFragmentsClosure)
                )
            }
        }
        
        /**
         * All ten fragment properties are non-null, so a Basket can only be built once every
         * fragment has been read.
         */
        data class Fragments(val basketLineItems: BasketLineItems, val basketCoupons: BasketCoupons,
                             val basketPriceAdjustments: BasketPriceAdjustments, val basketTotals: BasketTotals,
                             val basketPaymentInstruments: BasketPaymentInstruments, val basketUiHints: BasketUiHints,
                             val basketShipments: BasketShipments, val basketBillingAddress: BasketBillingAddress,
                             val basketCustomerInfo: BasketCustomerInfo, val basketLimitExceededItems: BasketLimitExceededItems) {
            
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    
                    /**
                     * Fragments are written in the same order they are spread in the query
                     * document. Every one of the ten is non-null, so each marshaller runs on every
                     * write.
                     */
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
        }
    }
    
    companion object {
        
        /**
         * A fixed value returned by operationId. It is a constant, so it stays the same whatever
         * input is supplied.
         */
        const val OPERATION_ID: String = "75475611ea9a5cfc218c60c68cb1d3aeb344b240f33b0ae72952731032f487cc"
        
        /**
         * The backslash before each dollar sign keeps Kotlin from reading $input as a string
         * template, so the literal GraphQL variable reaches the document. The text is minified
         * once, when the companion is initialised.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.a("mutation UpdateShippingMethodOnBasket(" +
            "\$input: UpdateShippingMethodByIdInBasketShipmentInput!) {\n" +
            "  updateShippingMethodByIdInBasketShipment(input: \$input) {\n" +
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
        
        /**
         * Stored once in the companion and shared by every instance through name().
         */
        val OPERATION_NAME: OperationName = UpdateShippingMethodOnBasketMutationCompanionOPERATIONNAMEClosure
    }
}
