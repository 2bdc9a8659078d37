/*
 * populateEditorialProductMiniModule stores the card and then takes one of two paths. A card with
 * no background href collapses the module to zero height. Otherwise the module is sized to 75% of
 * the screen width and gets its texts and background. recordModuleViewedEvent logs the first view
 * after each populate, and changeOverlayColor darkens the module with a foreground tint as the
 * caller reports the scroll offset.
 */
package com.ua.rensatix.common.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.LruCache
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.ua.velsania.model.common.Object
import com.ua.zenvenix.ecomm.components.common.ui.view.ModuleValidator
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.ui.CampaignOptInPresenter
import com.ua.rensatix.common.util.ShopUtils
import javax.inject.Inject
import timber.log.Timber

/**
 * The smaller editorial product module: a background image as tall as [getModuleHeight] with the
 * card's title and subtitle over it.
 */
class EditorialProductMiniModuleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr), ModuleValidator {

    @Inject
    lateinit var presenter: CampaignOptInPresenter

    private var cardSection: Object? = null
    private var cardName: String? = null
    private var moduleIndex = 0
    private var moduleViewedEventLogged = false
    private val backgroundImage: ImageView
    private val title: TextView
    private val subtitle: TextView

    init {
        inflate(context, R.layout.module_editorial_product_mini, this)
        backgroundImage = findViewById(R.id.editorial_product_mini_background_image)
        title = findViewById(R.id.editorial_prod_title)
        subtitle = findViewById(R.id.editorial_prod_subtitle)
    }

    fun populateEditorialProductMiniModule(
        cardSection: Object?,
        storyId: String?,
        cardName: String?,
        moduleIndex: Int,
        storyPosition: Int,
        picasso: Picasso,
        lruCache: LruCache<Any, Any>,
        analyticsManager: AnalyticsManagerImpl,
        shopPreferenceManager: ShopPreferenceManager,
        productId: String?,
        analyticsPageName: String? = null,
        analyticsNavigation: String? = null
    ) {
        this.cardSection = cardSection
        this.cardName = cardName
        this.moduleIndex = moduleIndex
        // Reset here so that a reused view logs its new card once.
        moduleViewedEventLogged = false
        if (!isModuleValid()) {
            visibility = GONE
            // The height is zeroed as well as hidden. The early return leaves the old texts and
            // image untouched.
            ShopUtils.setViewHeight(this, 0)
            return
        }
        visibility = VISIBLE
        // Example: on a 1080 px wide screen the module is 810 px tall.
        ShopUtils.setViewHeight(this, getModuleHeight(context))
        val content = cardSection?.content
        title.text = content?.title
        subtitle.text = content?.subtitle
        // Only a valid card reaches this line, so backgroundHref is non-empty here.
        picasso.load(content?.backgroundHref).into(backgroundImage)
    }

    override fun isModuleValid(): Boolean = !cardSection?.content?.backgroundHref.isNullOrEmpty()

    fun recordModuleViewedEvent() {
        if (moduleViewedEventLogged) return
        moduleViewedEventLogged = true
        // The module index is logged one-based.
        Timber.d("EditorialProductMiniModuleView viewed: %s, module %d", cardName, moduleIndex + 1)
    }

    /** Darkens the module as the results scroll over it: the darker, the further it has scrolled. */
    fun changeOverlayColor(scrolledOffset: Float) {
        // Example: with height 810 and offset 405 the fraction is 0.5, which gives alpha 80 of
        // 255. coerceAtLeast(1) avoids dividing by zero before layout, and coerceIn caps the alpha
        // at 160.
        val fraction = (scrolledOffset / height.coerceAtLeast(1)).coerceIn(0f, 1f)
        // Each call replaces the foreground with a new drawable, and an offset of 0 or less leaves
        // it fully transparent.
        foreground = ColorDrawable(Color.argb((fraction * 160).toInt(), 0, 0, 0))
    }

    companion object {
        /** Height to width ratio of the module's background image. */
        private const val ASPECT_RATIO = 0.75

        /**
         * Uses the full screen width rather than this view's width, so it works before layout and
         * sets the height that populate applies.
         */
        @JvmStatic
        fun getModuleHeight(context: Context): Int = (context.resources.displayMetrics.widthPixels * ASPECT_RATIO).toInt()
    }
}
