package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p

data class RmaShipment(
  val __typename: String,
  val returnShipment: List<ReturnShipment>
) {
  fun marshaller(): n {
    return object : n {
      override fun marshal(writer: p) {
        writer.e(RESPONSE_FIELDS[0], this@RmaShipment.__typename)
        // A null list writes nothing inside the callback; each shipment is written through its own
        // marshaller in list order.
        writer.c(RESPONSE_FIELDS[1], this@RmaShipment.returnShipment) { list, listItemWriter ->
          list?.forEach {
            listItemWriter.b(it?.marshaller())
          }
        }
      }
    }
  }

  data class ReturnShipment(
    val __typename: String,
    val trackingNumber: String,
    val carrier: Carrier
  ) {
    fun marshaller(): n {
      return object : n {
        override fun marshal(writer: p) {
          writer.e(RESPONSE_FIELDS[0], this@ReturnShipment.__typename)
          writer.e(RESPONSE_FIELDS[1], this@ReturnShipment.trackingNumber)
          writer.g(RESPONSE_FIELDS[2], this@ReturnShipment.carrier.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> =
          arrayOf(l.l("__typename", "__typename", null, false, null),
              l.l("trackingNumber", "trackingNumber", null, false, null),
              l.k("carrier", "carrier", null, false, null))
      /**
       * Reads happen in the same order as RESPONSE_FIELDS; carrier is built from a nested object
       * reader.
       */
      operator fun invoke(reader: o): ReturnShipment {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        val trackingNumber = reader.h(RESPONSE_FIELDS[1])
        val carrier = reader.b(RESPONSE_FIELDS[2]) {
          Carrier(it)
        }
        return ReturnShipment(__typename,trackingNumber,carrier)
      }
    }

  }

  data class Carrier(
    val __typename: String,
    val code: String,
    val name: String
  ) {
    fun marshaller(): n {
      return object : n {
        override fun marshal(writer: p) {
          writer.e(RESPONSE_FIELDS[0], this@Carrier.__typename)
          writer.e(RESPONSE_FIELDS[1], this@Carrier.code)
          writer.e(RESPONSE_FIELDS[2], this@Carrier.name)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> =
          arrayOf(l.l("__typename", "__typename", null, false, null),
          l.l("code", "code", null, false, null),
          l.l("name", "name", null, false, null))
      operator fun invoke(reader: o): Carrier {
        return Carrier(reader.h(RESPONSE_FIELDS[0]),reader.h(RESPONSE_FIELDS[1]),reader.h(RESPONSE_FIELDS[2]))
      }
    }

  }

  companion object {
    /**
     * Field order must match the writes in marshaller and the reads in invoke, which index this
     * array by position.
     */
    private val RESPONSE_FIELDS: Array<l> =
        arrayOf(l.l("__typename", "__typename", null, false, null),
        l.j("returnShipment", "returnShipment", null, false, null))
    /**
     * The fragment text must select exactly the fields declared in RESPONSE_FIELDS; a field added
     * here without a matching entry is never read.
     */
    val FRAGMENT_DEFINITION: String = "fragment RmaShipment on OIS_Rma {\n" +
        "  __typename\n" +
        "  returnShipment {\n" +
        "    __typename\n" +
        "    trackingNumber\n" +
        "    carrier {\n" +
        "      __typename\n" +
        "      code\n" +
        "      name\n" +
        "    }\n" +
        "  }\n" +
        "}"
    /**
     * A fragment spread on the interface OIS_Rma only applies to these concrete types; a new Rma
     * subtype must be added here or its fields are skipped.
     */
    val POSSIBLE_TYPES: Array<String> = arrayOf("OIS_ItemizedRma", "OIS_PreprintedLabelRma", "OIS_StoreRma")
    operator fun invoke(reader: o): RmaShipment {
      val typeName = reader.h(RESPONSE_FIELDS[0])
      // Each list element gets its own nested reader, so ReturnShipment reads its fields relative
      // to that element, not the Rma.
      val returns = reader.d(RESPONSE_FIELDS[1]) {
        it.a { reader ->
          ReturnShipment(reader)
        }
      }
      return RmaShipment(typeName,returns)
    }
  }
}
