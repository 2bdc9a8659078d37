package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l as ResponseField
import b.c.a.h.n as ResponseFieldMarshaller
import b.c.a.h.o as ResponseReader
import b.c.a.h.p as ResponseWriter
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType

/**
 * This holds the BasketShipments fragment on Basket: the type name plus every shipment with its
 * totals, chosen method, address and alternative methods. Each nested class reads its fields in
 * RESPONSE_FIELDS index order and writes them back in the same order.
 */
data class BasketShipments(val __typename: String, val shipments: List<Shipment>) {

    /**
     * This writes the same two fields that invoke reads, in the same order, so a value can be
     * written back out in the shape it was read.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.e(RESPONSE_FIELDS[0], this.__typename)
            // The item writer is called once per shipment, and each shipment writes its own nested
            // fields.
            writer.c(RESPONSE_FIELDS[1], this.shipments) { value, listItemWriter ->
                value?.forEach { listItemWriter.a(it.marshaller()) }
            }
        }
    }


    /**
     * The GraphQL selection aliases the server fields "shipment" and "shipping". Here they are
     * exposed as shipmentTotal and shippingAmount.
     */
    data class Total(val __typename: String,
                     val shipmentTotal: Double?,
                     val shippingAmount: Double?
    ) {
        companion object {
            @Suppress("UNUSED_ANONYMOUS_PARAMETER", "USELESS_IS_CHECK")
            operator fun invoke(reader: ResponseReader): Total {
                val  __typename = reader.h(RESPONSE_FIELDS[0])
                val  shipmentTotal = reader.g(RESPONSE_FIELDS[1])
                val  shippingAmount = reader.g(RESPONSE_FIELDS[2])
                return Total(__typename = __typename, shipmentTotal = shipmentTotal, shippingAmount = shippingAmount)
            }

            /**
             * The first argument of each entry is the response key, which is the alias, and the
             * second is the server field name. For example, ("shipmentTotal", "shipment") matches
             * "shipmentTotal: shipment" in FRAGMENT_DEFINITION. Swapping the two would break the
             * lookup of the aliased key.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.l("__typename", "__typename", null, false, null),
                    ResponseField.f("shipmentTotal", "shipment", null, true, null),
                    ResponseField.f("shippingAmount", "shipping", null, true, null)
            )
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.e(RESPONSE_FIELDS[0], this.__typename)
                writer.f(RESPONSE_FIELDS[1], this.shipmentTotal)
                writer.f(RESPONSE_FIELDS[2], this.shippingAmount)
            }
        }
    }

    /**
     * min and max are typed Any? because the schema declares them as the DATETIME custom type.
     * Their runtime type depends on the custom type adapter, not on this class.
     */
    data class EstimatedArrivalDate(val __typename: String,
                     val min: Any?,
                     val max: Any?
    ) {
        companion object {
            @Suppress("UNUSED_ANONYMOUS_PARAMETER", "USELESS_IS_CHECK")
            operator fun invoke(reader: ResponseReader): EstimatedArrivalDate {
                val  __typename = reader.h(RESPONSE_FIELDS[0])
                // Custom-typed fields are read through a cast to ResponseField.c_2. A field
                // declared with CustomType must keep that cast in both invoke and marshaller.
                val  min = reader.a<Any>(RESPONSE_FIELDS[1]  as ResponseField.c_2)
                val  max = reader.a<Any>(RESPONSE_FIELDS[2]  as ResponseField.c_2)
                return EstimatedArrivalDate(__typename = __typename, min = min, max = max)
            }

            /**
             * Both bounds are nullable, so either end of the arrival window may be missing
             * independently of the other.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.l("__typename", "__typename", null, false, null),
                    ResponseField.e("min", "min", null, true, CustomType.DATETIME, null),
                    ResponseField.e("max", "max", null, true, CustomType.DATETIME, null)
            )
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.e(RESPONSE_FIELDS[0], this.__typename)
                writer.b(RESPONSE_FIELDS[1]  as ResponseField.c_2, this.min)
                writer.b(RESPONSE_FIELDS[2]  as ResponseField.c_2, this.max)
            }
        }
    }

    /**
     * min and max are nullable Ints, so a missing bound stays null rather than becoming zero.
     */
    data class EstimatedArrivalDay(val __typename: String,
                     val min: Int?,
                     val max: Int?
    ) {
        companion object {
            @Suppress("UNUSED_ANONYMOUS_PARAMETER", "USELESS_IS_CHECK")
            operator fun invoke(reader: ResponseReader): EstimatedArrivalDay {
                val  __typename = reader.h(RESPONSE_FIELDS[0])
                val  min = reader.c(RESPONSE_FIELDS[1])
                val  max = reader.c(RESPONSE_FIELDS[2])
                return EstimatedArrivalDay(__typename = __typename, min = min, max = max)
            }

            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.l("__typename", "__typename", null, false, null),
                    ResponseField.i("min", "min", null, true, null),
                    ResponseField.i("max", "max", null, true, null)
            )
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.e(RESPONSE_FIELDS[0], this.__typename)
                writer.a(RESPONSE_FIELDS[1], this.min)
                writer.a(RESPONSE_FIELDS[2], this.max)
            }
        }
    }

    /**
     * This is the method currently chosen for a shipment. It differs from AvailableShippingMethod
     * only by cStorePickupEnabled and by using the un-suffixed arrival classes.
     */
    data class ShippingMethod(val __typename: String,
                     val id: String,
                     val description: String?,
                     val name: String?,
                     val price: Double?,
                     val methodType: String?,
                     val cStorePickupEnabled: Boolean?,
                     val estimatedArrivalDate: EstimatedArrivalDate?,
                     val estimatedArrivalDays: EstimatedArrivalDay?
    ) {
        companion object {
            @Suppress("UNUSED_ANONYMOUS_PARAMETER", "USELESS_IS_CHECK")
            operator fun invoke(reader: ResponseReader): ShippingMethod {
                val  __typename = reader.h(RESPONSE_FIELDS[0])
                // id is declared non-nullable with CustomType.ID, matching the non-null String in
                // the constructor.
                val  id = reader.a<String>(RESPONSE_FIELDS[1]  as ResponseField.c_2)
                val  description = reader.h(RESPONSE_FIELDS[2])
                val  name = reader.h(RESPONSE_FIELDS[3])
                val  price = reader.g(RESPONSE_FIELDS[4])
                val  methodType = reader.h(RESPONSE_FIELDS[5])
                val  cStorePickupEnabled = reader.f(RESPONSE_FIELDS[6])
                // The nested object is read only through its own reader callback. A null
                // estimatedArrivalDate in the response leaves the property null.
                val  estimatedArrivalDate = reader.b<EstimatedArrivalDate>(RESPONSE_FIELDS[7]) { reader ->
                    EstimatedArrivalDate(reader)
                }
                val  estimatedArrivalDays = reader.b<EstimatedArrivalDay>(RESPONSE_FIELDS[8]) { reader ->
                    EstimatedArrivalDay(reader)
                }
                return ShippingMethod(__typename = __typename, id = id, description = description,
                        name = name, price = price, methodType = methodType,
                        cStorePickupEnabled = cStorePickupEnabled, estimatedArrivalDate = estimatedArrivalDate,
                        estimatedArrivalDays = estimatedArrivalDays)
            }

            /**
             * Indexes 7 and 8 are nested objects. Their inner fields come from the nested class's
             * own RESPONSE_FIELDS, not from this array.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.l("__typename", "__typename", null, false, null),
                    ResponseField.e("id", "id", null, false, CustomType.ID, null),
                    ResponseField.l("description", "description", null, true, null),
                    ResponseField.l("name", "name", null, true, null),
                    ResponseField.f("price", "price", null, true, null),
                    ResponseField.l("methodType", "methodType", null, true, null),
                    ResponseField.d("cStorePickupEnabled", "cStorePickupEnabled", null, true, null),
                    ResponseField.k("estimatedArrivalDate", "estimatedArrivalDate", null, true, null),
                    ResponseField.k("estimatedArrivalDays", "estimatedArrivalDays", null, true, null)
            )
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.e(RESPONSE_FIELDS[0], this.__typename)
                writer.b(RESPONSE_FIELDS[1]  as ResponseField.c_2, this.id)
                writer.e(RESPONSE_FIELDS[2], this.description)
                writer.e(RESPONSE_FIELDS[3], this.name)
                writer.f(RESPONSE_FIELDS[4], this.price)
                writer.e(RESPONSE_FIELDS[5], this.methodType)
                writer.d(RESPONSE_FIELDS[6], this.cStorePickupEnabled)
                // Safe calls pass null to the writer when the nested object is absent, which keeps
                // the field present but null on output.
                writer.g(RESPONSE_FIELDS[7], this.estimatedArrivalDate?.marshaller())
                writer.g(RESPONSE_FIELDS[8], this.estimatedArrivalDays?.marshaller())
            }
        }
    }

    /**
     * The name, address1, city, countryCode and postalCode fields are declared non-nullable here
     * and in the Kotlin types. id, address2, stateCode and postBox may be null.
     */
    data class ShippingAddress(val __typename: String,
                     val id: String?,
                     val firstName: String,
                     val lastName: String,
                     val address1: String,
                     val address2: String?,
                     val city: String,
                     val stateCode: String?,
                     val countryCode: String,
                     val postBox: String?,
                     val postalCode: String
    ) {
        companion object {
            @Suppress("UNUSED_ANONYMOUS_PARAMETER", "USELESS_IS_CHECK")
            operator fun invoke(reader: ResponseReader): ShippingAddress {
                val  __typename = reader.h(RESPONSE_FIELDS[0])
                // Unlike the shipping method ids, this id is marked nullable in RESPONSE_FIELDS,
                // so it may be null.
                val  id = reader.a<String>(RESPONSE_FIELDS[1]  as ResponseField.c_2)
                val  firstName = reader.h(RESPONSE_FIELDS[2])
                val  lastName = reader.h(RESPONSE_FIELDS[3])
                val  address1 = reader.h(RESPONSE_FIELDS[4])
                val  address2 = reader.h(RESPONSE_FIELDS[5])
                val  city = reader.h(RESPONSE_FIELDS[6])
                val  stateCode = reader.h(RESPONSE_FIELDS[7])
                val  countryCode = reader.h(RESPONSE_FIELDS[8])
                val  postBox = reader.h(RESPONSE_FIELDS[9])
                val  postalCode = reader.h(RESPONSE_FIELDS[10])
                return ShippingAddress(__typename = __typename, id = id,
                        firstName = firstName, lastName = lastName,
                        address1 = address1, address2 = address2,
                        city = city, stateCode = stateCode, countryCode = countryCode, postBox = postBox,
                        postalCode = postalCode)
            }

            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.l("__typename", "__typename", null, false, null),
                    ResponseField.e("id", "id", null, true, CustomType.ID, null),
                    ResponseField.l("firstName", "firstName", null, false, null),
                    ResponseField.l("lastName", "lastName", null, false, null),
                    ResponseField.l("address1", "address1", null, false, null),
                    ResponseField.l("address2", "address2", null, true, null),
                    ResponseField.l("city", "city", null, false, null),
                    ResponseField.l("stateCode", "stateCode", null, true, null),
                    ResponseField.l("countryCode", "countryCode", null, false, null),
                    ResponseField.l("postBox", "postBox", null, true, null),
                    ResponseField.l("postalCode", "postalCode", null, false, null)
            )
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.e(RESPONSE_FIELDS[0], this.__typename)
                writer.b(RESPONSE_FIELDS[1]  as ResponseField.c_2, this.id)
                writer.e(RESPONSE_FIELDS[2], this.firstName)
                writer.e(RESPONSE_FIELDS[3], this.lastName)
                writer.e(RESPONSE_FIELDS[4], this.address1)
                writer.e(RESPONSE_FIELDS[5], this.address2)
                writer.e(RESPONSE_FIELDS[6], this.city)
                writer.e(RESPONSE_FIELDS[7], this.stateCode)
                writer.e(RESPONSE_FIELDS[8], this.countryCode)
                writer.e(RESPONSE_FIELDS[9], this.postBox)
                writer.e(RESPONSE_FIELDS[10], this.postalCode)
            }
        }
    }

    /**
     * This is structurally the same as EstimatedArrivalDate. It exists as a separate type because
     * it belongs to the availableShippingMethods selection, and each selection path gets its own
     * class.
     */
    data class EstimatedArrivalDate1(val __typename: String,
                     val min: Any?,
                     val max: Any?
    ) {
        companion object {
            @Suppress("UNUSED_ANONYMOUS_PARAMETER", "USELESS_IS_CHECK")
            operator fun invoke(reader: ResponseReader): EstimatedArrivalDate1 {
                val  __typename = reader.h(RESPONSE_FIELDS[0])
                val  min = reader.a<Any>(RESPONSE_FIELDS[1]  as ResponseField.c_2)
                val  max = reader.a<Any>(RESPONSE_FIELDS[2]  as ResponseField.c_2)
                return EstimatedArrivalDate1(__typename = __typename, min = min, max = max)
            }

            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.l("__typename", "__typename", null, false, null),
                    ResponseField.e("min", "min", null, true, CustomType.DATETIME, null),
                    ResponseField.e("max", "max", null, true, CustomType.DATETIME, null)
            )
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.e(RESPONSE_FIELDS[0], this.__typename)
                writer.b(RESPONSE_FIELDS[1]  as ResponseField.c_2, this.min)
                writer.b(RESPONSE_FIELDS[2]  as ResponseField.c_2, this.max)
            }
        }
    }

