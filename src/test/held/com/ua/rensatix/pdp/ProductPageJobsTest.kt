package com.ua.rensatix.pdp

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ua.rensatix.R
import com.ua.rensatix.ShopApp
import com.ua.rensatix.ShopAppTest
import com.ua.rensatix.common.ui.MainActivity
import com.ua.rensatix.find
import com.ua.rensatix.screen
import com.ua.rensatix.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.ConscryptMode

/** The product page of the app as it starts, opened from a product link, against the commerce stand-in's catalog. */
@ConscryptMode(ConscryptMode.Mode.OFF)
class ProductPageJobsTest : ShopAppTest() {
    companion object {
        /** Opens a link in the running main screen, as Android hands it a link the app's filters take. */
        fun MainActivity.openLink(url: String) {
            MainActivity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }
                .invoke(this, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        /** The product page a product link opens. */
        fun MainActivity.productPage(style: String, color: String? = null): ProductDetailFragment {
            openLink("https://www.shop.example/p/$style.html" + (color?.let { "?color=$it" } ?: ""))
            return screen()
        }
    }

    @Test
    fun productPageShowsTheCatalogProduct() {
        val main = ShopApp.start()
        val pdp = main.productPage("3024001")
        ShopApp.until("the product's name") { pdp.text(R.id.name) == "Charged Runner Shoe" }
        assertEquals("$100.00", pdp.text(R.id.price))
        ShopApp.until("colours") { (pdp.find(R.id.color_swatch_carousel) as RecyclerView).adapter!!.itemCount == 2 }
        ShopApp.until("sizes") { (pdp.find(R.id.size_selector_carousel) as RecyclerView).adapter!!.itemCount == 3 }
        ShopApp.until("images") { (pdp.find(R.id.image_carousel_view_pager) as ViewPager2).adapter!!.itemCount > 0 }
    }
}
