/*
 * Shows the product page. It builds one data domain from the navigation argument, and every part's
 * view model is created over that same domain. onViewCreated binds the views and connects the
 * adapters' click streams to the view models. It also subscribes to the view models' streams on
 * the main thread through onMain. All of those subscriptions go into one CompositeDisposable,
 * which is cleared when the view is destroyed. Other screens are reached through the nav
 * controller with argument bundles. savedItemsPromptViewModel is scoped to the pdp graph rather
 * than this fragment.
 */
package com.ua.rensatix.pdp

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.ua.rensatix.R
import com.ua.rensatix.common.util.screenWidth
import com.ua.rensatix.customer.ui.SfmcSourceCode
import com.ua.rensatix.databinding.FragmentProductDetailBinding
import com.ua.rensatix.pdp.adapter.CarouselPageAdapter
import com.ua.rensatix.pdp.adapter.ColorSwatchAdapter
import com.ua.rensatix.pdp.adapter.ImagePagerAdapter
import com.ua.rensatix.pdp.adapter.SizeAdapter
import com.ua.rensatix.pdp.data.ImageViewData
import com.ua.rensatix.pdp.data.ProductDetailDataDomain
import com.ua.rensatix.pdp.data.ProductDetailDataDomainImpl
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import com.ua.rensatix.pdp.data.ShopThisOutfitNavArg
import com.ua.rensatix.pdp.viewmodel.AddToBagViewData
import com.ua.rensatix.pdp.viewmodel.BenefitIconsViewModel
import com.ua.rensatix.pdp.viewmodel.ColorSwatchCarouselViewModel
import com.ua.rensatix.pdp.viewmodel.ElevatedContentViewModel
import com.ua.rensatix.pdp.viewmodel.ImageCarouselViewModel
import com.ua.rensatix.pdp.viewmodel.ProductDetailsAnalyticsViewModel
import com.ua.rensatix.pdp.viewmodel.ProductDetailsViewModel
import com.ua.rensatix.pdp.viewmodel.ProductDnaViewModel
import com.ua.rensatix.pdp.viewmodel.ProductFitViewModel
import com.ua.rensatix.pdp.viewmodel.ProductInfoViewModel
import com.ua.rensatix.pdp.viewmodel.ProductReviewsViewModel
import com.ua.rensatix.pdp.viewmodel.SavedItemsPromptViewModel
import com.ua.rensatix.pdp.viewmodel.SizeCarouselViewModel
import com.ua.rensatix.product.ui.ShopSizeChartActivity
import com.ua.rensatix.recommendations.ProductRecommendationsAdapter
import com.ua.rensatix.recommendations.ProductRecommendationsViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.rx3.asObservable
import timber.log.Timber

/**
 * The product page (destination pdp_home): images, name and price, colours, sizes, benefit icons, fit, DNA,
 * reviews summary, shop-this-look, elevated content, recommendations and add to bag, each part fed by its view
 * model over one [ProductDetailDataDomain].
 */
class ProductDetailFragment : Fragment(R.layout.fragment_product_detail) {

    private val navArgs: ProductDetailFragmentArgs by navArgs()

