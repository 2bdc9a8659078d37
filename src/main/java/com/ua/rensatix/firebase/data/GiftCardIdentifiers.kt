package com.ua.rensatix.firebase.data

import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Holds both card kinds. A missing entry falls back to its default instance, not null.
 */
data class GiftCardIdentifiers(
  @SerializedName("giftCard")
  val giftCard: GiftCardIdentifier = GiftCardIdentifier(),

  @SerializedName("eGiftCard")
  val eGiftCard: EGiftCardIdentifier = EGiftCardIdentifier(),
) {
  object TypeAdapter : com.google.gson.TypeAdapter<GiftCardIdentifiers>() {
    override fun write(out: JsonWriter, value: GiftCardIdentifiers?) { }

    override fun read(reader: JsonReader): GiftCardIdentifiers {
      var giftCard = GiftCardIdentifier()
      var eGiftCard = EGiftCardIdentifier()

      reader.beginObject()
      while (reader.hasNext()) {
        // Each nested adapter reads and consumes its whole sub-object, which keeps this loop
        // positioned on the next name.
        when (reader.nextName()) {
          "giftCard" -> {
            giftCard = GiftCardIdentifier.TypeAdapter.read(reader)
          }

          "eGiftCard" -> {
            eGiftCard = EGiftCardIdentifier.TypeAdapter.read(reader)
          }

          else -> reader.skipValue()
        }
      }
      reader.endObject()

      return GiftCardIdentifiers(
        giftCard = giftCard,
        eGiftCard = eGiftCard,
      )
    }
  }
}
