package com.ua.rensatix.loyalty.mobilepass

import android.graphics.Bitmap

/**
 * Width comes from the screen ratio and height from the barcode ratio. With the defaults on a 1080
 * px wide screen, the barcode is 540 × 150 px.
 */
public interface BarcodeEncoder {

    /**
     * Encode barcode image to bitmap.
     *
     * @param contents value for the barcode.
     * @param screenRatio percent of current screen width where the barcode will be stretched. Usual value is 0.5
     * @param barcodeRatio ratio between width and height of the barcode. Usual value is 0.2778
     *
     */
    public fun encode(
        contents: String,
        screenRatio: Double = 0.5,
        barcodeRatio: Double = 0.2778,
    ): Bitmap?
}
