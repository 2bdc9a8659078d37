package com.ua.rensatix.common.ui.view

import android.util.DisplayMetrics
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.ua.zenvenix.content.ui.ButtonlessCtaProcessor
import com.ua.zenvenix.content.ui.view.CategoryHeaderModuleView
import com.ua.zenvenix.content.ui.view.EditorialCopyModuleView
import com.ua.zenvenix.content.ui.view.EditorialQuoteModuleView
import com.ua.zenvenix.content.ui.view.HeroMiniModuleView
import com.ua.zenvenix.content.ui.view.HeroModuleView
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemsPresenter
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.common.ui.LoyaltyStoreInformation
import com.ua.rensatix.common.ui.ModuleBuilder

/**
 * Adapter for a vertical list of content modules. Each ModuleItem's viewType picks both the view
 * built in onCreateViewHolder and the binding branch in onBindViewHolder, so the two when blocks
 * must use the same numbers.
 */
class ModuleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private lateinit var items: MutableList<ModuleItem>
    private lateinit var picasso: Picasso
    private var displayMetrics: DisplayMetrics? = null
    /**
     * Only the second constructor assigns this. Every holder that passes lruCache to its view
     * needs the adapter to be built with that constructor, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lruCache: LruCache<Any, Any>
    private lateinit var shopPreferenceManager: ShopPreferenceManager
    private lateinit var shopConfig: ShopConfig
    private lateinit var buttonlessCtaProcessor: ButtonlessCtaProcessor
    private lateinit var analyticsManager: AnalyticsManagerImpl
    private lateinit var savedItemsPresenter: SavedItemsPresenter

    /**
     * Index of the loading row as returned by addDataItem. It is only meaningful while
     * isLoadingIndicatorShowing is true.
     */
    private var loadingIndicatorRowPosition: Int = 0
    /**
     * Holds the indicator from the most recently bound loading row, or null until such a row is
     * bound.
     */
    private var loadingIndicatorView: LoadingIndicatorView? = null
    /**
     * Guards the add and remove calls so that at most one loading row exists at a time.
     */
    var isLoadingIndicatorShowing: Boolean = false
        private set

    private var analyticsSiteSection: String? = null
    private var analyticsPageName: String? = null
    private var analyticsNavigation: String? = null

    /**
     * Only the second constructor can set this. It is passed through to navigation modules (view
     * type 7) and may stay null.
     */
    private var loyaltyStoreInformation: LoyaltyStoreInformation? = null

    /**
     * Captured on attach. Nothing in this file reads it yet.
     */
    private var recyclerView: RecyclerView? = null


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * This constructor leaves lruCache and analyticsNavigation unset and loyaltyStoreInformation
     * null. Holders that read lruCache will fail with an adapter built this way.
     */
    constructor(items: MutableList<ModuleItem>, picasso: Picasso, preferenceManager: ShopPreferenceManager,
                analyticsManager: AnalyticsManagerImpl, buttonlessCtaProcessor: ButtonlessCtaProcessor, savedItemsPresenter: SavedItemsPresenter,
                displayMetrics: DisplayMetrics?, analyticsSiteSection: String, analyticsPageName: String, shopConfig : ShopConfig) {
        this.items = items
        this.picasso = picasso
        this.shopPreferenceManager = preferenceManager
        this.shopConfig = shopConfig
        this.analyticsManager = analyticsManager
        this.buttonlessCtaProcessor = buttonlessCtaProcessor
        this.savedItemsPresenter = savedItemsPresenter
        this.displayMetrics = displayMetrics
        this.analyticsSiteSection = analyticsSiteSection
        this.analyticsPageName = analyticsPageName
    }

    /**
     * This is the complete constructor: it sets every dependency, including lruCache and
     * analyticsNavigation.
     */
    constructor(items: MutableList<ModuleItem>, picasso: Picasso, displayMetrics: DisplayMetrics?, lruCache: LruCache<Any, Any>, preferenceManager: ShopPreferenceManager,
                analyticsManager: AnalyticsManagerImpl, savedItemsPresenter: SavedItemsPresenter, buttonlessCtaProcessor: ButtonlessCtaProcessor,
                analyticsSiteSection: String?, analyticsPageName: String?, analyticsNavigation: String?, shopConfig : ShopConfig, loyaltyStoreInformation: LoyaltyStoreInformation? = null) {
        this.items = items
        this.picasso = picasso
        this.displayMetrics = displayMetrics
        this.lruCache = lruCache
        this.shopPreferenceManager = preferenceManager
        this.shopConfig = shopConfig
        this.buttonlessCtaProcessor = buttonlessCtaProcessor
        this.analyticsManager = analyticsManager
        this.savedItemsPresenter = savedItemsPresenter
        this.analyticsSiteSection = analyticsSiteSection
        this.analyticsPageName = analyticsPageName
        this.analyticsNavigation = analyticsNavigation
        this.loyaltyStoreInformation = loyaltyStoreInformation
    }


    /**
     * The navigation value is reset to the page name. It becomes the fallback that
     * getAnalyticsNavigationString returns for items without a story title.
     */
    fun setAnalyticsAttributes(analyticsSiteSection: String, analyticsPageName: String) {
        this.analyticsSiteSection = analyticsSiteSection
        this.analyticsPageName = analyticsPageName
        this.analyticsNavigation = analyticsPageName
    }


    inner class CategoryHeaderViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        /**
         * The cast holds because onCreateViewHolder builds this holder only around a
         * CategoryHeaderModuleView. The same pairing applies to every holder below.
         */
        private val categoryHeaderModuleView: CategoryHeaderModuleView = v as CategoryHeaderModuleView

        fun setData(cardSection: com.ua.velsania.model.common.Object, moduleItem: ModuleItem) {
            this.categoryHeaderModuleView.populateCategoryHeaderModule(
                    cardSection,
                    moduleItem.storyId,
                    moduleItem.storyTitleText,
                    moduleItem.moduleIndex,
                    this@ModuleAdapter.buttonlessCtaProcessor
            )
        }
    }


    inner class EditorialQuoteViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val editorialQuoteModuleView: EditorialQuoteModuleView = v as EditorialQuoteModuleView

        fun setData(cardSection: com.ua.velsania.model.common.Object, moduleItem: ModuleItem) {
            // A local copy lets the null check smart-cast the value. When displayMetrics is null,
            // the module is left unpopulated and keeps whatever a recycled view last showed.
            val metrics = this@ModuleAdapter.displayMetrics
            if (metrics != null) {
                this.editorialQuoteModuleView.populateEditorialQuoteModule(
                        cardSection,
                        this@ModuleAdapter.picasso,
                        metrics,
                        this@ModuleAdapter.lruCache,
                        moduleItem.storyId,
                        moduleItem.storyTitleText,
                        moduleItem.moduleIndex,
                        this@ModuleAdapter.buttonlessCtaProcessor
                )
            }
        }
    }


    inner class EditorialVideoViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val editorialVideoModuleView: EditorialVideoModuleView = v as EditorialVideoModuleView

        fun setData(cardSection: com.ua.velsania.model.common.Object, moduleItem: ModuleItem) {
            val metrics = this@ModuleAdapter.displayMetrics
            if (metrics != null) {
                this.editorialVideoModuleView.populateEditorialVideoModule(
                        cardSection,
                        this@ModuleAdapter.picasso,
                        metrics,
                        this@ModuleAdapter.lruCache,
                        moduleItem.storyId,
                        moduleItem.storyTitleText,
                        moduleItem.moduleIndex
                )
            }

        }
    }


    inner class HeroModuleViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val heroModuleView: HeroModuleView = v as HeroModuleView

        fun setData(cardSection: com.ua.velsania.model.common.Object, moduleItem: ModuleItem) {
            val metrics = this@ModuleAdapter.displayMetrics
            if (metrics != null) {
                this.heroModuleView.populateHeroModule(
                        cardSection,
                        this@ModuleAdapter.picasso,
                        metrics,
                        this@ModuleAdapter.lruCache,
                        moduleItem.storyId,
                        moduleItem.storyTitleText,
                        moduleItem.moduleIndex,
                        this@ModuleAdapter.buttonlessCtaProcessor
                )
            }
        }
    }


    inner class EditorialCopyViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val editorialCopyModuleView: EditorialCopyModuleView = v as EditorialCopyModuleView

        fun setData(cardSection: com.ua.velsania.model.common.Object, moduleItem: ModuleItem) {
            this.editorialCopyModuleView.populateEditorialCopyModule(
                    cardSection,
                    this@ModuleAdapter.picasso,
                    this@ModuleAdapter.lruCache,
                    moduleItem.storyId,
                    moduleItem.storyTitleText,
                    moduleItem.moduleIndex,
                    this@ModuleAdapter.buttonlessCtaProcessor,
                    false
            )
        }
    }

    inner class EditorialProductMiniViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val editorialProductMiniModuleView: EditorialProductMiniModuleView = v as EditorialProductMiniModuleView

        fun setData(cardSection: com.ua.velsania.model.common.Object, moduleItem: ModuleItem) {
            this.editorialProductMiniModuleView.populateEditorialProductMiniModule(
                    cardSection,
                    moduleItem.storyId,
                    moduleItem.storyTitleText,
                    moduleItem.moduleIndex,
                    moduleItem.storyPosition,
                    this@ModuleAdapter.picasso,
                    lruCache,
                    analyticsManager,
                    shopPreferenceManager,
                    null
            )
        }
    }

    inner class EditorialProductViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val editorialProductModuleView: EditorialProductModuleView = v as EditorialProductModuleView

        fun setData(cardSection: com.ua.velsania.model.common.Object, moduleItem: ModuleItem) {
            val metrics = this@ModuleAdapter.displayMetrics
            if (metrics != null) {
                this.editorialProductModuleView.populateEditorialProductModule(
                        cardSection,
                        this@ModuleAdapter.picasso,
                        metrics,
                        this@ModuleAdapter.lruCache,
                        moduleItem.storyId,
                        moduleItem.storyTitleText,
                        moduleItem.moduleIndex,
                        moduleItem.storyPosition,
                        this@ModuleAdapter.analyticsManager,
                        this@ModuleAdapter.shopPreferenceManager
                )
            }
        }
    }


    inner class TwoUpProductViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val twoUpProductModuleView: TwoUpProductModuleView = v as TwoUpProductModuleView

        fun setData(cardSection: com.ua.velsania.model.common.Object, moduleItem: ModuleItem, products: List<ProductDTO?>?) {
            // When the section carries no product list of its own, the item's products are taken
            // from the list passed in. The cast needs that list to be non-null and mutable.
            if (!cardSection.definesProducts()) {
                moduleItem.products = products as MutableList<ProductDTO?>
            }
            this.twoUpProductModuleView.populateTwoUpProductsModule(
                    cardSection,
                    moduleItem.products,
                    this@ModuleAdapter.picasso,
                    this@ModuleAdapter.savedItemsPresenter,
                    this@ModuleAdapter.analyticsManager,
                    this@ModuleAdapter.displayMetrics,
                    moduleItem,
                    moduleItem.storyTitleText,
                    this@ModuleAdapter.analyticsSiteSection,
                    this@ModuleAdapter.analyticsPageName,
                    getAnalyticsNavigationString(moduleItem),
                    null
            )
        }
    }

    inner class SocialShoppingViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val socialShoppingModuleView: SocialShoppingModuleView = v as SocialShoppingModuleView

        fun setData(cardSection: com.ua.velsania.model.common.Object, moduleItem: ModuleItem) {

            this.socialShoppingModuleView.populateSocialShoppingModule(
                    cardSection,
                    moduleItem.storyId,
                    moduleItem.storyTitleText,
                    this@ModuleAdapter.analyticsManager,
                    lruCache,
                    this@ModuleAdapter.picasso,
                    shopPreferenceManager,
                    shopConfig
            )
        }
    }

    inner class OneUpProductViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val oneUpProductModuleView: OneUpProductModuleView = v as OneUpProductModuleView

        fun setData(cardSection: com.ua.velsania.model.common.Object, moduleItem: ModuleItem, products: List<ProductDTO?>?) {
            if (!cardSection.definesProducts()) {
                moduleItem.products = products as MutableList<ProductDTO?>
            }
            this.oneUpProductModuleView.populateOneUpProductsModule(
                    cardSection,
                    moduleItem.products,
                    this@ModuleAdapter.picasso,
                    this@ModuleAdapter.savedItemsPresenter,
                    this@ModuleAdapter.analyticsManager,
                    this@ModuleAdapter.displayMetrics,
                    moduleItem,
                    moduleItem.storyTitleText,
                    this@ModuleAdapter.analyticsSiteSection,
                    this@ModuleAdapter.analyticsPageName,
                    getAnalyticsNavigationString(moduleItem)
            )
        }
    }

    inner class ProductCategoryViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val productCategoryModuleView: ProductCategoryModuleView = v as ProductCategoryModuleView

        fun setData(cardSection: com.ua.velsania.model.common.Object, moduleItem: ModuleItem, products: List<ProductDTO?>?) {
            if (!cardSection.definesProducts()) {
                moduleItem.products = products as MutableList<ProductDTO?>
            }
            this.productCategoryModuleView.populateProductCategoryModule(
                    cardSection,
                    moduleItem.products,
                    this@ModuleAdapter.picasso,
                    this@ModuleAdapter.savedItemsPresenter,
                    this@ModuleAdapter.analyticsManager,
                    this@ModuleAdapter.displayMetrics,
                    moduleItem,
                    moduleItem.storyTitleText,
                    moduleItem.storyId,
                    moduleItem.moduleIndex,
                    moduleItem.storyPosition,
                    this@ModuleAdapter.analyticsSiteSection,
                    this@ModuleAdapter.analyticsPageName,
                    getAnalyticsNavigationString(moduleItem)
            )
        }
    }

    inner class DynamicOutfitViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val dynamicOutfitModuleView: DynamicOutfitModuleView = v as DynamicOutfitModuleView

        fun setData(cardSection: com.ua.velsania.model.common.Object) {
            // The second argument is always null here.
            this.dynamicOutfitModuleView.populate(cardSection, null)
        }
    }


    inner class BiteSizedViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val biteSizedModuleView: BiteSizedModuleView = v as BiteSizedModuleView

        fun setData(cardSection: com.ua.velsania.model.common.Object, moduleItem: ModuleItem) {
            this.biteSizedModuleView.populate(
                    cardSection,
                    moduleItem.storyId,
                    moduleItem.storyTitleText,
                    moduleItem.moduleIndex,
                    moduleItem.storyPosition,
                    this@ModuleAdapter.picasso,
                    lruCache
            )
        }
    }

    inner class UnsupportedModuleViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val unsupportedModuleView: UnsupportedModuleView = v as UnsupportedModuleView

        fun setData() {
            this.unsupportedModuleView.populate()
        }
    }


    inner class HeroMiniModuleViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val heroMiniModuleView: HeroMiniModuleView = v as HeroMiniModuleView

        fun setData(cardSection: com.ua.velsania.model.common.Object, moduleItem: ModuleItem) {
            val metrics = this@ModuleAdapter.displayMetrics
            if (metrics != null) {
                this.heroMiniModuleView.populateHeroModule(
                        cardSection,
                        this@ModuleAdapter.picasso,
                        metrics,
                        this@ModuleAdapter.lruCache,
                        moduleItem.storyId,
                        moduleItem.storyTitleText,
                        moduleItem.moduleIndex,
                        this@ModuleAdapter.buttonlessCtaProcessor
                )
            }
        }
    }


    inner class NavigationViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val navigationModuleView: NavigationModuleView = v as NavigationModuleView

        fun setData(cardSection: com.ua.velsania.model.common.Object, moduleItem: ModuleItem, loyaltyStoreInformation: LoyaltyStoreInformation?) {
            this.navigationModuleView.populateNavigationModule(
                    cardSection,
                    moduleItem.storyId,
                    moduleItem.storyTitleText,
                    this@ModuleAdapter.displayMetrics,
                    moduleItem.moduleIndex,
                    this@ModuleAdapter.lruCache,
                    this@ModuleAdapter.picasso,
                    loyaltyStoreInformation
            )
        }
    }


    inner class CategoriesProductRecommendationViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val productRecommendationMiniModuleView: ProductRecommendationMiniModuleView = v as ProductRecommendationMiniModuleView

        /**
         * Binding is skipped entirely on a null item. In practice the caller always passes
         * items[position].
         */
        fun setData(moduleItem: ModuleItem?) {
            if (moduleItem != null)
                this.productRecommendationMiniModuleView.populate(
                        moduleItem,
                        this@ModuleAdapter.picasso
                )
        }
    }


    inner class ProductRecommendationViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val productRecommendationModuleView: ProductRecommendationModuleView = v as ProductRecommendationModuleView

        fun setData(moduleItem: ModuleItem?) {
            if (moduleItem != null)
                productRecommendationModuleView.populate(
                        moduleItem,
                        this@ModuleAdapter.picasso
                )
        }
    }

    inner class LoadingIndicatorViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * The view is found by id inside the inflated search_next_page_loading_indicator layout. A
         * missing id would fail the cast at creation time.
         */
        val loadingIndicatorView: LoadingIndicatorView = v.findViewById<View>(R.id.loading_indicator) as LoadingIndicatorView

    }


    /**
     * Full width with height taken from content. This is applied to the programmatically built
     * module views; the inflated loading row takes its params from inflate(..., viewGroup, false).
     */
    private fun setLayoutParams(v: View) {
        val layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT)
        v.layoutParams = layoutParams
    }

    /**
     * Every branch except CARD_VIEW_TYPE_UNSUPPORTED, 14, 20 and 50 binds only when cardSection is
     * non-null. Otherwise the recycled view keeps its previous content.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val cardSection = this.items[position].cardSection
        val products = this.items[position].products

        // The holder cast in each branch relies on getItemViewType returning the same value that
        // created the holder. Changing an item's viewType without notifying the adapter would make
        // the cast fail.
        val itemViewType = getItemViewType(position)
        when (itemViewType) {
            ModuleBuilder.CARD_VIEW_TYPE_CATEGORY_HEADER -> {
                val categoryHeaderViewHolder = viewHolder as CategoryHeaderViewHolder
                if (cardSection != null) {
                    categoryHeaderViewHolder.setData(cardSection, this.items[position])
                }
            }
            ModuleBuilder.CARD_VIEW_TYPE_EDITORIAL_COPY_MODULE -> {
                val editorialCopyViewHolder = viewHolder as EditorialCopyViewHolder
                if (cardSection != null) {
                    editorialCopyViewHolder.setData(cardSection, this.items[position])
                }
            }
            ModuleBuilder.CARD_VIEW_TYPE_HERO -> {
                val heroModuleViewHolder = viewHolder as HeroModuleViewHolder
                if (cardSection != null) {
                    heroModuleViewHolder.setData(cardSection, this.items[position])
                }
            }
            ModuleBuilder.CARD_VIEW_TYPE_EDITORIAL_VIDEO_MODULE -> {
                val editorialVideoViewHolder = viewHolder as EditorialVideoViewHolder
                if (cardSection != null) {
                    editorialVideoViewHolder.setData(cardSection, this.items[position])
                }
            }
            ModuleBuilder.CARD_VIEW_TYPE_EDITORIAL_QUOTE_MODULE -> {
                val editorialQuoteViewHolder = viewHolder as EditorialQuoteViewHolder
                if (cardSection != null) {
                    editorialQuoteViewHolder.setData(cardSection, this.items[position])
                }
            }
            ModuleBuilder.CARD_VIEW_TYPE_EDITORIAL_PRODUCT_MODULE -> {
                val editorialProductViewHolder = viewHolder as EditorialProductViewHolder
                if (cardSection != null) {
                    editorialProductViewHolder.setData(cardSection, this.items[position])
                }
            }
            ModuleBuilder.CARD_VIEW_TYPE_PRODUCT_MINI -> {
                val editorialProductMiniViewHolder = viewHolder as EditorialProductMiniViewHolder
                if (cardSection != null) {
                    editorialProductMiniViewHolder.setData(cardSection, this.items[position])
                }
            }
            ModuleBuilder.CARD_VIEW_TYPE_SOCIAL_SHOPPING -> {
                val socialShoppingViewHolder = viewHolder as SocialShoppingViewHolder
                if (cardSection != null) {
                    socialShoppingViewHolder.setData(cardSection, this.items[position])
                }
            }
            ModuleBuilder.CARD_VIEW_TYPE_OUTFIT_FACETS -> {
                val dynamicOutfitViewHolder = viewHolder as DynamicOutfitViewHolder
                if (cardSection != null) {
                    dynamicOutfitViewHolder.setData(cardSection)
                }
            }
            ModuleBuilder.CARD_VIEW_TYPE_FEATURED_PRODUCT -> {
                val oneUpProductViewHolder = viewHolder as OneUpProductViewHolder
                if (cardSection != null) {
                    oneUpProductViewHolder.setData(cardSection, this.items[position], products)
                }
            }
            ModuleBuilder.CARD_VIEW_TYPE_TWO_UP_PRODUCT_MODULE -> {
                val twoUpProductViewHolder = viewHolder as TwoUpProductViewHolder
                if (cardSection != null) {
                    twoUpProductViewHolder.setData(cardSection, this.items[position], products)
                }
            }
            ModuleBuilder.CARD_VIEW_TYPE_PRODUCT_CATEGORY_MODULE -> {
                val productCategoryViewHolder = viewHolder as ProductCategoryViewHolder
                if (cardSection != null) {
                    productCategoryViewHolder.setData(cardSection, this.items[position], products)
                }
            }

            ModuleBuilder.CARD_VIEW_TYPE_BITE_SIZED -> {
                val biteSizedViewHolder = viewHolder as BiteSizedViewHolder
                if (cardSection != null) {
                    biteSizedViewHolder.setData(cardSection, this.items[position])
                }
            }

            // Unsupported modules bind with no data, so a null cardSection is fine here.
            ModuleBuilder.CARD_VIEW_TYPE_UNSUPPORTED -> {
                val unsupportedModuleViewHolder = viewHolder as UnsupportedModuleViewHolder
                unsupportedModuleViewHolder.setData()
            }

            ModuleBuilder.CARD_VIEW_TYPE_HERO_MINI -> {
                val heroModuleViewHolder = viewHolder as HeroMiniModuleViewHolder
                if (cardSection != null) {
                    heroModuleViewHolder.setData(cardSection, this.items[position])
                }
            }

            ModuleBuilder.CARD_VIEW_TYPE_NAVIGATION -> {
                val navigationViewHolder = viewHolder as NavigationViewHolder
                if (cardSection != null) {
                    navigationViewHolder.setData(cardSection, this.items[position], loyaltyStoreInformation)
                }
            }

            14 -> {
                val productRecommendationViewHolder = viewHolder as ProductRecommendationViewHolder
                productRecommendationViewHolder.setData(this.items[position])
            }

            20 -> {
                val productRecommendationMiniViewHolder = viewHolder as CategoriesProductRecommendationViewHolder
                productRecommendationMiniViewHolder.setData(this.items[position])
            }

            // loading indicator row
            50 -> {
                val loadingIndicatorViewHolder = viewHolder as LoadingIndicatorViewHolder
                // The field is overwritten on every bind of a loading row, so it tracks the latest
                // one bound.
                loadingIndicatorView = loadingIndicatorViewHolder.loadingIndicatorView
                if (loadingIndicatorView != null) {
                    loadingIndicatorView!!.setVisibility(View.VISIBLE)
                }
            }
        }


    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An unmatched viewType leaves this unassigned, and the return line then throws
        // UninitializedPropertyAccessException.
        lateinit var viewHolder: RecyclerView.ViewHolder

        when (viewType) {
            ModuleBuilder.CARD_VIEW_TYPE_CATEGORY_HEADER -> {
                val categoryHeaderModuleView = CategoryHeaderModuleView(viewGroup.context)
                setLayoutParams(categoryHeaderModuleView)
                viewHolder = CategoryHeaderViewHolder(categoryHeaderModuleView)
            }
            ModuleBuilder.CARD_VIEW_TYPE_EDITORIAL_COPY_MODULE -> {
                val editorialCopyModuleView = EditorialCopyModuleView(viewGroup.context)
                setLayoutParams(editorialCopyModuleView)
                viewHolder = EditorialCopyViewHolder(editorialCopyModuleView)
            }
            ModuleBuilder.CARD_VIEW_TYPE_HERO -> {
                val heroModuleView = HeroModuleView(viewGroup.context)
                setLayoutParams(heroModuleView)
                viewHolder = HeroModuleViewHolder(heroModuleView)
            }
            ModuleBuilder.CARD_VIEW_TYPE_EDITORIAL_VIDEO_MODULE -> {
                val editorialVideoModuleView = EditorialVideoModuleView(viewGroup.context)
                setLayoutParams(editorialVideoModuleView)
                viewHolder = EditorialVideoViewHolder(editorialVideoModuleView)
            }
            ModuleBuilder.CARD_VIEW_TYPE_EDITORIAL_QUOTE_MODULE -> {
                val editorialQuoteModuleView = EditorialQuoteModuleView(viewGroup.context)
                setLayoutParams(editorialQuoteModuleView)
                viewHolder = EditorialQuoteViewHolder(editorialQuoteModuleView)
            }
            ModuleBuilder.CARD_VIEW_TYPE_EDITORIAL_PRODUCT_MODULE -> {
                val editorialProductModuleView = EditorialProductModuleView(viewGroup.context)
                setLayoutParams(editorialProductModuleView)
                viewHolder = EditorialProductViewHolder(editorialProductModuleView)
            }
            ModuleBuilder.CARD_VIEW_TYPE_PRODUCT_MINI -> {
                val editorialProductMiniModuleView = EditorialProductMiniModuleView(viewGroup.context)
                setLayoutParams(editorialProductMiniModuleView)
                viewHolder = EditorialProductMiniViewHolder(editorialProductMiniModuleView)
            }
            ModuleBuilder.CARD_VIEW_TYPE_SOCIAL_SHOPPING -> {
                val socialShoppingModuleView = SocialShoppingModuleView(viewGroup.context)
                setLayoutParams(socialShoppingModuleView)
                viewHolder = SocialShoppingViewHolder(socialShoppingModuleView)
            }
            ModuleBuilder.CARD_VIEW_TYPE_OUTFIT_FACETS -> {
                val dynamicOutfitModuleView = DynamicOutfitModuleView(viewGroup.context)
                setLayoutParams(dynamicOutfitModuleView)
                viewHolder = DynamicOutfitViewHolder(dynamicOutfitModuleView)
            }
            ModuleBuilder.CARD_VIEW_TYPE_FEATURED_PRODUCT -> {
                val oneUpProductModuleView = OneUpProductModuleView(viewGroup.context)
                setLayoutParams(oneUpProductModuleView)
                viewHolder = OneUpProductViewHolder(oneUpProductModuleView)
            }
            ModuleBuilder.CARD_VIEW_TYPE_TWO_UP_PRODUCT_MODULE -> {
                val twoUpProductModuleView = TwoUpProductModuleView(viewGroup.context)
                setLayoutParams(twoUpProductModuleView)
                viewHolder = TwoUpProductViewHolder(twoUpProductModuleView)
            }
            ModuleBuilder.CARD_VIEW_TYPE_PRODUCT_CATEGORY_MODULE -> {
                val productCategoryModuleView = ProductCategoryModuleView(viewGroup.context)
                setLayoutParams(productCategoryModuleView)
                viewHolder = ProductCategoryViewHolder(productCategoryModuleView)
            }
            ModuleBuilder.CARD_VIEW_TYPE_BITE_SIZED -> {
                val biteSizedModuleView = BiteSizedModuleView(viewGroup.context)
                setLayoutParams(biteSizedModuleView)
                viewHolder = BiteSizedViewHolder(biteSizedModuleView)
            }

            ModuleBuilder.CARD_VIEW_TYPE_UNSUPPORTED -> {
                val unsupportedModuleView = UnsupportedModuleView(viewGroup.context)
                setLayoutParams(unsupportedModuleView)
                viewHolder = UnsupportedModuleViewHolder(unsupportedModuleView)
            }
            ModuleBuilder.CARD_VIEW_TYPE_HERO_MINI -> {
                val heroMiniModuleView = HeroMiniModuleView(viewGroup.context)
                setLayoutParams(heroMiniModuleView)
                viewHolder = HeroMiniModuleViewHolder(heroMiniModuleView)
            }
            ModuleBuilder.CARD_VIEW_TYPE_NAVIGATION -> {
                val navigationModuleView = NavigationModuleView(viewGroup.context)
                setLayoutParams(navigationModuleView)
                viewHolder = NavigationViewHolder(navigationModuleView)
            }
            14 -> {
                val productRecommendationModuleView = ProductRecommendationModuleView(viewGroup.context)
                setLayoutParams(productRecommendationModuleView)
                viewHolder = ProductRecommendationViewHolder(productRecommendationModuleView)
            }
            20 -> {
                val productRecommendationMiniModuleView = ProductRecommendationMiniModuleView(viewGroup.context)
                setLayoutParams(productRecommendationMiniModuleView)
                viewHolder = CategoriesProductRecommendationViewHolder(productRecommendationMiniModuleView)

            }
            // loading indicator row
            50 -> {
                // The row is inflated against the parent without attaching it, as RecyclerView
                // requires, so the layout's own params apply.
                val loadingIndicatorItemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.search_next_page_loading_indicator, viewGroup, false)
                viewHolder = LoadingIndicatorViewHolder(loadingIndicatorItemView)
            }
        }

        return viewHolder
    }

    /**
     * This appends a placeholder item of type 50 with no section or products and remembers its
     * index. For example, with 12 items the indicator goes to index 12.
     */
    fun addLoadingIndicatorToLastRow() {
        if (!isLoadingIndicatorShowing) {
            loadingIndicatorRowPosition = addDataItem(ModuleItem(null, null, 50, null, null, 0))
            isLoadingIndicatorShowing = true
        }
    }

    /**
     * This removes by the remembered index. Callers must remove the indicator before appending or
     * removing other items; otherwise a different row may sit at that index.
     */
    fun removeLoadingIndicatorFromLastRow() {
        if (isLoadingIndicatorShowing) {
            removeDataItem(loadingIndicatorRowPosition)
            isLoadingIndicatorShowing = false
        }
    }

    /**
     * Clearing also drops any loading row, so isLoadingIndicatorShowing is reset and a later
     * add places a new indicator.
     */
    fun clearAllDataItems() {
        this.items.clear()
        isLoadingIndicatorShowing = false
        this.notifyDataSetChanged()
    }

    /**
     * The item is appended and its index is returned. For example, a list of 3 becomes 4 and the
     * method returns 3.
     */
    fun addDataItem(moduleItem: ModuleItem): Int {
        this.items.add(moduleItem)
        this.notifyItemInserted(itemCount - 1)
        return itemCount - 1
    }

    /**
     * The structural change must be reported to RecyclerView in step with the list edit so that
     * its positions stay consistent.
     */
    private fun removeDataItem(position: Int) {
        this.items.removeAt(position)
        this.notifyItemRemoved(position)
    }

    fun getDataItem(position: Int): ModuleItem {
        return this.items[position]
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun getItemViewType(position: Int): Int {
        return this.items[position].viewType
    }


    /**
     * The story title takes precedence: title "Run" yields "explore>Run". With no title, the
     * result falls back to analyticsNavigation, which may be null.
     */
    private fun getAnalyticsNavigationString(moduleItem: ModuleItem): String? {
        val storyTitle = moduleItem.storyTitleText
        val analyticsNavigation = if (storyTitle != null) "explore>" + storyTitle else this.analyticsNavigation
        return analyticsNavigation
    }
}
