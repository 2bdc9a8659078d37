package com.ua.rensatix.messages

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Null messageIdToOpen means the screen opens without showing a message.
 */
data class MessagesFragmentArgs(
    val messageIdToOpen: String? = null
) : NavArgs {
    companion object {
        @Suppress("CanBeVal", "LocalVariableName")
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessagesFragmentArgs {
            // Set the class loader before reading so the bundle unparcels with this app's classes.
            bundle.setClassLoader(MessagesFragmentArgs::class.java.classLoader)
            val __messageIdToOpen : String?
            if (bundle.containsKey("messageIdToOpen")) {
                __messageIdToOpen = bundle.getString("messageIdToOpen")
            } else {
                __messageIdToOpen = null
            }
            return MessagesFragmentArgs(__messageIdToOpen)
        }
    }
}
