package com.ua.solsavo.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Response model for the GraphQL fragment Media on PlacementMedia; at most one of asVideoMediaType
 * and asImageMediaType is expected to be set, chosen by the type condition matching __typename.
 */
data class MediaFragment(
    val __typename: String,
    val asVideoMediaType: AsVideoMediaType?,
    val asImageMediaType: AsImageMediaType?
) {
  fun marshaller(): ResponseFieldMarshaller {
    return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // Only __typename is written as a field; the two typed parts are written as inline
        // fragments, and a null part writes nothing.
        writer.writeString(FIELDS[0], this@MediaFragment.__typename)
        writer.writeFragment(this@MediaFragment.asVideoMediaType?.marshaller())
        writer.writeFragment(this@MediaFragment.asImageMediaType?.marshaller())
      }
    }
  }

  /**
   * Prints the class as "Media(...)" after the GraphQL fragment name, not as "MediaFragment(...)".
   */
  override fun toString(): String =
      "Media(__typename=" + __typename + ", asVideoMediaType=" + asVideoMediaType +
          ", asImageMediaType=" + asImageMediaType + ")"

  /**
   * Fields selected by the "... on VideoMediaType" branch; every field except __typename is
   * nullable in the schema.
   */
  data class AsVideoMediaType(
      val __typename: String,
      val assetType: String?,
      val externalId: String?,
      val previewImageExternalId: String?,
      val videoSettings: VideoSettings?,
      val videoType: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], this@AsVideoMediaType.__typename)
          writer.writeString(FIELDS[1], this@AsVideoMediaType.assetType)
          writer.writeString(FIELDS[2], this@AsVideoMediaType.externalId)
          writer.writeString(FIELDS[3], this@AsVideoMediaType.previewImageExternalId)
          writer.writeObject(FIELDS[4], this@AsVideoMediaType.videoSettings?.marshaller())
          writer.writeString(FIELDS[5], this@AsVideoMediaType.videoType)
        }
      }
    }

    companion object {
      /**
       * Order must match both marshal and parse, which address entries by index; adding a field
       * means updating all three in step.
       */
      private val FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("assetType", "assetType", null, true, null),
          ResponseField.forString("externalId", "externalId", null, true, null),
          ResponseField.forString("previewImageExternalId", "previewImageExternalId", null, true,
              null),
          ResponseField.forObject("videoSettings", "videoSettings", null, true, null),
          ResponseField.forString("videoType", "videoType", null, true, null)
      )

      fun parse(reader: ResponseReader): AsVideoMediaType {
        // __typename is declared non-null, so a response lacking it fails here with a
        // NullPointerException instead of yielding a partial object.
        val __typename = reader.readString(FIELDS[0])!!
        val assetType = reader.readString(FIELDS[1])
        val externalId = reader.readString(FIELDS[2])
        val previewImageExternalId = reader.readString(FIELDS[3])
        // Yields null when videoSettings is absent or null in the response.
        val videoSettings = reader.readObject<VideoSettings>(FIELDS[4]) {
          VideoSettings.parse(it)
        }
        val videoType = reader.readString(FIELDS[5])
        return AsVideoMediaType(
            __typename = __typename,
            assetType = assetType,
            externalId = externalId,
            previewImageExternalId = previewImageExternalId,
            videoSettings = videoSettings,
            videoType = videoType
        )
      }
    }
  }

  /**
   * A hotspot entry whose fields come wholly from the shared HotspotFragment spread, in addition
   * to its own __typename.
   */
  data class Hotspot(
      val __typename: String,
      val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], this@Hotspot.__typename)
          // Fragment fields are written to the same writer as __typename, so they land flat in
          // this object rather than nested.
          fragments.marshaller().marshal(writer)
        }
      }
    }

    data class Fragments(
        val hotspot: HotspotFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeFragment(this@Fragments.hotspot.marshaller())
          }
        }
      }

      companion object {
        /**
         * The forFragment entry is keyed on __typename; the reader reads the fragment from the
         * same object.
         */
        private val FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        fun parse(reader: ResponseReader): Fragments {
          // HotspotFragment carries no type condition here, so it is expected on every hotspot;
          // the !! throws if the reader returns null.
          val hotspot = reader.readFragment<HotspotFragment>(FIELDS[0]) {
            HotspotFragment.map(it)
          }!!
          return Fragments(
              hotspot = hotspot
          )
        }
      }
    }

    companion object {
      /**
       * Both entries describe __typename: index 0 is read directly, and Fragments reads its own
       * copy of the fragment entry.
       */
      private val FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun parse(reader: ResponseReader): Hotspot {
        val __typename = reader.readString(FIELDS[0])!!
        // Parses from the same reader, because fragment fields sit beside __typename in one JSON
        // object.
        val fragments = Fragments.parse(reader)
        return Hotspot(
            __typename = __typename,
            fragments = fragments
        )
      }
    }
  }

  /**
   * Fields selected by the "... on ImageMediaType" branch; height and width are nullable ints with
   * no range check.
   */
  data class AsImageMediaType(
      val __typename: String,
      val assetType: String?,
      val externalId: String?,
      val height: Int?,
      val width: Int?,
      val hotspots: List<Hotspot?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], this@AsImageMediaType.__typename)
          writer.writeString(FIELDS[1], this@AsImageMediaType.assetType)
          writer.writeString(FIELDS[2], this@AsImageMediaType.externalId)
          writer.writeInt(FIELDS[3], this@AsImageMediaType.height)
          writer.writeInt(FIELDS[4], this@AsImageMediaType.width)
          // A null list is passed through; HotspotListWriter writes nothing per item for it.
          writer.writeList(FIELDS[5], this@AsImageMediaType.hotspots, HotspotListWriter)
        }
      }
    }

    companion object {
      private val FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("assetType", "assetType", null, true, null),
          ResponseField.forString("externalId", "externalId", null, true, null),
          ResponseField.forInt("height", "height", null, true, null),
          ResponseField.forInt("width", "width", null, true, null),
          ResponseField.forList("hotspots", "hotspots", null, true, null)
      )

      fun parse(reader: ResponseReader): AsImageMediaType {
        val __typename = reader.readString(FIELDS[0])!!
        val assetType = reader.readString(FIELDS[1])
        val externalId = reader.readString(FIELDS[2])
        val height = reader.readInt(FIELDS[3])
        val width = reader.readInt(FIELDS[4])
        // Both the list and its items may be null, matching the List<Hotspot?>? type.
        val hotspots = reader.readList(FIELDS[5], HotspotListItemReader)
        return AsImageMediaType(
            __typename = __typename,
            assetType = assetType,
            externalId = externalId,
            height = height,
            width = width,
            hotspots = hotspots
        )
      }
    }
  }

  /**
   * Playback flags for a video; each may be null, meaning the response gave no value.
   */
  data class VideoSettings(
      val __typename: String,
      val autoPlay: Boolean?,
      val disablePause: Boolean?,
      val loop: Boolean?,
      val mute: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], this@VideoSettings.__typename)
          writer.writeBoolean(FIELDS[1], this@VideoSettings.autoPlay)
          writer.writeBoolean(FIELDS[2], this@VideoSettings.disablePause)
          writer.writeBoolean(FIELDS[3], this@VideoSettings.loop)
          writer.writeBoolean(FIELDS[4], this@VideoSettings.mute)
        }
      }
    }

    companion object {
      private val FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("autoPlay", "autoPlay", null, true, null),
          ResponseField.forBoolean("disablePause", "disablePause", null, true, null),
          ResponseField.forBoolean("loop", "loop", null, true, null),
          ResponseField.forBoolean("mute", "mute", null, true, null)
      )

      fun parse(reader: ResponseReader): VideoSettings {
        val __typename = reader.readString(FIELDS[0])!!
        val autoPlay = reader.readBoolean(FIELDS[1])
        val disablePause = reader.readBoolean(FIELDS[2])
        val loop = reader.readBoolean(FIELDS[3])
        val mute = reader.readBoolean(FIELDS[4])
        return VideoSettings(
            __typename = __typename,
            autoPlay = autoPlay,
            disablePause = disablePause,
            loop = loop,
            mute = mute
        )
      }
    }
  }

  companion object {
    /**
     * Must stay in step with the FIELDS arrays and parse functions; the selection set here decides
     * what the server sends back.
     */
    private const val QUERY_DOCUMENT: String =
        "fragment Media on PlacementMedia {\n" +
        "  __typename\n" +
        "  ... on VideoMediaType {\n" +
        "    assetType\n" +
        "    externalId\n" +
        "    previewImageExternalId\n" +
        "    videoSettings {\n" +
        "      __typename\n" +
        "      autoPlay\n" +
        "      disablePause\n" +
        "      loop\n" +
        "      mute\n" +
        "    }\n" +
        "    videoType\n" +
        "  }\n" +
        "  ... on ImageMediaType {\n" +
        "    assetType\n" +
        "    externalId\n" +
        "    height\n" +
        "    width\n" +
        "    hotspots {\n" +
        "      __typename\n" +
        "      ...Hotspot\n" +
        "    }\n" +
        "  }\n" +
        "}"

    /**
     * Entries 1 and 2 are skipped by the reader unless __typename matches "VideoMediaType" or
     * "ImageMediaType" respectively.
     */
    private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("VideoMediaType")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("ImageMediaType"))))
    )

    /**
     * For any other __typename both typed parts come back null, leaving just __typename.
     */
    fun parse(reader: ResponseReader): MediaFragment {
      val __typename = reader.readString(FIELDS[0])!!
      val asVideoMediaType = reader.readFragment<AsVideoMediaType>(FIELDS[1]) {
        AsVideoMediaType.parse(it)
      }
      val asImageMediaType = reader.readFragment<AsImageMediaType>(FIELDS[2]) {
        AsImageMediaType.parse(it)
      }
      return MediaFragment(
          __typename = __typename,
          asVideoMediaType = asVideoMediaType,
          asImageMediaType = asImageMediaType
      )
    }
  }
}
