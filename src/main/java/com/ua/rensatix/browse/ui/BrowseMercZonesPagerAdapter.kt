package com.ua.rensatix.browse.ui

import android.content.Context
import android.util.LruCache
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.ua.velsania.model.common.Page
import com.ua.velsania.model.textstyle.TextColor
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.common.util.Scene7Utils
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder
import com.ua.rensatix.R
import com.ua.rensatix.common.ui.BaseActivity
import com.ua.rensatix.common.util.ShopUtils

import timber.log.Timber

/**
 * Pager adapter for the merchandising zones on the Browse screen
 */
class BrowseMercZonesPagerAdapter(
  private val context: Context, private val pageImageWidth: Int,
  private val pageImageHeight: Int, private var pages: List<Page>,
  lruCache: LruCache<Any, Any>, private val picasso: Picasso,
  private val scene7UrlBuilder: Scene7UrlBuilder
) : PagerAdapter() {
  private val layoutInflater: LayoutInflater =
    context
      .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
  /**
   * Holds every page layout built so far, keyed by pager position; an entry is never removed, so
   * it is replaced only when a position is instantiated again.
   */
  private val mercZonesPageLayoutMap: HashMap<Int, RelativeLayout>
  private val textColorMap: Map<String, TextColor>?
  private val isInDarkMode: Boolean

  init {
    mercZonesPageLayoutMap = HashMap()
    val textColors = lruCache.get("TextStyles")
    // The "TextStyles" cache entry may be absent or of another type; either way the safe cast
    // leaves the map null and titles fall back to the default color.
    textColorMap = textColors as? Map<String, TextColor>
    // Dark mode is read once here, so title colors for every page follow the mode at the time the
    // adapter was created.
    isInDarkMode = EcommUiUtils.isInDarkUIMode(context)
  }

  private fun getPageOnClickListener(page: Page): View.OnClickListener {
    return View.OnClickListener {
      Timber.e(
        "BrowseMercZonesPagerAdapter User Action|%s|%s|%s",
        "Merch. Zone Page clicked",
        "Page Name",
        page.title
      )
      val links = page.links
      // Only the first CTA is used, and only when it has a type; any other CTAs on the page are
      // ignored.
      if (links != null && !links.ctas.isEmpty() && links.ctas[0].type != null) {
        var cta = links.ctas[0]
        (context as BaseActivity)
          .processCtaAction(cta, null, null, null, RecyclerView.NO_POSITION)
      } else {
        Timber.e("Invalid CTA on Browse Merch. Zone page.. no action can be taken on click of the page.")
      }
    }
  }

  /**
   * Assumes the title sits directly inside a RelativeLayout; any other parent makes this cast
   * throw.
   */
  private fun getPageTitleLayoutParams(view: TextView): RelativeLayout.LayoutParams {
    return view.layoutParams as RelativeLayout.LayoutParams
  }

  private fun initViewsForPage(position: Int): RelativeLayout {
    // Inflated with a null parent, so attributes from the layout root that need a parent are not
    // applied; widths are set in code below instead.
    val rootLayout = layoutInflater.inflate(
      R.layout.browse_merch_zones_page,
      null
    ) as RelativeLayout
    mercZonesPageLayoutMap[position] = rootLayout
    val page = pages[position]

    ShopUtils.setViewWidth(rootLayout, pageImageWidth)

    // The merc. zone page title
    val pageTitle = setPageTitle(rootLayout, page)

    // A page without a title gets no title view, so positioning is skipped and the image still
    // loads.
    if (pageTitle != null) {
      setMercZonePageVerticalPosition(page, pageTitle)
      setMercZonePageHorizontalPosition(page, pageTitle)
    }

    val imageView = rootLayout.findViewById<ImageView>(R.id.merchandising_page_image)
    ShopUtils.setViewWidthHeight(imageView, pageImageWidth, pageImageHeight)
    // The title stays hidden until the image loads, so this runs after the title is set up and
    // positioned.
    loadPageImage(imageView, page, pageTitle)
    rootLayout.setOnClickListener(getPageOnClickListener(page))
    return rootLayout
  }

  private fun loadPageImage(
    imageView: ImageView,
    page: Page,
    pageTitle: TextView?
  ) {
    val backgroundImageHref = page.backgroundHref
    // With no background image nothing is loaded and the title's visibility is left as the layout
    // declares it.
    if (backgroundImageHref == null) {
      return
    }
    val imageURL =
      Scene7Utils.getScene7UrlForImage(
        backgroundImageHref, pageImageWidth, pageImageHeight,
        scene7UrlBuilder, "jpg"
      )
    picasso
      .load(imageURL)
      .into(imageView, object : Callback {
        // Keeps the title hidden until its background is ready, so text never shows over an empty
        // page.
        override fun onSuccess() {
          // Make the merch. zone page title visible once the image is loaded
          pageTitle?.visibility = View.VISIBLE
        }

        // A failed image is only logged; the title stays hidden and the page keeps its click
        // listener.
        override fun onError(e: Exception) {
          Timber.i("Failed to load browse merch. zone page image")
        }
      })
  }

  private fun setMercZonePageHorizontalPosition(page: Page, pageTitle: TextView) {
    val halign = page.horizontalAlignment
    val layoutParams = getPageTitleLayoutParams(pageTitle)
    // All horizontal rules are cleared first so an earlier alignment cannot combine with the new
    // one.
    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_START)
    layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL)
    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
    // An unknown or null alignment leaves the title with no horizontal rule, so it sits at the
    // parent's start.
    if (halign != null) {
      when (halign) {
        "left" -> {
          layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
          pageTitle.gravity = Gravity.LEFT
          layoutParams.setMargins(
            Math.round(
              context
                .resources.getDimension(R.dimen.browse_merc_zones_side_margin)
            ),
            layoutParams.topMargin, layoutParams.rightMargin,
            layoutParams.bottomMargin
          )
          layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
        }
        "center" -> {
          layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
          pageTitle.gravity = Gravity.CENTER_HORIZONTAL
          layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        }
        "right" -> {
          layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
          pageTitle.gravity = Gravity.RIGHT
          layoutParams.setMargins(
            layoutParams.leftMargin, layoutParams.topMargin,
            Math.round(
              context
                .resources.getDimension(R.dimen.browse_merc_zones_side_margin)
            ),
            layoutParams.bottomMargin
          )
          layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
        }
      }
    }
  }

  private fun setMercZonePageVerticalPosition(page: Page, pageTitle: TextView) {
    val valign = page.verticalAlignment
    val layoutParams = getPageTitleLayoutParams(pageTitle)
    // All vertical rules are cleared first; an unknown or null alignment leaves the title at the
    // parent's top without changing its margins.
    layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL)
    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
    if (valign != null) {
      when (valign) {
        "top" -> {
          // Top and bottom alignments reset the left and right margins to zero, so the side margin
          // here is later set again by the horizontal pass.
          layoutParams.setMargins(
            0,
            Math.round(
              context
                .resources.getDimension(R.dimen.browse_merc_zones_side_margin)
            ), 0, 0
          )
          layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        }
        "center" -> {
          layoutParams.setMargins(0, 0, 0, 0)
          layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        }
        "bottom" -> {
          layoutParams.setMargins(
            0,
            0,
            0,
            Math.round(
              context
                .resources.getDimension(R.dimen.browse_merc_zones_side_margin)
            )
          )
          layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        }
      }
    }
  }

  private fun setPageTitle(rootLayout: RelativeLayout, page: Page): TextView? {
    var pageTitle: ArmourTextView? = null
    val titleText = page.title
    if (titleText != null) {
      pageTitle = rootLayout.findViewById(R.id.merchandising_page_title)
      if (pageTitle != null) {
        pageTitle.text = page.title
      }
      val textColorId = page.textColorId
      // The title color is used only when the page names a color id that exists in the text style
      // map; otherwise the module default color is used.
      if (textColorId != null && textColorMap != null && textColorMap.get(textColorId) != null) {
        val textColor = textColorMap.get(textColorId)
        pageTitle!!
          .setTextColor(
            ShopUtils
              .getColor(
                if (textColor != null) textColor.getV2TitleColor(isInDarkMode)
                else null,
                Integer.toHexString(
                  this.context.getColor(R.color.content_module_text_color)
                )
              )
          )
      } else {
        pageTitle!!
          .setTextColor(
            this.context.getColor(R.color.content_module_text_color)
          )
      }
    }
    return pageTitle
  }

  override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    // Pages are only removed from the container here; their entries stay in the layout map.
    container.removeView(obj as View)
  }

  override fun getCount(): Int {
    return pages.size
  }

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    val rootLayout = initViewsForPage(position)
    container.addView(rootLayout)
    return rootLayout
  }

  override fun isViewFromObject(view: View, obj: Any): Boolean {
    return view === obj
  }
}
