package com.ua.rensatix.common.ui.view

import com.ua.rensatix.common.app.ShopApplication
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.shop.scene7.ImageOption
import com.shop.scene7.ImageRequestFactory
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.ua.velsania.model.buttonstyle.ButtonStyle
import com.ua.velsania.model.common.Cta
import com.ua.velsania.model.common.Object
import com.ua.velsania.model.explore.Navigation
import com.ua.zenvenix.ecomm.components.R as EcommR
import com.ua.zenvenix.ecomm.components.common.ui.view.ModuleCompletedListener
import com.ua.zenvenix.ecomm.components.common.ui.view.ModuleValidator
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.common.util.ViewUtils
import com.ua.rensatix.R
import com.ua.rensatix.common.ui.CmsNavigationData
import com.ua.rensatix.common.ui.LoyaltyStoreInformation
import com.ua.rensatix.common.ui.NavigationViewModel
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.common.util.dpToPixels
import com.ua.rensatix.persona.data.ShopPersonaProvider
import recipe.models.ImageRequest
import timber.log.Timber

/**
 * Card view for a navigation module. It renders one tappable row per navigation link and reports
 * to the listener once it is done, whether or not the module is valid.
 */
class NavigationModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ModuleValidator {

    private var cardSection: Object? = null
    private var storyId: String? = null
    private var exploreCardName: String? = null
    private val layoutInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private var navigationModuleLayout: LinearLayout? = null
    private var navigationList: List<Navigation>? = null
    private var lruCache: LruCache<Any, Any>? = null
    private var isInDarkMode: Boolean = false
    private var listener: ModuleCompletedListener? = null
    private var moduleViewedEventLogged: Boolean = false
    private var displayMetrics: DisplayMetrics? = null
    private var moduleIndex = 0
    private lateinit var picasso: Picasso
    private val scene7UrlBuilder = ImageRequestFactory()

    init {
        inflate(context, R.layout.module_navigation, this)
        navigationModuleLayout = findViewById(R.id.container)
        setBackgroundResource(EcommR.color.content_module_background_color)
    }

    override fun isModuleValid(): Boolean {
        val navLink = cardSection?.content?.links
        return navLink != null
    }

    private fun addNavigationTitles(loyaltyStoreInformation: LoyaltyStoreInformation?) {
        // remove the previous views
        navigationModuleLayout?.removeAllViews()
        // inflate title buttons
        navigationList?.forEach { navigation ->
            // add navigation title
            val itemView =
                layoutInflater.inflate(
                    R.layout.navigation_module_item,
                    navigationModuleLayout,
                    false
                ) as LinearLayout
            val title = itemView.findViewById<TextView>(R.id.navigation_item_title)
            val containerView = itemView.findViewById<View>(R.id.navigation_item_container)
            val leftIconImageView = itemView.findViewById<ImageView>(R.id.left_icon_image)
            val rightIconImageView = itemView.findViewById<ImageView>(R.id.right_icon_image)
            title.text =
                EcommUiUtils.toTitleCase(navigation.title)
            ViewUtils.setLetterSpacing(title, 0.03f)
            containerView.setOnClickListener {
                Timber.d("NavigationModuleView.addNavigationTitles: ${navigation.type}")
                // A null navigation type skips all navigation and only logs. A null storyId,
                // exploreCardName or current destination also ends without navigating. The
                // computed Boolean is never read, so the click result does not depend on it.
                val ctaWorked: Boolean = navigation.type?.let {
                    storyId?.let { storyId ->
                        ShopPersonaProvider.shopPersonaRepo.trackCallToAction(storyId)
                        exploreCardName?.let {
                            findNavController().currentDestination?.let { destination ->
                                val data = CmsNavigationData(
                                    destination.id,
                                    getCtaForNavigation(navigation),
                                    exploreCardName!!,
                                    storyId,
                                    "navigation>cta",
                                    moduleIndex,
                                    loyaltyStoreInformation
                                )
                                (context as? AppCompatActivity)?.let { activity ->
                                    ViewModelProvider(activity).get(NavigationViewModel::class.java)
                                        ?.let { viewModel ->
                                            viewModel.ctaNavigation(data)
                                            true
                                        }
                                }
                            } ?: let {
                                false.also {
                                    Timber.w("NavigationModuleView.ctaAction: ")
                                }
                            }
                        }
                    }
                } ?: let {
                    Timber.e("NavigationModuleView.addNavigationTitles:$navigation")
                    true
                }
            }
            setCtaStyle(
                navigation.style,
                title,
                containerView,
                leftIconImageView,
                rightIconImageView
            )
            navigationModuleLayout?.addView(itemView)
        }
        // The listener is called once per population, after all rows are added. This also happens
        // when the navigation list is null or empty.
        moduleViewCompleted()
    }

