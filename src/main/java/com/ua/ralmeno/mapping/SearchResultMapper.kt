package com.ua.ralmeno.mapping

import android.graphics.Color
import android.util.Base64
import com.ua.zenvenix.ecomm.dto.common.PageInfoDTO
import com.ua.zenvenix.ecomm.dto.product.AssetDTO
import com.ua.zenvenix.ecomm.dto.product.BadgesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductListPricesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductPricesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductSalePricesDTO
import com.ua.zenvenix.ecomm.dto.product.v2.Product
import com.ua.zenvenix.ecomm.dto.product.v2.VariantCategory
import com.ua.zenvenix.ecomm.dto.search.SearchResultV2
import com.ua.zenvenix.ecomm.dto.search.SearchSortOption
import com.ua.zenvenix.ecomm.dto.search.SearchSortOptionsAndRefinements
import com.ua.ralmeno.data.source.ConstructorSearchRemoteDataSourceImpl
import app.search.dto.PromotionsDto
import app.search.dto.ProductDtoSerializer
import app.search.dto.CIOProductVariationsDto
import app.search.dto.RequestDto
import app.search.dto.RequestDtoTransformingSerializer
import app.search.dto.ResultMetaData
import io.constructor.data.model.browse.BrowseResponse
import io.constructor.data.model.common.FilterSortOption
import io.constructor.data.model.common.Result
import io.constructor.data.model.search.SearchResponse
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale

internal fun BrowseResponse.toBrowseResults(): Pair<SearchResultV2, SearchSortOptionsAndRefinements> {
    val requestDtoTransforming = request
    // The request echo is decoded so paging and the pre-filter used for refinements reflect what
    // was actually sent; if it is absent, page info is null.
    val request = requestDtoTransforming?.let { ConstructorSearchRemoteDataSourceImpl.deserializeToDto(RequestDtoTransformingSerializer, it) }
    val buckets = response
    // Total falls back to 0 when the response has no result body.
    val total = buckets?.resultCount ?: RESULT_COUNT
    val products = buckets?.results.toProducts(BlankFieldDAltPredicate, BlankFieldFAltPredicate, BlankFieldEAltPredicate)

    return Pair(
        SearchResultV2.Results(
            total,
            buckets?.results?.size ?: RESULT_COUNT,
            request?.toPageInfo(total),
            products
        ),
        SearchSortOptionsAndRefinements.RemoteSearchSortOptionsAndRefinements(
            buckets?.resultCount ?: 0,
            buckets?.filterSortOptions?.map { it.toSortOption() } ?: emptyList(),
            buckets?.facets?.let {
                it.toSearchRefinements(
                    request?.preFilterExpression?.priceRangeList ?: emptyList(),
                    request?.browseFilter ?: ""
                )
            } ?: emptyList()
        )
    )
}

internal fun SearchResponse.toSearchResults(): Pair<SearchResultV2, SearchSortOptionsAndRefinements> {
    val requestDtoTransforming = request
    val request = requestDtoTransforming?.let { ConstructorSearchRemoteDataSourceImpl.deserializeToDto(RequestDtoTransformingSerializer, it) }
    val buckets = response
    val total = buckets?.resultCount ?: RESULT_COUNT
    val products = buckets?.results.toProducts(BlankFieldDPredicate, BlankFieldFPredicate, BlankFieldEPredicate)

    return Pair(
        SearchResultV2.Results(
            total,
            buckets?.results?.size ?: RESULT_COUNT,
            request?.toPageInfo(total),
            products
        ),
        SearchSortOptionsAndRefinements.RemoteSearchSortOptionsAndRefinements(
            buckets?.resultCount ?: 0,
            buckets?.filterSortOptions?.map { it.toSortOption() } ?: emptyList(),
            buckets?.facets?.let {
                it.toSearchRefinements(
                    request?.preFilterExpression?.priceRangeList ?: emptyList(),
                    request?.browseFilter ?: ""
                )
            } ?: emptyList()
        )
    )
}

private fun RequestDto.toPageInfo(productCount: Int): PageInfoDTO {
    val currentPage = page
    // Assumes page is 1-based: with page 2, 24 per page and 60 results, 48 < 60, so nextPage is
    // "3" and more results exist. On the last page nextPage is "".
    val showingDocs = currentPage * productsPerPage
    val nextPage = if (showingDocs < productCount) {
        (currentPage + NEXT_PAGE_INCREMENT).toString()
    } else {
        NO_NEXT_PAGE
    }

    return PageInfoDTO(
        currentPage.toString(),
        nextPage,
        currentPage > INITIAL_PAGE,
        showingDocs < productCount
    )
}

