package com.ua.rensatix.common.ui

import android.app.Application
import android.content.Context
import android.os.Handler
import android.util.DisplayMetrics
import android.util.LruCache
import android.view.View
import android.widget.LinearLayout
import com.squareup.picasso.Picasso
import com.ua.velsania.model.common.Modules
import com.ua.velsania.model.common.Object
import com.ua.velsania.model.common.Rule
import com.ua.velsania.model.common.Story
import com.ua.zenvenix.content.ui.ButtonlessCtaProcessor
import com.ua.zenvenix.content.ui.ForYouFeedCompletionListener
import com.ua.zenvenix.content.ui.view.CategoryHeaderModuleView
import com.ua.zenvenix.content.ui.view.EditorialCopyModuleView
import com.ua.zenvenix.content.ui.view.EditorialQuoteModuleView
import com.ua.zenvenix.content.ui.view.HeroMiniModuleView
import com.ua.zenvenix.content.ui.view.HeroModuleView
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter
import com.ua.zenvenix.ecomm.components.common.ui.view.ModuleCompletedListener
import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO
import com.ua.zenvenix.ecomm.dto.common.PageInfoDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.zenvenix.ecomm.dto.search.SearchResultsDTO
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomRefinementInput
import com.ua.rensatix.browse.ui.GridListener
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.common.ui.injection.component.DaggerViewComponent
import com.ua.rensatix.common.ui.injection.component.ViewComponent
import com.ua.rensatix.common.ui.view.BiteSizedModuleView
import com.ua.rensatix.common.ui.view.DynamicOutfitModuleView
import com.ua.rensatix.common.ui.view.EditorialProductModuleView
import com.ua.rensatix.common.ui.view.EditorialVideoModuleView
import com.ua.rensatix.common.ui.view.ModuleAdapter
import com.ua.rensatix.common.ui.view.ModuleItem
import com.ua.rensatix.common.ui.view.NavigationModuleView
import com.ua.rensatix.common.ui.view.OneUpProductModuleView
import com.ua.rensatix.common.ui.view.ProductCategoryModuleView
import com.ua.rensatix.common.ui.view.SocialShoppingModuleView
import com.ua.rensatix.common.ui.view.TwoUpProductModuleView
import com.ua.rensatix.common.ui.view.setListener
import com.ua.rensatix.savedItems.ui.SavedItemsActivity
import timber.log.Timber
import javax.inject.Inject

class ModuleBuilder : ModuleBuilderContract.View, ModuleCompletedListener {
    private val picasso: Picasso
    private val displayMetrics: DisplayMetrics
    private val context: Context
    private val forYouFeedCompletionListener: ForYouFeedCompletionListener?
    private val lruCache: LruCache<Any, Any>
    private val moduleAdapter: ModuleAdapter
    private val moduleContainer: LinearLayout?
    private val combineProducts: Boolean
    private val iterationIndexRules: MutableMap<Int, Rule>
    private val usedIterationIndexRules: MutableList<Int>
    private var analyticsSiteSection: String?
    private var analyticsPageName: String?
    private var recyclerViewMode: Boolean
    private var analyticsNavigation: String? = null

    private var exploreCardProductsBasedOnCategories = mutableListOf<ProductDTO?>()
    private var rulesIndex: Int = 0
    private var viewComponent: ViewComponent? = null
    private var story: Story? = null
    private var latestPageInfo: PageInfoDTO? = null
    private var savedItemsSearchResultsDTO: SearchResultsDTO? = null

    @Inject
    lateinit var preferenceManager: ShopPreferenceManager

    @Inject
    lateinit var shopConfig: ShopConfig
    private var modules: Modules? = null
    private var rulesList: List<Rule> = mutableListOf()
    private var gridSearchResponse: SearchResultsDTO? = null
    private var currentModuleCollection: Object? = null
    private var updateGridToolbarTitle: Boolean = false
    private var waitingForModuleToComplete: Boolean = false
    private var storyId: String? = null
    private var cardName: String? = null
    private var nextCardSectionToProcess: Int = 0
    private var lastModuleCollectionIndexProcessed: Int = 0
    private var category: String? = null
    private var isFromGridFragment: Boolean = false
    private var gridListener: GridListener? = null
    private var lastAdapterPosition: Int = 0

    @Inject
    lateinit var presenter: ModuleBuilderPresenter
    private var storyPosition: Int = 0
    private var numberOfCardSectionsToProcess: Int = 0
    private var numProductsConsumed = 0
    private var lastTwoUpPosition: Int = 0
    private var twoUpHalfPopulated: Boolean = false
    private var unsupportedModuleDisplayed: Boolean = false

    @Inject
    lateinit var savedItemsPresenter: SavedItemsPresenter

    @Inject
    lateinit var analyticsManager: AnalyticsManagerImpl

    @Inject
    lateinit var buttonlessCtaProcessor: ButtonlessCtaProcessor

    /**
     * Builds the Dagger component once and reuses it for any later injection from this builder.
     */
    private fun component(application: Application): ViewComponent {
        if (viewComponent == null) {
            viewComponent = DaggerViewComponent
                    .builder()
                    .shopComponent((application as ShopApplication).component())
                    .build()
        }
        return this.viewComponent!!
    }

