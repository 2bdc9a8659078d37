package com.ua.rensatix.pdp.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.ua.velsania.service.CmsContentApi
import com.ua.zenvenix.ecomm.dto.product.v2.ProductDetails
import com.ua.zenvenix.ecomm.dto.product.v2.Variant
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.log.AddToBagFromQuickAddToBagDialogEventAction
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.ClickedShopThisLookCTAOnProductDetailPageEventAction
import com.ua.rensatix.common.log.ClickedShopThisLookProductOnGridEventAction
import com.ua.rensatix.common.log.ClosedQuickAddToBagDialogWithoutInteractionEventAction
import com.ua.rensatix.common.log.ProductDetailPageImageSwipe
import com.ua.rensatix.common.log.ViewDetailsOnQuickAddToBagDialogEventAction
import com.ua.rensatix.common.log.ViewQuickAddToBagDialogEventAction
import com.ua.rensatix.pdp.data.ProductDetailDataDomain
import com.ua.rensatix.search.data.SearchBehavioralEventRepos
import com.ua.rensatix.search.data.SearchBehavioralEventReposProvider
import app.search.dto.AddToBagAnalyticsDto
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

class ProductDetailsAnalyticsViewModel(
    private val domain: ProductDetailDataDomain,
    cmsContentApi: CmsContentApi = ShopApplication.applicationInstance.component().provideCmsContentApi(),
    private val searchBehavioralEventRepos: SearchBehavioralEventRepos = SearchBehavioralEventReposProvider,
    private val scheduler: Scheduler = Schedulers.computation()
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * The subject holds no value until the first call to setIsPreferredSizeSelected, and
     * firstOrError on it waits for the next value sent after subscribing; a value sent before a
     * zip subscribes is not seen by that zip.
     */
    private val isPreferredSizeSelectedSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    private val imageSwipeSubject: BehaviorSubject<Unit> = BehaviorSubject.create()

    private var interactedWithCTA = false

    class Factory(private val domain: ProductDetailDataDomain) : ViewModelProvider.Factory {
        /**
         * Only ProductDetailsAnalyticsViewModel or one of its supertypes is accepted; any other
         * class throws, and its simple name is put in the message.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            if (modelClass.isAssignableFrom(ProductDetailsAnalyticsViewModel::class.java))
                ProductDetailsAnalyticsViewModel(domain) as T
            else
                throw IllegalArgumentException("ProductDetailsAnalyticsViewModel.Factory:" + modelClass.simpleName)
    }

    data class AnalyticsFullData(val productDetail: ProductDetails, val variant: Variant)

    /**
     * This is a getter, so each use builds a new zip and subscribes again to both domain
     * observables; each caller gets its own first product and variant values.
     */
    private val fullDataSingle: Single<AnalyticsFullData>
        get() = Single.zip(
            domain.productDetailsObservable.firstOrError(),
            domain.currentVariantDataObservable.firstOrError(),
            ProductDetailsAnalyticsViewModelFullDataSingleClosure)

    /**
     * Init builds several independent streams, each taking only the first product and variant
     * value via firstOrError; later changes to the product or variant re-trigger none of them.
     * Each stream is added to compositeDisposable so onCleared can stop work still pending.
     */
    init {
        // Initial load.
        Single.zip(
            fullDataSingle,
            isPreferredSizeSelectedSubject.firstOrError(),

            // Elevated Products request.
            cmsContentApi.elevatedProductContentV2()
                .map { it.elevatedProducts }
                .map { elevatedProducts ->
                    ArrayList<String>().apply {
                        // Style codes from every elevated product are flattened into one list, so
                        // two products with two codes each give four entries; duplicates are kept.
                        elevatedProducts.forEach { addAll(it.styleCodes) }
                    }
                },
            ProductDetailsAnalyticsViewModelClosure3
        ).subscribeOn(scheduler).observeOn(scheduler).subscribe(
            ProductDetailsAnalyticsViewModelClosure4,
            ProductDetailsAnalyticsViewModelClosure5,
            compositeDisposable
        )

        domain.currentVariantDataObservable
            .firstOrError()
            .map(ProductDetailsAnalyticsViewModelClosure6)
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribe(
                ProductDetailsAnalyticsViewModelClosure7,
                ProductDetailsAnalyticsViewModelClosure8,
                compositeDisposable
            )

        domain.currentVariantDataObservable
            .firstOrError()
            .map(ProductDetailsAnalyticsViewModelClosure9)
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribe(
                Consumer { bundle: Bundle ->
                    Timber.i("ProductDetailsAnalyticsViewModel.FirebaseAnalytics: $bundle")
                    // The VIEW_ITEM event is logged through the application-wide FirebaseAnalytics
                    // instance, using the bundle built from the first variant.
                    FirebaseAnalytics.getInstance(ShopApplication.applicationInstance).logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
                },
                Consumer { throwable: Throwable ->
                    Timber.e(throwable, "ProductDetailsAnalyticsViewModel.FirebaseAnalytics: ")
                },
                compositeDisposable
            )

        /**
         * Only the emissions after the first imageSwipe call are logged, so three calls to
         * imageSwipe give two ProductDetailPageImageSwipe events. Each swipe reads the variant
         * current at that moment rather than the one from when the view model was created.
         */
        imageSwipeSubject
            // The first emission is not logged as a swipe.
            .skip(1)
            .doOnEach { Timber.d("ProductDetailsAnalyticsViewModel.imageSwipeSubject: ") }
            .flatMapSingle { domain.currentVariantDataObservable.firstOrError() }
            .map { ProductDetailPageImageSwipe(it) }
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribe(
                Consumer { result: ProductDetailPageImageSwipe ->
                    Timber.i("ProductDetailsAnalyticsViewModel.imageSwipeSubject: $result")
                    AnalyticEvent.logEvent(result)
                },
                Consumer { throwable: Throwable ->
                    Timber.e(throwable, "ProductDetailsAnalyticsViewModel.imageSwipeSubject: ")
                },
                Action { Timber.w("ProductDetailsAnalyticsViewModel.imageSwipeSubject: ") },
                compositeDisposable
            )

        fullDataSingle
            .map { (productDetail, variant) -> Pair(productDetail.name, variant.styleCode) }
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribe(
                Consumer { productDetailPair: Pair<String, String> ->
                    Timber.i("ProductDetailsAnalyticsViewModel.init.constructor: $productDetailPair")
                    // The product name and the variant style code are passed in that order.
                    searchBehavioralEventRepos.trackProductDetailLoaded(
                        productDetailPair.first,
                        productDetailPair.second
                    )
                },
                ProductDetailsAnalyticsViewModelClosure20,
                compositeDisposable
            )
    }

    override fun onCleared() {
        // Disposing ends every stream still pending, including zips still waiting on
        // preferred-size selection.
        compositeDisposable.dispose()
    }

    fun setIsPreferredSizeSelected(selected: Boolean) {
        isPreferredSizeSelectedSubject.onNext(selected)
    }

    fun viewedShopThisLookProductOnGridEventAction(productId: String) {
        Timber.i("ProductDetailsAnalyticsViewModel.viewedShopThisLookProductOnGridEventAction: ")
        AnalyticEvent.logEvent(ClickedShopThisLookProductOnGridEventAction(productId))
    }

    fun viewedQuickAddToBagDialogSendAnalytics() {
        Timber.i("ProductDetailsAnalyticsViewModel.viewedQuickAddToBagDialogSendAnalytics: ")
        AnalyticEvent.logEvent(ViewQuickAddToBagDialogEventAction())
    }

    fun addedToBagFromQuickAddToBagDialogSendAnalytics() {
        Timber.i("ProductDetailsAnalyticsViewModel.addedToBagFromQuickAddToBagDialogSendAnalytics: ")
        AnalyticEvent.logEvent(AddToBagFromQuickAddToBagDialogEventAction())
        // The quick add-to-bag path sends the same CIO add-to-bag event as addToBagSendAnalytics.
        trackCIOAddToBagAnalyticsEvent()
    }

    fun viewedDetailsFromQuickAddToBagDialogSendAnalytics() {
        Timber.i("ProductDetailsAnalyticsViewModel.viewedDetailsFromQuickAddToBagDialogSendAnalytics: ")
        AnalyticEvent.logEvent(ViewDetailsOnQuickAddToBagDialogEventAction())
    }

    fun shopThisOutfitCTAClicked(productId: String) {
        Timber.i("ProductDetailsAnalyticsViewModel.shopThisOutfitCTAClicked: ")
        AnalyticEvent.logEvent(ClickedShopThisLookCTAOnProductDetailPageEventAction(productId))
    }

    // region interact
    fun userInteractedWithCTA() {
        // The flag is never set back to false, so once any CTA interaction happens,
        // closedQATBDialogWithoutInteraction logs nothing for the rest of this view model's life.
        interactedWithCTA = true
    }

    /**
     * This logs only when userInteractedWithCTA has not been called before on this instance.
     */
    fun closedQATBDialogWithoutInteraction() {
        if (!interactedWithCTA) {
            Timber.i("ProductDetailsAnalyticsViewModel.dismissedQATBDialogWithoutInteraction: ")
            AnalyticEvent.logEvent(ClosedQuickAddToBagDialogWithoutInteractionEventAction())
        }
    }

    /**
     * This takes the variant current when the call is made; each call starts a new subscription
     * that is held until it finishes or the view model is cleared.
     */
    fun dnaViewed() {
        domain.currentVariantDataObservable
            .firstOrError()
            .map(ProductDetailsAnalyticsViewModelDnaViewedClosure)
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .doOnSubscribe(ProductDetailsAnalyticsViewModelDnaViewedClosure2)
            .subscribe(
                ProductDetailsAnalyticsViewModelDnaViewedClosure3,
                ProductDetailsAnalyticsViewModelDnaViewedClosure4,
                compositeDisposable
            )
    }

    /**
     * Like dnaViewed, this reads the variant current at call time and logs once per call.
     */
    fun on360Clicked() {
        domain.currentVariantDataObservable
            .firstOrError()
            .map(ProductDetailsAnalyticsViewModelOn360ClickedClosure)
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .doOnSubscribe(ProductDetailsAnalyticsViewModelOn360ClickedClosure2)
            .subscribe(
                ProductDetailsAnalyticsViewModelOn360ClickedClosure3,
                ProductDetailsAnalyticsViewModelOn360ClickedClosure4,
                compositeDisposable
            )
    }

    fun imageSwipe() {
        Timber.d("ProductDetailsAnalyticsViewModel.imageSwipe: ")
        // The first signal sent here is skipped by the swipe stream set up in init.
        imageSwipeSubject.onNext(Unit)
    }
    // endregion

    // region variant analytics
    fun addToBagSendAnalytics() {
        fullDataSingle
            .map(ProductDetailsAnalyticsViewModelAddToBagSendAnalyticsClosure)
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribe(
                ProductDetailsAnalyticsViewModelAddToBagSendAnalyticsClosure2,
                ProductDetailsAnalyticsViewModelAddToBagSendAnalyticsClosure3,
                compositeDisposable
            )

        fullDataSingle
            .map(ProductDetailsAnalyticsViewModelAddToBagSendAnalyticsClosure4)
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribe(
                ProductDetailsAnalyticsViewModelAddToBagSendAnalyticsClosure5,
                ProductDetailsAnalyticsViewModelAddToBagSendAnalyticsClosure6,
                compositeDisposable
            )

        // As in init, this zip waits for a preferred-size value, so this event is delayed until
        // setIsPreferredSizeSelected has been called.
        Single.zip(
            fullDataSingle,
            isPreferredSizeSelectedSubject.firstOrError(),
            ProductDetailsAnalyticsViewModelAddToBagSendAnalyticsClosure7
        ).subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribe(
                ProductDetailsAnalyticsViewModelAddToBagSendAnalyticsClosure8,
                ProductDetailsAnalyticsViewModelAddToBagSendAnalyticsClosure9,
                compositeDisposable
            )

        // The add-to-bag event is also sent to CIO here, so a caller of addToBagSendAnalytics must
        // not call trackCIOAddToBagAnalyticsEvent again for the same action.
        trackCIOAddToBagAnalyticsEvent()
    }

    private fun trackCIOAddToBagAnalyticsEvent() {
        fullDataSingle
            .map(ProductDetailsAnalyticsViewModelTrackCIOAddToBagAnalyticsEventClosure)
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribe(
                Consumer { addToBagAnalyticsDto: AddToBagAnalyticsDto ->
                    Timber.i("ProductDetailsAnalyticsViewModel.addToBagSendAnalytics.constructor: $addToBagAnalyticsDto")
                    // record add to bag to CIO.
                    searchBehavioralEventRepos.trackAddToBag(addToBagAnalyticsDto)
                },
                ProductDetailsAnalyticsViewModelTrackCIOAddToBagAnalyticsEventClosure3,
                compositeDisposable
            )
    }
    // endregion
}
