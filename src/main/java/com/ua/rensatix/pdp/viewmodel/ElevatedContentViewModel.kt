package com.ua.rensatix.pdp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.shop.scene7.ImageOption.FormatOption
import com.shop.scene7.ImageRequestFactory
import com.ua.velsania.model.commonV2.CarouselMacroDetail
import com.ua.velsania.model.commonV2.EditorialCopy
import com.ua.velsania.model.commonV2.HeroMini
import com.ua.velsania.model.elevatedcontent.ElevatedProductV2
import com.ua.velsania.service.CmsContentApi
import com.ua.zenvenix.ecomm.dto.product.v2.ProductDetails
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.pdp.data.CarouselPageViewData
import com.ua.rensatix.pdp.data.ElevatedContentViewData
import com.ua.rensatix.pdp.data.ProductDetailDataDomain
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.SingleSubject
import recipe.models.ImageRequest.ImageRequestSpec
import recipe.models.ImageRequest.Scene7ImageRequest
import timber.log.Timber

class ElevatedContentViewModel(
    private val domain: ProductDetailDataDomain,
    private val screenWidth: Int,
    private val scene7UrlBuilder: ImageRequestFactory = ImageRequestFactory(),
    cmsContentApi: CmsContentApi = ShopApplication.getApplicationInstance().component().provideCmsContentApi(),
    private val scheduler: Scheduler = Schedulers.computation()
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * The subject caches the one result, so observers that subscribe after the load still receive
     * it. If the product has no elevated content or the load fails, it never emits and never
     * completes. Observers then simply get nothing.
     */
    private val elevatedContentSubject: SingleSubject<ElevatedContentViewData> = SingleSubject.create<ElevatedContentViewData>()

    /**
     * Subscriptions to the cached result are made on the injected scheduler, which is the
     * computation scheduler by default.
     */
    val elevatedContentSingle: Single<ElevatedContentViewData>
        get() = elevatedContentSubject.subscribeOn(scheduler)

    init {
        // The fetch starts as soon as the view model is built, and its subscription is held in
        // compositeDisposable. Only the first product-details emission is checked, through
        // firstOrError. If that observable completes empty, the error handler logs it and nothing
        // is published.
        cmsContentApi.elevatedProductContentV2()
            .map { it.elevatedProducts }
            // Emits only when the current product's style code has elevated content
            .flatMapMaybe { elevatedProductContent: List<ElevatedProductV2> ->
                domain.productDetailsObservable
                    .firstOrError()
                    .map(ProductDetails::style)
                    .filter { styleCode: String -> elevatedProductContent.any { it.styleCodes.contains(styleCode) } }
                    .map { styleCode: String -> elevatedProductContent.first { it.styleCodes.contains(styleCode) } }
            }
            .map {
                // Each missing piece falls back to an empty value rather than dropping the
                // content. A missing hero image or title becomes "", and missing carousel modules
                // become an empty page list. Only the first HeroMini and the first EditorialCopy
                // are used. Pages from every CarouselMacroDetail are joined in module order.
                ElevatedContentViewData(
                    heroMiniImageUrl = it.modules
                        ?.objects?.filterIsInstance<HeroMini>()?.firstOrNull()
                        ?.content
                        ?.backgroundHref
                        ?.let { heroUrl ->
                            scene7UrlBuilder.buildRecipe(
                                Scene7ImageRequest(
                                    heroUrl,
                                    "",
                                    screenWidth,
                                    (screenWidth * .658).toInt(),
                                    listOf(FormatOption.Jpeg)
                                )
                            ).url
                        } ?: "",
                    editorialCopy = it.modules?.objects?.filterIsInstance<EditorialCopy>()
                        ?.firstOrNull()
                        ?.content
                        ?.title ?: "",
                    carouselPageViewDataList = it.modules?.objects?.filterIsInstance<CarouselMacroDetail>()
                        ?.map(CarouselMacroDetail::content)
                        ?.flatMap { carouselContent ->
                            carouselContent.pages
                        }
                        ?.map { (title, bodyCopy, imageUrl) ->
                            CarouselPageViewData(
                                title = title ?: "",
                                subtitle = bodyCopy ?: "",
                                imageUrl = imageUrl
                                    ?.let { heroUrl ->
                                        scene7UrlBuilder.buildRecipe(
                                            ImageRequestSpec(
                                                heroUrl,
                                                "",
                                                screenWidth,
                                                (screenWidth * 0.770).toInt(),
                                                listOf(FormatOption.Jpeg)
                                            )
                                        ).url
                                    } ?: ""
                            )
                        } ?: listOf()
                )
            }
            .observeOn(scheduler)
            .subscribe(
                {
                    // The "complete" callback below fires when the style code matched no elevated
                    // product, so no value is published.
                    Timber.d("ElevatedContentViewModel.init: $it")
                    elevatedContentSubject.onSuccess(it)
                },
                { Timber.e(it, "ElevatedContentViewModel.init: ") },
                { Timber.w("ElevatedContentViewModel.init: ") },
                compositeDisposable
            )
    }

    /**
     * This factory always uses the default CmsContentApi, ImageRequestFactory and scheduler. Only
     * domain and screenWidth are passed through.
     */
    class Factory(
        private val domain: ProductDetailDataDomain,
        private val screenWidth: Int
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any class not assignable from ElevatedContentViewModel is rejected with
            // IllegalArgumentException, and the message names that class.
            if (modelClass.isAssignableFrom(ElevatedContentViewModel::class.java)) {
                return ElevatedContentViewModel(domain, screenWidth) as T
            }
            throw IllegalArgumentException(
                "ElevatedContentViewModel.Factory:" + modelClass.simpleName
            )
        }
    }
}