    /**
     * Saved-items constructor. It runs in adapter mode with no feed listener, so explore mode is
     * off. The saved search results are stored after the main constructor has already called
     * initStoryInfo.
     */
    constructor(
            context: Context,
            story: Story,
            picasso: Picasso,
            displayMetrics: DisplayMetrics,
            lruCache: LruCache<Any, Any>,
            moduleAdapter: ModuleAdapter,
            savedItemsSearchResultsDTO: SearchResultsDTO,
            combineProducts: Boolean,
            analyticsSiteSection: String,
            analyticsPageName: String) : this(context, null, story, picasso, displayMetrics, lruCache, moduleAdapter, null, false, combineProducts, analyticsSiteSection, analyticsPageName, null) {
        this.savedItemsSearchResultsDTO = savedItemsSearchResultsDTO
    }

    /**
     * Grid constructor: a category's grid story over the first page of its search results, in
     * recycler view mode; fetchNextPageOfSearchResults adds the next pages.
     */
    constructor(
            context: Context,
            story: Story?,
            picasso: Picasso,
            displayMetrics: DisplayMetrics,
            lruCache: LruCache<Any, Any>,
            category: String?,
            moduleAdapter: ModuleAdapter,
            gridSearchResponse: SearchResultsDTO,
            combineProducts: Boolean,
            analyticsSiteSection: String?,
            analyticsPageName: String?,
            analyticsNavigation: String?,
            gridListener: GridListener? = null) : this(context, null, null, picasso, displayMetrics, lruCache, moduleAdapter, null, true, combineProducts, analyticsSiteSection, analyticsPageName, analyticsNavigation, gridListener) {
        this.category = category
        this.gridSearchResponse = gridSearchResponse
        this.isFromGridFragment = true
        initStoryInfo(story, null)
    }

    constructor(
            context: Context,
            forYouFeedCompletionListener: ForYouFeedCompletionListener?,
            story: Story?,
            picasso: Picasso,
            displayMetrics: DisplayMetrics,
            lruCache: LruCache<Any, Any>,
            moduleAdapter: ModuleAdapter,
            moduleContainer: LinearLayout?,
            recyclerViewMode: Boolean,
            combineProducts: Boolean,
            analyticsSiteSection: String?,
            analyticsPageName: String?,
            analyticsNavigation: String?,
            gridListener: GridListener? = null
    ) {
        // Resets the build-progress state. These fields drive how card sections, module
        // collections and product consumption resume across asynchronous search callbacks.
        this.rulesIndex = 0
        this.iterationIndexRules = HashMap()
        this.usedIterationIndexRules = mutableListOf()
        this.storyPosition = 0
        this.numberOfCardSectionsToProcess = 0
        this.waitingForModuleToComplete = false
        this.lastModuleCollectionIndexProcessed = 0
        this.numProductsConsumed = 0
        this.lastTwoUpPosition = 0
        this.twoUpHalfPopulated = false
        this.unsupportedModuleDisplayed = false

        this.picasso = picasso
        this.displayMetrics = displayMetrics
        this.lruCache = lruCache
        this.moduleAdapter = moduleAdapter
        this.moduleContainer = moduleContainer
        this.gridListener = gridListener
        this.context = context
        this.forYouFeedCompletionListener = forYouFeedCompletionListener
        this.recyclerViewMode = recyclerViewMode
        this.combineProducts = combineProducts
        this.analyticsNavigation = analyticsNavigation
        if (this.cardName != null) {
            this.analyticsNavigation = "explore>" + this.cardName
        }
        this.analyticsPageName = analyticsPageName
        this.analyticsSiteSection = analyticsSiteSection

        // Injection must happen before presenter.bindView, because presenter and the other @Inject
        // fields are lateinit. Any context that is neither MainActivity nor BaseActivity fails the
        // cast here.
        if (context is MainActivity) {
            component(context.getApplication()).inject(this)
        } else {
            component((context as BaseActivity).getApplication()).inject(this)
        }
        presenter.bindView(this)
        this.updateGridToolbarTitle = true
        // Loads rules, modules, ids and card name from the story. A null story leaves them unset
        // until initStoryInfo or refreshForYouFeed is called again.
        initStoryInfo(story, null)
    }

    /**
     * Starts a module_collection. A collection that defines its own products triggers a search and
     * resumes in onSearch. Otherwise it is filled at once from the grid response, the saved items,
     * or an empty list.
     */
    private fun initiateBuildModuleCollection(cardSection: Object) {
        if (cardSection.definesProducts()) {
            val categories = cardSection.content?.products?.categories
            if (categories != null && !categories.isEmpty()) {
                Timber.d("Querying for products with categories")
                // Action 1 marks a collection-level category search. Action 2 is reserved for
                // card-level searches, which onSearch handles separately.
                this.presenter.searchWithCategories(1, categories)
            } else {
                val styleCodes = cardSection.content?.products?.styles
                Timber.d("No. of style codes %d", styleCodes?.size)
                val list = mutableListOf<String>()

                if(styleCodes != null) {
                    for (styleCode: String in styleCodes) {
                        // Only the part before the first dash is kept, e.g. "ABC-001" becomes
                        // "ABC".
                        val spliceOfStyles = styleCode.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        list.add(spliceOfStyles[0])
                    }
                }
                this.presenter.searchWithStyleCodes(0, list)
            }
        } else {
            if (this.category != null) {
                val combinedProductList = mutableListOf<ProductDTO?>()
                val searchResultProducts = gridSearchResponse?.products

                if (combineProducts && searchResultProducts != null && searchResultProducts.isNotEmpty()) {
                    searchResultProducts.let { combinedProductList.addAll(it) }
                    Timber.d("Added products from %d product arrays", gridSearchResponse?.products?.size)
                } else {
                    searchResultProducts?.let { combinedProductList.addAll(it) }
                }
                processOnSearch(combinedProductList)

                latestPageInfo = gridSearchResponse?.pageInfo
            } else {
                // In saved-items mode, pageInfo is recorded before the children are built, so
                // paging can continue from the saved results.
                if (isInSavedItemsGridMode()) {
                    latestPageInfo = savedItemsSearchResultsDTO?.pageInfo
                    val savedProductList = mutableListOf<ProductDTO?>()
                    savedItemsSearchResultsDTO?.products?.let { products -> savedProductList.addAll(products) }
                    processChildModules(savedProductList, false)
                } else {
                    val noProducts = mutableListOf<ProductDTO?>()
                    processChildModules(noProducts, false)
                }
            }
        }
    }

