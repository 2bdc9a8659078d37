package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l as Field
import b.c.a.h.n as Marshaller
import b.c.a.h.o as Reader

/**
 * Mirrors the OrderProductItem fragment in FRAGMENT_DEFINITION; its fields must stay in step with
 * that text.
 */
data class OrderProductItem(
  val __typename: String,
  val product: Product
) {
    data class Product(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Holds the ProductItemAssets spread selected inside product.
         */
        data class Fragments(
            val productItemAssets: ProductItemAssets
        ) {
            fun marshaller(): Marshaller {
                return Marshaller { writer ->
                    productItemAssets.marshaller().marshal(writer)
                }
            }
        }

        fun marshaller(): Marshaller {
            return Marshaller { writer ->
                writer.e(RESPONSE_FIELDS[0], this@Product.__typename)
                // Written after __typename, matching the order the reader takes them in.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            /**
             * Both entries name __typename; the second is used to read the fragments, so the
             * indexes used below must not be swapped.
             */
            private val RESPONSE_FIELDS: Array<Field> = arrayOf(
                Field.l("__typename", "__typename", null, false, null),
                Field.l("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: Reader): Product {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                // The fragments are built from the same reader as this object, not from a nested
                // one.
                val fragments = reader.e<Fragments>(RESPONSE_FIELDS[1]) { _, reader ->
                    Fragments(
                        productItemAssets = ProductItemAssets(reader)
                    )
                }
                return Product(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }
    }

    fun marshaller(): Marshaller {
        return Marshaller { writer ->
            writer.e(RESPONSE_FIELDS[0], this@OrderProductItem.__typename)
            // Product uses its own marshaller, so its fields are written by the nested class.
            writer.g(RESPONSE_FIELDS[1], product.marshaller())
        }
    }

    companion object {
        /**
         * Index 0 is __typename and index 1 is product; invoke and marshaller rely on this order.
         */
        private val RESPONSE_FIELDS: Array<Field> = arrayOf(
            Field.l("__typename", "__typename", null, false, null),
            Field.k("product", "product", null, false, null)
        )

        /**
         * Must match RESPONSE_FIELDS and the nested Product fields, including the
         * ProductItemAssets spread.
         */
        val FRAGMENT_DEFINITION: String = "fragment OrderProductItem on OIS_ProductItem {\n" +
                "  __typename\n" +
                "  product {\n" +
                "    __typename\n" +
                "    ...ProductItemAssets\n" +
                "  }\n" +
                "}"

        /**
         * Only OIS_ProductItem, the type named in FRAGMENT_DEFINITION.
         */
        val POSSIBLE_TYPES: Array<String> = arrayOf("OIS_ProductItem")

        operator fun invoke(reader: Reader): OrderProductItem {
            val __typename = reader.h(RESPONSE_FIELDS[0])
            val product = reader.b<Product>(RESPONSE_FIELDS[1]) { reader ->
                Product(
                    reader
                )
            }
            return OrderProductItem(
                __typename = __typename,
                product = product
            )
        }
    }
}