private fun List<Result>?.toProducts(vararg b2b: (CIOProductVariationsDto) -> Boolean): List<Product> =
    this?.mapNotNull { r ->
        when (val list = r.variationsMap) {
            is List<*> -> list.filterIsInstance<Map<String, Any>>().mapNotNull {
                ConstructorSearchRemoteDataSourceImpl.deserializeToDto(CIOProductVariationsDto.serializer(), it)
            }.let { variations ->
                b2b.fold(variations) { acc, f ->
                    acc.filterNot { f.invoke(it) }
                }
            }.takeIf { it.isNotEmpty() }?.let { r.toProduct(it) }

            else -> null
        }
    } ?: emptyList()

private fun Result.toProduct(variations: List<CIOProductVariationsDto>): Product? {
    return runCatching {
        val body = data.metadata ?: return@runCatching null
        val metadata = ConstructorSearchRemoteDataSourceImpl.deserializeToDto(ProductDtoSerializer, body) ?: return@runCatching null
        val id = requireNotNull(data.id)
        // The global id is the Base64 of "MasterProduct:<id>". Base64.DEFAULT can add a trailing
        // line break to the output.
        val globalId = Base64.encodeToString(
            "MasterProduct:$id".toByteArray(),
            Base64.DEFAULT,
        )
        val name = value
        val isOrderable = metadata.orderable ?: false
        // Falls back to USD when no currency is given; an unknown code throws
        // IllegalArgumentException, which drops the product.
        val currencySymbol = Currency.getInstance(metadata.priceCurrency ?: "USD").symbol
        val badges = metadata.toBadges()
        val prices = metadata.toPrices()
        val colors = variations.toColors(metadata)
        val promotions = getSortedPromotions(metadata).map { it.toPromotion() }
        val groups = metadata.groupPricing.entries
            .associate { it.key to ProductSalePricesDTO(it.value.min, it.value.max) }

        when (metadata.giftCardType) {
            GIFT_CARD_TYPE_GIFT_CARD -> Product.GiftCard(
                globalId,
                id,
                name,
                isOrderable,
                badges,
                currencySymbol,
                prices,
                colors,
                promotions,
                groupPricing = groups,
            )

            GIFT_CARD_TYPE_EGIFT_CARD -> Product.EGiftCard(
                globalId,
                id,
                name,
                isOrderable,
                badges,
                currencySymbol,
                prices,
                colors,
                promotions,
                groupPricing = groups,
            )

            else -> Product.Master(
                globalId,
                id,
                name,
                isOrderable,
                badges,
                currencySymbol,
                prices,
                promotions = promotions,
                colors = colors,
                groupPricing = groups,
                isLoyaltyExclusive = metadata.isLoyaltyExclusive
            )
        }
    }.onFailure {
        Timber.e(it, "SearchResultV2Mapper.toProduct: $this")
        // Only IllegalArgumentException (which requireNotNull and bad currency codes throw) is
        // swallowed so one bad result drops just that product; any other failure, including
        // cancellation, is rethrown to the caller.
        if (it !is IllegalArgumentException) throw it
    }.getOrNull()
}

private fun List<CIOProductVariationsDto>.toColors(metadata: ResultMetaData?): List<VariantCategory.Color> {
    // The product's current color way is listed first
    val currentColorWay = metadata?.colorWayId?.color
    val colors = this.mapNotNull { it.toColor() }
    // compareBy on a Boolean puts false first, so the color whose code matches the current color
    // way leads; the sort is stable, so the rest keep their order.
    val sortedColors = colors.sortedWith(
        compareBy { it.code != currentColorWay }
    )
    return sortedColors
}

private fun getSortedPromotions(metadata: ResultMetaData): List<PromotionsDto> {
    // Ranked promotions win outright, ascending by rank. Only when none are ranked do start-dated
    // ones apply, then undated ones.
    var promotions: List<PromotionsDto> = metadata.promotions.filter { it.rank != null }
        .sortedWith(compareBy { it.rank })

    if (promotions.isEmpty()) {
        // An unparsable start date throws from SimpleDateFormat.parse rather than sorting as null;
        // nullsFirst only covers a null return.
        promotions = metadata.promotions.filter { it.rank == null && it.startDate != null }
            .sortedWith(compareBy(nullsFirst()) { parseStartDate(it.startDate) })
    }

    if (promotions.isEmpty()) {
        promotions = metadata.promotions.filter { it.rank == null && it.startDate == null }
    }
    return promotions
}