    private fun setUpModuleCollectionMetaData() {
        val objects = story?.modules?.objects ?: return

        for (i in 0 until objects.size) {
            // The comparison result is currently unused
            story?.modules?.objects?.get(i)?.type == "module_collection"
        }
    }

    private fun setupFilterSort() {
        // The filtering option is read but not applied
        story?.options?.isAllowFiltering
    }

    private fun setupGrid() {
        if (isFromGridFragment && updateGridToolbarTitle) {
            story?.content?.title?.let { gridListener?.setToolbarTitle(it) }
        }
        setupFilterSort()
        setUpModuleCollectionMetaData()
    }

    /**
     * Indexes iteration_index rules by their numeric index, so buildModuleCollection can insert
     * the rule's module before the pass with that index. The used list is cleared so every rule
     * can fire once per build.
     */
    private fun setupIterationRulesMap() {
        usedIterationIndexRules.clear()
        iterationIndexRules.clear()
        for (rule in this.rulesList) {
            if (rule.type.equals("iteration_index")) {
                val index = rule.index

                if (index != null) {
                    iterationIndexRules.put(index.toInt(), rule)
                }
            }
        }
        Timber.d("No. of iteration rules: %d", iterationIndexRules.size)
    }

    /**
     * Entry point for a full build. It rebuilds the rule map and restarts at card section 0. In
     * explore mode, card-level products are fetched first.
     */
    fun buildCardSections() {
        if (rulesList != null && rulesList.isNotEmpty()) {
            setupIterationRulesMap()
        }
        numberOfCardSectionsToProcess = modules?.objects?.size ?: 0
        nextCardSectionToProcess = 0
        if (isInExploreMode()) {
            Timber.i("Processing story %s", story?.title)
            processNextCardSectionAfterProductsFetch()
        } else
            processNextCardSection()
    }

    private fun processNextCardSectionAfterProductsFetch() {
        exploreCardProductsBasedOnCategories.clear()
        val categories = story?.content?.products?.categories
        if (categories != null && !categories.isEmpty()) {
            Timber.d("Searching for products with categories at card level - no of categories: %d", categories.size)

            // When the first category has no id, no search is sent and processNextCardSection is
            // not called from here.
            if (categories[0].id != null) {
                this.presenter.searchWithCategories(2, categories)
            }
        } else {
            Timber.d("No categories defined at the card level")
            processNextCardSection()
        }
    }

    /**
     * Walks card sections from nextCardSectionToProcess. It stops while a module is still pending,
     * or right after a module_collection, because collections continue asynchronously through
     * search results.
     */
    private fun processNextCardSection() {
        var i = nextCardSectionToProcess

        // A new card section always starts its child modules from index 0 with no half-filled 2-up
        // carried over.
        lastModuleCollectionIndexProcessed = 0
        twoUpHalfPopulated = false
        while (modules != null && modules!!.objects != null
                && i < modules!!.objects!!.size
                && !waitingForModuleToComplete) {

            // The loading indicator is dismissed once processing reaches the third section, so the
            // first two are built before it goes away.
            if (i == 2)
                dismissLoadingIndicator()

            val cardSection = modules?.objects!![i]

            Timber.d("ModuleBuilder.processNextCardSection: index:$i, cardSection:$cardSection")

            // In explore mode with direct views, each module blocks the loop until moduleCompleted
            // posts the next step.
            if (isInExploreMode() && !recyclerViewMode) {
                Timber.d("%s", "block")
                waitingForModuleToComplete = true
            }

            buildModule(cardSection, setupProductsToUseInModule())

            if (waitingForModuleToComplete)
                return

            // Stored before the collection check so the next call resumes after this section.
            nextCardSectionToProcess = ++i

            if (cardSection?.type == "module_collection") {
                return
            }
        }
        // The feed listener is told only when every card section has been walked, not when the
        // loop exits early.
        if (isInExploreMode() && modules != null && modules!!.objects != null && i == modules!!.objects!!.size) {
            if (forYouFeedCompletionListener != null) {
                forYouFeedCompletionListener.feedLoadingCompleted()
            }
        }
        showFetchLoadingIndicator(false)
        dismissLoadingIndicator()
    }

    /**
     * Copies into a mutable list because processChildModules may remove the first product to
     * complete a pending 2-up.
     */
    private fun processOnSearch(products: List<ProductDTO?>) {
        Timber.d("ModuleBuilder.processOnSearch: $products")
        val childListProducts: MutableList<ProductDTO?> = mutableListOf()

        childListProducts.addAll(products)
        processChildModules(childListProducts, false)
    }

