package com.ua.rensatix.grid

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingData
import androidx.paging.map
import com.shop.scene7.ImageOption
import com.shop.scene7.ImageRequestFactory
import com.ua.velsania.data.shared.ButtonStylesV2
import com.ua.velsania.data.shared.LightDarkValues
import com.ua.velsania.model.common.ImageAsset
import com.ua.velsania.model.commonV2.CtaV2
import com.ua.velsania.model.commonV2.EGiftCardCta
import com.ua.velsania.model.commonV2.GiftCardCta
import com.ua.velsania.model.commonV2.ModuleV2
import com.ua.velsania.model.commonV2.ProductCta
import com.ua.velsania.model.commonV2.TwoUp
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemReposUi
import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO
import com.ua.zenvenix.ecomm.dto.product.AssetDTO
import com.ua.zenvenix.ecomm.dto.product.ProductPricesDTO
import com.ua.zenvenix.ecomm.dto.product.v2.Product
import com.ua.zenvenix.ecomm.dto.product.v2.VariantCategory
import com.ua.zenvenix.ecomm.dto.search.SearchSortOptionsAndRefinements
import com.ua.zenvenix.ecomm.models.SearchInput
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.common.log.LoggingAnalyticEvent
import com.ua.rensatix.common.util.toValidHex
import com.ua.rensatix.search.data.SearchBehavioralEventRepos
import com.ua.rensatix.search.data.SearchBehavioralEventReposProvider
import com.ua.rensatix.search.data.SearchDataDomain
import recipe.models.ImageRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.max

