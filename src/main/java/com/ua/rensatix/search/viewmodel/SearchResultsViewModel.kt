package com.ua.rensatix.search.viewmodel

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertHeaderItem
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
import com.ua.rensatix.configuration.ConfigurationRepos
import com.ua.rensatix.configuration.ConfigurationRepositoryProvider
import com.ua.rensatix.grid.GridContentDomain
import com.ua.rensatix.grid.GridEventFavorite
import com.ua.rensatix.grid.GridItem
import com.ua.rensatix.search.data.SearchBehavioralEventRepos
import com.ua.rensatix.search.data.SearchBehavioralEventReposProvider
import com.ua.rensatix.search.data.SearchDataDomain
import com.ua.rensatix.search.data.SearchV2DataDomainInstance
import recipe.models.ImageRequest
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import timber.log.Timber

class SearchResultsViewModel(
   private val searchDomain: SearchDataDomain,
   private val viewMetrics: ViewMetrics,
   private val contentDomain: GridContentDomain = ShopApplication.applicationInstance.component().provideContentDomain(),
   private val savedItemsRepo: SavedItemReposUi = ShopApplication.applicationInstance.component().provideSavedItemReposUi(),
   private val scene7UrlBuilder: ImageRequestFactory = ImageRequestFactory(),
   shopConfig: ShopConfig = ShopApplication.applicationInstance.component().provideShopConfig(),
   configurationRepos: ConfigurationRepos = ConfigurationRepositoryProvider.getInstance(),
   private val searchBehavioralEventRepos: SearchBehavioralEventRepos = SearchBehavioralEventReposProvider,
   private val scheduler: Scheduler = Schedulers.computation(),
   mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread()
) : ViewModel() {
   private val compositeDisposable = CompositeDisposable()

   // product paging data
   private val productPagingSubject =  PublishSubject.create<PagingData<GridItem>>()
   private val productPagingObservable = productPagingSubject.subscribeOn(scheduler)
   private var isPagingDataCleared = false

   // filter indicator
   private val filterIndicationSubject = PublishSubject.create<Pair<Int, Int>>()
   private val filterIndicationObservable = filterIndicationSubject.subscribeOn(scheduler)

   // max input length filter
   private val searchInputFiltersSubject = PublishSubject.create<Array<InputFilter>>()
   private val searchInputFiltersObservable = searchInputFiltersSubject.subscribeOn(mainThreadScheduler)

   // grid image sizes
   internal val twoUpImageWidth = viewMetrics.screenWidth / 2
   internal val twoUpImageHeight = twoUpImageWidth
   internal val oneUpImageWidth = viewMetrics.screenWidth
   internal val oneUpImageHeight = oneUpImageWidth
   private val editorialMiniImageWidth = viewMetrics.screenWidth
   /**
    * The editorial image height is a fixed ratio of screen width, e.g. a 1080px screen gives
    * 563px.
    */
   private val editorialMiniImageHeight = (viewMetrics.screenWidth * 0.522667).toInt()

   // gift card CTAs
   private val giftCardRegExp = Regex(shopConfig.giftCardIdentifiers.giftCard.styleCode, RegexOption.IGNORE_CASE)
   private val eGiftCardRegExp = Regex(shopConfig.giftCardIdentifiers.eGiftCard.styleCode, RegexOption.IGNORE_CASE)

   // mini editorial product module
   private val contentSubject = PublishSubject.create<GridContentDomain.GridContentData>()
   private val contentObservable = contentSubject.subscribeOn(scheduler)

   // search results UI state
   private val searchResultsUiStateSubject = BehaviorSubject.create<Pair<String, Boolean>>()
   private val searchResultsUiStateObservable = searchResultsUiStateSubject.subscribeOn(scheduler)
   private var term = ""

   init {
      // combineLatest emits nothing until both content and product data have arrived once, so a
      // search without a content response shows no products; afterwards each new value on either
      // side rebuilds the whole grid.
      compositeDisposable.add(
         Observable.combineLatest(
            contentObservable.doOnNext(SearchResultsViewModelClosure),
            searchDomain.pagingDataObservable.doOnNext { productData ->
               Timber.d("SearchResultsViewModel.searchDomain.domainPagingDataObservable: $productData")
               // Any new product page from the domain means the grid is no longer in the cleared
               // state, so the UI state reported later reflects real results.
               isPagingDataCleared = false
            },
            BiFunction<GridContentDomain.GridContentData, PagingData<Product>, PagingData<GridItem>>
            { contentData, productData ->

               Timber.d(
                  "SearchResultsViewModel.combineLatest: " +
                     "contentData:$contentData, " +
                     "productData:$productData"
               )

               // Duplicate each two-up module so it fills two grid positions
               val moduleList = contentData.modules.map { moduleV2 ->
                  when (moduleV2) {
                     is TwoUp -> {
                        // A TwoUp occupies two grid cells, so it is listed twice to keep later
                        // modules aligned with product positions, e.g. [TwoUp, Mini] becomes
                        // [TwoUp, TwoUp, Mini].
                        listOf(moduleV2, moduleV2)
                     }
                     else -> {
                        listOf(moduleV2)
                     }
                  }
               }.flatten()

               // create a new content list iterator with the twoUps flattened so that
               // modules like miniProduct are inserted in the right position.
               val contentListIterator = AtomicReference<ListIterator<ModuleV2>?>(moduleList.listIterator())

               val contentPagingData = productData.map(
                  SearchResultsViewModelMappedProductDataClosure3x1(
                     contentListIterator,
                     moduleList,
                     this@SearchResultsViewModel
                  )
               )

               // insert the modules
               val styledEditorialMini = contentData.styledEditorialMini
               val pagingData = if (styledEditorialMini != null) {
                  val editorialMini = styledEditorialMini.editorialMini
                  val editorialContent = editorialMini.content
                  // A missing background image yields an empty URL rather than skipping the
                  // editorial module; missing texts and alignments likewise default to empty
                  // strings.
                  val scene7Url = editorialContent.backgroundImage?.let { getScene7UrlEditorialProductMini(it) }
                     ?: ""
                  val headline = editorialContent.title ?: ""
                  val subhead = editorialContent.subtitle ?: ""
                  val body = editorialContent.description ?: ""
                  val verticalAlignment = editorialContent.verticalAlignment ?: ""
                  val horizontalAlignment = editorialContent.horizontalAlignment ?: ""
                  val headlineColor = styledEditorialMini.textColors.titleColors.toColor()
                  val subheadColor = styledEditorialMini.textColors.subtitleColors.toColor()
                  val bodyColor = styledEditorialMini.textColors.descriptionColors.toColor()

                  val cta = editorialMini.content.links?.cta?.let {
                     Timber.i(LoggingAnalyticEvent.ContentCtaV2Grid(it))
                     val ctaV2Domain = getCta(it)
                     val ctaV2Title = it.title ?: ""
                     val ctaV2TextColor = styledEditorialMini.buttonStyles.textColors.toColor()
                     val ctaV2Background = getBackgroundDrawable(styledEditorialMini.buttonStyles)
                     // The CTA icon follows the current theme: the dark image href in dark mode,
                     // the light one otherwise.
                     val ctaV2ImageUrl = if (viewMetrics.isInDarkMode) getCtaImageUrl(styledEditorialMini.buttonStyles.imageHrefs.dark) else getCtaImageUrl(styledEditorialMini.buttonStyles.imageHrefs.light)
                     // Only an exact "right" (any case) aligns content right; every other value,
                     // including empty, aligns left.
                     val contentAlignRight = styledEditorialMini.buttonStyles.contentAlignment.lowercase(
                        Locale.ROOT).let { align -> align == "right" }

                     GridItem.CtaContent(ctaV2Domain,
                        ctaV2Title,
                        ctaV2TextColor,
                        ctaV2Background,
                        ctaV2ImageUrl,
                        contentAlignRight)
                  }

                  val editorialProductContent = GridItem.EditorialProductContent(
                     scene7Url,
                     headline,
                     subhead,
                     body,
                     verticalAlignment,
                     horizontalAlignment,
                     headlineColor,
                     subheadColor,
                     bodyColor,
                     cta
                  )
                  val editorialProductMini = GridItem.EditorialProductMini(editorialProductContent)

                  // insertHeaderItem with FULLY_COMPLETE only shows the header once the list has
                  // finished loading at the start; the elvis keeps the unmodified paging data as
                  // the fallback.
                  contentPagingData.insertHeaderItem(
                     TerminalSeparatorType.FULLY_COMPLETE,
                     editorialProductMini
                  ) ?: contentPagingData

               } else {
                  contentPagingData
               }
               pagingData
            }
         )
         .subscribeOn(scheduler)
         .subscribe(
            { productPagingData ->
               Timber.d("SearchResultsViewModel.Observable.combineLatest.init: $productPagingData")

               productPagingSubject.onNext(productPagingData)
            },
            { error ->
               Timber.e(error, "SearchResultsViewModel.Observable.combineLatest.init: ")

               isPagingDataCleared = false
               // Passing the error on ends the subject, so later screens and clearPagingData
               // emissions never reach subscribers of the product paging stream.
               productPagingSubject.onError(error)
            }
         )
      )

      compositeDisposable.add(
         configurationRepos.configurationObservable
            .map(SearchResultsViewModelClosure7)
            .observeOn(mainThreadScheduler)
            .subscribe(
               { searchInputFilters ->
                  Timber.d("SearchResultsViewModel.Observable.isConstructorSearchEnabled searchMaxLength: $searchInputFilters")
                  searchInputFiltersSubject.onNext(searchInputFilters)
               },
               SearchResultsViewModelClosure9
            )
      )

      compositeDisposable.add(
         searchDomain.sortOptionsAndRefinementsObservable
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribe(
               { sortOptionsAndRefinements ->

                  val count = sortOptionsAndRefinements.refinements.fold(0) { acc, refinement ->
                     acc + refinement.values.count { it.selected }
                  }
                  val filterIndication = Pair(count, sortOptionsAndRefinements.totalCount)
                  Timber.d("SearchResultsViewModel.init: $filterIndication")
                  filterIndicationSubject.onNext(filterIndication)

                  // track loaded results of remote searches
                  when (sortOptionsAndRefinements) {
                     is SearchSortOptionsAndRefinements.RemoteSearchSortOptionsAndRefinements -> {
                        // Uses the term stored by the latest performSearch, so results arriving
                        // after a newer search starts are attributed to the newer term.
                        searchBehavioralEventRepos.trackSearchResultsLoaded(term, sortOptionsAndRefinements.totalCount)
                     }
                  }
               },
               SearchResultsViewModelClosure12,
               { Timber.w("SearchResultsViewModel.init: ") }
            )
      )

      compositeDisposable.add(
         searchBehavioralEventRepos.setCustomerUserId()
            .subscribeOn(scheduler)
            .subscribe(
               { Timber.d("SearchResultsViewModel.searchBehavioralEventRepos.setCustomerUserId: ") },
               SearchResultsViewModelClosure16
            )
      )
   }

   /**
    * Create product item
    */
   internal fun toGridItemProduct(
         product: Product,
         imageWidth: Int,
         imageHeight: Int
   ): GridItem.Product {

      // Only orderable colors feed the chips, while the product image comes from the first color
      // regardless of orderability.
      val orderableColors = product.colors.filter { it.isOrderable }

      val viewData = GridItem.ViewData(
            productId = product.id,
            styleCode = product.style,
            name = product.name,
            imageUrl = product.colors.firstOrNull()?.assets?.firstOrNull()?.let {
               getScene7UrlColorChip(it, imageWidth, imageHeight)
            } ?: "",
            price = toPrice(product.prices, product.currency),
            originalPrice = toOriginalPrice(product.prices, product.currency),
            badgeState = badgeState(product),
            promo = product.promotions.firstOrNull()?.callOut ?: "",
            isSavable = product !is Product.EGiftCard,
            isSaved = savedItemsRepo.isSaved(product.id),
            colorChip1 = orderableColors.firstOrNull()?.let { toColorChipDrawable(it) },
            colorChip2 = orderableColors.getOrNull(1)?.let { toColorChipDrawable(it) },
            colorChip3 = orderableColors.getOrNull(2)?.let { toColorChipDrawable(it) },
            remainingColors = orderableColors.size - 3,
            isLoyaltyExclusive = (product is Product.Master) && product.isLoyaltyExclusive,
            colorCode = orderableColors.firstOrNull()?.code ?: ""
      )

      return when (product) {
         is Product.EGiftCard -> GridItem.Product.EGiftCard(viewData)
         is Product.GiftCard -> GridItem.Product.GiftCard(viewData)
         is Product.Master -> GridItem.Product.Default(viewData)
      }
   }

   /**
    * Badge state
    */
   private fun badgeState(product: Product): GridItem.ViewData.BadgeState {

      // map the loyalty exclusive
      if (product is Product.Master && product.isLoyaltyExclusive) {
         return GridItem.ViewData.BadgeState.MemberAccess
      }

      return GridItem.ViewData.BadgeState.Badge(
            isBadgeVisible = product.badges.isFlameBadgeShown,
            tag = if (product.badges.isFlameBadgeShown) viewMetrics.tagTextNew else product.badges.badgeText
            ?: "",
            tagTextColor = if (product.badges.isFlameBadgeShown) viewMetrics.tagTextColorAmber else viewMetrics.tagTextColorAccent
      )
   }

   /**
    * Create price display text
    */
   private fun toPrice(prices: ProductPricesDTO, currency: String): String {

      // A differing min and max sale price renders a range, e.g. "$20.00 - $30.00"; equal values,
      // including both null, render a single price, where null formats as 0.00.
      return if (prices.salePrices?.saleMax != prices.salePrices?.saleMin) {
         "${formatWithCurrency(currency, prices.salePrices?.saleMin)} - ${
            formatWithCurrency(
                  currency,
                  prices.salePrices?.saleMax
            )
         }"
      } else {
         "${formatWithCurrency(currency, prices.salePrices?.saleMax)}"
      }
   }

   /**
    * Create original price display text
    */
   private fun toOriginalPrice(prices: ProductPricesDTO, currency: String): String {

      // the original price is only shown when a list price exceeds the matching sale price
      return (((prices.listPrices?.listMax ?: 0.0) > (prices.salePrices?.saleMax ?: 0.0))
            || ((prices.listPrices?.listMin ?: 0.0) > (prices.salePrices?.saleMin ?: 0.0))).let {
         if (it) {
            // Shows the larger of list max and sale max, e.g. list 50 and sale 40 gives "$50.00";
            // when only the list min exceeds the sale min, a higher sale max can be shown instead.
            formatWithCurrency(currency, (prices.listPrices?.listMax ?: 0.0).coerceAtLeast(prices.salePrices?.saleMax ?: 0.0))
         } else {
            ""
         }
      }
   }

   private fun formatWithCurrency(currency: String, price: Double?): String {
      // The format uses the default locale, so the decimal separator follows the device locale;
      // the currency string is prefixed with no space.
      return "$currency${String.format("%.2f", price ?: 0.0)}"
   }

   /**
    * Create color chip drawable, outlined unless both colors contrast with the theme
    */
   private fun toColorChipDrawable(color: VariantCategory.Color,): GradientDrawable {
      val colorChipDrawable = GradientDrawable(
            GradientDrawable.Orientation.RIGHT_LEFT,
            intArrayOf(
                  Color.parseColor(color.hex),
                  Color.parseColor(color.secondaryHex ?: color.hex))
      )
      colorChipDrawable.gradientType = GradientDrawable.SWEEP_GRADIENT
      colorChipDrawable.shape = GradientDrawable.OVAL
      val luminance = Color.luminance(Color.parseColor(color.hex))
      val secondaryLuminance = Color.luminance(Color.parseColor(color.secondaryHex ?: color.hex))
      // A chip needs no outline only when both colors are light enough on a dark theme or dark
      // enough on a light theme; a mixed pair still gets the stroke.
      val hasContrast = if (viewMetrics.isInDarkMode) {
         luminance >= 0.5 && secondaryLuminance >= 0.5
      } else {
         luminance <= 0.5 && secondaryLuminance <= 0.5
      }
      colorChipDrawable.setStroke(
         viewMetrics.strokeThicknessPixels,
         if (hasContrast) Color.TRANSPARENT else viewMetrics.strokeColor
      )
      // Centering the sweep on the left edge splits the two colors into halves rather than a
      // rotating blend.
      colorChipDrawable.setGradientCenter(-0.0f, 0.5f)
      return colorChipDrawable
   }

   /**
    * Create scene7 url for color chip
    */
   private fun getScene7UrlColorChip(
         asset: AssetDTO,
         imageWidth: Int,
         imageHeight: Int
   ): String {

      val imageRequest = ImageRequest.ImageRequestSpec(
            asset.assetName,
            asset.recipeCode,
            imageWidth, imageHeight,
            listOf(ImageOption.FormatOption.Jpeg)
      )
      val recipeOptions = scene7UrlBuilder.buildRecipe(imageRequest)
      return recipeOptions.toUrl()
   }

   /**
    * Create scene7 url for mini editorial product
    */
   private fun getScene7UrlEditorialProductMini(
         asset: ImageAsset
   ): String {

      val imageRequest = ImageRequest.Scene7ImageRequest(
            asset.href ?: "",
            "default",
            editorialMiniImageWidth,
            editorialMiniImageHeight,
            listOf(if (asset.assetType?.lowercase(Locale.ROOT) == "alpha_image") ImageOption.FormatOption.PngAlpha else ImageOption.FormatOption.Jpeg)
      )
      val recipeOptions = scene7UrlBuilder.buildRecipe(imageRequest)
      return recipeOptions.toUrl()
   }

   /**
    * Convert LightDarkValues into Color
    */
   private fun LightDarkValues.toColor(): Int {
      return if (viewMetrics.isInDarkMode) {
         Color.parseColor(dark.toValidHex())
      } else {
         Color.parseColor(light.toValidHex())
      }
   }

   /**
    * Create background drawable for CTAs
    */
   private fun getBackgroundDrawable(buttonStyle: ButtonStylesV2): GradientDrawable {
      val shape = GradientDrawable()
      shape.setColor(buttonStyle.backgroundColors.toColor())
      // The border width is a fixed 2 pixels regardless of screen density.
      shape.setStroke(2, buttonStyle.borderColors.toColor())
      shape.cornerRadius = buttonStyle.cornerRadius.toFloat()
      return shape
   }

   /**
    * Convert CtaV2 image to Scene7 Image URL.
    */
   private fun getCtaImageUrl(iconUrl: String): String {
      val imageRequest = ImageRequest.Scene7ImageRequest(
            iconUrl,
            "default",
            viewMetrics.ctaImageWidthHeight,
            viewMetrics.ctaImageWidthHeight,
            listOf(ImageOption.FormatOption.PngAlpha))

      val recipeOptions = scene7UrlBuilder.buildRecipe(imageRequest)
      return recipeOptions.toUrl()
   }


   /**
    * Convert the cta.
    */
   private fun getCta(ctaV2: CtaV2): CtaV2 {
      return when (ctaV2) {

         // NOTE: known gift cards are converted to their respective GiftCardCta and
         // EGiftCardCta but all others are just passed on as the ProductCta.
         is ProductCta -> {
            when {
               // Gift card is checked before e-gift card, so a style code matching both patterns
               // becomes a GiftCardCta.
               giftCardRegExp.matches(ctaV2.styleCode) -> {
                  GiftCardCta(
                     ctaV2.title,
                     ctaV2.alternateTitle,
                     ctaV2.isModuleTappable,
                     ctaV2.buttonStyleId,
                     ctaV2.styleCode
                  )
               }
               eGiftCardRegExp.matches(ctaV2.styleCode) -> {
                  EGiftCardCta(
                     ctaV2.title,
                     ctaV2.alternateTitle,
                     ctaV2.isModuleTappable,
                     ctaV2.buttonStyleId,
                     ctaV2.styleCode
                  )
               }
               else -> {
                  ctaV2
               }
            }
         }
         else -> {
            ctaV2
         }
      }
   }

   /**
    * Return the product paging observable
    */
   fun getProductPagingObservable(): Observable<PagingData<GridItem>> {
      return productPagingObservable
   }

   /**
    * Return filters indicator observer
    */
   fun getFilterIndicationObservable(): Observable<Pair<Int, Int>> {
      return filterIndicationObservable
   }

   /**
    * Return search input filters observer
    */
   fun getSearchInputFiltersObservable(): Observable<Array<InputFilter>> {
      return searchInputFiltersObservable
   }

   /**
    * Run a search for the term
    */
   fun performSearch(searchTerm: String, inputFieldText: String): Completable {

      // Stored before any request starts so the tracking calls and UI state pick up this search's
      // term.
      term = searchTerm

      // content
      val contentDisposable = contentDomain.getGridContentBySearchTerm(searchTerm)
         .subscribeOn(scheduler)
         .subscribe(
            { contentData ->
               Timber.d("SearchResultsViewModel.performSearch.contentDomain.getGridContentBySearchTerm: $contentData")

               contentSubject.onNext(contentData)
            },
            SearchResultsViewModelPerformSearchClosure2
         )

      compositeDisposable.add(contentDisposable)

      // behavioral event
      val behavioralEventDisposable = searchBehavioralEventRepos.trackSearch(searchTerm, inputFieldText)
         .subscribeOn(scheduler)
         .subscribe(
            { Timber.d("SearchResultsViewModel.trackSearch: searchTerm:$searchTerm, inputFieldText:$inputFieldText") },
            SearchResultsViewModelPerformSearchClosure5
         )

      compositeDisposable.add(behavioralEventDisposable)

      // search
      return searchDomain.doSearch(SearchInput(SearchInput.Value.Term(term), null, null))
         .subscribeOn(scheduler)
         .doOnSubscribe(SearchResultsViewModelPerformSearchClosure7)
         .doOnSubscribe(SearchResultsViewModelPerformSearchClosure8)
         .doOnError(SearchResultsViewModelPerformSearchClosure9)
   }

   /**
    * Save or remove a favorite product
    */
   fun setFavorite(gridEventFavorite: GridEventFavorite): Completable {
      val setFavoriteCompletable = if (gridEventFavorite.isChecked) {
         savedItemsRepo.addToSavedItems(gridEventFavorite.productId)
      } else {
         savedItemsRepo.removeFromSavedItems(gridEventFavorite.productId)
      }

      return setFavoriteCompletable
         .doOnSubscribe(SearchResultsViewModelSetFavoriteClosure2(gridEventFavorite))
         .doOnError(SearchResultsViewModelSetFavoriteClosure3)
         .subscribeOn(scheduler)
   }

   /**
    * Clear paging data
    */
   fun clearPagingData() {
      // The flag is set before the empty page is pushed, so a UI state read after this call
      // reports the grid as cleared even though combineLatest has not emitted yet.
      isPagingDataCleared = true
      productPagingSubject.onNext(PagingData.empty())
   }

   /**
    * Return search results observer
    */
   fun getSearchResultsUiStateObservable(): Observable<Pair<String, Boolean>> {
      return searchResultsUiStateObservable
   }

   /**
    * Set `searchResultsUiStateSubject` to signal when the UI is ready to be revealed.
    */
   fun setSearchResultsUiStateSubject() {
      // The pair carries the last searched term and whether the grid currently shows the empty
      // placeholder page; BehaviorSubject replays the latest pair to late subscribers.
      searchResultsUiStateSubject.onNext(Pair(term, isPagingDataCleared))
   }

   /**
    * Clear the search domain, then release the subscriptions.
    */
   @SuppressLint("CheckResult", "Clearing a CompositeDisposable from a Completable. " +
         "The Completable should clean itself up")
   override fun onCleared() {

      // Subscriptions are released only after the domain clear succeeds, so they stay active until
      // then.
      searchDomain.clear()
         .subscribeOn(scheduler)
         .observeOn(scheduler)
         .subscribe(
               {
                  Timber.d("SearchResultsViewModel.clear: ")
                  compositeDisposable.dispose()
               },
               SearchResultsViewModelOnClearedClosure2
         )
   }

   /**
    * Track a search result click
    */
   fun trackSearchResultClick(productName: String, productId: String) {

      compositeDisposable.add(
         searchBehavioralEventRepos.trackSearchResultClick(productName, productId, term)
            .subscribeOn(scheduler)
            .subscribe(
               { Timber.d("SearchResultsViewModel.trackSearchResultClick: productName:$productName, productId:$productId, searchTerm:$term") },
               SearchResultsViewModelTrackSearchResultClickClosure2
            )
      )
   }

   /**
    * Track an autocomplete suggestion selection
    */
   fun trackAutocompleteSuggestionSelection(searchTerm: String, inputFieldText: String) {

      compositeDisposable.add(
         searchBehavioralEventRepos.trackAutocompleteSuggestionSelection(searchTerm, inputFieldText)
            .subscribeOn(scheduler)
            .subscribe(
               { Timber.d("SearchResultsViewModel.trackAutocompleteSuggestionSelection: searchTerm:$searchTerm, inputFieldText:$inputFieldText") },
               SearchResultsViewModelTrackAutocompleteSuggestionSelectionClosure2
            )
      )
   }

   /**
    * Track search bar focus
    */
   fun trackSearchBarFocused(searchTerm: String) {

      compositeDisposable.add(
         searchBehavioralEventRepos.trackSearchBarFocused(searchTerm)
            .subscribeOn(scheduler)
            .subscribe(
               { Timber.d("SearchResultsViewModel.trackSearchBarFocused: $searchTerm") },
               SearchResultsViewModelTrackSearchBarFocusedClosure2
            )
      )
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
      private val viewMetrics: ViewMetrics,
      private val searchDomain: SearchDataDomain = SearchV2DataDomainInstance
   ): ViewModelProvider.Factory {
      @Suppress("RemoveRedundantQualifierName")
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
         // isAssignableFrom also accepts ViewModel supertypes of this class; any unrelated class
         // throws.
         return if (modelClass.isAssignableFrom(SearchResultsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            SearchResultsViewModel(searchDomain, viewMetrics) as T
         } else {
            throw IllegalArgumentException("SearchResultsViewModel.Factory:${modelClass.simpleName}")
         }
      }
   }

   companion object
}
