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
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType
import com.ua.zenvenix.ecomm.uacapi.model.type.PlaceOrderFromBasketInput

import java.io.IOException

data class PlaceOrderFromBasketMutation(val placeOrderFromBasketInput: PlaceOrderFromBasketInput) :
  g<PlaceOrderFromBasketMutation.Data, PlaceOrderFromBasketMutation.Data, h.b_2> {
  @Transient private val variables: h.b_2 = PlaceOrderFromBasketMutationVariablesClosure(this)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is already the result type, so it is returned unchanged.
   */
  override fun wrapData(data: Data): Data = data

  override fun variables(): h.b_2 = variables

  override fun responseFieldMapper(): m<Data> = PlaceOrderFromBasketMutationResponseFieldMapperClosure

  override fun name(): i = OPERATION_NAME

  @Throws(IOException::class)
  fun parse(source: f.h): k<Data> = parse(source, b.c.a.p.d_2.a)

  @Throws(IOException::class)
  fun parse(source: f.h, scalarTypeAdapters: b.c.a.p.d_2): k<Data> = f_2.b(source, this, scalarTypeAdapters)

  /**
   * Data is the root of the response and holds the single non-null placeOrderFromBasket result.
   */
  data class Data(val placeOrderFromBasket: PlaceOrderFromBasket) : h.a {
    @Suppress("DuplicatedCode")
    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
          l.k("placeOrderFromBasket", "placeOrderFromBasket", mapOf<String, Any>("input" to
                  mapOf<String, Any>("kind" to "Variable", "variableName" to "placeOrderFromBasketInput")), false, null)
      )

      /**
       * The single field is declared non-null, so the nested PlaceOrderFromBasket is always built
       * through its closure.
       */
      fun invoke(reader: o): Data {
        val placeOrderFromBasket: PlaceOrderFromBasket = reader.b(RESPONSE_FIELDS[0],
            PlaceOrderFromBasketMutationDataCompanionInvokePlaceOrderFromBasketClosure)
        return Data(placeOrderFromBasket)
      }
    }

    override fun marshaller(): n = n { writer ->
      writer.g(RESPONSE_FIELDS[0], placeOrderFromBasket.marshaller())
    }
  }

  data class PlaceOrderFromBasket(
    val __typename: String,
    val clientMutationId: String?,

    /** The order created by the basket */
    val order: Order
  ) {
    @Suppress("DuplicatedCode")
    companion object {
      /**
       * The boolean in each entry marks whether the field may be null. Only clientMutationId is
       * true, which matches its String? type. Indices 0 to 2 are shared by invoke and marshaller,
       * so reordering this array means changing both.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
          l.l("__typename", "__typename", null, false, null),
          l.l("clientMutationId", "clientMutationId", null, true, null),
          l.k("order", "order", null, false, null)
      )

      /**
       * The fields are read in array order: __typename, clientMutationId, then the nested order
       * object.
       */
      fun invoke(reader: o): PlaceOrderFromBasket {
        val __typename: String = reader.h(RESPONSE_FIELDS[0])
        // The field is declared nullable, so this call can return null when the response omits
        // clientMutationId.
        val clientMutationId: String? = reader.h(RESPONSE_FIELDS[1])
        val order: Order = reader.b(RESPONSE_FIELDS[2],
            PlaceOrderFromBasketMutationPlaceOrderFromBasketCompanionInvokeOrderClosure)
        return PlaceOrderFromBasket(__typename, clientMutationId, order)
      }
    }

    /**
     * The writes mirror invoke, using the same indices, and the nested order is written through
     * its own marshaller.
     */
    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.e(RESPONSE_FIELDS[1], clientMutationId)
      writer.g(RESPONSE_FIELDS[2], order.marshaller())
    }
  }

  /**
   * The created order, as returned by placeOrderFromBasket. Its details arrive only through the
   * fragment spreads listed in the query.
   */
  data class Order(
    val __typename: String,
    /** The ID of the created Order. */
    val id: String,
    val fragments: Fragments
  ) {
    @Suppress("DuplicatedCode")
    companion object {
      // The third entry is the field through which the fragment spreads are read
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
          l.l("__typename", "__typename", null, false, null),
          l.e("id", "id", null, false, CustomType.ID, null),
          l.l("__typename", "__typename", null, false, null)
      )

      fun invoke(reader: o): Order {
        val __typename: String = reader.h(RESPONSE_FIELDS[0])
        // The id field is declared with CustomType.ID, so it is read through the l.c_2 view of the
        // field. Reading it as a plain string field would skip the custom scalar mapping.
        val id: String = reader.a(RESPONSE_FIELDS[1] as l.c_2)
        // All nine fragments of the query document come back through this one call. Any fragment
        // added to or removed from the query must also be changed in Fragments and in this
        // closure.
        val fragments: Fragments = reader.e(RESPONSE_FIELDS[2],
            PlaceOrderFromBasketMutationOrderCompanionInvokeFragmentsClosure)
        return Order(__typename, id, fragments)
      }
    }

    fun marshaller(): n = n { writer ->
        writer.e(RESPONSE_FIELDS[0], __typename)
        // This must use the same cast as the read path, or the ID would be written without its
        // scalar mapping.
        writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
        // The fragments write their own fields after __typename and id, so the fragment data goes
        // into the same object as those two fields.
        fragments.marshaller().marshal(writer)
      }

    /**
     * The non-null fields are orderInfo, which is on OrderReceipt, and orderPaymentInstruments,
     * which is also on OrderReceipt. The seven fragments on BasketOrder are nullable and may be
     * absent from a response.
     */
    data class Fragments(
      val orderInfo: OrderInfo,
      /** Customer information */
      val orderCustomerInfo: OrderCustomerInfo?,
      /** Order line items. */
      val orderLineItems: OrderLineItems?,
      /**
       * Contains aggregated atributes related to order Totals.
       */
      val orderTotals: OrderTotals?,
      /** Shipment information */
      val orderShipments: OrderShipments?,
      /** Contains all coupon line items associated with the order. */
      val orderCoupons: OrderCoupons?,
      /** Contains promotion that were applied to this basket. */
      val orderPriceAdjustments: OrderPriceAdjustments?,
      /** Billing address information */
      val orderBillingAddress: OrderBillingAddress?,
      val orderPaymentInstruments: OrderPaymentInstruments
    ) {
      /**
       * Only orderInfo and orderPaymentInstruments are non-null, so they are always written. Each
       * nullable fragment is skipped when it is null, so writing an Order never fails on a missing
       * fragment. The write order matches the order of the spreads in the query.
       */
      fun marshaller(): n = n { writer ->
          orderInfo.marshaller().marshal(writer)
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
     * operationId() returns this value unchanged.
     */
    const val OPERATION_ID: String =
        "0997b26a789fb6326196c9737eb326ec3948508b4041068e085a660b53225ae0"

    /**
     * Kotlin raw strings interpolate "$", so ${'$'} writes a literal dollar sign for the GraphQL
     * variable. trimMargin() then strips each line's indentation up to and including the leading
     * "|", so the "|" characters never reach the document text.
     */
    val QUERY_DOCUMENT: String = d_2.a(
        """
        |mutation PlaceOrderFromBasketMutation(${'$'}placeOrderFromBasketInput: PlaceOrderFromBasketInput!) {
        |  placeOrderFromBasket(input: ${'$'}placeOrderFromBasketInput) {
        |    __typename
        |    clientMutationId
        |    order {
        |      __typename
        |      id
        |      ...OrderInfo
        |      ...OrderCustomerInfo
        |      ...OrderLineItems
        |      ...OrderTotals
        |      ...OrderShipments
        |      ...OrderCoupons
        |      ...OrderPriceAdjustments
        |      ...OrderBillingAddress
        |      ...OrderPaymentInstruments
        |    }
        |  }
        |}
        |fragment OrderInfo on OrderReceipt {
        |  __typename
        |  id
        |  orderNo
        |  status
        |  paymentStatus
        |  channelType
        |  creationDate
        |  currency
        |  lastModified
        |  sourceCode
        |  taxation
        |}
        |fragment OrderCustomerInfo on BasketOrder {
        |  __typename
        |  customerInfo {
        |    __typename
        |    email
        |    customerNo
        |    customerName
        |  }
        |}
        |fragment OrderLineItems on BasketOrder {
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
        |        ...OrderProduct
        |        eGiftCardDetails {
        |          __typename
        |          from
        |          recipientName
        |          recipientEmail
        |          message
        |          deliveryDate
        |          amount
        |        }
        |        priceAdjustments {
        |          __typename
        |          appliedDiscount {
        |            __typename
        |            amount
        |          }
        |          itemText
        |          couponCode
        |          price
        |        }
        |      }
        |    }
        |  }
        |}
        |fragment OrderTotals on BasketOrder {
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
        |fragment OrderShipments on BasketOrder {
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
        |      methodType
        |      description
        |      name
        |      price
        |      estimatedArrivalDate {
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
        |      postBox
        |      city
        |      stateCode
        |      postalCode
        |      countryCode
        |    }
        |  }
        |}
        |fragment OrderCoupons on BasketOrder {
        |  __typename
        |  couponItems {
        |    __typename
        |    id
        |    code
        |    statusCode
        |    valid
        |  }
        |}
        |fragment OrderPriceAdjustments on BasketOrder {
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
        |fragment OrderBillingAddress on BasketOrder {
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
        |fragment OrderPaymentInstruments on OrderReceipt {
        |  __typename
        |  paymentInstruments {
        |    __typename
        |    id
        |    amount
        |    ... on GiftCardPaymentInstrument {
        |      id
        |      cardNumber
        |      pin
        |      cardClass
        |      paymentMethod {
        |        __typename
        |        id
        |        name
        |        description
        |        paymentProcessor
        |      }
        |    }
        |    ... on VipPaymentInstrument {
        |      id
        |      paymentMethod {
        |        __typename
        |        id
        |        name
        |        description
        |        paymentProcessor
        |      }
        |    }
        |    ... on PaymetricPaymentInstrument {
        |      id
        |      paymentMethod {
        |        __typename
        |        id
        |        name
        |        description
        |        paymentProcessor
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
        |    }
        |    ... on KlarnaPaymentInstrument {
        |      id
        |      clientToken
        |      paymentCategoryName
        |    }
        |  }
        |}
        |fragment OrderProduct on ProductItem {
        |  __typename
        |  product {
        |    __typename
        |    ...OrderProductDetails
        |  }
        |}
        |fragment OrderProductDetails on VariantProduct {
        |  __typename
        |  id
        |  style
        |  sku
        |  gender
        |  copy {
        |    __typename
        |    name
        |  }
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
        """.trimMargin()
    )

    /**
     * name() returns this object.
     */
    val OPERATION_NAME: i = PlaceOrderFromBasketMutationCompanionOPERATIONNAMEClosure
  }
}
