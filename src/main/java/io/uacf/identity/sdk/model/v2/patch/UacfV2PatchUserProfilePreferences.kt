package io.uacf.identity.sdk.model.v2.patch

import io.uacf.identity.sdk.model.v2.patch.PatchUtils.Companion.addSerializableField
import java.util.ArrayList
import java.util.Locale

/**
 * Setting any list records "uacfv2patchuserprofilepreferences.<field>"; a null value is recorded
 * too, and each path is added only once.
 */
class UacfV2PatchUserProfilePreferences {

    /**If preference for activities is already set then list will be replaced with the new one.*/
    var activities: ArrayList<String>? = null
        set(value) {
            field = value
            addSerializableField("${getClassNamePrefix()}activities")
        }

    /**If preference for athletes are already set then list will be replaced with the new one.*/
    var athletes: ArrayList<String>? = null
        set(value) {
            field = value
            addSerializableField("${getClassNamePrefix()}athletes")
        }

    /**If preference for genders are already set then list will be replaced with the new one.*/
    var genders: ArrayList<String>? = null
        set(value) {
            field = value
            addSerializableField("${getClassNamePrefix()}genders")
        }

    private fun getClassNamePrefix(): String {
        // Locale.ENGLISH keeps the prefix stable whatever the device locale is.
        return "${UacfV2PatchUserProfilePreferences::class.simpleName?.lowercase(Locale.ENGLISH)}."
    }
}
