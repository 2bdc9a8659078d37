package userinfo

import com.google.gson.JsonParseException
import logging.InternalLogger
import model.UserInfo
import java.util.Locale
import persistence.Deserializer

/**
 * An implementation of [Deserializer] to be used to read the UserInfo.
 */
internal class UserInfoDeserializer(
    private val internalLogger: InternalLogger
):Deserializer<String,UserInfo>{
    /**
     * Malformed input yields null rather than throwing, so callers must handle a missing UserInfo.
     */
    override fun deserialize(model: String): UserInfo? {
        return try {
            UserInfo.fromJson(model)
        } catch (e: JsonParseException) {
            // The raw serialized text goes into the message, so it reaches both maintainer logs
            // and telemetry.
            internalLogger.log(
                InternalLogger.Level.ERROR,
                listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
                { String.format(Locale.US, LOG_DESERIALIZE_ERROR, model) },
                e
            )
            // Only JsonParseException is caught; other exceptions from fromJson propagate.
            null
        }
    }

    companion object {
        const val LOG_DESERIALIZE_ERROR = "Error while trying to deserialize the serialized UserInfo: %s"
    }
}
