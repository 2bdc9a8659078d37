package com.ua.zenvenix.content.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.squareup.picasso.Picasso
import com.ua.velsania.model.common.Object
import com.ua.velsania.model.common.Page
import com.ua.zenvenix.content.ui.ButtonlessCtaProcessor
import com.ua.zenvenix.content.ui.CarouselMacroDetailAdapter
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.ui.view.ViewPagerIndicator
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.common.util.ViewUtils
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder

internal class MacroDetailCarouselModuleView : LinearLayout {

    private var macroDetailsViewPager: ViewPager? = null
    private var macroDetailPageIndicator: ViewPagerIndicator? = null
    private lateinit var scene7UrlBuilder: Scene7UrlBuilder
    private lateinit var picasso: Picasso
    private lateinit var displayMetrics: DisplayMetrics
    private var macroDetailsPagerAdapter: CarouselMacroDetailAdapter? = null
    private var indicatorBottomMarginAdded = false


    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.module_carousel_macro_detail, this, true)
        macroDetailsViewPager = findViewById(R.id.macro_details_viewpager)
        macroDetailPageIndicator = findViewById(R.id.macro_details_page_indicator)
        displayMetrics = context.resources.displayMetrics
    }

    /**
     * Shows the carousel's macro detail pages; the image requests go through [picasso] and
     * [scene7UrlBuilder].
     */
    fun populate(
        module: Object,
        picasso: Picasso,
        scene7UrlBuilder: Scene7UrlBuilder,
        lruCache: LruCache<Any, Any>,
        buttonlessCtaProcessor: ButtonlessCtaProcessor
    ) {
        this.picasso = picasso
        this.scene7UrlBuilder = scene7UrlBuilder
        setupMacroDetails(module)
    }

    private fun calculateViewPagerHeight(carouselModule: Object): Int {
        var calculatedHeight: Int
        val res = context.resources

        val imageReduceFactor = res.getDimension(R.dimen.elevated_content_macro_detail_image_reduce_factor).toInt()

        // Base height is 78% of the screen width left after subtracting the reduce factor; e.g.
        // 1080 px wide minus a 40 px factor gives (1040 * 0.78).toInt() = 811 px.
        val height = ((displayMetrics.widthPixels - imageReduceFactor) * 0.78).toInt()
        calculatedHeight = height

        val headerTextSize = res.getDimensionPixelSize(R.dimen.elevated_content_macro_header_text_size)
        val subTitleTextSize = res.getDimensionPixelSize(R.dimen.elevated_content_macro_subtitle_text_size)
        val dividerHeight = res.getDimension(R.dimen.elevated_content_macro_divider_height).toInt()
        val headerTopMargin = res.getDimension(R.dimen.elevated_content_macro_header_top_margin).toInt()
        val headerBottomMargin = res.getDimension(R.dimen.elevated_content_macro_header_bottom_margin).toInt()
        val subtitleTopMargin = res.getDimension(R.dimen.elevated_content_macro_subtitle_top_margin).toInt()
        val subtitleBottomMargin = res.getDimension(R.dimen.elevated_content_macro_subtitle_bottom_margin).toInt()
        var subtitlePadding = res.getDimension(R.dimen.elevated_content_subtitle_padding).toInt() * 2

        // Below xxhdpi the subtitle padding triples (six units instead of two) and the page
        // indicator gains 4 extra pixels of bottom margin once.
        if (displayMetrics.densityDpi < DisplayMetrics.DENSITY_XXHIGH) {
            subtitlePadding = res.getDimension(R.dimen.elevated_content_subtitle_padding).toInt() * 6
            if (!indicatorBottomMarginAdded) {
                addBottomMarginToViewPagerIndicator(4)
                indicatorBottomMarginAdded = true
            }
        }

        // Text heights are added only when some page has both a non-empty title and subtitle;
        // otherwise the pager keeps the image-only height.
        if (macrosHaveSubSections(carouselModule)) {
            // Only the first page's subtitle sizes the text block, even if a later page made the
            // check above pass; a 120-character subtitle counts as 120 / 50 + 1 = 3 lines.
            val subTitle = carouselModule.content?.pages?.get(0)?.subtitle
            val subTitleLength = if (subTitle == null) 0 else subTitle.length
            // Subtitle height is estimated as one text line per 50 characters of the first page's subtitle
            calculatedHeight = height + headerTextSize + subTitleTextSize * (subTitleLength / 50 + 1) +
                    dividerHeight + headerTopMargin + headerBottomMargin +
                    subtitleTopMargin + subtitleBottomMargin + subtitlePadding
        }
        return calculatedHeight
    }

    private fun setupMacroDetails(carouselModule: Object) {
        // The pager is shown only when at least one page has a summary image; otherwise both pager
        // and indicator are hidden.
        if (macroDetailModuleHasValidPages(carouselModule) && macroDetailsViewPager != null) {
            macroDetailsViewPager?.visibility = View.VISIBLE
            macroDetailPageIndicator?.visibility = View.VISIBLE
            macroDetailsViewPager?.let { EcommUiUtils.setViewHeight(it, calculateViewPagerHeight(carouselModule)) }
            displayMacroDetails(getValidMacroDetailPages(carouselModule))
        } else {
            macroDetailsViewPager?.visibility = View.GONE
            macroDetailPageIndicator?.visibility = View.GONE
        }
    }

    /**
     * Any page with a non-null summaryImageHref makes the module valid; a null or empty page list
     * gives false. A null entry in the list throws.
     */
    private fun macroDetailModuleHasValidPages(carouselModule: Object): Boolean {
        var macroDetailPageHasValidSummaryImageHref = false
        if (carouselModule.content?.pages != null) {
            for (macroDetailPage in carouselModule.content?.pages!!) {
                if (macroDetailPage!!.summaryImageHref != null) {
                    macroDetailPageHasValidSummaryImageHref = true
                    break
                }
            }
        }
        return macroDetailPageHasValidSummaryImageHref
    }

    private fun macrosHaveSubSections(carouselModule: Object): Boolean {
        var atLeastOneMacroDetailHasTitlesAndSubTitles = false
        if (carouselModule.content?.pages != null && carouselModule.content?.pages!!.isNotEmpty()) {
            for (macroPage in carouselModule.content!!.pages!!) {
                if (!macroPage!!.title.isNullOrEmpty() && !macroPage.subtitle.isNullOrEmpty()) {
                    atLeastOneMacroDetailHasTitlesAndSubTitles = true
                    break
                }
            }
        }
        return atLeastOneMacroDetailHasTitlesAndSubTitles
    }

    /**
     * Keeps page order and drops pages without a summary image, so the adapter and indicator count
     * only these pages.
     */
    private fun getValidMacroDetailPages(carouselModule: Object): List<Page> {
        val validMacroDetails: MutableList<Page> = ArrayList()
        if (carouselModule.content != null && carouselModule.content?.pages != null && !carouselModule.content?.pages!!.isEmpty()) {
            for (macroDetailPage in carouselModule.content?.pages!!) {
                if (macroDetailPage!!.summaryImageHref != null) {
                    validMacroDetails.add(macroDetailPage)
                }
            }
        }
        return validMacroDetails
    }

    /**
     * The adapter is built once and refreshed afterwards, and both paths reset to the first page.
     * This call reads picasso and scene7UrlBuilder, which throw if not yet assigned.
     */
    private fun displayMacroDetails(macroDetailPages: List<Page>) {
        if (macroDetailsPagerAdapter == null) {
            macroDetailsPagerAdapter = CarouselMacroDetailAdapter(
                context, picasso, scene7UrlBuilder, macroDetailPages)
            macroDetailsViewPager?.adapter = macroDetailsPagerAdapter
            macroDetailsViewPager?.currentItem = 0
        } else {
            macroDetailsPagerAdapter?.refreshMacroDetails(macroDetailPages)
            macroDetailsViewPager?.currentItem = 0
        }

        // The 18 dp bottom margin is set for a single page but never cleared when later data has
        // more pages.
        if (macroDetailPages.size == 1) {
            addBottomMarginToViewPager(18f)
        }

        // The indicator is bound after the adapter is set so it sees the current page count.
        macroDetailPageIndicator?.setViewPager(macroDetailsViewPager)
    }

    /**
     * Overwrites all four margins, clearing any left, top or right margin from the layout.
     */
    private fun addBottomMarginToViewPager(bottomMarginValue: Float) {
        val params = macroDetailsViewPager?.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(
            Math.round(ViewUtils.convertDpToPixel(0f, context)),
            Math.round(ViewUtils.convertDpToPixel(0f, context)),
            Math.round(ViewUtils.convertDpToPixel(0f, context)),
            Math.round(ViewUtils.convertDpToPixel(bottomMarginValue, context)))

        macroDetailsViewPager?.layoutParams = params
    }

    /**
     * Adds to the existing bottom margin in raw pixels, not dp, so repeated calls keep growing it.
     */
    private fun addBottomMarginToViewPagerIndicator(bottomMarginValue: Int) {
        val pageIndicatorParams = macroDetailPageIndicator?.layoutParams as ViewGroup.MarginLayoutParams
        pageIndicatorParams.setMargins(pageIndicatorParams.leftMargin,
            pageIndicatorParams.topMargin,
            pageIndicatorParams.rightMargin,
            pageIndicatorParams.bottomMargin + bottomMarginValue)

        macroDetailPageIndicator?.layoutParams = pageIndicatorParams
    }
}
