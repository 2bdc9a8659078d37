package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o

data class ReturnHistory(
  val __typename: String,
  val rmas: Rma?
) {
  fun marshaller(): n = n { writer ->
    writer.e(RESPONSE_FIELDS[0], __typename)
    // A null rmas writes a null object instead of skipping the field.
    writer.g(RESPONSE_FIELDS[1], rmas?.marshaller())
  }

  data class Rma(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): n = n { writer -> 
      writer.e(RESPONSE_FIELDS[0], __typename)
      // Rma has no object of its own for the fragment fields: Returns writes its fields into the
      // same writer, right after __typename.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val returns: Returns
    ) {
      fun marshaller(): n = n { writer -> 
        returns.marshaller().marshal(writer)
      }
    }

    companion object {
      /**
       * Both entries are __typename. The second is only a key for reading and writing the inlined
       * Returns fragment, so index 1 must stay in step with invoke and marshaller.
       */
      private val RESPONSE_FIELDS = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.l("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: o): Rma {
        return Rma(
          __typename = reader.h(RESPONSE_FIELDS[0]),
          fragments = reader.e<Fragments>(RESPONSE_FIELDS[1]) { _, reader ->
            Fragments(Returns(reader))
          }
        )
      }
    }
  }

  companion object {
    val FRAGMENT_DEFINITION: String = "fragment ReturnHistory on RegisteredCustomer {\n" +
        "  __typename\n" +
        "  rmas(after: \$after) {\n" +
        "    __typename\n" +
        "    ...Returns\n" +
        "  }\n" +
        "}"

    val POSSIBLE_TYPES: Array<String> = arrayOf("RegisteredCustomer")

    private val RESPONSE_FIELDS = arrayOf(
      l.l("__typename", "__typename", null, false, null),
      l.k("rmas", "rmas", mapOf<String, Any>("after" to mapOf<String, Any>("kind" to "Variable", "variableName" to "after")), true, null)
    )

    operator fun invoke(reader: o): ReturnHistory {
      return ReturnHistory(
        __typename = reader.h(RESPONSE_FIELDS[0]),
        rmas = reader.b<Rma>(RESPONSE_FIELDS[1]) { reader ->
          Rma(reader)
        }
      )
    }
  }
}
