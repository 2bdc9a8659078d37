package com.ua.rensatix.browse

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.R
import com.ua.rensatix.ShopApp
import com.ua.rensatix.ShopApp.texts
import com.ua.rensatix.ShopAppTest
import com.ua.rensatix.browse.ui.BrowseCategory
import com.ua.rensatix.browse.ui.BrowseContract
import com.ua.rensatix.browse.ui.BrowsePresenter
import com.ua.rensatix.categories.NestedCategoriesFragment
import com.ua.rensatix.categories.RootCategoriesFragment
import com.ua.rensatix.common.ui.MainActivity
import com.ua.rensatix.common.ui.StoryFragment
import com.ua.rensatix.common.ui.view.ModuleItem
import com.ua.rensatix.common.ui.view.ProductRecommendationMiniModuleView
import com.ua.rensatix.filtersort.FilterSortViewModel
import com.ua.rensatix.filtersort.GridFilterSortFragment
import com.ua.rensatix.find
import com.ua.rensatix.navController
import com.ua.rensatix.pdp.ProductDetailFragment
import com.ua.rensatix.pdp.ProductPageJobsTest.Companion.openLink
import com.ua.rensatix.recommendations.ProductRecommendationsViewModel
import com.ua.rensatix.foryou.data.CarouselItemViewData
import com.ua.rensatix.foryou.data.CtaButton
import com.ua.rensatix.foryou.data.HotspotsViewData
import com.ua.rensatix.foryou.ui.CarouselItemAdapter
import com.ua.rensatix.foryou.ui.ForYouFragment
import com.ua.rensatix.grid.BrowseGridFragment
import com.ua.rensatix.grid.ForYouGridFragment
import com.ua.rensatix.misc.ui.ForYouPreferencesFragment
import com.ua.rensatix.misc.ui.ForYouPreferencesViewModel
import com.ua.rensatix.more.ui.MoreFragment
import com.ua.rensatix.root
import com.ua.rensatix.row
import com.ua.rensatix.screen
import com.ua.rensatix.search.SearchFragmentV2
import com.ua.rensatix.search.data.GridSearchDataDomainInstance
import com.ua.rensatix.search.data.SearchDataDomain
import com.ua.rensatix.social.ui.SocialShoppingDetailActivity
import com.ua.rensatix.social.ui.SocialShoppingGridActivity
import com.ua.rensatix.tab
import com.ua.rensatix.tap
import com.ua.rensatix.tapText
import com.ua.rensatix.text
import com.ua.rensatix.waitShown
import com.ua.velsania.model.common.Object
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import content.types.LayoutType
import org.junit.Assert.assertEquals
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import servers.Store
import java.io.IOException

