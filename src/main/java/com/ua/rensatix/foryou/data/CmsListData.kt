package com.ua.rensatix.foryou.data

import android.os.Parcelable
import androidx.annotation.ColorInt
import com.ua.rensatix.R
import com.ua.rensatix.social.data.SocialPost
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import content.types.Position

/**
 * Every module renders through the layout in viewType, so each subtype defaults it to its own
 * layout resource; a list adapter can switch on it directly.
 */
sealed interface CmsListData {
    val viewType: Int
    val title: String
    val placement: Position

    data class CarouselContent(
        override val viewType: Int = R.layout.item_carousel_module,
        override val title: String,
        override val placement: Position,
        val subHeadline: String,
        val items: List<CarouselItemViewData> = emptyList(),
    ) : CmsListData


    /**
     * Needs no CMS data: the title is "Sign In" and the placement defaults to TOP.
     */
    data class Guest(
        override val viewType: Int = R.layout.item_sign_in_prompt_grid,
        override val title: String = "Sign In",
        override val placement: Position = Position.TOP,
    ) : CmsListData

    data class BiteSizedImageContent(
        override val viewType: Int = R.layout.item_bite_sized_image,
        override val title: String,
        override val placement: Position,
        val imageUrl: String,
        val imageHeight: Int,
        @ColorInt val contentColor: Int,
        val ctaButton: CtaButton?, val description: String
    ) : CmsListData


    /**
     * Only this subtype is Parcelable, so video must be Parcelable too; the ctaButton default is
     * required because it is rebuilt as null rather than read back.
     */
    @Parcelize
    data class BiteSizedVideoContent(
        override val viewType: Int = R.layout.item_bite_sized_video,
        override val title: String,
        override val placement: Position,
        val video: Video,
        val imageHeight: Int,
        @ColorInt val contentColor: Int,
        // Not written to the parcel; comes back as null after unparcelling.
        @IgnoredOnParcel val ctaButton: CtaButton? = null, val description: String
    ) : CmsListData, Parcelable

    /**
     * Unlike the CMS modules, this one defaults to BOTTOM placement.
     */
    data class SocialContent(
        val socialPosts: List<SocialPost>,
        override val title: String,
        override val viewType: Int = R.layout.item_social_shopping,
        override val placement: Position = Position.BOTTOM
    ) : CmsListData
}
