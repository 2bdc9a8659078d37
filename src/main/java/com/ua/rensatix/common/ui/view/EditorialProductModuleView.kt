package com.ua.rensatix.common.ui.view

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.LruCache
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM
import android.widget.RelativeLayout.ALIGN_PARENT_LEFT
import android.widget.RelativeLayout.ALIGN_PARENT_RIGHT
import android.widget.RelativeLayout.ALIGN_PARENT_TOP
import android.widget.RelativeLayout.BELOW
import android.widget.RelativeLayout.CENTER_VERTICAL
import android.widget.TextView
import com.shop.scene7.ImageOption
import com.shop.scene7.ImageRequestFactory
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.ua.velsania.model.common.Cta
import com.ua.velsania.model.common.Object
import com.ua.velsania.model.textstyle.TextColor
import com.ua.zenvenix.ecomm.components.R as EcommR
import com.ua.zenvenix.ecomm.components.common.ui.view.ModuleCompletedListener
import com.ua.zenvenix.ecomm.components.common.ui.view.ModuleValidator
import com.ua.zenvenix.ecomm.components.common.util.ArmourDialog
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.common.util.ViewUtils
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.ui.BaseActivity
import com.ua.rensatix.common.ui.MainActivity
import com.ua.rensatix.common.ui.StoryActivity
import com.ua.rensatix.common.ui.injection.component.DaggerViewComponent
import com.ua.rensatix.common.ui.injection.component.ViewComponent
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.persona.data.ShopPersonaProvider
import recipe.models.ImageRequest
import timber.log.Timber
import kotlin.math.roundToInt

class EditorialProductModuleView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr), ModuleValidator, NotificationSettingsResponseHandler {

    private val scene7UrlBuilder: ImageRequestFactory = ImageRequestFactory()

    private lateinit var picasso: Picasso
    private lateinit var displayMetrics: DisplayMetrics
    private var cardSection: Object? = null
    private lateinit var lruCache: LruCache<Any, Any>
    private var analyticsManager: AnalyticsManagerImpl? = null
    private lateinit var shopPreferenceManager: ShopPreferenceManager
    private var storyId: String? = null
    private var exploreCardName: String? = null
    private var moduleIndex = 0
    private var storyPosition = 0
    private var listener: ModuleCompletedListener? = null
    private var textColorId: String? = null
    private var titleTextColor: String? = null
    private var subtitleTextColor: String? = null
    private var descriptionTextColor: String? = null
    private var textColorMap: Map<String, TextColor>? = null

    private var editorialProductLayout: RelativeLayout? = null
    private var editorialProductContainer: RelativeLayout? = null
    private var buttonContainer: RelativeLayout? = null
    private var editorialProdImage: ImageView? = null
    private var titleImage: ImageView? = null
    private var title: TextView? = null
    private var subtitle: TextView? = null
    private var description: TextView? = null
    private var optInEnabledCtaView: OptInEnabledCtaView? = null
    private var containerParams: RelativeLayout.LayoutParams? = null
    private var titleParams: RelativeLayout.LayoutParams? = null
    private var subtitleParams: RelativeLayout.LayoutParams? = null
    private var descriptionParams: RelativeLayout.LayoutParams? = null
    private var displayTitleImage = false
    private var onForYouFeed = false
    private var onStoryScreen = false
    private var optedInToCampaign = false
    private var optInCampaignId: String? = null
    private var imageWidth = 0
    private var imageHeight = 0
    private var moduleViewedEventLogged = false
    private var isInDarkMode = false
    private lateinit var viewComponent: ViewComponent