    /**
     * Lazy, so this fragment instance has one domain, built the first time a factory below needs
     * it. A factory runs only when its view model is not yet in the store. So view models that
     * survive the fragment being recreated keep the domain they were first built with.
     */
    private val domain: ProductDetailDataDomain by lazy { ProductDetailDataDomainImpl(navArgs.navArg) }
    private val imageCarouselViewModel: ImageCarouselViewModel by viewModels { ImageCarouselViewModel.Factory(domain) }
    private val colorSwatchCarouselViewModel: ColorSwatchCarouselViewModel by viewModels {
        // The swatch size is given as pixels resolved from the dimension resource.
        ColorSwatchCarouselViewModel.Factory(domain, resources.getDimensionPixelSize(R.dimen.standard_56))
    }
    private val sizeCarouselViewModel: SizeCarouselViewModel by viewModels { SizeCarouselViewModel.Factory(domain) }
    private val productInfoViewModel: ProductInfoViewModel by viewModels {
        ProductInfoViewModel.Factory(domain, getString(R.string.new_str))
    }
    private val productDetailsViewModel: ProductDetailsViewModel by viewModels { ProductDetailsViewModel.Factory(domain) }
    private val productFitViewModel: ProductFitViewModel by viewModels { ProductFitViewModel.Factory(domain) }
    private val productDnaViewModel: ProductDnaViewModel by viewModels {
        ProductDnaViewModel.Factory(resources.getDimensionPixelSize(R.dimen.standard_14), domain)
    }
    private val productReviewsViewModel: ProductReviewsViewModel by viewModels { ProductReviewsViewModel.Factory(domain) }
    private val analyticsViewModel: ProductDetailsAnalyticsViewModel by viewModels { ProductDetailsAnalyticsViewModel.Factory(domain) }
    /**
     * Scoped to the pdp navigation graph, so every destination in that graph shares one instance,
     * and it lives as long as the graph is on the back stack. It uses the default factory.
     */
    private val savedItemsPromptViewModel: SavedItemsPromptViewModel by navGraphViewModels(R.id.pdp)
    private val benefitIconsViewModel: BenefitIconsViewModel by viewModels { BenefitIconsViewModel.Factory(domain) }
    private val elevatedContentViewModel: ElevatedContentViewModel by viewModels {
        // Falls back to width 0 when the fragment has no activity.
        ElevatedContentViewModel.Factory(domain, activity?.screenWidth() ?: 0)
    }
    private val productRecommendationsViewModel: ProductRecommendationsViewModel by viewModels {
        ProductRecommendationsViewModel.Factory.PDP(resources.getDimension(R.dimen.product_recommendation_image_width).toInt(),
            resources.getDimension(R.dimen.product_recommendation_image_height).toInt(), domain)
    }