    private fun getCtaForNavigation(navigation: Navigation): Cta {
        return Cta(
            title = navigation.title,
            categories = navigation.categories,
            refinements = navigation.refinements,
            style = navigation.style,
            product = navigation.product,
            story = navigation.story,
            url = navigation.url,
            outfit = navigation.outfit,
            optIn = navigation.optIn,
            experience = navigation.experience
        )
    }

    private fun loadButtonIconImage(imageView: ImageView, iconUrl: String) {
        val requestBuilder = ImageRequest.Scene7ImageRequest(
            value = iconUrl,
            recipeCode = "",
            width = context.resources.getDimension(R.dimen.standard_14).toInt(),
            height = context.resources.getDimension(R.dimen.standard_14).toInt(),
            attributes = listOf(ImageOption.FormatOption.Jpeg)
        )
        // A blank URL from the recipe builder is treated as no icon, so the view is hidden instead
        // of being passed to Picasso.
        val url = scene7UrlBuilder.buildRecipe(requestBuilder)
            .toUrl()
            .takeIf { it.isNotEmpty() }

        url?.let { imageUrl ->
            picasso.load(imageUrl)
                .into(imageView, object : Callback {
                    override fun onSuccess() {
                        imageView.visibility = View.VISIBLE
                    }

                    override fun onError(e: Exception?) {
                        Timber.w(e, "NavigationModuleView.loadButtonIconImage: $imageUrl")
                        imageView.visibility = View.GONE
                    }
                })
        } ?: let { imageView.visibility = View.GONE }
    }

    private fun moduleViewCompleted() {
        listener?.moduleCompleted()
    }

    private fun setCtaIconImage(
        buttonStyle: ButtonStyle,
        leftIconImageView: ImageView,
        rightIconImageView: ImageView
    ) {
        // Both icons are hidden first because item views are inflated fresh and only the aligned
        // side is shown. Without a dark or light image href, both stay hidden.
        leftIconImageView.visibility = View.GONE
        rightIconImageView.visibility = View.GONE

        val hrefId = buttonStyle.getV2ImageHref(isInDarkMode, buttonStyle.imageHref) ?: return
        // Only an alignment of "left", ignoring case, uses the left icon. Null or any other value
        // uses the right one.
        when {
            buttonStyle.contentAlignment
                ?.equals("left", ignoreCase = true) == true -> {
                loadButtonIconImage(leftIconImageView, hrefId)
            }
            else -> {
                loadButtonIconImage(rightIconImageView, hrefId)
            }
        }
    }

