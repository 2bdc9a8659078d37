package com.ua.rensatix.pdp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.shop.scene7.ImageOption
import com.shop.scene7.ImageUrlBuilder
import com.ua.zenvenix.ecomm.dto.configuration.FeatureFlagsDTO
import com.ua.rensatix.configuration.ConfigurationRepos
import com.ua.rensatix.configuration.ConfigurationRepositoryProvider
import com.ua.rensatix.customer.CustomerRepos
import com.ua.rensatix.customer.CustomerRepositoryProvider
import com.ua.rensatix.customer.ui.SfmcSourceCode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * Builds the image URLs for the join and confirmation screens, and tracks the loyalty feature flag
 * from configuration.
 */
class EarlyAccessModalViewModel(
    private val screenWidth: Int,
    private val customerRepos: CustomerRepos = CustomerRepositoryProvider.getInstance(),
    configurationRepos: ConfigurationRepos = ConfigurationRepositoryProvider.getInstance(),
    scheduler: Scheduler = Schedulers.computation(),
) : ViewModel() {

    /**
     * Stays false until the first configuration arrives. It is written on the scheduler thread, so
     * a read right after construction can still see false.
     */
    var isLoyaltyEnabled = false
        private set

    private val compositeDisposable = CompositeDisposable()

    /**
     * Each image has a quarter-size loading URL and a full-width URL.
     */
    val joinLoadingImage = fullBleedImageLoadingUrl(JOIN_SCREEN_IMAGE)
    val joinImage = fullBleedImageUrl(JOIN_SCREEN_IMAGE)
    val successLoadingImage = fullBleedImageLoadingUrl(CONFIRMATION_SCREEN_IMAGE)
    val successImage = fullBleedImageUrl(CONFIRMATION_SCREEN_IMAGE)

    /**
     * Requests a quarter of the screen width, with the height at 44% of the width. For a 1080 px
     * screen: 1080 / 4 = 270 wide and round(475.2) = 475, then 475 / 4 = 118 tall.
     */
    private fun fullBleedImageLoadingUrl(fullBleedImage: String): String {
        return ImageUrlBuilder(
            baseUrl = fullBleedImage,
            width = ImageOption.Width(screenWidth / 4),
            height = ImageOption.Height((screenWidth * 0.44).roundToInt() / 4),
            format = ImageOption.FormatOption.Jpeg,
            fit = ImageOption.FitMode.Crop(false),
        ).url
    }

    private fun fullBleedImageUrl(fullBleedImage: String): String {
        return ImageUrlBuilder(
            baseUrl = fullBleedImage,
            width = ImageOption.Width(screenWidth),
            height = ImageOption.Height((screenWidth * 0.44).roundToInt()),
            format = ImageOption.FormatOption.Jpeg,
            fit = ImageOption.FitMode.Crop(false)
        ).url
    }

    /**
     * Enrollment completes without a newsletter subscription when the returned customer or its
     * email is absent. An error from either call fails the Completable.
     */
    fun enrollCustomerIntoLoyalty(sfmcSourceCode: SfmcSourceCode): Completable {
        return customerRepos.enrollCustomerIntoLoyalty()
            .flatMapCompletable { loyaltyUserDto ->
                loyaltyUserDto.customer
                    .getOrNull()
                    ?.email
                    ?.let { email ->
                        customerRepos.subscribeCustomerToNewsletter(email, sfmcSourceCode.value)
                    }
                    ?: Completable.complete()
            }
    }

    /**
     * Disposes the configuration subscription made in init, so it cannot outlive this view model.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
    }

    class Factory(private val screenWidth: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return when {
                modelClass.isAssignableFrom(EarlyAccessModalViewModel::class.java) -> EarlyAccessModalViewModel(screenWidth) as T
                else -> throw IllegalArgumentException("ProductDetailsViewModel.Factory:${modelClass.simpleName}")
            }
        }
    }

    private companion object {
        const val JOIN_SCREEN_IMAGE =
            "https://images.example/is/image/Store/JoinScreen375x160-300"
        const val CONFIRMATION_SCREEN_IMAGE =
            "https://images.example/is/image/Store/image375x180"
    }

    /**
     * This block runs after the property initializers above, so compositeDisposable already exists
     * when it is passed to subscribe.
     */
    init {
        configurationRepos
            .configurationObservable
            .observeOn(scheduler)
            .subscribe(
                { configuration: FeatureFlagsDTO ->
                    Timber.d("EarlyAccessModalViewModel.configurationObservable:FeatureFlagsDTO $configuration")
                    isLoyaltyEnabled = configuration.isLoyaltyEnabled
                },
                { throwable ->
                    Timber.e(throwable, "EarlyAccessModalViewModel.configurationObservable: ")
                },
                {
                    // Logs when the configuration stream completes. isLoyaltyEnabled keeps its
                    // last value after that.
                    Timber.w("EarlyAccessModalViewModel.configurationObservable: ")
                },
                compositeDisposable
            )
    }
}