    /**
     * numProductsConsumed restarts at 0 for each new product list. Any product used to finish the
     * previous 2-up is removed first, so it is not counted again.
     */
    private fun processChildModules(products: MutableList<ProductDTO?>, continueRulesIndex: Boolean) {
        numProductsConsumed = 0
        if (twoUpHalfPopulated) {
            if (products.isNotEmpty()) {
                // Fill the half-populated 2-up module with the first new product
                val twoUpModuleItem = moduleAdapter.getDataItem(lastTwoUpPosition)
                val twoUpProducts = twoUpModuleItem.products as MutableList<ProductDTO?>
                twoUpProducts.removeAt(1)
                twoUpProducts.add(products[0])
                moduleAdapter.notifyItemChanged(lastTwoUpPosition)
                products.removeAt(0)
            }
            twoUpHalfPopulated = false
        }

        var i = if (continueRulesIndex) rulesIndex else 0
        // Collections repeat by default when the option is absent.
        val repeat = currentModuleCollection?.options?.isRepeat ?: true

        buildModuleCollection(lastModuleCollectionIndexProcessed, repeat, i, products)
    }

    /**
     * Builds one pass over the current collection's child modules, starting at
     * moduleCollectionStartIndex. While products remain unconsumed and repeat is set, it recurses
     * with the next rule index. Example: with six products and one 2-up child, the collection
     * makes three passes, at rule indexes i, i+1 and i+2.
     */
    private fun buildModuleCollection(moduleCollectionStartIndex: Int, repeat: Boolean, i: Int, products: MutableList<ProductDTO?>) {
        var ruleIndex = i
        val consumedBeforePass = numProductsConsumed

        // An iteration rule fires at most once per index, before that pass's children. Its module
        // gets an empty product list.
        if (iterationIndexRules.containsKey(ruleIndex) && !usedIterationIndexRules.contains(ruleIndex)) {
            this.rulesIndex = ruleIndex
            // Add to used list so we don't repeat it next time
            usedIterationIndexRules.add(ruleIndex)
            // Load the iteration module at the provided index
            val rule = iterationIndexRules[ruleIndex]
            buildModule(rule?.module, ArrayList())
        }

        if (currentModuleCollection?.modules?.objects?.isNotEmpty() == true) {
            for (index in moduleCollectionStartIndex until currentModuleCollection?.modules?.objects?.size!!) {
                val childModule = currentModuleCollection?.modules?.objects!![index]

                if (childModule?.type.equals("product")) {
                    if (childModule!!.definesProducts()) {
                        Timber.d("Child module defines products!")
                        // Have the module setup it's own products
                        buildModule(childModule, products)
                    } else {
                        // Products are exhausted. The child index is saved so the next search
                        // result resumes at this module rather than restarting the collection.
                        if (numProductsConsumed >= products.size) {
                            // We have no more products to populate - have to wait till we fetched with MORE products
                            dismissLoadingIndicator()
                            lastModuleCollectionIndexProcessed = index
                            return
                        }
                        Timber.d("Child module DOES NOT define products!")
                        buildModule(childModule, products)
                    }
                } else {
                    buildModule(childModule, ArrayList())
                }
            }
        }

        // Repeat only while products are left and this pass consumed some. Otherwise a full pass
        // that consumes nothing would recurse forever.
        if (currentModuleCollection != null && repeat && numProductsConsumed < products.size && numProductsConsumed > consumedBeforePass) {
            // At this point we have processed all of the modules in a module_collection, but we are going to repeat this
            // processing again because we have additional products in our search response and have not yet consumed them all
            ruleIndex++
            rulesIndex = ruleIndex
            buildModuleCollection(0, repeat, ruleIndex, products)
            return
        }

        // This is the end - so dismissing by default...
        dismissLoadingIndicator()
    }

    /**
     * Dispatches by module type. Every type that is handled returns. Null or unknown types fall
     * through to the single unsupported card.
     */
    private fun buildModule(cardSection: Object?, products: MutableList<ProductDTO?>?) {
        if (cardSection != null) {

            when (cardSection.type) {
                "editorial" -> {
                    buildEditorialSections(cardSection)
                    return
                }
                "category_header" -> {
                    // There are no subtypes
                    addCardToContainer(cardSection, null, CARD_VIEW_TYPE_CATEGORY_HEADER)
                    return
                }
                "product" -> {
                    buildProductModuleSections(cardSection, products)
                    return
                }
                "bite_sized" -> {
                    addCardToContainer(cardSection, null, CARD_VIEW_TYPE_BITE_SIZED)
                    return
                }
                "module_collection" -> {
                    currentModuleCollection = cardSection
                    this.initiateBuildModuleCollection(cardSection)
                    return
                }
                "carousel" -> {
                    buildCarouselSections(cardSection)
                    return
                }
                "hero" -> {
                    if ("mini" == cardSection.subtype) {
                        addCardToContainer(cardSection, null, CARD_VIEW_TYPE_HERO_MINI)
                    } else {
                        addCardToContainer(cardSection, null, CARD_VIEW_TYPE_HERO)
                    }
                    return
                }
                "social_shopping" -> {
                    // There are no subtypes
                    addCardToContainer(cardSection, null, CARD_VIEW_TYPE_SOCIAL_SHOPPING)
                    return
                }
                "navigation" -> {
                    // There are no subtypes
                    addCardToContainer(cardSection, null, CARD_VIEW_TYPE_NAVIGATION)
                    return
                }
            }
        }
        // Only the first unsupported module in a builder's lifetime adds a card. Later ones are
        // just logged.
        if (!unsupportedModuleDisplayed) {
            // Only one unsupported module is displayed
            unsupportedModuleDisplayed = true
            addCardToContainer(null, null, CARD_VIEW_TYPE_UNSUPPORTED)
        } else {
            moduleCompleted()
        }
        Timber.i("Undefined type: %s", cardSection?.type)
    }

