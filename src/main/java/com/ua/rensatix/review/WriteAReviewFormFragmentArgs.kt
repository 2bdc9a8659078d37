package com.ua.rensatix.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import com.ua.rensatix.review.WriteAReviewFormFragment.WriteAReviewAnalyticData
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Required arguments of the review form; fromBundle rejects a bundle missing any key or holding
 * null for one.
 */
class WriteAReviewFormFragmentArgs(
    val navArg: ProductDetailNavArg,
    val analytics: WriteAReviewAnalyticData,
    val fromSiteSection: String
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WriteAReviewFormFragmentArgs) return false
        if (navArg != other.navArg) return false
        if (analytics != other.analytics) return false
        if (fromSiteSection != other.fromSiteSection) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with a multiplier of 31, in declaration order.
        return (navArg.hashCode() * 31 + analytics.hashCode()) * 31 + fromSiteSection.hashCode()
    }

    override fun toString(): String {
        return "WriteAReviewFormFragmentArgs(navArg=$navArg, analytics=$analytics, fromSiteSection=$fromSiteSection)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WriteAReviewFormFragmentArgs {
            // The bundle needs this class loader to read the parcelable and serializable values
            // placed in it.
            bundle.classLoader = WriteAReviewFormFragmentArgs::class.java.classLoader
            val __navArg: ProductDetailNavArg?
            if (bundle.containsKey("nav_arg")) {
                // The type is checked before reading so an unsupported argument type fails with a
                // clear message instead of a cast error.
                if (Parcelable::class.java.isAssignableFrom(ProductDetailNavArg::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)
                ) {
                    __navArg = bundle.get("nav_arg") as ProductDetailNavArg?
                } else {
                    throw UnsupportedOperationException(
                        ProductDetailNavArg::class.java.getName() +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"nav_arg\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null counts as an error too, as every argument is
            // non-null.
            if (__navArg == null) {
                throw IllegalArgumentException("Argument \"nav_arg\" is marked as non-null but was passed a null value.")
            }
            val __analytics: WriteAReviewAnalyticData?
            if (bundle.containsKey("analytics")) {
                if (Parcelable::class.java.isAssignableFrom(WriteAReviewAnalyticData::class.java) ||
                    Serializable::class.java.isAssignableFrom(WriteAReviewAnalyticData::class.java)
                ) {
                    __analytics = bundle.get("analytics") as WriteAReviewAnalyticData?
                } else {
                    throw UnsupportedOperationException(
                        WriteAReviewAnalyticData::class.java.getName() +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"analytics\" is missing and does not have an android:defaultValue")
            }
            if (__analytics == null) {
                throw IllegalArgumentException("Argument \"analytics\" is marked as non-null but was passed a null value.")
            }
            val __fromSiteSection: String?
            if (bundle.containsKey("fromSiteSection")) {
                // getString gives null for a value that is not a string, so that case is rejected
                // below as well.
                __fromSiteSection = bundle.getString("fromSiteSection")
            } else {
                throw IllegalArgumentException("Required argument \"fromSiteSection\" is missing and does not have an android:defaultValue")
            }
            if (__fromSiteSection == null) {
                throw IllegalArgumentException("Argument \"fromSiteSection\" is marked as non-null but was passed a null value.")
            }
            return WriteAReviewFormFragmentArgs(__navArg, __analytics, __fromSiteSection)
        }
    }
}
