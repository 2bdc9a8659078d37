package com.ua.rensatix.search.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO
import com.ua.rensatix.R
import com.ua.rensatix.pdp.data.ProductDetailNavArg

import java.io.Serializable

/**
 * Navigation actions from the search screen. The class cannot be created; the factories in the
 * companion object build each action.
 */
class SearchFragmentDirections private constructor() {
    private data class SearchHomeToGrid(
        val categoryId: String,
        val categoryName: String?,
        val minPrice: String?,
        val maxPrice: String?,
        val breadcrumbs: String?,
        val categoryCustomRefinements: Array<CustomRefinementDTO>?
    ) : NavDirections {
        /**
         * Must match the action id in the navigation graph; the bundle keys below must match that
         * action's argument names.
         */
        override val actionId: Int = R.id.search_home_to_grid

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("categoryId", this.categoryId)
                result.putString("categoryName", this.categoryName)
                result.putString("minPrice", this.minPrice)
                result.putString("maxPrice", this.maxPrice)
                result.putString("breadcrumbs", this.breadcrumbs)
                // Nullable values are stored as given, so a null argument is stored under its key
                // with a null value, not left out of the bundle.
                result.putParcelableArray("categoryCustomRefinements", this.categoryCustomRefinements)
                return result
            }
    }

    private data class SearchHomeToStory(
        val storyId: String,
        val fromForYouFeed: Boolean,
        val channel: String?,
        val subChannel: String?
    ) : NavDirections {
        override val actionId: Int = R.id.search_home_to_story

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("storyId", this.storyId)
                // Stored as a primitive, so this key is always present; it defaults to false in
                // searchHomeToStory.
                result.putBoolean("fromForYouFeed", this.fromForYouFeed)
                result.putString("channel", this.channel)
                result.putString("subChannel", this.subChannel)
                return result
            }
    }

    private data class ToPdp(val navArg: ProductDetailNavArg) : NavDirections {
        override val actionId: Int = R.id.to_pdp

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The class check runs on ProductDetailNavArg's declared type, not on the runtime
                // object, so the same branch is taken on every call. Parcelable is tried before
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
                    result.putParcelable("nav_arg", this.navArg as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
                    result.putSerializable("nav_arg", this.navArg as Serializable)
                } else {
                    // Reached only when ProductDetailNavArg implements neither interface. The
                    // check runs when arguments is read, not when toPdp is called.
                    throw UnsupportedOperationException(ProductDetailNavArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    companion object {
        fun searchHomeToGrid(
            categoryId: String,
            categoryName: String?,
            minPrice: String?,
            maxPrice: String?,
            breadcrumbs: String?,
            categoryCustomRefinements: Array<CustomRefinementDTO>?
        ): NavDirections = SearchHomeToGrid(categoryId, categoryName, minPrice, maxPrice, breadcrumbs, categoryCustomRefinements)

        /**
         * Only storyId is required; a caller that passes just the id gets fromForYouFeed false and
         * null channel and subChannel.
         */
        fun searchHomeToStory(
            storyId: String,
            fromForYouFeed: Boolean = false,
            channel: String? = null,
            subChannel: String? = null
        ): NavDirections = SearchHomeToStory(storyId, fromForYouFeed, channel, subChannel)

        fun toPdp(navArg: ProductDetailNavArg): NavDirections = ToPdp(navArg)

    }
}
