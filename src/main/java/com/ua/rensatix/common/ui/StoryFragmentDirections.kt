package com.ua.rensatix.common.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO
import com.ua.rensatix.R
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import java.io.Serializable

/**
 * The private constructor keeps this a holder; callers build actions only through the companion
 * factories.
 */
class StoryFragmentDirections private constructor() {
    /**
     * Data class equality lets two directions with the same arguments compare equal.
     */
    private data class StoryToGiftCard(val styleCode: String, val colorCode: String?, val isGiftCard: Boolean, val isEGiftCard: Boolean) : NavDirections {
        override val actionId: Int get() = R.id.story_to_gift_card

        override val arguments: Bundle get() {
            val result = Bundle()
            // Bundle keys must match the destination's argument names exactly, including the
            // snake_case gift card flags below.
            result.putString("styleCode", this.styleCode)
            result.putString("colorCode", this.colorCode)
            result.putBoolean("is_gift_card", this.isGiftCard)
            result.putBoolean("is_e_gift_card", this.isEGiftCard)
            return result
        }
    }

    private data class StoryToGrid(val categoryId: String, val categoryName: String?, val minPrice: String?, val maxPrice: String?, val breadcrumbs: String?, val categoryCustomRefinements: Array<CustomRefinementDTO>?) : NavDirections {
        override val actionId: Int get() = R.id.story_to_grid

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("categoryId", this.categoryId)
            result.putString("categoryName", this.categoryName)
            result.putString("minPrice", this.minPrice)
            result.putString("maxPrice", this.maxPrice)
            result.putString("breadcrumbs", this.breadcrumbs)
            // A null array is stored under the key as null, so the receiver must accept a missing
            // refinement list.
            result.putParcelableArray("categoryCustomRefinements", this.categoryCustomRefinements)
            return result
        }
    }

    private data class StoryToStory(val storyId: String, val fromForYouFeed: Boolean, val channel: String?, val subChannel: String?) : NavDirections {
        override val actionId: Int get() = R.id.story_to_story

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("storyId", this.storyId)
            result.putBoolean("fromForYouFeed", this.fromForYouFeed)
            result.putString("channel", this.channel)
            result.putString("subChannel", this.subChannel)
            return result
        }
    }

    private data class ToPdp(val navArg: ProductDetailNavArg) : NavDirections {
        override val actionId: Int get() = R.id.to_pdp

        override val arguments: Bundle get() {
            val result = Bundle()
            // The reflective check runs on every call; it picks Parcelable first, so a type
            // implementing both is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
                // The "nav_arg" key must match the argument name the destination reads, or it
                // receives no value.
                result.putParcelable("nav_arg", this.navArg as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
                result.putSerializable("nav_arg", this.navArg as Serializable)
            } else {
                // Reached only if ProductDetailNavArg implements neither interface; it fails when
                // the arguments are built, not when the action is created.
                throw UnsupportedOperationException(ProductDetailNavArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * Defaults let callers pass only storyId: fromForYouFeed is false and both channels are
         * null.
         */
        fun storyToStory(storyId: String, fromForYouFeed: Boolean = false, channel: String? = null, subChannel: String? = null): NavDirections {
            return StoryFragmentDirections.StoryToStory(storyId, fromForYouFeed, channel, subChannel)
        }

        fun storyToGrid(categoryId: String, categoryName: String?, minPrice: String?, maxPrice: String?, breadcrumbs: String?, categoryCustomRefinements: Array<CustomRefinementDTO>?): NavDirections {
            return StoryFragmentDirections.StoryToGrid(categoryId, categoryName, minPrice, maxPrice, breadcrumbs, categoryCustomRefinements)
        }

        fun toPdp(navArg: ProductDetailNavArg): NavDirections {
            return StoryFragmentDirections.ToPdp(navArg)
        }

        fun storyToGiftCard(styleCode: String, colorCode: String?, isGiftCard: Boolean, isEGiftCard: Boolean): NavDirections {
            return StoryFragmentDirections.StoryToGiftCard(styleCode, colorCode, isGiftCard, isEGiftCard)
        }
    }
}
