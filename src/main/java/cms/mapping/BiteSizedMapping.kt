package cms.mapping

import com.ua.solsavo.GetBiteSizedQuery
import com.ua.solsavo.fragment.CarouselItem
import com.ua.solsavo.fragment.Content as Content2
import com.ua.solsavo.fragment.CtaFragment
import com.ua.solsavo.fragment.HotspotFragment
import com.ua.solsavo.fragment.MediaFragment
import content.dto.CarouselProductDTO
import content.dto.CarouselItemDTO
import content.dto.ContentModuleDTO
import content.dto.HotspotsDTO
import content.dto.Content
import content.dto.Media
import content.dto.PersonalizedContentDTO
import content.dto.CtaDTO
import timber.log.Timber
import content.types.ContentType
import content.types.LayoutType
import content.types.LinkType
import content.types.Position
import com.ua.solsavo.type.TargetType

// region Internal
private fun CarouselItem.toPersonalizedContent(): CarouselItemDTO {
    // Unknown or missing layout strings map to UNKNOWN, so the item is kept rather than dropped.
    return CarouselItemDTO(
        type = type?.let { it.toLayoutType() } ?: LayoutType.UNKNOWN,
        title = title ?: "",
        headline = headlineText ?: "",
        subHeadline = subheadlinePlainText ?: "",
        snipe = snipeText ?: "",
        icons = icons?.filterNotNull() ?: emptyList(),
        product = product?.fragments?.product?.let { product ->
            CarouselProductDTO(
                externalId = product.externalId,
                color = product.color,
                size = product.size,
                sku = product.sku,
                style = product.style,
            )
        },
        cta = cta?.fragments?.cta?.toCtaDto(),
        media = media?.fragments?.media?.toMediaDto()
    )
}

/**
 * Bite-size placement is checked first, so a fragment matching both types becomes Personalized.
 */
private fun Content2.toContentDto(): Content? {
    return asBiteSizePlacement?.let {
        Content.BiteSizedContent(
            contentType = it.contentType?.toContentType() ?: ContentType.UNKNOWN,
            title = it.title ?: "",
            headline = it.headlineText ?: "",
            snipe = it.snipeText ?: "",
            placement = when("app-after-cloud-cms" == it.placement){
                true -> Position.BOTTOM
                false -> Position.TOP
            },
            ctas = it.ctas?.mapNotNull { it?.fragments?.cta?.toCtaDto() } ?: emptyList(),
            medias = it.medias?.mapNotNull { it?.fragments?.media?.toMediaDto() } ?: emptyList(),
            personalizedContent = it.personalized?.let { personalized ->
                personalized.item?.toPersonalizedContentWithRule(
                    rule = personalized.rule ?: ""
                )
            }
        )
    } ?: asCarouselPlacement?.let {
        Content.CarouselContent(
            contentType = it.contentType?.toContentType() ?: ContentType.UNKNOWN,
            title = it.title ?: "",
            headline = it.headlineText ?: "",
            subHeadline = it.subheadlinePlainText ?: "",
            snipe = it.snipeText ?: "",
            placement = when("app-after-cloud-cms" == it.placement){
                true -> Position.BOTTOM
                false -> Position.TOP
            },
            items = it.items?.mapNotNull { it?.fragments?.carouselItem?.toPersonalizedContent() }
                ?: emptyList()
        )
    } ?: run {
        // Fragments of any other type are logged and dropped as null.
        Timber.d("GetBiteSizedQueryKx.toContentDTO: $__typename")
        null
    }
}

/**
 * Null modules, unrecognised fragments and entries whose content type is UNKNOWN are all filtered
 * out, so the list holds only bite-size and carousel content.
 */
internal fun GetBiteSizedQuery.Data.toContentResponse () = ContentModuleDTO(
    contents = getContentModules?.contentModules?.mapNotNull {
        it?.fragments?.content?.toContentDto()?.takeIf { it.contentType != ContentType.UNKNOWN }
    }?: emptyList()
)

/**
 * Missing fields become empty strings; a missing target type becomes NONE.
 */
