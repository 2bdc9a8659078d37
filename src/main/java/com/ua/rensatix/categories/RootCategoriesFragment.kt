package com.ua.rensatix.categories

import android.os.Bundle
import android.view.View
import androidx.core.view.addMenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import com.bumptech.glide.Glide
import com.ua.rensatix.R
import com.ua.rensatix.categories.data.CategoriesItem
import com.ua.rensatix.categories.data.PromoBannerViewState
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.PromoBannerClick
import com.ua.rensatix.common.ui.CmsNavigationData
import com.ua.rensatix.common.ui.NavigationViewModel
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.common.util.screenWidth
import com.ua.rensatix.databinding.FragmentCategoriesBinding
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import com.ua.rensatix.recommendations.ProductRecommendationsAdapter
import com.ua.rensatix.recommendations.ProductRecommendationsViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber

/**
 * Root category fragment contains header & multilevels of categories
 */
class RootCategoriesFragment : CategoriesFragment(R.id.browse_home) {

    /**
     * The root level reuses the shared categories screen logic with RootCategoriesViewModel
     * supplying the data; it is exposed through the base CategoriesViewModel type.
     */
    override val categoriesViewModel: CategoriesViewModel by viewModels<RootCategoriesViewModel>()

    private val promoBannerViewModel: PromoBannerViewModel by viewModels {
        // Falls back to 0 when the fragment is not attached to an activity, so the factory always
        // receives a width.
        PromoBannerViewModel.Factory(activity?.screenWidth() ?: 0)
    }
    private val productRecViewModel: ProductRecommendationsViewModel by viewModels {
        // Image sizes come from dimension resources truncated to whole pixels; each falls back to
        // 0 when no context is available.
        ProductRecommendationsViewModel.Factory.Categories(
            context?.resources?.getDimension(R.dimen.product_recommendation_image_width)
                ?.toInt() ?: 0,
            context?.resources?.getDimension(R.dimen.product_recommendation_image_height)
                ?.toInt() ?: 0
        )
    }

    /**
     * The root has no parent trail, so grid navigation starts the breadcrumb from the category
     * title alone.
     */
    override val breadcrumbs: String? = null

    override fun getChildCategoryNavDirection(category: CategoriesItem): NavDirections {
        return RootCategoriesFragmentDirections.browseToNextCategory(category)
    }

    override fun gridDirection(category: CategoriesItem): NavDirections {
        // The third and fourth arguments keep their defaults
        return RootCategoriesFragmentDirections.browseToGrid(
            category.sfId,
            category.sfName,
            breadcrumbs = (breadcrumbs ?: "") + category.title,
            categoryCustomRefinements = category.refinements.toTypedArray()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentCategoriesBinding.bind(view)
        binding.toolbar.setTitle(R.string.title_browse)
        // Tying the menu provider to the view lifecycle removes it when the view is destroyed, so
        // recreating the view adds no duplicate.
        binding.toolbar.addMenuProvider(this, viewLifecycleOwner)

        promoBannerViewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { viewState ->
                    Timber.d("RootCategoriesFragment.promoBannerViewModel.viewState: $viewState")
                    // Any state other than Success hides the banner, so a stale image is not left
                    // showing.
                    if (viewState is PromoBannerViewState.Success) {
                        binding.promoBanner.visibility = View.VISIBLE
                        Glide.with(binding.root.context)
                            .load(viewState.imageUrl)
                            .into(binding.promoBanner)
                        // The listener captures this viewState, so a later Success replaces it
                        // with the newer call to action.
                        binding.promoBanner.setOnClickListener {
                            Timber.d("RootCategoriesFragment.promoBanner.onClick:")
                            AnalyticEvent.logEvent(PromoBannerClick())
                            // Navigation goes through the activity-scoped NavigationViewModel, so
                            // nothing happens once the fragment is detached.
                            activity?.let { activity ->
                                ViewModelProvider(activity).get(NavigationViewModel::class.java)
                                    .ctaNavigation(
                                        CmsNavigationData(
                                            R.id.browse_home,
                                            viewState.cta,
                                            null,
                                            null,
                                            "",
                                            -1
                                        )
                                    )
                            }
                        }
                    } else {
                        // GONE rather than INVISIBLE, so the banner takes no layout space.
                        binding.promoBanner.visibility = View.GONE
                    }
                },
                { t -> Timber.e(t, "RootCategoriesFragment.promoBannerViewModel.viewState:") },
                { Timber.w("RootCategoriesFragment.promoBannerViewModel.viewState:") },
                compositeDisposable
            )

        // A new adapter is created for every view, so its click stream is subscribed again each
        // time the view is created.
        val productRecommendationsAdapter = ProductRecommendationsAdapter()
        productRecommendationsAdapter.clickObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { styleCode ->
                    Timber.d("RootCategoriesFragment.ProductRecommendationsAdapter.onClick: $styleCode")
                    val styleColorSizeCode = ProductDetailNavArg.StyleColorSizeCode(styleCode)
                    // Returns null when the controller is not on browse_home, which makes the
                    // navigation a no-op and avoids a crash on repeated taps.
                    findSafeNavController(R.id.browse_home)?.navigate(
                        RootCategoriesFragmentDirections.toPdp(styleColorSizeCode)
                    )
                },
                { t -> Timber.e(t, "RootCategoriesFragment.ProductRecommendationsAdapter.onClick") },
                { Timber.w("RootCategoriesFragment.ProductRecommendationsAdapter.onClick") },
                compositeDisposable
            )
        // Clicks are subscribed before the adapter is attached, so none are missed.
        binding.productRecommendations.adapter = productRecommendationsAdapter

        productRecViewModel.productsObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { products ->
                    Timber.d("RootCategoriesFragment.productsObservable: $products")
                    productRecommendationsAdapter.submitList(products)
                    // The group is shown only while there are products to show.
                    binding.productRecommendationsGroup.visibility = if (products.isEmpty()) View.GONE else View.VISIBLE
                },
                { t -> Timber.e(t, "RootCategoriesFragment.productsObservable: ") },
                { Timber.w("RootCategoriesFragment.productsObservable: ") },
                compositeDisposable
            )
    }
}
