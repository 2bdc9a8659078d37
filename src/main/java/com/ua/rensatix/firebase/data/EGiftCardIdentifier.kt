package com.ua.rensatix.firebase.data

import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Gson model for the eGift card settings. Every field has a default, so an empty or partial object
 * still yields a complete card with a 10 to 500 amount range.
 */
data class EGiftCardIdentifier(
  @SerializedName("pid")
  val styleCode: String = "GC-0001-ALL",

  @SerializedName("displayName")
  val displayName: String = "Store eGift Card",

  @SerializedName("scene7Image")
  val headerImageUrl: String = "https://media.store.example/is/image/Store/store_egiftcard_hero",

  @SerializedName("minAmt")
  val minAmount: Int = 10,

  @SerializedName("maxAmt")
  val maxAmount: Int = 500,
) {
  object TypeAdapter : com.google.gson.TypeAdapter<EGiftCardIdentifier>() {
    override fun write(out: JsonWriter, value: EGiftCardIdentifier?) { }

    /**
     * Reads one JSON object. A key that is absent keeps the default set below, and a key that
     * appears more than once ends with its last value.
     */
    override fun read(reader: JsonReader): EGiftCardIdentifier {
      var gcStyleCode = "GC-0001-ALL"
      var gcDisplayName = "Store eGift Card"
      var gcScene7Image =
        "https://media.store.example/is/image/Store/store_egiftcard_hero"
      var minAmt = 10
      var maxAmt = 500

      reader.beginObject()
      while (reader.hasNext()) {
        // Keys not listed are skipped with skipValue so the reader stays aligned on the next name.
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

          "minAmt" -> runCatching { reader.nextInt() }
            .onFailure { reader.skipValue() }
            .getOrNull()
            ?.let { minAmt = it }

          "maxAmt" -> runCatching { reader.nextInt() }
            .onFailure { reader.skipValue() }
            .getOrNull()
            ?.let { maxAmt = it }

          else -> reader.skipValue()
        }
      }

      // The loop stops only at the object's end, so this consumes the closing brace and leaves the
      // reader after this object.
      reader.endObject()

      return EGiftCardIdentifier(
        styleCode = gcStyleCode,
        displayName = gcDisplayName,
        headerImageUrl = gcScene7Image,
        minAmount = minAmt,
        maxAmount = maxAmt,
      )
    }
  }
}
