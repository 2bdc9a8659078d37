package com.selviren.mobile.sdk.core.io.assets.reader

import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import java.io.File

/**
 * A simple helper that reads files from the app's files directory.
 */
object FileReader {

    /**
     * Gets a reference to an existing file with the given [fileName].
     */
    fun getFile(fileName: String): File? {
        // Returns null when the SDK has no application context yet, so callers must handle a
        // missing file.
        val context = KlarnaMobileSDKCommon.applicationContext?.applicationContext ?: return null
        val file = File(context.filesDir, fileName)
        // A missing file gives null rather than a File, so readText is only called on existing
        // files.
        return if (file.exists()) file else null
    }

    /**
     * Reads text from the given [file].
     */
    @Synchronized
    fun readText(file: File): String = file.readText()
}
