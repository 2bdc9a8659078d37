package com.ua.solsavo.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class CarouselItem(
  val __typename: String,
  val type: String?,
  val title: String?,
  val cta: Cta2?,
  val headlineText: String?,
  val subheadlinePlainText: String?,
  val icons: List<String?>?,
  val media: Media?,
  val product: Product2?,
  val snipeText: String?
) {
  /**
   * Writes the fields in the order of FIELDS, the same order map reads them in.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { real ->
    real.writeString(FIELDS[0], __typename)
    real.writeString(FIELDS[1], type)
    real.writeString(FIELDS[2], title)
    // A null cta, media or product is passed on as a null object, since these fields are declared
    // nullable in FIELDS.
    real.writeObject(FIELDS[3], cta?.marshaller())
    real.writeString(FIELDS[4], headlineText)
    real.writeString(FIELDS[5], subheadlinePlainText)
    // A null icons list reaches the writer as null, and the lambda writes nothing for it. Null
    // entries inside the list are still written one by one.
    real.writeList(FIELDS[6], icons) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeString(it) }
    }
    real.writeObject(FIELDS[7], media?.marshaller())
    real.writeObject(FIELDS[8], product?.marshaller())
    real.writeString(FIELDS[9], snipeText)
  }

  companion object {
    // Response fields, read and written in this order
    private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("type", "type", null, true, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forObject("cta", "cta", null, true, null),
        ResponseField.forString("headlineText", "headlineText", null, true, null),
        ResponseField.forString("subheadlinePlainText", "subheadlinePlainText", null, true, null),
        ResponseField.forList("icons", "icons", null, true, null),
        ResponseField.forObject("media", "media", null, true, null),
        ResponseField.forObject("product", "product", null, true, null),
        ResponseField.forString("snipeText", "snipeText", null, true, null)
    )

    /**
     * The GraphQL text of this fragment. Each nested object asks for __typename next to its spread
     * fragment, which matches the Cta2, Media and Product2 wrappers below.
     */
    private val QUERY_DOCUMENT: String = """
        |fragment CarouselItem on CarouselPlacementItem {
        |  __typename
        |  type
        |  title
        |  cta {
        |    __typename
        |    ...Cta
        |  }
        |  headlineText
        |  subheadlinePlainText
        |  icons
        |  media {
        |    __typename
        |    ...Media
        |  }
        |  product {
        |    __typename
        |    ...Product
        |  }
        |  snipeText
        |}
    """.trimMargin()

    /**
     * Reads the fields by their index in FIELDS. A field added or moved there must be changed here
     * and in marshaller at the same index.
     */
    fun map(reader: ResponseReader): CarouselItem {
      // __typename is the one field declared non-nullable in FIELDS, and the !! makes a response
      // without it throw.
      val __typename: String = reader.readString(FIELDS[0])!!
      val type: String? = reader.readString(FIELDS[1])
      val title: String? = reader.readString(FIELDS[2])
      val cta: Cta2? = reader.readObject(FIELDS[3]) { reader -> Cta2.map(reader) }
      val headlineText: String? = reader.readString(FIELDS[4])
      val subheadlinePlainText: String? = reader.readString(FIELDS[5])
      // Each list entry is read as a nullable string, so a null inside the list is kept while a
      // missing list stays null.
      val icons: List<String?>? = reader.readList(FIELDS[6]) { reader -> reader.readString() }
      val media: Media? = reader.readObject(FIELDS[7]) { reader -> Media.map(reader) }
      val product: Product2? = reader.readObject(FIELDS[8]) { reader -> Product2.map(reader) }
      val snipeText: String? = reader.readString(FIELDS[9])
      return CarouselItem(
          __typename, type, title, cta, headlineText,
          subheadlinePlainText, icons, media, product, snipeText
      )
    }
  }

  data class Cta2(
    val __typename: String,
    val fragments: CtaFragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { real ->
      real.writeString(FIELDS[0], __typename)
      // Writes this object's own __typename first, then the fragment writes its fields into the
      // same writer, so the fragment's fields sit at this object's level and not under a nested
      // key.
      fragments.marshaller().marshal(real)
    }

    companion object {
      /**
       * Both entries are "__typename". Only index 0 is used here, and the fragment reads the type
       * by its own FIELDS.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun map(reader: ResponseReader): com.ua.solsavo.fragment.CarouselItem.Cta2 {
        val __typename: String = reader.readString(FIELDS[0])!!
        // The fragment reads from the same reader as this object, since its fields come at the
        // same level as __typename and not under a nested object.
        val fragments: CtaFragments = CtaFragments.map(reader)
        return com.ua.solsavo.fragment.CarouselItem.Cta2(
            __typename,
            fragments
        )
      }
    }

    /**
     * Holds the Cta fragment read from the same object as the enclosing Cta2.
     */
    data class CtaFragments(
      val cta: CtaFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { real ->
        real.writeFragment(cta.marshaller())
      }

      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        fun map(reader: ResponseReader): com.ua.solsavo.fragment.CarouselItem.Cta2.CtaFragments {
          // The fragment is read against the __typename field. The !! makes a missing result
          // throw, so a cta object that does not match the Cta fragment fails the whole read and
          // is not kept as a null.
          val cta: CtaFragment = reader.readFragment(FIELDS[0]) { reader ->
            CtaFragment.Companion.map(reader)
          }!!
          return CtaFragments(
              cta
          )
        }
      }
    }
  }

  data class Media(
    val __typename: String,
    val fragments: MediaFragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { real ->
      real.writeString(FIELDS[0], __typename)
      fragments.marshaller().marshal(real)
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun map(reader: ResponseReader): com.ua.solsavo.fragment.CarouselItem.Media {
        val __typename: String = reader.readString(FIELDS[0])!!
        val fragments: MediaFragments = MediaFragments.map(reader)
        return com.ua.solsavo.fragment.CarouselItem.Media(
            __typename,
            fragments
        )
      }
    }

    data class MediaFragments(
      val media: MediaFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { real ->
        real.writeFragment(media.marshaller())
      }

      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        fun map(reader: ResponseReader): com.ua.solsavo.fragment.CarouselItem.Media.MediaFragments {
          // As with the cta fragment, a null result from the fragment read throws here and is not
          // kept.
          val media: MediaFragment = reader.readFragment(FIELDS[0]) { reader ->
            MediaFragment.parse(reader)
          }!!
          return MediaFragments(
              media
          )
        }
      }
    }
  }

  data class Product2(
    val __typename: String,
    val fragments: ProductFragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { real ->
      real.writeString(FIELDS[0], __typename)
      fragments.marshaller().marshal(real)
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun map(reader: ResponseReader): com.ua.solsavo.fragment.CarouselItem.Product2 {
        val __typename: String = reader.readString(FIELDS[0])!!
        val fragments: ProductFragments = ProductFragments.map(reader)
        return com.ua.solsavo.fragment.CarouselItem.Product2(
            __typename,
            fragments
        )
      }
    }

    data class ProductFragments(
      val product: ProductFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { real ->
        real.writeFragment(product.marshaller())
      }

      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        fun map(reader: ResponseReader): com.ua.solsavo.fragment.CarouselItem.Product2.ProductFragments {
          // As with the cta fragment, a null result from the fragment read throws here and is not
          // kept.
          val product: ProductFragment = reader.readFragment(FIELDS[0]) { reader ->
            ProductFragment.fromReader(reader)
          }!!
          return ProductFragments(
              product
          )
        }
      }
    }
  }
}
