package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType

data class OrderDetailItems(
    val __typename: String,
    val shipmentId: String?,
    val productItem: ProductItem
) {
    fun marshaller(): n {
        return object : n {
            override fun marshal(writer: p) {
                // Fields are written in RESPONSE_FIELDS order, which must match the reader in
                // invoke.
                writer.e(RESPONSE_FIELDS[0], this@OrderDetailItems.__typename)
                // The shipmentId entry is declared as a custom ID field, so it must be cast to the
                // custom-scalar field type for both writing and reading.
                writer.b(RESPONSE_FIELDS[1] as l.c_2, this@OrderDetailItems.shipmentId)
                writer.g(RESPONSE_FIELDS[2], this@OrderDetailItems.productItem.marshaller())
            }
        }
    }

    data class ProductItem(
        val __typename: String,
        val quantity: Int,
        val product: Product
    ) {

        fun marshaller(): n {
            return object : n {
                override fun marshal(writer: p) {
                    writer.e(RESPONSE_FIELDS[0], this@ProductItem.__typename)
                    writer.a(RESPONSE_FIELDS[1], this@ProductItem.quantity)
                    writer.g(RESPONSE_FIELDS[2], this@ProductItem.product.marshaller())
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.i("quantity", "quantity", null, false, null),
                l.k("product", "product", null, false, null)
            )

            operator fun invoke(reader: o): ProductItem {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                val quantity = reader.c(RESPONSE_FIELDS[1])
                val product = reader.b(RESPONSE_FIELDS[2], OrderDetailItemsProductItemProductReader)
                return ProductItem(
                    __typename = __typename,
                    quantity = quantity,
                    product = product
                )
            }
        }
    }

    data class Product(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): n {
            return object : n {
                override fun marshal(writer: p) {
                    writer.e(RESPONSE_FIELDS[0], this@Product.__typename)
                    // The fragment's fields are written straight into this writer rather than as a
                    // nested object, matching the spread in FRAGMENT_DEFINITION.
                    this@Product.fragments.marshaller().marshal(writer)
                }
            }
        }

        data class Fragments(
            val orderDetailProduct: OrderDetailProduct
        ) {
            fun marshaller(): n {
                return object : n {
                    override fun marshal(writer: p) {
                        this@Fragments.orderDetailProduct.marshaller().marshal(writer)
                    }
                }
            }
        }

        companion object {
            // The second entry is the field the fragments are read from
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.l("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: o): Product {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                // Reads the OrderDetailProduct spread from the current object using the typename
                // entry.
                val fragments = reader.e(RESPONSE_FIELDS[1], OrderDetailItemsProductFragmentsReader)
                return Product(
                    __typename = __typename,
                    fragments = fragments
                )
            }

        }
    }

    companion object {
        private val RESPONSE_FIELDS: Array<l> = arrayOf(
            l.l("__typename", "__typename", null, false, null),
            l.e("shipmentId", "shipmentId", null, true, CustomType.ID, null),
            l.k("productItem", "productItem", null, false, null)
        )

        /**
         * The query text for this fragment; its selections mirror RESPONSE_FIELDS, so the two must
         * change together.
         */
        val FRAGMENT_DEFINITION: String = "fragment OrderDetailItems on OIS_OrderItem {\n" +
                "  __typename\n" +
                "  shipmentId\n" +
                "  productItem {\n" +
                "    __typename\n" +
                "    quantity\n" +
                "    product {\n" +
                "      __typename\n" +
                "      ...OrderDetailProduct\n" +
                "    }\n" +
                "  }\n" +
                "}"

        /**
         * The only GraphQL type this fragment can be spread on.
         */
        val POSSIBLE_TYPES: Array<String> = arrayOf("OIS_OrderItem")

        operator fun invoke(reader: o): OrderDetailItems {
            val __typename = reader.h(RESPONSE_FIELDS[0])
            // The raw custom-scalar value is cast to String?, so an ID delivered as another type
            // fails here.
            val shipmentId = reader.a(RESPONSE_FIELDS[1] as l.c_2) as String?
            val productItem = reader.b(RESPONSE_FIELDS[2], OrderDetailItemsProductItemReader)
            return OrderDetailItems(
                __typename = __typename,
                shipmentId = shipmentId,
                productItem = productItem
            )
        }
    }
}
