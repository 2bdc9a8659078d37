package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p

import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType

/**
 * Shipment fragment; the date fields stay untyped Any? because they map to the custom date-only
 * scalar.
 */
data class OrderDetailShipments(
    val __typename: String,
    val shipmentId: String,
    val trackingLink: String?,
    val trackingNumber: String?,
    val estimatedDelivery: Any?,
    val dateShipped: Any?,
    val dateDelivered: Any?
) {
    /**
     * Writes fields in RESPONSE_FIELDS order; custom scalar fields need the l.c_2 cast to use the
     * scalar writer.
     */
    fun marshaller(): n = n { writer: p ->
            writer.e(RESPONSE_FIELDS[0], this.__typename)
            writer.b(RESPONSE_FIELDS[1] as l.c_2, this.shipmentId)
            writer.e(RESPONSE_FIELDS[2], this.trackingLink)
            writer.e(RESPONSE_FIELDS[3], this.trackingNumber)
            writer.b(RESPONSE_FIELDS[4] as l.c_2, this.estimatedDelivery)
            writer.b(RESPONSE_FIELDS[5] as l.c_2, this.dateShipped)
            writer.b(RESPONSE_FIELDS[6] as l.c_2, this.dateDelivered)
        }

    companion object {
        /**
         * Index order here is shared by marshaller and invoke; inserting a field shifts every
         * index below it.
         */
        private val RESPONSE_FIELDS: Array<l> = arrayOf<l>(
            l.l("__typename", "__typename", null, false, null),
            l.e("shipmentId", "shipmentId", null, false, CustomType.ID, null),
            l.l("trackingLink", "trackingLink", null, true, null),
            l.l("trackingNumber", "trackingNumber", null, true, null),
            l.e(
                "estimatedDelivery",
                "estimatedDelivery",
                null,
                true,
                CustomType.OIS_DATEONLY,
                null
            ),
            l.e("dateShipped", "dateShipped", null, true, CustomType.OIS_DATEONLY, null),
            l.e(
                "dateDelivered",
                "dateDelivered",
                null,
                true,
                CustomType.OIS_DATEONLY,
                null
            )
        )

        /**
         * Must list the same fields as RESPONSE_FIELDS, or reads will miss data the query never
         * requested.
         */
        val FRAGMENT_DEFINITION: String =
            "fragment OrderDetailShipments on OIS_Shipment {\n" +
                    "  __typename\n" +
                    "  shipmentId\n" +
                    "  trackingLink\n" +
                    "  trackingNumber\n" +
                    "  estimatedDelivery\n" +
                    "  dateShipped\n" +
                    "  dateDelivered\n" +
                    "}"

        val POSSIBLE_TYPES: Array<String> = arrayOf("OIS_Shipment")

        /**
         * Reads each field by its RESPONSE_FIELDS index, so the order matches the marshaller.
         */
        operator fun invoke(reader: o): OrderDetailShipments {
            val __typename = reader.h(RESPONSE_FIELDS[0])
            val shipmentId = reader.a<String>(RESPONSE_FIELDS[1] as l.c_2)
            val trackingLink = reader.h(RESPONSE_FIELDS[2])
            val trackingNumber = reader.h(RESPONSE_FIELDS[3])
            val estimatedDelivery = reader.a<Any>(RESPONSE_FIELDS[4] as l.c_2)
            val dateShipped = reader.a<Any>(RESPONSE_FIELDS[5] as l.c_2)
            val dateDelivered = reader.a<Any>(RESPONSE_FIELDS[6] as l.c_2)
            return OrderDetailShipments(
                __typename,
                shipmentId,
                trackingLink,
                trackingNumber,
                estimatedDelivery,
                dateShipped,
                dateDelivered
            )
        }
    }
}
