package com.ua.rensatix.search

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.core.view.addMenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.ua.velsania.model.commonV2.EGiftCardCta
import com.ua.velsania.model.commonV2.ExperienceCta
import com.ua.velsania.model.commonV2.ExternalUrlCta
import com.ua.velsania.model.commonV2.GiftCardCta
import com.ua.velsania.model.commonV2.GridCta
import com.ua.velsania.model.commonV2.InternalUrlCta
import com.ua.velsania.model.commonV2.ProductCta
import com.ua.velsania.model.commonV2.StoryCta
import com.ua.rensatix.R
import com.ua.rensatix.common.GridLayoutManagerSpanLookup
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.common.util.dpToPixels
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.common.util.isDarkMode
import com.ua.rensatix.common.util.navigateToDestinationWithId
import com.ua.rensatix.common.util.screenWidth
import com.ua.rensatix.databinding.FragmentSearchV2Binding
import com.ua.rensatix.grid.GridAdapter2
import com.ua.rensatix.grid.GridAnalyticsViewModel
import com.ua.rensatix.grid.GridItem
import com.ua.rensatix.misc.ui.BarcodeScanActivity
import com.ua.rensatix.misc.ui.CameraPromptActivity
import com.ua.rensatix.misc.ui.InternalWebViewActivity
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import com.ua.rensatix.product.ui.ShopGiftCardsProductDetailActivity
import com.ua.rensatix.search.adapter.AutoCompleteAdapter
import com.ua.rensatix.search.viewmodel.AutoCompleteViewModel
import com.ua.rensatix.search.viewmodel.SearchResultsViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

class SearchFragmentV2 : Fragment(R.layout.fragment_search_v2), MenuProvider {

    /**
     * Set in onViewCreated() and cleared in onDestroyView().
     */
    internal var binding: FragmentSearchV2Binding? = null
    private lateinit var searchResultsAdapter: GridAdapter2
    private val compositeDisposable = CompositeDisposable()
    private val gridAnalyticsViewModel: GridAnalyticsViewModel by viewModels(
        factoryProducer = SearchFragmentV2GridAnalyticsViewModelClosure2
    )
    internal val autoCompleteViewModel: AutoCompleteViewModel by viewModels(
        factoryProducer = SearchFragmentV2AutoCompleteViewModelClosure2
    )
    internal val searchResultsViewModel: SearchResultsViewModel by viewModels {
        // The factory is built lazily on first access, so every metric is read from the host at
        // that moment; when it is detached each falls back to 0, an empty string or 1 px for the
        // divider width.
        SearchResultsViewModel.Factory(
            viewMetrics = SearchResultsViewModel.ViewMetrics(
                screenWidth = activity?.screenWidth() ?: 0,
                strokeColor = activity?.getColor(R.color.primary_foreground) ?: 0,
                strokeThicknessPixels = context?.dpToPixels(1) ?: 1,
                isInDarkMode = activity.isDarkMode(),
                tagTextColorAmber = activity?.getColor(R.color.amber) ?: 0,
                tagTextColorAccent = activity?.getColor(R.color.accent_foreground) ?: 0,
                tagTextNew = activity?.getString(R.string.new_str) ?: "",
                ctaImageWidthHeight = if (activity != null) activity?.dpToPixels(14) ?: 0 else 0
            )
        )
    }

