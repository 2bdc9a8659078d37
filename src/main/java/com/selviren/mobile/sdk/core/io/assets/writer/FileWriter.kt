package com.selviren.mobile.sdk.core.io.assets.writer

import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import java.io.File

/**
 * A simple helper that writes files to the app's files directory.
 */
object FileWriter {

    /**
     * Gets a reference to a file with the given [fileName].
     */
    fun getFile(fileName: String): File? {
        // Unlike FileReader.getFile, the file need not exist yet, since writing creates it.
        val context = KlarnaMobileSDKCommon.applicationContext?.applicationContext ?: return null
        return File(context.filesDir, fileName)
    }

    /**
     * Writes text to the given [file], returning whether a file was given.
     */
    @Synchronized
    fun writeText(file: File?, content: String): Boolean {
        // A null file skips the write and returns false; an IO failure throws instead of returning
        // false.
        file?.writeText(content)
        return if (file != null) true else false
    }
}
