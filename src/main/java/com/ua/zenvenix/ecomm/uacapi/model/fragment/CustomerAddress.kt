package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p

import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType

data class CustomerAddress(
  val __typename: String,
  val id: String,
  val firstName: String?,
  val lastName: String,
  val address1: String?,
  val address2: String?,
  val city: String?,
  val stateCode: String?,
  val postalCode: String?,
  val postBox: String?,
  val isUAOffice: Boolean?
) {
  fun marshaller(): n {
    return n { writer: p ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      // The id field is a custom scalar, so it goes through the custom-type writer with the cast
      // field; the cast fails if RESPONSE_FIELDS[1] stops being built by l.e.
      writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
      writer.e(RESPONSE_FIELDS[2], firstName)
      writer.e(RESPONSE_FIELDS[3], lastName)
      writer.e(RESPONSE_FIELDS[4], address1)
      writer.e(RESPONSE_FIELDS[5], address2)
      writer.e(RESPONSE_FIELDS[6], city)
      writer.e(RESPONSE_FIELDS[7], stateCode)
      writer.e(RESPONSE_FIELDS[8], postalCode)
      writer.e(RESPONSE_FIELDS[9], postBox)
      writer.d(RESPONSE_FIELDS[10], isUAOffice)
    }
  }

  companion object {
    val POSSIBLE_TYPES = arrayOf("CustomerAddress")

    /**
     * Marshaller and invoke address fields by index, so this order must match both, and
     * FRAGMENT_DEFINITION must select the same names.
     */
    private val RESPONSE_FIELDS = arrayOf<l>(
      l.l("__typename", "__typename", null, false, null),
      l.e("id", "id", null, false, CustomType.ID, null),
      l.l("firstName", "firstName", null, true, null),
      l.l("lastName", "lastName", null, false, null),
      l.l("address1", "address1", null, true, null),
      l.l("address2", "address2", null, true, null),
      l.l("city", "city", null, true, null),
      l.l("stateCode", "stateCode", null, true, null),
      l.l("postalCode", "postalCode", null, true, null),
      l.l("postBox", "postBox", null, true, null),
      l.d("isUAOffice", "isUAOffice", null, true, null)
    )

    /**
     * trimMargin strips everything up to and including each leading "|", leaving the query text
     * the server receives.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment CustomerAddress on CustomerAddress {
        |  __typename
        |  id
        |  firstName
        |  lastName
        |  address1
        |  address2
        |  city
        |  stateCode
        |  postalCode
        |  postBox
        |  isUAOffice
        |}
        """.trimMargin("|")

    /**
     * Reads fields in RESPONSE_FIELDS order; __typename and lastName are forced non-null with !!,
     * so a response missing either throws rather than yielding null.
     */
    operator fun invoke(reader: o): CustomerAddress = reader.run {
      CustomerAddress(
        h(RESPONSE_FIELDS[0])!!,
        a(RESPONSE_FIELDS[1] as l.c_2) as String,
        h(RESPONSE_FIELDS[2]),
        h(RESPONSE_FIELDS[3])!!,
        h(RESPONSE_FIELDS[4]),
        h(RESPONSE_FIELDS[5]),
        h(RESPONSE_FIELDS[6]),
        h(RESPONSE_FIELDS[7]),
        h(RESPONSE_FIELDS[8]),
        h(RESPONSE_FIELDS[9]),
        f(RESPONSE_FIELDS[10])
      )
    }
  }
}