    /**
     * This is the counterpart of EstimatedArrivalDay for the availableShippingMethods selection,
     * with an identical shape.
     */
    data class EstimatedArrivalDay1(val __typename: String,
                     val min: Int?,
                     val max: Int?
    ) {
        companion object {
            @Suppress("UNUSED_ANONYMOUS_PARAMETER", "USELESS_IS_CHECK")
            operator fun invoke(reader: ResponseReader): EstimatedArrivalDay1 {
                val  __typename = reader.h(RESPONSE_FIELDS[0])
                val  min = reader.c(RESPONSE_FIELDS[1])
                val  max = reader.c(RESPONSE_FIELDS[2])
                return EstimatedArrivalDay1(__typename = __typename, min = min, max = max)
            }

            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.l("__typename", "__typename", null, false, null),
                    ResponseField.i("min", "min", null, true, null),
                    ResponseField.i("max", "max", null, true, null)
            )
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.e(RESPONSE_FIELDS[0], this.__typename)
                writer.a(RESPONSE_FIELDS[1], this.min)
                writer.a(RESPONSE_FIELDS[2], this.max)
            }
        }
    }

    /**
     * This is one entry of a shipment's alternative methods. It has no cStorePickupEnabled,
     * because the fragment does not select that field under availableShippingMethods.
     */
    data class AvailableShippingMethod(val __typename: String,
                     val id: String,
                     val description: String?,
                     val name: String?,
                     val price: Double?,
                     val methodType: String?,
                     val estimatedArrivalDate: EstimatedArrivalDate1?,
                     val estimatedArrivalDays: EstimatedArrivalDay1?
    ) {
        companion object {
            @Suppress("UNUSED_ANONYMOUS_PARAMETER", "USELESS_IS_CHECK")
            operator fun invoke(reader: ResponseReader): AvailableShippingMethod {
                val  __typename = reader.h(RESPONSE_FIELDS[0])
                val  id = reader.a<String>(RESPONSE_FIELDS[1]  as ResponseField.c_2)
                val  description = reader.h(RESPONSE_FIELDS[2])
                val  name = reader.h(RESPONSE_FIELDS[3])
                val  price = reader.g(RESPONSE_FIELDS[4])
                val  methodType = reader.h(RESPONSE_FIELDS[5])
                val  estimatedArrivalDate = reader.b<EstimatedArrivalDate1>(RESPONSE_FIELDS[6]) { reader ->
                    EstimatedArrivalDate1(reader)
                }
                val  estimatedArrivalDays = reader.b<EstimatedArrivalDay1>(RESPONSE_FIELDS[7]) { reader ->
                    EstimatedArrivalDay1(reader)
                }
                return AvailableShippingMethod(__typename = __typename, id = id, description = description,
                        name = name, price = price, methodType = methodType, estimatedArrivalDate = estimatedArrivalDate,
                        estimatedArrivalDays = estimatedArrivalDays)
            }

            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.l("__typename", "__typename", null, false, null),
                    ResponseField.e("id", "id", null, false, CustomType.ID, null),
                    ResponseField.l("description", "description", null, true, null),
                    ResponseField.l("name", "name", null, true, null),
                    ResponseField.f("price", "price", null, true, null),
                    ResponseField.l("methodType", "methodType", null, true, null),
                    ResponseField.k("estimatedArrivalDate", "estimatedArrivalDate", null, true, null),
                    ResponseField.k("estimatedArrivalDays", "estimatedArrivalDays", null, true, null)
            )
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.e(RESPONSE_FIELDS[0], this.__typename)
                writer.b(RESPONSE_FIELDS[1]  as ResponseField.c_2, this.id)
                writer.e(RESPONSE_FIELDS[2], this.description)
                writer.e(RESPONSE_FIELDS[3], this.name)
                writer.f(RESPONSE_FIELDS[4], this.price)
                writer.e(RESPONSE_FIELDS[5], this.methodType)
                writer.g(RESPONSE_FIELDS[6], this.estimatedArrivalDate?.marshaller())
                writer.g(RESPONSE_FIELDS[7], this.estimatedArrivalDays?.marshaller())
            }
        }
    }

    /**
     * Only __typename and id are required. Everything else, including the list of alternative
     * methods, may be absent.
     */
    data class Shipment(val __typename: String,
                     val id: String,
                     val isGift: Boolean?,
                     val giftMessage: String?,
                     val totals: Total?,
                     val shippingMethod: ShippingMethod?,
                     val shippingAddress: ShippingAddress?,
                     val availableShippingMethods: List<AvailableShippingMethod>?
    ) {
        companion object {
            @Suppress("UNUSED_ANONYMOUS_PARAMETER", "USELESS_IS_CHECK")
            operator fun invoke(reader: ResponseReader): Shipment {
                val  __typename = reader.h(RESPONSE_FIELDS[0])
                val  id = reader.a<String>(RESPONSE_FIELDS[1]  as ResponseField.c_2)
                val  isGift = reader.f(RESPONSE_FIELDS[2])
                val  giftMessage = reader.h(RESPONSE_FIELDS[3])
                val  totals = reader.b<Total>(RESPONSE_FIELDS[4]) { reader ->
                    Total(reader)
                }
                val  shippingMethod = reader.b<ShippingMethod>(RESPONSE_FIELDS[5]) { reader ->
                    ShippingMethod(reader)
                }
                val  shippingAddress = reader.b<ShippingAddress>(RESPONSE_FIELDS[6]) { reader ->
                    ShippingAddress(reader)
                }
                // The list itself is nullable (the entry is marked true), so a missing
                // availableShippingMethods gives null, while an empty array gives an empty list.
                val  availableShippingMethods = reader.d<AvailableShippingMethod>(RESPONSE_FIELDS[7]) { reader1 ->
                    reader1.b<AvailableShippingMethod> { reader ->
                        AvailableShippingMethod(reader)
                    }
                }
                return Shipment(__typename = __typename, id = id, isGift = isGift, giftMessage = giftMessage,
                        totals = totals, shippingMethod = shippingMethod, shippingAddress = shippingAddress,
                        availableShippingMethods = availableShippingMethods)
            }

            /**
             * Index positions must match the reads above and the writes in marshaller. Inserting a
             * field in the middle shifts every later index in all three places.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.l("__typename", "__typename", null, false, null),
                    ResponseField.e("id", "id", null, false, CustomType.ID, null),
                    ResponseField.d("isGift", "isGift", null, true, null),
                    ResponseField.l("giftMessage", "giftMessage", null, true, null),
                    ResponseField.k("totals", "totals", null, true, null),
                    ResponseField.k("shippingMethod", "shippingMethod", null, true, null),
                    ResponseField.k("shippingAddress", "shippingAddress", null, true, null),
                    ResponseField.j("availableShippingMethods", "availableShippingMethods", null, true, null)
            )
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.e(RESPONSE_FIELDS[0], this.__typename)
                writer.b(RESPONSE_FIELDS[1]  as ResponseField.c_2, this.id)
                writer.d(RESPONSE_FIELDS[2], this.isGift)
                writer.e(RESPONSE_FIELDS[3], this.giftMessage)
                writer.g(RESPONSE_FIELDS[4], this.totals?.marshaller())
                writer.g(RESPONSE_FIELDS[5], this.shippingMethod?.marshaller())
                writer.g(RESPONSE_FIELDS[6], this.shippingAddress?.marshaller())
                // A null list is handed to the writer as null. The item writer then skips it,
                // because value?.forEach does nothing on null.
                writer.c(RESPONSE_FIELDS[7], this.availableShippingMethods) { value, listItemWriter ->
                    value?.forEach { listItemWriter.a(it.marshaller()) }
                }
            }
        }
    }

    companion object {
        @Suppress("UNUSED_ANONYMOUS_PARAMETER", "USELESS_IS_CHECK")
        operator fun invoke(reader: ResponseReader): BasketShipments {
            val  __typename = reader.h(RESPONSE_FIELDS[0])
            // Each list item is built through its own nested reader into a Shipment. An empty
            // shipments array yields an empty list, not null.
            val  shipments = reader.d<Shipment>(RESPONSE_FIELDS[1]) { reader1 ->
                reader1.b<Shipment> { reader ->
                    Shipment(reader)
                }
            }
            return BasketShipments(__typename = __typename, shipments = shipments)
        }

        /**
         * This text is sent to the server as the fragment's selection, so it must stay in step
         * with every RESPONSE_FIELDS array here. Adding a field to a class without adding it here
         * means the response never carries it.
         */
        val FRAGMENT_DEFINITION: String = "fragment BasketShipments on Basket {\n" +
    "  __typename\n" +
    "  shipments {\n" +
    "    __typename\n" +
    "    id\n" +
    "    isGift\n" +
    "    giftMessage\n" +
    "    totals {\n" +
    "      __typename\n" +
    "      shipmentTotal: shipment\n" +
    "      shippingAmount: shipping\n" +
    "    }\n" +
    "    shippingMethod {\n" +
    "      __typename\n" +
    "      id\n" +
    "      description\n" +
    "      name\n" +
    "      price\n" +
    "      methodType\n" +
    "      cStorePickupEnabled\n" +
    "      estimatedArrivalDate {\n" +
    "        __typename\n" +
    "        min\n" +
    "        max\n" +
    "      }\n" +
    "      estimatedArrivalDays {\n" +
    "        __typename\n" +
    "        min\n" +
    "        max\n" +
    "      }\n" +
    "    }\n" +
    "    shippingAddress {\n" +
    "      __typename\n" +
    "      id\n" +
    "      firstName\n" +
    "      lastName\n" +
    "      address1\n" +
    "      address2\n" +
    "      city\n" +
    "      stateCode\n" +
    "      countryCode\n" +
    "      postBox\n" +
    "      postalCode\n" +
    "    }\n" +
    "    availableShippingMethods {\n" +
    "      __typename\n" +
    "      id\n" +
    "      description\n" +
    "      name\n" +
    "      price\n" +
    "      methodType\n" +
    "      estimatedArrivalDate {\n" +
    "        __typename\n" +
    "        min\n" +
    "        max\n" +
    "      }\n" +
    "      estimatedArrivalDays {\n" +
    "        __typename\n" +
    "        min\n" +
    "        max\n" +
    "      }\n" +
    "    }\n" +
    "  }\n" +
    "}"

        /**
         * The fragment is declared "on Basket", so Basket is the only type listed here.
         */
        val POSSIBLE_TYPES: Array<String> = arrayOf("Basket")

        /**
         * The order here is the order used by invoke and marshaller. Index 0 is always __typename
         * and index 1 is shipments. Shipments is marked non-nullable, which matches the non-null
         * List in the constructor.
         */
        private val RESPONSE_FIELDS = arrayOf(
                ResponseField.l("__typename", "__typename", null, false, null),
                ResponseField.j("shipments", "shipments", null, false, null)
        )

    }
}