    /**
     * This walks the ContextWrapper chain to find the hosting Activity; it returns null when the
     * view sits on a non-Activity context.
     */
    private val activity: Activity?
        get() {
            var context = this.context

            while (context is ContextWrapper) {
                if (context is Activity) {
                    return context
                }
                context = context.baseContext
            }

            return null
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    init {
        // Injection is skipped when there is no hosting Activity.
        activity?.application?.let { component(it).inject(this) }
        setModuleLocation(activity)
        initViews()
    }

    private fun component(application: Application): ViewComponent {
        // The component is built once per view and reused.
        if (!::viewComponent.isInitialized) {
            viewComponent = DaggerViewComponent.builder()
                .shopComponent((application as ShopApplication).component())
                .build()
        }
        return viewComponent
    }

    private fun initViews() {
        inflate(context, R.layout.module_editorial_product, this)
        id = R.id.editorial_product_module
        editorialProductLayout = findViewById(R.id.container)
        editorialProdImage = findViewById(R.id.editorial_prod_image)
        editorialProductContainer = findViewById(R.id.editorial_prod_content_container)
        buttonContainer = findViewById(R.id.editorial_prod_button_container)
        titleImage = findViewById(R.id.editorial_prod_title_image)
        title = findViewById(R.id.editorial_prod_title)
        subtitle = findViewById(R.id.editorial_prod_subtitle)
        description = findViewById(R.id.editorial_prod_description)
        optInEnabledCtaView = findViewById(R.id.editorial_product_button)
    }

    fun populateEditorialProductModule(
        cardSection: Object?,
        picasso: Picasso,
        displayMetrics: DisplayMetrics,
        lruCache: LruCache<Any, Any>,
        storyId: String?,
        cardName: String?,
        moduleIndex: Int,
        storyPosition: Int,
        analyticsManager: AnalyticsManagerImpl,
        shopPreferenceManager: ShopPreferenceManager
    ) {
        this.cardSection = cardSection
        this.picasso = picasso
        this.displayMetrics = displayMetrics
        this.lruCache = lruCache
        this.storyId = storyId
        this.exploreCardName = cardName
        this.moduleIndex = moduleIndex
        this.storyPosition = storyPosition
        this.analyticsManager = analyticsManager
        this.shopPreferenceManager = shopPreferenceManager
        moduleViewedEventLogged = false

        // A module without a background image is collapsed to zero height and still reported
        // complete, so a listener waiting on every module is never left hanging.
        if (!isModuleValid()) {
            Timber.i("Invalid Editorial Product Module")
            visibility = GONE
            ShopUtils.setViewHeight(this, 0)
            moduleViewCompleted()
            return
        }

        isInDarkMode = EcommUiUtils.isInDarkUIMode(context)
        visibility = VISIBLE
        displayTitleImage = false
        containerParams = editorialProductContainer?.layoutParams as RelativeLayout.LayoutParams
        titleParams = title?.layoutParams as RelativeLayout.LayoutParams
        subtitleParams = subtitle?.layoutParams as RelativeLayout.LayoutParams
        descriptionParams = description?.layoutParams as RelativeLayout.LayoutParams
        imageWidth = displayMetrics.widthPixels
        // Height is derived from screen width, e.g. 1080 px wide times 1.44 gives 1555 px tall.
        imageHeight = (imageWidth.toDouble() * ASPECT_RATIO).toInt()
        ShopUtils.setViewHeight(this, imageHeight)
        initTextStyles()
        setEditorialProductTitle()
        setEditorialProductSubtitle()
        setEditorialProductDescription()
        processCta()
        // This must run after the title, subtitle, description and CTA steps, because the "bottom"
        // case reads the button container's visibility and the horizontal step reads
        // displayTitleImage.
        setEditorialProductContentVerticalPosition()
        setEditorialProductButtonPosition()
        setEditorialProductImage()
    }

    private fun setModuleLocation(activity: Activity?) {
        onForYouFeed = activity != null && activity.javaClass == MainActivity::class.java
        onStoryScreen = activity != null && activity.javaClass == StoryActivity::class.java
    }

    private fun setEditorialProductContentVerticalPosition() {
        val verticalAlignment = cardSection?.content?.verticalAlignment

        //Clear existing rules
        containerParams?.removeRule(ALIGN_PARENT_TOP)
        containerParams?.removeRule(ALIGN_PARENT_BOTTOM)
        containerParams?.removeRule(CENTER_VERTICAL)
        containerParams?.removeRule(RelativeLayout.ABOVE)

        when (verticalAlignment) {
            "top" -> {
                containerParams?.addRule(ALIGN_PARENT_TOP)
                setEditorialProductContentHorizontalPosition()
            }
            "center" -> {
                containerParams?.addRule(CENTER_VERTICAL)
                setEditorialProductContentHorizontalPosition()
            }
            "bottom" -> {
                // A visible button takes the bottom edge, so the content is stacked above it
                // instead of overlapping it.
                if (buttonContainer?.visibility == VISIBLE) {
                    containerParams?.addRule(RelativeLayout.ABOVE, R.id.editorial_prod_button_container)
                } else {
                    containerParams?.addRule(ALIGN_PARENT_BOTTOM)
                }
                setEditorialProductContentHorizontalPosition()
            }
        }
    }

    private fun setEditorialProductContentHorizontalPosition() {
        val horizontalAlignment: String? = cardSection?.content?.horizontalAlignment

        when (horizontalAlignment) {
            "left" -> {
                // When a title image is shown the text title is hidden, so its alignment rules are
                // left alone.
                if (!displayTitleImage) {
                    titleParams?.addRule(ALIGN_PARENT_LEFT)
                    title?.gravity = Gravity.LEFT
                }
                subtitleParams?.addRule(ALIGN_PARENT_LEFT)
                subtitle?.gravity = Gravity.LEFT
                descriptionParams?.addRule(ALIGN_PARENT_LEFT)
                description?.gravity = Gravity.LEFT
            }

            "center" -> {
                if (!displayTitleImage) {
                    titleParams?.removeRule(ALIGN_PARENT_LEFT)
                    titleParams?.removeRule(ALIGN_PARENT_RIGHT)
                    title?.gravity = Gravity.CENTER_HORIZONTAL
                }
                subtitleParams?.removeRule(ALIGN_PARENT_LEFT)
                subtitleParams?.removeRule(ALIGN_PARENT_RIGHT)
                subtitle?.gravity = Gravity.CENTER_HORIZONTAL
                descriptionParams?.removeRule(ALIGN_PARENT_LEFT)
                descriptionParams?.removeRule(ALIGN_PARENT_RIGHT)
                description?.gravity = Gravity.CENTER_HORIZONTAL
            }

            "right" -> {
                if (!displayTitleImage) {
                    titleParams?.addRule(ALIGN_PARENT_RIGHT)
                    title?.gravity = Gravity.RIGHT
                }
                subtitleParams?.addRule(ALIGN_PARENT_RIGHT)
                subtitle?.gravity = Gravity.RIGHT
                descriptionParams?.addRule(ALIGN_PARENT_RIGHT)
                description?.gravity = Gravity.RIGHT
            }
        }
    }

    private fun setEditorialProductImage() {
        cardSection?.content?.let {
            val imageUrl = it.backgroundHref ?: return

            val imgWidth = displayMetrics.widthPixels
            val imageHeight = (displayMetrics.widthPixels * ASPECT_RATIO).toInt()

            val imgRequest = ImageRequest.Scene7ImageRequest(
                value = imageUrl,
                recipeCode = "",
                width = imgWidth,
                height = imageHeight,
                attributes = listOf(ImageOption.FormatOption.Jpeg)
            )
            val scene7Url = this.scene7UrlBuilder.buildRecipe(imgRequest)?.url ?: run {
                moduleViewCompleted()
                return
            }

            // Completion is reported on both success and error, so a failed background load never
            // blocks the listener; a missing recipe URL also reports completion before returning.
            picasso.load(scene7Url)?.into(editorialProdImage, object : Callback {
                override fun onSuccess() {
                    moduleViewCompleted()
                }

                override fun onError(e: Exception) {
                    moduleViewCompleted()
                }
            })
        }
    }

    private fun setEditorialProductTitle() {
        if (cardSection?.content?.titleImageHref == null && cardSection?.content?.title == null) {
            titleImage?.visibility = GONE
            title?.visibility = GONE
            return
        }

        titleImage?.visibility = VISIBLE
        title?.visibility = VISIBLE

        // Plain text stays the fallback when there is no title image or no recipe URL for it, even
        // if a title image href is set.
        var displayPlainTextTitle = true
        cardSection?.content?.titleImageHref?.let {
            title?.visibility = GONE
            displayTitleImage = true

            // Set the height and width of the titleImage view
            titleImage?.let { image -> ViewUtils.setTitleImageWidthHeight(image, displayMetrics) }

            // The title image request is 87% of the screen width and 17% of that as height, e.g.
            // 1080 px gives 940 by 160 px.
            val imgWidth: Double = displayMetrics.widthPixels * .87
            val imgRequest = ImageRequest.Scene7ImageRequest(
                value = it,
                recipeCode = "",
                width = imgWidth.roundToInt(),
                height = (imgWidth * .17).roundToInt(),
                attributes = listOf(ImageOption.FormatOption.PngAlpha)
            )
            val scene7Url = this.scene7UrlBuilder.buildRecipe(imgRequest)?.url

            if (scene7Url != null) {
                picasso.load(scene7Url)?.let { creator ->
                    creator.into(titleImage)
                    displayPlainTextTitle = false
                }
            }
        }

        if (displayPlainTextTitle) {
            titleImage?.visibility = GONE

            title?.setTextColor(
                ShopUtils.getColor(
                    titleTextColor,
                    Integer.toHexString(context.getColor(EcommR.color.content_module_text_color))
                )
            )
            title?.text = cardSection?.content?.title
        }
    }

    private fun processCta() {
        // The module's own click listener is reset on every populate, so a tappable CTA from a
        // previous binding does not linger.
        buttonContainer?.visibility = VISIBLE
        setOnClickListener(null)
        // Only the first CTA is used, and it needs a non-null type; otherwise the button area is
        // hidden.
        if (cardSection?.content?.links?.ctas.isNullOrEmpty()
            || cardSection?.content?.links?.ctas?.get(0)?.type == null
        ) {
            buttonContainer?.visibility = GONE
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            optInEnabledCtaView?.visibility = INVISIBLE
            return
        }

        val cta = cardSection?.content?.links?.ctas?.get(0)
        var validCtaButton = false

        setCampaignOptInStatus(cta)

        // The button is only styled and shown when the CTA has a title; a CTA without one can
        // still make the whole module tappable.
        if (cta != null && !cta.title.isNullOrEmpty()) {
            optInEnabledCtaView?.setCtaStyle(cta, lruCache, optedInToCampaign)
            validCtaButton = true
        }

        if (cta != null) {
            setCtaAction(cta, validCtaButton, this)
        }
    }

    private fun setCampaignOptInStatus(cta: Cta?) {
        // The opt-in state and campaign id are only updated for "opt_in" CTAs; other types keep
        // the values from earlier bindings.
        if (cta != null && "opt_in" == cta.type) {
            optedInToCampaign = ShopUtils.isUserOptedInToCampaign(
                shopPreferenceManager,
                cta.getCtaString("opt_in")
            )
            optInCampaignId = cta.getCtaString("opt_in")
        }
    }

    private fun setEditorialProductDescription() {
        val description = cardSection?.content?.description

        if (description == null) {
            this.description?.visibility = GONE
            return
        }

        this.description?.visibility = VISIBLE

        // Any earlier BELOW rule is removed first so a repopulated view anchors to only one
        // sibling.
        descriptionParams?.removeRule(BELOW)
        // The description anchors to the lowest visible element above it: subtitle first, then
        // title image, then text title.
        if (subtitle?.visibility == VISIBLE) {
            descriptionParams?.addRule(BELOW, R.id.editorial_prod_subtitle)
        } else if (displayTitleImage) {
            descriptionParams?.addRule(BELOW, R.id.editorial_prod_title_image)
        } else {
            descriptionParams?.addRule(BELOW, R.id.editorial_prod_title)
        }

        this.description?.setTextColor(
            ShopUtils.getColor(
                descriptionTextColor,
                Integer.toHexString(context.getColor(EcommR.color.content_module_text_color))
            )
        )
        this.description?.text = cardSection?.content?.description
    }

    private fun setEditorialProductSubtitle() {
        val subtitle = cardSection?.content?.subtitle

        if (subtitle == null) {
            this.subtitle?.visibility = GONE
            return
        }

        this.subtitle?.visibility = VISIBLE

        subtitleParams?.removeRule(BELOW)
        if (displayTitleImage) {
            subtitleParams?.addRule(BELOW, R.id.editorial_prod_title_image)
        } else {
            subtitleParams?.addRule(BELOW, R.id.editorial_prod_title)
        }

        this.subtitle?.setTextColor(
            ShopUtils.getColor(
                subtitleTextColor,
                Integer.toHexString(context.getColor(EcommR.color.content_module_text_color))
            )
        )
        this.subtitle?.text = cardSection?.content?.subtitle
    }

    private fun setCtaAction(
        cta: com.ua.velsania.model.common.Cta,
        isValidCtaButton: Boolean,
        handler: NotificationSettingsResponseHandler
    ) {
        val ctaClicked = View.OnClickListener {
            Timber.d("EditorialProductModuleView.setCtaAction: ${cta.type}")
            val storyId = storyId
            if (storyId != null) {
                ShopPersonaProvider.getShopPersonaRepo().trackCallToAction(storyId)
            }

            when {
                "opt_in" == cta.type && (onForYouFeed || onStoryScreen) -> {
                    optInEnabledCtaView?.optInCtaClicked()
                    // When opting out, no dialog is shown
                    if (!optedInToCampaign) {
                        //get permission to use notifications if needed
                        val pushNotificationsEnabled = ShopUtils.arePushNotificationsEnabled(context)

                        // Process CTA based on location
                        if (!pushNotificationsEnabled) {
                            if (onForYouFeed) {
                                val mainActivity = activity as MainActivity?
                                displayNotificationsPermissionDialog(mainActivity, context, handler)
                            } else if (onStoryScreen) {
                                val storyActivity = activity as StoryActivity?
                                displayNotificationsPermissionDialog(storyActivity, context, handler)
                            }
                        }
                    }
                }

                else -> {
                    (context as BaseActivity).processCtaAction(
                        cta,
                        exploreCardName,
                        storyId,
                        "editorial>product",
                        storyPosition
                    )
                }
            }
        }

        if (isValidCtaButton) {
            optInEnabledCtaView?.visibility = VISIBLE
            optInEnabledCtaView?.setCtaListener(ctaClicked)
        } else {
            optInEnabledCtaView?.visibility = INVISIBLE
        }

        if (cta.isModuleTappable) {
            setOnClickListener(ctaClicked)
        }
    }

    @Suppress("DEPRECATION")
    private fun displayNotificationsPermissionDialog(
        mainActivity: MainActivity?,
        context: Context,
        handler: NotificationSettingsResponseHandler
    ) {
        ArmourDialog.show(context,
            context.getString(R.string.opt_in_permission_dialog_title),
            context.getString(R.string.opt_in_permission_dialog_message),
            true,
            object : ArmourDialog.OkClickListener {
                override fun okClicked() {
                    mainActivity?.launchSettingsActivityForApp(handler)
                }
            },
            object : ArmourDialog.CancelClickListener {
                override fun cancelClicked() {
                    // Cancelling reports the current opt-in state back to the button so it leaves
                    // its pending state.
                    optInEnabledCtaView?.optInCtaResponseReceived(optedInToCampaign, true)
                }
            },
            context.getString(R.string.opt_in_permission_dialog_ok_button),
            context.getString(R.string.opt_in_permission_dialog_cancel_button),
            false
        )
    }

    @Suppress("DEPRECATION")
    private fun displayNotificationsPermissionDialog(
        storyActivity: StoryActivity?,
        context: Context,
        handler: NotificationSettingsResponseHandler
    ) {
        ArmourDialog.show(context,
            context.getString(R.string.opt_in_permission_dialog_title),
            context.getString(R.string.opt_in_permission_dialog_message),
            true,
            object : ArmourDialog.OkClickListener {
                override fun okClicked() {
                    storyActivity?.launchSettingsActivityForApp(handler)
                }
            },
            object : ArmourDialog.CancelClickListener {
                override fun cancelClicked() {
                    optInEnabledCtaView?.optInCtaResponseReceived(optedInToCampaign, true)
                }
            },
            context.getString(R.string.opt_in_permission_dialog_ok_button),
            context.getString(R.string.opt_in_permission_dialog_cancel_button),
            false
        )
    }

    /**
     * Only a denial is forwarded here, as a not-opted-in response.
     */
    override fun notificationsEnabled(enabled: Boolean) {
        if (!enabled) {
            optInEnabledCtaView?.optInCtaResponseReceived(false, true)
        }
    }

    fun setListener(listener: ModuleCompletedListener?) {
        this.listener = listener
    }

    private fun moduleViewCompleted() {
        listener?.moduleCompleted()
    }

    override fun isModuleValid(): Boolean =
        cardSection?.content?.backgroundHref != null

    private fun initTextStyles() {
        val textColorId = cardSection?.content?.textColorId
        this.textColorId = textColorId
        titleTextColor = null
        subtitleTextColor = null
        descriptionTextColor = null
        if (textColorId != null) {
            // Text colors come from a cache entry under "TextStyles"; a missing entry or an
            // unknown id leaves the default module text color in place.
            textColorMap = lruCache.get("TextStyles") as? Map<String, TextColor>
            if (textColorMap?.get(textColorId) != null) {
                titleTextColor = textColorMap?.get(textColorId)?.getV2TitleColor(isInDarkMode)
                subtitleTextColor = textColorMap?.get(textColorId)?.getV2SubtitleColor(isInDarkMode)
                descriptionTextColor =
                    textColorMap?.get(textColorId)?.getV2DescriptionColor(isInDarkMode)
            }
        }
        // Colors are stored as hex strings of the resource color so they take the same path
        // through ShopUtils.getColor as server colors.
        if (titleTextColor == null) {
            titleTextColor = java.lang.Integer.toHexString(context.getColor(EcommR.color.content_module_text_color))
        }
        if (subtitleTextColor == null) {
            subtitleTextColor = java.lang.Integer.toHexString(context.getColor(EcommR.color.content_module_text_color))
        }
        if (descriptionTextColor == null) {
            descriptionTextColor = java.lang.Integer.toHexString(context.getColor(EcommR.color.content_module_text_color))
        }
    }

    private fun setEditorialProductButtonPosition() {
        val horizontalAlignment = cardSection?.content?.horizontalAlignment
        val params = buttonContainer?.layoutParams as RelativeLayout.LayoutParams

        // The button only gains left or right rules here and never loses them, except when
        // centering.
        when (horizontalAlignment) {
            "left" -> params.addRule(ALIGN_PARENT_LEFT)
            "center" -> {
                params.removeRule(ALIGN_PARENT_LEFT)
                params.removeRule(ALIGN_PARENT_RIGHT)
            }

            "right" -> params.addRule(ALIGN_PARENT_RIGHT)
        }
    }

    companion object {
        /**
         * Height to width ratio shared by the module and its background image request.
         */
        private const val ASPECT_RATIO = 1.44
    }

    /** Reports the module's first view on the feed (once per view) to analytics. */
    fun recordModuleViewedEvent() {
        if (moduleViewedEventLogged) return
        moduleViewedEventLogged = true
        ShopApplication.getApplicationInstance().component().provideAnalyticsManager().exploreModuleViewed(exploreCardName, moduleIndex + 1, "editorial product")
    }
}
