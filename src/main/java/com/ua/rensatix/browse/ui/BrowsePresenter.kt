package com.ua.rensatix.browse.ui

import android.util.LruCache

import com.ua.velsania.model.browse.BrowseCategoryNavigation
import com.ua.velsania.model.common.CategoryNavigation
import com.ua.velsania.model.common.Object
import com.ua.velsania.model.common.SFCategory
import com.ua.zenvenix.ecomm.components.common.ui.injection.scope.ActivityScope
import com.ua.zenvenix.ecomm.components.product.detail.data.ProductDataManager
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.common.data.ShopStartupManager

import javax.inject.Inject

import hu.akarnokd.rxjava3.interop.RxJavaInterop
import io.reactivex.rxjava3.core.BackpressureStrategy
import rx.Observer
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

@ActivityScope
class BrowsePresenter
@Inject
internal constructor(
  private val shopStartupDataManager: ShopStartupManager,
  private val productDataManager: ProductDataManager, private val lruCache: LruCache<Any, Any>,
  private val shopConfig: ShopConfig
) {
  private var viewListener: BrowseContract.View? = null
  private val subscriptions: CompositeSubscription

  // Built once per presenter; as an Observer, not a Subscriber, each subscription wraps it in a
  // subscriber of its own, so a fetch after an unsubscribed one still reaches it.
  private val browseNavigationSubscriber: Observer<BrowseCategoryNavigation> =
    object : Observer<BrowseCategoryNavigation> {
      override fun onError(e: Throwable) {
        onBrowseNavigationError(e)
      }

      override fun onNext(browseNavigation: BrowseCategoryNavigation) {
        onBrowseNavigation(browseNavigation)
      }

      override fun onCompleted() {}
    }

  // An Observer like browseNavigationSubscriber, so each zones fetch gets a subscriber of its own.
  private val merchandisingZonesSubscriber: Observer<Map<String, List<Object>>>
  private fun addChildProductCategory(
    parentProductCategory: BrowseCategory,
    navigation: CategoryNavigation
  ) {
    val childProductCategory =
      BrowseCategory(
        navigation.title,
        parentProductCategory, // set the parent
        navigation.categories, navigation.customRefinements
      )
    parentProductCategory.addChildCategory(childProductCategory)
    // Recursion follows the navigation tree depth-first; the order of children matches the source
    // lists.
    if (!navigation.navigation.isEmpty()) {
      for (subNavigation in navigation.navigation) {
        addChildProductCategory(childProductCategory, subNavigation)
      }
    }
  }

  private val browseNavigationSubscription: Subscription
    get() = RxJavaInterop.toV1Observable(shopStartupDataManager.browseNavigationCategoriesV2, BackpressureStrategy.BUFFER)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io())
      .subscribe(browseNavigationSubscriber)

  private val merchandisingZonesSubscription: Subscription
    get() = RxJavaInterop.toV1Observable(shopStartupDataManager.getMerchandisingZones(), BackpressureStrategy.BUFFER)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io())
      .subscribe(merchandisingZonesSubscriber)

  private fun getProductRecommendationsSubscription(styleCodes: List<String>): Subscription {
    return RxJavaInterop.toV1Single(productDataManager.getProductsUsingStyleCodes(styleCodes))
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io())
      .subscribe(ProductRecommendationsSubscriber(viewListener))
  }

  private fun onBrowseNavigation(browseCategoryNavigation: BrowseCategoryNavigation?) {
    // A null tree or one with no top-level entries is reported to the view as an error instead of
    // showing an empty category list.
    if (browseCategoryNavigation == null
      || browseCategoryNavigation
        .navigationList.isEmpty()
    ) {
      onBrowseNavigationError(Exception("Empty Browse Navigation tree!"))
      return
    }
    // Create a root Product category
    val productCategoryRoot =
      BrowseCategory("Categories", null, null, null)

    // Social shopping is shown only when enabled in the shop config
    if (shopConfig.showSocialShoppingOnCategories) {
      val titleNavigation = CategoryNavigation(title = "Shop Our Instagram")
      // add new category on top of existing list
      addChildProductCategory(productCategoryRoot, titleNavigation)
      Timber.e("Added Social Shopping category to the top of list")
    }

    // Then recursively add the children Product Categories
    for (categoryUA in browseCategoryNavigation.navigationList) {
      addChildProductCategory(productCategoryRoot, categoryUA)
    }
    // The built tree is stored under "BrowseProductCategories", while the cache read in subscribe
    // uses "BrowseCategoryNavigation".
    lruCache.put("BrowseProductCategories", productCategoryRoot)
    if (viewListener != null) {
      viewListener!!.onBrowseResponse(productCategoryRoot)
    }
  }

  private fun onBrowseNavigationError(e: Throwable) {
    Timber.d(e, "Unexpected error when retrieving browse navigation product categories")
    viewListener?.onError(e)
  }

  private fun onMerchandisingZones(merchandisingZones: Map<String, List<Object>>?) {
    // Zones without a "navigation" entry are dropped silently; no error reaches the view.
    if (merchandisingZones == null || !merchandisingZones
        .containsKey("navigation") || merchandisingZones["navigation"] == null
    ) {
      return
    }
    val navigationObjects = merchandisingZones["navigation"]
    if (viewListener != null) {
      viewListener!!
        .onMerchandisingZones(navigationObjects as List<Object>)
    }
  }

  private fun onMerchandisingZonesError(e: Throwable) {
    Timber.d(e, "Unexpected error when retrieving browse navigation product categories")
    viewListener?.onError(e)
  }

  private fun subscribe(
    refetchNavigationDataIfExists: Boolean, refetchMerchandisingZoneDataIfExists: Boolean
  ) {
    // When the refetch flag is true, navigation is neither read from cache nor fetched.
    if (!refetchNavigationDataIfExists) {
      val cachedBrowseCategoryNavigation =
        lruCache
          .get("BrowseCategoryNavigation") as? BrowseCategoryNavigation
      if (cachedBrowseCategoryNavigation != null) {
        onBrowseNavigation(cachedBrowseCategoryNavigation)
      } else {
        subscriptions.add(browseNavigationSubscription)
      }
    }
    if (!refetchMerchandisingZoneDataIfExists) {
      val cachedMerchandisingZones =
        lruCache.get("Zones") as? Map<String, List<Object>>
      // A cached zones map without a "navigation" entry reaches no view, like a fetched one.
      if (cachedMerchandisingZones != null) {
        val navigationObjects =
          cachedMerchandisingZones["navigation"]
        if (viewListener != null && navigationObjects != null) {
          viewListener!!.onMerchandisingZones(navigationObjects)
        }
      } else {
        subscriptions.add(merchandisingZonesSubscription)
      }
    }
  }

  fun bindView(
    viewListener: BrowseContract.View,
    refetchNavigationDataIfExists: Boolean,
    refetchMerchandisingZoneDataIfExists: Boolean
  ) {
    this.viewListener = viewListener
    subscribe(refetchNavigationDataIfExists, refetchMerchandisingZoneDataIfExists)
  }

  fun unBindView() {
    viewListener = null
    // Cancels all running requests; a composite subscription that has been cleared this way may
    // refuse later additions, depending on the Rx version.
    subscriptions.clear()
  }

  fun doGetProductRecommendations(
    adobeTargetEnvPropertyValue: String,
    processTPPCode: Boolean, categories: List<SFCategory>?
  ) {
    // The parameters are not used; recommendations are always requested for an empty list of style
    // codes.
    subscriptions
      .add(getProductRecommendationsSubscription(emptyList()))
  }

  // Keeps the listener that was current when the request started, so results can reach a view that
  // has since been unbound.
  private class ProductRecommendationsSubscriber(private val listener: BrowseContract.View?) :
    Subscriber<List<ProductDTO>>() {
    override fun onError(e: Throwable) {
      Timber.e(e, "Unexpected error when fetching product recommendations")
      // An error is sent to the view as an empty list, so the view handles failure the same way as
      // having no results.
      listener?.onRecommendedProducts(ArrayList())
    }

    override fun onNext(recommendedProducts: List<ProductDTO>?) {
      val validRecommendedProducts: MutableList<ProductDTO> =
        ArrayList()
      if (recommendedProducts != null && !recommendedProducts.isEmpty()) {
        val size = recommendedProducts.size
        for (i in 0 until size) {
          val product = recommendedProducts[i]
          // Products that fail isValidProduct are dropped; the log below counts only the kept
          // ones.
          if (product.isValidProduct()) {
            validRecommendedProducts.add(product)
          }
        }
      }
      Timber.d(
        "No. of Recommended Products(valid ones): %d",
        validRecommendedProducts.size
      )
      listener?.onRecommendedProducts(validRecommendedProducts)
    }

    override fun onCompleted() {}
  }

  init {
    merchandisingZonesSubscriber =
      object : Observer<Map<String, List<Object>>> {
        override fun onError(e: Throwable) {
          onMerchandisingZonesError(e)
        }

        override fun onNext(merchandisingZones: Map<String, List<Object>>) {
          this@BrowsePresenter.onMerchandisingZones(merchandisingZones)
        }

        override fun onCompleted() {}
      }
    // Created in init, after the property initializers above, so it exists before bindView can add
    // subscriptions.
    subscriptions = CompositeSubscription()
  }
}
