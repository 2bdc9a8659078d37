package com.ua.rensatix.pdp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ua.rensatix.R
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import com.ua.rensatix.review.WriteAReviewFormFragment
import java.io.Serializable

class ProductReviewsFragmentDirections private constructor() {

    /**
     * Private so callers go through the companion factory and only receive the NavDirections
     * interface.
     */
    private data class ProductReviewsToWriteAReviewForm(
        val navArg: ProductDetailNavArg,
        val analytics: WriteAReviewFormFragment.WriteAReviewAnalyticData,
        val fromSiteSection: String
    ) : NavDirections {

        override val actionId: Int get() = R.id.product_reviews_to_write_a_review_form

        override val arguments: Bundle get() {
            val bundle = Bundle()
            // Parcelable is checked first, so a type that implements both is written with
            // putParcelable.
            if (Parcelable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
                bundle.putParcelable(KEY_NAV_ARG, navArg as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
                bundle.putSerializable(KEY_NAV_ARG, navArg as Serializable)
            } else {
                throw UnsupportedOperationException(
                    "${ProductDetailNavArg::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // Analytics follow the same order: Parcelable first, then Serializable, else the build
            // fails at navigation time.
            if (Parcelable::class.java.isAssignableFrom(WriteAReviewFormFragment.WriteAReviewAnalyticData::class.java)) {
                bundle.putParcelable(KEY_ANALYTICS, analytics as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(WriteAReviewFormFragment.WriteAReviewAnalyticData::class.java)) {
                bundle.putSerializable(KEY_ANALYTICS, analytics as Serializable)
            } else {
                throw UnsupportedOperationException(
                    "${WriteAReviewFormFragment.WriteAReviewAnalyticData::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // The string is stored as given, with no null check needed since the parameter is
            // non-null.
            bundle.putString(KEY_FROM_SITE_SECTION, fromSiteSection)
            return bundle
        }
    }

    companion object {
        fun productReviewsToWriteAReviewForm(
            navArg: ProductDetailNavArg,
            analytics: WriteAReviewFormFragment.WriteAReviewAnalyticData,
            fromSiteSection: String
        ): NavDirections = ProductReviewsToWriteAReviewForm(navArg, analytics, fromSiteSection)

        /**
         * These keys must match the destination's args keys; nav_arg and analytics mirror
         * ProductReviewsFragmentArgs.
         */
        private const val KEY_NAV_ARG = "nav_arg"
        private const val KEY_ANALYTICS = "analytics"
        private const val KEY_FROM_SITE_SECTION = "fromSiteSection"
    }
}
