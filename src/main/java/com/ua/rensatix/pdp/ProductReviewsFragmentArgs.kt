package com.ua.rensatix.pdp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import com.ua.rensatix.pdp.viewmodel.ReviewAnalyticsViewData
import java.io.Serializable

data class ProductReviewsFragmentArgs(
    val navArg: ProductDetailNavArg,
    val analytics: ReviewAnalyticsViewData
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductReviewsFragmentArgs {
            // The bundle's class loader must be set before reading, or unparcelling the app's own
            // argument types may fail with ClassNotFoundException.
            bundle.classLoader = ProductReviewsFragmentArgs::class.java.classLoader

            val navArg: ProductDetailNavArg
            if (bundle.containsKey(KEY_NAV_ARG)) {
                // The check runs on the declared type, so a type that is neither Parcelable nor
                // Serializable fails here even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(ProductDetailNavArg::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)
                ) {
                    // A key that is present but maps to null is rejected, because the property is
                    // non-null.
                    navArg = bundle.get(KEY_NAV_ARG) as ProductDetailNavArg? ?: throw IllegalArgumentException(
                        "Argument \"$KEY_NAV_ARG\" is marked as non-null but was passed a null value."
                    )
                } else {
                    throw UnsupportedOperationException(
                        "${ProductDetailNavArg::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // No default exists, so a bundle without this key never yields an instance.
                throw IllegalArgumentException("Required argument \"$KEY_NAV_ARG\" is missing and does not have an android:defaultValue")
            }

            // Same rules as nav_arg: the key is required, the value must be non-null, and the type
            // must be Parcelable or Serializable.
            val analytics: ReviewAnalyticsViewData
            if (bundle.containsKey(KEY_ANALYTICS)) {
                if (Parcelable::class.java.isAssignableFrom(ReviewAnalyticsViewData::class.java) ||
                    Serializable::class.java.isAssignableFrom(ReviewAnalyticsViewData::class.java)
                ) {
                    analytics = bundle.get(KEY_ANALYTICS) as ReviewAnalyticsViewData? ?: throw IllegalArgumentException(
                        "Argument \"$KEY_ANALYTICS\" is marked as non-null but was passed a null value."
                    )
                } else {
                    throw UnsupportedOperationException(
                        "${ReviewAnalyticsViewData::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"$KEY_ANALYTICS\" is missing and does not have an android:defaultValue")
            }

            return ProductReviewsFragmentArgs(navArg, analytics)
        }

        /**
         * These keys must match the ones the sending side writes, or fromBundle throws for a
         * missing argument.
         */
        private const val KEY_NAV_ARG = "nav_arg"
        private const val KEY_ANALYTICS = "analytics"
    }
}
