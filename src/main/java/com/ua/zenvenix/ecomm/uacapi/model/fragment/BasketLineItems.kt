package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p

import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType

data class BasketLineItems(val __typename: String,
                           val productItems: ProductItem) {
    /**
     * Writes __typename first, then the nested productItems object using its own marshaller.
     */
    fun marshaller() = n { writer ->
        writer.e(RESPONSE_FIELDS[0], __typename)
        writer.g(RESPONSE_FIELDS[1], productItems.marshaller())
    }

    data class ProductItem(val __typename: String,
                           val noOfItems: Int,
                           val products: List<Product>) {
        fun marshaller() = n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            writer.a(RESPONSE_FIELDS[1], noOfItems)
            writer.c(RESPONSE_FIELDS[2], products) { `$value`, listItemWriter ->
                `$value`.forEach { `$value`: Product? ->
                    listItemWriter.a(`$value`?.marshaller())
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.i("noOfItems", "totalCount", null, false, null),
                l.j("products", "edges", null, false, null)
            )

            operator fun invoke(reader: o): ProductItem = reader.run {
                ProductItem(
                    __typename = h(RESPONSE_FIELDS[0]),
                    noOfItems = c(RESPONSE_FIELDS[1]),
                    products = d(RESPONSE_FIELDS[2]) { reader ->
                        reader.a { reader ->
                            reader.b<Product>({ reader -> Product.invoke(reader) })!!
                        }
                    }
                )
            }
        }
    }

    data class Product(val __typename: String,
                       val node: Node) {
        fun marshaller() = n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            writer.g(RESPONSE_FIELDS[1], node.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.k("node", "node", null, false, null)
            )

            operator fun invoke(reader: o): Product = reader.run {
                Product(
                    __typename = h(RESPONSE_FIELDS[0]),
                    node = b<Node>(RESPONSE_FIELDS[1]) { reader -> Node.invoke(reader) }
                )
            }
        }
    }

    data class Node(
        val __typename: String,
        /**
         * Unique ID of the product line item
         */
        val id: String,
        /**
         * Quantity of the product added to the order
         */
        val quantity: Int,
        val prices: Price,
        val fragments: Fragments) {
        fun marshaller() = n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            // The cast is needed because id is declared with CustomType.ID, so it goes through the
            // custom type path instead of a plain string write.
            writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
            writer.a(RESPONSE_FIELDS[2], quantity)
            writer.g(RESPONSE_FIELDS[3], prices.marshaller())

            // The BasketProduct fields are written into this node's own writer, not nested under a
            // key, because the fragment spread merges its fields into the node object.
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(val basketProduct: BasketProduct) {
            fun marshaller() = n { writer ->
                basketProduct.marshaller().marshal(writer)
            }
        }

        companion object {
            /**
             * Order matters: marshaller and invoke index these entries by position, so reordering
             * them mixes up fields.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.e("id", "id", null, false, CustomType.ID, null),
                l.i("quantity", "quantity", null, false, null),
                l.k("prices", "prices", null, false, null),
                l.l("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: o): Node = reader.run {
                Node(
                    __typename = h(RESPONSE_FIELDS[0]),
                    id = a<String>(RESPONSE_FIELDS[1] as l.c_2),
                    quantity = c(RESPONSE_FIELDS[2]),
                    prices = b<Price>(RESPONSE_FIELDS[3]) { reader -> Price.invoke(reader) },
                    fragments = e(RESPONSE_FIELDS[4]) { reader -> Fragments(BasketProduct.invoke(reader)) }
                )
            }
        }
    }

    data class Price(val __typename: String,
                     val totalAfterOrderDiscount: Double) {
        fun marshaller() = n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            writer.f(RESPONSE_FIELDS[1], totalAfterOrderDiscount)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.f("totalAfterOrderDiscount", "totalAfterOrderDiscount", null, false, null)
            )

            operator fun invoke(reader: o): Price = reader.run {
                Price(
                    __typename = h(RESPONSE_FIELDS[0]),
                    totalAfterOrderDiscount = g(RESPONSE_FIELDS[1])
                )
            }
        }
    }

    companion object {
        private val RESPONSE_FIELDS: Array<l> = arrayOf(
            l.l("__typename", "__typename", null, false, null),
            l.k("productItems", "productItems", null, false, null)
        )
        /**
         * This text must match the RESPONSE_FIELDS aliases and nesting; the BasketProduct fragment
         * definition has to be sent with it for the spread to resolve.
         */
        val FRAGMENT_DEFINITION: String = "fragment BasketLineItems on Basket {\n" +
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
                "}"
        /**
         * The fragment applies only to objects whose __typename is Basket.
         */
        val POSSIBLE_TYPES: Array<String> = arrayOf("Basket")
        operator fun invoke(reader: o): BasketLineItems = reader.run {
            BasketLineItems(
                __typename = h(RESPONSE_FIELDS[0]),
                productItems = b<ProductItem>(RESPONSE_FIELDS[1]) { reader -> ProductItem.invoke(reader) }
            )
        }
    }
}
