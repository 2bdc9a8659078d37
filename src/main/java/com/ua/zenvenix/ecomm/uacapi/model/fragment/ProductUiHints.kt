package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l as ResponseField
import b.c.a.h.n as ResponseFieldMarshaller
import b.c.a.h.o as ResponseReader

data class ProductUiHints(
  val __typename: String,
  val uiHints: UiHint?
) {
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      // e = string field, g = object field
      writer.e(RESPONSE_FIELDS[0], __typename)
      // A null uiHints is written as a null object rather than skipped.
      writer.g(RESPONSE_FIELDS[1], uiHints?.marshaller())
    }
  }

  data class UiHint(
    val __typename: String,
    val hideKlarna: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        // e = string field, d = boolean field
        writer.e(RESPONSE_FIELDS[0], __typename)
        writer.d(RESPONSE_FIELDS[1], hideKlarna)
      }
    }

    companion object {
      /**
       * Index 0 is __typename, index 1 hideKlarna; the reader and writer depend on this order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.l("__typename", "__typename", null, false, null),
          ResponseField.d("hideKlarna", "hideKlarna", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): UiHint = reader.run {
        // h = string field, f = boolean field
        val __typename = h(RESPONSE_FIELDS[0])
        val hideKlarna = f(RESPONSE_FIELDS[1])
        UiHint(__typename, hideKlarna)
      }
    }
  }

  companion object {
    /**
     * Each selection here corresponds to a RESPONSE_FIELDS entry; adding a field means updating
     * both plus the reader and writer.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment ProductUiHints on MasterProduct {\n  __typename\n  uiHints {\n    __typename\n    hideKlarna\n  }\n}"

    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.l("__typename", "__typename", null, false, null),
        ResponseField.k("uiHints", "uiHints", null, true, null)
    )

    /**
     * Restricts this fragment to MasterProduct responses.
     */
    val POSSIBLE_TYPES: Array<String> = arrayOf("MasterProduct")

    operator fun invoke(reader: ResponseReader):
        ProductUiHints = reader.run {
      // h = string field, b = object field
      val __typename = h(RESPONSE_FIELDS[0])
      // uiHints is nullable, so the nested reader runs only when the object is present.
      val uiHints = b<UiHint>(RESPONSE_FIELDS[1]) { reader ->
        UiHint.invoke(reader)
      }
      ProductUiHints(__typename, uiHints)
    }
  }
}
