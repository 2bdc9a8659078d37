package com.ua.rensatix.savedItems.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.picasso.Picasso
import com.ua.velsania.model.common.Story
import com.ua.zenvenix.content.ui.ButtonlessCtaProcessor
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsContract
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter
import com.ua.zenvenix.ecomm.dto.common.PageInfoDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO
import com.ua.rensatix.R
import com.ua.rensatix.common.ui.BaseActivity
import com.ua.rensatix.common.ui.ModuleBuilder
import com.ua.rensatix.common.ui.view.EndlessRecyclerViewScrollListener
import com.ua.rensatix.common.ui.view.ModuleAdapter
import com.ua.rensatix.common.ui.view.ModuleItem
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.databinding.ActivitySavedItemsBinding
import javax.inject.Inject
import timber.log.Timber

class SavedItemsActivity : BaseActivity(), SavedItemsContract.View {

    @Inject
    lateinit var savedItemsPresenter: SavedItemsPresenter

    @Inject
    lateinit var buttonlessCtaProcessor: ButtonlessCtaProcessor

    @Inject
    lateinit var picasso: Picasso

    private var binding: ActivitySavedItemsBinding? = null

    private val savedProducts: ArrayList<ProductDTO> = ArrayList()
    private var moduleItems: List<ModuleItem> = ArrayList()
    lateinit var layoutManager: LinearLayoutManager
    private var moduleAdapter: ModuleAdapter? = null

    private var savedItemsMap: Map<String, SavedItemDTO> = HashMap()
    private var latestPageInfo: PageInfoDTO? = null

    private var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener? = null

    private var moduleBuilder: ModuleBuilder? = null
    private var savedItemsGridStory: Story? = null

    private var nextFailedAlready = false
    private var executingNextFetch = false

    // Only used to decide whether to fetch in onResume, will be set to true in onPause
    private var activityInPausedState = false

    /**
     * The grid story is looked up in the shared lruCache first. On a missing raw file or any parse
     * failure, the "DefaultGridV2" entry is cached under "SavedItemsGrid", so later reads skip the
     * file even when that fallback is null.
     */
    private val savedItemsGrid: Story?
        get() {
            val cachedStory = lruCache["SavedItemsGrid"] as? Story
            if (cachedStory != null) {
                Timber.d("Returning cached saved items grid")
                return cachedStory
            } else {
                try {
                    val jsonString = ShopUtils.readJsonFile(resources, R.raw.saved_items_grid)
                    if (jsonString == null) {
                        Timber.w("JsonString is null, will cache default grid story as saved items grid")
                        val defaultStory = lruCache["DefaultGridV2"] as? Story
                        lruCache.put("SavedItemsGrid", defaultStory)
                        return defaultStory
                    } else {
                        Timber.i("Caching Story from saved_items_grid.json and returning it")
                        val gridStory = ShopUtils.getGsonInstance().fromJson(jsonString, Story::class.java)
                        lruCache.put("SavedItemsGrid", gridStory)
                        return gridStory
                    }
                } catch (e: Exception) {
                    Timber.w(e, "Unexpected error when reading saved items JSON, will cache default grid story as saved items grid")
                    val defaultStory = lruCache["DefaultGridV2"] as? Story
                    lruCache.put("SavedItemsGrid", defaultStory)
                    return defaultStory
                }
            }
        }

    /**
     * Paging needs both a prior page and its cursor. Before the first response arrives, scroll
     * events do nothing.
     */
    private fun fetchNextPageOfSavedItems() {
        if (savedItemsMap.isNotEmpty() && latestPageInfo != null) {
            savedItemsPresenter.getSavedItems(latestPageInfo?.endCursor)
        }
    }

