package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o

data class PreOrderMessage(
    val __typename: String,
    val preorderCopy: PreorderCopy?
) {
    /**
     * Writes by RESPONSE_FIELDS index, so indices must keep matching the ones invoke reads.
     */
    fun marshaller(): n = n { writer ->
        writer.e(RESPONSE_FIELDS[0], __typename)
        // A null preorderCopy is still passed on as null rather than skipped.
        writer.g(RESPONSE_FIELDS[1], preorderCopy?.marshaller())
    }

    data class PreorderCopy(
        val __typename: String,
        val pdpMessage: String?
    ) {
        fun marshaller(): n = n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            writer.e(RESPONSE_FIELDS[1], pdpMessage)
        }

        companion object {
            /**
             * This array is separate from the outer one. The true/false values line up with the
             * nullable pdpMessage and the non-null __typename.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.l("pdpMessage", "pdpMessage", null, true, null)
            )

            operator fun invoke(reader: o): PreorderCopy = with(reader) {
                val __typename = h(RESPONSE_FIELDS[0])
                val pdpMessage = h(RESPONSE_FIELDS[1])
                PreorderCopy(
                    __typename = __typename,
                    pdpMessage = pdpMessage
                )
            }
        }
    }

    companion object {
        /**
         * Must stay in step with "on ProductCopy" in FRAGMENT_DEFINITION.
         */
        val POSSIBLE_TYPES = arrayOf("ProductCopy")

        val FRAGMENT_DEFINITION: String =
            "fragment PreOrderMessage on ProductCopy {\n" +
                    "  __typename\n" +
                    "  preorderCopy {\n" +
                    "    __typename\n" +
                    "    pdpMessage\n" +
                    "  }\n" +
                    "}"

        private val RESPONSE_FIELDS: Array<l> = arrayOf(
            l.l("__typename", "__typename", null, false, null),
            l.k("preorderCopy", "preorderCopy", null, true, null)
        )

        operator fun invoke(reader: o): PreOrderMessage = with(reader) {
            val __typename = h(RESPONSE_FIELDS[0])
            // The nested object is built by PreorderCopy.invoke, which reads with its own
            // RESPONSE_FIELDS.
            val preorderCopy = b<PreorderCopy>(RESPONSE_FIELDS[1]) { objectReader ->
                PreorderCopy.invoke(objectReader)
            }
            PreOrderMessage(
                __typename = __typename,
                preorderCopy = preorderCopy
            )
        }
    }
}
