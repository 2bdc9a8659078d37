package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p

data class ItemizedReturn(
    val __typename: String,
    val refundEstimated: RefundEstimated?,
    val returnOrder: ReturnOrder,
    val returnItems: List<ReturnItem>,
    val fragments: Fragments
) {
    fun marshaller(): n = n { writer ->
        writer.e(RESPONSE_FIELDS[0], this.__typename)
        // refundEstimated is the only nullable field of this fragment, so a null estimate passes
        // null to the writer instead of a marshaller.
        writer.g(RESPONSE_FIELDS[1], this.refundEstimated?.marshaller())
        writer.g(RESPONSE_FIELDS[2], this.returnOrder.marshaller())
        // Each return item is written through a per-element closure; an empty list is still
        // written as a list, since the field is declared non-null.
        writer.c(RESPONSE_FIELDS[3], this.returnItems, ItemizedReturnMarshallerClosure1x1)
        // Fragment fields are written straight into this object's writer, not under a key of their
        // own, matching how they are read back through the trailing __typename entry.
        this.fragments.marshaller().marshal(writer)
    }

    data class ReturnItem(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): n = n { writer ->
            writer.e(RESPONSE_FIELDS[0], this.__typename)
            this.fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val rmaRefundItem: RmaRefundItem?
        ) {
            fun marshaller(): n = n { writer ->
                this.rmaRefundItem?.marshaller()?.marshal(writer)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf<l>(
                l.l("__typename", "__typename", null, false, null),
                l.l("__typename", "__typename", null, false, null)
            )

            /**
             * Entries are read by index, so RESPONSE_FIELDS order must stay in step with the reads
             * below; index 1 holds the fragments.
             */
            operator fun invoke(reader: o): ReturnItem {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                val fragments =
                    reader.e(RESPONSE_FIELDS[1], ItemizedReturnReturnItemCompanionInvokeFragmentsClosure)

                return ReturnItem(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }
    }

    data class ReturnOrder(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): n = n { writer ->
            writer.e(RESPONSE_FIELDS[0], this.__typename)
            this.fragments.marshaller().marshal(writer)
        }

        /**
         * Unlike ReturnItem, the order fragment is non-null, so its marshaller always writes the
         * RmaOrderItem fields.
         */
        data class Fragments(
            val rmaOrderItem: RmaOrderItem
        ) {
            fun marshaller(): n = n { writer ->
                this.rmaOrderItem.marshaller().marshal(writer)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf<l>(
                l.l("__typename", "__typename", null, false, null),
                l.l("__typename", "__typename", null, false, null)
            )

            /**
             * Same layout as ReturnItem: index 0 is the type name and index 1 feeds the fragment
             * reader.
             */
            operator fun invoke(reader: o): ReturnOrder {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                val fragments =
                    reader.e(RESPONSE_FIELDS[1], ItemizedReturnReturnOrderCompanionInvokeFragmentsClosure)

                return ReturnOrder(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }
    }

    /**
     * Amounts are kept as Double exactly as read; total is stored as read and is not computed here
     * from subtotal and tax.
     */
    data class RefundEstimated(
        val __typename: String,
        val subtotal: Double,
        val tax: Double,
        val total: Double
    ) {
        fun marshaller(): n = n { writer ->
            writer.e(RESPONSE_FIELDS[0], this.__typename)
            writer.f(RESPONSE_FIELDS[1], this.subtotal)
            writer.f(RESPONSE_FIELDS[2], this.tax)
            writer.f(RESPONSE_FIELDS[3], this.total)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf<l>(
                l.l("__typename", "__typename", null, false, null),
                l.f("subtotal", "subtotal", null, false, null),
                l.f("tax", "tax", null, false, null),
                l.f("total", "total", null, false, null)
            )

            operator fun invoke(reader: o): RefundEstimated {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                val subtotal = reader.g(RESPONSE_FIELDS[1])
                val tax = reader.g(RESPONSE_FIELDS[2])
                val total = reader.g(RESPONSE_FIELDS[3])

                return RefundEstimated(
                    __typename = __typename,
                    subtotal = subtotal,
                    tax = tax,
                    total = total
                )
            }
        }
    }

    data class Fragments(
        val rmaData: RmaData?,
        val rmaRefundProcessed: RmaRefundProcessed?,
        val rmaShipment: RmaShipment?
    ) {
        /**
         * Each spread writes only when present; a null spread adds nothing, and the others still
         * write into the same object.
         */
        fun marshaller(): n = n { writer ->
            this.rmaData?.marshaller()?.marshal(writer)
            this.rmaRefundProcessed?.marshaller()?.marshal(writer)
            this.rmaShipment?.marshaller()?.marshal(writer)
        }
    }

    companion object {
        // The last entry is the field the fragment spreads are read through.
        private val RESPONSE_FIELDS = arrayOf<l>(
            l.l("__typename", "__typename", null, false, null),
            l.k("refundEstimated", "refundEstimated", null, true, null),
            l.k("returnOrder", "returnOrder", null, false, null),
            l.j("returnItems", "returnItems", null, false, null),
            l.l("__typename", "__typename", null, false, null)
        )

        /**
         * Query text for this fragment, kept in step with RESPONSE_FIELDS and the marshallers:
         * renaming or dropping a field here without changing the field list leaves the reader
         * looking for a key the server no longer sends.
         */
        val FRAGMENT_DEFINITION = "fragment ItemizedReturn on OIS_ItemizedRma {\n" +
                "  __typename\n" +
                "  ...RmaData\n" +
                "  ...RmaRefundProcessed\n" +
                "  ...RmaShipment\n" +
                "  refundEstimated {\n" +
                "    __typename\n" +
                "    subtotal\n" +
                "    tax\n" +
                "    total\n" +
                "  }\n" +
                "  returnOrder {\n" +
                "    __typename\n" +
                "    ...RmaOrderItem\n" +
                "  }\n" +
                "  returnItems {\n" +
                "    __typename\n" +
                "    ...RmaRefundItem\n" +
                "  }\n" +
                "}"

        /**
         * Only objects whose type name is OIS_ItemizedRma match this fragment.
         */
        val POSSIBLE_TYPES = arrayOf("OIS_ItemizedRma")

        operator fun invoke(reader: o): ItemizedReturn {
            val __typename = reader.h(RESPONSE_FIELDS[0])
            val refundEstimated = reader.b(RESPONSE_FIELDS[1], ItemizedReturnCompanionInvokeRefundEstimatedClosure)
            val returnOrder = reader.b(RESPONSE_FIELDS[2], ItemizedReturnCompanionInvokeReturnOrderClosure)
            val returnItems = reader.d(RESPONSE_FIELDS[3], ItemizedReturnCompanionInvokeReturnItemsClosure)
            // Fragments are read through the trailing __typename entry, so the spread data comes
            // from the same object rather than from a nested key.
            val fragments = reader.e(RESPONSE_FIELDS[4], ItemizedReturnCompanionInvokeFragmentsClosure)

            return ItemizedReturn(
                __typename = __typename,
                refundEstimated = refundEstimated,
                returnOrder = returnOrder,
                returnItems = returnItems,
                fragments = fragments
            )
        }
    }
}
