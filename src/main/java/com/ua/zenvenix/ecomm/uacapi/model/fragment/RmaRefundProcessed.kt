package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p

data class RmaRefundProcessed(
    val __typename: String,
    val refundProcessed: RefundProcessed?
) {
    fun marshaller(): n {
        return n { writer: p ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            // A null refundProcessed writes a null marshaller, matching the field declared
            // nullable in RESPONSE_FIELDS.
            writer.g(RESPONSE_FIELDS[1], refundProcessed?.marshaller())
        }
    }

    data class RefundProcessed(
        val __typename: String,
        val subtotal: Double,
        val tax: Double,
        val total: Double
    ) {
        fun marshaller(): n {
            return n { writer: p ->
                writer.e(RESPONSE_FIELDS[0], __typename)
                writer.f(RESPONSE_FIELDS[1], subtotal)
                writer.f(RESPONSE_FIELDS[2], tax)
                writer.f(RESPONSE_FIELDS[3], total)
            }
        }

        companion object {
            /**
             * Order must match the indexes used in marshaller and invoke; all four fields are
             * declared non-null.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.f("subtotal", "subtotal", null, false, null),
                l.f("tax", "tax", null, false, null),
                l.f("total", "total", null, false, null)
            )

            operator fun invoke(reader: o): RefundProcessed {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                val subtotal = reader.g(RESPONSE_FIELDS[1])
                val tax = reader.g(RESPONSE_FIELDS[2])
                val total = reader.g(RESPONSE_FIELDS[3])
                return RefundProcessed(
                    __typename,
                    subtotal,
                    tax,
                    total
                )
            }
        }
    }

    companion object {
        /**
         * Query text for this fragment; field names here must match RESPONSE_FIELDS.
         */
        val FRAGMENT_DEFINITION: String = """fragment RmaRefundProcessed on OIS_Rma {
  |  __typename
  |  refundProcessed {
  |    __typename
  |    subtotal
  |    tax
  |    total
  |  }
  |}""".trimMargin()

        /**
         * Concrete types this fragment applies to.
         */
        val POSSIBLE_TYPES: Array<String> = arrayOf(
            "OIS_ItemizedRma",
            "OIS_PreprintedLabelRma",
            "OIS_StoreRma"
        )

        /**
         * Index 0 is __typename, index 1 the nullable refundProcessed object; invoke and
         * marshaller rely on this order.
         */
        private val RESPONSE_FIELDS: Array<l> = arrayOf(
            l.l("__typename", "__typename", null, false, null),
            l.k("refundProcessed", "refundProcessed", null, true, null)
        )

        operator fun invoke(reader: o): RmaRefundProcessed {
            val __typename = reader.h(RESPONSE_FIELDS[0])
            // The nested object is parsed only when present; otherwise refundProcessed stays null.
            val refundProcessed = reader.b<RefundProcessed>(RESPONSE_FIELDS[1]) { objectReader ->
                RefundProcessed.invoke(objectReader)
            }
            return RmaRefundProcessed(
                __typename,
                refundProcessed
            )
        }
    }
}
