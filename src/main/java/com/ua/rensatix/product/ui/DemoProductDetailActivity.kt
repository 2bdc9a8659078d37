package com.ua.rensatix.product.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button

import butterknife.Bind
import butterknife.ButterKnife

import com.adobe.marketing.mobile.MobileCore
import com.ua.velsania.model.elevatedcontent.ElevatedProduct
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailImage
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailSwatch
import com.ua.zenvenix.ecomm.components.product.detail.ui.ProductDetailActivity
import com.ua.zenvenix.ecomm.dto.common.EGiftCardDetailsDTO
import com.ua.zenvenix.ecomm.dto.common.LineItemProductDTO
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.rensatix.R
import com.ua.rensatix.common.app.NetworkListener
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.ui.injection.component.ActivityComponent
import com.ua.rensatix.common.ui.injection.component.DaggerActivityComponent
import com.ua.rensatix.misc.ui.TermsAndConditionsActivity

import timber.log.Timber

/**
 * Concrete Activity for displaying product details, customizing the base [ProductDetailActivity].
 */
class DemoProductDetailActivity : ProductDetailActivity() {

    /**
     * Registered in onResume and unregistered in onPause, so it is active only while the activity
     * is in the foreground.
     */
    private val networkListener = NetworkListener()
    @kotlin.jvm.JvmField
    @Bind(R.id.action_button)
    var actionButton: Button? = null
    private var activityComponent: ActivityComponent? = null

    override fun goToSizeChartActivity() {
        val shopSizeChartIntent = Intent(this, ShopSizeChartActivity::class.java)
        shopSizeChartIntent.putExtra("size_chart", sizeChart)
        startActivity(shopSizeChartIntent)
    }

    override fun goToTermsAndConditions() {
        startActivity(Intent(this, TermsAndConditionsActivity::class.java))
    }

    override fun onHalfScreenImageClicked(imageDetailImages: List<ProductDetailImage>?, currentIndex: Int) {
        if (imageDetailImages == null) {
            return
        }
        // Copied into an ArrayList because putParcelableArrayListExtra only accepts that type.
        val imageList = ArrayList(imageDetailImages)
        val fullScreenImageIntent = Intent(this, ShopImageGalleryActivity::class.java)
        fullScreenImageIntent.putExtra("clearance_product", false)
        fullScreenImageIntent.putExtra("product_style_code", product?.styleCode)
        // Assumes currentSwatchIndex is within productDetailSwatches and that entry is non-null;
        // otherwise this throws before the gallery opens.
        fullScreenImageIntent.putExtra("materialCode", productDetailSwatches[currentSwatchIndex]!!.colorCode)
        fullScreenImageIntent.putExtra("hasVideo", productDetailSwatches[currentSwatchIndex]!!.hasVideo)
        fullScreenImageIntent.putExtra("full_image_current_pos", currentIndex)
        fullScreenImageIntent.putParcelableArrayListExtra("full_image_list", imageList as ArrayList<out Parcelable?>)
        // Request code 30 is also the result code checked in onActivityResult to restore the image
        // position.
        startActivityForResult(fullScreenImageIntent, 30)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun cardExpanded(heading: String) {}
    override fun cardCollapsed(heading: String) {}
    override fun onStyleSelected() {
    }

    override fun onProductRecommendationsError() {
    }

    override fun getOptInStatus(): Boolean {
        return false
    }

    override fun onAddToCartError(sku: String, e: Throwable) {
        showSnackBar(resources.getString(R.string.product_detail_unable_to_add_to_bag))
    }

    override fun getSizeDisplayNameMappings(): Map<String, String> {
        // Any caller of this mapping gets an error thrown, never an empty map.
        throw NotImplementedError("An operation is not implemented: " + "not implemented")
    }

    override fun onItemNotAvailable() {
        showItemOutOfStock()
    }

    override fun getClickToOptInButtonListener(): View.OnClickListener? = View.OnClickListener { }

    override fun onToolbarColorChanged(isToolbarTransparent: Boolean) {
    }

    override fun startCartButtonLoading() {
        // Throws whenever the base class starts cart loading, so that path fails in this activity.
        throw NotImplementedError("An operation is not implemented: " + "Not yet implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding runs after super.onCreate, which is expected to have set the content view that
        // holds action_button.
        ButterKnife.bind(this)
        component().inject(this)
        // Passes false, so this activity leaves the buy-now action as it is rather than replacing
        // it with the cart action.
        overrideBuyNowWithCartAction = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home button goes back here and still falls through to the base handling, whose
            // result is returned.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Paired with MobileCore.lifecycleStart(null) in onResume, so the two calls bracket the foreground
        // period.
        MobileCore.lifecyclePause()
        networkListener.unregisterNetworkListener()
    }

    fun component(): ActivityComponent {
        // Built lazily on first use from the application's component
        if (activityComponent == null) {
            // Built only once per activity instance; later calls reuse the same component.
            activityComponent = DaggerActivityComponent.builder()
                .shopComponent((application as ShopApplication).component())
                .build()
        }
        return activityComponent as ActivityComponent
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
        networkListener.registerNetworkListener(this)
    }

    override fun getElevatedProductContent(): ElevatedProduct? {
        return null
    }

    override fun displaySavedItemsError() {
    }

    override fun displayElevatedContent(elevatedProduct: ElevatedProduct?) {
    }

    override fun recordAnalyticsForElevatedContent() {
    }

    override fun onKlarnaPaymentRemoved(
        product: ProductDTO,
        swatch: ProductDetailSwatch?,
        swatchIndex: Int,
        sizeIndex: Int,
        eGiftCardDetailsDTO: EGiftCardDetailsDTO?
    ) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code, not the request code, is compared to 30; data must carry
        // full_image_current_pos, defaulting to the first image.
        if (resultCode == 30 && data != null) {
            val imageCurrentPos = data.getIntExtra("full_image_current_pos", 0)
            // Jumps without animation so the pager lands directly on the image last viewed in the
            // gallery.
            productImageViewpager!!.setCurrentItem(imageCurrentPos, false)
        }
    }

    override fun recordAnalyticsForUserReviews() {
    }

    override fun onBasket(basketViewData: BasketViewData, basketProductDTO: LineItemProductDTO) {
    }

    override fun recordAnalyticsForProductRecs() {
    }

    override fun recordAnalyticsForProductDetailReviews(numRatings: Int, overallProductRating: Float) {
        // Throws whenever review analytics are recorded, unlike the other analytics hooks, which
        // do nothing.
        throw NotImplementedError("An operation is not implemented: " + "not implemented")
    }

    override fun recordAnalyticsForProductDna() {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true shows the menu, although no items are added here.
        return true
    }

    fun onVideoStopped(styleCode: String, isClearance: Boolean, materialCode: String) {
    }

    override fun onVideoStarted(styleCode: String, isClearance: Boolean, materialCode: String?) {
    }

    override fun onRecommendedProducts(products: List<ProductDTO>) {
    }

    private fun showItemOutOfStock() {
        // Assumes actionButton is bound; calling this before onCreate or after unbind throws.
        actionButton!!.visibility = View.VISIBLE
        actionButton!!.text = resources.getString(R.string.product_detail_size_not_available)
        // Disabled so an unavailable size cannot be added to the bag.
        actionButton!!.isEnabled = false
        showSnackBar(null)
    }

    override fun shouldDisplayStickyAddToBag(): Boolean {
        return false
    }

    override fun sizePreferenceSaveError(errorMessage: String) {
        Timber.i("DemoProductDetailActivity.sizePreferenceSaveError:" + errorMessage)
    }
}