    private fun setCtaStyle(
        styleId: String?,
        title: TextView,
        containerView: View,
        leftIconImageView: ImageView,
        rightIconImageView: ImageView
    ) {
        // The button style map is read from the shared cache under the "ButtonStyles" key. If the
        // cache is null, the key is absent or the value has another type, every row falls back to
        // the default white box style.
        val buttonStyles = lruCache?.get("ButtonStyles") as? Map<String?, ButtonStyle>

        val ctaStyle = buttonStyles?.get(styleId)

        ctaStyle?.let {
            val shape = GradientDrawable()

            // The module background colour, as hex, is the fallback when ShopUtils cannot parse
            // the style colour. A style with no colour uses the same background directly.
            ctaStyle.getV2BackgroundColor(isInDarkMode)?.let { bgColor ->
                shape.setColor(
                    ShopUtils.getColor(
                        bgColor,
                        Integer.toHexString(
                            context.getColor(
                                EcommR.color.content_module_background_color
                            )
                        )
                    )
                )
            } ?: shape.setColor(context.getColor(EcommR.color.content_module_background_color))

            // A zero radius leaves the shape with square corners. The dp value is converted to
            // pixels, so for example 4 dp is 12 px at a density of 3.
            if (ctaStyle.cornerRadius != 0L) {
                context.dpToPixels(ctaStyle.cornerRadius.toInt())
                    .let {
                        shape.cornerRadius = it.toFloat()
                    }
            }

            ctaStyle.getV2BorderColor(isInDarkMode)?.let { borderColor ->
                shape.setStroke(
                    context.dpToPixels(2),
                    ShopUtils.getColor(
                        borderColor, Integer.toHexString(
                            context.getColor(EcommR.color.content_module_background_color)
                        )
                    )
                )
            }
            containerView.background = shape

            ctaStyle.getV2TextColor(isInDarkMode)?.let { textColor ->
                title.setTextColor(
                    ShopUtils.getColor(
                        textColor, Integer.toHexString(
                            context.getColor(EcommR.color.content_module_text_color)
                        )
                    )
                )
            } ?: title.setTextColor(context.getColor(EcommR.color.content_module_text_color))
            setCtaIconImage(ctaStyle, leftIconImageView, rightIconImageView)
        } ?: let {
            containerView.background = ContextCompat.getDrawable(context, R.drawable.cta_white_box)
            title.setTextColor(ContextCompat.getColor(context, EcommR.color.content_module_text_color))
        }
    }

    fun setListener(listener: ModuleCompletedListener?) {
        this.listener = listener
    }

    fun populateNavigationModule(
        cardSection: Object,
        storyId: String?,
        exploreCardName: String?,
        displayMetrics: DisplayMetrics?,
        moduleIndex: Int,
        lruCache: LruCache<Any, Any>?,
        picasso: Picasso,
        loyaltyStoreInformation: LoyaltyStoreInformation? = null
    ) {
        // store the content sections
        this.cardSection = cardSection
        this.storyId = storyId
        this.moduleIndex = moduleIndex
        this.exploreCardName = exploreCardName
        this.lruCache = lruCache
        // Picasso must be set here before any icon loads. It is lateinit, so loading an icon
        // before this call would throw.
        this.picasso = picasso
        this.displayMetrics = displayMetrics
        // This flag is reset on each population but is not read elsewhere in this view.
        moduleViewedEventLogged = false
        // validate the items
        if (!isModuleValid()) {
            Timber.i("Invalid navigation module")
            navigationModuleLayout?.visibility = View.GONE
            moduleViewCompleted()
            return
        }

        navigationModuleLayout?.visibility = View.VISIBLE
        // Dark mode is read on every population, so the style colours follow the current UI mode
        // when the view is rebound.
        isInDarkMode = EcommUiUtils.isInDarkUIMode(context)
        // perform the rendering
        navigationList = cardSection.content?.links?.navigation
        // add the titles
        addNavigationTitles(loyaltyStoreInformation)
    }

    /** Reports the module's first view on the feed (once per view) to analytics. */
    fun recordModuleViewedEvent() {
        if (moduleViewedEventLogged) return
        moduleViewedEventLogged = true
        ShopApplication.getApplicationInstance().component().provideAnalyticsManager().exploreModuleViewed(exploreCardName, moduleIndex + 1, "navigation")
    }
}
