package com.ua.rensatix.loyalty.mobilepass

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.DisplayMetrics
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import timber.log.Timber
import kotlin.math.roundToInt

public class BarcodeEncoderImpl(context: Context) : BarcodeEncoder {

    private val writer = MultiFormatWriter()
    private val displayMetrics: DisplayMetrics = context.resources.displayMetrics

    private fun BitMatrix.toBitmap(): Bitmap {
        // Each pixel is written as opaque black or white. ARGB_8888 takes 4 bytes per pixel, so a
        // 540 × 150 barcode uses about 324 KB.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until width) {
            for (y in 0 until height) {
                bitmap.setPixel(x, y, if (get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }

    /**
     * Encode barcode image to bitmap
     *
     * @param contents value for the barcode
     * @param screenRatio percent of current screen width where the barcode will be stretched
     * @param barcodeRatio ratio between width and height of the barcode
     *
     */
    override fun encode(contents: String, screenRatio: Double, barcodeRatio: Double): Bitmap? {
        // Any exception from sizing or CODE_128 encoding is logged and turned into null. This
        // covers contents the format rejects or a size of zero.
        return runCatching {
            // For example, 1080 px × 0.5 gives a width of 540, and 540 × 0.2778 rounds to a height
            // of 150.
            val width = (displayMetrics.widthPixels * screenRatio).roundToInt()
            val height = (width * barcodeRatio).roundToInt()

            writer.encode(contents, BarcodeFormat.CODE_128, width, height).toBitmap()
        }.onFailure {
            Timber.e(it, "BarcodeEncoderImpl:encode: contents:$contents, screenRatio:$screenRatio, barcodeRatio:$barcodeRatio")
        }.getOrNull()
    }
}
