package com.ua.rensatix.pdp

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ua.rensatix.R
import com.ua.rensatix.ShopApp
import com.ua.rensatix.ShopAppTest
import com.ua.rensatix.categories.NestedCategoriesFragment
import com.ua.rensatix.categories.RootCategoriesFragment
import com.ua.rensatix.common.ui.MainActivity
import com.ua.rensatix.grid.BrowseGridFragment
import com.ua.rensatix.row
import com.ua.rensatix.screen
import com.ua.rensatix.tab
import com.ua.rensatix.tap
import com.ua.rensatix.tapText
import com.ua.rensatix.text
import org.junit.Test
import org.robolectric.annotation.ConscryptMode

/** The quick-add sheet from a grid tile through the app, against the commerce stand-in. */
@ConscryptMode(ConscryptMode.Mode.OFF)
class LegacyProductDetailJobsTest : ShopAppTest() {

    private fun MainActivity.bagBadge() = findViewById<BottomNavigationView>(R.id.bottom_nav_view).getBadge(R.id.bag)?.takeIf { it.isVisible }?.number

    @Test
    fun quickAddFromAGridTileAddsTheChosenSizeToTheBag() {
        val main = ShopApp.start()
        main.tab(R.id.browse)
        main.screen<RootCategoriesFragment>().tapText("Men")
        main.screen<NestedCategoriesFragment>().tapText("Tops")
        val tile = main.screen<BrowseGridFragment>().row(R.id.recycler_view, "Training Long Sleeve 01")
        check(tile.findViewById<View>(R.id.btn_quick_add_to_bag).performClick())
        val sheet = main.screen<QuickAddToBagDialogFragment>()
        sheet.tapText("MD")
        ShopApp.until("size MD") { sheet.text(R.id.size_selected) == "MD" }
        sheet.tap(R.id.add_to_bag)
        ShopApp.until("the basket line") { ShopApp.session().basket.lines.any { it.sku == "1370001-100-MD" } }
        ShopApp.until("the bag badge") { main.bagBadge() == 1 }
    }
}