    /**
     * One container holds every subscription for the view's lifetime. It is cleared rather than
     * disposed, so it can take new subscriptions when the view is created again.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentProductDetailBinding.bind(view)
        // The indicator stays up until the first image state arrives.
        binding.loadingIndicator.isVisible = true
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        // images
        val imagePagerAdapter = ImagePagerAdapter()
        binding.imageCarouselViewPager.adapter = imagePagerAdapter
        // The configuration block is empty, so the tabs work only as page dots with no labels.
        TabLayoutMediator(binding.imageCarouselTabLayout, binding.imageCarouselViewPager) { _, _ -> }.attach()
        binding.imageCarouselViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Every page change is reported so the view model keeps the position. A position
                // handed back through the saved-state handle is removed as it is read, so it is
                // applied only once.
                imageCarouselViewModel.currentCarouselPosition(position)
            }
        })
        // the page the expanded images showed last (ProductDetailExpandedImageFragment hands it back)
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<Int>("IMAGE_CAROUSEL_POSITION")
            ?.let(imageCarouselViewModel::currentCarouselPosition)
        // Both width and height are the screen width, so the images are requested square; with no
        // activity both are 0.
        val width = activity?.screenWidth() ?: 0
        imageCarouselViewModel.getImageViewDataListObservable(width, width).onMain("images") { imageViewData ->
            binding.loadingIndicator.isVisible = false
            // The no-images indicator shows for every state other than Available.
            binding.imageCarouselNoImagesIndicator.isVisible = imageViewData !is ImageViewData.Available
            if (imageViewData is ImageViewData.Available) {
                // The page is set in the commit callback because the list diff runs
                // asynchronously. Setting it earlier could point at a page that does not exist
                // yet.
                imagePagerAdapter.submitList(imageViewData.imageUrlsList) {
                    binding.imageCarouselViewPager.setCurrentItem(imageViewData.position, false)
                }
            }
        }
        // The expanded view gets the whole current list and the tapped position.
        imagePagerAdapter.onClickObservable.onMain("image click") { position ->
            analyticsViewModel.imageSwipe()
            findNavController().navigate(R.id.pdp_expanded_image, bundleOf(
                "image_urls_list" to imagePagerAdapter.currentList.toTypedArray(), "initial_position" to position))
        }
        imagePagerAdapter.on360ClickObservable.onMain("360 click") { analyticsViewModel.on360Clicked() }

        // name, tag, price
        productInfoViewModel.productInfoObservable.onMain("product info") { info ->
            binding.name.text = info.name
            binding.tag.text = info.tag
            // An empty tag hides the view.
            binding.tag.isVisible = info.tag.isNotEmpty()
            binding.productLowStockLevel.isVisible = info.isLowInventory
            binding.flameBadge.isVisible = info.isFlameIconDisplayed
            binding.loyaltyExclusiveGroup.isVisible = info.isLoyaltyExclusive
            binding.klarnaMessage.isVisible = info.isKlarnaMessageDisplayed
        }
        productInfoViewModel.priceObservable.onMain("price") { price ->
            binding.price.text = price.price
            binding.originalPrice.text = price.originalPrice
            binding.originalPrice.isVisible = price.isOnSale
            binding.promotion.text = price.productPromotion
            binding.promotion.isVisible = price.productPromotion.isNotEmpty()
            // The Klarna text is set here from the price stream, but its visibility comes from the
            // product info stream.
            binding.klarnaMessage.text = getString(R.string.klarna_pdp_payment_breakdown_message, price.klarnaInstallmentAmount)
        }

        // colours
        val colorSwatchAdapter = ColorSwatchAdapter()
        binding.colorSwatchCarousel.adapter = colorSwatchAdapter
        colorSwatchAdapter.colorSwatchClickListener.onMain("colour click") { colorSwatchCarouselViewModel.selectColor(it.code) }
        colorSwatchCarouselViewModel.selectedColorTitle.onMain("colour title") { binding.selectedColorName.text = it }
        colorSwatchCarouselViewModel.swatches.onMain("swatches") {
            colorSwatchAdapter.submitList(it)
            // The colour section is hidden when the list of swatches is empty.
            binding.colorSelectionGroup.isVisible = it.isNotEmpty()
        }

        // sizes
        val sizeAdapter = SizeAdapter()
        binding.sizeSelectorCarousel.adapter = sizeAdapter
        sizeAdapter.onClickObservable.onMain("size click") { sizeCarouselViewModel.selectSize(it) }
        sizeCarouselViewModel.sizes.onMain("sizes") {
            sizeAdapter.submitList(it)
            binding.sizeSelectionGroup.isVisible = it.isNotEmpty()
        }
        val extendedSizeAdapter = SizeAdapter()
        binding.extendedSizeSelectorCarousel.adapter = extendedSizeAdapter
        extendedSizeAdapter.onClickObservable.onMain("extended size click") { sizeCarouselViewModel.selectExtendedSize(it) }
        sizeCarouselViewModel.extendedSizes.onMain("extended sizes") { status ->
            val available = status as? SizeCarouselViewModel.ExtendedSizesStatus.Available
            extendedSizeAdapter.submitList(available?.extendedSizes.orEmpty())
            binding.extendedSizeSelectorCarousel.isVisible = available != null
        }
        sizeCarouselViewModel.sizeTitleStatusObservable.onMain("size title") { status ->
            binding.sizeSelected.text = when (status) {
                is SizeCarouselViewModel.SizeTitleStatus.Available -> status.displayName
                SizeCarouselViewModel.SizeTitleStatus.Unavailable -> getString(R.string.product_detail_size_not_available)
            }
        }
        binding.setAsPreferred.setOnClickListener {
            // The save runs when tapped. On success it marks the preferred size in analytics; on
            // failure it only logs.
            sizeCarouselViewModel.setAsPreferred().observeOn(AndroidSchedulers.mainThread())
                .subscribe({ analyticsViewModel.setIsPreferredSizeSelected(true) },
                    { Timber.w(it, "ProductDetailFragment.setAsPreferred") }, compositeDisposable)
        }
        sizeCarouselViewModel.preferredSizeIndicatorStateObservable.onMain("preferred size") { state ->
            binding.preferredSizeIndicator.isVisible = state != SizeCarouselViewModel.PreferredSizeIndicatorState.Invalid
            // Invalid hides the indicator. Preferred shows child 0, and any other valid state
            // shows child 1.
            binding.preferredSizeIndicator.displayedChild = if (state == SizeCarouselViewModel.PreferredSizeIndicatorState.Preferred) 0 else 1
        }

        // benefit icons: up to three, each its label under its icon
        benefitIconsViewModel.viewStateFlow.asObservable().onMain("benefit icons") { state ->
            binding.benefitIconsGroup.isVisible = state.isGroupVisible
            // Each of the three views is paired with its slot. A null slot clears the text, and
            // the drawable resource 0 removes the icon.
            listOf(binding.benefitIcon1 to state.benefitIcon1, binding.benefitIcon2 to state.benefitIcon2,
                binding.benefitIcon3 to state.benefitIcon3).forEach { (view, icon) ->
                view.text = icon?.displayName
                // The drawable goes in the top position, so it sits above the label.
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, icon?.drawableRes ?: 0, 0, 0)
            }
        }

        // fit, size chart, what it does, DNA
        productFitViewModel.fitTypeObservable.onMain("fit") { binding.fitScale.setData(it) }
        productFitViewModel.sizeChartStatusObservable.onMain("size chart") { status ->
            binding.productSizeChart.isVisible = status is ProductFitViewModel.SizeChartStatus.Available
            // The listener is replaced on each emission. When the status is not Available, the
            // view is hidden and a click does nothing.
            binding.productSizeChart.setOnClickListener {
                (status as? ProductFitViewModel.SizeChartStatus.Available)?.let {
                    startActivity(Intent(requireContext(), ShopSizeChartActivity::class.java).putExtra("size_chart", it.sizeChart))
                }
            }
        }
        productFitViewModel.whatsItDoObservable.onMain("what it does") {
            binding.whatsItDoBody.text = it
            binding.whatsItDoGroup.isVisible = it.isNotEmpty()
        }
        productDnaViewModel.dnaVisibilityObservable.onMain("dna visibility") { binding.productDna.isVisible = it }
        // The DNA data is fetched only on tap and then handed to the dialog.
        binding.productDna.setOnClickListener {
            analyticsViewModel.dnaViewed()
            productDnaViewModel.dnaViewDataSingle.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ findNavController().navigate(R.id.product_dna_dialog, bundleOf("view_data" to it)) },
                    { Timber.w(it, "ProductDetailFragment.productDna") }, compositeDisposable)
        }

        // reviews summary
        productReviewsViewModel.reviewAnalyticsObservable.onMain("reviews") { analytics ->
            binding.productReviewsGroup.isVisible = analytics.displayReviewCount
            binding.productReviewAverageStarRating.text = analytics.averageTotalRating
            binding.productReviews.text = getString(R.string.ratings, analytics.ratingsCount)
            // The listener is set again on each emission, so it always sends the latest analytics.
            binding.productReviews.setOnClickListener {
                findNavController().navigate(R.id.product_reviews, bundleOf("nav_arg" to navArgs.navArg, "analytics" to analytics))
            }
        }

        // shop this look
        productDetailsViewModel.stoVisibilityObservable.onMain("shop this look") { binding.shopThisOutfitButton.isVisible = it }
        binding.shopThisOutfitButton.setOnClickListener {
            // Outfits are fetched on tap; an error only logs, and no dialog opens.
            productDetailsViewModel.getAvailableOutfitsSingle().observeOn(AndroidSchedulers.mainThread())
                .subscribe({ outfits ->
                    findNavController().navigate(R.id.shop_this_look_dialog, bundleOf("style_codes" to ShopThisOutfitNavArg(outfits)))
                }, { Timber.w(it, "ProductDetailFragment.shopThisOutfit") }, compositeDisposable)
        }

        // elevated content: the hero image, the editorial line and the carousel's pages, each when it has content
        val carouselPageAdapter = CarouselPageAdapter()
        binding.elevatedContentCarouselViewPager.adapter = carouselPageAdapter
        TabLayoutMediator(binding.elevatedContentCarouselTabLayout, binding.elevatedContentCarouselViewPager) { _, _ -> }.attach()
        // This is a Single, so the content loads once each time the view is created. On error the
        // module keeps the layout's default visibility.
        elevatedContentViewModel.elevatedContentSingle.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ content ->
                binding.heroMiniModule.isVisible = content.heroMiniImageUrl.isNotEmpty()
                Glide.with(binding.heroMiniModule).load(content.heroMiniImageUrl).into(binding.heroMiniModule)
                binding.editorialCopy.text = content.editorialCopy
                binding.editorialCopy.isVisible = content.editorialCopy.isNotEmpty()
                carouselPageAdapter.submitList(content.carouselPageViewDataList)
                binding.elevatedContentCarouselViewPager.isVisible = content.carouselPageViewDataList.isNotEmpty()
                binding.elevatedContentCarouselTabLayout.isVisible = content.carouselPageViewDataList.isNotEmpty()
            }, { Timber.w(it, "ProductDetailFragment.elevatedContent") }, compositeDisposable)

        // you may also like: products recommended for this one's style; a tap opens that product
        val productRecommendationsAdapter = ProductRecommendationsAdapter()
        binding.productRecommendations.adapter = productRecommendationsAdapter
        // A tapped recommendation opens another product page, identified only by its style code.
        productRecommendationsAdapter.clickObservable.onMain("recommendation click") { styleCode ->
            findNavController().navigate(R.id.to_pdp, bundleOf("nav_arg" to ProductDetailNavArg.StyleColorSizeCode(styleCode)))
        }
        productRecommendationsViewModel.productsObservable.onMain("recommendations") { products ->
            productRecommendationsAdapter.submitList(products)
            binding.productRecommendationsGroup.isVisible = products.isNotEmpty()
        }

        // saved item and share: the toolbar's heart and share items
        binding.toolbar.inflateMenu(R.menu.pdp_toolbar_menu)
        val saveItem = binding.toolbar.menu.findItem(R.id.save)
        // The checked state drives the toggle direction at 476. The icon and title change only
        // when this stream emits, not on the tap itself.
        productDetailsViewModel.isSavedItemObservable.onMain("saved item") { saved ->
            saveItem.isChecked = saved
            saveItem.setTitle(if (saved) R.string.product_detail_saved else R.string.product_detail_save)
            saveItem.setIcon(if (saved) R.drawable.heart_icon_filled else R.drawable.empty_cart_heart_icon)
        }
        // Holds the latest share URL. Until the first emission it is empty, so sharing earlier
        // sends empty text.
        var shareUrl = ""
        productDetailsViewModel.shareUrlObservable.onMain("share url") { shareUrl = it }
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.save -> {
                    // The request is the opposite of the current checked state. Two fast taps
                    // before the stream emits both send the same value.
                    val save = !item.isChecked
                    // After the toggle completes, the first prompt value is taken. If the prompt
                    // stream completes without a value, firstOrError makes this an error, which
                    // only logs.
                    productDetailsViewModel.toggleSavedItem(save)
                        .andThen(savedItemsPromptViewModel.isSavedItemsPromptObservable.firstOrError())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ prompt ->
                            // the first save tells where the saved items are (once)
                            if (save && prompt) findNavController().navigate(R.id.saved_items_prompt)
                        }, { Timber.w(it, "ProductDetailFragment.toggleSavedItem") }, compositeDisposable)
                    // Returning true marks the tap as handled.
                    true
                }
                R.id.share -> {
                    startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, shareUrl), getString(R.string.product_detail_share)))
                    true
                }
                else -> false
            }
        }

        // add to bag
        val addToBagLabel = binding.addToBag.text
        // The label captured at 496 is the layout's text, read before any state rewrites it. It is
        // put back whenever the button becomes enabled. For example, Unavailable shows its
        // message, and a later Available restores the original label.
        productDetailsViewModel.addToBagStateObservable.onMain("add to bag") { state ->
            // a members' early-access product for a shopper not enrolled: the early-access modal instead of add to bag
            val earlyAccess = state as? AddToBagViewData.EarlyAccessModal
            binding.unlockAccess.isVisible = earlyAccess != null
            binding.addToBag.isVisible = earlyAccess == null
            binding.unlockAccess.setOnClickListener {
                // isGuestCustomer is null when the state is not early access, but the button is
                // hidden then.
                findNavController().navigate(R.id.loyalty_signup, bundleOf("isGuestCustomer" to earlyAccess?.isGuestCustomer,
                    "originator" to SfmcSourceCode.Originator.EarlyAccessPdp.name))
            }
            // Only Available and PreOrderAvailable enable the button. AddingToBag and
            // AddToBagComplete show their own indicators.
            binding.addToBag.isEnabled = state == AddToBagViewData.Available || state == AddToBagViewData.PreOrderAvailable
            if (binding.addToBag.isEnabled) binding.addToBag.text = addToBagLabel
            binding.addToBagLoading.isVisible = state == AddToBagViewData.AddingToBag
            binding.addToBagComplete.isVisible = state == AddToBagViewData.AddToBagComplete
            if (state is AddToBagViewData.Unavailable) binding.addToBag.setText(state.messageStringResId)
            if (state == AddToBagViewData.AddToBagError) binding.addToBag.setText(R.string.product_detail_unable_to_add_to_bag)
            // Analytics are sent on every AddToBagComplete emission, not just the first.
            if (state == AddToBagViewData.AddToBagComplete) analyticsViewModel.addToBagSendAnalytics()
        }
        binding.addToBag.setOnClickListener { productDetailsViewModel.addToBag() }
    }

    override fun onDestroyView() {
        // Clearing disposes every subscription, so no callback touches views that no longer exist.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /**
     * Observes on the main thread, logs errors with a tag (for example
     * "ProductDetailFragment.price"), ignores completion, and adds the subscription to the shared
     * container.
     */
    private fun <T : Any> Observable<T>.onMain(what: String, onNext: (T) -> Unit) {
        observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, { Timber.w(it, "ProductDetailFragment.$what") }, {}, compositeDisposable)
    }
}
