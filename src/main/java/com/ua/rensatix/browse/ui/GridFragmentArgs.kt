package com.ua.rensatix.browse.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import java.util.Arrays

/**
 * Navigation arguments for the grid screen. Only categoryId is non-null; the other strings may be
 * null but their keys must still be present in the bundle.
 */
class GridFragmentArgs(
    val categoryId: String,
    val categoryName: String?,
    val minPrice: String?,
    val maxPrice: String?,
    val breadcrumbs: String?,
    val categoryCustomRefinements: Array<BrowseCategoryCustomRefinement>?
) : NavArgs {
    /**
     * Strings are compared by value. Any null field equals only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GridFragmentArgs) return false
        if (categoryId != other.categoryId) return false
        if (categoryName != other.categoryName) return false
        if (minPrice != other.minPrice) return false
        if (maxPrice != other.maxPrice) return false
        if (breadcrumbs != other.breadcrumbs) return false
        if (categoryCustomRefinements != other.categoryCustomRefinements) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier combination, and a null field adds 0. For example, with every
     * optional field null, the result is categoryId.hashCode() multiplied by 31 five times,
     * wrapping on overflow.
     */
    override fun hashCode(): Int {
        var result = categoryId.hashCode()
        result = 31 * result + (categoryName?.hashCode() ?: 0)
        result = 31 * result + (minPrice?.hashCode() ?: 0)
        result = 31 * result + (maxPrice?.hashCode() ?: 0)
        result = 31 * result + (breadcrumbs?.hashCode() ?: 0)
        // Arrays.hashCode hashes the elements, so two arrays with equal contents give the same
        // value.
        result = 31 * result + (categoryCustomRefinements?.let { Arrays.hashCode(it) } ?: 0)
        return result
    }

    override fun toString(): String {
        return "GridFragmentArgs(categoryId=$categoryId" +
            ", categoryName=$categoryName" +
            ", minPrice=$minPrice" +
            ", maxPrice=$maxPrice" +
            ", breadcrumbs=$breadcrumbs" +
            ", categoryCustomRefinements=${categoryCustomRefinements.contentToString()})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GridFragmentArgs {
            // The bundle needs this class loader to unmarshal the BrowseCategoryCustomRefinement
            // parcelables read below.
            bundle.classLoader = GridFragmentArgs::class.java.classLoader
            val __categoryId : String?
            if (bundle.containsKey("categoryId")) {
                __categoryId = bundle.getString("categoryId")
                if (__categoryId == null) {
                    throw IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            val __categoryName : String?
            if (bundle.containsKey("categoryName")) {
                __categoryName = bundle.getString("categoryName")
            } else {
                throw IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue")
            }
            val __minPrice : String?
            if (bundle.containsKey("minPrice")) {
                __minPrice = bundle.getString("minPrice")
            } else {
                throw IllegalArgumentException("Required argument \"minPrice\" is missing and does not have an android:defaultValue")
            }
            val __maxPrice : String?
            if (bundle.containsKey("maxPrice")) {
                __maxPrice = bundle.getString("maxPrice")
            } else {
                throw IllegalArgumentException("Required argument \"maxPrice\" is missing and does not have an android:defaultValue")
            }
            val __breadcrumbs : String?
            if (bundle.containsKey("breadcrumbs")) {
                __breadcrumbs = bundle.getString("breadcrumbs")
            } else {
                throw IllegalArgumentException("Required argument \"breadcrumbs\" is missing and does not have an android:defaultValue")
            }
            val __categoryCustomRefinements : Array<BrowseCategoryCustomRefinement>?
            if (bundle.containsKey("categoryCustomRefinements")) {
                val __categoryCustomRefinementsArray = bundle.getParcelableArray("categoryCustomRefinements")
                if (__categoryCustomRefinementsArray != null) {
                    // getParcelableArray returns Parcelable[], so each element is cast into a
                    // typed array. An element of any other type throws ClassCastException.
                    __categoryCustomRefinements = Array(__categoryCustomRefinementsArray.size) { index ->
                        __categoryCustomRefinementsArray[index] as BrowseCategoryCustomRefinement
                    }
                } else {
                    __categoryCustomRefinements = null
                }
            } else {
                __categoryCustomRefinements = null
            }
            return GridFragmentArgs(__categoryId, __categoryName, __minPrice, __maxPrice,
                __breadcrumbs, __categoryCustomRefinements)
        }
    }
}
