package com.ua.rensatix.pdp

import android.os.Bundle

import androidx.navigation.NavArgs

import com.ua.rensatix.pdp.data.ImageUrls

data class ProductDetailExpandedImageFragmentArgs(
    val imageUrlsList: Array<ImageUrls>,
    val initialPosition: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDetailExpandedImageFragmentArgs {
            // Sets the class loader before reading so the parcelable ImageUrls entries can be
            // unparcelled.
            bundle.classLoader = ProductDetailExpandedImageFragmentArgs::class.java.classLoader
            if (bundle.containsKey("image_urls_list")) {
                // A stored null array is rejected here, separately from a missing key. Any element
                // that is not ImageUrls fails the cast with a ClassCastException.
                val imageUrlsList = bundle.getParcelableArray("image_urls_list")?.map {
                    it as ImageUrls
                }?.toTypedArray() ?: throw IllegalArgumentException("Argument \"image_urls_list\" is marked as non-null but was passed a null value.")
                // Both arguments are required and neither has a default, so a missing key throws.
                if (bundle.containsKey("initial_position")) {
                    val initialPosition = bundle.getInt("initial_position")
                    return ProductDetailExpandedImageFragmentArgs(imageUrlsList,
                        initialPosition)
                } else {
                    throw IllegalArgumentException("Required argument \"initial_position\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"image_urls_list\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