    /**
     * A missing subtype completes the module immediately, so explore mode does not stall waiting
     * for it.
     */
    private fun buildCarouselSections(cardSection: Object) {
        if (cardSection.subtype == null) {
            Timber.i("Invalid %s module, calling moduleCompleted() to not break processing", cardSection.type)
            moduleCompleted()
            return
        }

        when (cardSection.subtype) {
            "outfit" -> {
                addCardToContainer(cardSection, null, CARD_VIEW_TYPE_DYNAMIC_OUTFIT_MODULE)
                return
            }
            "outfit_facets" -> {
                addCardToContainer(cardSection, null, CARD_VIEW_TYPE_OUTFIT_FACETS)
                return
            }
        }
        if (!unsupportedModuleDisplayed) {
            // Only one unsupported module is displayed
            unsupportedModuleDisplayed = true
            addCardToContainer(null, null, CARD_VIEW_TYPE_UNSUPPORTED)
        } else {
            moduleCompleted()
        }
        Timber.i("Undefined subtype: %s", cardSection.subtype)
    }

    private fun buildEditorialSections(cardSection: Object) {
        if (cardSection.subtype == null) {
            Timber.i("Invalid %s module, calling moduleCompleted() to not break processing", cardSection.type)
            moduleCompleted()
            return
        }

        when (cardSection.subtype) {
            "product" -> {
                addCardToContainer(cardSection, null, CARD_VIEW_TYPE_EDITORIAL_PRODUCT_MODULE)
                return
            }
            "copy" -> {
                addCardToContainer(cardSection, null, CARD_VIEW_TYPE_EDITORIAL_COPY_MODULE)
                return
            }
            "quote" -> {
                addCardToContainer(cardSection, null, CARD_VIEW_TYPE_EDITORIAL_QUOTE_MODULE)
                return
            }
            "video" -> {
                addCardToContainer(cardSection, null, CARD_VIEW_TYPE_EDITORIAL_VIDEO_MODULE)
                return
            }
            "product_mini" -> {
                addCardToContainer(cardSection, null, CARD_VIEW_TYPE_PRODUCT_MINI)
                return
            }
        }
        if (!unsupportedModuleDisplayed) {
            // Only one unsupported module is displayed
            unsupportedModuleDisplayed = true
            addCardToContainer(null, null, CARD_VIEW_TYPE_UNSUPPORTED)
        } else {
            moduleCompleted()
        }
        Timber.i("Undefined subtype: %s", cardSection.subtype)
    }

    private fun buildProductModuleSections(cardSection: Object, products: MutableList<ProductDTO?>?) {
        if (cardSection.subtype == null) {
            Timber.i("Story: %s - Invalid %s module, calling moduleCompleted() to not break processing", story?.title, cardSection.type)
            moduleCompleted()
            return
        }

        // In saved-items mode, products always come from the saved search, never from the module's
        // own definition.
        if (isInSavedItemsGridMode()) {
            cardSection.isDefinesOwnProducts = false
        }

        when (cardSection.subtype) {
            "category" -> {
                if (cardSection.definesProducts()) {
                    addCardToContainer(cardSection, null, CARD_VIEW_TYPE_PRODUCT_CATEGORY_MODULE)
                } else if (products.isNullOrEmpty()) {
                    Timber.d("Story: %s - Product Module type: %s: No products to populate module", story?.title, cardSection.subtype)
                    moduleCompleted()
                } else {
                    addCardToContainer(cardSection, getModuleProductList(1, products), CARD_VIEW_TYPE_PRODUCT_CATEGORY_MODULE)
                }
                return
            }
            "2_up" -> {
                if (cardSection.definesProducts()) {
                    addCardToContainer(cardSection, null, CARD_VIEW_TYPE_TWO_UP_PRODUCT_MODULE)
                } else if (products.isNullOrEmpty()) {
                    Timber.d("Story: %s - Product Module type: %s: No products to populate module", story?.title, cardSection.subtype)
                    moduleCompleted()
                } else {
                    val productList = getModuleProductList(2, products)
                    // With one product left and two needed, the second slot is null. The next
                    // search result fills it via processChildModules.
                    twoUpHalfPopulated = productList[1] == null
                    addCardToContainer(cardSection, productList, CARD_VIEW_TYPE_TWO_UP_PRODUCT_MODULE)
                    // lastAdapterPosition is only updated on the adapter path. It is the row the
                    // half-filled 2-up was added at.
                    lastTwoUpPosition = lastAdapterPosition
                }
                return
            }
            "featured" -> {
                if (cardSection.definesProducts()) {
                    addCardToContainer(cardSection, null, CARD_VIEW_TYPE_FEATURED_PRODUCT)
                } else if (products.isNullOrEmpty()) {
                    Timber.d("Story: %s - Product Module type: %s: No products to populate module", story?.title, cardSection.subtype)
                    moduleCompleted()
                } else {
                    addCardToContainer(cardSection, getModuleProductList(1, products), CARD_VIEW_TYPE_FEATURED_PRODUCT)
                }
                return
            }
        }
        if (!unsupportedModuleDisplayed) {
            // Only one unsupported module is displayed
            unsupportedModuleDisplayed = true
            addCardToContainer(null, null, CARD_VIEW_TYPE_UNSUPPORTED)
        } else {
            moduleCompleted()
        }
        Timber.i("Undefined subtype: %s", cardSection.subtype)
    }

    /**
     * Takes the next numProductsNeeded products from the consumed offset, padding with null past
     * the end. The counter always advances by the full amount. Example: five products, three
     * consumed, need 2: the result is products 3 and 4, and the counter becomes 5.
     */
    private fun getModuleProductList(numProductsNeeded: Int, products: MutableList<ProductDTO?>?): MutableList<ProductDTO?> {
        val productList = mutableListOf<ProductDTO?>()
        val index1 = numProductsConsumed
        val index2 = index1 + numProductsNeeded

        (index1..index2 - 1).mapTo(productList) { if(it >= (products?.size ?: 0)) null else products?.get(it) }
        numProductsConsumed += numProductsNeeded

        return productList
    }

