package com.ua.rensatix.pdp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.shop.scene7.ImageOption
import com.shop.scene7.ImageRequestFactory
import com.ua.zenvenix.ecomm.dto.product.OutfitDTO
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.pdp.data.ShopThisOutfitNavArg
import com.ua.rensatix.recommendations.ProductRecommendationViewData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.disposables.Disposable
import recipe.models.ImageRequest
import timber.log.Timber
import java.util.Currency
import kotlin.math.roundToInt

class ShopThisLookViewModel(
    products: List<OutfitDTO>,
    private val imageWidth: Int,
    private val imageHeight: Int,
    private val scene7UrlBuilder: ImageRequestFactory = ImageRequestFactory(),
    uacapi: Uacapi = ShopApplication.applicationInstance.component().provideUacapi(),
    scheduler: Scheduler = Schedulers.computation()
) : ViewModel() {
    /**
     * PublishSubject does not replay by itself, so the exposed observable replays the latest list
     * to a subscriber that attaches after the single emission from init.
     */
    private val shopThisItemsSubject: PublishSubject<List<ProductRecommendationViewData>> = PublishSubject.create()
    val shopThisItemsObservable: Observable<List<ProductRecommendationViewData>> =
        shopThisItemsSubject.replay(1).autoConnect(0).subscribeOn(scheduler)

    private val disposable: Disposable

    class Factory(
        private val products: ShopThisOutfitNavArg,
        private val imageWidth: Int,
        private val imageHeight: Int
    ) : ViewModelProvider.Factory {
        /**
         * The cast holds because the require check guarantees T is assignable from this class.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            Timber.d("ShopThisOutfitViewModel.Factory.create: StyleCodes $products")

            // Only this class or a supertype of it can be requested; anything else throws
            // IllegalArgumentException.
            require(modelClass.isAssignableFrom(ShopThisLookViewModel::class.java)) {
                "IShopThisOutfitViewModel.Factory:" + modelClass.simpleName
            }
            return ShopThisLookViewModel(
                products.outfitDTOS,
                imageWidth,
                imageHeight
            ) as T

        }
    }

    init {
        val styleCodes = products.map { it.styleCode }
        // The request starts as soon as the view model is built, once per instance; a failure is
        // only logged, so observers then get no emission at all.
        disposable = uacapi.getProductListByStyleCodes(styleCodes)
            .map { productDetailsList ->
                // map products to ProductRecommendationViewData
                // Depending on the recommendation type discounted or not
                // style code -> requested color codes of the outfit
                val styleMap = products.groupBy { it.styleCode }.mapValues { entry -> entry.value.map { it.colorCode } }
                Timber.d("ShopThisOutfitViewModel.getProductListByStyleCodes:styleMap: $styleMap")
                productDetailsList.filterNotNull().map { product ->
                    Timber.d("ShopThisOutfitViewModel.getProductListByStyleCodes: ${product.styleCode} : ${product.name}")
                    val colors = product.colors
                    val selectedColor =
                        colors.firstOrNull { color -> styleMap[product.styleCode]?.contains(color.colorCode) == true }
                            ?: if (styleMap[product.styleCode] != null) colors.firstOrNull() else null
                    val asset = selectedColor?.assets?.firstOrNull()
                    val imageUrl = asset?.let { (fileName, reference) ->
                        val spec = ImageRequest.ImageRequestSpec(
                            fileName,
                            reference,
                            imageWidth,
                            imageHeight,
                            listOf(ImageOption.FormatOption.Jpeg)
                        )
                        scene7UrlBuilder.buildRecipe(spec)?.url
                    } ?: ""
                    val thumbnailUrl = asset?.let { (fileName, reference) ->
                        val spec = ImageRequest.ImageRequestSpec(
                            fileName,
                            reference,
                            (imageWidth * 0.25f).roundToInt(),
                            (imageHeight * 0.25f).roundToInt(),
                            listOf(ImageOption.FormatOption.Jpeg)
                        )
                        scene7UrlBuilder.buildRecipe(spec)?.url
                    } ?: ""
                    // Currency.getInstance throws for an unknown or null code, which fails the
                    // whole list through the error callback.
                    val currency = Currency.getInstance(product.currency).symbol
                    // Equal min and max give one price such as "$19.99"; otherwise a range such as
                    // "$19.99 - $29.99". Without list prices the price is an empty string.
                    val price = product.prices?.listPrices?.let { (minPrice, maxPrice) ->
                        if (minPrice == maxPrice) "$currency${String.format("%.2f", minPrice)}" else "$currency${
                            String.format(
                                "%.2f",
                                minPrice
                            )
                        } - $currency${String.format("%.2f", maxPrice)}"
                    } ?: ""
                    // Products with no price data are treated as not on sale.
                    val isDiscounted = product.prices?.isOnSale ?: false

                    if (isDiscounted) {
                        ProductRecommendationViewData.Discounted(
                            product.id ?: "",
                            product.styleCode ?: "",
                            styleMap[product.styleCode]?.firstOrNull(),
                            thumbnailUrl,
                            imageUrl,
                            product.productName,
                            price,
                            product.prices?.salePrices?.let { (minPrice, maxPrice) ->
                                if (minPrice == maxPrice) "$currency${String.format("%.2f", minPrice)}" else "$currency${
                                    String.format(
                                        "%.2f",
                                        minPrice
                                    )
                                } - $currency${String.format("%.2f", maxPrice)}"
                            } ?: ""
                        )
                    } else {
                        ProductRecommendationViewData.Regular(
                            product.id ?: "",
                            product.styleCode ?: "",
                            styleMap[product.styleCode]?.firstOrNull(),
                            thumbnailUrl,
                            imageUrl,
                            product.productName,
                            price
                        )
                    }
                }

            }
            .subscribeOn(scheduler)
            .subscribe(
                {
                    Timber.d("ShopThisOutfitViewModel.init: $it")
                    shopThisItemsSubject.onNext(it)
                },
                {
                    Timber.e(it, "ShopThisOutfitViewModel.init: ")
                }
            )
    }

    override fun onCleared() {
        // Disposing stops delivery of an in-flight result once the view model is cleared.
        disposable.dispose()
    }
}
