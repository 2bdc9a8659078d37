package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o

data class ReturnDetail(
  val __typename: String,
  val rma: Rma?
) {
  fun marshaller(): n {
    return n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      // A null rma writes a null field, since the "rma" field is declared nullable.
      writer.g(RESPONSE_FIELDS[1], this.rma?.marshaller())
    }
  }

  data class Rma(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): n {
      return n { writer ->
        writer.e(RESPONSE_FIELDS[0], __typename)
        val fragments = this@Rma.fragments
        // Fragment fields are written inline into this object's writer rather than as a nested
        // object, matching the spread fragments in the query.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val itemizedReturn: ItemizedReturn?,
      val printedLabelReturn: PrintedLabelReturn?,
      val storeReturn: StoreReturn?
    ) {
      /**
       * More than one fragment can be non-null when the typename is in several POSSIBLE_TYPES, and
       * each then writes its own fields into the same writer, in this order.
       */
      fun marshaller(): n {
        return n { writer ->
          this@Fragments.itemizedReturn?.marshaller()?.marshal(writer)
          this@Fragments.printedLabelReturn?.marshaller()?.marshal(writer)
          this@Fragments.storeReturn?.marshaller()?.marshal(writer)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false,
            null),
        l.l("__typename", "__typename", null, false,
            null)
      )

      /**
       * Both entries are "__typename": the first is read as a string, the second hands the same
       * typename to the fragment reader so each fragment can match against it.
       */
      operator fun invoke(reader: o): Rma = reader.run {
        val __typename = h(RESPONSE_FIELDS[0])
        Rma(
          __typename = __typename,
          // Each fragment is read only when the concrete type matches it
          fragments = e<Fragments>(RESPONSE_FIELDS[1],
              o.a<Fragments> { typename, reader ->
                Fragments(
                  if ((typename in ItemizedReturn.POSSIBLE_TYPES))
                    ItemizedReturn.invoke(reader)
                  else null,
                  if ((typename in PrintedLabelReturn.POSSIBLE_TYPES))
                    PrintedLabelReturn.invoke(reader)
                  else null,
                  if ((typename in StoreReturn.POSSIBLE_TYPES))
                    StoreReturn.invoke(reader)
                  else null
                )
              })
        )
      }
    }
  }

  companion object {
    /**
     * The query text uses $rmaNumber, so any operation including this fragment has to declare that
     * variable.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment ReturnDetail on RegisteredCustomer {\n  __typename\n  rma(rmaNumber: \$rmaNumber) {\n    __typename\n    ...ItemizedReturn\n    ...PrintedLabelReturn\n    ...StoreReturn\n  }\n}"

    val POSSIBLE_TYPES: Array<String> = arrayOf(
      "RegisteredCustomer"
    )

    private val RESPONSE_FIELDS: Array<l> = arrayOf(
      l.l("__typename", "__typename", null, false,
          null),
      l.k("rma", "rma",
          mapOf<String, Any>(
        "rmaNumber" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "rmaNumber"
        )
      ), true, null)
    )

    operator fun invoke(reader: o): ReturnDetail = reader.run {
      ReturnDetail(
        __typename = h(RESPONSE_FIELDS[0]),
        rma = b<Rma>(RESPONSE_FIELDS[1],
            o.d<Rma> { reader -> Rma(reader) })
      )
    }
  }
}
