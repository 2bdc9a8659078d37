package com.ua.rensatix.grid

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.addMenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.ua.velsania.model.commonV2.EGiftCardCta
import com.ua.velsania.model.commonV2.ExperienceCta
import com.ua.velsania.model.commonV2.ExternalUrlCta
import com.ua.velsania.model.commonV2.GiftCardCta
import com.ua.velsania.model.commonV2.InternalUrlCta
import com.ua.velsania.model.commonV2.ProductCta
import com.ua.velsania.model.commonV2.StoryCta
import com.ua.rensatix.R
import com.ua.rensatix.common.GridLayoutManagerSpanLookup
import com.ua.rensatix.common.ui.StoryFragmentArgs
import com.ua.rensatix.common.util.dpToPixels
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.common.util.isDarkMode
import com.ua.rensatix.common.util.navigateToDestinationWithId
import com.ua.rensatix.common.util.screenWidth
import com.ua.rensatix.databinding.FragmentGridV2Binding
import com.ua.rensatix.misc.ui.InternalWebViewActivity
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import com.ua.rensatix.product.ui.ShopGiftCardsProductDetailActivity
import com.ua.rensatix.search.SearchMenuProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

abstract class GridFragmentV2 : Fragment(R.layout.fragment_grid_v2),
    SearchMenuProvider {

    abstract fun onNavigateToPdp(productDetailNavArg: ProductDetailNavArg)

    /**
     * Falls back to 0 when no activity is attached at first access; lazy values keep whatever they
     * computed first, even if the fragment is later attached.
     */
    protected val screenWidth: Int by lazy {
        activity?.screenWidth() ?: 0
    }

    protected val strokeColor: Int by lazy {
        activity?.getColor(R.color.primary_foreground) ?: 0
    }

    protected val strokeThicknessPixels: Int by lazy {
        // Falls back to 1 so that a stroke stays visible even without a context.
        context?.dpToPixels(1) ?: 1
    }

    protected val isInDarkMode: Boolean by lazy {
        activity.isDarkMode()
    }

    protected val tagTextColorAmber: Int by lazy {
        activity?.getColor(R.color.amber) ?: 0
    }

    protected val tagTextColorAccent: Int by lazy {
        activity?.getColor(R.color.accent_foreground) ?: 0
    }

    protected val tagTextNew: String by lazy {
        activity?.getString(R.string.new_str) ?: ""
    }

    protected val ctaImageWidthHeight: Int by lazy {
        activity?.dpToPixels(14) ?: 0
    }

    abstract val viewModel: GridViewModel

    override val navController: NavController
        get() = findNavController()

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        super<SearchMenuProvider>.onCreateMenu(menu, menuInflater)
    }

    /**
     * Delegates explicitly to SearchMenuProvider so the search menu handles its items rather than
     * the fragment default.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
        super<SearchMenuProvider>.onMenuItemSelected(menuItem)

    /**
     * A null or empty title shows the default shop title instead of a blank toolbar.
     */
    protected fun FragmentGridV2Binding.setToolbarTitleOrDefault(title: String?) {
        this.toolbar.title = if (title.isNullOrEmpty()) {
            root.context.getString(R.string.shop_this_gear)
        } else {
            title
        }
    }

    private lateinit var gridAdapter: GridAdapter2
    private val compositeDisposable = CompositeDisposable()
    private val gridAnalyticsViewModel: GridAnalyticsViewModel by viewModels(
        factoryProducer = GridFragmentV2GridAnalyticsViewModelClosure2
    )

    private var isInitialLaunch = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reset on every view creation so that returning from the back stack again skips the first
        // load-state emission rather than reporting an empty snapshot as zero results.
        isInitialLaunch = true

        val binding = FragmentGridV2Binding.bind(view)
        binding.loadingIndicator.isVisible = true

        //Set the menu for the gridFragmentV2 view
        binding.toolbar.apply {
            // Ties the toolbar's title and up button to the current navigation graph.
            this.setupWithNavController(findNavController())
            // Scoped to the view lifecycle so the menu provider is removed when the view is
            // destroyed and not added twice on recreation.
            this.addMenuProvider(this@GridFragmentV2, viewLifecycleOwner)
        }

        gridAdapter = GridAdapter2()

        // Paging data is delivered on the main thread because the adapter must be updated there.
        compositeDisposable.add(
            viewModel.getProductPagingObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(GridFragmentV2OnViewCreatedClosure1x1x1)
                .doOnSubscribe(GridFragmentV2OnViewCreatedClosure1x1x2(binding))
                .subscribe(
                    GridFragmentV2OnViewCreatedClosure1x1x3(gridAdapter, this),
                    GridFragmentV2OnViewCreatedClosure1x1x4(binding)
                )
        )

        gridAdapter.addOnPagesUpdatedListener(GridFragmentV2OnViewCreatedClosure1x1x6(gridAdapter))

        gridAdapter.addLoadStateListener(GridFragmentV2OnViewCreatedClosure1x1x7(binding, gridAdapter))

        compositeDisposable.add(
            gridAdapter.favoriteClickObservable
                .doOnNext(GridFragmentV2OnViewCreatedClosure1x1x8)
                .flatMapCompletable(GridFragmentV2OnViewCreatedClosure1x1x9(viewModel))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { Timber.d(message = "GridFragmentV2.favoriteClickObservable:") },
                    GridFragmentV2OnViewCreatedClosure1x1x11(view)
                )
        )

        compositeDisposable.add(
            gridAdapter.addToBagClickObservable
                .doOnNext { styleCode: String ->
                    Timber.d("GridFragmentV2.addToBagClickObservable: $styleCode")
                    // The quick add to bag dialog is opened through whichever grid graph is
                    // present, For You first and then Browse; if neither is found the navigation
                    // is skipped but the analytics event below is still sent.
                    val destination = findSafeNavController(
                        R.id.for_you_grid
                    ) ?: findSafeNavController(
                        R.id.browse_grid
                    )

                    destination?.navigate(
                        ForYouGridFragmentDirections.toQuickAddToBagDialog(
                            ProductDetailNavArg.StyleColorSizeCode(
                                styleCode
                            )
                        )
                    )
                    Timber.d("GridFragmentV2.addToBagClickObservable:openedQuickAddToBagDialogSendAnalytics ")
                    // Runs inside doOnNext, so it fires once per add-to-bag click whether or not
                    // the dialog was actually opened.
                    gridAnalyticsViewModel.openedQuickAddToBagDialogSendAnalytics()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    GridFragmentV2OnViewCreatedClosure1x1x14,
                    GridFragmentV2OnViewCreatedClosure1x1x15
                )
        )

        compositeDisposable.add(
            gridAdapter.clickObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                { pair ->
                    val item = pair.first
                    val position = pair.second

                    Timber.d("GridFragmentV2.clickObservable:")
                    viewModel.trackBrowseResultClick(item.viewData.styleCode, position)

                    // With no activity attached the click is dropped after tracking; the item is
                    // still tracked above.
                    activity?.let {
                        when (item) {
                            is GridItem.Product.Default -> {
                                onNavigateToPdp(
                                    ProductDetailNavArg.StyleColorSizeCode(
                                        styleCode = item.viewData.styleCode,
                                        colorCode = item.viewData.colorCode
                                    )
                                )
                            }
                            else -> {
                                // Every item that is not a default product is sent to the gift
                                // card screen, and the two flags are always opposite, so any
                                // non-default item that is not GiftCard is opened as an e-gift
                                // card.
                                val isGiftCard = item is GridItem.Product.GiftCard
                                val intent = Intent(
                                    it,
                                    ShopGiftCardsProductDetailActivity::class.java
                                ).putExtra("styleCode", item.viewData.styleCode)
                                    .putExtra("is_gift_card", isGiftCard)
                                    .putExtra("is_e_gift_card", !isGiftCard)
                                it.startActivity(intent)
                            }
                        }
                        // The transition override is applied after both branches, including the
                        // in-app PDP navigation, not only after startActivity.
                        it.overridePendingTransition(
                            R.anim.enter_from_left,
                            R.anim.leave_right
                        )
                    }
                }, GridFragmentV2OnViewCreatedClosure1x1x18)
        )

        compositeDisposable.add(
            gridAdapter.ctaClickObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("GridFragmentV2.onViewCreated.ctaClickObservable: ${it.cta}")
                    when (val cta = it.cta) {
                        is ExternalUrlCta -> {
                            val intent = Intent(Intent.ACTION_VIEW, cta.uri).apply {
                                // NO_HISTORY keeps the external viewer's activity out of the back
                                // stack once the user leaves it.
                                this.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                            }
                            Timber.d("GridFragmentV2.ctaClickObservable: ${it}.cta.url")
                            startActivity(intent)
                        }
                        is ProductCta -> {
                            onNavigateToPdp(
                                ProductDetailNavArg.StyleColorSizeCode(
                                    styleCode = cta.styleCode
                                )
                            )
                        }
                        is StoryCta -> {
                            // Story and experience CTAs navigate only when the Browse grid's
                            // controller is found; in other grids these clicks do nothing.
                            findSafeNavController(R.id.browse_grid)?.let {
                                // Switches to the For You destination first so the story screen
                                // opens from that graph.
                                it.navigateToDestinationWithId(R.id.for_you).navigate(
                                    R.id.story_screen,
                                    StoryFragmentArgs(
                                        cta.storyId,
                                        false,
                                        null,
                                        null
                                    ).toBundle()
                                )
                            }
                        }
                        is InternalUrlCta -> {
                            activity?.let { activity ->
                                Intent(activity, InternalWebViewActivity::class.java).also {
                                    it.putExtra(
                                        "webUrl",
                                        cta.url
                                    )
                                    activity.startActivity(it)
                                }

                            }
                        }
                        is ExperienceCta -> {
                            findSafeNavController(R.id.browse_grid)?.let {
                                // Switches to the More destination first so the rewards locker
                                // opens from that graph.
                                it.navigateToDestinationWithId(R.id.a_more).navigate(R.id.rewards_locker)
                            }
                        }
                        is GiftCardCta -> {
                            activity?.startActivity(
                                Intent(
                                    activity,
                                    ShopGiftCardsProductDetailActivity::class.java
                                ).putExtra("styleCode", cta.styleCode)
                                    .putExtra("is_gift_card", true)
                            )
                        }
                        is EGiftCardCta -> {
                            activity?.startActivity(
                                Intent(
                                    activity,
                                    ShopGiftCardsProductDetailActivity::class.java
                                ).putExtra("styleCode", cta.styleCode)
                                    .putExtra("is_e_gift_card", true)
                            )
                        }
                        else -> {
                            // CTA types not listed above are only logged as warnings and open
                            // nothing.
                            Timber.w("GridFragmentV2.onViewCreated.ctaClickObservable: ${it.cta} ")
                        }
                    }
                },
                    GridFragmentV2OnViewCreatedClosure1x1x21
                )
        )

        // flowWithLifecycle stops collection while the fragment is below STARTED and restarts it
        // on return, which can cause the first-launch branch to run only once per view.
        gridAdapter.loadStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                gridAdapter.apply {
                   val items = this.snapshot()
                    // The first load-state emission after the view is created is treated as the
                    // initial launch and is only logged; empty-result errors are reported only for
                    // emissions after that first one.
                    if(!isInitialLaunch) {
                        if (items.isEmpty()) {
                            if (this@GridFragmentV2 is ForYouGridFragment) {
                                Timber.e("GridFragmentV2.onViewCreated:gridAdapter 0 results returned in ForYouGridFragment")
                            } else if (this@GridFragmentV2 is BrowseGridFragment) {
                                Timber.e("GridFragmentV2.onViewCreated:gridAdapter 0 results returned in BrowseGridFragment")
                            } else if (this@GridFragmentV2 is SearchGridFragment) {
                                Timber.d("GridFragmentV2.onViewCreated:gridAdapter 0 results returned in SearchGridFragment")
                            }
                        } else {
                            Timber.d("GridFragmentV2.onViewCreated:gridAdapter ${items.size} items loaded in GridFragment")
                        }
                    } else {
                        isInitialLaunch = false
                        Timber.d("GridFragmentV2.onViewCreated:gridAdapter:isInitialLaunch ${items.size} items loaded in GridFragment")
                    }
                }

            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.recyclerView.apply {
            layoutManager =
                GridLayoutManagerSpanLookup(context, 2) {
                    // The span lookup can be asked about positions past the adapter's own items,
                    // such as the load-state footer added below; those fall back to view type 0
                    // instead of calling getItemViewType out of range.
                    if (it < gridAdapter.itemCount) {
                        gridAdapter.getItemViewType(it)
                    } else {
                        0
                    }
                }

            // Despite the grid having two columns, the divider is drawn in the horizontal
            // orientation only.
            val dividerItemDecoration = MaterialDividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
            // Sets the thickness of the divider line.
            dividerItemDecoration.setDividerThicknessResource(context, R.dimen.separator_line)
            // Sets the color of the divider line.
            dividerItemDecoration.setDividerColor(ContextCompat.getColor(context, R.color.quarternary_background))
            addItemDecoration(dividerItemDecoration)

            // The footer adapter is concatenated after the grid items, which is why the span
            // lookup above must handle positions at or beyond gridAdapter.itemCount.
            this.adapter = gridAdapter.withLoadStateFooter(LoadStateFooter())

        }

        compositeDisposable.add(
            viewModel.getFilterIndicationObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    GridFragmentV2OnViewCreatedClosure1x4(binding),
                    GridFragmentV2OnViewCreatedClosure1x5
                )
        )
    }

    override fun onDestroyView() {
        // Disposes every subscription added in onViewCreated; without this the streams would keep
        // sending events into a binding and adapter that no longer exist. Clearing here, before
        // super, means the next onViewCreated starts with an empty set.
        compositeDisposable.clear()
        super.onDestroyView()
    }

}
