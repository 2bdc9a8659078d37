package com.ua.rensatix.grid

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ua.rensatix.R
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import java.io.Serializable

class ForYouGridFragmentDirections private constructor() {

    private data class ForYouGridToGiftCard(
        private val styleCode: String,
        private val colorCode: String?,
        private val isGiftCard: Boolean,
        private val isEGiftCard: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.for_you_grid_to_gift_card

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so callers never share or
                // mutate one instance.
                val bundle = Bundle()
                bundle.putString("styleCode", styleCode)
                // colorCode may be null and is stored as a null string under its key.
                bundle.putString("colorCode", colorCode)
                // The boolean keys are in snake case while the string keys are in camel case; the
                // destination must read exactly these names.
                bundle.putBoolean("is_gift_card", isGiftCard)
                bundle.putBoolean("is_e_gift_card", isEGiftCard)
                return bundle
            }
    }

    private data class ToPdp(private val navArg: ProductDetailNavArg) : NavDirections {
        override val actionId: Int = R.id.to_pdp

        override val arguments: Bundle
            get() {
                val bundle = Bundle()

                // The Parcelable check comes first, so a type that is both Parcelable and
                // Serializable is always stored as Parcelable under "nav_arg".
                if (Parcelable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
                    bundle.putParcelable("nav_arg",
                        navArg as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
                    bundle.putSerializable("nav_arg",
                        navArg as Serializable
                    )
                } else {
                    // Reached only when ProductDetailNavArg is neither Parcelable nor
                    // Serializable; this fails when the bundle is built, not when the directions
                    // object is created.
                    throw UnsupportedOperationException(
                        "${ProductDetailNavArg::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return bundle
            }
    }

    private data class GridToStory(
        private val storyId: String,
        private val fromForYouFeed: Boolean,
        private val channel: String?,
        private val subChannel: String?
    ) : NavDirections {
        override val actionId: Int = R.id.grid_to_story

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("storyId", storyId)
                bundle.putBoolean("fromForYouFeed", fromForYouFeed)
                bundle.putString("channel", channel)
                bundle.putString("subChannel", subChannel)
                return bundle
            }
    }

    private data class ToQuickAddToBagDialog(private val navArg: ProductDetailNavArg) : NavDirections {
        override val actionId: Int = R.id.to_quick_add_to_bag_dialog

        override val arguments: Bundle
            get() {
                val bundle = Bundle()

                // Same "nav_arg" key and Parcelable-before-Serializable order as ToPdp, so the
                // destination reads the argument the same way.
                if (Parcelable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
                    bundle.putParcelable("nav_arg", navArg as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProductDetailNavArg::class.java)) {
                    bundle.putSerializable("nav_arg",navArg as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        "${ProductDetailNavArg::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return bundle
            }
    }

    companion object {

        fun toForYouGridFilter(): NavDirections {
            // This action carries no arguments, so an ActionOnlyNavDirections with an empty bundle
            // is enough.
            return ActionOnlyNavDirections(R.id.to_for_you_grid_filter)
        }

        fun forYouGridToGiftCard(
            styleCode: String,
            colorCode: String?,
            isGiftCard: Boolean,
            isEGiftCard: Boolean
        ): NavDirections {
            return ForYouGridToGiftCard(
                styleCode,
                colorCode,
                isGiftCard,
                isEGiftCard
            )
        }

        fun toPdp(navArg: ProductDetailNavArg): NavDirections {
            return ToPdp(navArg)
        }

        /**
         * Defaults let callers pass only storyId; the flag then goes in as false, and the channel
         * and subChannel keys are still written, holding null.
         */
        fun gridToStory(
            storyId: String,
            fromForYouFeed: Boolean = false,
            channel: String? = null,
            subChannel: String? = null
        ): NavDirections {
            return GridToStory(storyId, fromForYouFeed, channel, subChannel)
        }

        fun toQuickAddToBagDialog(navArg: ProductDetailNavArg): NavDirections {
            return ToQuickAddToBagDialog(navArg)
        }
    }
}