    /**
     * Outside explore mode, or in recycler mode, the module becomes an adapter row. Otherwise a
     * view is created and added straight to the container. Types without a direct view, such as
     * carousels, complete immediately so the blocking loop keeps going.
     */
    private fun addCardToContainer(cardSection: Object?, products: MutableList<ProductDTO?>?, cardViewType: Int) {
        if (!isInExploreMode() || recyclerViewMode) {
            lastAdapterPosition = addModuleItem(cardSection, products, cardViewType, cardName, nextCardSectionToProcess)
        } else {
            val view = createModuleView(cardSection)
            if (view != null) {
                // Only the outfit-facets type installs the builder as listener here.
                // createModuleView does it for the other types.
                if (cardViewType == CARD_VIEW_TYPE_OUTFIT_FACETS) {
                    (view as DynamicOutfitModuleView).setListener(this)
                }
                populateModuleView(cardSection, products, view)
                moduleContainer?.addView(view)
            } else {
                Timber.i("Invalid %s module, calling moduleCompleted() to not break processing", cardSection?.type)
                moduleCompleted()
            }
        }
    }

    /**
     * The cast must match the class createModuleView built for the same type and subtype.
     */
    private fun populateModuleView(cardSection: Object?, products: MutableList<ProductDTO?>?, view: View): View {
        if (cardSection != null) {
            when (cardSection.type) {
                "editorial" -> {
                    when (cardSection.subtype) {
                        "product" -> {
                            (view as EditorialProductModuleView).populateEditorialProductModule(cardSection, picasso, displayMetrics, lruCache, storyId, cardName, nextCardSectionToProcess, storyPosition, analyticsManager, preferenceManager)
                        }
                        "copy" -> {
                            (view as EditorialCopyModuleView).populateEditorialCopyModule(cardSection, picasso, lruCache, storyId, cardName, nextCardSectionToProcess, buttonlessCtaProcessor, false)
                        }
                        "quote" -> {
                            (view as EditorialQuoteModuleView).populateEditorialQuoteModule(cardSection, picasso, displayMetrics, lruCache, storyId, cardName, nextCardSectionToProcess, buttonlessCtaProcessor)
                        }
                        "video" -> {
                            (view as EditorialVideoModuleView).populateEditorialVideoModule(cardSection, picasso, displayMetrics, lruCache, storyId, cardName, 0)
                        }
                    }
                }
                "category_header" -> {
                    // There are no subtypes
                    (view as CategoryHeaderModuleView).populateCategoryHeaderModule(cardSection, storyId, cardName, nextCardSectionToProcess, buttonlessCtaProcessor)
                }
                "product" -> {
                    when (cardSection.subtype) {
                        "category" -> {
                            (view as ProductCategoryModuleView).populateProductCategoryModule(cardSection, products, picasso, savedItemsPresenter, analyticsManager, displayMetrics, null, this.story?.title, storyId, nextCardSectionToProcess, storyPosition, analyticsSiteSection, analyticsPageName, analyticsNavigation)
                        }
                        "2_up" -> {
                            (view as TwoUpProductModuleView).populateTwoUpProductsModule(cardSection, products, picasso, savedItemsPresenter, analyticsManager, displayMetrics, null, this.story?.title, analyticsSiteSection, analyticsPageName, analyticsNavigation, null)
                        }
                        "featured" -> {
                            (view as OneUpProductModuleView).populateOneUpProductsModule(cardSection, products, picasso, savedItemsPresenter, analyticsManager, displayMetrics, null, this.story?.title, analyticsSiteSection, analyticsPageName, analyticsNavigation)
                        }
                    }
                }
                "bite_sized" -> {
                    // There are no subtypes
                    (view as BiteSizedModuleView).populate(cardSection, storyId, cardName, 0, storyPosition, picasso, lruCache)
                }
                "hero" -> {
                    if ("mini" == cardSection.subtype) {
                        (view as HeroMiniModuleView).populateHeroModule(cardSection, picasso, displayMetrics, lruCache, storyId, cardName, nextCardSectionToProcess, buttonlessCtaProcessor)
                    } else {
                        (view as HeroModuleView).populateHeroModule(cardSection, picasso, displayMetrics, lruCache, storyId, cardName, nextCardSectionToProcess, buttonlessCtaProcessor)
                    }
                }
                "social_shopping" -> {
                    // There are no subtypes
                    (view as SocialShoppingModuleView).populateSocialShoppingModule(cardSection, storyId, cardName, analyticsManager, lruCache, picasso, preferenceManager, shopConfig)
                }
                "navigation" -> {
                    // There are no subtypes
                    (view as NavigationModuleView).populateNavigationModule(cardSection, storyId, cardName, displayMetrics, 0, lruCache, picasso)
                }
            }
        }
        return view
    }

