package app.storage

import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import logging.InternalLogger
import persistence.Deserializer
import java.util.Locale

class EventDeserializer(
    private val internalLogger: InternalLogger
) : Deserializer<String, JsonObject> {

    /**
     * Returns null instead of throwing, both for invalid JSON and for JSON that is not an object,
     * such as an array, which makes asJsonObject throw IllegalStateException.
     */
    override fun deserialize(model: String): JsonObject? {
        return try {
            JsonParser.parseString(model).asJsonObject
        } catch (e: JsonParseException) {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
                { "Error while trying to deserialize the RumEvent: %s".format(Locale.US, model) },
                e
            )
            null
        } catch (e: IllegalStateException) {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
                { "Error while trying to deserialize the RumEvent: %s".format(Locale.US, model) },
                e
            )
            null
        }
    }

    companion object
}
