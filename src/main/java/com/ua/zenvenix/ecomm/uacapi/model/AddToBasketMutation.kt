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
import b.c.a.h.s.f_2
import b.c.a.m.d_2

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
import com.ua.zenvenix.ecomm.uacapi.model.type.AddProductItemsToBasketInput
import com.ua.zenvenix.ecomm.uacapi.model.type.CurrencyCode
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType
import com.ua.zenvenix.ecomm.uacapi.model.type.IdMeScope

import java.io.IOException

/**
 * Typed wrapper for the AddToBasketMutation operation. The single input is exposed to the
 * transport through the variables closure.
 */
data class AddToBasketMutation(
	val input: AddProductItemsToBasketInput
) : g<AddToBasketMutation.Data, AddToBasketMutation.Data, h.b_2> {
	/**
	 * Transient keeps the variables closure out of serialization, since it only wraps this
	 * instance. Because it sits in the class body, it is also left out of the data class equals
	 * and hashCode.
	 */
	@Transient
	private val variables: h.b_2 = AddToBasketMutationVariablesClosure(this)

	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun name(): i = OPERATION_NAME

	override fun variables(): h.b_2 = variables

	/**
	 * Data is returned unchanged, so wrapped and raw data are the same type.
	 */
	override fun wrapData(data: AddToBasketMutation.Data?): AddToBasketMutation.Data? = data

	/**
	 * Parses with the default scalar adapters. Use the overload below when custom scalars such as
	 * ID need their own adapters.
	 */
	@Throws(IOException::class)
	override fun parse(source: f.h): k<AddToBasketMutation.Data> = parse(source,
			b.c.a.p.d_2.a)

	@Throws(IOException::class)
	override fun parse(source: f.h,
			scalarTypeAdapters: b.c.a.p.d_2): k<AddToBasketMutation.Data> = f_2.b(source, this,
			scalarTypeAdapters)

	override fun responseFieldMapper(): m<AddToBasketMutation.Data> = AddToBasketMutationResponseFieldMapperClosure

	data class AddProductItemsToBasket(
		val __typename: String,
		val clientMutationId: String?,
		val basket: Basket
	) {
		fun marshaller(): n = n {
			writer -> writer.e(RESPONSE_FIELDS[0], __typename)
			writer.e(RESPONSE_FIELDS[1], clientMutationId)
			writer.g(RESPONSE_FIELDS[2], basket.marshaller())
		}

		companion object {
			/**
			 * Marshaller and invoke both refer to these entries by index, so reordering this array
			 * silently swaps fields on both sides. Of the three, only clientMutationId is declared
			 * nullable.
			 */
			private val RESPONSE_FIELDS: Array<l> = arrayOf(
					l.l("__typename", "__typename", null, false,
					null),
					l.l("clientMutationId", "clientMutationId", null, true,
					null),
					l.k("basket", "basket", null, false,
					null)
				)

			/**
			 * The fields are read in the same order as RESPONSE_FIELDS. The basket object is
			 * handed to its own mapper closure.
			 */
			operator fun invoke(reader: o): AddToBasketMutation.AddProductItemsToBasket = reader.run {
				val __typename = h(RESPONSE_FIELDS[0])
				val clientMutationId = h(RESPONSE_FIELDS[1])
				val basket = b(RESPONSE_FIELDS[2], AddToBasketMutationAddProductItemsToBasketCompanionInvokeBasketClosure)
				AddToBasketMutation.AddProductItemsToBasket(__typename = __typename, clientMutationId =
				    clientMutationId, basket = basket)
			}
		}
	}

	data class Basket(
		val __typename: String,
		val id: String,
		val currency: CurrencyCode?,
		val idMeScope: IdMeScope?,
		val isCommercialPickup: Boolean?,
		val fragments: AddToBasketMutation.Basket.Fragments
	) {
		fun marshaller(): n = n {
			writer -> writer.e(RESPONSE_FIELDS[0], __typename)
			// The cast must match how index 1 is declared in RESPONSE_FIELDS, as l.e with
			// CustomType.ID. If that entry ever changes to a plain string field, this cast throws
			// at runtime.
			writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
			// The enum is written back as its rawValue string, the inverse of safeValueOf on the
			// read side. A null currency writes null.
			writer.e(RESPONSE_FIELDS[2], currency?.rawValue)
			writer.e(RESPONSE_FIELDS[3], idMeScope?.rawValue)
			writer.d(RESPONSE_FIELDS[4], isCommercialPickup)
			// Fragment fields are written into the same writer as the basket's own fields, with no
			// nested object, matching how they were read.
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
			 * Each fragment writes its own fields into the shared basket writer. Keep this order
			 * aligned with the Fragments constructor if a fragment is added or removed.
			 */
			fun marshaller(): n = n {
				writer -> basketLineItems.marshaller().marshal(writer)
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

		companion object {
			/**
			 * The last entry reuses the "__typename" name as the anchor for reading the fragment
			 * group. The fragments are spread into the basket selection and are not a nested
			 * object, so they are read from the same basket object.
			 */
			private val RESPONSE_FIELDS: Array<l> = arrayOf(
					l.l("__typename", "__typename", null, false,
					null),
					l.e("id", "id", null, false, CustomType.ID,
					null),
					l.g("currency", "currency", null, true,
					null),
					l.g("idMeScope", "idMeScope", null, true,
					null),
					l.d("isCommercialPickup", "isCommercialPickup", null, true,
					null),
					l.l("__typename", "__typename", null, false,
					null)
				)

			operator fun invoke(reader: o): AddToBasketMutation.Basket = reader.run {
				val __typename = h(RESPONSE_FIELDS[0])
				// This read goes through the custom-type path with the same cast as the
				// marshaller. Both sides must agree on CustomType.ID or the value will not
				// round-trip.
				val id = a<String>(RESPONSE_FIELDS[1] as l.c_2)
				// Enum fields are read as raw strings and mapped through safeValueOf, so a value
				// the client doesn't know doesn't throw. A null field stays null and never becomes
				// an enum entry.
				val currency = h(RESPONSE_FIELDS[2])?.let { CurrencyCode.safeValueOf(it) }
				val idMeScope = h(RESPONSE_FIELDS[3])?.let { IdMeScope.safeValueOf(it) }
				val isCommercialPickup = f(RESPONSE_FIELDS[4])
				// Index 5 must stay the last entry of RESPONSE_FIELDS. The fragment mapper reads
				// all ten fragments from the basket object already being read, not from a child
				// field.
				val fragments = e(RESPONSE_FIELDS[5], AddToBasketMutationBasketCompanionInvokeFragmentsClosure)
				AddToBasketMutation.Basket(__typename = __typename, id = id, currency = currency,
				    idMeScope = idMeScope, isCommercialPickup = isCommercialPickup,
				    fragments = fragments)
			}
		}
	}

	/**
	 * This is the root of the response. Only addProductItemsToBasket is expected, and it is
	 * declared non-null in RESPONSE_FIELDS.
	 */
	data class Data(
		val addProductItemsToBasket: AddProductItemsToBasket
	) : h.a {
		override fun marshaller(): n = n {
			writer -> writer.g(RESPONSE_FIELDS[0], addProductItemsToBasket.marshaller())
		}

		companion object {
			/**
			 * The argument map tells the response reader that the "input" argument comes from the
			 * operation's "input" variable. It must stay in sync with the variable name in
			 * QUERY_DOCUMENT.
			 */
			private val RESPONSE_FIELDS: Array<l> = arrayOf(
					l.k("addProductItemsToBasket", "addProductItemsToBasket", mapOf<String,
					Any>("input" to
					mapOf("kind" to "Variable", "variableName" to "input")), false,
					null)
				)

			operator fun invoke(reader: o): AddToBasketMutation.Data = reader.run {
				val addProductItemsToBasket = b(RESPONSE_FIELDS[0], AddToBasketMutationDataCompanionInvokeAddProductItemsToBasketClosure)
				AddToBasketMutation.Data(addProductItemsToBasket = addProductItemsToBasket)
			}
		}
	}

	companion object {
		/**
		 * OPERATION_ID is paired with QUERY_DOCUMENT. Editing the document text without updating
		 * this value leaves the two describing different operations.
		 */
		const val OPERATION_ID: String =
				"b78ee6e06c597e8a263ac03625684baf1f4dfd59d3fc65870f7775e51e5392cc"

		/**
		 * The whole document, including every fragment spread under basket, is sent as one string.
		 * trimMargin removes the leading whitespace and the "|" margin before d_2.a processes it.
		 */
		val QUERY_DOCUMENT: String = d_2.a("""
		    |mutation AddToBasketMutation(${'$'}input: AddProductItemsToBasketInput!) {
		    |  addProductItemsToBasket(input: ${'$'}input) {
		    |    __typename
		    |    clientMutationId
		    |    basket {
		    |      __typename
		    |      id
		    |      currency
		    |      idMeScope
		    |      isCommercialPickup
		    |      ...BasketLineItems
		    |      ...BasketCoupons
		    |      ...BasketPriceAdjustments
		    |      ...BasketTotals
		    |      ...BasketPaymentInstruments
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

		val OPERATION_NAME: i = AddToBasketMutationCompanionOPERATIONNAMEClosure
	}
}