    /**
     * Each created view gets this builder as listener, so its moduleCompleted drives the next card
     * section in explore mode.
     */
    private fun createModuleView(cardSection: Object?): View? {
        var view: View?
        if (cardSection == null) return null
        when (cardSection.type) {
            "editorial" -> {
                when (cardSection.subtype) {
                    null -> {
                        Timber.i("Editorial module with no subtype defined, will not create new editorial module view")
                        return null
                    }
                    "product" -> {
                        view = EditorialProductModuleView(context)
                        (view as EditorialProductModuleView).setListener(this)
                        return view
                    }
                    "copy" -> {
                        view = EditorialCopyModuleView(context)
                        (view as EditorialCopyModuleView).setListener(this)
                        return view
                    }
                    "quote" -> {
                        view = EditorialQuoteModuleView(context)
                        (view as EditorialQuoteModuleView).setListener(this)
                        return view
                    }
                    "video" -> {
                        view = EditorialVideoModuleView(context)
                        (view as EditorialVideoModuleView).setListener(this)
                        return view
                    }
                    else -> return null
                }
            }
            "category_header" -> {
                // There are no subtypes
                view = CategoryHeaderModuleView(context)
                (view as CategoryHeaderModuleView).setListener(this)
                return view
            }
            "product" -> {
                when (cardSection.subtype) {
                    null -> {
                        Timber.i("Product module with no subtype defined, will not create new product module view")
                        return null
                    }
                    "category" -> {
                        view = ProductCategoryModuleView(context)
                        (view as ProductCategoryModuleView).setListener(this)
                        return view
                    }
                    "2_up" -> {
                        view = TwoUpProductModuleView(context)
                        (view as TwoUpProductModuleView).setListener(this)
                        return view
                    }
                    "featured" -> {
                        view = OneUpProductModuleView(context)
                        (view as OneUpProductModuleView).setListener(this)
                        return view
                    }
                    else -> return null
                }
            }
            "bite_sized" -> {
                // There are no subtypes
                view = BiteSizedModuleView(context)
                (view as BiteSizedModuleView).setListener(this)
                return view
            }
            "hero" -> {
                view = if ("mini" == cardSection.subtype) {
                    HeroMiniModuleView(context).apply {  this.setListener(this@ModuleBuilder)}
                } else {
                    HeroModuleView(context).apply { this.setListener(this@ModuleBuilder) }
                }
                return view
            }
            "social_shopping" -> {
                // There are no subtypes
                view = SocialShoppingModuleView(context)
                (view as SocialShoppingModuleView).setListener(this)
                return view
            }
            "navigation" -> {
                // There are no subtypes
                view = NavigationModuleView(context)
                (view as NavigationModuleView).setListener(this)
                return view
            }
            else -> return null
        }
    }

    /**
     * Returns the adapter position of the new row.
     */
    private fun addModuleItem(cardSection: Object?, products: MutableList<ProductDTO?>?, cardViewType: Int, cardName: String?, nextCardSectionToProcess: Int): Int {
        return moduleAdapter.addDataItem(ModuleItem(cardSection, products, cardViewType, cardName, storyId, nextCardSectionToProcess, storyPosition))
    }

    /**
     * Explore mode is defined solely by having a feed completion listener.
     */
    private fun isInExploreMode(): Boolean {
        return forYouFeedCompletionListener != null
    }

    private fun isInSavedItemsGridMode(): Boolean {
        return context is SavedItemsActivity
    }

    /**
     * Returns Unit when a rebuild happened and null when the story was null and nothing was
     * cleared.
     */
    fun refreshForYouFeed(story: Story?, cardNameOverride: String?): Unit? {
        if (story != null) {
            moduleAdapter.clearAllDataItems()
            moduleAdapter.notifyDataSetChanged()
            moduleContainer?.removeAllViews()
            initStoryInfo(story, cardNameOverride)
            buildCardSections()
            return Unit
        }
        return null
    }

    /**
     * Replaces the saved-items data and rebuilds from scratch. The toolbar title flag is cleared
     * so setupGrid does not treat this as an initial load.
     */
    fun refreshSavedItems(story: Story, searchResultsDTO: SearchResultsDTO?) {
        this.story = story
        modules = story.modules
        this.savedItemsSearchResultsDTO = searchResultsDTO
        moduleAdapter.clearAllDataItems()
        moduleAdapter.notifyDataSetChanged()
        updateGridToolbarTitle = false
        setupGrid()
        buildCardSections()
    }

    override fun onSearch(products: List<ProductDTO>) {
        updateGridToolbarTitle = false
        processOnSearch(products)
    }

    /**
     * Action 2 carries card-level explore products. They are appended to the shared explore list,
     * then card processing continues. Every other action rebuilds the list from
     * gridSearchResponse.
     */
    override fun onSearch(action: Int, searchResultsDTO: SearchResultsDTO?) {
        updateGridToolbarTitle = false
        showFetchLoadingIndicator(false)
        if (action == 2) {
            exploreCardProductsBasedOnCategories.clear()
            if (searchResultsDTO?.products != null && searchResultsDTO.products!!.isNotEmpty()) {
                Timber.d("Card Id %s - no. of products - %d", story?.links?.self?.id, searchResultsDTO.products!!.size)
                exploreCardProductsBasedOnCategories.addAll(searchResultsDTO.products as Collection<ProductDTO>)
            }
            processNextCardSection()
        } else {
            latestPageInfo = searchResultsDTO?.pageInfo
            searchResultsDTO?.let { gridSearchResponse = it }
            val combinedProductList = mutableListOf<ProductDTO?>()
            if (combineProducts && (gridSearchResponse != null) && (gridSearchResponse?.products != null) && (gridSearchResponse?.products?.isNotEmpty()!!)) {
                gridSearchResponse?.products?.let { combinedProductList.addAll(it) }

                Timber.d("Added products from %d product arrays", gridSearchResponse?.products?.size)
            } else {
                gridSearchResponse?.products?.let { combinedProductList.addAll(it) }
            }
            processOnSearch(combinedProductList)
        }
    }

    override fun onError(e: Throwable) {
        showFetchLoadingIndicator(false)
        gridListener?.onNextPageError(e)

        if (context is SavedItemsActivity) {
            (context as SavedItemsActivity).onNextSavedItemsError(e)
        }
    }

