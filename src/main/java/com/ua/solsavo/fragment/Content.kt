package com.ua.solsavo.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Inline fragments on ContentType are flattened into nullable asX properties, one per concrete
 * type named in fragmentDefinition.
 */
data class Content(
  val __typename: String,
  val asBiteSizePlacement: AsBiteSizePlacement?,
  val asCarouselPlacement: AsCarouselPlacement?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(Content.fields[0], this@Content.__typename)
    // Writing a null fragment marshaller is allowed, so only the variant that was read contributes
    // fields to the output.
    writer.writeFragment(this@Content.asBiteSizePlacement?.marshaller())
    writer.writeFragment(this@Content.asCarouselPlacement?.marshaller())
  }

  companion object {
    /**
     * Index order is a contract: fields[0] is read first by invoke and written first by
     * marshaller, and fields[1] and fields[2] pair with asBiteSizePlacement and
     * asCarouselPlacement.
     */
    val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forFragment("__typename", "__typename", listOf(
        ResponseField.Condition.typeCondition(arrayOf("BiteSizePlacement"))
      )),
      ResponseField.forFragment("__typename", "__typename", listOf(
        ResponseField.Condition.typeCondition(arrayOf("CarouselPlacement"))
      ))
    )

    /**
     * The selection set must match the fields arrays and readers below, field for field; a field
     * added here but not read is dropped, and one read but not selected comes back null.
     */
    val fragmentDefinition: String = "fragment Content on ContentType {\n  __typename\n  ... on BiteSizePlacement {\n    contentType\n    title\n    id\n    ctas {\n      __typename\n      ...Cta\n    }\n    headlineText\n    medias {\n      __typename\n      ...Media\n    }\n    personalized {\n      __typename\n      item {\n        __typename\n        headlineText\n        ctas {\n          __typename\n          ...Cta\n        }\n        placement\n        medias {\n          __typename\n          ...Media\n        }\n        snipeText\n        title\n        layout\n      }\n      rule\n    }\n    placement\n    snipeText\n  }\n  ... on CarouselPlacement {\n    contentType\n    title\n    id\n    headlineText\n    subheadlinePlainText\n    items {\n      __typename\n      ...CarouselItem\n    }\n    placement\n    snipeText\n  }\n}"

    /**
     * At most one of the two inline fragments is non-null, chosen by the type conditions on
     * __typename; for any other concrete type both stay null.
     */
    operator fun invoke(reader: ResponseReader): Content = reader.run {
      Content(
        __typename = readString(fields[0])!!,
        asBiteSizePlacement = readFragment(fields[1], {reader -> AsBiteSizePlacement(reader)}),
        asCarouselPlacement = readFragment(fields[2], {reader -> AsCarouselPlacement(reader)})
      )
    }
  }

  data class Item1(
    val __typename: String,
    val fragments: Item1.Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Item1.fields[0], this@Item1.__typename)
      // The nested marshaller writes into the same writer, so the fragment's fields land at this
      // object's level, matching how invoke read them.
      this@Item1.fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * Both entries use the "__typename" key; only fields[0] is read and written here, and the
       * nested Fragments reads the shared fragment from the same object.
       */
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments reads from the same reader as this object, not a nested one, because the named
       * fragment's fields sit beside __typename in the response.
       */
      operator fun invoke(reader: ResponseReader): Item1 = reader.run {
        Item1(
          __typename = readString(fields[0])!!,
          fragments = Item1.Fragments(reader)
        )
      }
    }

    data class Fragments(
      val carouselItem: CarouselItem
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.carouselItem.marshaller())
      }

      companion object {
        val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Item1.Fragments = reader.run {
          // The fragment has no type condition, so it always applies, and the !! turns a missing
          // CarouselItem into an immediate failure.
          val carouselItem = reader.readFragment(Item1.Fragments.fields[0], {r -> CarouselItem.map(r)})!!
          Fragments(
            carouselItem = carouselItem
          )
        }

      }
    }

  }

  /**
   * Media and Media1 have identical shapes; Media is used under AsBiteSizePlacement.medias and
   * Media1 under Item.medias, so changing one does not change the other.
   */
  data class Media(
    val __typename: String,
    val fragments: Media.Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Media.fields[0], this@Media.__typename)
      this@Media.fragments.marshaller().marshal(writer)
    }

    companion object {
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Media = reader.run {
        Media(
          __typename = readString(fields[0])!!,
          fragments = Media.Fragments(reader)
        )
      }
    }

    data class Fragments(
      val media: MediaFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.media.marshaller())
      }

      companion object {
        val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Media.Fragments = reader.run {
          // A missing MediaFragment fails here through !!, since the fragment is unconditional and
          // the property is non-nullable.
          val media = reader.readFragment(Media.Fragments.fields[0], {r -> MediaFragment.parse(r)})!!
          Fragments(
            media = media
          )
        }

      }
    }

  }

  data class Media1(
    val __typename: String,
    val fragments: Media1.Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Media1.fields[0], this@Media1.__typename)
      this@Media1.fragments.marshaller().marshal(writer)
    }

    companion object {
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Media1 = reader.run {
        Media1(
          __typename = readString(fields[0])!!,
          fragments = Media1.Fragments(reader)
        )
      }
    }

    data class Fragments(
      val media: MediaFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.media.marshaller())
      }

      companion object {
        val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Media1.Fragments = reader.run {
          val media = reader.readFragment(Media1.Fragments.fields[0], {r -> MediaFragment.parse(r)})!!
          Fragments(
            media = media
          )
        }

      }
    }

  }

  /**
   * Cta1 mirrors Cta but belongs to Item.ctas inside Personalized; Cta is the copy for
   * AsBiteSizePlacement.ctas.
   */
  data class Cta1(
    val __typename: String,
    val fragments: Cta1.Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Cta1.fields[0], this@Cta1.__typename)
      this@Cta1.fragments.marshaller().marshal(writer)
    }

    companion object {
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Cta1 = reader.run {
        Cta1(
          __typename = readString(fields[0])!!,
          fragments = Cta1.Fragments(reader)
        )
      }
    }

    data class Fragments(
      val cta: CtaFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.cta.marshaller())
      }

      companion object {
        val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Cta1.Fragments = reader.run {
          // The !! makes an absent CtaFragment fail here; the fragment has no condition, so it is
          // expected on every list entry.
          val cta = reader.readFragment(Cta1.Fragments.fields[0], {r -> CtaFragment.map(r)})!!
          Fragments(
            cta = cta
          )
        }

      }
    }

  }

  data class AsBiteSizePlacement(
    val __typename: String,
    val contentType: String?,
    val title: String?,
    val id: String?,
    val ctas: List<Cta?>?,
    val headlineText: String?,
    val medias: List<Media?>?,
    val personalized: Personalized?,
    val placement: String?,
    val snipeText: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(AsBiteSizePlacement.fields[0], this@AsBiteSizePlacement.__typename)
      writer.writeString(AsBiteSizePlacement.fields[1], this@AsBiteSizePlacement.contentType)
      writer.writeString(AsBiteSizePlacement.fields[2], this@AsBiteSizePlacement.title)
      writer.writeString(AsBiteSizePlacement.fields[3], this@AsBiteSizePlacement.id)
      // A null ctas list is passed through as null rather than written as an empty list, and null
      // entries inside the list are written as null objects.
      writer.writeList(AsBiteSizePlacement.fields[4], this@AsBiteSizePlacement.ctas, { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      })
      writer.writeString(AsBiteSizePlacement.fields[5], this@AsBiteSizePlacement.headlineText)
      writer.writeList(AsBiteSizePlacement.fields[6], this@AsBiteSizePlacement.medias, { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      })
      writer.writeObject(AsBiteSizePlacement.fields[7], this@AsBiteSizePlacement.personalized?.marshaller())
      writer.writeString(AsBiteSizePlacement.fields[8], this@AsBiteSizePlacement.placement)
      writer.writeString(AsBiteSizePlacement.fields[9], this@AsBiteSizePlacement.snipeText)
    }

    companion object {
      /**
       * Every field except __typename is nullable here, so any of them may be absent without
       * failing the parse; the order must match the indices in marshaller and invoke.
       */
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("contentType", "contentType", null, true, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forString("id", "id", null, true, null),
        ResponseField.forList("ctas", "ctas", null, true, null),
        ResponseField.forString("headlineText", "headlineText", null, true, null),
        ResponseField.forList("medias", "medias", null, true, null),
        ResponseField.forObject("personalized", "personalized", null, true, null),
        ResponseField.forString("placement", "placement", null, true, null),
        ResponseField.forString("snipeText", "snipeText", null, true, null)
      )

      /**
       * Reading follows the index order of fields; readList yields null for a null list, and each
       * entry is built as its own Cta or Media object.
       */
      operator fun invoke(reader: ResponseReader): AsBiteSizePlacement = reader.run {
        AsBiteSizePlacement(
          __typename = readString(fields[0])!!,
          contentType = readString(fields[1]),
          title = readString(fields[2]),
          id = readString(fields[3]),
          ctas = readList(fields[4], { reader ->
            reader.readObject<Cta> { reader -> Cta(reader) }
          }),
          headlineText = readString(fields[5]),
          medias = readList(fields[6], { reader ->
            reader.readObject<Media> { reader -> Media(reader) }
          }),
          personalized = readObject<Personalized>(fields[7]) { reader -> Personalized(reader) },
          placement = readString(fields[8]),
          snipeText = readString(fields[9])
        )
      }
    }
  }

  data class Cta(
    val __typename: String,
    val fragments: Cta.Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Cta.fields[0], this@Cta.__typename)
      this@Cta.fragments.marshaller().marshal(writer)
    }

    companion object {
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Cta = reader.run {
        Cta(
          __typename = readString(fields[0])!!,
          fragments = Cta.Fragments(reader)
        )
      }
    }

    data class Fragments(
      val cta: CtaFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.cta.marshaller())
      }

      companion object {
        val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Cta.Fragments = reader.run {
          val cta = reader.readFragment(Cta.Fragments.fields[0], {r -> CtaFragment.map(r)})!!
          Fragments(
            cta = cta
          )
        }

      }
    }

  }

  /**
   * rule and item are independent: either may be null while the other is present.
   */
  data class Personalized(
    val __typename: String,
    val item: Item?,
    val rule: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Personalized.fields[0], this@Personalized.__typename)
      writer.writeObject(Personalized.fields[1], this@Personalized.item?.marshaller())
      writer.writeString(Personalized.fields[2], this@Personalized.rule)
    }

    companion object {
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("item", "item", null, true, null),
        ResponseField.forString("rule", "rule", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Personalized = reader.run {
        Personalized(
          __typename = readString(fields[0])!!,
          item = readObject<Item>(fields[1]) { reader -> Item(reader) },
          rule = readString(fields[2])
        )
      }
    }
  }

  /**
   * Item has no id or contentType, unlike AsBiteSizePlacement, and adds layout; its ctas and
   * medias use the Cta1 and Media1 types.
   */
  data class Item(
    val __typename: String,
    val headlineText: String?,
    val ctas: List<Cta1?>?,
    val placement: String?,
    val medias: List<Media1?>?,
    val snipeText: String?,
    val title: String?,
    val layout: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Item.fields[0], this@Item.__typename)
      writer.writeString(Item.fields[1], this@Item.headlineText)
      // Same null handling as the outer lists: a null list stays null, and entries are written one
      // object each through their own marshaller.
      writer.writeList(Item.fields[2], this@Item.ctas, { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      })
      writer.writeString(Item.fields[3], this@Item.placement)
      writer.writeList(Item.fields[4], this@Item.medias, { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      })
      writer.writeString(Item.fields[5], this@Item.snipeText)
      writer.writeString(Item.fields[6], this@Item.title)
      writer.writeString(Item.fields[7], this@Item.layout)
    }

    companion object {
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("headlineText", "headlineText", null, true, null),
        ResponseField.forList("ctas", "ctas", null, true, null),
        ResponseField.forString("placement", "placement", null, true, null),
        ResponseField.forList("medias", "medias", null, true, null),
        ResponseField.forString("snipeText", "snipeText", null, true, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forString("layout", "layout", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Item = reader.run {
        Item(
          __typename = readString(fields[0])!!,
          headlineText = readString(fields[1]),
          ctas = readList(fields[2], { reader ->
            reader.readObject<Cta1> { reader -> Cta1(reader) }
          }),
          placement = readString(fields[3]),
          medias = readList(fields[4], { reader ->
            reader.readObject<Media1> { reader -> Media1(reader) }
          }),
          snipeText = readString(fields[5]),
          title = readString(fields[6]),
          layout = readString(fields[7])
        )
      }
    }
  }

  /**
   * Unlike AsBiteSizePlacement, this variant has subheadlinePlainText and items and no ctas,
   * medias or personalized, so the two field arrays do not share indices.
   */
  data class AsCarouselPlacement(
    val __typename: String,
    val contentType: String?,
    val title: String?,
    val id: String?,
    val headlineText: String?,
    val subheadlinePlainText: String?,
    val items: List<Item1?>?,
    val placement: String?,
    val snipeText: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(AsCarouselPlacement.fields[0], this@AsCarouselPlacement.__typename)
      writer.writeString(AsCarouselPlacement.fields[1], this@AsCarouselPlacement.contentType)
      writer.writeString(AsCarouselPlacement.fields[2], this@AsCarouselPlacement.title)
      writer.writeString(AsCarouselPlacement.fields[3], this@AsCarouselPlacement.id)
      writer.writeString(AsCarouselPlacement.fields[4], this@AsCarouselPlacement.headlineText)
      writer.writeString(AsCarouselPlacement.fields[5], this@AsCarouselPlacement.subheadlinePlainText)
      writer.writeList(AsCarouselPlacement.fields[6], this@AsCarouselPlacement.items, { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      })
      writer.writeString(AsCarouselPlacement.fields[7], this@AsCarouselPlacement.placement)
      writer.writeString(AsCarouselPlacement.fields[8], this@AsCarouselPlacement.snipeText)
    }

    companion object {
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("contentType", "contentType", null, true, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forString("id", "id", null, true, null),
        ResponseField.forString("headlineText", "headlineText", null, true, null),
        ResponseField.forString("subheadlinePlainText", "subheadlinePlainText", null, true, null),
        ResponseField.forList("items", "items", null, true, null),
        ResponseField.forString("placement", "placement", null, true, null),
        ResponseField.forString("snipeText", "snipeText", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AsCarouselPlacement = reader.run {
        AsCarouselPlacement(
          __typename = readString(fields[0])!!,
          contentType = readString(fields[1]),
          title = readString(fields[2]),
          id = readString(fields[3]),
          headlineText = readString(fields[4]),
          subheadlinePlainText = readString(fields[5]),
          items = readList(fields[6], { reader ->
            reader.readObject<Item1> { reader -> Item1(reader) }
          }),
          placement = readString(fields[7]),
          snipeText = readString(fields[8])
        )
      }
    }
  }
}
