package com.ua.rensatix.firebase.data

import com.google.gson.annotations.SerializedName
import java.util.Date

data class GlobalMessages(@SerializedName("globalMessages") val globalMessages: List<GlobalMessage> = listOf()) {

    val currentMessage: GlobalMessage? get() {
        val now = Date()
        globalMessages.forEach {
            // Both bounds are exclusive and required; a message missing either date is never
            // current.
            if (it.startDate?.before(now) == true && it.endDate?.after(now) == true) {
                // Returns the first match in list order when windows overlap.
                return it
            }
        }
        return null
    }
}
