package com.ua.rensatix.search.ui

import android.content.Context
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.shop.scene7.ImageRequestFactory
import com.squareup.picasso.Picasso
import com.ua.velsania.model.common.Object
import com.ua.velsania.model.keywordzone.KeywordZone
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.ui.view.EditorialProductMiniModuleView
import com.ua.rensatix.common.ui.view.PullZoomRecyclerView
import com.ua.rensatix.common.ui.view.TwoUpProductModuleView
import com.ua.rensatix.common.util.ShopUtils
import timber.log.Timber

/**
 * Search results grid: each data row shows two products, below an optional count header and an
 * optional editorial module. It also drives the scroll-linked collapse of the module, count
 * container and filter/sort buttons, which live outside the list.
 */
class SearchResultsAdapter(
    private val context: Context,
    private val picasso: Picasso,
    private val scene7UrlBuilder: ImageRequestFactory,
    private val lruCache: LruCache<Any, Any>,
    private val shopPreferenceManager: ShopPreferenceManager,
    private var searchResultsProductsList: MutableList<ProductDTO>,
    private val showProductCountHeader: Boolean,
    private val buttonsContainer: ViewGroup,
    private val buttonContainerLayoutParams: CoordinatorLayout.LayoutParams?,
    private val searchButtonsQuickReturnBehavior: FilterSortButtonsQuickReturnBehavior?,
    private val analyticsManager: AnalyticsManagerImpl,
    private val savedItemsPresenter: SavedItemsPresenter,
    private val pullZoomRecyclerView: PullZoomRecyclerView,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val itemTypeData = 1
    private val itemTypeProgressIndicator = 2
    private val itemTypeHeader = 0
    private val editorialProductMiniViewType: Int = 3
    private var overallYScroll = 0
    private var moduleCollapsed = false
    private var countContainerCollapsed = false
    private var buttonsContainerCollapsed = false
    private var moduleHeight: Int = 0

    private var resultCountString: String? = null
    private val buttonsLayout = buttonsContainer.findViewById(R.id.buttons_layout) as ViewGroup
    private val countContainer =
        buttonsContainer.findViewById(R.id.search_results_count_container_placeholder) as ViewGroup
    private val numberResults = countContainer.findViewById(R.id.search_number_of_results) as TextView

    private var showModule: Boolean = false
    private var keywordZone: KeywordZone? = null
    private var cardSection: Object? = null
    private var searchTerm: String? = null
    private var recyclerView: RecyclerView? = null
    private var loadingIndicatorRowPosition = 0
    private var loadingIndicatorView: LoadingIndicatorView? = null

    init {
        buttonsLayout.bringToFront()
    }

    /**
     * Rows before the first product row: 0, 1 or 2. Data rows subtract this before mapping to
     * product indexes.
     */
    private fun getHeaderCount(): Int {
        val countHeader = if (showProductCountHeader) 1 else 0
        return if (showModule) countHeader + 1 else countHeader
    }

    private fun setupKeywordZone() {
        if (keywordZone != null) {
            showModule = true
            // Only the first module object is used as the card. An empty objects list gives no
            // card.
            cardSection = keywordZone!!.modules?.objects?.firstOrNull()
            numberResults.text = resultCountString
            countContainer.visibility = View.VISIBLE
            // disable buttons container from auto hiding
            searchButtonsQuickReturnBehavior?.setEnabled(false)

            val title: String? = cardSection?.content?.title ?: searchTerm
            title?.let { analyticsManager.searchModuleViewed(it) }

        } else {
            showModule = false
            countContainer.visibility = View.GONE
            searchButtonsQuickReturnBehavior?.setEnabled(true)
        }
    }

    private fun setupTwoUpDataCell(viewHolder: TwoUpProductViewHolder?, position: Int) {
        // Row index to product index: with two header rows, adapter row 3 becomes data row 1,
        // which shows products 2 and 3.
        val rowNum = position- getHeaderCount()
        val productNum = getNextProductToDisplay(rowNum * 2)
        if (productNum == -1 || searchResultsProductsList.isEmpty()) {
            return
        }
        // background of mini module
        if (showModule && rowNum == 0)
            viewHolder?.productSpace?.setBackgroundResource(R.color.secondary_background)
        val products: MutableList<ProductDTO> = ArrayList()
        products.add(searchResultsProductsList[productNum])
        // The right cell is left empty when the product count is odd, so the last row may hold one
        // product.
        val rightCellProductNum = getNextProductToDisplay(productNum+1)
        if (rightCellProductNum != -1) {
            products.add(searchResultsProductsList[rightCellProductNum])
        }
        viewHolder?.setData(products)
    }


    fun appendData(products: List<ProductDTO>, resultCountString: String?) {
        this.resultCountString = resultCountString
        // A product with no styleCode is the placeholder added by showLoadingMoreState. It is
        // dropped before appending so the spinner row does not stay inside the data. Calling this
        // on an empty list throws, because the last index is -1.
        if (searchResultsProductsList[searchResultsProductsList.size - 1].styleCode == null) {
            searchResultsProductsList.removeAt(searchResultsProductsList.size - 1)
        }
        searchResultsProductsList.addAll(products)
        Timber.d("Appending %d products, total no. of products now: %d", products.size, searchResultsProductsList.size)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The order of these checks matters. Position 0 is the header, and position 1 is the
        // module only when showModule is set. That assumes the count header is shown whenever the
        // module is.
        return if (showProductCountHeader && isPositionHeader(position)) {
            itemTypeHeader
        } else if (showModule && isPositionModule(position)) {
            editorialProductMiniViewType
        } else if (showProductCountHeader && loadingIndicatorRowPosition == position) {
            itemTypeProgressIndicator
        } else {
            (itemTypeData)
        }
    }

    private fun isPositionHeader(position: Int): Boolean {
        return position == 0
    }

    private fun isPositionModule(position: Int): Boolean {
        return position == 1
    }

    /**
     * Returns -1 for an index past the end, so callers can tell a missing product from a real
     * index.
     */
    private fun getNextProductToDisplay(i: Int): Int {
        return if (i >= searchResultsProductsList.size) -1 else i
    }


    fun hideLoadingMoreState() {
        // Only runs after the spinner row has been bound, since loadingIndicatorView is set there.
        // It removes the trailing placeholder product.
        loadingIndicatorView?.let { spinner ->
            spinner.visibility = View.GONE
            searchResultsProductsList.removeAt(searchResultsProductsList.size - 1)
            val spinnerRow = loadingIndicatorRowPosition
            recyclerView?.post {
                // The spinner's row index is captured before the reset below. The notification
                // is posted so it does not run during a layout or scroll pass.
                notifyItemRemoved(spinnerRow)
            }
        }
        // Resetting to 0 points the spinner position at the header row, which getItemViewType
        // checks first, so no data row is taken for the spinner.
        loadingIndicatorRowPosition = 0
    }


    override fun getItemCount(): Int {
        // Two products per row, rounded up: 5 products give 3 rows.
        val dataSize = Math.ceil(searchResultsProductsList.size / 2.0)
        return dataSize.toInt() + getHeaderCount()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!showModule) {
                    return
                }
                // overallYScroll accumulates dy. Near the top (offset under 100 px) it is resynced
                // to the real offset so drift from accumulated deltas does not persist.
                overallYScroll += dy
                val mainOffset = recyclerView.computeVerticalScrollOffset()
                if (mainOffset < 100) {
                    overallYScroll = mainOffset
                }
                // Adapter position 1 is the module row; this is null once it is recycled off
                // screen. In that case moduleHeight keeps its last measured value.
                recyclerView.findViewHolderForAdapterPosition(1)?.let {

                    val module = it.itemView as EditorialProductMiniModuleView
                    moduleHeight = module.height

                    // Half-speed translation gives a parallax effect. The overlay colour follows
                    // the same value.
                    module.translationY = overallYScroll * 0.5f
                    module.changeOverlayColor(overallYScroll * 0.5f)

                    if (overallYScroll >= moduleHeight) {
                        moduleCollapsed = true
                        module.visibility = View.GONE
                    } else {
                        moduleCollapsed = false
                        module.visibility = View.VISIBLE
                    }
                }


                val searchCountHeight = countContainer.height
                val buttonsContainerHeight = buttonsLayout.height

                // Collapse thresholds are stacked. Example: module 400 + count 60 + buttons 50
                // means the count hides at 460 and the buttons at 510.
                if (overallYScroll >= moduleHeight + searchCountHeight) {
                    countContainerCollapsed = true
                    countContainer.visibility = View.GONE
                } else {
                    countContainer.translationY =
                        moduleHeight.toFloat() - overallYScroll
                    countContainerCollapsed = false
                    countContainer.visibility = View.VISIBLE
                }

                // The count container only follows the scroll once the module has fully collapsed.
                // Until then it stays pinned at 0, overriding the translation set above.
                if (!moduleCollapsed) {
                    countContainer.translationY = 0f
                }

                if (overallYScroll >= moduleHeight + searchCountHeight + buttonsContainerHeight) {
                    // The buttons are moved up only on the transition into the collapsed state, so
                    // the quick-return behaviour can move them afterwards.
                    if (!buttonsContainerCollapsed) {
                        buttonsContainer.translationY = (-buttonsContainerHeight).toFloat()
                    }
                    buttonsContainerCollapsed = true
                } else {
                    buttonsContainerCollapsed = false
                    if (searchButtonsQuickReturnBehavior != null && !searchButtonsQuickReturnBehavior.isViewShowing()) {
                        buttonsContainer.translationY =
                                (moduleHeight + searchCountHeight).toFloat() - overallYScroll
                    }
                }

                // This overrides the previous block. Unless both the module and the count are
                // collapsed, the buttons are forced visible and the quick-return state is reset.
                if (!(moduleCollapsed && countContainerCollapsed)) {
                    buttonsContainer.translationY = 0f
                    buttonsContainerCollapsed = false
                    searchButtonsQuickReturnBehavior?.setViewShowing(false)
                }
                // allow auto-hiding only while the buttons container is collapsed
                searchButtonsQuickReturnBehavior?.setEnabled(buttonsContainerCollapsed)
            }
        })
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {

        if (viewHolder.itemViewType == itemTypeHeader) {
            (viewHolder as SearchResultsCountViewHolder).productCountTextView?.text = resultCountString
        }

        else if (viewHolder.itemViewType == itemTypeData) {
            val cellViewHolder = viewHolder as TwoUpProductViewHolder
            setupTwoUpDataCell(
                cellViewHolder,
                i
            )
        } else if (viewHolder.itemViewType == itemTypeProgressIndicator) {
            val lastViewHolder = viewHolder as LoadingIndicatorViewHolder
            loadingIndicatorView = lastViewHolder.loadingIndicatorView
            loadingIndicatorView?.visibility = View.VISIBLE
        } else if (viewHolder.itemViewType == editorialProductMiniViewType) {
            val editorialProductMiniViewHolder = viewHolder as EditorialProductMiniViewHolder
            val backgroundText = viewHolder.itemView?.findViewById(R.id.editorial_product_mini_background_image) as ImageView?
            editorialProductMiniViewHolder.setData(cardSection)

            // The module's background image becomes the pull-to-zoom target, and its row becomes
            // the zoom header.
            pullZoomRecyclerView.setZoomView(backgroundText)
            pullZoomRecyclerView.setHeaderContainer(viewHolder.itemView as ViewGroup)
            pullZoomRecyclerView.setHeaderHeight(
                EditorialProductMiniModuleView.getModuleHeight(
                    backgroundText?.context!!
                )
            )
        }

    }


    class SearchResultsCountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val productCountTextView = view.findViewById(R.id.search_number_of_results) as ArmourTextView
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder?
        if (viewType == itemTypeHeader) {
            val v = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.product_count_header_view, viewGroup, false)
            viewHolder = SearchResultsCountViewHolder(v)
        } else if (viewType == itemTypeData) {
            val view = TwoUpProductModuleView(viewGroup.context)
            viewHolder = TwoUpProductViewHolder(view)
        } else if (viewType == itemTypeProgressIndicator) {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.search_next_page_loading_indicator, viewGroup, false)
            viewHolder = LoadingIndicatorViewHolder(view)
        }else if (viewType == editorialProductMiniViewType){
            val view = EditorialProductMiniModuleView(viewGroup.context)
            viewHolder = EditorialProductMiniViewHolder(view)
        } else {
            viewHolder = null
        }
        // Throws for an unknown view type. getItemViewType only returns the four handled values.
        return viewHolder!!
    }

    fun showLoadingMoreState() {
        // insert new item for loading indicator row
        searchResultsProductsList.add(ProductDTO())
        // With the placeholder counted, size / 2 is the row index after the last data row.
        // Example: 20 products plus the placeholder gives 21 / 2 = 10, plus headers.
        loadingIndicatorRowPosition = searchResultsProductsList.size / 2 + getHeaderCount()
        val spinnerRow = loadingIndicatorRowPosition
        recyclerView?.post {
            // This notifies at the spinner's adapter row index. The row count change is
            // picked up from getItemCount.
            notifyItemInserted(spinnerRow)
        }
    }


    class LoadingIndicatorViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val loadingIndicatorView = v.findViewById<View>(R.id.loading_indicator) as LoadingIndicatorView

    }

    fun updateData(
        products: MutableList<ProductDTO>,
        resultCountString: String?,
        keywordZone: KeywordZone?,
        searchTerm: String?,
        hasFilters: Boolean
    ) {
        // The caller's list is kept by reference, so later appends and placeholder inserts modify
        // it.
        searchResultsProductsList = products
        Timber.d("Initial no. of products: %d", searchResultsProductsList.size)
        this.resultCountString = resultCountString
        this.keywordZone = keywordZone
        this.searchTerm = searchTerm
        // Must run before notifyDataSetChanged, because it sets showModule, which changes the
        // header count and the view types.
        setupKeywordZone()
        notifyDataSetChanged()

        // A lone unfiltered result drops the action-bar top padding. Every other case keeps it.
        if (products.size != 1 || hasFilters) {
            pullZoomRecyclerView.setPaddingTop(
                ShopUtils.getActionBarHeight(context))
        } else {
            pullZoomRecyclerView.setPaddingTop(0)
        }
    }

    inner class TwoUpProductViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * The view passed in must be a TwoUpProductModuleView; onCreateViewHolder always builds
         * one.
         */
        private val twoUpProductModuleView: TwoUpProductModuleView = v as TwoUpProductModuleView


        val productSpace: View = twoUpProductModuleView.findViewById(R.id.product_space)

        fun setData(productList: List<ProductDTO>) {

            twoUpProductModuleView.populateTwoUpProductsModule(
                Object(),
                productList,
                picasso,
                savedItemsPresenter,
                analyticsManager,
                null,
                null,
                null,
                "search",
                "search",
                null,
                searchTerm
            )

        }
    }

    inner class EditorialProductMiniViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private var editorialProductMiniModuleView: EditorialProductMiniModuleView =
            v as EditorialProductMiniModuleView

        fun setData(cardSection: Object?) {
            editorialProductMiniModuleView.populateEditorialProductMiniModule(
                cardSection,
                null,
                null,
                0,
                -1,
                picasso,
                lruCache,
                analyticsManager,
                shopPreferenceManager,
                null,
                "search",
                searchTerm
            )
        }
    }
}