    /**
     * The grid's next page of the category's results, after the last page's end cursor, refined
     * and filtered as the grid shows them; nothing when the last page was the end.
     */
    fun fetchNextPageOfSearchResults(filterState: String?, customRefinements: List<CustomRefinementInput>?, sortOption: String?) {
        val categoryId = category ?: return
        val pageInfo = latestPageInfo?.takeIf { it.hasNextPage } ?: return
        Timber.d("Next page of %s after %s, sorted by %s", categoryId, pageInfo.endCursor, sortOption)
        presenter.searchNextPageWithCategory(1, categoryId, customRefinements?.map { CustomRefinementDTO(it.attributeId, it.values) },
            pageInfo.endCursor, filterState)
    }

    /** Rebuilds the grid from [story] over a filtered or sorted set of results. */
    fun filterSortGrid(story: Story?, searchResultsDTO: SearchResultsDTO?) {
        moduleAdapter.clearAllDataItems()
        gridSearchResponse = searchResultsDTO
        latestPageInfo = searchResultsDTO?.pageInfo
        initStoryInfo(story, null)
        buildCardSections()
    }

    fun setAnalyticsAttributes(analyticsSiteSection: String, analyticsPageName: String) {
        this.analyticsSiteSection = analyticsSiteSection
        this.analyticsPageName = analyticsPageName
    }

    private fun showFetchLoadingIndicator(show: Boolean) {
        if (!isFromGridFragment) {
            if (context is SavedItemsActivity) {
                (context as SavedItemsActivity).showFetchLoadingIndicator(show)
            }
        } else {
            gridListener?.showGridFetchLoadingIndicator(show)
        }
    }

    /**
     * numProductsConsumed is reset because a new story starts product consumption from the
     * beginning.
     */
    fun initStoryInfo(story: Story?, cardNameOverride: String?) {
        if (story == null) return
        this.story = story
        rulesList = story.rulesList
        modules = story.modules
        storyId = story.links?.self?.id
        this.cardName = cardNameOverride ?: story.title
        storyPosition = story.storyPosition
        numProductsConsumed = 0

        setupGrid()
    }

    /**
     * Only explore mode with direct views waits on completions. The counter is advanced here
     * because the blocked loop returned before doing so. The delay posts to the current thread's
     * looper, and the wait flag is cleared only when the next step runs.
     */
    override fun moduleCompleted() {
        if (isInExploreMode() && !recyclerViewMode) {
            Timber.d("module# %s completed callback", nextCardSectionToProcess)
            ++nextCardSectionToProcess
            // Continue with the next card section after a short delay
            Handler().postDelayed({
                waitingForModuleToComplete = false
                processNextCardSection()
            }, 100)
        }
    }

    /**
     * In explore mode this returns the shared explore list itself, not a copy. Removals made while
     * completing a 2-up therefore affect later modules. In grid mode it copies the grid response.
     * Otherwise it returns an empty list.
     */
    private fun setupProductsToUseInModule(): MutableList<ProductDTO?> {
        var products = mutableListOf<ProductDTO?>()

        when {
            isInExploreMode() -> {
                // For-You Products based on categories at the cards level
                products = exploreCardProductsBasedOnCategories
                Timber.d("Using Products from For-You card - size %d (consumed count: %d)", products.size, numProductsConsumed)
            }
            isFromGridFragment -> {
                // Products from the search response
                if (gridSearchResponse != null) {
                    if (combineProducts) {
                        gridSearchResponse?.products?.let { products.addAll(it) }
                        Timber.d("Added products from %d product arrays", gridSearchResponse?.products?.size)
                    } else
                        gridSearchResponse?.products?.let { products.addAll(it) }
                    Timber.d("Using Products from Grid Search Response - size %d (consumed count: %d)", products.size, numProductsConsumed)
                }
            }
        }
        return products
    }

    private fun dismissLoadingIndicator() {
        gridListener?.gridLoadingCompleted()
        if (context is SavedItemsActivity) {
            (this.context as SavedItemsActivity).showLoadingIndicator(false)
        }
    }

    /**
     * Adapter view types. Each value must stay unique, because ModuleItem rows are told apart by
     * it.
     */
    companion object {
        //view types
        const val CARD_VIEW_TYPE_CATEGORY_HEADER = 1
        const val CARD_VIEW_TYPE_EDITORIAL_COPY_MODULE = 2
        const val CARD_VIEW_TYPE_PRODUCT_CATEGORY_MODULE = 9
        const val CARD_VIEW_TYPE_EDITORIAL_QUOTE_MODULE = 4
        const val CARD_VIEW_TYPE_EDITORIAL_VIDEO_MODULE = 5
        const val CARD_VIEW_TYPE_HERO = 6
        const val CARD_VIEW_TYPE_NAVIGATION = 7
        const val CARD_VIEW_TYPE_TWO_UP_PRODUCT_MODULE = 8
        const val CARD_VIEW_TYPE_FEATURED_PRODUCT = 10
        const val CARD_VIEW_TYPE_EDITORIAL_PRODUCT_MODULE = 3
        const val CARD_VIEW_TYPE_DYNAMIC_OUTFIT_MODULE = 13
        const val CARD_VIEW_TYPE_HERO_MINI = 21
        const val CARD_VIEW_TYPE_UNSUPPORTED = 15
        const val CARD_VIEW_TYPE_SOCIAL_SHOPPING = 16
        const val CARD_VIEW_TYPE_PRODUCT_MINI = 17
        const val CARD_VIEW_TYPE_OUTFIT_FACETS = 18

        const val CARD_VIEW_TYPE_BITE_SIZED = 24
    }
}
