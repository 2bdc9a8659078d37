package io.uacf.identity.sdk.model.v2.patch

import java.util.ArrayList

class PatchUtils {

    companion object {
        /**
         * One process-wide list shared by every patch object, so paths recorded by one patch stay
         * visible to any other until cleared.
         */
        var fieldsToBeSerialized = ArrayList<String>()
            private set

        fun addSerializableField(field: String) {
            if(!fieldsToBeSerialized.contains(field)) {
                fieldsToBeSerialized.add(field)
            }
        }

        fun clearFieldsToBeSerialized() {
            fieldsToBeSerialized.clear()
        }
    }

    fun getClassNamePrefix():String {
        return "${this.javaClass.simpleName.lowercase()}."
    }
}
