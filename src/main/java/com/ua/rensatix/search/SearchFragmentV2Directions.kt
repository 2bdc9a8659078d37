package com.ua.rensatix.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO
import com.ua.rensatix.R
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import java.io.Serializable

/**
 * Private constructor: directions are built only through the companion factory functions.
 */
class SearchFragmentV2Directions private constructor() {

    /**
     * Arguments keyed by name for the search_home_to_grid action; key strings must match the
     * destination's argument names.
     */
    private data class SearchHomeToGrid(

        val categoryId: String,

        val categoryName: String?,

        val minPrice: String?,

        val maxPrice: String?,

        val breadcrumbs: String?,

        val categoryCustomRefinements: Array<CustomRefinementDTO>?
    ) : NavDirections {

        override val actionId: Int = R.id.search_home_to_grid

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("categoryId", this.categoryId)
                result.putString("categoryName", this.categoryName)
                result.putString("minPrice", this.minPrice)
                result.putString("maxPrice", this.maxPrice)
                result.putString("breadcrumbs", this.breadcrumbs)
                // A null array is stored as a null entry, not omitted.
                result.putParcelableArray("categoryCustomRefinements", this.categoryCustomRefinements)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Exact class match, not instanceof, so different direction types never compare equal.
            if (other?.javaClass != javaClass) return false

            other as SearchHomeToGrid

            if (categoryId != other.categoryId) return false
            if (categoryName != other.categoryName) return false
            if (minPrice != other.minPrice) return false
            if (maxPrice != other.maxPrice) return false
            if (breadcrumbs != other.breadcrumbs) return false
            // Arrays compare by reference here, so two instances with equal refinement contents
            // are unequal even though hashCode uses contentHashCode.
            if (categoryCustomRefinements != other.categoryCustomRefinements) return false

            return true
        }

        override fun hashCode(): Int {
            // Standard 31-multiplier combination; a null field contributes 0.
            var result = categoryId.hashCode()
            result = 31 * result + (categoryName?.hashCode() ?: 0)
            result = 31 * result + (minPrice?.hashCode() ?: 0)
            result = 31 * result + (maxPrice?.hashCode() ?: 0)
            result = 31 * result + (breadcrumbs?.hashCode() ?: 0)
            result = 31 * result + (categoryCustomRefinements?.contentHashCode() ?: 0)
            return result
        }
    }

    private data class SearchHomeToStory(

        val storyId: String,

        val fromForYouFeed: Boolean,

        val channel: String?,

        val subChannel: String?
    ) : NavDirections {

        /**
         * Arguments keyed by name for the search_home_to_story action.
         */
        override val actionId: Int = R.id.search_home_to_story

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("storyId", this.storyId)
                // Stored as a primitive, so fromForYouFeed is always present in the bundle.
                result.putBoolean("fromForYouFeed", this.fromForYouFeed)
                result.putString("channel", this.channel)
                result.putString("subChannel", this.subChannel)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as SearchHomeToStory

            if (storyId != other.storyId) return false
            if (fromForYouFeed != other.fromForYouFeed) return false
            if (channel != other.channel) return false
            if (subChannel != other.subChannel) return false

            return true
        }

        override fun hashCode(): Int {
            var result = storyId.hashCode()
            result = 31 * result + fromForYouFeed.hashCode()
            result = 31 * result + (channel?.hashCode() ?: 0)
            result = 31 * result + (subChannel?.hashCode() ?: 0)
            return result
        }
    }

    private data class ToPdp(

        val navArg: ProductDetailNavArg
    ) : NavDirections {

        override val actionId: Int = R.id.to_pdp

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type check is on the declared class, so the branch taken is the same for
                // every instance; Parcelable is preferred over Serializable when both apply.
                if (Parcelable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
                    result.putParcelable("nav_arg", this.navArg as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
                    result.putSerializable("nav_arg", this.navArg as Serializable)
                } else {
                    // Reached only if ProductDetailNavArg implements neither interface; it throws
                    // when arguments is read, not at construction.
                    throw UnsupportedOperationException(ProductDetailNavArg::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ToPdp

            if (navArg != other.navArg) return false

            return true
        }

        override fun hashCode(): Int {
            return navArg.hashCode()
        }
    }

    private data class ToQuickAddToBagDialog(

        val navArg: ProductDetailNavArg
    ) : NavDirections {

        override val actionId: Int = R.id.to_quick_add_to_bag_dialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same dispatch as ToPdp, under the same "nav_arg" key, so one destination can
                // read both.
                if (Parcelable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
                    result.putParcelable("nav_arg", this.navArg as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
                    result.putSerializable("nav_arg", this.navArg as Serializable)
                } else {
                    throw UnsupportedOperationException(ProductDetailNavArg::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ToQuickAddToBagDialog

            if (navArg != other.navArg) return false

            return true
        }

        override fun hashCode(): Int {
            return navArg.hashCode()
        }
    }

    companion object {

        /**
         * Defaults: prices "0", breadcrumbs empty string, name and refinements null. Omitted
         * arguments are still put into the bundle with these values.
         */
        fun searchHomeToGrid(
            categoryId: String,
            categoryName: String? = null,
            minPrice: String? = "0",
            maxPrice: String? = "0",
            breadcrumbs: String? = "",
            categoryCustomRefinements: Array<CustomRefinementDTO>? = null
        ): NavDirections = SearchHomeToGrid(categoryId, categoryName, minPrice, maxPrice, breadcrumbs, categoryCustomRefinements)

        /**
         * fromForYouFeed defaults to false; channel and subChannel stay null unless given.
         */
        fun searchHomeToStory(
            storyId: String,
            fromForYouFeed: Boolean = false,
            channel: String? = null,
            subChannel: String? = null
        ): NavDirections = SearchHomeToStory(storyId, fromForYouFeed, channel, subChannel)

        /**
         * Carries no arguments, so a shared ActionOnlyNavDirections is enough.
         */
        fun searchToFilter(): NavDirections =
            ActionOnlyNavDirections(R.id.search_to_filter)

        fun toPdp(navArg: ProductDetailNavArg): NavDirections = ToPdp(navArg)

        fun toQuickAddToBagDialog(navArg: ProductDetailNavArg): NavDirections = ToQuickAddToBagDialog(navArg)
    }
}
