package userinfo

import model.UserInfo
import org.json.JSONException
import serialization.Serializer

/**
 * An implementation [Serializer] to be used to write the UserInfo.
 */
internal class UserInfoSerializer : Serializer<UserInfo> {
    /**
     * Declared for Java callers; the Kotlin compiler does not force handling.
     */
    @Throws(JSONException::class)
    override fun serialize(model: UserInfo): String {
        // The toJson result must be a JSON object, or asJsonObject throws.
        return model.toJson().asJsonObject.toString()
    }
}
