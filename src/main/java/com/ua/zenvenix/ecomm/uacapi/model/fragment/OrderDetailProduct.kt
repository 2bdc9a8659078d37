package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o

data class OrderDetailProduct(
    val __typename: String,
    val upc: String?,
    val sku: String?,
    val copy: Copy,
    val size: Size?,
    val color: Color?,
    val prices: Price,
    val fragments: Fragments
) {
    /**
     * Field order mirrors RESPONSE_FIELDS. Nullable children are passed as null marshallers when
     * they are absent.
     */
    fun marshaller() = n { writer ->
        writer.e(RESPONSE_FIELDS[0], this@OrderDetailProduct.__typename)
        writer.e(RESPONSE_FIELDS[1], this@OrderDetailProduct.upc)
        writer.e(RESPONSE_FIELDS[2], this@OrderDetailProduct.sku)
        writer.g(RESPONSE_FIELDS[3], this@OrderDetailProduct.copy.marshaller())
        writer.g(RESPONSE_FIELDS[4], this@OrderDetailProduct.size?.marshaller())
        writer.g(RESPONSE_FIELDS[5], this@OrderDetailProduct.color?.marshaller())
        writer.g(RESPONSE_FIELDS[6], this@OrderDetailProduct.prices.marshaller())
        // The fragments are written into this same writer rather than under a field of their own,
        // so their fields appear inline next to the fields above, as the spreads in
        // FRAGMENT_DEFINITION place them.
        this@OrderDetailProduct.fragments.marshaller().marshal(writer)
    }

    data class Copy (
        val __typename: String,
        val name: String
    ) {
        fun marshaller() = n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            writer.e(RESPONSE_FIELDS[1], name)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<l> = arrayOf<l>(
                l.l("__typename", "__typename", null, false, null),
                l.l("name", "name", null, false, null)
            )

            operator fun invoke(reader: o): Copy {
                val __typename:String = reader.h(RESPONSE_FIELDS[0])
                val name:String = reader.h(RESPONSE_FIELDS[1])
                return Copy(__typename, name)
            }
        }
    }

    data class Size (
        val __typename: String,
        val size: String?
    ) {
        fun marshaller() = n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            writer.e(RESPONSE_FIELDS[1], size)
        }

        companion object {
            /**
             * Only the inner size is nullable. A missing size object is handled one level up,
             * where OrderDetailProduct.size is nullable.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf<l>(
                l.l("__typename", "__typename", null, false, null),
                l.l("size", "size", null, true, null)
            )

            operator fun invoke(reader: o): Size {
                val __typename:String = reader.h(RESPONSE_FIELDS[0])
                val size:String? = reader.h(RESPONSE_FIELDS[1])
                return Size(__typename, size)
            }
        }
    }

    data class Color (
        val __typename: String,
        val colorway: String?
    ) {
        fun marshaller() = n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            writer.e(RESPONSE_FIELDS[1], colorway)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<l> = arrayOf<l>(
                l.l("__typename", "__typename", null, false, null),
                l.l("colorway", "colorway", null, true, null)
            )

            operator fun invoke(reader: o): Color {
                val __typename:String = reader.h(RESPONSE_FIELDS[0])
                val colorway:String? = reader.h(RESPONSE_FIELDS[1])
                return Color(__typename, colorway)
            }
        }
    }

    data class Price (
        val __typename: String,
        val sale: Double,
        val discount: Double,
        val tax: Double,
        val total: Double
    ) {
        fun marshaller() = n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            writer.f(RESPONSE_FIELDS[1], sale)
            writer.f(RESPONSE_FIELDS[2], discount)
            writer.f(RESPONSE_FIELDS[3], tax)
            writer.f(RESPONSE_FIELDS[4], total)
        }

        companion object {
            /**
             * Sale, discount, tax and total are declared as non-null doubles. The code does not
             * check how total relates to the other three.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf<l>(
                l.l("__typename", "__typename", null, false, null),
                l.f("sale", "sale", null, false, null),
                l.f("discount", "discount", null, false, null),
                l.f("tax", "tax", null, false, null),
                l.f("total", "total", null, false, null)
            )

            operator fun invoke(reader: o): Price {
                val __typename:String = reader.h(RESPONSE_FIELDS[0])
                val sale:Double = reader.g(RESPONSE_FIELDS[1])
                val discount:Double = reader.g(RESPONSE_FIELDS[2])
                val tax:Double = reader.g(RESPONSE_FIELDS[3])
                val total:Double = reader.g(RESPONSE_FIELDS[4])
                return Price(__typename, sale, discount, tax, total)
            }
        }
    }

    data class Fragments (
        val productEGiftCardInfo: ProductEGiftCardInfo?,
        val productItemAssets: ProductItemAssets?
    ) {
        /**
         * A null fragment is skipped, so it writes nothing at all, not an explicit null.
         */
        fun marshaller() = n { writer ->
            productEGiftCardInfo?.marshaller()?.marshal(writer)
            productItemAssets?.marshaller()?.marshal(writer)
        }
    }
    companion object {
        /**
         * Order matters: the marshaller and invoke address these entries by index, so inserting or
         * reordering an entry shifts every later field. Index 7 repeats "__typename" and serves
         * only as the anchor for the spread fragments.
         */
        private val RESPONSE_FIELDS: Array<l> = arrayOf<l>(
            l.l("__typename", "__typename", null, false, null),
            l.l("upc", "upc", null, true, null),
            l.l("sku", "sku", null, true, null),
            l.k("copy", "copy", null, false, null),
            l.k("size", "size", null, true, null),
            l.k("color", "color", null, true, null),
            l.k("prices", "prices", null, false, null),
            l.l("__typename", "__typename", null, false, null)
        )

        /**
         * This text has to stay in step with RESPONSE_FIELDS and the nested classes. A field added
         * here without a matching entry and property is never read.
         */
        val FRAGMENT_DEFINITION: String = "fragment OrderDetailProduct on OIS_VariantProduct {\n  __typename\n  upc\n  sku\n  copy {\n    __typename\n    name\n  }\n  size {\n    __typename\n    size\n  }\n  color {\n    __typename\n    colorway\n  }\n  prices {\n    __typename\n    sale\n    discount\n    tax\n    total\n  }\n  ...ProductEGiftCardInfo\n  ...ProductItemAssets\n}"

        /**
         * This class covers only these two concrete types of the fragment's OIS_VariantProduct
         * type condition.
         */
        val POSSIBLE_TYPES: Array<String> = arrayOf("OIS_VariantProductRegular", "OIS_VariantProductEGiftCard")

        /**
         * Copy and prices are declared non-nullable, so a response that lacks them fails here. The
         * entries flagged true (upc, sku, size, color) may come back as null.
         */
        operator fun invoke(reader: o): OrderDetailProduct {
            val __typename = reader.h(RESPONSE_FIELDS[0])
            val upc = reader.h(RESPONSE_FIELDS[1])
            val sku = reader.h(RESPONSE_FIELDS[2])
            val copy = reader.b<Copy>(RESPONSE_FIELDS[3]) {
                OrderDetailProduct.Copy.invoke(it)
            }
            val size = reader.b<Size>(RESPONSE_FIELDS[4]) {
                OrderDetailProduct.Size.invoke(it)
            }
            val color = reader.b<Color>(RESPONSE_FIELDS[5]) {
                OrderDetailProduct.Color.invoke(it)
            }
            val prices = reader.b<Price>(RESPONSE_FIELDS[6]) {
                OrderDetailProduct.Price.invoke(it)
            }
            // The fragments are read against the repeated "__typename" entry at index 7; each one
            // whose possible types hold the concrete type is read, the others stay null.
            val fragments = reader.e<Fragments>(RESPONSE_FIELDS[7], OrderDetailProductCompanionInvokeFragmentsClosure)
            return OrderDetailProduct(__typename, upc, sku, copy, size, color, prices, fragments)
        }
    }
}
