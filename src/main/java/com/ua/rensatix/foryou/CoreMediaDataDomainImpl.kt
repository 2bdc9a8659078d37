package com.ua.rensatix.foryou

import android.net.Uri
import androidx.annotation.ColorInt
import com.shop.scene7.ImageOption
import com.shop.scene7.ImageRequestFactory
import com.ua.solsavo.ExternalPageSource
import com.ua.solsavo.ForYouPageIdStore
import com.ua.solsavo.PageIdStore
import com.ua.velsania.model.commonV2.CtaV2
import com.ua.velsania.model.commonV2.EGiftCardCta
import com.ua.velsania.model.commonV2.ExperienceCta
import com.ua.velsania.model.commonV2.ExternalUrlCta
import com.ua.velsania.model.commonV2.GiftCardCta
import com.ua.velsania.model.commonV2.GridCta
import com.ua.velsania.model.commonV2.ProductCta
import com.ua.velsania.model.commonV2.QuickAddToBagCta
import com.ua.velsania.model.commonV2.StoryCta
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import com.ua.zenvenix.ecomm.dto.product.AssetDTO
import com.ua.zenvenix.ecomm.dto.product.ProductPricesDTO
import com.ua.zenvenix.ecomm.dto.product.ProductSummaryDTO
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.common.util.Icons
import com.ua.rensatix.customer.CustomerRepos
import com.ua.rensatix.customer.CustomerRepositoryProvider
import com.ua.rensatix.foryou.data.CarouselItemViewData
import com.ua.rensatix.foryou.data.CmsConfig
import com.ua.rensatix.foryou.data.CmsListData
import com.ua.rensatix.foryou.data.CoreMediaProvider
import com.ua.rensatix.foryou.data.CtaButton
import com.ua.rensatix.foryou.data.HotspotsViewData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import recipe.models.ImageRequest
import timber.log.Timber
import content.dto.CarouselItemDTO
import content.dto.Content
import content.dto.CtaDTO
import content.dto.HotspotsDTO
import content.dto.Media
import content.types.LayoutType
import content.types.LinkType
import java.util.Currency
import kotlin.math.roundToInt