private fun CtaFragment.toCtaDto() = CtaDTO(
    title = title ?: "",
    target = target ?: "",
    targetType = targetType?.toLinkType() ?: LinkType.NONE,
    displayName = displayName ?: "",
)

/**
 * Any action type not listed, including future enum values, maps to NONE instead of failing.
 */
private fun TargetType.toLinkType() = when (this) {
    TargetType.Category -> LinkType.CATEGORY
    TargetType.Product -> LinkType.PRODUCT
    TargetType.Experience -> LinkType.EXPERIENCE
    TargetType.Story -> LinkType.STORY
    TargetType.Url -> LinkType.URL
    TargetType.Qatb -> LinkType.QATB
    else -> LinkType.NONE
}

/**
 * The hotspot target location is the product style, or empty when there is no product; title and
 * displayName are always empty.
 */
private fun HotspotFragment.toImageDto(): HotspotsDTO = HotspotsDTO(
    centerX = centerX?.toFloat(),
    centerY = centerY?.toFloat(),
    coords = coords?:"",
    product = product?.fragments?.product?.let { product ->
        CarouselProductDTO(
            externalId = product.externalId,
            color = product.color,
            size = product.size,
            sku = product.sku,
            style = product.style
        )
    }, cta = CtaDTO(
        title = "",
        target = product?.fragments?.product?.style?:"",
        targetType = targetType?.toLinkType() ?: LinkType.NONE,
        displayName = ""
    )
)

/**
 * Image is tried before video; a media fragment of neither type returns null and is dropped by the
 * callers' mapNotNull.
 */
private fun MediaFragment.toMediaDto(): Media? {
    return asImageMediaType?.let {
        Media.ImageDTO(
            externalId = it.externalId ?: "",
            height = it.height?.toFloat(),
            width = it.width?.toFloat(),
            hotspots = it.hotspots?.mapNotNull {
                it?.fragments?.hotspot?.toImageDto()
            } ?: emptyList()
        )
    } ?: asVideoMediaType?.let {
        // Every video setting defaults to false when the settings block or its flag is missing.
        Media.VideoDTO(
            externalId = it.externalId ?: "",
            previewImageExternalId = it.previewImageExternalId ?: "",
            videoType = it.videoType ?: "",
            autoPlay = it.videoSettings?.autoPlay ?: false,
            disablePause = it.videoSettings?.disablePause ?: false,
            loop = it.videoSettings?.loop ?: false,
            mute = it.videoSettings?.mute ?: false
        )
    } ?: run {
        Timber.d("GetBiteSizedQueryKx.toMediaType: $__typename")
        null
    }
}

/**
 * Matching is exact and case-sensitive, so "Carousel" becomes UNKNOWN and the whole module is
 * later filtered out.
 */
private fun String.toContentType() = when (this) {
    "bite_size" -> ContentType.BITE_SIZE
    "carousel" -> ContentType.CAROUSEL
    else -> {
        Timber.d("GetBiteSizedQueryKx.toContentType: $this")
        ContentType.UNKNOWN
    }

}

/**
 * Case-sensitive match; note the camelCase values differ from the snake_case content types.
 */
private fun String.toLayoutType() = when (this) {
    "teaser" -> LayoutType.TEASER
    "imageMap" -> LayoutType.IMAGE_MAP
    "productTeaser" -> LayoutType.PRODUCT_TEASER
    else -> {
        Timber.d("GetBiteSizedQueryKx.toType: $this")
        LayoutType.UNKNOWN
    }
}

/**
 * The rule is passed in from the enclosing personalized block; null there becomes an empty string.
 */
private fun Content2.Item.toPersonalizedContentWithRule(
    rule: String
) = PersonalizedContentDTO(
    title = title ?: "",
    headline = headlineText ?: "",
    snipe = snipeText ?: "",
    layout = layout ?: "",
    ctas = ctas?.mapNotNull { it?.fragments?.cta?.toCtaDto() } ?: emptyList(),
    medias = medias?.mapNotNull { it?.fragments?.media?.toMediaDto() } ?: emptyList(),
    rule = rule
)

// endregion
