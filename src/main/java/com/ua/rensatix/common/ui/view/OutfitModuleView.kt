package com.ua.rensatix.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.ua.velsania.model.common.Object
import com.ua.velsania.model.common.Page
import com.ua.zenvenix.ecomm.components.common.ui.view.ModuleValidator
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.util.ShopUtils

class OutfitModuleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ModuleValidator {
    private var cardSection: Object? = null
    private var moduleViewedEventLogged: Boolean = false
    private var exploreCardName: String? = null
    private var moduleIndex: Int = 0

    private val analyticsManager: AnalyticsManagerImpl = ShopApplication.applicationInstance.component().provideAnalyticsManager()
    private var pageTitleAvailable: Boolean = false

    private val displayMetrics: DisplayMetrics

    private var title: TextView? = null
    private var subtitle: TextView? = null

    private var separator: View? = null

    private var pageImage: ImageView? = null

    private var thumbnailContainer: LinearLayout? = null

    private var viewPager: ViewPager? = null

    private var pageImageWidth: Int = 0
    private var pageImageHeight: Int = 0
    private var thumbImageWidth: Int = 0

    init {
        val res = context.resources
        displayMetrics = res.displayMetrics

        // Inflates module outfit layout
        orientation = LinearLayout.VERTICAL
        // The module draws its own white background and equal top and bottom padding.
        setBackgroundColor(res.getColor(R.color.white))
        gravity = Gravity.CENTER
        val paddingBottom = res.getDimension(R.dimen.outfit_module_padding_bottom).toInt()
        setPadding(0, paddingBottom, 0, paddingBottom)

        View.inflate(context, R.layout.module_outfit, this)

        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.description)

        separator = findViewById(R.id.separator)

        pageImage = findViewById(R.id.main_image)

        thumbnailContainer = findViewById(R.id.thumbnail_container)

        viewPager = findViewById(R.id.view_pager)
        viewPager?.pageMargin = res.getDimension(R.dimen.outfit_module_page_margin).toInt()
        // One page is kept on each side of the current one, so swiping reuses views that are
        // already built.
        viewPager?.offscreenPageLimit = 1

        val leftRightMargin = (2 * res.getDimension(R.dimen.outfit_module_left_right_margin)).toInt()
        pageImageWidth = displayMetrics.widthPixels - leftRightMargin
        // The page image is 12% taller than it is wide. For example, 1000 px wide gives 1120 px
        // high.
        pageImageHeight = (pageImageWidth * 1.12).toInt()

        ShopUtils.setViewWidthHeight(pageImage, pageImageWidth, pageImageHeight)

        val imageSpacing = (3 * res.getDimension(R.dimen.outfit_module_thumb_image_spacing)).toInt()
        // Four thumbnails with three gaps span the full screen width with no side margins. For
        // example, (1080 - 3*8) / 4 = 264 px.
        thumbImageWidth = (displayMetrics.widthPixels - imageSpacing) / 4
    }

    /**
     * Accept array of page objects and set separator visibility
     *
     * @param pages list of page objects
     */
    private fun setSeparatorVisibility(pages: List<Page>) {
        // The separator starts out visible. It stays visible only when a module title or subtitle
        // is showing and at least one page has a non-empty title.
        separator?.visibility = View.VISIBLE

        val size = pages.size
        for (i in 0..size - 1) {
            val pageTitle = pages[i].title
            if (pageTitle != null && pageTitle.length > 0) {
                // This flag is never reset here. Once any page has had a title, later calls keep
                // treating page titles as available.
                pageTitleAvailable = true
                break
            }
        }


        val moduleTitlesHidden = title?.visibility == View.GONE && subtitle?.visibility == View.GONE
        if (!moduleTitlesHidden && pageTitleAvailable) {
            return
        }
        separator?.visibility = View.GONE
    }

    override fun isModuleValid(): Boolean {
        // The module counts as valid only when its card section has content.
        return cardSection?.content != null
    }

    fun recordModuleViewedEvent() {
        // The viewed event is sent at most once for each view instance.
        if (moduleViewedEventLogged) {
            return
        }
        moduleViewedEventLogged = true
        // The analytics position is 1-based, so moduleIndex 0 is reported as 1.
        analyticsManager.exploreModuleViewed(exploreCardName, moduleIndex + 1, "carousel outfit")
    }
}