class GridViewModel(
    private val searchInputValue: SearchInput.Value.Category,
    customRefinements: List<CustomRefinementDTO>,
    private val viewMetrics: ViewMetrics,
    private val searchDomain: SearchDataDomain,
    contentDomain: GridContentDomain = ShopApplication.applicationInstance.component().provideContentDomain(),
    private val savedItemsRepo: SavedItemReposUi = ShopApplication.applicationInstance.component().provideSavedItemReposUi(),
    private val scene7UrlBuilder: ImageRequestFactory = ImageRequestFactory(ImageRequestFactory.defaultConfig()),
    shopConfig: ShopConfig = ShopApplication.applicationInstance.component().provideShopConfig(),
    private val searchBehavioralEventRepos: SearchBehavioralEventRepos = SearchBehavioralEventReposProvider,
    private val scheduler: Scheduler = Schedulers.computation()
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    private val productPagingSubject = BehaviorSubject.create<Pair<GridItem.EditorialProductMini?, PagingData<GridItem>>>()
    /**
     * Each subscriber gets the mapped paging data after subscribing, on the given scheduler.
     */
    private val productPagingObservable: Observable<PagingData<GridItem>> = productPagingSubject
        .map(GridViewModelProductPagingObservableClosure)
        .subscribeOn(scheduler)

    private val filterIndicationSubject = BehaviorSubject.create<Pair<Int, Int>>()
    private val filterIndicationObservable: Observable<Pair<Int, Int>> = filterIndicationSubject
        .subscribeOn(scheduler)

    /**
     * Integer division, so an odd width drops the remainder. For example, 1081 gives 540 per cell.
     * Two-up cells are square.
     */
    internal val twoUpImageWidth = viewMetrics.screenWidth / 2
    internal val twoUpImageHeight = twoUpImageWidth

    internal val oneUpImageWidth = viewMetrics.screenWidth
    internal val oneUpImageHeight = oneUpImageWidth

    private val editorialMiniImageWidth = viewMetrics.screenWidth

    /**
     * About 52% of the screen width, so the banner keeps a fixed aspect ratio. For example, a
     * width of 1080 gives 1080 * 0.522667 = 564.48, which truncates to 564.
     */
    private val editorialMiniImageHeight = (viewMetrics.screenWidth * 0.522667).toInt()

    /**
     * The patterns come from config and are compiled when the view model is built. An invalid
     * pattern throws at that point.
     */
    private val giftCardRegExp = Regex(shopConfig.giftCardIdentifiers.giftCard.styleCode, RegexOption.IGNORE_CASE)
    private val eGiftCardRegExp = Regex(shopConfig.giftCardIdentifiers.eGiftCard.styleCode, RegexOption.IGNORE_CASE)

    init {
        // cleanup & search
        val cleared = searchDomain.clear().cache()
        compositeDisposable.add(cleared
            .andThen(searchDomain.doSearch(SearchInput(searchInputValue, null, null), customRefinements))
            .subscribeOn(scheduler)
            .doOnSubscribe(GridViewModelClosure)
            .subscribe({
                Timber.d("GridViewModel.doSearch: ")
            }, GridViewModelClosure3)
        )

        // Nothing is emitted until both the grid content and the paging data have produced a
        // value. After that, each new value from either side rebuilds the whole mapped page.
        compositeDisposable.add(Observable.combineLatest(
            contentDomain.getGridContentByCategoryId(searchInputValue.categoryId).subscribeOn(scheduler).doOnNext(GridViewModelClosure5),
            searchDomain.pagingDataObservable.doOnNext(GridViewModelClosure6),
            BiFunction<GridContentDomain.GridContentData, PagingData<Product>, Pair<GridItem.EditorialProductMini?, PagingData<GridItem>>> { contentData, productData ->
                Timber.d("GridViewModel.combineLatest: contentData$contentData, productData,:$productData")
                val flattenedContentItems = contentData.modules.map {
                    when (it) {
                        is TwoUp -> {
                            listOf<ModuleV2>(it, it) // a TwoUp module is listed twice so it spans two grid positions
                        }
                        else -> {
                            listOf(it)
                        }
                    }
                }.flatten()

                // One iterator is shared by every product mapped in this page. Each mapping step
                // can advance it to place the next content module, so the modules come out in
                // order across the product stream. A new iterator is built on each combined
                // emission, so content placement restarts from the first module whenever either
                // source emits.
                val contentIterator = AtomicReference<ListIterator<ModuleV2>?>(flattenedContentItems.listIterator())

                val mappedProductData: PagingData<GridItem> = productData.map(
                    GridViewModelMappedProductDataClosure7x1(contentIterator, flattenedContentItems, this@GridViewModel)
                )

                Pair(
                    contentData.styledEditorialMini?.let { styledEditorialMini ->

                        GridItem.EditorialProductMini(
                            GridItem.EditorialProductContent(
                                styledEditorialMini.editorialMini.content.backgroundImage?.let { getScene7UrlEditorialProductMini(it) } ?: "",
                                styledEditorialMini.editorialMini.content.title ?: "",
                                styledEditorialMini.editorialMini.content.subtitle ?: "",
                                styledEditorialMini.editorialMini.content.description ?: "",
                                styledEditorialMini.editorialMini.content.verticalAlignment ?: "",
                                styledEditorialMini.editorialMini.content.horizontalAlignment ?: "",
                                toColor(styledEditorialMini.textColors.titleColors),
                                toColor(styledEditorialMini.textColors.subtitleColors),
                                toColor(styledEditorialMini.textColors.descriptionColors),
                                styledEditorialMini.editorialMini.content.links?.cta?.let { cta ->
                                    Timber.i(LoggingAnalyticEvent.ContentCtaV2Grid(cta))
                                    GridItem.CtaContent(
                                        getCta(cta),
                                        cta.title ?: "",
                                        toColor(styledEditorialMini.buttonStyles.textColors),
                                        getBackgroundDrawable(styledEditorialMini.buttonStyles),
                                        if (viewMetrics.isInDarkMode) getCtaImageUrl(styledEditorialMini.buttonStyles.imageHrefs.dark) else getCtaImageUrl(styledEditorialMini.buttonStyles.imageHrefs.light),
                                        styledEditorialMini.buttonStyles.contentAlignment.lowercase() == "right"
                                    )
                                }
                            )
                        )
                    },
                    mappedProductData
                )
            }).subscribeOn(scheduler).subscribe(Consumer {
            Timber.d("GridViewModel.Observable.combineLatest: $it")
            productPagingSubject.onNext(it)
        }, GridViewModelClosure9))

        // filter indication: number of selected refinement values and total count. The grids share
        // one search repository, which replays its last value: subscribed only after the cleanup,
        // a grid never takes the previous grid's search for its own.
        compositeDisposable.add(cleared.andThen(searchDomain.sortOptionsAndRefinementsObservable)
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribe(Consumer { it ->
                val filterIndicationCount = it.refinements.fold(0) { acc, searchRefinement ->
                    acc + (searchRefinement.values.filter { value ->
                        value.selected
                    }.size)
                }
                val totalCount = it.totalCount

                val sortIndication = Pair(filterIndicationCount, totalCount)
                Timber.d("GridViewModel.searchDomain.sortOptionsAndRefinementsObservable: " + sortIndication)
                filterIndicationSubject.onNext(sortIndication)

                // Only remote results are reported as a browse load, so other kinds of results do
                // not create tracking events.
                if (it is SearchSortOptionsAndRefinements.RemoteSearchSortOptionsAndRefinements) {
                    searchBehavioralEventRepos.trackBrowseResultsLoaded(searchInputValue.categoryId, it.totalCount)
                }
            }, GridViewModelClosure12, {
                Timber.w("GridViewModel.searchDomain.sortOptionsAndRefinementsObservable:")
            }))

        compositeDisposable.add(searchBehavioralEventRepos.setCustomerUserId()
            .subscribeOn(scheduler)
            .subscribe({
                Timber.d("GridViewModel.searchBehavioralEventRepos.setCustomerUserId: ")
            }, GridViewModelClosure16)
        )
    }

    private fun toColor(colors: LightDarkValues): Int {
        // The colour is chosen by the current dark-mode flag. Color.parseColor throws if
        // toValidHex returns something it cannot read.
        return Color.parseColor(if (viewMetrics.isInDarkMode) colors.dark.toValidHex() else colors.light.toValidHex())
    }

    private fun toOriginalPrice(prices: ProductPricesDTO, currency: String): String {
        // The original price appears only when a list price is above the matching sale price. A
        // missing price counts as 0.0. For example, a list max of 60.0 and a sale max of 45.0 give
        // "$60.00" when the currency is "$". With equal prices, or with no list prices, the result
        // is an empty string.
        return if ((prices.listPrices?.listMax ?: 0.0) > prices.salePrices?.saleMax ?: 0.0 ||
            (prices.listPrices?.listMin ?: 0.0) > prices.salePrices?.saleMin ?: 0.0
        ) {
            formatWithCurrency(
                currency,
                max(
                    prices.listPrices?.listMax ?: 0.0,
                    prices.salePrices?.saleMax ?: 0.0
                )
            )
        } else {
            ""
        }
    }

    private fun toPrice(prices: ProductPricesDTO, currency: String): String {
        // A range is shown when the sale min and max differ. For example, 20.0 and 30.0 give
        // "$20.00 - $30.00". If both are null they compare equal, and a single "0.00" with the
        // currency prefix is shown.
        return if (prices.salePrices?.saleMax != prices.salePrices?.saleMin) {
            "${formatWithCurrency(currency, prices.salePrices?.saleMin)} - ${
                formatWithCurrency(
                    currency,
                    prices.salePrices?.saleMax
                )
            }"
        } else {
            formatWithCurrency(currency, prices.salePrices?.saleMax)
        }
    }

    private fun formatWithCurrency(currency: String, price: Double?): String {
        // The currency goes in front of the number with no space. String.format uses the default
        // locale, so the decimal separator follows the device settings.
        return "$currency${String.format("%.2f", price ?: 0.0)}"
    }

    /**
     * The chip is an oval sweep gradient from the primary hex to the secondary hex. With no
     * secondary hex it is a single solid colour. Color.parseColor throws on a hex string it cannot
     * read.
     */
    private fun toColorChipDrawable(color: VariantCategory.Color): GradientDrawable {
        return GradientDrawable(
            GradientDrawable.Orientation.RIGHT_LEFT,
            intArrayOf(Color.parseColor(color.hex), Color.parseColor(color.secondaryHex ?: color.hex))
        ).apply {
            this.gradientType = GradientDrawable.SWEEP_GRADIENT
            shape = GradientDrawable.OVAL

            val luminance = Color.luminance(Color.parseColor(color.hex))
            val luminanceSecondary = Color.luminance(Color.parseColor(color.secondaryHex ?: color.hex))

            // A stroke is added when either colour sits close to the page background: below 0.5
            // luminance in dark mode, above 0.5 in light mode. This keeps the chip edge visible.
            // Otherwise the stroke is transparent but keeps the same width.
            val applyStroke = if (viewMetrics.isInDarkMode) {
                luminance < 0.5 || luminanceSecondary < 0.5
            } else {
                luminance > 0.5 || luminanceSecondary > 0.5
            }

            this.setStroke(
                viewMetrics.strokeThicknessPixels,
                when (applyStroke) {
                    true -> viewMetrics.strokeColor
                    false -> Color.TRANSPARENT
                }
            )

            setGradientCenter(-0.0f, 0.5f)
        }
    }

    private fun badgeState(product: Product): GridItem.ViewData.BadgeState {
        return when {
            // Member access replaces the normal badge for loyalty-exclusive master products. Other
            // products show the flame text and amber colour when the flame badge is shown, and the
            // plain badge text otherwise.
            product is Product.Master && product.isLoyaltyExclusive -> GridItem.ViewData.BadgeState.MemberAccess
            else -> GridItem.ViewData.BadgeState.Badge(
                isBadgeVisible = product.badges.isFlameBadgeShown,
                tag = when (product.badges.isFlameBadgeShown) {
                    true -> viewMetrics.tagTextNew
                    false -> product.badges.badgeText ?: ""
                }
                ,
                tagTextColor = when (product.badges.isFlameBadgeShown) {
                    true -> viewMetrics.tagTextColorAmber
                    false -> viewMetrics.tagTextColorAccent
                }
            )
        }
    }

    internal fun toGridItemProduct(product: Product, imageWidthForChip: Int, imageHeightForChip: Int): GridItem.Product {
        val orderableColors = arrayListOf<VariantCategory.Color>().apply {
            product.colors.forEach {
                if (it.isOrderable) {
                    add(it)
                }
            }
        }

        val viewData = GridItem.ViewData(
            product.id,
            product.style,
            product.name,
            product.colors.firstOrNull()?.assets?.firstOrNull()?.let {
                getScene7UrlColorChip(
                    it,
                    imageWidthForChip,
                    imageHeightForChip
                )
            } ?: "",
            price = toPrice(product.prices, product.currency),
            originalPrice = toOriginalPrice(product.prices, product.currency),
            badgeState(product),
            product.promotions.firstOrNull()?.callOut ?: "",
            isSavable = product !is Product.EGiftCard,
            isSaved = savedItemsRepo.isSaved(product.id),
            orderableColors.firstOrNull()?.let { toColorChipDrawable(it) },
            orderableColors.getOrNull(1)?.let { toColorChipDrawable(it) },
            orderableColors.getOrNull(2)?.let { toColorChipDrawable(it) },
            orderableColors.size - 3,
            isLoyaltyExclusive = product is Product.Master && product.isLoyaltyExclusive,
            orderableColors.firstOrNull()?.code ?: ""
        )

        // This `when` names each Product subtype with no else branch, so adding a new subtype
        // stops it from compiling until a case is added here.
        return when (product) {
            is Product.EGiftCard -> GridItem.Product.EGiftCard(viewData)
            is Product.GiftCard -> GridItem.Product.GiftCard(viewData)
            is Product.Master -> GridItem.Product.Default(viewData)
        }
    }

    private fun getBackgroundDrawable(buttonStyle: ButtonStylesV2): GradientDrawable {
        return GradientDrawable().apply {
            setColor(toColor(buttonStyle.backgroundColors))
            // The border width is a fixed 2 pixels, while colours and corner radius come from the
            // button style.
            setStroke(2, toColor(buttonStyle.borderColors))
            cornerRadius = buttonStyle.cornerRadius.toFloat()
        }
    }

    /**
     * Alpha images are requested as PNG to keep transparency. Every other asset type, including a
     * missing one, is requested as JPEG. A null href becomes an empty string.
     */
    private fun getScene7UrlEditorialProductMini(asset: ImageAsset): String {
        return scene7UrlBuilder.buildRecipe(
            ImageRequest.Scene7ImageRequest(
                value = asset.href ?: "",
                recipeCode = "",
                width = editorialMiniImageWidth,
                height = editorialMiniImageHeight,
                attributes = listOf(
                    when (asset.assetType?.lowercase()) {
                        "alpha_image" -> ImageOption.FormatOption.PngAlpha
                        else -> ImageOption.FormatOption.Jpeg
                    }
                )
            )
        ).toUrl()
    }

    /**
     * CTA icons are square and always requested as PNG with alpha.
     */
    private fun getCtaImageUrl(iconUrl: String): String {
        return scene7UrlBuilder.buildRecipe(
            ImageRequest.Scene7ImageRequest(
                value = iconUrl,
                recipeCode = "",
                width = viewMetrics.ctaImageWidthHeight,
                height = viewMetrics.ctaImageWidthHeight,
                attributes = listOf(ImageOption.FormatOption.PngAlpha)
            )
        ).toUrl()
    }

    private fun getScene7UrlColorChip(asset: AssetDTO, imageWidth: Int, imageHeight: Int): String {
        return scene7UrlBuilder.buildRecipe(
            ImageRequest.ImageRequestSpec(
                value = asset.assetName,
                recipeCode = asset.recipeCode,
                width = imageWidth,
                height = imageHeight,
                attributes = listOf(ImageOption.FormatOption.Jpeg)
            )
        ).toUrl()
    }

    private fun getCta(cta: CtaV2): CtaV2 {
        return when (cta) {
            is ProductCta -> {
                when {
                    // Gift card is checked before e-gift card, so a style code matching both
                    // patterns becomes a GiftCardCta. `matches` requires the whole style code to
                    // match, ignoring case.
                    giftCardRegExp.matches(cta.styleCode) -> GiftCardCta(
                        title = cta.title,
                        alternateTitle = cta.alternateTitle,
                        isModuleTappable = cta.isModuleTappable,
                        buttonStyleId = cta.buttonStyleId,
                        styleCode = cta.styleCode
                    )
                    eGiftCardRegExp.matches(cta.styleCode) -> EGiftCardCta(
                        title = cta.title,
                        alternateTitle = cta.alternateTitle,
                        isModuleTappable = cta.isModuleTappable,
                        buttonStyleId = cta.buttonStyleId,
                        styleCode = cta.styleCode
                    )
                    else -> cta
                }
            }
            else -> cta
        }
    }

    override fun onCleared() {
        // Disposing here ends the search, content, refinement and tracking subscriptions made in
        // init, along with any click-tracking subscriptions added later.
        compositeDisposable.dispose()
    }

    fun getFilterIndicationObservable(): Observable<Pair<Int, Int>> {
        return filterIndicationObservable
    }

    fun getProductPagingObservable(): Observable<PagingData<GridItem>> {
        return productPagingObservable
    }

    /**
     * The returned Completable is not subscribed here, so nothing changes until the caller
     * subscribes.
     */
    fun setFavorite(gridEventFavorite: GridEventFavorite): Completable {
        return (when (gridEventFavorite.isChecked) {
            true -> savedItemsRepo.addToSavedItems(gridEventFavorite.productId)
            false -> savedItemsRepo.removeFromSavedItems(gridEventFavorite.productId)
        }).doOnSubscribe(GridViewModelSetFavoriteClosure2(gridEventFavorite)).doOnError(GridViewModelSetFavoriteClosure3).subscribeOn(scheduler)
    }

    fun trackBrowseResultClick(productId: String, productPosition: Int) {
        compositeDisposable.add(searchBehavioralEventRepos.trackBrowseResultClick(searchInputValue.categoryId, productId = productId, productPosition = productPosition)
            .subscribeOn(scheduler)
            .subscribe({
                Timber.d("GridViewModel.trackSearchResultClick: filterValue:" + searchInputValue.categoryId + ", productId:" + productId + ", productPosition:" + productPosition)
            }, GridViewModelTrackBrowseResultClickClosure2))
    }

    data class ViewMetrics(
        val screenWidth: Int,
        val strokeColor: Int,
        val strokeThicknessPixels: Int,
        val isInDarkMode: Boolean,
        val tagTextColorAmber: Int,
        val tagTextColorAccent: Int,
        val tagTextNew: String,
        val ctaImageWidthHeight: Int
    )

    class Factory(
        private val searchInputValue: SearchInput.Value.Category,
        private val customRefinements: List<CustomRefinementDTO>,
        private val searchDomain: SearchDataDomain,
        private val viewMetrics: ViewMetrics
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only GridViewModel or its supertypes can be built. Any other class throws, with the
            // class name in the message.
            if (modelClass.isAssignableFrom(GridViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return GridViewModel(
                    searchInputValue,
                    customRefinements,
                    viewMetrics,
                    searchDomain,
                ) as T
            }

            throw IllegalArgumentException("GridViewModel.Factory:" + modelClass.simpleName)
        }
    }
}
