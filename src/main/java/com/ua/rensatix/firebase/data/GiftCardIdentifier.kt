package com.ua.rensatix.firebase.data

import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Gson model for the physical gift card. Each field defaults, so an empty object still yields a
 * usable card.
 */
data class GiftCardIdentifier(
  @SerializedName("pid")
  val styleCode: String = "GC00001",

  @SerializedName("displayName")
  val displayName: String = "Store Gift Card",

  @SerializedName("scene7Image")
  val headerImageUrl: String = "https://media.store.example/is/image/Store/store_giftcard_hero",
) {
  object TypeAdapter : com.google.gson.TypeAdapter<GiftCardIdentifier>() {
    override fun write(out: JsonWriter, value: GiftCardIdentifier?) { }

    /**
     * Absent keys keep the defaults below, and a repeated key keeps its last value.
     */
    override fun read(reader: JsonReader): GiftCardIdentifier {
      var gcStyleCode = "GC00001"
      var gcDisplayName = "Store Gift Card"
      var gcScene7Image =
        "https://media.store.example/is/image/Store/store_giftcard_hero"

      reader.beginObject()
      while (reader.hasNext()) {
        // Unknown keys are skipped so newer payload fields do not stop parsing.
        when (reader.nextName()) {
          "pid" -> runCatching { reader.nextString() }
            .onFailure { reader.skipValue() }
            .getOrNull()
            ?.let { gcStyleCode = it }

          "displayName" -> runCatching { reader.nextString() }
            .onFailure { reader.skipValue() }
            .getOrNull()
            ?.let { gcDisplayName = it }

          "scene7Image" -> runCatching { reader.nextString() }
            .onFailure { reader.skipValue() }
            .getOrNull()
            ?.let { gcScene7Image = it }

          else -> reader.skipValue()
        }
      }

      reader.endObject()

      return GiftCardIdentifier(
        styleCode = gcStyleCode,
        displayName = gcDisplayName,
        headerImageUrl = gcScene7Image
      )
    }
  }
}