    private fun populateSavedItems() {
        if (savedItemsGridStory == null) {
            Timber.i("Saved Grid could not be loaded as the grid story was not found")
            val errorMessage = getString(R.string.unable_to_load_saved_items)
            showSnackBarMessage(errorMessage)
        } else {
            Timber.i("No. of products %d", savedProducts.size)

            savedItemsGridStory?.let { grid ->
                if (moduleBuilder == null) {
                    val scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
                        override fun onLoadMore(page: Int, totalItemsCount: Int) {
                            // After one failed next-page fetch, further scrolling never retries
                            // for this activity instance, because nextFailedAlready is not reset
                            // anywhere.
                            if (!nextFailedAlready && !executingNextFetch) {
                                fetchNextPageOfSavedItems()
                            }
                        }
                    }

                    binding?.savedItemsRecyclerView?.recyclerView?.addOnScrollListener(scrollListener)
                    endlessRecyclerViewScrollListener = scrollListener

                    val metrics = resources.displayMetrics

                    // moduleAdapter is set in onCreate through setupRecyclerView. If it were null
                    // here, moduleBuilder would stay null and the next response would try to build
                    // again.
                    moduleBuilder = moduleAdapter?.let { adapter ->
                        val savedItemsSearchResponse = ShopUtils.getSearchResponseForSavedItems(savedItemsMap.values.toList())
                        ModuleBuilder(this@SavedItemsActivity, grid, picasso, metrics, lruCache, adapter, savedItemsSearchResponse, true, "product refinement", "app more|favorites")
                    }

                    moduleBuilder?.buildCardSections()
                } else {
                    moduleBuilder?.refreshSavedItems(grid, ShopUtils.getSearchResponseForSavedItems(savedItemsMap.values.toList()))
                }
            }
        }
    }

    /**
     * An empty page is treated as an error so the empty-state view appears when nothing has been
     * saved yet.
     */
    private fun processSavedItemsResponse(savedItemMap: Map<String, SavedItemDTO>) {
        if (savedItemMap.isEmpty()) {
            onSavedItemsError(Throwable("null response"))
            return
        }

        savedProducts.clear()
        val savedItemDTOS = savedItemMap.values.toMutableList()
        // savedProducts is filled in place by this call, which is why it is cleared first and then
        // checked for emptiness below.
        moduleItems = ShopUtils.createModuleItemListForSavedItems(savedItemDTOS, savedProducts)

        binding?.run {
            loadingIndicatorSavedItems.visibility = View.GONE

            if (savedProducts.isEmpty()) {
                savedItemsEmptyView.visibility = View.VISIBLE
            } else {
                savedItemsRecyclerView.visibility = View.VISIBLE
            }
        }
    }

    private fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(this)
        binding?.savedItemsRecyclerView?.setLayoutManager(layoutManager)
        val metrics = resources.displayMetrics
        // The adapter is given moduleItems as it stands in onCreate. Later reassignments of
        // moduleItems do not reach the adapter; updates go through ModuleBuilder instead.
        val adapter = ModuleAdapter(moduleItems as MutableList<ModuleItem>, picasso, preferenceManager, analyticsManager, buttonlessCtaProcessor, savedItemsPresenter, metrics, "app more|favorites", "favoritesgrid", shopConfig)
        moduleAdapter = adapter
        binding?.savedItemsRecyclerView?.setAdapter(adapter)
    }

    private fun setupToolbar() {
        binding?.let {
            setSupportActionBar(it.toolbar)
            with(supportActionBar) {
                this?.setDisplayShowTitleEnabled(false)
                this?.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before injection and setup, since setupToolbar and
        // setupRecyclerView read it.
        val binding = ActivitySavedItemsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.binding = binding
        component().inject(this)

        setupToolbar()
        setupRecyclerView()
        analyticsManager.viewedFavoritesGrid()
        savedItemsGridStory = savedItemsGrid
    }

    override fun onDestroy() {
        savedItemsPresenter.unsubscribe()
        binding = null

        super.onDestroy()
    }

    override fun onNextSavedItemsError(e: Throwable) {
        Timber.e(e, "Error while loading next set of saved items.")
        nextFailedAlready = true
        val errorMessage = getString(R.string.unable_to_load_more_saved_items)
        showSnackBarMessage(errorMessage)
    }

    /**
     * Every menu item, including the Up arrow, acts as back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onBackPressed()
        return true
    }

    /**
     * The presenter is unbound while paused so responses do not reach a view that is not showing.
     */
    override fun onPause() {
        super.onPause()
        savedItemsPresenter.unBindView()
        activityInPausedState = true
    }

    /**
     * The initial fetch runs only on the first resume. Returning from a pause rebinds the
     * presenter without reloading, keeping the items and pages already loaded.
     */
    override fun onResume() {
        super.onResume()
        savedItemsPresenter.bindView(this)
        if (activityInPausedState) {
            activityInPausedState = false
            return
        }

        binding?.loadingIndicatorSavedItems?.visibility = View.VISIBLE
        savedItemsPresenter.getSavedItems()
    }

    override fun onSavedItemAdded() {
        // NO-OP
    }

    override fun onSavedItemRemoved(savedItemRemoved: Boolean) {
        // NO-OP
    }

    /**
     * Each page received from the presenter merges into the accumulated map; the first non-empty
     * page replaces the empty initial map, so the cast to MutableMap only runs on a map that came
     * from a previous call.
     */
    override fun onSavedItems(savedItemsMap: Map<String, SavedItemDTO>, pageInfo: PageInfoDTO?) {
        latestPageInfo = pageInfo
        if (!this@SavedItemsActivity.savedItemsMap.isNullOrEmpty()) {
            (this@SavedItemsActivity.savedItemsMap as MutableMap).putAll(savedItemsMap)
        } else {
            this@SavedItemsActivity.savedItemsMap = savedItemsMap
        }

        // Only the newly received page is processed here, while populateSavedItems below rebuilds
        // from the merged map, so the grid shows every page loaded so far.
        processSavedItemsResponse(savedItemsMap)
        populateSavedItems()
    }

    override fun onSavedItemsError(e: Throwable) {
        binding?.let {
            it.loadingIndicatorSavedItems?.visibility = View.GONE
            // The empty state is shown only when nothing has been loaded, so an error after
            // earlier data keeps the existing list on screen.
            if (savedItemsMap.isNullOrEmpty()) {
                it.savedItemsEmptyView.visibility = View.VISIBLE
                it.savedItemsEmptyView.setData(
                    R.drawable.heart_icon_filled,
                    R.string.saved_items_empty_title,
                    R.string.saved_items_empty_message,
                    true,
                    null,
                    true)
            }
        }
    }

    fun showFetchLoadingIndicator(show: Boolean) {
        if (show) {
            moduleAdapter?.addLoadingIndicatorToLastRow()
        } else {
            // Hiding the paging indicator marks the fetch as finished, which allows onLoadMore to
            // start the next fetch.
            executingNextFetch = false
            moduleAdapter?.removeLoadingIndicatorFromLastRow()
        }
    }

    fun showLoadingIndicator(show: Boolean) {
        binding?.loadingIndicatorSavedItems?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
