package com.ua.rensatix.pdp.viewmodel

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.common.util.toBulletedList
import com.ua.rensatix.pdp.data.DnaViewData
import com.ua.rensatix.pdp.data.ProductDetailDataDomain

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

import timber.log.Timber

/**
 * shopConfig defaults to the application's config, so construction needs the application instance
 * unless a config is passed.
 */
class ProductDnaViewModel(
    bulletGapWidthPx: Int,
    domain: ProductDetailDataDomain,
    shopConfig: ShopConfig = ShopApplication.applicationInstance.component().provideShopConfig(),
    private val scheduler: Scheduler = Schedulers.computation()
): ViewModel() {

    /**
     * Placed between bulleted items, so each item is followed by a blank line.
     */
    private val separator = "\n\n"

    private val _visibilitySubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val dnaVisibilityObservable: Observable<Boolean> = _visibilitySubject.subscribeOn(scheduler)

    private val _viewDataSubject: BehaviorSubject<DnaViewData> = BehaviorSubject.create()
    /**
     * Each read builds a new Single that takes the first item the subject supplies, or errors if
     * it completes empty.
     */
    val dnaViewDataSingle: Single<DnaViewData>
        get() = _viewDataSubject.firstOrError().subscribeOn(scheduler)

    private val productDetailsDisposable: Disposable

    init {
        productDetailsDisposable =
            domain.productDetailsObservable
                .map { Pair(it.fitType, it.dna) }
                .subscribeOn(scheduler)
                .subscribe(
                    { productDetails
                    ->
                        val (fitType, dna) = productDetails
                        Timber.d("ProductDnaViewModel.init: fitType:$fitType dna:$dna")

                        val dnaLists = listOf(dna.dna, dna.specs, dna.fitAndCare)

                        // visible only when at least one of the sections has content
                        _visibilitySubject.onNext(dnaLists.any { list -> list.isNotEmpty() })

                        val firstDna = dna.dna.toBulletedList(bulletGapWidthPx, separator)
                        val secondDna = dna.specs.toBulletedList(bulletGapWidthPx, separator)
                        // When a fit type is present, its line is placed before the fit-and-care
                        // items. When fitType is null, the list is used unchanged.
                        val thirdDna = dna.fitAndCare
                            .let { list: List<CharSequence> ->
                                fitType?.let { subFitType: String ->
                                    val boldFitType =
                                        shopConfig.fitTypeMessages[subFitType]
                                            ?.let { "$subFitType: $it" }
                                            ?: subFitType
                                    val spannable = SpannableString(boldFitType)
                                    // Bold covers only the fit type name, not the appended
                                    // message. The end index is valid because boldFitType always
                                    // starts with subFitType.
                                    spannable.setSpan(StyleSpan(Typeface.BOLD), 0, subFitType.length, 0)
                                    listOf<CharSequence>(spannable) + list
                                } ?: list //list from Dna if fitType null
                            }
                            .toBulletedList(bulletGapWidthPx, separator)

                        val dnaViewData = DnaViewData(firstDna, secondDna, thirdDna)
                        _viewDataSubject.onNext(dnaViewData)
                    },
                    { error
                    ->
                        Timber.e(error, "ProductDnaViewModel.init: ")
                    },
                    {
                        // Completion of the product details stream is logged as a warning.
                        Timber.w("ProductDnaViewModel.init: ")
                    }
                )
    }

    override fun onCleared() {
        // Stops receiving product details, so neither subject gets further items after the
        // ViewModel is cleared.
        productDetailsDisposable.dispose()
    }

    class Factory(
        private val bulletGapWidthPx: Int,
        private val domain: ProductDetailDataDomain
    ): ViewModelProvider.Factory {
        /**
         * Only ProductDnaViewModel or its supertypes can be built. Any other class throws
         * IllegalArgumentException naming it.
         */
        @Suppress("UNCHECKED_CAST") // ViewModelProvider.Factory is generic, so must be cast.
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            (if (modelClass.isAssignableFrom(ProductDnaViewModel::class.java))
                ProductDnaViewModel(bulletGapWidthPx, domain)
            else
                throw IllegalArgumentException("ProductDnaViewModel.Factory:${modelClass.simpleName}")) as T
    }
}