private fun parseStartDate(date: String?): Date? {
    return date?.let {
        // A new formatter per call, since SimpleDateFormat is not thread-safe. The pattern expects
        // millisecond UTC stamps like 2020-01-02T03:04:05.000Z, with 'Z' matched literally rather
        // than as a zone.
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).parse(it)
    }
}

private fun ResultMetaData.toBadges(): BadgesDTO = BadgesDTO(
    upperLeft = this.badge?.takeIf { it.isNotBlank() },
    bottomLeft = this.upperLeftFlameIcon?.takeIf { it.isNotBlank() },
    isNew = this.badgeImage?.equals(IS_NEW_BADGE_IMAGE, ignoreCase = true) ?: false
)

private fun ResultMetaData.toPrices(): ProductPricesDTO = ProductPricesDTO(
    listPrices = ProductListPricesDTO(
        listMin = listPriceLow,
        listMax = listPriceHigh,
    ),
    salePrices = ProductSalePricesDTO(
        saleMin = salePriceLow,
        saleMax = salePriceHigh
    )
)

private fun PromotionsDto.toPromotion(): Product.Promotion = Product.Promotion(callOut, id, customerGroups)

private fun CIOProductVariationsDto.toColor(): VariantCategory.Color? {
    return runCatching {
        val variant = data
        val hexColor = variant?.hexColor?.let {
            if (it.startsWith("#")) it else "#$it"
        } ?: ""
        // Called only to validate: the parsed int is discarded. A missing hex becomes "" and fails
        // here, so variants without a primary color are dropped.
        Color.parseColor(hexColor)
        val displayName = variant?.colorWayId?.color ?: ""
        val code = variant?.colorWay ?: ""
        val isOrderable = variant?.orderable ?: false
        // The secondary color is optional, so an unparsable value is logged and becomes null
        // instead of dropping the whole variant.
        val secondaryColorHex = variant?.secondaryHexColor?.takeUnless { it.isBlank() }?.let { hex ->
            val secondaryColor = if (hex.startsWith("#")) hex else "#$hex"
            try {
                Color.parseColor(secondaryColor)
                secondaryColor
            } catch (e: IllegalArgumentException) {
                Timber.d(e, "SearchVariationDto.toProductColorDTO: $this")
                null
            }
        }
        val assets = listOf(
            AssetDTO(
                assetName = variant?.imageFileName ?: "",
                recipeCode = variant?.imageRecipe ?: "",
                viewType = variant?.imageViewType,
            )
        )
        VariantCategory.Color(
            displayName = displayName,
            code = code,
            isOrderable = isOrderable,
            hex = hexColor,
            secondaryHex = secondaryColorHex,
            assets = assets,
        )
    }.onFailure {
        Timber.e(it, "SearchVariationDto.toProductColorDTO: $this")
        // A malformed primary hex makes Color.parseColor throw IllegalArgumentException, which
        // drops this variant only; other exceptions still propagate.
        if (it !is IllegalArgumentException) throw it
    }.onSuccess {
        Timber.d("SearchVariationDto.toProductColorDTO: $it")
    }.getOrNull()
}

private fun FilterSortOption.toSortOption(): SearchSortOption {
    val sortId = when (sortBy) {
        "newest" -> "newest"
        "rating" -> "top-rated"
        "bestSellers" -> "top-sellers"
        "salePrice" -> if (sortOrder.lowercase() == "ascending") "price-low-high" else "price-high-low"
        "relevance" -> "now-trending"
        else -> "now-trending"
    }
    return SearchSortOption(sortId, displayName, sortOrder, status.equals("selected", ignoreCase = true))
}

private const val IS_NEW_BADGE_IMAGE = "New"
private const val RESULT_COUNT = 0
private const val INITIAL_PAGE = 1
private const val NEXT_PAGE_INCREMENT = 1
private const val NO_NEXT_PAGE = ""
private const val GIFT_CARD_TYPE_GIFT_CARD = "GIFT_CARD"
private const val GIFT_CARD_TYPE_EGIFT_CARD = "EGIFT_CARD"
