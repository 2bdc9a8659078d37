package com.ua.rensatix.categories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.shop.scene7.ImageRequestFactory
import com.shop.scene7.ImageOption
import com.ua.rensatix.categories.data.PromoBannerViewState
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.ShopStartupManager
import recipe.models.ImageRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber
import kotlin.math.roundToInt

class PromoBannerViewModel constructor(
  private val screenWidthInPixels: Int,
  private val scene7UrlBuilder: ImageRequestFactory = ImageRequestFactory(),
  shopStartupManager: ShopStartupManager = ShopApplication.applicationInstance.component().provideShopStartupManager(),
  private val scheduler: Scheduler = Schedulers.io()
) : ViewModel() {

  /**
   * The banner height is a third of the screen width, for example a 1080 px width gives 360 px.
   */
  private val imageHeight = (screenWidthInPixels * 0.3333).roundToInt()

  private val compositeDisposable = CompositeDisposable()

  /**
   * A BehaviorSubject keeps the last value, so an observer that subscribes after the state is
   * emitted still receives it.
   */
  private val _viewState = BehaviorSubject.create<PromoBannerViewState>()

  val viewState: Observable<PromoBannerViewState>
    get() = _viewState.subscribeOn(scheduler)

  init {
    // singleOrError fails when the zones source emits more than one item or none; that error is
    // only logged and no state is emitted.
    compositeDisposable.add(
        shopStartupManager.getMerchandisingZones()
            .singleOrError()
            .subscribeOn(scheduler)
            .map { merchandisingZones ->
              merchandisingZones["navigation"]
                  ?.firstOrNull {
                    // Only a carousel with subtype "cta" and at least one page counts; its first
                    // page is used.
                    it.type == "carousel" &&
                        it.subtype == "cta" &&
                        it.content?.pages?.isNotEmpty() == true
                  } // Found CTA carousel
                  ?.content
                  ?.pages
                  ?.firstOrNull() // Found CTA carousel page
                  ?.let { page ->

                    val ctaMedia = page.links?.ctas?.firstOrNull { it.type != null }
                    // With no CTA whose type is set, the result is null and the elvis below turns
                    // it into Error.
                    val ctaViewState = if (ctaMedia != null) { // Found CTA media
                      val media0 = page.backgroundHref?.let {
                        // The image is requested at full screen width and the derived height as a
                        // JPEG.
                        ImageRequest.Scene7ImageRequest(it, "default", screenWidthInPixels, imageHeight,
                            listOf(ImageOption.FormatOption.Jpeg))
                      }
                      // A missing background href or a recipe without a url also ends in Error,
                      // even when a CTA exists.
                      val url = media0?.let { scene7UrlBuilder.buildRecipe(media0)?.url }

                      url?.let { PromoBannerViewState.Success(it, ctaMedia) }
                    } else {
                      null
                    }

                    ctaViewState
                  }
                  ?: PromoBannerViewState.Error
            }
            .subscribe(
                { state ->
                  Timber.d("PromoBannerViewModel.init: shopStartupManager.getMerchandisingZones: $state")
                  // Emitted from the scheduler thread; observers switch threads themselves if they
                  // touch views.
                  _viewState.onNext(state)
                },
                { e ->
                  Timber.e(e, "PromoBannerViewModel.init: shopStartupManager.getMerchandisingZones:")
                })
    )
  }

  override fun onCleared() {
    // Disposing stops the merchandising-zone request if it has not finished when the model is
    // cleared.
    compositeDisposable.dispose()
  }

  class Factory(private val screenWidthInPixels: Int) : ViewModelProvider.Factory {
    init {
      Timber.d("PromoBannerViewModel.Factory.init: $screenWidthInPixels")
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      Timber.d("PromoBannerViewModel.Factory.create: ${modelClass.simpleName}")
      return when {
        // Uses the default image factory, startup manager and io scheduler; only the width comes
        // from the factory.
        modelClass.isAssignableFrom(PromoBannerViewModel::class.java) -> PromoBannerViewModel(screenWidthInPixels)
        else -> throw IllegalArgumentException("PromoBannerViewModel.Factory.create: ${modelClass.simpleName}")
      } as T
    }
  }
}
