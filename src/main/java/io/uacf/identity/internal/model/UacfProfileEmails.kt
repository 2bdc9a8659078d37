package io.uacf.identity.internal.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.uacf.identity.sdk.util.InternalToUacfObjectConverter

import java.util.ArrayList

class UacfProfileEmails(profileEmailContainer: ProfileEmailContainer) {
    @Expose
    @SerializedName("isEmailVerified")
    var isEmailVerified: Boolean = false
    @Expose
    @SerializedName("emails")
    val emails: MutableList<UacfEmail>

    /**
     * Emails for which the converter returns null are skipped, so the list can be shorter than the
     * source and is empty when nothing converts.
     */
    init {
        this.isEmailVerified = profileEmailContainer.isEmailVerified
        val emailIterable = profileEmailContainer.emails
        val uacfEmailList = ArrayList<UacfEmail>()
        for (email in emailIterable) {
            val uacfEmail = InternalToUacfObjectConverter.convertToUacfProfileEmail(email)
            if (uacfEmail != null) {
                uacfEmailList.add(uacfEmail)
            }
        }
        // The list is filled in the order of the source iterable, so order of the kept emails is
        // preserved.
        emails = ArrayList()
        uacfEmailList.forEach { emails.add(it) }
    }
}
