package com.ua.solsavo.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.ResponseField
import com.ua.solsavo.type.TargetType

/**
 * Interactive hotspots on a media
 */
data class HotspotFragment(
  val __typename: String,
  val centerX: Int?,
  val centerY: Int?,
  val coords: String?,
  val product: Product2?,
  val target: String?,
  val targetType: TargetType?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
    it.writeString(FIELDS[0], __typename)
    it.writeInt(FIELDS[1], centerX)
    it.writeInt(FIELDS[2], centerY)
    it.writeString(FIELDS[3], coords)
    it.writeObject(FIELDS[4], product?.marshaller())
    it.writeString(FIELDS[5], target)
    it.writeString(FIELDS[6], targetType?.rawValue)
  }

  override fun toString(): String =
    "Hotspot(__typename=$__typename, centerX=$centerX, centerY=$centerY, coords=$coords, product=$product" +
      ", target=$target, targetType=$targetType)"

  data class Product2(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * The outer __typename is written first, then the fragment's own fields are written into the
     * same object rather than a nested one.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    override fun toString(): String = "Product(__typename=$__typename, fragments=$fragments)"

    data class Fragments(
      val product: ProductFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(product.marshaller())
      }

      companion object {
        /**
         * The fragment is keyed on __typename, so ProductFragment is read from the same object as
         * Product2 instead of a child field.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun map(reader: com.apollographql.apollo.api.internal.ResponseReader): Fragments {
          val product = reader.readFragment(FIELDS[0]) { reader2 ->
            ProductFragment.fromReader(reader2)
          }
          return Fragments(
            product = product!!
          )
        }
      }
    }

    companion object {
      /**
       * Two identical __typename entries: only the first is read here, since the fragment reader
       * uses its own FIELDS.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun map(reader: com.apollographql.apollo.api.internal.ResponseReader): Product2 {
        val __typename = reader.readString(FIELDS[0])!!
        // The same reader is passed on, so the fragment fields come from the product object
        // already being read.
        val fragments = Fragments.map(reader)
        return Product2(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  companion object {
    /**
     * Order must match the writes in marshaller and the reads in map, which address fields by
     * index.
     */
    private val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("centerX", "centerX", null, true, null),
      ResponseField.forInt("centerY", "centerY", null, true, null),
      ResponseField.forString("coords", "coords", null, true, null),
      ResponseField.forObject("product", "product", null, true, null),
      ResponseField.forString("target", "target", null, true, null),
      ResponseField.forEnum("targetType", "targetType", null, true, null)
    )

    private val QUERY_DOCUMENT: String = """
        fragment Hotspot on MediaHotspot {
          __typename
          centerX
          centerY
          coords
          product {
            __typename
            ...Product
          }
          target
          targetType
        }
        """.trimIndent()

    fun map(reader: com.apollographql.apollo.api.internal.ResponseReader): HotspotFragment {
      val __typename = reader.readString(FIELDS[0])!!
      val centerX = reader.readInt(FIELDS[1])
      val centerY = reader.readInt(FIELDS[2])
      val coords = reader.readString(FIELDS[3])
      // Product2 is built only when the product object is present; a null product leaves the
      // hotspot's product null.
      val product = reader.readObject(FIELDS[4]) { reader2 ->
        Product2.map(reader2)
      }
      val target = reader.readString(FIELDS[5])
      // The raw string is read first and converted to TargetType when the object is built, so null
      // passes through.
      val targetType =
        reader.readString(FIELDS[6])
      return HotspotFragment(
        __typename = __typename,
        centerX = centerX,
        centerY = centerY,
        coords = coords,
        product = product,
        target = target,
        targetType = targetType?.let { TargetType.fromRawValue(it) }
      )
    }
  }
}
