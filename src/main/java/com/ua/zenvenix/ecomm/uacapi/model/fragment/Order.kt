package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType
import com.ua.zenvenix.ecomm.uacapi.model.type.OIS_OrderStatus

data class Order (
    val __typename: String,
    val status: OIS_OrderStatus,
    val orderNo: String,
    val creationDate: Any,
    val currency: String,
    val orderTotal: Double,
    val productTotal: Double,
    val taxTotal: Double,
    val shippingTotal: Double?,
    val shippingAddress: ShippingAddress?,
    val fulfillmentGroups: List<FulfillmentGroup>,
    val paymentInstruments: List<PaymentInstrument>
) {
    fun marshaller(): n = n { writer ->
        writer.e(RESPONSE_FIELDS[0], __typename)
        // The status is written as its rawValue string, the same form that invoke passes to
        // OIS_OrderStatus.safeValueOf when reading it back.
        writer.e(RESPONSE_FIELDS[1], status.rawValue)
        writer.e(RESPONSE_FIELDS[2], orderNo)
        // Index 3 is cast to l.c_2 because only that entry is built with l.e and
        // CustomType.OIS_DATETIME. If creationDate moves to another index, this cast and the one
        // in invoke throw ClassCastException.
        writer.b(RESPONSE_FIELDS[3] as l.c_2, creationDate)
        writer.e(RESPONSE_FIELDS[4], currency)
        writer.f(RESPONSE_FIELDS[5], orderTotal)
        writer.f(RESPONSE_FIELDS[6], productTotal)
        writer.f(RESPONSE_FIELDS[7], taxTotal)
        writer.f(RESPONSE_FIELDS[8], shippingTotal)
        // A null shippingAddress passes null rather than a marshaller, matching its nullable entry
        // at index 9.
        writer.g(RESPONSE_FIELDS[9], shippingAddress?.marshaller())
        writer.c(RESPONSE_FIELDS[10], fulfillmentGroups, OrderMarshallerClosure1x1)
        writer.c(RESPONSE_FIELDS[11], paymentInstruments, OrderMarshallerClosure1x2)
    }

    data class ShippingAddress (
        val __typename: String,
        val firstName: String?,
        val lastName: String?,
        val address1: String,
        val address2: String?,
        val postBox: String?,
        val city: String,
        val stateCode: String?,
        val countryCode: String,
        val postalCode: String?
    ) {
        fun marshaller(): n = n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            writer.e(RESPONSE_FIELDS[1], firstName)
            writer.e(RESPONSE_FIELDS[2], lastName)
            writer.e(RESPONSE_FIELDS[3], address1)
            writer.e(RESPONSE_FIELDS[4], address2)
            writer.e(RESPONSE_FIELDS[5], postBox)
            writer.e(RESPONSE_FIELDS[6], city)
            writer.e(RESPONSE_FIELDS[7], stateCode)
            writer.e(RESPONSE_FIELDS[8], countryCode)
            writer.e(RESPONSE_FIELDS[9], postalCode)
        }

        companion object {
            /**
             * The fourth argument of each entry follows the nullability of the matching property:
             * true for firstName, lastName, address2, postBox, stateCode and postalCode, false for
             * the rest.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.l("firstName", "firstName", null, true, null),
                l.l("lastName", "lastName", null, true, null),
                l.l("address1", "address1", null, false, null),
                l.l("address2", "address2", null, true, null),
                l.l("postBox", "postBox", null, true, null),
                l.l("city", "city", null, false, null),
                l.l("stateCode", "stateCode", null, true, null),
                l.l("countryCode", "countryCode", null, false, null),
                l.l("postalCode", "postalCode", null, true, null)
            )

            operator fun invoke(reader: o): ShippingAddress = reader.run {
                ShippingAddress(
                    __typename = this.h(RESPONSE_FIELDS[0]),
                    firstName = this.h(RESPONSE_FIELDS[1]),
                    lastName = this.h(RESPONSE_FIELDS[2]),
                    address1 = this.h(RESPONSE_FIELDS[3]),
                    address2 = this.h(RESPONSE_FIELDS[4]),
                    postBox = this.h(RESPONSE_FIELDS[5]),
                    city = this.h(RESPONSE_FIELDS[6]),
                    stateCode = this.h(RESPONSE_FIELDS[7]),
                    countryCode = this.h(RESPONSE_FIELDS[8]),
                    postalCode = this.h(RESPONSE_FIELDS[9])
                )
            }
        }
    }

    data class FulfillmentGroup (
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): n = n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            // The fragment fields are written through the same writer, at the group's own level,
            // not under a nested field.
            fragments.marshaller().marshal(writer)
        }

        data class Fragments (
            val orderDetailFulfillmentGroup: OrderDetailFulfillmentGroup
        ) {
            fun marshaller(): n = n { writer ->
                orderDetailFulfillmentGroup.marshaller().marshal(writer)
            }
        }

        companion object {
            // The second entry is the field through which the fragments are read
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.l("__typename", "__typename", null, false, null)
            )

            /**
             * The fragments are read through the second __typename entry, so they come from the
             * same object as the group itself.
             */
            operator fun invoke(reader: o): FulfillmentGroup = reader.run {
                FulfillmentGroup(
                    __typename = this.h(RESPONSE_FIELDS[0]),
                    fragments = this.e(RESPONSE_FIELDS[1], OrderFulfillmentGroupCompanionInvokeFragmentsClosure)
                )
            }
        }
    }

    data class PaymentInstrument (
        val __typename: String,
        val paymentMethod: PaymentMethod?,
        val amount: Double?
    ) {
        fun marshaller(): n = n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            writer.g(RESPONSE_FIELDS[1], paymentMethod?.marshaller())
            writer.f(RESPONSE_FIELDS[2], amount)
        }

        companion object {
            /**
             * paymentMethod and amount are both nullable, so an instrument may arrive with neither
             * a method nor an amount.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.k("paymentMethod", "paymentMethod", null, true, null),
                l.f("amount", "amount", null, true, null)
            )

            operator fun invoke(reader: o): PaymentInstrument = reader.run {
                PaymentInstrument(
                    __typename = this.h(RESPONSE_FIELDS[0]),
                    paymentMethod = this.b(RESPONSE_FIELDS[1], OrderPaymentInstrumentCompanionInvokePaymentMethodClosure),
                    amount = this.g(RESPONSE_FIELDS[2])
                )
            }
        }
    }

    data class PaymentMethod (
        val __typename: String,
        val id: String,
        val name: String
    ) {
        fun marshaller(): n = n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            writer.e(RESPONSE_FIELDS[1], id)
            writer.e(RESPONSE_FIELDS[2], name)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.l("id", "id", null, false, null),
                l.l("name", "name", null, false, null)
            )

            operator fun invoke(reader: o): PaymentMethod = reader.run {
                PaymentMethod(
                    __typename = this.h(RESPONSE_FIELDS[0]),
                    id = this.h(RESPONSE_FIELDS[1]),
                    name = this.h(RESPONSE_FIELDS[2])
                )
            }
        }
    }

    companion object {
        /**
         * Every marshaller and invoke reads this array by position, so the order here must match
         * both of them and the field order in FRAGMENT_DEFINITION. Inserting or reordering an
         * entry without updating each index silently pairs values with the wrong fields.
         */
        private val RESPONSE_FIELDS: Array<l> = arrayOf(
            l.l("__typename", "__typename", null, false, null),
            l.g("status", "status", null, false, null),
            l.l("orderNo", "orderNo", null, false, null),
            l.e("creationDate", "creationDate", null, false, CustomType.OIS_DATETIME, null),
            l.l("currency", "currency", null, false, null),
            l.f("orderTotal", "orderTotal", null, false, null),
            l.f("productTotal", "productTotal", null, false, null),
            l.f("taxTotal", "taxTotal", null, false, null),
            l.f("shippingTotal", "shippingTotal", null, true, null),
            l.k("shippingAddress", "shippingAddress", null, true, null),
            l.j("fulfillmentGroups", "fulfillmentGroups", null, false, null),
            l.j("paymentInstruments", "paymentInstruments", null, false, null)
        )

        /**
         * This text must name the same fields as RESPONSE_FIELDS. fulfillmentGroups only spreads
         * ...OrderDetailFulfillmentGroup, so that fragment's definition has to travel with this
         * one for the query to be valid.
         */
        val FRAGMENT_DEFINITION: String = """
            fragment Order on OIS_Order {
              __typename
              status
              orderNo
              creationDate
              currency
              orderTotal
              productTotal
              taxTotal
              shippingTotal
              shippingAddress {
                __typename
                firstName
                lastName
                address1
                address2
                postBox
                city
                stateCode
                countryCode
                postalCode
              }
              fulfillmentGroups {
                __typename
                ...OrderDetailFulfillmentGroup
              }
              paymentInstruments {
                __typename
                paymentMethod {
                  __typename
                  id
                  name
                }
                amount
              }
            }
            """.trimIndent()

        /**
         * Only OIS_Order matches the "on OIS_Order" condition of the fragment above.
         */
        val POSSIBLE_TYPES: Array<String> = arrayOf("OIS_Order")

        operator fun invoke(reader: o): Order = reader.run {
            // orderTotal, productTotal and taxTotal are declared non-null in RESPONSE_FIELDS, so
            // the !! turns a missing value into a NullPointerException instead of a null Double.
            // shippingTotal is nullable and keeps null. creationDate needs the same l.c_2 cast as
            // in marshaller.
            Order(
                __typename = this.h(RESPONSE_FIELDS[0]),
                status = OIS_OrderStatus.safeValueOf(this.h(RESPONSE_FIELDS[1])),
                orderNo = this.h(RESPONSE_FIELDS[2]),
                creationDate = this.a(RESPONSE_FIELDS[3] as l.c_2),
                currency = this.h(RESPONSE_FIELDS[4]),
                orderTotal = this.g(RESPONSE_FIELDS[5])!!,
                productTotal = this.g(RESPONSE_FIELDS[6])!!,
                taxTotal = this.g(RESPONSE_FIELDS[7])!!,
                shippingTotal = this.g(RESPONSE_FIELDS[8]),
                shippingAddress = this.b(RESPONSE_FIELDS[9], OrderCompanionInvokeShippingAddressClosure),
                fulfillmentGroups = this.d(RESPONSE_FIELDS[10], OrderCompanionInvokeFulfillmentGroupsClosure),
                paymentInstruments = this.d(RESPONSE_FIELDS[11], OrderCompanionInvokePaymentInstrumentsClosure)
            )
        }
    }
}
