package com.ua.rensatix.grid

import android.os.Bundle
import androidx.navigation.NavArgs
import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO
import java.util.Arrays

/**
 * Navigation arguments for the search grid; price and breadcrumb fields stay private and only feed
 * equality, hashing and toString.
 */
class SearchGridFragmentArgs(
    val categoryId: String,
    val categoryName: String?,
    private val minPrice: String?,
    private val maxPrice: String?,
    private val breadcrumbs: String?,
    val categoryCustomRefinements: Array<CustomRefinementDTO>?
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchGridFragmentArgs) return false

        val args = other
        if (categoryId != args.categoryId) return false
        if (categoryName != args.categoryName) return false
        if (minPrice != args.minPrice) return false
        if (maxPrice != args.maxPrice) return false
        if (breadcrumbs != args.breadcrumbs) return false
        if (categoryCustomRefinements != null) {
            // Array `!=` compares references, so two args holding equal refinements in different
            // arrays are not equal, although hashCode hashes contents.
            if (categoryCustomRefinements != args.categoryCustomRefinements)
                return false
        } else if (args.categoryCustomRefinements != null)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + (categoryName?.hashCode() ?: 0)
        result = 31 * result + (minPrice?.hashCode() ?: 0)
        result = 31 * result + (maxPrice?.hashCode() ?: 0)
        result = 31 * result + (breadcrumbs?.hashCode() ?: 0)
        // Content-based hash keeps equal-content arrays hashing alike, so equal objects always
        // share a hash.
        result = 31 * result + (categoryCustomRefinements?.let { Arrays.hashCode(it) } ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchGridFragmentArgs(categoryId=$categoryId, categoryName=$categoryName, minPrice=$minPrice, maxPrice=$maxPrice, breadcrumbs=$breadcrumbs, categoryCustomRefinements=${Arrays.toString(
            categoryCustomRefinements
        )})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchGridFragmentArgs {
            // Set before reading so the Parcelable array can load CustomRefinementDTO with this
            // module's classes.
            bundle.classLoader = SearchGridFragmentArgs::class.java.classLoader

            // A missing categoryId fails fast; there is no default for it.
            if (!bundle.containsKey("categoryId")) {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            } else {
                // Present but null also throws, so categoryId is never null afterwards.
                val categoryId = bundle.getString("categoryId")
                    ?: throw IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.")
                val categoryName = if (bundle.containsKey("categoryName"))
                    bundle.getString("categoryName")
                else
                    null
                // A missing key gives "0", but a key present with a null value still yields null.
                val minPrice = if (bundle.containsKey("minPrice"))
                    bundle.getString("minPrice")
                else
                    "0"
                val maxPrice = if (bundle.containsKey("maxPrice"))
                    bundle.getString("maxPrice")
                else
                    "0"
                // Missing breadcrumbs default to an empty string rather than null.
                val breadcrumbs = if (bundle.containsKey("breadcrumbs"))
                    bundle.getString("breadcrumbs")
                else
                    ""
                // Each element is cast, so a non-CustomRefinementDTO element throws
                // ClassCastException; a null stored array stays null.
                val parcelables: Array<CustomRefinementDTO>? = if (bundle.containsKey("categoryCustomRefinements")) {
                    bundle.getParcelableArray("categoryCustomRefinements")
                        ?.map { it as CustomRefinementDTO }
                        ?.toTypedArray()
                } else
                    null

                return SearchGridFragmentArgs(categoryId,
                    categoryName,
                    minPrice,
                    maxPrice,
                    breadcrumbs,
                    parcelables
                )
            }
        }
    }
}
