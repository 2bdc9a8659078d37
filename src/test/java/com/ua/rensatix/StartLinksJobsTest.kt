/*
 * Checks that links reach their screens: a promo link launched as a browsable VIEW intent must put
 * its code on the server's basket, and links given to the running MainActivity through openLink
 * must open a product page with the right navigation argument, then a category grid.
 */
package com.ua.rensatix

import android.content.Intent
import android.net.Uri
import app.auth.storage.EventBus
import com.ua.rensatix.common.ui.MainActivity
import com.ua.rensatix.grid.BrowseGridFragment
import com.ua.rensatix.pdp.ProductDetailFragment
import com.ua.rensatix.pdp.ProductPageJobsTest.Companion.openLink
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.ConscryptMode
import servers.Store

/** Deep links (promo code, product, grid) parsed by the app and routed to their screens. */
@ConscryptMode(ConscryptMode.Mode.OFF)
class StartLinksJobsTest : ShopAppTest() {

    @Test
    fun linksApplyTheirPromoCodeAndOpenTheProductAndTheGrid() {
        // A shopper who has opened the app before taps a promo link: it starts the app (the manifest's link filters
        // name the activity) and the code goes into the bag.
        ShopApp.start()
        ShopApp.launch(Intent(Intent.ACTION_VIEW, Uri.parse("uashop://home?promocode=SAVE10")).addCategory(Intent.CATEGORY_BROWSABLE))
        val main = ShopApp.follow("the main screen") { it as? MainActivity }
        // The session is looked up by the app's current token; orEmpty makes a missing session or
        // basket read as not yet applied.
        ShopApp.until("the promo code in the bag") { Store.sessionFor(EventBus.instance.token)?.basket?.coupons.orEmpty().any { it["code"] == "SAVE10" } }

        // Links that reach the running app: a product page, a category grid.
        main.openLink("https://www.shop.example/en-us/p/running/3024001.html?color=001")
        val product = main.screen<ProductDetailFragment>()
        // The argument in the product screen's back stack entry must carry the style and color
        // taken from the link's path and color query.
        assertEquals(ProductDetailNavArg.StyleColorSizeCode("3024001", "001"),
            main.navController.currentBackStackEntry!!.arguments!!.getParcelable<ProductDetailNavArg>("nav_arg"))
        // a campaign id with a percent sign in it opens the product too
        main.openLink("https://www.shop.example/en-us/p/running/3024001.html?color=001&cid=50%25off")
        // !== asks for a new product screen, not the one already open.
        ShopApp.until("the product opened again") { main.screen<ProductDetailFragment>() !== product }

        main.openLink("uashop://browse?category=mens-shoes")
        // The category link opens a new MainActivity, and the grid is waited for in that one, not
        // in main.
        ShopApp.follow("the grid") { (it as? MainActivity)?.takeIf { it !== main }?.screen<BrowseGridFragment>() }
    }
}
