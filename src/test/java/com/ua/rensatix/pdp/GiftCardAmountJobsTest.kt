package com.ua.rensatix.pdp

import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.R
import com.ua.rensatix.ShopApp
import com.ua.rensatix.ShopAppTest
import com.ua.rensatix.find
import com.ua.rensatix.pdp.ProductPageJobsTest.Companion.openLink
import com.ua.rensatix.product.ui.ShopGiftCardsProductDetailActivity
import com.ua.rensatix.screen
import com.ua.rensatix.tap
import com.ua.rensatix.text
import com.ua.zenvenix.ecomm.components.product.detail.ui.UAGiftCardProductDetailFragment
import org.junit.Test
import org.robolectric.annotation.ConscryptMode

/** The gift card's page: an amount chosen on the amounts' swatches and the card added to the bag, against the stand-ins. */
@ConscryptMode(ConscryptMode.Mode.OFF)
class GiftCardAmountJobsTest : ShopAppTest() {

    @Test
    fun aGiftCardAmountIsChosenAndGoesToTheBag() {
        val main = ShopApp.start()
        main.openLink("uashop://pdp?productId=GC00001")
        val cards = ShopApp.started() as ShopGiftCardsProductDetailActivity
        val card = cards.screen<UAGiftCardProductDetailFragment>()
        val amounts = card.find(R.id.product_size_swatches) as RecyclerView
        ShopApp.until("the amounts") { amounts.childCount == 3 && card.text(R.id.product_size_name) == "25" }
        // a swipe: the amounts' list comes to rest with $100, the last amount, nearest its middle
        val hundred = amounts.getChildAt(amounts.childCount - 1)
        amounts.smoothScrollBy((hundred.left + hundred.right - amounts.width) / 2, 0)
        ShopApp.until("\$100 chosen") { card.text(R.id.product_size_name) == "100" && "\$100.00" in ShopApp.texts(card.find(R.id.product_detail_price)) }
        card.tap(R.id.click_action_button)
        ShopApp.until("the gift card in the basket") { ShopApp.session().basket.lines.singleOrNull()?.sku == "GC00001-001-100" }
    }
}
