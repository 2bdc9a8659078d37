package com.ua.rensatix.common.ui

import android.os.Bundle

import androidx.navigation.NavDirections

import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO
import com.ua.rensatix.R

import java.util.Arrays

/**
 * Private constructor; directions are built only through the companion factory.
 */
class SearchStoryFragmentDirections private constructor() {
    private class SearchToGrid(
            private val categoryId: String,
            private val categoryName: String?,
            private val minPrice: String?,
            private val maxPrice: String?,
            private val breadcrumbs: String?,
            private val categoryCustomRefinements: Array<CustomRefinementDTO>?) : NavDirections {
        /**
         * The action id is fixed; only the argument bundle differs between instances.
         */
        override val actionId: Int = R.id.search_to_grid

        /**
         * The bundle keys must match the argument names the destination reads back.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("categoryId", this.categoryId)
            result.putString("categoryName", this.categoryName)
            result.putString("minPrice", this.minPrice)
            result.putString("maxPrice", this.maxPrice)
            result.putString("breadcrumbs", this.breadcrumbs)
            // A null array is stored under its key as null rather than being left out.
            result.putParcelableArray("categoryCustomRefinements", this.categoryCustomRefinements)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (javaClass != other?.javaClass) {
                return false
            }

            other as SearchToGrid

            if (categoryId != other.categoryId) {
                return false
            }
            if (categoryName != other.categoryName) {
                return false
            }
            if (minPrice != other.minPrice) {
                return false
            }
            if (maxPrice != other.maxPrice) {
                return false
            }
            if (breadcrumbs != other.breadcrumbs) {
                return false
            }
            // Arrays are compared by reference here, so two instances with equal refinement
            // contents are still unequal.
            if (categoryCustomRefinements != other.categoryCustomRefinements) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = categoryId.hashCode()
            result = 31 * result + (categoryName?.hashCode() ?: 0)
            result = 31 * result + (minPrice?.hashCode() ?: 0)
            result = 31 * result + (maxPrice?.hashCode() ?: 0)
            result = 31 * result + (breadcrumbs?.hashCode() ?: 0)
            // The hash uses array contents, so equal objects still get equal hashes, but equal
            // hashes do not imply equality.
            result = 31 * result + (categoryCustomRefinements?.contentHashCode() ?: 0)
            return result
        }

        /**
         * Arrays.toString prints the array elements and prints null for a missing array.
         */
        override fun toString(): String {
            return "SearchToGrid(categoryId=$categoryId" +
                    ", categoryName=$categoryName" +
                    ", minPrice=$minPrice" +
                    ", maxPrice=$maxPrice" +
                    ", breadcrumbs=$breadcrumbs" +
                    ", categoryCustomRefinements=${Arrays.toString(categoryCustomRefinements)}" +
                    ")"
        }
    }

    companion object {
        fun searchToGrid(
                categoryId: String,
                categoryName: String?,
                minPrice: String?,
                maxPrice: String?,
                breadcrumbs: String?,
                categoryCustomRefinements: Array<CustomRefinementDTO>?): NavDirections =
                SearchToGrid(
                        categoryId,
                        categoryName,
                        minPrice,
                        maxPrice,
                        breadcrumbs,
                        categoryCustomRefinements)
    }
}
