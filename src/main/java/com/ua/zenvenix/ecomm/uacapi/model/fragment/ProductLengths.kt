package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p

data class ProductLengths(
        val __typename: String,
        val lengths: List<Length?>?
) {
    /**
     * A null lengths list writes nothing per item, and a null element passes a null item to the
     * list writer.
     */
    fun marshaller(): n {
        return n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            writer.c(RESPONSE_FIELDS[1], lengths) { value, listItemWriter ->
                value?.let { it.forEach { it: Length? ->
                    listItemWriter.b(it?.marshaller()) } }
            }
        }
    }
    data class Length(
            val __typename: String,
            val length: String,
            val name: String?,
            val orderable: Boolean?
    ) {
        fun marshaller(): n {
            return n { writer ->
                writer.e(RESPONSE_FIELDS[0], __typename)
                writer.e(RESPONSE_FIELDS[1], length)
                writer.e(RESPONSE_FIELDS[2], name)
                writer.d(RESPONSE_FIELDS[3], orderable)
            }
        }
        companion object {
            /**
             * Each index here is read by the invoke below and written by marshaller above, so
             * reordering entries breaks both. The boolean lines up with each property's
             * nullability: length is non-null, name and orderable are nullable.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(l.l("__typename", "__typename", null, false, null), l.l("length", "length", null, false, null), l.l("name", "name", null, true, null), l.d("orderable", "orderable", null, true, null))
            operator fun invoke(reader: o): Length {
                return Length(reader.h(RESPONSE_FIELDS[0]), reader.h(RESPONSE_FIELDS[1]), reader.h(RESPONSE_FIELDS[2]), reader.f(RESPONSE_FIELDS[3]))
            }
        }
    }

    companion object {
        private val RESPONSE_FIELDS: Array<l> = arrayOf(l.l("__typename", "__typename", null, false, null), l.j("lengths", "lengths", null, true, null))
        /**
         * The selection must name the same fields as RESPONSE_FIELDS so parsed responses match
         * this class.
         */
        val FRAGMENT_DEFINITION = ("fragment ProductLengths on MasterProduct {\n"
                + "  __typename\n"
                + "  lengths {\n"
                + "    __typename\n"
                + "    length\n"
                + "    name\n"
                + "    orderable\n"
                + "  }\n"
                + "}")
        val POSSIBLE_TYPES = arrayOf("MasterProduct")
        operator fun invoke(reader: o): ProductLengths {
            // Each list element is parsed through Length's own reader.
            return ProductLengths(reader.h(RESPONSE_FIELDS[0]), reader.d(RESPONSE_FIELDS[1]) { reader -> reader.a { reader -> Length(reader) } })
        }
    }
}
