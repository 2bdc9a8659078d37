package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p

import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType
import com.ua.zenvenix.ecomm.uacapi.model.type.ExclusiveType

data class ProductInventory(
  val __typename: String,
  val inventory: Inventory?
) {
  fun marshaller() = n { writer ->
    writer.e(RESPONSE_FIELDS[0], __typename)
    // A null inventory is written as a null object field, matching its nullable declaration in
    // RESPONSE_FIELDS.
    writer.g(RESPONSE_FIELDS[1], inventory?.marshaller())
  }

  companion object {
    private val RESPONSE_FIELDS: Array<l> = arrayOf(
      l.l("__typename", "__typename", null, false, null
      ),
      l.k("inventory", "inventory", null, true, null)
    )

    /**
     * This fragment applies only to MasterProduct, as the type condition in FRAGMENT_DEFINITION
     * states.
     */
    val POSSIBLE_TYPES: Array<String> = arrayOf("MasterProduct")

    val FRAGMENT_DEFINITION: String = """
      |fragment ProductInventory on MasterProduct {
      |  __typename
      |  inventory {
      |    __typename
      |    orderable
      |    preorderable
      |    stockLevel
      |    exclusiveType
      |    inStockDate
      |  }
      |}
      """.trimMargin()

    operator fun invoke(reader: o): ProductInventory = reader.let { listFieldReader ->
      ProductInventory(
        __typename = listFieldReader.h(RESPONSE_FIELDS[0]),
        inventory = listFieldReader.b(RESPONSE_FIELDS[1]) { listFieldReader1 ->
          Inventory(listFieldReader1)
        }
      )
    }
  }

  data class Inventory(
    val __typename: String,
    val orderable: Boolean?,
    val preorderable: Boolean?,
    val stockLevel: Int?,
    val exclusiveType: ExclusiveType,
    val inStockDate: Any?
  ) {
    fun marshaller() = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.d(RESPONSE_FIELDS[1], orderable)
      writer.d(RESPONSE_FIELDS[2], preorderable)
      writer.a(RESPONSE_FIELDS[3], stockLevel)
      // exclusiveType is non-null, so it is always written as its raw string value.
      writer.e(RESPONSE_FIELDS[4], exclusiveType.rawValue)
      // The cast relies on RESPONSE_FIELDS[5] being built with l.e and CustomType.DATETIME;
      // changing that entry's factory breaks this cast and the matching one in invoke.
      writer.b(RESPONSE_FIELDS[5] as l.c_2, inStockDate)
    }

    companion object {
      /**
       * Indexes into this array are positional: marshaller and invoke both address fields by
       * index, so reordering or inserting an entry must be mirrored in both.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null
        ),
        l.d("orderable", "orderable", null, true, null),
        l.d("preorderable", "preorderable", null, true, null),
        l.i("stockLevel", "stockLevel", null, true, null),
        l.g(
            "exclusiveType","exclusiveType", null, false, null),
        l.e("inStockDate", "inStockDate",
            null, true, CustomType.DATETIME, null
        )
      )

      operator fun invoke(reader: o): Inventory = reader.let { listFieldReader ->
        Inventory(
          __typename = listFieldReader.h(RESPONSE_FIELDS[0]),
          orderable = listFieldReader.f(RESPONSE_FIELDS[1]),
          preorderable = listFieldReader.f(RESPONSE_FIELDS[2]),
          stockLevel = listFieldReader.c(RESPONSE_FIELDS[3]),
          exclusiveType = ExclusiveType.safeValueOf(listFieldReader.h(RESPONSE_FIELDS[4])),
          inStockDate = listFieldReader.a(RESPONSE_FIELDS[5] as l.c_2)
        )
      }
    }
  }
}
