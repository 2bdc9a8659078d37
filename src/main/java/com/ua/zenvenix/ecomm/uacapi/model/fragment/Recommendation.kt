package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p

data class Recommendation(
    val __typename: String,
    val style: String?
) {
    /**
     * Fields are written in the same order and with the same descriptors that invoke reads them
     * with.
     */
    fun marshaller(): n = n { writer: p ->
        writer.e(RESPONSE_FIELDS[0], __typename)
        writer.e(RESPONSE_FIELDS[1], style)
    }


    companion object {
        operator fun invoke(reader: o) = with(reader) {
            val __typename = h(RESPONSE_FIELDS[0])
            val style = h(RESPONSE_FIELDS[1])
            Recommendation(__typename = __typename, style = style)
        }

        /**
         * __typename is non-nullable (false) and style is nullable (true); indexes 0 and 1 are
         * shared by reads and writes.
         */
        private val RESPONSE_FIELDS = arrayOf(l.l("__typename", "__typename", null, false, null), l.l("style", "style", null, true, null) )
        val FRAGMENT_DEFINITION = """
        fragment Recommendation on MasterProduct {
          __typename
          style
        }
        """.trimIndent()
        /**
         * Only the MasterProduct type matches this fragment, as the definition's "on
         * MasterProduct" requires.
         */
        val POSSIBLE_TYPES = arrayOf(
                "MasterProduct"
        )
    }
}
