package com.ua.zenvenix.ecomm.components.scene7.util

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.StringWriter
import java.io.UnsupportedEncodingException

object JsonReaderUtil {
    /**
     * Returns null on any read or close failure, so callers can't tell a failed read from an empty
     * one.
     */
    fun fetchJsonFromFile(fileInputStream: InputStream): String? {
        val writer = StringWriter()
        val buffer = CharArray(1024)
        var assetInputStreamReader: BufferedReader? = null
        try {
            // Decodes with the platform default charset, since no charset is given.
            assetInputStreamReader = BufferedReader(InputStreamReader(fileInputStream))
            // Reads in 1024-char chunks until -1 marks the end of the stream.
            var n: Int = assetInputStreamReader.read(buffer)
            while (n != -1) {
                writer.write(buffer, 0, n)
                n = assetInputStreamReader.read(buffer)
            }
            assetInputStreamReader.close()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            return null
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } finally {
            // Closes again after the explicit close, so the stream is also released on an error
            // path.
            if (assetInputStreamReader != null) {
                try {
                    assetInputStreamReader.close()
                } catch (e1: IOException) {
                    e1.printStackTrace()
                    return null
                }
            }
        }
        return writer.toString()
    }
}