class CoreMediaDataDomainImpl(
    cmsConfig: CmsConfig,
    private val screenWidthInPixels: Int,
    @param:ColorInt private val contentColor: Int,
    private val coreMediaRepository: ExternalPageSource = CoreMediaProvider.coreMediaRepository,
    shopConfig: ShopConfig = ShopApplication.getApplicationInstance().component().provideShopConfig(),
    private val uacapi: Uacapi = ShopApplication.getApplicationInstance().component().provideUacapi(),
    internal val coreMediaWrapper: PageIdStore = ForYouPageIdStore.getInstance(),
    private val customerRepo: CustomerRepos = CustomerRepositoryProvider.getInstance(),
    private val scene7UrlBuilder: ImageRequestFactory = ImageRequestFactory(),
    private val scheduler: Scheduler = Schedulers.computation()
) : CoreMediaDataDomain {

    private val upcCodeRegex: Regex = Regex("[0-9]{12}\$")
    private val styleCodeRegex: Regex = Regex("[0-9]{7}\$")
    private val giftCardRegExp: Regex = Regex(shopConfig.giftCardIdentifiers.giftCard.styleCode, RegexOption.IGNORE_CASE)
    private val eGiftCardRegExp: Regex = Regex(shopConfig.giftCardIdentifiers.eGiftCard.styleCode, RegexOption.IGNORE_CASE)

    /**
     * Derived sizes for a 1080 px wide screen: imageHeight 708, carouselTeaserCardWidth 562, and
     * carouselItemImageHeight 703.
     */
    private val imageHeight = (screenWidthInPixels * 0.6555).roundToInt()

    private val carouselTeaserCardWidth: Int by lazy { (screenWidthInPixels * 0.52).roundToInt() }
    private val carouselItemImageHeight: Int by lazy { (carouselTeaserCardWidth * 1.25).roundToInt() }

    /**
     * Subscribing to coreMediaContentObservable runs the closure built with cmsConfig. Results
     * reach subscribers only after getCoreMediaCmsContent pushes a list into the subject.
     */
    private val coreMediaContentSubject: BehaviorSubject<List<CmsListData>> = BehaviorSubject.create()
    private val coreMediaContentObservable: Observable<List<CmsListData>> =
        coreMediaContentSubject
            .subscribeOn(scheduler)
            .doOnSubscribe(CoreMediaDataDomainImplCoreMediaContentObservableClosure(cmsConfig, this))

    private val uaCmsContentSubject: BehaviorSubject<List<Content>> = BehaviorSubject.create()
    /**
     * distinctUntilChanged suppresses a reload whose module list equals the previous one, so
     * combineLatest does not rebuild for identical content.
     */
    private val uaCmsContentObservable: Observable<List<Content>> = uaCmsContentSubject
        .subscribeOn(scheduler)
        .distinctUntilChanged()

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun getCoreMediaContentObservable(): Observable<List<CmsListData>> = coreMediaContentObservable

    /**
     * Gift card patterns are checked before the generic product rule, so a matching style becomes
     * a gift card CTA. For ProductCta, styleCode is empty unless the value ends in seven digits,
     * and upcCode is null unless it ends in twelve digits.
     */
    private fun getProductCta(cta: CtaDTO): CtaV2 {
        val style = cta.target
        return when {
            giftCardRegExp.matches(style) -> GiftCardCta(title = cta.title, alternateTitle = null, isModuleTappable = false, buttonStyleId = null, styleCode = style)
            eGiftCardRegExp.matches(style) -> EGiftCardCta(title = cta.title, alternateTitle = null, isModuleTappable = false, buttonStyleId = null, styleCode = style)
            else -> ProductCta(
                title = cta.title, alternateTitle = null, isModuleTappable = false, buttonStyleId = null,
                styleCode = if (styleCodeRegex.matches(style)) style else "",
                upcCode = if (upcCodeRegex.matches(style)) style else null
            )
        }
    }

    private fun buildCta(cardTitle: String, moduleType: String, ctaDTO: CtaDTO?, productColorCode: String? = null): CtaButton? =
        ctaDTO?.let { ctaData ->
            val ctaText = ctaData.title
            // Only the listed link types produce an action. Any other type is logged and yields a
            // button whose actionCta is null, not a null button.
            val actionCta = when (ctaData.targetType) {
                LinkType.PRODUCT ->
                    getProductCta(ctaData)
                LinkType.CATEGORY ->
                    GridCta(title = ctaData.title, alternateTitle = null, isModuleTappable = false, buttonStyleId = null, categoryId = ctaData.target, categoryName = ctaData.displayName)
                LinkType.STORY ->
                    StoryCta(title = ctaData.title, alternateTitle = null, isModuleTappable = false, buttonStyleId = null, storyId = ctaData.target)
                LinkType.EXPERIENCE ->
                    ExperienceCta(title = ctaData.title, alternateTitle = null, isModuleTappable = false, buttonStyleId = null, experienceType = ctaData.target)
                LinkType.URL ->
                    ExternalUrlCta(
                        title = ctaData.title, alternateTitle = null, isModuleTappable = false, buttonStyleId = null,
                        uri = Uri.parse(ctaData.target)
                            ?: Uri.EMPTY.also { Timber.w("CoreMediaDataDomainImpl.buildCta: ${ctaData.targetType}") }
                    )
                // Quick-add uses no label of its own. The colour code comes from the caller, which
                // only hotspots pass.
                LinkType.QATB -> {
                    val style = ctaData.target
                    QuickAddToBagCta(title = null, alternateTitle = null, isModuleTappable = false, buttonStyleId = null, styleCode = if (styleCodeRegex.matches(style)) style else "", colorCode = productColorCode)
                }
                else -> {
                    Timber.e("CoreMediaDataDomainImpl.buildCta: ${ctaData.targetType}")
                    null
                }
            }
            CtaButton(title = ctaText, cardName = cardTitle, moduleType = moduleType, navData = actionCta)
        }

    private fun buildVideo(mediaType: Media.VideoDTO): com.ua.rensatix.foryou.data.Video {
        // The HLS stream URL is the asset URL with "-AVS.m3u8" appended. The thumbnail uses
        // the preview image when it is non-empty.
        val videoUri = scene7UrlBuilder.buildAssetUrl(mediaType.externalId) + "-AVS.m3u8"
        val assetName = mediaType.previewImageExternalId.ifEmpty { null } ?: mediaType.externalId
        val thumbnailOptions = listOf(
            ImageOption.FormatOption.Jpeg,
            ImageOption.FitMode.Wrap(true)
        )
        val spec = ImageRequest.ImageRequestSpec(
            assetName,
            "",
            screenWidthInPixels,
            imageHeight,
            thumbnailOptions
        )
        val requestedImage = scene7UrlBuilder.buildRecipe(spec)
        val thumbnailUri = requestedImage.url
        return com.ua.rensatix.foryou.data.Video(
            url = videoUri,
            thumbnailUrl = thumbnailUri,
            videoType = mediaType.videoType,
            autoPlay = mediaType.autoPlay,
            loop = mediaType.loop,
            mute = mediaType.mute,
            pauseDisabled = mediaType.disablePause
        )
    }

    override fun clear() {
        // This disposes every subscription added by getCoreMediaCmsContent.
        compositeDisposable.clear()
    }

    fun getCoreMediaCmsContent(externalId: String) {
        // Each page load pushes the raw modules into uaCmsContentSubject through doOnNext. The
        // same load also derives the product style codes to fetch, so both combineLatest inputs
        // come from one request.
        val coreMediaProductStyleCodeObservable = coreMediaRepository.getPageModules(externalId)
            .toObservable()
            .doOnNext(uaCmsContentSubject::onNext)
            .map { contentList ->
                contentList.filterIsInstance<Content.CarouselContent>()
                    .flatMap { it.items }
                    .filter { it.type == LayoutType.PRODUCT_TEASER }
                    .mapNotNull {
                        // A style code counts only if it ends in exactly seven digits. The
                        // fallback code is tried only when the primary code is missing or fails
                        // that check.
                        val primaryStyle = it.product?.style
                        if (primaryStyle != null && styleCodeRegex.matches(primaryStyle)) {
                            primaryStyle
                        } else {
                            // otherwise try the product's external id
                            val fallbackStyle = it.product?.externalId
                            if (fallbackStyle != null && styleCodeRegex.matches(fallbackStyle)) fallbackStyle else null
                        }
                    }
            }

        val productSubExpTransform = coreMediaProductStyleCodeObservable
            .flatMapSingle(CoreMediaDataDomainImplGetCoreMediaCmsContentProductListObservableClosure3(uacapi)) // listOfStyleCodes -> productSummaryList
            .subscribeOn(scheduler)
            .observeOn(scheduler)

        // combineLatest emits nothing until all three sources have emitted once. Only CustomerDTO
        // values from the customer stream count, so other emissions never trigger a rebuild. Any
        // later change in customer, modules or products rebuilds the whole list.
        compositeDisposable.add(
            Observable.combineLatest(
                customerRepo.customerObservable.ofType(CustomerDTO::class.java),
                uaCmsContentObservable,
                productSubExpTransform
            ) { customer, moduleList, productSummaryList ->
                moduleList
                    .mapNotNull { module ->
                        when (module) {
                            is Content.BiteSizedContent -> {
                                // Personalized copy is used only for loyalty-enrolled customers.
                                // Each field then falls back to the module's own title, subtitle
                                // and first CTA wherever the personalized value is null.
                                val personalization = if (customer.isLoyaltyEnrolled) module.personalizedContent else null
                                val firstMedia = module.medias.firstOrNull()
                                val cardTitle = personalization?.headline ?: module.title
                                val ctaButton = buildCta(cardTitle, "bite_sized", (personalization?.ctas?.firstOrNull() ?: module.ctas.firstOrNull()))
                                val snipe = personalization?.snipe ?: module.snipe
                                // Only the first media item decides between the video and image
                                // card. A module with no media, or another media kind, is logged
                                // and skipped.
                                when (firstMedia) {
                                    is Media.VideoDTO ->
                                        CmsListData.BiteSizedVideoContent(
                                            title = cardTitle,
                                            placement = module.placement,
                                            imageHeight = imageHeight,
                                            contentColor = contentColor,
                                            video = buildVideo(firstMedia),
                                            ctaButton = ctaButton,
                                            description = snipe
                                        )
                                    is Media.ImageDTO ->
                                        CmsListData.BiteSizedImageContent(
                                            title = cardTitle,
                                            placement = module.placement,
                                            imageUrl = getImageUrl(firstMedia, screenWidthInPixels, imageHeight),
                                            imageHeight = imageHeight,
                                            contentColor = contentColor,
                                            ctaButton = ctaButton,
                                            description = snipe
                                        )
                                    else -> {
                                        Timber.d("CoreMediaDataDomainImpl.getCoreMediaCmsContent: $firstMedia")
                                        null
                                    }
                                }
                            }
                            is Content.CarouselContent ->
                                CmsListData.CarouselContent(
                                    title = module.title,
                                    placement = module.placement,
                                    subHeadline = module.subHeadline,
                                    items = module.items.mapNotNull { contentItem: CarouselItemDTO ->
                                        when (contentItem.type) {
                                            // Teaser and image-map items share the basic teaser
                                            // card, and unknown layouts are dropped.
                                            LayoutType.TEASER, LayoutType.IMAGE_MAP -> getCarouselBasicTeaserContent(contentItem)
                                            LayoutType.PRODUCT_TEASER -> {
                                                // The lookup key is the code the products were
                                                // fetched by: the primary style code when it passes
                                                // the seven-digit check, else the fallback code.
                                                val styleCode = contentItem.product?.style?.takeIf { styleCodeRegex.matches(it) } ?: contentItem.product?.externalId
                                                val productDTO = productSummaryList.firstOrNull { it.styleCode == styleCode }
                                                // A product teaser is omitted when no fetched
                                                // summary has its style code. If every item drops
                                                // out, takeIf below removes the whole carousel.
                                                productDTO?.let { getCarouselProductCardContent(contentItem, it) }
                                            }
                                            LayoutType.UNKNOWN -> null
                                        }
                                    }
                                ).takeIf { it.items.isNotEmpty() }
                        }
                    }
            }
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .subscribe(
                    { coreMediaContent ->
                        Timber.d("CoreMediaDataDomainImpl.getCoreMediaCmsContent: $coreMediaContent")
                        // Each rebuilt list replaces the previous one for all subscribers of
                        // coreMediaContentObservable.
                        coreMediaContentSubject.onNext(coreMediaContent)
                    },
                    CoreMediaDataDomainImplGetCoreMediaCmsContentClosure3
                )
        )
    }

    /**
     * A null price formats as 0.00. The "%.2f" pattern uses the default locale, so the decimal
     * separator follows the device.
     */
    private fun formatWithCurrency(currency: String, price: Double?): String = "$currency${"%.2f".format(price ?: 0.toDouble())}"

    private fun ProductPricesDTO.toPrice(currency: String) : String {
        val productSaleRange = "${formatWithCurrency(currency, salePrices?.saleMin)} - ${formatWithCurrency(currency, salePrices?.saleMax)}"
        // Equal sale min and max give a single price. Otherwise the result is a range, e.g. min
        // 20.0 and max 35.5 with "$" give "$20.00 - $35.50". A missing bound formats as 0.00.
        val price = if (salePrices?.saleMax == salePrices?.saleMin) null else productSaleRange
        return price ?: formatWithCurrency(currency, salePrices?.saleMax)
    }

    private fun ProductPricesDTO.toOriginalPrice(currency: String) : String {
        // The shown original price is the larger of list max and sale max. It is returned only
        // when list max exceeds sale max or list min exceeds sale min, otherwise the result is an
        // empty string, e.g. list 50/50 and sale 40/40 give "$50.00".
        val productListPrice = formatWithCurrency(currency, maxOf(listPrices?.listMax ?: 0.toDouble(), salePrices?.saleMax ?: 0.toDouble()))
        return (productListPrice.takeIf {
            (this.listPrices?.listMax ?: 0.toDouble()) > (this.salePrices?.saleMax ?: 0.toDouble())
            || (this.listPrices?.listMin ?: 0.toDouble()) > (this.salePrices?.saleMin ?: 0.toDouble())
        } ?: "")
    }

    private fun getCarouselProductCardContent(contentItem: CarouselItemDTO, productDTO: ProductSummaryDTO): CarouselItemViewData.CarouselProductCardViewData
        = CarouselItemViewData.CarouselProductCardViewData(
            type = contentItem.type,
            headline = productDTO.name ?: "",
            price = productDTO.prices?.run { toPrice(Currency.getInstance(productDTO.currency).symbol) } ?: "",
            originalPrice = productDTO.prices?.run { toOriginalPrice(Currency.getInstance(productDTO.currency).symbol) } ?: "",
            cardWidth = carouselTeaserCardWidth,
            imageUrl = (productDTO.colors.firstOrNull { it.colorCode == contentItem.product?.color }
                ?.assets?.firstOrNull() // images variation by color (if available)
                    ?: productDTO.colors.firstOrNull()?.assets?.firstOrNull()) // standard first of product assets
                            ?.let { asset: AssetDTO ->
                                val spec = ImageRequest.ImageRequestSpec(
                                    asset.assetName,
                                    asset.recipeCode,
                                    carouselTeaserCardWidth,
                                    carouselItemImageHeight,
                                    listOf(ImageOption.FormatOption.Jpeg)
                                )
                                val requestedImage = scene7UrlBuilder.buildRecipe(spec)
                                requestedImage.url
                            }
                            ?: "",
            ctaButton = buildCta(cardTitle = contentItem.title, moduleType = "carousel", ctaDTO = contentItem.cta)
        )

    private fun getCarouselBasicTeaserContent(contentItem: CarouselItemDTO): CarouselItemViewData.CarouselTeaserCardViewData {
        // Non-image media gives an empty image URL and no hotspots.
        val mediaType: Media.ImageDTO? = contentItem.media as? Media.ImageDTO
        return CarouselItemViewData.CarouselTeaserCardViewData(
            type = contentItem.type,
            headline = contentItem.title,
            imageUrl = mediaType?.let { getImageUrl(it, carouselTeaserCardWidth, carouselItemImageHeight) } ?: "",
            cardWidth = carouselTeaserCardWidth,
            subHeadline = contentItem.subHeadline,
            icon = contentItem.icons.firstOrNull()?.let { fetchIcon(it) },
            ctaButton = buildCta(cardTitle = contentItem.title, moduleType = "carousel", ctaDTO = contentItem.cta),
            hotspots = mediaType
                .takeIf { it?.hotspots?.isNotEmpty() == true }
                ?.let { image ->
                    image.hotspots.map { thumbnail: HotspotsDTO ->
                        // scale hotspot coordinates from the source image size to the card size
                        val xInPixels = thumbnail.centerX?.times(carouselTeaserCardWidth / (image.width ?: 0.toFloat()))
                        // Hotspot y is scaled the same way as x, mapping the source image height
                        // onto carouselItemImageHeight. It stays null when the thumbnail has no y.
                        val yInPixels = thumbnail.centerY?.times(carouselItemImageHeight / (image.height ?: 0.toFloat()))
                        HotspotsViewData(
                            centerX = xInPixels,
                            centerY = yInPixels,
                            product = thumbnail.product,
                            ctaButton = buildCta(cardTitle = contentItem.title, moduleType = "carousel", ctaDTO = thumbnail.cta, productColorCode = thumbnail.product?.color )
                        )
                    }
                }
                ?: emptyList()
        )
    }

    private fun getImageUrl(mediaType: Media.ImageDTO, width: Int, height: Int): String {
        val thumbnailOptions = listOf(ImageOption.FormatOption.Jpeg)
        val spec = ImageRequest.ImageRequestSpec(
            mediaType.externalId,
            "",
            width,
            height,
            thumbnailOptions
        )
        val requestedImage = scene7UrlBuilder.buildRecipe(spec)
        return requestedImage.url
    }

    /**
     * This returns null when no icon entry has the given name, so the card shows no icon.
     */
    private fun fetchIcon(iconName: String) = Icons.entries.firstOrNull { it.iconName == iconName }?.resourceId
}
