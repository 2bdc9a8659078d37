package com.ua.rensatix.pdp.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ua.zenvenix.ecomm.dto.product.SizeChartDTO
import com.ua.rensatix.R
import com.ua.rensatix.pdp.data.ProductDetailDataDomain
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Each of the three streams subscribes to productDetailsObservable on its own, so each product
 * emission is mapped three times.
 */
class ProductFitViewModel(domain: ProductDetailDataDomain,
                          scheduler: Scheduler = Schedulers.computation()) : ViewModel() {

    class Factory(private val domain: ProductDetailDataDomain) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts requests for ProductFitViewModel's supertypes, and the
            // default computation scheduler is always used.
            if (modelClass.isAssignableFrom(ProductFitViewModel::class.java)) {
                return ProductFitViewModel(domain) as T
            }
            // Any other requested class is a programming error, and the class name is included in
            // the message.
            throw IllegalArgumentException("ProductFitViewModel.Factory:${modelClass.simpleName}")
        }
    }

    sealed interface SizeChartStatus {
        data class Available(val sizeChart: SizeChartDTO, val hasExtendedSizes: Boolean) : SizeChartStatus
        object Unavailable: SizeChartStatus
    }

    private val fitLoose = "Loose"
    private val fitFitted = "Fitted"
    private val fitCompression = "Compression"

    private val sizeChartStatusSubject = BehaviorSubject.create<SizeChartStatus>()
    /**
     * subscribeOn only moves subscription to the scheduler. Observers still get values on whatever
     * thread calls onNext.
     */
    val sizeChartStatusObservable = sizeChartStatusSubject.subscribeOn(scheduler)

    private val whatsItDoSubject = BehaviorSubject.create<String>()
    val whatsItDoObservable: Observable<String> = whatsItDoSubject.subscribeOn(scheduler)

    data class ModelFit(val modelSize: String, val modelHeightFtIn: String)

    data class FitType(
        @StringRes val leftLabel: Int,
        @StringRes val centerLabel: Int?,
        @StringRes val rightLabel: Int,
        @StringRes val fitMessage: Int?,
        @StringRes val selectedLabel: Int?,
        val modelFit: ModelFit?
    )

    private val fitTypeSubject = BehaviorSubject.create<FitType>()
    val fitTypeObservable = fitTypeSubject.subscribeOn(scheduler)

    private val compositeDisposable = CompositeDisposable()

    init {
        // sizeChartDisposable
        compositeDisposable.add(
            domain.productDetailsObservable.subscribeOn(scheduler).map {
                // Without a size chart the status is Unavailable, and hasExtendedSizes is not
                // passed on.
                it.sizeChart?.let { sizeChart ->
                    SizeChartStatus.Available(sizeChart = sizeChart,  hasExtendedSizes = it.hasExtendedSizes)
                } ?: SizeChartStatus.Unavailable
            }.subscribe(
                { sizeChartStatus ->
                    Timber.d("ProductFitViewModel.productDetailsObservable: $sizeChartStatus")
                    sizeChartStatusSubject.onNext(sizeChartStatus)
                },
                { throwable ->
                    Timber.e(throwable, "ProductFitViewModel.productDetailsObservable: ")
                }
            )
        )

        // whatsItDoDisposable
        domain.productDetailsObservable
            .subscribeOn(scheduler)
            .map { it.whatsItDo }
            .subscribe(
                { whatsItDo ->
                    Timber.d("ProductFitViewModel.productDetailsObservable.whatsItDo: $whatsItDo")
                    whatsItDoSubject.onNext(whatsItDo)
                },
                { throwable ->
                    Timber.e(throwable, "ProductFitViewModel.productDetailsObservable.whatsItDo:")
                },
                {
                    // Completion of the details stream is logged as a warning because no further
                    // fit or copy updates can follow.
                    Timber.w("ProductFitViewModel.productDetailsObservable.whatsItDo:")
                },
                compositeDisposable
            )

        // fitTypeDisposable
        compositeDisposable.add(
            domain.productDetailsObservable.subscribeOn(scheduler)
                .map { product ->
                    val gender = product.sizePreferenceValues?.gender ?: ""
                    // Only "Boys" and "Girls", in any case, count as kids. A missing gender
                    // becomes "" and is treated as adult.
                    val isKid = "Boys".equals(gender, ignoreCase = true) || "Girls".equals(gender, ignoreCase = true)

                    val leftLabel = R.string.loose
                    // Kids get a two-point scale with no center label, and fitted moves to the
                    // right end in place of compression.
                    val centerLabel = if (isKid) null else R.string.fitted
                    val rightLabel = if (isKid) R.string.fitted else R.string.compression

                    // Fit type must equal one of the three constants exactly, case included. Any
                    // other value leaves both the message and the selected label null.
                    val fitMessage: Int? = when {
                        (product.fitType == fitLoose) -> R.string.loose_message
                        (product.fitType == fitFitted) -> R.string.fitted_message
                        (product.fitType == fitCompression) -> R.string.compression_message
                        else -> null
                    }
                    val selectedLabel: Int? = when {
                        (product.fitType == fitLoose) -> R.string.loose
                        (product.fitType == fitFitted) -> R.string.fitted
                        (product.fitType == fitCompression) -> R.string.compression
                        else -> null
                    }

                    val feetAndInch = product.modelHeightFtIn.toIntOrNull()
                    // Height arrives as total inches, so 70 becomes 5' 10". A value that isn't an
                    // integer gives an empty string, yet modelFit is still kept when the raw text
                    // isn't blank.
                    val huddle = feetAndInch?.let { "${it / 12}' ${it % 12}\"" } ?: ""
                    val modelFit = ModelFit(modelSize = "${product.modelSize}", modelHeightFtIn = huddle)

                    FitType(
                        leftLabel = leftLabel,
                        centerLabel = centerLabel,
                        rightLabel = rightLabel,
                        fitMessage = fitMessage,
                        selectedLabel = selectedLabel,
                        modelFit =
                        if (product.modelSize.isNotBlank() && product.modelHeightFtIn.isNotBlank()) {
                            modelFit
                        } else {
                            null
                        },
                    )
                }
                .subscribe(
                    { resId ->
                        Timber.d("ProductFitViewModel.productDetailsObservable.fitType: $resId")
                        fitTypeSubject.onNext(resId)
                    },
                    { throwable ->
                        Timber.e(throwable, "ProductFitViewModel.productDetailsObservable.fitType:")
                    },
                    {
                        Timber.w("ProductFitViewModel.productDetailsObservable.fitType:")
                    },
                    compositeDisposable)
        )
    }

    override fun onCleared() {
        // Disposes all three subscriptions so the domain stream stops feeding this ViewModel after
        // it is cleared.
        compositeDisposable.dispose()
    }
}
