package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o

import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType
import com.ua.zenvenix.ecomm.uacapi.model.type.ExclusiveType
import com.ua.zenvenix.ecomm.uacapi.model.type.GiftCardType

data class MasterProductDetails(
  val __typename: String,
  val id: String,
  val primaryCategory: PrimaryCategory?,
  val currency: String?,
  val giftCardType: GiftCardType?,
  val masterProductPrices: MasterProductPrice?,
  val inventory: Inventory?,
  val fragments: Fragments
) {
  fun marshaller(): n = n {
    it.e(RESPONSE_FIELDS[0], __typename)
    // The id field is declared with CustomType.ID, so it must be cast to l.c_2 to go through the
    // custom-scalar path on both write and read.
    it.b(RESPONSE_FIELDS[1] as l.c_2, id)
    it.g(RESPONSE_FIELDS[2], primaryCategory?.marshaller())
    it.e(RESPONSE_FIELDS[3], currency)
    it.e(RESPONSE_FIELDS[4], giftCardType?.rawValue)
    it.g(RESPONSE_FIELDS[5], masterProductPrices?.marshaller())
    it.g(RESPONSE_FIELDS[6], inventory?.marshaller())
    // The fragment marshaller writes onto the same writer instead of a nested field, matching how
    // the spread fields sit inline in FRAGMENT_DEFINITION rather than under a key.
    fragments.marshaller().marshal(it)
  }

  companion object {
    /**
     * Index positions are the contract shared by marshaller() and invoke(), so inserting or
     * reordering an entry shifts every index used in both. The trailing "__typename" entry exists
     * only as the anchor for reading fragments at index 7 and is never written by marshaller().
     */
    private val RESPONSE_FIELDS: Array<l> = arrayOf(
      l.l("__typename", "__typename", null, false, null),
      l.e("id", "id", null, false, CustomType.ID, null),
      l.k("primaryCategory", "primaryCategory", null, true, null),
      l.l("currency", "currency", null, true, null),
      l.g("giftCardType", "giftCardType", null, true, null),
      l.k("masterProductPrices", "prices", null, true, null),
      l.k("inventory", "inventory", null, true, null),
      l.l("__typename", "__typename", null, false, null)
    )

    /**
     * This text has to stay in step with RESPONSE_FIELDS: the alias masterProductPrices maps to
     * response key "prices", and name maps to "displayName".
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment MasterProductDetails on MasterProduct {
        |  __typename
        |  id
        |  primaryCategory {
        |    __typename
        |    name: displayName
        |  }
        |  currency
        |  giftCardType
        |  masterProductPrices: prices {
        |    __typename
        |    list {
        |      __typename
        |      min
        |      max
        |    }
        |    sale {
        |      __typename
        |      min
        |      max
        |    }
        |  }
        |  inventory {
        |    __typename
        |    orderable
        |    preorderable
        |    stockLevel
        |    exclusiveType
        |    inStockDate
        |  }
        |  ...ProductColors
        |}
        """.trimMargin()

    /**
     * Only objects whose typename is MasterProduct match this fragment.
     */
    val POSSIBLE_TYPES: Array<String> = arrayOf("MasterProduct")

    /**
     * Field reads follow RESPONSE_FIELDS order, and the last entry is read through e() with a
     * ProductColors reader rather than as a scalar, so the spread fragment is built from the same
     * object as the parent fields.
     */
    operator fun invoke(reader: o): MasterProductDetails = reader.let {
      MasterProductDetails(
        it.h(RESPONSE_FIELDS[0]),
        it.a<String>(RESPONSE_FIELDS[1] as l.c_2),
        it.b(RESPONSE_FIELDS[2]) { categoryReader -> PrimaryCategory(categoryReader) },
        it.h(RESPONSE_FIELDS[3]),
        it.h(RESPONSE_FIELDS[4])?.let { GiftCardType.safeValueOf(it) },
        it.b(RESPONSE_FIELDS[5]) { priceReader -> MasterProductPrice(priceReader) },
        it.b(RESPONSE_FIELDS[6]) { inventoryReader -> Inventory(inventoryReader) },
        it.e(RESPONSE_FIELDS[7]) { _, fragmentReader -> Fragments(ProductColors(fragmentReader)) }
      )
    }
  }

  /**
   * name is aliased from displayName, so the response key differs from the property name.
   */
  data class PrimaryCategory(
    val __typename: String,
    val name: String?
  ) {
    fun marshaller(): n = n {
      it.e(RESPONSE_FIELDS[0], this@PrimaryCategory.__typename)
      it.e(RESPONSE_FIELDS[1], this@PrimaryCategory.name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.l("name", "displayName", null, true, null)
      )

      operator fun invoke(reader: o): PrimaryCategory = reader.let {
        PrimaryCategory(
          it.h(RESPONSE_FIELDS[0]),
          it.h(RESPONSE_FIELDS[1])
        )
      }
    }
  }

  data class MasterProductPrice(
    val __typename: String,
    val list: List?,
    val sale: Sale?
  ) {
    fun marshaller(): n = n {
      it.e(RESPONSE_FIELDS[0], this@MasterProductPrice.__typename)
      it.g(RESPONSE_FIELDS[1], this@MasterProductPrice.list?.marshaller())
      it.g(RESPONSE_FIELDS[2], this@MasterProductPrice.sale?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.k("list", "list", null, true, null),
        l.k("sale", "sale", null, true, null)
      )

      operator fun invoke(reader: o): MasterProductPrice = reader.let {
        MasterProductPrice(
          it.h(RESPONSE_FIELDS[0]),
          it.b(RESPONSE_FIELDS[1]) { listReader -> List(listReader) },
          it.b(RESPONSE_FIELDS[2]) { saleReader -> Sale(saleReader) }
        )
      }
    }
  }

  data class List(
    val __typename: String,
    val min: Double?,
    val max: Double?
  ) {
    fun marshaller(): n = n {
      it.e(RESPONSE_FIELDS[0], this@List.__typename)
      it.f(RESPONSE_FIELDS[1], this@List.min)
      it.f(RESPONSE_FIELDS[2], this@List.max)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.f("min", "min", null, true, null),
        l.f("max", "max", null, true, null)
      )

      operator fun invoke(reader: o): List = reader.let {
        List(
          it.h(RESPONSE_FIELDS[0]),
          it.g(RESPONSE_FIELDS[1]),
          it.g(RESPONSE_FIELDS[2])
        )
      }
    }
  }

  data class Sale(
    val __typename: String,
    val min: Double?,
    val max: Double?
  ) {
    fun marshaller(): n = n {
      it.e(RESPONSE_FIELDS[0], this@Sale.__typename)
      it.f(RESPONSE_FIELDS[1], this@Sale.min)
      it.f(RESPONSE_FIELDS[2], this@Sale.max)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.f("min", "min", null, true, null),
        l.f("max", "max", null, true, null)
      )

      operator fun invoke(reader: o): Sale = reader.let {
        Sale(
          it.h(RESPONSE_FIELDS[0]),
          it.g(RESPONSE_FIELDS[1]),
          it.g(RESPONSE_FIELDS[2])
        )
      }
    }
  }

  /**
   * exclusiveType is declared non-null, unlike the other inventory fields, so invoke() always
   * passes the read value to safeValueOf.
   */
  data class Inventory(
    val __typename: String,
    val orderable: Boolean?,
    val preorderable: Boolean?,
    val stockLevel: Int?,
    val exclusiveType: ExclusiveType,
    val inStockDate: Any?
  ) {
    fun marshaller(): n = n {
      it.e(RESPONSE_FIELDS[0], this@Inventory.__typename)
      it.d(RESPONSE_FIELDS[1], this@Inventory.orderable)
      it.d(RESPONSE_FIELDS[2], this@Inventory.preorderable)
      it.a(RESPONSE_FIELDS[3], this@Inventory.stockLevel)
      it.e(RESPONSE_FIELDS[4], this@Inventory.exclusiveType.rawValue)
      // inStockDate is a DATETIME custom scalar held as Any?, so its concrete type depends on the
      // registered adapter; the l.c_2 cast is required as for id.
      it.b(RESPONSE_FIELDS[5] as l.c_2, this@Inventory.inStockDate)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.d("orderable", "orderable", null, true, null),
        l.d("preorderable", "preorderable", null, true, null),
        l.i("stockLevel", "stockLevel", null, true, null),
        l.g("exclusiveType", "exclusiveType", null, false, null),
        l.e("inStockDate", "inStockDate", null, true, CustomType.DATETIME, null)
      )

      /**
       * Booleans use f(), the integer stock level uses c(), and the date uses a(), mirroring the
       * d(), i() and e() field kinds declared above.
       */
      operator fun invoke(reader: o): Inventory = reader.let {
        Inventory(
          it.h(RESPONSE_FIELDS[0]),
          it.f(RESPONSE_FIELDS[1]),
          it.f(RESPONSE_FIELDS[2]),
          it.c(RESPONSE_FIELDS[3]),
          ExclusiveType.safeValueOf(it.h(RESPONSE_FIELDS[4])),
          it.a(RESPONSE_FIELDS[5] as l.c_2)
        )
      }
    }
  }

  data class Fragments(
    val productColors: ProductColors?
  ) {
    /**
     * When productColors is null, nothing is written and no fragment fields appear in the output.
     */
    fun marshaller(): n = n { writer ->
      productColors?.marshaller()?.marshal(writer)
    }
  }
}
