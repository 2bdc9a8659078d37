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

import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderBillingAddress
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderCoupons
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderCustomerInfo
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderInfo
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderLineItems
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderPaymentInstruments
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderPriceAdjustments
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderShipments
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OrderTotals
import com.ua.zenvenix.ecomm.uacapi.model.type.CurrencyCode
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType
import com.ua.zenvenix.ecomm.uacapi.model.type.IdMeScope
import com.ua.zenvenix.ecomm.uacapi.model.type.PlaceOrderFromBasketInput
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdateCustomerInfoInBasketInput

import java.io.IOException

/**
 * Two root mutations run in one request: the customer info on the basket is updated first, then
 * the order is placed from that basket. Both inputs are required, matching the non-null variables
 * declared in QUERY_DOCUMENT.
 */
data class PlaceOrderWithBasketPaymentInstrumentsMutation(
	val customerInfoUpdateInput : UpdateCustomerInfoInBasketInput,
	val placeOrderInput : PlaceOrderFromBasketInput
) : g<PlaceOrderWithBasketPaymentInstrumentsMutation.Data, PlaceOrderWithBasketPaymentInstrumentsMutation.Data, h.b_2> {
	/**
	 * Built from this instance and kept out of serialization. Because the data class holds the
	 * inputs, the variables always reflect the two constructor values.
	 */
	@Transient
	private val variables : h.b_2 = PlaceOrderWithBasketPaymentInstrumentsMutationVariablesClosure(this)

	override fun operationId() : String = OPERATION_ID

	override fun queryDocument() : String = QUERY_DOCUMENT

	/**
	 * Returns the parsed Data unchanged, which is why both type parameters of the operation are
	 * Data.
	 */
	override fun wrapData(data : Data) : Data = data

	override fun variables() : h.b_2 = variables

	override fun responseFieldMapper() : m<Data> = PlaceOrderWithBasketPaymentInstrumentsMutationResponseFieldMapperClosure

	@Throws(IOException::class)
	override fun parse(source: f.h, scalarTypeAdapters: b.c.a.p.d_2) : k<Data> = f_2.b(source, this, scalarTypeAdapters)

	/**
	 * Delegates to the two-argument parse with the default scalar adapter set b.c.a.p.d_2.a.
	 */
	@Throws(IOException::class)
	override fun parse(source: f.h) : k<Data> = parse(source, b.c.a.p.d_2.a)

	override fun name() : i = OPERATION_NAME

	data class Data(
		val updateCustomerInfoInBasket : UpdateCustomerInfoInBasket,
		val placeOrderFromBasket : PlaceOrderFromBasket
	) : h.a {
		/**
		 * The writer index must match RESPONSE_FIELDS, with 0 for the customer update and 1 for
		 * the order.
		 */
		override fun marshaller() : n = n { writer ->
			writer.g(RESPONSE_FIELDS[0], updateCustomerInfoInBasket.marshaller())
			writer.g(RESPONSE_FIELDS[1], placeOrderFromBasket.marshaller())
		}

		companion object {
			/**
			 * The "variableName" strings bind each root field to the $customerInfoUpdateInput and
			 * $placeOrderInput variables in QUERY_DOCUMENT. The array order must match the indices
			 * used by the marshaller and invoke below.
			 */
			private val RESPONSE_FIELDS : Array<l> = arrayOf(l.k("updateCustomerInfoInBasket", "updateCustomerInfoInBasket", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "customerInfoUpdateInput")), false, null),
			l.k("placeOrderFromBasket", "placeOrderFromBasket", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "placeOrderInput")), false, null))

			/**
			 * Both root fields are declared non-nullable, so a response missing either one fails
			 * here with a NullPointerException from !!. It never yields a partial Data.
			 */
			operator fun invoke(reader : o) : PlaceOrderWithBasketPaymentInstrumentsMutation.Data = reader.let { reader ->
				val updateCustomerInfoInBasket = reader.b(RESPONSE_FIELDS[0], PlaceOrderWithBasketPaymentInstrumentsMutationDataCompanionInvokeUpdateCustomerInfoInBasketClosure) as UpdateCustomerInfoInBasket?
				val placeOrderFromBasket = reader.b(RESPONSE_FIELDS[1], PlaceOrderWithBasketPaymentInstrumentsMutationDataCompanionInvokePlaceOrderFromBasketClosure) as PlaceOrderFromBasket?
				Data(updateCustomerInfoInBasket = updateCustomerInfoInBasket!!, placeOrderFromBasket = placeOrderFromBasket!!)
			}
		}
	}

	data class UpdateCustomerInfoInBasket(
		val __typename : String,
		val clientMutationId : String?,
		val basket : Basket
	) {
		fun marshaller() : n = n { writer ->
			writer.e(RESPONSE_FIELDS[0], __typename)
			writer.e(RESPONSE_FIELDS[1], clientMutationId)
			writer.g(RESPONSE_FIELDS[2], basket.marshaller())
		}

		companion object {
			/**
			 * The field order here fixes the indices used by marshaller and invoke. Reordering one
			 * without the others mismatches the field handlers.
			 */
			private val RESPONSE_FIELDS : Array<l> = arrayOf(l.l("__typename", "__typename", null, false, null),
			l.l("clientMutationId", "clientMutationId", null, true, null),
			l.k("basket", "basket", null, false, null))

			operator fun invoke(reader : o) : UpdateCustomerInfoInBasket = reader.let { reader ->
				val __typename = reader.h(RESPONSE_FIELDS[0])
				// clientMutationId is declared nullable in RESPONSE_FIELDS and is passed through
				// without !!. __typename and basket are required.
				val clientMutationId = reader.h(RESPONSE_FIELDS[1])
				val basket = reader.b(RESPONSE_FIELDS[2], PlaceOrderWithBasketPaymentInstrumentsMutationUpdateCustomerInfoInBasketCompanionInvokeBasketClosure) as Basket?
				UpdateCustomerInfoInBasket(__typename = __typename!!, clientMutationId = clientMutationId, basket = basket!!)
			}
		}
	}

	data class Basket(
		val __typename : String,
		val id : String,
		val currency : CurrencyCode?,
		val idMeScope : IdMeScope?,
		val isCommercialPickup : Boolean?
	) {
		fun marshaller() : n = n { writer ->
			writer.e(RESPONSE_FIELDS[0], __typename)
			writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
			// Enums are written back by rawValue, the same string that invoke passes to
			// safeValueOf, so a read-then-write round trip keeps the server's value.
			writer.e(RESPONSE_FIELDS[2], currency?.rawValue)
			writer.e(RESPONSE_FIELDS[3], idMeScope?.rawValue)
			writer.d(RESPONSE_FIELDS[4], isCommercialPickup)
		}

		companion object {
			/**
			 * The field order must match indices 0 to 4 in marshaller and invoke. Only __typename
			 * and id are non-nullable.
			 */
			private val RESPONSE_FIELDS : Array<l> = arrayOf(l.l("__typename", "__typename", null, false, null),
			l.e("id", "id", null, false, CustomType.ID, null),
			l.g("currency", "currency", null, true, null),
			l.g("idMeScope", "idMeScope", null, true, null),
			l.d("isCommercialPickup", "isCommercialPickup", null, true, null))

			operator fun invoke(reader : o) : PlaceOrderWithBasketPaymentInstrumentsMutation.Basket = reader.let { reader ->
				val __typename = reader.h(RESPONSE_FIELDS[0])
				// id is read through the ID custom type, so the registered scalar adapters decide
				// its conversion. A null result fails at id!! below.
				val id = reader.a(RESPONSE_FIELDS[1] as l.c_2) as String?
				val currency = reader.h(RESPONSE_FIELDS[2])?.let { CurrencyCode.safeValueOf(it) }
				val idMeScope = reader.h(RESPONSE_FIELDS[3])?.let { IdMeScope.safeValueOf(it) }
				val isCommercialPickup = reader.f(RESPONSE_FIELDS[4])
				Basket(__typename = __typename!!, id = id!!, currency = currency, idMeScope = idMeScope, isCommercialPickup = isCommercialPickup)
			}
		}
	}

	data class PlaceOrderFromBasket(
		val __typename : String,
		val clientMutationId : String?,
		val order : Order
	) {
		fun marshaller() : n = n { writer ->
			writer.e(RESPONSE_FIELDS[0], __typename)
			writer.e(RESPONSE_FIELDS[1], clientMutationId)
			writer.g(RESPONSE_FIELDS[2], order.marshaller())
		}

		companion object {
			private val RESPONSE_FIELDS : Array<l> = arrayOf(l.l("__typename", "__typename", null, false, null),
			l.l("clientMutationId", "clientMutationId", null, true, null),
			l.k("order", "order", null, false, null))

			operator fun invoke(reader : o) : PlaceOrderFromBasket = reader.let { reader ->
				val __typename = reader.h(RESPONSE_FIELDS[0])
				// clientMutationId may be null, and an absent order fails at order!! below.
				val clientMutationId = reader.h(RESPONSE_FIELDS[1])
				val order = reader.b(RESPONSE_FIELDS[2], PlaceOrderWithBasketPaymentInstrumentsMutationPlaceOrderFromBasketCompanionInvokeOrderClosure) as Order?
				PlaceOrderFromBasket(__typename = __typename!!, clientMutationId = clientMutationId, order = order!!)
			}
		}
	}

	data class Order(
		val __typename : String,
		val id : String,
		val fragments : Fragments
	) {
		fun marshaller() : n = n { writer ->
			writer.e(RESPONSE_FIELDS[0], __typename)
			writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
			fragments.marshaller().marshal(writer)
		}

		/**
		 * Order reads its fragments under a second __typename entry, so both entries must stay.
		 * The fragments depend on the concrete type name rather than a separate field.
		 */
		companion object {
			// The third field is the __typename under which the fragments are read.
			private val RESPONSE_FIELDS : Array<l> = arrayOf(l.l("__typename", "__typename", null, false, null),
			l.e("id", "id", null, false, CustomType.ID, null),
			l.l("__typename", "__typename", null, false, null))

			operator fun invoke(reader : o) : Order = reader.let { reader ->
				val __typename = reader.h(RESPONSE_FIELDS[0])
				val id = reader.a(RESPONSE_FIELDS[1] as l.c_2) as String?
				val fragments = reader.e(RESPONSE_FIELDS[2], PlaceOrderWithBasketPaymentInstrumentsMutationOrderCompanionInvokeFragmentsClosure) as Fragments?

				Order(__typename = __typename!!, id = id!!, fragments = fragments!!)
			}
		}

		/**
		 * Only orderInfo and orderPaymentInstruments are non-null. Both fragments are declared on
		 * OrderReceipt in the query, while the other seven are declared on BasketOrder and may be
		 * absent.
		 */
		data class Fragments(
			val orderInfo : OrderInfo,
			val orderCustomerInfo : OrderCustomerInfo?,
			val orderLineItems : OrderLineItems?,
			val orderTotals : OrderTotals?,
			val orderShipments : OrderShipments?,
			val orderCoupons : OrderCoupons?,
			val orderPriceAdjustments : OrderPriceAdjustments?,
			val orderBillingAddress : OrderBillingAddress?,
			val orderPaymentInstruments : OrderPaymentInstruments
		) {
			/**
			 * Each fragment writes its own fields into the same writer as the enclosing Order, so
			 * no nested object is produced. Null optional fragments write nothing.
			 */
			fun marshaller() : n = n { writer ->
				orderInfo.marshaller().marshal(writer)
				// Safe calls skip a missing fragment. A null here never fails the marshalling.
				orderCustomerInfo?.marshaller()?.marshal(writer)
				orderLineItems?.marshaller()?.marshal(writer)
				orderTotals?.marshaller()?.marshal(writer)
				orderShipments?.marshaller()?.marshal(writer)
				orderCoupons?.marshaller()?.marshal(writer)
				orderPriceAdjustments?.marshaller()?.marshal(writer)
				orderBillingAddress?.marshaller()?.marshal(writer)
				orderPaymentInstruments.marshaller().marshal(writer)
			}

		}
	}
	companion object {
		/**
		 * Returned by operationId() and used as is. It is kept next to QUERY_DOCUMENT, so an edit
		 * to one should be matched in the other.
		 */
		const val OPERATION_ID : String = "7e2389e28befcc71ce4eeb18c39a7c509a046c85a05f32d61536dcdba398788e"

		/**
		 * GraphQL runs top-level mutation fields one after another, in document order, so
		 * updateCustomerInfoInBasket always finishes before placeOrderFromBasket starts. Keep that
		 * order if the text is edited. The variable names here must match the "variableName"
		 * entries in Data.RESPONSE_FIELDS.
		 */
		val QUERY_DOCUMENT : String = d_2.a("mutation PlaceOrderWithBasketPaymentInstrumentsMutation(${'$'}customerInfoUpdateInput: UpdateCustomerInfoInBasketInput!, ${'$'}placeOrderInput: PlaceOrderFromBasketInput!) {\n" +
		"  updateCustomerInfoInBasket(input: ${'$'}customerInfoUpdateInput) {\n" +
		"    __typename\n" +
		"    clientMutationId\n" +
		"    basket {\n" +
		"      __typename\n" +
		"      id\n" +
		"      currency\n" +
		"      idMeScope\n" +
		"      isCommercialPickup\n" +
		"    }\n" +
		"  }\n" +
		"  placeOrderFromBasket(input: ${'$'}placeOrderInput) {\n" +
		"    __typename\n" +
		"    clientMutationId\n" +
		"    order {\n" +
		"      __typename\n" +
		"      id\n" +
		"      ...OrderInfo\n" +
		"      ...OrderCustomerInfo\n" +
		"      ...OrderLineItems\n" +
		"      ...OrderTotals\n" +
		"      ...OrderShipments\n" +
		"      ...OrderCoupons\n" +
		"      ...OrderPriceAdjustments\n" +
		"      ...OrderBillingAddress\n" +
		"      ...OrderPaymentInstruments\n" +
		"    }\n" +
		"  }\n" +
		"}\n" +
		"fragment OrderInfo on OrderReceipt {\n" +
		"  __typename\n" +
		"  id\n" +
		"  orderNo\n" +
		"  status\n" +
		"  paymentStatus\n" +
		"  channelType\n" +
		"  creationDate\n" +
		"  currency\n" +
		"  lastModified\n" +
		"  sourceCode\n" +
		"  taxation\n" +
		"}\n" +
		"fragment OrderCustomerInfo on BasketOrder {\n" +
		"  __typename\n" +
		"  customerInfo {\n" +
		"    __typename\n" +
		"    email\n" +
		"    customerNo\n" +
		"    customerName\n" +
		"  }\n" +
		"}\n" +
		"fragment OrderLineItems on BasketOrder {\n" +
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
		"        ...OrderProduct\n" +
		"        eGiftCardDetails {\n" +
		"          __typename\n" +
		"          from\n" +
		"          recipientName\n" +
		"          recipientEmail\n" +
		"          message\n" +
		"          deliveryDate\n" +
		"          amount\n" +
		"        }\n" +
		"        priceAdjustments {\n" +
		"          __typename\n" +
		"          appliedDiscount {\n" +
		"            __typename\n" +
		"            amount\n" +
		"          }\n" +
		"          itemText\n" +
		"          couponCode\n" +
		"          price\n" +
		"        }\n" +
		"      }\n" +
		"    }\n" +
		"  }\n" +
		"}\n" +
		"fragment OrderTotals on BasketOrder {\n" +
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
		"fragment OrderShipments on BasketOrder {\n" +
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
		"      methodType\n" +
		"      description\n" +
		"      name\n" +
		"      price\n" +
		"      estimatedArrivalDate {\n" +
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
		"      postBox\n" +
		"      city\n" +
		"      stateCode\n" +
		"      postalCode\n" +
		"      countryCode\n" +
		"    }\n" +
		"  }\n" +
		"}\n" +
		"fragment OrderCoupons on BasketOrder {\n" +
		"  __typename\n" +
		"  couponItems {\n" +
		"    __typename\n" +
		"    id\n" +
		"    code\n" +
		"    statusCode\n" +
		"    valid\n" +
		"  }\n" +
		"}\n" +
		"fragment OrderPriceAdjustments on BasketOrder {\n" +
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
		"fragment OrderBillingAddress on BasketOrder {\n" +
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
		"fragment OrderPaymentInstruments on OrderReceipt {\n" +
		"  __typename\n" +
		"  paymentInstruments {\n" +
		"    __typename\n" +
		"    id\n" +
		"    amount\n" +
		"    ... on GiftCardPaymentInstrument {\n" +
		"      id\n" +
		"      cardNumber\n" +
		"      pin\n" +
		"      cardClass\n" +
		"      paymentMethod {\n" +
		"        __typename\n" +
		"        id\n" +
		"        name\n" +
		"        description\n" +
		"        paymentProcessor\n" +
		"      }\n" +
		"    }\n" +
		"    ... on VipPaymentInstrument {\n" +
		"      id\n" +
		"      paymentMethod {\n" +
		"        __typename\n" +
		"        id\n" +
		"        name\n" +
		"        description\n" +
		"        paymentProcessor\n" +
		"      }\n" +
		"    }\n" +
		"    ... on PaymetricPaymentInstrument {\n" +
		"      id\n" +
		"      paymentMethod {\n" +
		"        __typename\n" +
		"        id\n" +
		"        name\n" +
		"        description\n" +
		"        paymentProcessor\n" +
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
		"    }\n" +
		"    ... on KlarnaPaymentInstrument {\n" +
		"      id\n" +
		"      clientToken\n" +
		"      paymentCategoryName\n" +
		"    }\n" +
		"  }\n" +
		"}\n" +
		"fragment OrderProduct on ProductItem {\n" +
		"  __typename\n" +
		"  product {\n" +
		"    __typename\n" +
		"    ...OrderProductDetails\n" +
		"  }\n" +
		"}\n" +
		"fragment OrderProductDetails on VariantProduct {\n" +
		"  __typename\n" +
		"  id\n" +
		"  style\n" +
		"  sku\n" +
		"  gender\n" +
		"  copy {\n" +
		"    __typename\n" +
		"    name\n" +
		"  }\n" +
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
		 * Returned by name().
		 */
		val OPERATION_NAME : i = PlaceOrderWithBasketPaymentInstrumentsMutationCompanionOPERATIONNAMEClosure
	}
}