/**
 * The browse, search and content jobs through the app as it starts (launcher, bottom bar, taps, typing), against
 * the stand-ins: the CMS (stubs/servers/data/content), the search service and the commerce catalog
 * (data/catalog.json), the social-media stand-in (data/media.json).
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
class BrowseJobsTest : ShopAppTest() {

    /** Waits until the texts hold every one wanted, in this order; fails with what they hold instead. */
    private fun shows(what: () -> List<String>, vararg wanted: String): List<String> = try {
        ShopApp.waitFor(wanted.joinToString()) {
            what().takeIf { t -> wanted.all { it in t } && wanted.map(t::indexOf).zipWithNext().all { (a, b) -> a < b } }
        }
    } catch (e: IllegalStateException) {
        throw AssertionError("${wanted.toList()} not shown; the screen shows ${what()}", e)
    }

    private fun Activity.shows(vararg wanted: String) = shows({ texts(this) }, *wanted)

    /** The product names a grid shows, top to bottom. */
    private fun Activity.productNames() = texts(this).filter { name -> Store.products.any { it.name == name } }

    /** The product names of a grid's list, top to end (a full-width tile can leave the rest below the screen). */
    private fun RecyclerView.productNames() = allTexts().filter { name -> Store.products.any { it.name == name } }

    /** The texts of a list's rows from its top to its end, scrolled through as a shopper does. */
    private fun RecyclerView.allTexts(): List<String> {
        val seen = mutableListOf<String>()
        for (position in 0 until (adapter?.itemCount ?: 0)) {
            scrollToPosition(position)
            ShopApp.until { true }
            (0 until childCount).flatMap { texts(getChildAt(it)) }.filter { it.isNotBlank() && it !in seen }.forEach { seen += it }
        }
        return seen
    }

    /** The browse tab's grid of Men > Shoes. */
    private fun MainActivity.mensShoesGrid(): BrowseGridFragment {
        tab(R.id.browse)
        screen<RootCategoriesFragment>().tapText("Men")
        screen<NestedCategoriesFragment>().tapText("Shoes")
        return screen()
    }

    /** The row of a list that shows this text, the list scrolled to it as a shopper scrolls. */
    private fun RecyclerView.scrolledTo(text: String): View = ShopApp.waitFor("a row with $text") {
        (0 until (adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            scrollToPosition(position)
            ShopApp.until { true }
            (0 until childCount).map(::getChildAt).firstOrNull { text in texts(it) }
        }
    }

    @Test
    fun theForYouFeedShowsItsModulesInOrder() {
        val main = ShopApp.start()
        val feed = main.screen<ForYouFragment>().find(R.id.for_you_recycler_view) as RecyclerView
        // the CMS modules before the stories, the stories (explore), the modules after them, then the social posts
        shows({ feed.allTexts() }, "New running shoes", "Trail days", "Court work", "Train hard", "On the track",
            "Charged Runner Shoe", "Tech Training Tee", "Shop the look")
        // a teaser opens its story: the story's modules, its video among them
        feed.scrolledTo("Trail days")
        main.screen<ForYouFragment>().tapText("Trail days")
        val story = main.screen<StoryFragment>()
        shows({ texts(story.requireView()) }, "Train hard", "On the track")
        story.tap(R.id.video_module_play_icon)
        val video = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://media.store.example/is/content/Store/run-video-AVS.m3u8" to "video/*", video.data.toString() to video.type)
    }

    @Test
    fun aRecycledTeaserCardShowsOnlyItsOwnHotspots() {
        val main = ShopApp.start()
        // two teasers with a hotspot each; the carousel scrolls and binds the second to the first one's card
        val teaser = CarouselItemViewData.CarouselTeaserCardViewData(type = LayoutType.IMAGE_MAP, headline = "Trail days", subHeadline = "",
            icon = null, cardWidth = 400, imageUrl = "", ctaButton = null, hotspots = listOf(HotspotsViewData(100f, 100f, null, null)))
        val adapter = CarouselItemAdapter().apply { submitList(listOf(teaser, teaser.copy(headline = "Court work"))) }
        val card = adapter.createViewHolder(FrameLayout(main), R.layout.item_carousel_teaser_card)
        adapter.bindViewHolder(card, 0)
        adapter.bindViewHolder(card, 1)
        val hotspots = ArrayList<View>().also { card.itemView.findViewsWithText(it, "hotspot", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        assertEquals(1, hotspots.size)
    }

    @Test
    fun aRecycledProductCardWithNoCtaSendsNoTap() {
        val main = ShopApp.start()
        // a product card with a CTA, then one without, bound to the same card
        val product = CarouselItemViewData.CarouselProductCardViewData(type = LayoutType.IMAGE_MAP, headline = "Trail shoe", price = "\$90",
            originalPrice = "", cardWidth = 400, imageUrl = "", ctaButton = CtaButton(title = "Shop"))
        val adapter = CarouselItemAdapter().apply { submitList(listOf(product, product.copy(headline = "Court shoe", ctaButton = null))) }
        val card = adapter.createViewHolder(FrameLayout(main), R.layout.item_carousel_product_card)
        adapter.bindViewHolder(card, 0)
        adapter.bindViewHolder(card, 1)
        val taps = adapter.carouselItemClickObservable.test()
        card.itemView.performClick()
        taps.assertNoValues()
    }

    @Test
    fun aMiniRecommendationModuleShowsAgainWhenProductsComeAfterNone() {
        val main = ShopApp.start()
        val module = ProductRecommendationMiniModuleView(main)
        main.findViewById<ViewGroup>(android.R.id.content).addView(module)
        ShopApp.until("the module laid out") { module.width > 0 }
        module.populate(ModuleItem(null, mutableListOf(), 20), ShopApp.component().providePicasso())
        ShopApp.until("the empty module collapsed") { module.layoutParams.width == 0 }
        module.populate(ModuleItem(null, mutableListOf(ProductDTO(styleCode = "3024001", name = "Charged Runner Shoe")), 20), ShopApp.component().providePicasso())
        ShopApp.until("the module shown again") { module.layoutParams.width > 0 }
    }

    @Test
    fun categoriesLeadThroughANestedCategoryToItsProductGridAndItsNextPage() {
        val main = ShopApp.start()
        main.tab(R.id.browse)
        main.shows("Men", "Women", "Accessories")
        // with nothing viewed there are no recommended products, and no "Recommended for you"
        val root = main.screen<RootCategoriesFragment>()
        val recommended = ViewModelProvider(root)[ProductRecommendationsViewModel::class.java].productsObservable.test()
        ShopApp.until("the recommendations") { recommended.values().isNotEmpty() }
        root.waitShown(R.id.product_recommendations_header, false)
        root.tapText("Men")
        main.screen<NestedCategoriesFragment>().tapText("Tops")
        val grid = main.screen<BrowseGridFragment>()
        main.shows("Training Long Sleeve 01", "Training Hoodie 02")
        // the first page holds 20; the next comes as the grid scrolls to its end
        val list = grid.find(R.id.recycler_view) as RecyclerView
        ShopApp.until("the first page") { list.adapter!!.itemCount >= 20 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        shows({ list.allTexts() }, "Training Hoodie 22")
        // the Back key shows the categories again, and a category still leads to its grid
        main.onBackPressedDispatcher.onBackPressed()
        main.screen<NestedCategoriesFragment>().tapText("Tops")
        main.screen<BrowseGridFragment>()
        main.shows("Training Long Sleeve 01")
        // a second grid shows its own count, not the first one's
        main.onBackPressedDispatcher.onBackPressed()
        main.screen<NestedCategoriesFragment>().tapText("Shoes")
        val shoes = main.screen<BrowseGridFragment>()
        ShopApp.until("the second grid's count") { shoes.text(R.id.results) == main.getString(R.string.results, 3) }
        // its CMS story (new arrivals) puts a full-width tile first
        val shoesList = shoes.find(R.id.recycler_view) as RecyclerView
        ShopApp.until("the full-width first tile") { shoesList.getChildAt(0)?.let { it.width > shoesList.width / 2 } == true }
    }

    @Test
    fun feedPreferencesChosenAreKept() {
        val main = ShopApp.start()
        main.tab(R.id.a_more)
        main.screen<MoreFragment>().tap(R.id.more_forYouPreferences)
        val preferences = main.screen<ForYouPreferencesFragment>()
        main.shows("Pick any", "Men", "Women", "Kids", "Running", "Training")
        fun ForYouPreferencesFragment.checked(option: String) =
            row(R.id.recyclerView, option).findViewById<View>(R.id.preference_option_checkbox).isShown
        preferences.tapText("Running")
        ShopApp.until("Running checked") { preferences.checked("Running") }
        check((preferences.find(R.id.toolbar) as Toolbar).menu.performIdentifierAction(R.id.for_you_preferences_save, 0)) { "no save on the toolbar" }
        main.screen<MoreFragment>().tap(R.id.more_forYouPreferences)
        // the choice is kept: the option shows checked when the screen opens again, the others not
        val again = main.screen<ForYouPreferencesFragment>()
        ShopApp.until("Running kept") { again.checked("Running") }
        assertFalse(again.checked("Training"))
    }

    @Test
    fun feedPreferencesSavedBeforeTheyLoadSaveNothing() {
        ShopApp.start()
        // the preferences' load waits on its scheduler: a save before they come has nothing to save, and completes
        val io = TestScheduler()
        val saved = ForYouPreferencesViewModel(300, scheduler = io).saveForYouPreferences().test()
        io.triggerActions()
        saved.assertComplete()
    }

    @Test
    fun aFeedModulesCategoryOpensItsForYouGrid() {
        val main = ShopApp.start()
        // the feed's first module leads to a category (the CMS's "Shop now" for Men's Shoes): its grid of products
        main.screen<ForYouFragment>().tapText("Shop now")
        val grid = main.screen<ForYouGridFragment>()
        main.shows("Men's Shoes")
        shows({ (grid.find(R.id.recycler_view) as RecyclerView).productNames() }, "Charged Runner Shoe", "Trail Hiking Shoe", "Court Shoe Low")
    }

    @Test
    fun filterAndSortNarrowAndOrderTheGridAndClear() {
        val main = ShopApp.start()
        val grid = main.mensShoesGrid()
        val list = grid.find(R.id.recycler_view) as RecyclerView
        shows({ list.productNames() }, "Charged Runner Shoe", "Trail Hiking Shoe", "Court Shoe Low")
        grid.tap(R.id.filter)
        // refinements from the products found (the search service's facets) and the sorts it offers
        var filters = main.screen<GridFilterSortFragment>()
        val refinements = filters.find(R.id.recycler_view) as RecyclerView
        shows({ refinements.allTexts() }, "Price (High - Low)", "Color", "Green", "Size")
        // each choice applies to the grid behind the sheet as it is made; the sheet then closes on it
        refinements.scrolledTo("Green").findViewById<View>(R.id.image).performClick()
        ShopApp.until("the grid narrowed") { list.productNames() == listOf("Trail Hiking Shoe") }
        filters.tap(R.id.show_results)
        ShopApp.until("the sheet closed") { main.navController.currentDestination?.id == R.id.browse_grid }
        ShopApp.until("the narrowed grid's count") { grid.text(R.id.results) == main.getString(R.string.results, 1) }
        grid.tap(R.id.filter)
        filters = main.screen<GridFilterSortFragment>()
        filters.tap(R.id.reset)
        ShopApp.until("the refinements cleared") { !filters.find(R.id.reset).isEnabled }
        filters.tapText("Price (Low - High)")
        ShopApp.until("the grid sorted by price") { list.productNames() == listOf("Court Shoe Low", "Charged Runner Shoe", "Trail Hiking Shoe") }
        filters.tap(R.id.show_results)
        ShopApp.until("the sheet closed") { main.navController.currentDestination?.id == R.id.browse_grid }
        assertEquals(listOf("Court Shoe Low", "Charged Runner Shoe", "Trail Hiking Shoe"), list.productNames())
    }

    @Test
    fun aResetThatFailsStillSendsTheSheetItsListsSoItsLoadingEnds() {
        val main = ShopApp.start()
        val grid = main.mensShoesGrid()
        shows({ (grid.find(R.id.recycler_view) as RecyclerView).productNames() }, "Charged Runner Shoe")
        // the grid's refinements, and a reset whose search fails (the network gone)
        val model = FilterSortViewModel(object : SearchDataDomain by GridSearchDataDomainInstance {
            override fun clearSortOptionAndFilterState(): Completable = Completable.error(IOException("offline"))
        })
        val lists = model.filterViewDataObservable.test()
        ShopApp.until("the refinements") { lists.values().size == 1 }
        // the sheet hides its loading on the lists that come next
        model.reset()
        ShopApp.until("the lists after the failed reset") { lists.values().size == 2 }
    }

    @Test
    fun aCategoryLinksRefinementStaysWhenItsGridIsFilteredAndSorted() {
        val main = ShopApp.start()
        main.openLink("https://www.shop.example/en-us/c/mens/shoes/mens-shoes?prefn1=c_colorgroup&prefv1=Black")
        val grid = ShopApp.follow("the grid") { (it as? MainActivity)?.takeIf { it !== main }?.screen<BrowseGridFragment>() }
        val list = grid.find(R.id.recycler_view) as RecyclerView
        ShopApp.until("the black shoes") { list.productNames() == listOf("Charged Runner Shoe", "Court Shoe Low") }
        grid.tap(R.id.filter)
        val filters = (grid.requireActivity() as MainActivity).screen<GridFilterSortFragment>()
        val refinements = filters.find(R.id.recycler_view) as RecyclerView
        refinements.scrolledTo("11")
        filters.tapText("11")
        ShopApp.until("the black shoes in size 11") { list.productNames() == listOf("Charged Runner Shoe") }
        // Reset all and a sort keep the link's refinement
        filters.tap(R.id.reset)
        ShopApp.until("the black shoes again") { list.productNames() == listOf("Charged Runner Shoe", "Court Shoe Low") }
        refinements.scrolledTo("Price (Low - High)")
        filters.tapText("Price (Low - High)")
        ShopApp.until("the black shoes by price") { list.productNames() == listOf("Court Shoe Low", "Charged Runner Shoe") }
    }

    @Test
    fun searchSuggestsAsItIsTypedFindsKeepsRecentSearchesAndTellsOfNoResults() {
        val main = ShopApp.start()
        main.tab(R.id.search)
        val search = main.screen<SearchFragmentV2>()
        val field = search.find(R.id.search_edittext) as EditText
        fun submit(query: String) {
            field.setText(query)
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        // type-ahead: the search service's suggestions for what is typed so far
        field.requestFocus()
        field.setText("sho")
        main.shows("Charged Runner Shoe", "Trail Hiking Shoe", "Court Shoe Low")
        field.setText("shoe l")
        ShopApp.until("suggestions narrowed") { "Court Shoe Low" in texts(main) && "Trail Hiking Shoe" !in texts(main) }
        // an empty query searches nothing
        submit("  ")
        assertFalse(search.find(R.id.search_results_recycler_view).isShown)
        // a results grid
        submit("trail")
        ShopApp.until("the results") { search.find(R.id.search_results_recycler_view).isShown && main.productNames() == listOf("Trail Hiking Shoe") }
        // a result opens its product page; Back, and the search screen's new view searches again
        search.tapText("Trail Hiking Shoe")
        main.screen<ProductDetailFragment>()
        main.onBackPressedDispatcher.onBackPressed()
        val again = main.screen<SearchFragmentV2>()
        val field2 = again.find(R.id.search_edittext) as EditText
        field2.setText("court")
        field2.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        ShopApp.until("the results after Back") { main.productNames() == listOf("Court Shoe Low") }
        // a query that finds nothing
        field2.setText("zzzz")
        field2.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        again.waitShown(R.id.search_no_result_text)
        // the searches are kept as recent searches (shown when the empty field is touched), and cleared
        field2.setText("")
        field2.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        ShopApp.until("the recent searches") { texts(main).containsAll(listOf("Recent searches", "trail")) }
        again.tap(R.id.recent_search_clear_btn)
        ShopApp.until("recent searches cleared") { "trail" !in texts(main) }
    }

    @Test
    fun theBrowsePresenterBoundAgainAfterAPauseStillGetsTheCategories() {
        ShopApp.start()
        val component = ShopApp.component()
        val cache = component.provideLruCache()
        // the screen opens before the tree is cached (the start-up's copy gone), and pauses before it comes
        ShopApp.until("the start-up's category tree") { cache.get("BrowseCategoryNavigation") != null }
        cache.remove("BrowseCategoryNavigation")
        val presenter = BrowsePresenter(component.provideShopStartupManager(), component.provideProductDataManager(), cache, component.provideShopConfig())
        val categories = mutableListOf<BrowseCategory>()
        val view = object : BrowseContract.View {
            override fun onMerchandisingZones(zoneList: List<Object>) {}
            override fun onBrowseResponse(category: BrowseCategory) { categories += category }
            override fun onRecommendedProducts(products: List<ProductDTO>) {}
            override fun onError(error: Throwable) {}
        }
        presenter.bindView(view, false, false)
        presenter.unBindView()
        // on resume the tree is fetched again and shown
        presenter.bindView(view, false, false)
        ShopApp.until("the categories") { categories.isNotEmpty() }
    }

    @Test
    fun socialShoppingShowsThePostsAndAPostWithItsProducts() {
        val main = ShopApp.start()
        val feed = main.screen<ForYouFragment>().find(R.id.for_you_recycler_view) as RecyclerView
        // the social module, last in the feed, under the headline the settings give
        shows({ feed.allTexts() }, "Shop the look")
        main.screen<ForYouFragment>().tapText("Shop the look")
        val grid = ShopApp.started() as SocialShoppingGridActivity
        val posts = grid.findViewById<RecyclerView>(R.id.image_gallery_recycler_view)
        ShopApp.until("the posts") { posts.adapter?.itemCount == 3 && posts.childCount > 0 }
        posts.getChildAt(0).performClick()
        val post = ShopApp.started() as SocialShoppingDetailActivity
        // the post, its product thumbnails (a price each), the first product in detail
        post.shows("@runner42", "Morning miles", "$100.00", "Charged Runner Shoe", "Add to bag")
        // the full product page opens over the post
        check(post.findViewById<View>(R.id.launch_full_pdp).performClick())
        ShopApp.started().shows("Charged Runner Shoe", "Add to bag")
    }
}
