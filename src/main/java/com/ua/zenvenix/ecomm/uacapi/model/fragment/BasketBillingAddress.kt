package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType

data class BasketBillingAddress(
  val __typename: String,
  val billingAddress: BillingAddress?
) {
  fun marshaller(): n = n { writer ->
    writer.e(RESPONSE_FIELDS[0], __typename)
    // A null billingAddress writes null and skips the nested marshaller.
    writer.g(RESPONSE_FIELDS[1], billingAddress?.marshaller())
  }

  data class BillingAddress(
    val __typename: String,
    val id: String?,
    val firstName: String,
    val lastName: String,
    val address1: String,
    val address2: String?,
    val postBox: String?,
    val city: String,
    val stateCode: String?,
    val postalCode: String,
    val countryCode: String
  ) {
    fun marshaller(): n = n { writer ->
        writer.e(RESPONSE_FIELDS[0], __typename)
        // The id entry is built with CustomType.ID, unlike the plain string entries, so it is cast
        // to l.c_2 and goes through a separate write call.
        writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
        writer.e(RESPONSE_FIELDS[2], firstName)
        writer.e(RESPONSE_FIELDS[3], lastName)
        writer.e(RESPONSE_FIELDS[4], address1)
        writer.e(RESPONSE_FIELDS[5], address2)
        writer.e(RESPONSE_FIELDS[6], postBox)
        writer.e(RESPONSE_FIELDS[7], city)
        writer.e(RESPONSE_FIELDS[8], stateCode)
        writer.e(RESPONSE_FIELDS[9], postalCode)
        writer.e(RESPONSE_FIELDS[10], countryCode)
      }

    companion object {
      /**
       * Each entry's position is the index the marshaller and reader use, so reordering or
       * inserting an entry shifts every field after it. The boolean matches the nullability of the
       * property it feeds.
       */
      private val RESPONSE_FIELDS = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.e("id", "id", null, true, CustomType.ID, null),
        l.l("firstName", "firstName", null, false, null),
        l.l("lastName", "lastName", null, false, null),
        l.l("address1", "address1", null, false, null),
        l.l("address2", "address2", null, true, null),
        l.l("postBox", "postBox", null, true, null),
        l.l("city", "city", null, false, null),
        l.l("stateCode", "stateCode", null, true, null),
        l.l("postalCode", "postalCode", null, false, null),
        l.l("countryCode", "countryCode", null, false, null)
      )

      /**
       * Fields whose entry is marked non-nullable are read with !!, so a missing value throws
       * instead of building a partial address.
       */
      operator fun invoke(reader: o): BillingAddress = BillingAddress(
        __typename = reader.h(RESPONSE_FIELDS[0])!!,
        id = reader.a(RESPONSE_FIELDS[1] as l.c_2) as String?,
        firstName = reader.h(RESPONSE_FIELDS[2])!!,
        lastName = reader.h(RESPONSE_FIELDS[3])!!,
        address1 = reader.h(RESPONSE_FIELDS[4])!!,
        address2 = reader.h(RESPONSE_FIELDS[5]),
        postBox = reader.h(RESPONSE_FIELDS[6]),
        city = reader.h(RESPONSE_FIELDS[7])!!,
        stateCode = reader.h(RESPONSE_FIELDS[8]),
        postalCode = reader.h(RESPONSE_FIELDS[9])!!,
        countryCode = reader.h(RESPONSE_FIELDS[10])!!
      )
    }
  }

  companion object {
    /**
     * The selection set must stay in step with both RESPONSE_FIELDS arrays. A field added here
     * without a matching entry is never read.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment BasketBillingAddress on Basket {
        |  __typename
        |  billingAddress {
        |    __typename
        |    id
        |    firstName
        |    lastName
        |    address1
        |    address2
        |    postBox
        |    city
        |    stateCode
        |    postalCode
        |    countryCode
        |  }
        |}
        """.trimMargin()

    /**
     * This fragment only applies when the response object's __typename is Basket.
     */
    val POSSIBLE_TYPES: Array<String> = arrayOf("Basket")

    private val RESPONSE_FIELDS = arrayOf(
      l.l("__typename", "__typename", null, false, null),
      l.k("billingAddress", "billingAddress", null, true, null)
    )

    operator fun invoke(reader: o): BasketBillingAddress = BasketBillingAddress(
      __typename = reader.h(RESPONSE_FIELDS[0])!!,
      billingAddress = reader.b(RESPONSE_FIELDS[1]) { reader ->
        BillingAddress(reader)
      }
    )
  }
}
