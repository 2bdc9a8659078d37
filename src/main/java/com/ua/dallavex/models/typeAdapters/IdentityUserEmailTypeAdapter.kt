package com.ua.dallavex.models.typeAdapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.ua.dallavex.models.response.IdentityUserEmail

/**
 * Gson adapter accepting an email either as a bare JSON string or as an object with "email" and
 * "primary" fields.
 */
internal class IdentityUserEmailTypeAdapter : TypeAdapter<IdentityUserEmail>() {
    override fun read(input: JsonReader): IdentityUserEmail {
        return when (input.peek()) {
            JsonToken.STRING -> {
                val emailString = input.nextString()
                IdentityUserEmail.StringOnly(emailString)
            }
            else -> {
                // Missing fields fall back to an empty email and non-primary, so a partial object
                // still parses.
                var parsedEmail = ""
                var parsedPrimary = false
                input.beginObject()
                while (input.hasNext()) {
                    val name: String = input.nextName()
                    when(name) {
                        "email" -> {
                            parsedEmail = input.nextString()
                        }
                        "primary" -> parsedPrimary = input.nextBoolean()
                        else -> input.skipValue()
                    }
                }
                input.endObject()

                IdentityUserEmail.Serialized(parsedEmail, parsedPrimary)
            }
        }
    }

    override fun write(out: JsonWriter, value: IdentityUserEmail) {
        // Writes each variant back in the shape it was read; any other subtype writes nothing.
        value.run {
            if (this is IdentityUserEmail.StringOnly) {
                out.value(this.email)
            } else if (this is IdentityUserEmail.Serialized) {
                out.beginObject()
                out.name("email").value(this.email)
                out.name("primary").value(this.isPrimary)
                out.endObject()
            }
        }
    }
}
