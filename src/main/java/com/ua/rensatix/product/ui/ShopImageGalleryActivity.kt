package com.ua.rensatix.product.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import androidx.viewpager.widget.ViewPager

import com.adobe.marketing.mobile.MobileCore
import com.ua.zenvenix.ecomm.components.common.ui.view.ProductDetailImage
import com.ua.zenvenix.ecomm.components.product.detail.ui.ImageGalleryActivity
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.ui.injection.component.ActivityComponent
import com.ua.rensatix.common.ui.injection.component.DaggerActivityComponent

import javax.inject.Inject

/**
 * Full screen image gallery for product detail images
 */
class ShopImageGalleryActivity : ImageGalleryActivity() {

    /**
     * Created lazily by component() and reused for this activity's lifetime.
     */
    private var activityComponent: ActivityComponent? = null

    @Inject
    lateinit var analyticsManager: AnalyticsManagerImpl

    private var heroImageListCurrentPosition = 0

    private var pageChangeListenerAdded = false

    private var imageList: List<ProductDetailImage>? = null

    fun component(): ActivityComponent {
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder()
                .shopComponent((application as ShopApplication).component())
                .build()
        }
        return activityComponent!!
    }

    override fun getHeroImageList(): List<ProductDetailImage>? {
        return this.imageList
    }

    override fun getHeroImageListCurrentPosition(): Int {
        return this.heroImageListCurrentPosition
    }

    /**
     * Returns the page being viewed so the caller can restore its position.
     */
    override fun onBackPressed() {

        // Add index of currently viewed item to the intent as a result

        val intent = Intent()

        intent.putExtra("full_image_current_pos", fullImageViewpager.currentItem)

        setResult(Activity.RESULT_OK, intent)

        finish()

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

    }

    /**
     * Injection and intent parsing happen before super.onCreate so the base class sees the image
     * list, position and product fields when it builds the UI.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        // Inject dependencies before the UI is set up

        component().inject(this)

        // Make activity fullscreen
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // Defaults to the first image when no position is passed.
        setHeroImageListCurrentPosition(intent.getIntExtra("full_image_current_pos", 0))

        this.imageList = intent.getParcelableArrayListExtra<ProductDetailImage>("full_image_list")
        this.isClearanceProduct = intent.getBooleanExtra("clearance_product", false);
        this.productStyleCode = intent.getStringExtra("product_style_code")

        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        MobileCore.lifecyclePause()
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)

        // The listener is added only on the first resume, so each page change reports the swipe once.
        if (pageChangeListenerAdded) return
        pageChangeListenerAdded = true
        fullImageViewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Swipes are reported only when a style code was supplied by the caller.
                if (productStyleCode != null) {
                    analyticsManager.productDetailPageImageSwipe(
                        isClearanceProduct,
                        productStyleCode
                    )
                }
            }
        })
    }

    override fun onVideoStarted(styleCode: String, isClearance: Boolean, materialCode: String?) {

        analyticsManager.productDetail360VideoClick(styleCode, isClearance)
    }

    fun setHeroImageListCurrentPosition(heroImageListCurrentPosition: Int) {
        this.heroImageListCurrentPosition = heroImageListCurrentPosition
    }
}
