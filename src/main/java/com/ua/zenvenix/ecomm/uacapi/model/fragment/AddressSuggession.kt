package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l as ResponseField
import b.c.a.h.n as ResponseFieldMarshaller
import b.c.a.h.o as ResponseReader

import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType

data class AddressSuggession(
  val __typename: String,
  val id: String,
  val address1: String,
  val address2: String?,
  val city: String,
  val stateCode: String?,
  val countryCode: String,
  val postalCode: String
) {
  /**
   * Writes fields in the same index order as RESPONSE_FIELDS. Indices 3 and 5 may be null.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.e(RESPONSE_FIELDS[0], __typename)
    // id is declared as a custom ID scalar, so it is written through the custom-type field.
    writer.b(RESPONSE_FIELDS[1] as ResponseField.c_2, id)
    writer.e(RESPONSE_FIELDS[2], address1)
    writer.e(RESPONSE_FIELDS[3], address2)
    writer.e(RESPONSE_FIELDS[4], city)
    writer.e(RESPONSE_FIELDS[5], stateCode)
    writer.e(RESPONSE_FIELDS[6], countryCode)
    writer.e(RESPONSE_FIELDS[7], postalCode)
  }

  companion object {
    /**
     * This text is sent in the query and must stay in step with RESPONSE_FIELDS. The fragment is
     * named AddressSuggession, but it applies to the AddressSuggestion type.
     */
    val FRAGMENT_DEFINITION: String = "fragment AddressSuggession on AddressSuggestion {\n" +
        "  __typename\n" +
        "  id\n" +
        "  address1\n" +
        "  address2\n" +
        "  city\n" +
        "  stateCode\n" +
        "  countryCode\n" +
        "  postalCode\n" +
        "}"
    val POSSIBLE_TYPES: Array<String> = arrayOf("AddressSuggestion")
    /**
     * The boolean flag marks whether a field is optional. Only address2 and stateCode are nullable
     * here, which matches the constructor parameters.
     */
    private val RESPONSE_FIELDS = arrayOf(
        ResponseField.l("__typename", "__typename", null, false, null),
        ResponseField.e("id", "id", null, false, CustomType.ID, null),
        ResponseField.l("address1", "address1", null, false, null),
        ResponseField.l("address2", "address2", null, true, null),
        ResponseField.l("city", "city", null, false, null),
        ResponseField.l("stateCode", "stateCode", null, true, null),
        ResponseField.l("countryCode", "countryCode", null, false, null),
        ResponseField.l("postalCode", "postalCode", null, false, null)
    )
    /**
     * Reads the fields by the same indices as marshaller. A null in any non-nullable field fails
     * when the constructor is built.
     */
    operator fun invoke(reader: ResponseReader): AddressSuggession {
      return AddressSuggession(
          __typename = reader.h(RESPONSE_FIELDS[0]),
          id = reader.a(RESPONSE_FIELDS[1] as ResponseField.c_2) as String,
          address1 = reader.h(RESPONSE_FIELDS[2]),
          address2 = reader.h(RESPONSE_FIELDS[3]),
          city = reader.h(RESPONSE_FIELDS[4]),
          stateCode = reader.h(RESPONSE_FIELDS[5]),
          countryCode = reader.h(RESPONSE_FIELDS[6]),
          postalCode = reader.h(RESPONSE_FIELDS[7])
      )
    }
  }
}