    private fun goToBarcodeScan() {
        // The scan does nothing when the fragment is not attached to an activity.
        val context = activity ?: return
        // Without the camera permission the user is sent through the prompt screen first; with it
        // the scanner opens directly.
        if (ShopUtils.getPermissionStatus(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPromptResult.launch(Intent(context, CameraPromptActivity::class.java))
        } else {
            barcodeScanResult.launch(Intent(context, BarcodeScanActivity::class.java))
        }
    }

    private fun onNavigateToPdp(navArg: ProductDetailNavArg) {
        findSafeNavController(R.id.search_home)?.navigate(
            SearchFragmentV2Directions.toPdp(
                navArg
            )
        )
    }

    /**
     * Both launchers must be registered while the fragment is being created, before it is started,
     * which is why they are property initializers rather than being set up in onViewCreated.
     */
    private val cameraPromptResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { success ->
            if (success.resultCode == Activity.RESULT_CANCELED) {
                activity?.also {
                    barcodeScanResult.launch(Intent(it, BarcodeScanActivity::class.java))
                }
            }
        }

    private val barcodeScanResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { success ->
            if (success.resultCode == Activity.RESULT_OK && success.data?.action == "ACTION_GO_TO_PDP") {
                success.data?.also { data ->
                    data.getStringExtra("STYLE_CODE_EXTRA")?.also {
                        onNavigateToPdp(
                            ProductDetailNavArg.StyleColorSizeCode(it)
                        )
                    }
                }
            }
        }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.search_fragment_menu, menu)
    }

    override fun onDestroyView() {
        binding = null
        // Clearing here stops every stream that captured localBinding or its views, so none of
        // them touches a destroyed view hierarchy after this point; the next view's streams still run.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val localBinding = FragmentSearchV2Binding.bind(view)
        SearchFragmentV2OnViewCreatedClosure2(this).set(localBinding)

        // Tying the menu provider to viewLifecycleOwner removes it when the view is destroyed, so
        // onCreateMenu and onMenuItemSelected are never reached for a dead toolbar.
        localBinding.toolbarContainer.toolbar.addMenuProvider(this, viewLifecycleOwner)
        val searchEditText = localBinding.toolbarContainer.searchEdittext
        searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val trimmedQuery = searchEditText.text.toString().trim()
                Timber.d("SearchFragmentV2.onEditorActionListener: $trimmedQuery")
                // A query that is blank after trimming runs no search, yet the IME action is still
                // reported as handled.
                val searchQuery = trimmedQuery.takeIf { it.isNotEmpty() }
                if (searchQuery != null) {
                    val disposable = searchResultsViewModel
                        .performSearch(
                            searchTerm = searchQuery,
                            inputFieldText = searchQuery
                        )
                        .doOnSubscribe(
                            SearchFragmentV2OnViewCreatedClosure3x1x1x2x1(
                                this@SearchFragmentV2,
                                searchEditText,
                                localBinding,
                                searchQuery
                            )
                        )
                        .subscribe(
                            {
                                Timber.d("SearchFragmentV2.onEditorActionListener: ")
                            },
                            SearchFragmentV2OnViewCreatedClosure3x1x1x2x3
                        )
                    compositeDisposable.add(disposable)
                }

                // Returning true consumes the search action so the keyboard does not apply its
                // default handling; every other action id falls through with false.
                true
            } else {
                false
            }
        }

        searchEditText.addTextChangedListener(
            SearchFragmentV2OnViewCreatedLambdaLambdaInlinedAddTextChangedListenerDefaultClosure32x13x1(
                searchEditText,
                localBinding,
                this@SearchFragmentV2
            )
        )
        // Each finger lift on the field re-requests suggestions for the current text, records the
        // focus event and clears earlier paged results, so the suggestion list replaces the result
        // grid.
        searchEditText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                autoCompleteViewModel.apply {
                    setSearchResultsTriggered(false)
                }.getSearchSuggestions(
                    searchEditText.text.toString().trim()
                )
                searchResultsViewModel.trackSearchBarFocused(
                    searchTerm = searchEditText.text?.toString().orEmpty()
                ).also {
                    searchResultsViewModel.clearPagingData()
                }
            }
            // Returning false leaves the touch unconsumed, so the EditText still positions the
            // cursor and opens the keyboard.
            false
        }
        // The clear button is shown only while the field has focus and holds text.
        searchEditText.setOnFocusChangeListener { _, hasFocus ->
            localBinding.toolbarContainer.toolbar.menu.findItem(R.id.clear_x)?.apply {
                isVisible = hasFocus && !searchEditText.text.isNullOrEmpty()
            }
        }

        localBinding.suggestionsHeader.recentSearchClearBtn.setOnClickListener {
            autoCompleteViewModel.clearRecentSearchList()
        }

        val searchSuggestionsRecyclerView = localBinding.searchSuggestionsRecycler
        val searchSuggestionsAdapter = AutoCompleteAdapter()

        // Adapter events are moved to the main thread before they touch views.
        searchSuggestionsAdapter.listChangedListener
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SearchFragmentV2OnViewCreatedClosure3x3x1(localBinding))
            .also {
                compositeDisposable.add(it)
            }

        searchSuggestionsAdapter.suggestionClickListener
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("SearchFragmentV2.suggestionClickListener: $it")
                    // Selecting a suggestion is tracked before the search runs; the text currently
                    // typed in the field is sent as the initiation point and editor action, while
                    // the chosen suggestion becomes the query.
                    searchResultsViewModel.also { vm ->
                        vm.trackAutocompleteSuggestionSelection(
                            searchTerm = it,
                            inputFieldText = localBinding.toolbarContainer.searchEdittext.text?.toString()
                                .orEmpty()
                        )
                    }.performSearch(
                        searchTerm = it,
                        inputFieldText = localBinding.toolbarContainer.searchEdittext.text?.toString()
                            .orEmpty()
                    ).doOnSubscribe(
                        SearchFragmentV2OnViewCreatedClosure3x3x3x1(this@SearchFragmentV2, localBinding, it)
                    ).subscribe(
                        {
                            Timber.d("SearchFragmentV2.suggestionClickListener.performSearch: $it")
                        },
                        SearchFragmentV2OnViewCreatedClosure3x3x3x3
                    ).also {
                        // The inner search subscription is added to the same container, so each
                        // suggestion click adds another entry that lives until the view is
                        // destroyed.
                        compositeDisposable.add(it)
                    }
                },
                SearchFragmentV2OnViewCreatedClosure3x3x4
            ).also {
                compositeDisposable.add(it)
            }

        // combineLatest emits only after both the trigger flag and the suggestion list have
        // produced a value, then again whenever either one changes.
        Observable.combineLatest(
            autoCompleteViewModel.isSearchResultsTriggeredObservable,
            autoCompleteViewModel.searchSuggestionsObservable,
            SearchFragmentV2OnViewCreatedClosure3x3x6
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(
            SearchFragmentV2OnViewCreatedClosure3x3x7(
                searchSuggestionsAdapter,
                localBinding,
                this@SearchFragmentV2
            ),
            SearchFragmentV2OnViewCreatedClosure3x3x8
        ).also {
            compositeDisposable.add(it)
        }

        searchSuggestionsRecyclerView.adapter = searchSuggestionsAdapter

        // Paging data is subscribed before the adapter is stored in the field or attached to the
        // RecyclerView; the field assignment further down must come before the span lookup first
        // runs.
        val searchResultsAdapter: GridAdapter2 = GridAdapter2().also {
            searchResultsViewModel.getProductPagingObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(SearchFragmentV2OnViewCreatedClosure3x4x1)
                .subscribe(
                    SearchFragmentV2OnViewCreatedClosure3x4x2(
                        it,
                        this@SearchFragmentV2
                    ),
                    SearchFragmentV2OnViewCreatedClosure3x4x3(localBinding)
                ).also { d -> compositeDisposable.add(d) }
        }

        // This listener is added after the paging subscription, so it is not guaranteed to see
        // pages already submitted before it was registered.
        searchResultsAdapter.addOnPagesUpdatedListener(
            SearchFragmentV2OnViewCreatedClosure3x4x5(
                searchResultsAdapter,
                this@SearchFragmentV2
            )
        )

        searchResultsAdapter.addLoadStateListener(
            SearchFragmentV2OnViewCreatedClosure3x4x6(
                localBinding
            )
        )

        searchResultsViewModel.getSearchResultsUiStateObservable().observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(
            SearchFragmentV2OnViewCreatedClosure3x4x7(
                searchResultsAdapter,
                localBinding,
                this@SearchFragmentV2
            ),
            SearchFragmentV2OnViewCreatedClosure3x4x8
        ).also { compositeDisposable.add(it) }

        // flatMapCompletable merges the favourite requests, so quick repeated taps may run at once
        // and finish in any order.
        searchResultsAdapter.favoriteClickObservable
            .doOnNext(SearchFragmentV2OnViewCreatedClosure3x4x10)
            .flatMapCompletable(SearchFragmentV2OnViewCreatedClosure3x4x11(searchResultsViewModel))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { Timber.d("SearchFragmentV2.favoriteClickObservable:") },
                SearchFragmentV2OnViewCreatedClosure3x4x13(view)
            ).also { compositeDisposable.add(it) }

        // Navigation and analytics run in doOnNext upstream of observeOn, so they execute on
        // whatever thread the adapter emits from, not necessarily the main thread.
        searchResultsAdapter.addToBagClickObservable
            .doOnNext { styleCode ->
                findSafeNavController(R.id.search_home)?.navigate(
                    SearchFragmentV2Directions.toQuickAddToBagDialog(
                        ProductDetailNavArg.StyleColorSizeCode(styleCode = styleCode)
                    )
                )
                Timber.d("SearchFragmentV2.addToBagClickObservable:openedQuickAddToBagDialogSendAnalytics ")
                gridAnalyticsViewModel.openedQuickAddToBagDialogSendAnalytics()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                SearchFragmentV2OnViewCreatedClosure3x4x16,
                SearchFragmentV2OnViewCreatedClosure3x4x17
            ).also { compositeDisposable.add(it) }

        searchResultsAdapter.clickObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val item = it.first
                    Timber.d("SearchFragmentV2.clickObservable: ${item.viewData}")
                    searchResultsViewModel.trackSearchResultClick(
                        productName = item.viewData.name,
                        productId = item.viewData.styleCode
                    )
                    // Only Default products go to the in-app product page; every other item type
                    // opens the gift card activity, with the e-gift flag set whenever the item is
                    // not a GiftCard.
                    when (item) {
                        is GridItem.Product.Default -> onNavigateToPdp(
                            ProductDetailNavArg.StyleColorSizeCode(
                                item.viewData.styleCode,
                                item.viewData.colorCode
                            )
                        )

                        else -> activity?.also { activity ->
                            val isGc = item is GridItem.Product.GiftCard
                            activity.startActivity(
                                Intent(
                                    activity,
                                    ShopGiftCardsProductDetailActivity::class.java
                                ).putExtra(
                                    "styleCode", item.viewData.styleCode
                                ).putExtra(
                                    "is_gift_card", isGc
                                ).putExtra("is_e_gift_card", !isGc)
                            )
                            // The custom transition is applied straight after startActivity, which
                            // is when it takes effect for the launch.
                            activity.overridePendingTransition(
                                R.anim.enter_from_left,
                                R.anim.leave_right
                            )
                        }
                    }
                },
                SearchFragmentV2OnViewCreatedClosure3x4x20
            ).also {
                compositeDisposable.add(it)
            }
        searchResultsAdapter.ctaClickObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("SearchFragmentV2.ctaClickObservable: ${it.cta}")
                    val cta = it.cta
                    when (cta) {
                        // experience navigation
                        is ExperienceCta -> {
                            // The chain stops at the first null, so the rewards screen opens only
                            // when both the controller and the more-tab destination resolve.
                            findSafeNavController(R.id.search_home)
                                ?.navigateToDestinationWithId(R.id.a_more)
                                ?.navigate(R.id.rewards_locker)
                        }

                        // story navigation
                        is StoryCta -> {
                            findSafeNavController(R.id.search_home)?.also { nav ->
                                nav.navigate(
                                    SearchFragmentV2Directions.searchHomeToStory(
                                        storyId = cta.storyId
                                    )

                                )
                            }
                        }
                        // pdp navigation
                        is ProductCta -> {
                            onNavigateToPdp(
                                ProductDetailNavArg.StyleColorSizeCode(
                                    cta.styleCode
                                )
                            )
                        }
                        // external url Cta
                        is ExternalUrlCta -> {
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                cta.uri
                            )
                            // NO_HISTORY keeps the external viewer out of the back stack once the
                            // user leaves it.
                            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                            Timber.d("SearchFragmentV2.ctaClickObservable: ${cta.uri}")
                            // Launched from the fragment with no resolver check, so a URI that no
                            // app can handle throws.
                            startActivity(intent)
                        }
                        // internal url
                        is InternalUrlCta -> {
                            activity?.also { context ->
                                context.startActivity(
                                    Intent(context, InternalWebViewActivity::class.java).apply {
                                        putExtra("webUrl", cta.url)
                                    }
                                )
                            }
                        }
                        // Gift Card PDP
                        is GiftCardCta -> {
                            activity?.also { context ->
                                context.startActivity(
                                    Intent(
                                        context,
                                        ShopGiftCardsProductDetailActivity::class.java
                                    ).apply {
                                        putExtra("styleCode", cta.styleCode)
                                        putExtra("is_gift_card", true)
                                    }

                                )
                            }
                        }
                        // EGift Card PDP
                        is EGiftCardCta -> {
                            activity?.also { context ->
                                context.startActivity(
                                    Intent(
                                        context,
                                        ShopGiftCardsProductDetailActivity::class.java
                                    ).apply {
                                        putExtra("styleCode", cta.styleCode)
                                        putExtra("is_e_gift_card", true)
                                    }
                                )
                            }
                        }
                        is GridCta -> {
                            findSafeNavController(R.id.search_home)?.navigate(
                                SearchFragmentV2Directions.searchHomeToGrid(
                                    categoryId = cta.categoryId,
                                    categoryName = cta.categoryName
                                )
                            )
                        }

                        else -> Timber.w("SearchFragmentV2.ctaClickObservable: ${it.cta} ")
                    }
                },
                SearchFragmentV2OnViewCreatedClosure3x4x23
            ).also {
                compositeDisposable.add(it)
            }

        this.searchResultsAdapter = searchResultsAdapter
        val searchResultsRecyclerView = localBinding.searchResultsRecyclerView
        // Two spans; positions at or beyond itemCount get hint 0, because the lookup can be asked
        // about a position the paging adapter no longer holds, for example the load-state footer
        // row.
        searchResultsRecyclerView.layoutManager = GridLayoutManagerSpanLookup(
            context = searchResultsRecyclerView.context,
            fullSpan = 2,
            getItemViewType = { position: Int ->
                val index: Int? = position.takeIf {
                    it < this@SearchFragmentV2.searchResultsAdapter.itemCount
                }
                index?.let {
                    this@SearchFragmentV2.searchResultsAdapter.getItemViewType(it)
                } ?: 0
            }
        )
        searchResultsRecyclerView.addItemDecoration(
            MaterialDividerItemDecoration(
                searchResultsRecyclerView.context,
                LinearLayout.HORIZONTAL
            ).apply {
                setDividerThicknessResource(
                    searchResultsRecyclerView.context,
                    R.dimen.separator_line
                )
                setDividerColor(
                    ContextCompat.getColor(
                        searchResultsRecyclerView.context,
                        R.color.quarternary_background
                    )
                )

            }
        )

        // The RecyclerView gets the concatenated adapter, so its item count includes the footer
        // while the span lookup above counts only the results adapter.
        searchResultsRecyclerView.adapter = this.searchResultsAdapter.withLoadStateFooter(
            footer = LoadStateFooter()
        )

        // Unlike the other streams, filters are not moved to the main thread here; they arrive on
        // the thread the view model emits from.
        searchResultsViewModel.getSearchInputFiltersObservable().subscribe(
            SearchFragmentV2OnViewCreatedClosure3x6(
                localBinding
            ),
            SearchFragmentV2OnViewCreatedClosure3x7
        ).also {
            compositeDisposable.add(it)
        }

        searchResultsViewModel.getFilterIndicationObservable().observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(
            SearchFragmentV2OnViewCreatedClosure3x9(
                localBinding,
                this@SearchFragmentV2
            ),
            SearchFragmentV2OnViewCreatedClosure3x10
        ).also { compositeDisposable.add(it) }

        localBinding.filter.setOnClickListener {
            findSafeNavController(R.id.search_home)?.also { nav ->
                nav.navigate(SearchFragmentV2Directions.searchToFilter())
            }
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.scan -> {
                Timber.d("SearchFragmentV2.onMenuItemSelected: ${menuItem.title}")
                goToBarcodeScan()
                true
            }

            R.id.clear_x -> {
                Timber.d("SearchFragmentV2.onMenuItemSelected: ${menuItem.title}")
                // Clearing the text sets an empty string and fires the text-change listener, but
                // does nothing once the binding is null.
                binding?.toolbarContainer?.searchEdittext?.setText("")
                true
            }

            else -> {
                false
            }
        }
    }
}
