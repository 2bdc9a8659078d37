package com.ua.rensatix.grid

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.ua.velsania.model.commonV2.CtaV2

/**
 * Closed set of grid cells, so a `when` over a GridItem must handle every subtype and gains a
 * compile error when one is added.
 */
sealed class GridItem {
    data class ViewData(
        val productId: String,
        val styleCode: String,
        val name: String,
        val imageUrl: String,
        val price: String,
        val originalPrice: String,
        val badgeState: BadgeState,
        val promo: String,
        val isSavable: Boolean,
        var isSaved: Boolean,
        val colorChip1: Drawable?,
        val colorChip2: Drawable?,
        val colorChip3: Drawable?,
        val remainingColors: Int,
        private val isLoyaltyExclusive: Boolean,
        val colorCode: String,
    ) {
        interface BadgeState {
            data class Badge(
                val isBadgeVisible: Boolean,
                val tag: String,
                val tagTextColor: Int,
            ) : BadgeState

            object MemberAccess : BadgeState
        }
    }

    /**
     * All three variants carry the same ViewData and add no fields, so the subclass alone tells a
     * gift card from a regular product.
     */
    sealed class Product(val viewData: ViewData) {
        class Default(viewData: ViewData) : Product(viewData)

        class GiftCard(viewData: ViewData) : Product(viewData)

        class EGiftCard(viewData: ViewData) : Product(viewData)
    }

    /**
     * Lets OneUp and TwoUp be handled together when only the product is needed, whatever the cell
     * width.
     */
    sealed interface ProductGridItem {
        val product: Product
    }

    data class OneUp(
        override val product: Product,
    ) : GridItem(), ProductGridItem

    data class TwoUp(
        override val product: Product,
    ) : GridItem(), ProductGridItem

    data class EditorialProductMini(val content: EditorialProductContent) : GridItem()

    data class EditorialProductContent(
        val imageUrl: String,
        val title: String,
        val subtitle: String,
        val description: String,
        private val verticalAlignment: String,
        private val horizontalAlignment: String,
        val titleColor: Int,
        private val subtitleColor: Int,
        private val descriptionColor: Int,
        val cta: CtaContent?,
    )

    data class CtaContent(
        val cta: CtaV2,
        val text: String,
        val textColor: Int,
        val backgroundDrawable: GradientDrawable,
        val imageUrl: String,
        val isRightIconDisplayed: Boolean,
    )
}
