package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.l.c_2
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType

data class OrderShipments (
    val __typename: String,
    val shipments: List<Shipment>
) {
    data class Shipment (
        val __typename: String,
        val id: String,
        val isGift: Boolean?,
        val giftMessage: String?,
        val totals: Total?,
        val shippingMethod: ShippingMethod?,
        val shippingAddress: ShippingAddress?
    ) {
        fun marshaller(): n = n { writer ->
            writer.e(RESPONSE_FIELDS[0], this@Shipment.__typename)
            // The id is written through the custom-type path, matching the CustomType.ID entry at
            // index 1.
            writer.b(RESPONSE_FIELDS[1] as c_2, this@Shipment.id)
            writer.d(RESPONSE_FIELDS[2], this@Shipment.isGift)
            writer.e(RESPONSE_FIELDS[3], this@Shipment.giftMessage)
            writer.g(RESPONSE_FIELDS[4], this@Shipment.totals?.marshaller())
            writer.g(RESPONSE_FIELDS[5], this@Shipment.shippingMethod?.marshaller())
            writer.g(RESPONSE_FIELDS[6], this@Shipment.shippingAddress?.marshaller())
        }

        companion object {
            /**
             * Positions here are shared by marshaller and invoke: entry 1 must stay the one built
             * with CustomType.ID, because both sides cast it to c_2 and any other entry at that
             * index fails with ClassCastException.
             */
            private val RESPONSE_FIELDS = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.e("id", "id", null, false, CustomType.ID, null),
                l.d("isGift", "isGift", null, true, null),
                l.l("giftMessage", "giftMessage", null, true, null),
                l.k("totals", "totals", null, true, null),
                l.k("shippingMethod", "shippingMethod", null, true, null),
                l.k("shippingAddress", "shippingAddress", null, true, null)
            )
            /**
             * Arguments are read in the same order as the constructor parameters; each nested
             * object is read only when present, otherwise its property stays null.
             */
            operator fun invoke(reader: o): Shipment {
                return Shipment(
                    reader.h(RESPONSE_FIELDS[0]),
                    reader.a(RESPONSE_FIELDS[1] as c_2) as String,
                    reader.f(RESPONSE_FIELDS[2]),
                    reader.h(RESPONSE_FIELDS[3]),
                    reader.b(RESPONSE_FIELDS[4]) { reader ->
                        val reader = reader as o
                        Total(
                            reader
                        )
                    },
                    reader.b(RESPONSE_FIELDS[5]) { reader ->
                        val reader = reader as o
                        ShippingMethod(
                            reader
                        )
                    },
                    reader.b(RESPONSE_FIELDS[6]) { reader ->
                        val reader = reader as o
                        ShippingAddress(
                            reader
                        )
                    }
                )
            }
        }
    }

    data class ShippingAddress (
        val __typename: String,
        val id: String?,
        val firstName: String,
        val lastName: String,
        val address1: String,
        val address2: String?,
        val postBox: String?,
        val city: String,
        val stateCode: String?,
        val postalCode: String,
        val countryCode: String
    ) {
        fun marshaller(): n = n { writer ->
            writer.e(RESPONSE_FIELDS[0], this@ShippingAddress.__typename)
            writer.b(RESPONSE_FIELDS[1] as c_2, this@ShippingAddress.id)
            writer.e(RESPONSE_FIELDS[2], this@ShippingAddress.firstName)
            writer.e(RESPONSE_FIELDS[3], this@ShippingAddress.lastName)
            writer.e(RESPONSE_FIELDS[4], this@ShippingAddress.address1)
            writer.e(RESPONSE_FIELDS[5], this@ShippingAddress.address2)
            writer.e(RESPONSE_FIELDS[6], this@ShippingAddress.postBox)
            writer.e(RESPONSE_FIELDS[7], this@ShippingAddress.city)
            writer.e(RESPONSE_FIELDS[8], this@ShippingAddress.stateCode)
            writer.e(RESPONSE_FIELDS[9], this@ShippingAddress.postalCode)
            writer.e(RESPONSE_FIELDS[10], this@ShippingAddress.countryCode)
        }

        companion object {
            /**
             * Unlike Shipment and ShippingMethod, id here is declared nullable, which is why
             * invoke casts it to String? rather than String.
             */
            private val RESPONSE_FIELDS = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.e("id", "id", null, true, CustomType.ID, null),
                l.l("firstName", "firstName", null, false, null),
                l.l("lastName", "lastName", null, false, null),
                l.l("address1", "address1", null, false, null),
                l.l("address2", "address2", null, true, null),
                l.l("postBox", "postBox", null, true, null),
                l.l("city", "city", null, false, null),
                l.l("stateCode", "stateCode", null, true, null),
                l.l("postalCode", "postalCode", null, false, null),
                l.l("countryCode", "countryCode", null, false, null)
            )
            operator fun invoke(reader: o): ShippingAddress {
                return ShippingAddress(
                    reader.h(RESPONSE_FIELDS[0]),
                    reader.a(RESPONSE_FIELDS[1] as c_2) as String?,
                    reader.h(RESPONSE_FIELDS[2]),
                    reader.h(RESPONSE_FIELDS[3]),
                    reader.h(RESPONSE_FIELDS[4]),
                    reader.h(RESPONSE_FIELDS[5]),
                    reader.h(RESPONSE_FIELDS[6]),
                    reader.h(RESPONSE_FIELDS[7]),
                    reader.h(RESPONSE_FIELDS[8]),
                    reader.h(RESPONSE_FIELDS[9]),
                    reader.h(RESPONSE_FIELDS[10])
                )
            }
        }
    }

    data class ShippingMethod (
        val __typename: String,
        val id: String,
        val methodType: String?,
        val description: String?,
        val name: String?,
        val price: Double?,
        val estimatedArrivalDate: EstimatedArrivalDate?
    ) {
        fun marshaller(): n = n { writer ->
            writer.e(RESPONSE_FIELDS[0], this@ShippingMethod.__typename)
            writer.b(RESPONSE_FIELDS[1] as c_2, this@ShippingMethod.id)
            writer.e(RESPONSE_FIELDS[2], this@ShippingMethod.methodType)
            writer.e(RESPONSE_FIELDS[3], this@ShippingMethod.description)
            writer.e(RESPONSE_FIELDS[4], this@ShippingMethod.name)
            writer.f(RESPONSE_FIELDS[5], this@ShippingMethod.price)
            writer.g(RESPONSE_FIELDS[6], this@ShippingMethod.estimatedArrivalDate?.marshaller())
        }

        companion object {
            /**
             * Entry 5 (price) is read and written as a Double, so it must remain the one built by
             * l.f; swapping its position with a string entry would mismatch the reader and writer
             * calls.
             */
            private val RESPONSE_FIELDS = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.e("id", "id", null, false, CustomType.ID, null),
                l.l("methodType", "methodType", null, true, null),
                l.l("description", "description", null, true, null),
                l.l("name", "name", null, true, null),
                l.f("price", "price", null, true, null),
                l.k("estimatedArrivalDate", "estimatedArrivalDate", null, true, null)
            )
            operator fun invoke(reader: o): ShippingMethod {
                return ShippingMethod(
                    reader.h(RESPONSE_FIELDS[0]),
                    reader.a(RESPONSE_FIELDS[1] as c_2) as String,
                    reader.h(RESPONSE_FIELDS[2]),
                    reader.h(RESPONSE_FIELDS[3]),
                    reader.h(RESPONSE_FIELDS[4]),
                    reader.g(RESPONSE_FIELDS[5]),
                    reader.b(RESPONSE_FIELDS[6]) { reader ->
                        val reader = reader as o
                        // Nested arrival-date object; absent in the response leaves
                        // estimatedArrivalDate null.
                        OrderShipments.EstimatedArrivalDate(
                            reader
                        )
                    }
                )
            }
        }
    }

    /**
     * min and max are typed Any? because they come through the DATETIME custom type with no cast
     * applied; callers must not assume a particular date class.
     */
    data class EstimatedArrivalDate (
        val __typename: String,
        val min: Any?,
        val max: Any?
    ) {
        fun marshaller(): n = n { writer ->
            writer.e(RESPONSE_FIELDS[0], this@EstimatedArrivalDate.__typename)
            writer.b(RESPONSE_FIELDS[1] as c_2, this@EstimatedArrivalDate.min)
            writer.b(RESPONSE_FIELDS[2] as c_2, this@EstimatedArrivalDate.max)
        }

        companion object {
            /**
             * Both date entries are nullable and use CustomType.DATETIME, so marshaller and invoke
             * cast them to c_2 at indexes 1 and 2.
             */
            private val RESPONSE_FIELDS = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.e("min", "min", null, true,
                    CustomType.DATETIME, null),
                l.e("max", "max", null, true,
                    CustomType.DATETIME, null)
            )
            operator fun invoke(reader: o): EstimatedArrivalDate {
                return EstimatedArrivalDate(
                    reader.h(RESPONSE_FIELDS[0]),
                    reader.a(RESPONSE_FIELDS[1] as c_2),
                    reader.a(RESPONSE_FIELDS[2] as c_2)
                )
            }
        }
    }

    /**
     * Both amounts are nullable, so a shipment without totals data still deserializes with null
     * values rather than zero.
     */
    data class Total (
        val __typename: String,
        val shipmentTotal: Double?,
        val shippingAmount: Double?
    ) {
        fun marshaller(): n = n { writer ->
            writer.e(RESPONSE_FIELDS[0], this@Total.__typename)
            writer.f(RESPONSE_FIELDS[1], this@Total.shipmentTotal)
            writer.f(RESPONSE_FIELDS[2], this@Total.shippingAmount)
        }

        companion object {
            /**
             * Response names here are the server fields "shipment" and "shipping", while the first
             * arguments are the aliases from FRAGMENT_DEFINITION ("shipmentTotal: shipment");
             * renaming either side without the other breaks reading these amounts.
             */
            private val RESPONSE_FIELDS = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.f("shipmentTotal", "shipment", null, true, null),
                l.f("shippingAmount", "shipping", null, true, null)
            )
            operator fun invoke(reader: o): Total {
                return Total(
                    reader.h(RESPONSE_FIELDS[0]),
                    reader.g(RESPONSE_FIELDS[1]),
                    reader.g(RESPONSE_FIELDS[2])
                )
            }
        }
    }

    fun marshaller(): n = n { writer ->
        writer.e(RESPONSE_FIELDS[0], this@OrderShipments.__typename)
        // Each list item is written through its own marshaller; the safe call means a null element
        // is written as null instead of throwing.
        writer.c(RESPONSE_FIELDS[1], this@OrderShipments.shipments) { list, listItemWriter ->
            list.forEach { value -> listItemWriter.a(value?.marshaller()) }
        }
    }

    companion object {
        /**
         * The selection set here must stay in step with every RESPONSE_FIELDS array below: each
         * selected field, alias and nesting level has a matching entry, and adding a field to the
         * text without adding an entry (and a constructor argument) leaves it unread.
         */
        val FRAGMENT_DEFINITION = """
                fragment OrderShipments on BasketOrder {
                  __typename
                  shipments {
                    __typename
                    id
                    isGift
                    giftMessage
                    totals {
                      __typename
                      shipmentTotal: shipment
                      shippingAmount: shipping
                    }
                    shippingMethod {
                      __typename
                      id
                      methodType
                      description
                      name
                      price
                      estimatedArrivalDate {
                        __typename
                        min
                        max
                      }
                    }
                    shippingAddress {
                      __typename
                      id
                      firstName
                      lastName
                      address1
                      address2
                      postBox
                      city
                      stateCode
                      postalCode
                      countryCode
                    }
                  }
                }
        """.trimIndent()
        /**
         * Index 0 is always __typename and index 1 the shipments list; marshaller and invoke
         * address entries by position, so reordering here shifts every read and write.
         */
        private val RESPONSE_FIELDS = arrayOf(
            l.l("__typename", "__typename", null, false, null),
            l.j("shipments", "shipments", null, false, null)
        )
        /**
         * Type names this fragment is declared to apply to; the text above names BasketOrder as
         * its type condition, so both lists need updating together if the schema changes.
         */
        val POSSIBLE_TYPES = arrayOf("Basket", "OrderReceipt")
        /**
         * The shipments list is declared non-nullable at index 1, and each element is built as a
         * Shipment from its own reader.
         */
        operator fun invoke(reader: o): OrderShipments {
            return OrderShipments(
                reader.h(RESPONSE_FIELDS[0]),
                reader.d(RESPONSE_FIELDS[1]) { reader ->
                    reader.a { reader ->
                        val reader = reader as o
                        // The element reader is cast to o before building the Shipment, as for the
                        // nested objects.
                        Shipment(
                            reader
                        )
                    }
                }
            )
        }
    }
}
