package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p

import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType

data class OrderLineItems(
  val __typename: String,
  val productItems: ProductItem
) {
  /**
   * The write order follows RESPONSE_FIELDS index order, so keep the two in step when editing.
   */
  fun marshaller(): n = n { writer ->
    writer.e(RESPONSE_FIELDS[0], __typename)
    writer.g(RESPONSE_FIELDS[1], productItems.marshaller())
  }

  data class ProductItem(
    val __typename: String,
    val noOfItems: Int,
    val products: List<Product>
  ) {
    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.a(RESPONSE_FIELDS[1], noOfItems)
      writer.c(RESPONSE_FIELDS[2], products, OrderLineItemsProductItemMarshallerClosure1x1)
    }

    companion object {
      /**
       * The alias goes first and the server field name second. "noOfItems" is read from totalCount
       * and "products" from edges, so the Kotlin names differ from the schema names.
       */
      private val RESPONSE_FIELDS = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.i("noOfItems", "totalCount", null, false, null),
        l.j("products", "edges", null, false, null)
      )

      /**
       * Every non-null field is read with !!, so a null or missing value throws instead of
       * producing a partial ProductItem. noOfItems is read directly as a non-null Int.
       */
      operator fun invoke(reader: o): ProductItem = reader.run {
        ProductItem(
          __typename = h(RESPONSE_FIELDS[0])!!,
          noOfItems = c(RESPONSE_FIELDS[1]),
          products = d(RESPONSE_FIELDS[2], OrderLineItemsProductItemCompanionInvokeProductsClosure)!!
        )
      }
    }
  }

  data class Product(
    val __typename: String,
    val node: Node
  ) {
    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.g(RESPONSE_FIELDS[1], node.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.k("node", "node", null, false, null)
      )

      operator fun invoke(reader: o): Product = reader.run {
        Product(
          __typename = h(RESPONSE_FIELDS[0])!!,
          node = b(RESPONSE_FIELDS[1], OrderLineItemsProductCompanionInvokeNodeClosure)!!
        )
      }
    }
  }

  data class Node(
    val __typename: String,
    val id: String,
    val quantity: Int,
    val prices: Price,
    val eGiftCardDetails: EGiftCardDetail?,
    val priceAdjustments: List<PriceAdjustment>,
    val fragments: Fragments
  ) {
    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
      writer.a(RESPONSE_FIELDS[2], quantity)
      writer.g(RESPONSE_FIELDS[3], prices.marshaller())
      // A null gift card is passed through as null, matching the optional flag on this field.
      writer.g(RESPONSE_FIELDS[4], eGiftCardDetails?.marshaller())
      writer.c(RESPONSE_FIELDS[5], priceAdjustments, OrderLineItemsNodeMarshallerClosure1x1)
      // Fragment fields are written straight into this node's writer, not nested under a key, so
      // OrderProduct's fields sit beside id and quantity.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val orderProduct: OrderProduct
    ) {
      fun marshaller(): n = n { writer ->
        orderProduct.marshaller().marshal(writer)
      }
    }

    companion object {
      /**
       * Indexes must match the marshaller and invoke below. Entry 6 repeats __typename on purpose:
       * it is the field that invoke passes when reading the Fragments group. The marshaller writes
       * no separate field for it, because fragment fields are merged into this object.
       */
      private val RESPONSE_FIELDS = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.e("id", "id", null, false, CustomType.ID, null),
        l.i("quantity", "quantity", null, false, null),
        l.k("prices", "prices", null, false, null),
        l.k("eGiftCardDetails", "eGiftCardDetails", null, true, null),
        l.j("priceAdjustments", "priceAdjustments", null, false, null),
        l.l("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: o): Node = reader.run {
        Node(
          __typename = h(RESPONSE_FIELDS[0])!!,
          id = a<String>(RESPONSE_FIELDS[1] as l.c_2)!!,
          quantity = c(RESPONSE_FIELDS[2]),
          prices = b(RESPONSE_FIELDS[3], OrderLineItemsNodeCompanionInvokePricesClosure)!!,
          eGiftCardDetails = b(RESPONSE_FIELDS[4], OrderLineItemsNodeCompanionInvokeEGiftCardDetailsClosure),
          priceAdjustments = d(RESPONSE_FIELDS[5], OrderLineItemsNodeCompanionInvokePriceAdjustmentsClosure)!!,
          fragments = e(RESPONSE_FIELDS[6], OrderLineItemsNodeCompanionInvokeFragmentsClosure)!!
        )
      }
    }
  }

  data class Price(
    val __typename: String,
    val totalAfterOrderDiscount: Double
  ) {
    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.f(RESPONSE_FIELDS[1], totalAfterOrderDiscount)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.f("totalAfterOrderDiscount", "totalAfterOrderDiscount", null, false, null)
      )

      operator fun invoke(reader: o): Price = reader.run {
        Price(
          __typename = h(RESPONSE_FIELDS[0])!!,
          totalAfterOrderDiscount = g(RESPONSE_FIELDS[1])!!
        )
      }
    }
  }

  data class EGiftCardDetail(
    val __typename: String,
    val from: String,
    val recipientName: String,
    val recipientEmail: String,
    val message: String?,
    val deliveryDate: Any,
    val amount: Int
  ) {
    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.e(RESPONSE_FIELDS[1], from)
      writer.e(RESPONSE_FIELDS[2], recipientName)
      writer.e(RESPONSE_FIELDS[3], recipientEmail)
      writer.e(RESPONSE_FIELDS[4], message)
      writer.b(RESPONSE_FIELDS[5] as l.c_2, deliveryDate)
      writer.a(RESPONSE_FIELDS[6], amount)
    }

    companion object {
      /**
       * Only message is declared optional here. Every other field must be present, or invoke
       * throws.
       */
      private val RESPONSE_FIELDS = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.l("from", "from", null, false, null),
        l.l("recipientName", "recipientName", null, false, null),
        l.l("recipientEmail", "recipientEmail", null, false, null),
        l.l("message", "message", null, true, null),
        l.e("deliveryDate", "deliveryDate", null, false, CustomType.DATETIME, null),
        l.i("amount", "amount", null, false, null)
      )

      operator fun invoke(reader: o): EGiftCardDetail = reader.run {
        EGiftCardDetail(
          __typename = h(RESPONSE_FIELDS[0])!!,
          from = h(RESPONSE_FIELDS[1])!!,
          recipientName = h(RESPONSE_FIELDS[2])!!,
          recipientEmail = h(RESPONSE_FIELDS[3])!!,
          message = h(RESPONSE_FIELDS[4]),
          deliveryDate = a<Any>(RESPONSE_FIELDS[5] as l.c_2)!!,
          amount = c(RESPONSE_FIELDS[6])
        )
      }
    }
  }

  data class PriceAdjustment(
    val __typename: String,
    val appliedDiscount: AppliedDiscount?,
    val itemText: String,
    val couponCode: String?,
    val price: Double
  ) {
    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.g(RESPONSE_FIELDS[1], appliedDiscount?.marshaller())
      writer.e(RESPONSE_FIELDS[2], itemText)
      writer.e(RESPONSE_FIELDS[3], couponCode)
      writer.f(RESPONSE_FIELDS[4], price)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.k("appliedDiscount", "appliedDiscount", null, true, null),
        l.l("itemText", "itemText", null, false, null),
        l.l("couponCode", "couponCode", null, true, null),
        l.f("price", "price", null, false, null)
      )

      operator fun invoke(reader: o): PriceAdjustment = reader.run {
        PriceAdjustment(
          __typename = h(RESPONSE_FIELDS[0])!!,
          appliedDiscount = b(RESPONSE_FIELDS[1], OrderLineItemsPriceAdjustmentCompanionInvokeAppliedDiscountClosure),
          itemText = h(RESPONSE_FIELDS[2])!!,
          couponCode = h(RESPONSE_FIELDS[3]),
          price = g(RESPONSE_FIELDS[4])!!
        )
      }
    }
  }

  data class AppliedDiscount(
    val __typename: String,
    val amount: Double?
  ) {
    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.f(RESPONSE_FIELDS[1], amount)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.f("amount", "amount", null, true, null)
      )

      /**
       * amount is the only optional Double in this file. A discount object with no amount still
       * parses.
       */
      operator fun invoke(reader: o): AppliedDiscount = reader.run {
        AppliedDiscount(
          __typename = h(RESPONSE_FIELDS[0])!!,
          amount = g(RESPONSE_FIELDS[1])
        )
      }
    }
  }

  companion object {
    private val RESPONSE_FIELDS = arrayOf(
      l.l("__typename", "__typename", null, false, null),
      l.k("productItems", "productItems", null, false, null)
    )

    /**
     * This text has to match RESPONSE_FIELDS in every nested class. Adding or renaming a field
     * here without changing the arrays, marshallers and constructors leaves reads and writes out
     * of step.
     */
    val FRAGMENT_DEFINITION: String = """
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
    """.trimMargin()

    /**
     * These are the concrete types this fragment may apply to, even though it is declared on
     * BasketOrder.
     */
    val POSSIBLE_TYPES: Array<String> = arrayOf(
      "Basket",
      "OrderReceipt"
    )

    /**
     * Entry point for reading an OrderLineItems. A null productItems throws, so an order without a
     * productItems object cannot be parsed with this fragment.
     */
    operator fun invoke(reader: o): OrderLineItems = reader.run {
      OrderLineItems(
        __typename = h(RESPONSE_FIELDS[0])!!,
        productItems = b(RESPONSE_FIELDS[1], OrderLineItemsCompanionInvokeProductItemsClosure)!!
      )
    }
  }
}
