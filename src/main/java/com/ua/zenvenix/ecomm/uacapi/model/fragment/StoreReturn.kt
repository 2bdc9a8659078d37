package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.ResponseField
import b.c.a.h.ResponseFieldMarshaller
import b.c.a.h.ResponseReader
import b.c.a.h.ResponseWriter

data class StoreReturn (
  val __typename: String,
  val returnItems: List<ReturnItem>,
  val fragments: Fragments
) {

  companion object {
    /**
     * Reads fields in RESPONSE_FIELDS order: typename, then the item list, then the conditional
     * fragments keyed on the typename.
     */
    operator fun invoke(reader: ResponseReader): StoreReturn {
      return StoreReturn(
        reader.readString(RESPONSE_FIELDS[0]),
        reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject { reader1 -> ReturnItem(reader1) }
        },
        // Each fragment is read only when the concrete type is one of its possible types
        reader.readConditional<Fragments>(RESPONSE_FIELDS[2]) { cond, reader2 ->
          Fragments(
              if (cond in RmaData.POSSIBLE_TYPES) { RmaData(reader2) } else { null },
              if (cond in RmaRefundProcessed.POSSIBLE_TYPES) { RmaRefundProcessed(reader2) } else { null }
          )
        }
      )
    }

    /**
     * Concrete types this fragment applies to; a parent uses it to decide whether to read
     * StoreReturn.
     */
    val POSSIBLE_TYPES = arrayOf("OIS_StoreRma")

    /**
     * The third entry reuses "__typename" because readConditional picks fragments by the concrete
     * type name read from that field.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null,
          false, null),
      ResponseField.forList("returnItems", "returnItems", null,
          false, null),
      ResponseField.forString("__typename", "__typename", null,
          false, null))

    /**
     * Query text that must match the fields read above; RmaData, RmaRefundProcessed and
     * RmaRefundItem definitions are sent separately.
     */
    val FRAGMENT_DEFINITION = "fragment StoreReturn on OIS_StoreRma {\n"+
        "  __typename\n"+
        "  ...RmaData\n"+
        "  ...RmaRefundProcessed\n"+
        "  returnItems {\n"+
        "    __typename\n"+
        "    ...RmaRefundItem\n"+
        "  }\n"+
        "}"
  }

  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeList(RESPONSE_FIELDS[1], returnItems) { it1, listItemWriter ->
      it1?.forEach {
        listItemWriter.writeObject(it?.marshaller()) } }
      // Fragment fields are written after the list into the same writer, so the fragments' own
      // fields sit alongside this object's fields rather than nested under a key.
      fragments.marshaller().marshal(it)
    }
  }

  data class ReturnItem(
    val __typename: String,
    val fragments: Fragments
  ) {

    companion object {
      operator fun invoke(
        reader: ResponseReader
      ): ReturnItem {
        return ReturnItem(
          reader.readString(RESPONSE_FIELDS[0]),
          reader.readConditional<Fragments>(RESPONSE_FIELDS[1]) { cond, reader2 ->
          Fragments(
              RmaRefundItem(reader2)
          ) }
        )
      }

      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null,
            false, null),
        ResponseField.forString("__typename", "__typename", null,
            false, null))

    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(it)
      }
    }

    data class Fragments(
      val rmaRefundItem: RmaRefundItem
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
          rmaRefundItem.marshaller().marshal(it)
        }
      }
    }
  }

  data class Fragments(
    val rmaData: RmaData?,
    val rmaRefundProcessed: RmaRefundProcessed?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        // A null fragment writes nothing, so a type outside a fragment's POSSIBLE_TYPES
        // round-trips without that fragment's fields.
        rmaData?.marshaller()?.marshal(it)
        rmaRefundProcessed?.marshaller()?.marshal(it)
      }

    }
  }
}
