package com.ua.zenvenix.content.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.LruCache
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.shop.scene7.ImageOption
import com.shop.scene7.ImageRequestFactory
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.ua.velsania.model.common.Object
import com.ua.velsania.model.textstyle.TextColor
import com.ua.zenvenix.content.ui.ButtonlessCtaProcessor
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.ui.view.ModuleCompletedListener
import com.ua.zenvenix.ecomm.components.common.ui.view.ModuleValidator
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.common.util.ViewUtils
import kotlin.math.roundToInt
import recipe.models.ImageRequest
import timber.log.Timber

/**
 * Hero content module: sizes itself from the screen width, lays out a title (image or text) and
 * description over a background image or GIF, then hands itself to the CTA processor. Must be
 * filled through populateHeroModule before any other member that reads cardSection, picasso,
 * displayMetrics or lruCache, since those are lateinit.
 */
open class HeroModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ModuleValidator {

    private var isInDarkMode = false
    private lateinit var cardSection: Object
    private var moduleIndex = 0
    private var moduleViewedEventLogged = false

    private var exploreCardName: String? = null
    private var storyId: String? = null
    private var listener: ModuleCompletedListener? = null
    private lateinit var lruCache: LruCache<Any, Any>
    protected var imageHeight = 0
    protected var imageWidth = 0

    // settings for image loading
    private lateinit var picasso: Picasso
    private lateinit var displayMetrics: DisplayMetrics

    private fun getDescriptionLayoutParams(): RelativeLayout.LayoutParams {
        return heroDescription.layoutParams as RelativeLayout.LayoutParams
    }

    private fun getTitleLayoutParams(): RelativeLayout.LayoutParams {
        return heroTitle.layoutParams as RelativeLayout.LayoutParams
    }

    private var textColorId: String? = null
    private var textColorMap: Map<String, TextColor>? = null
    private var titleTextColor: String? = null
    private var descriptionTextColor: String? = null
    private var ctaProcessor: ButtonlessCtaProcessor? = null

    /**
     * Title and description colours come from the shared "TextStyles" cache entry keyed by the
     * content's textColorId and chosen by dark mode. A colour still null afterwards falls back to
     * the module text colour as a hex string. Values set by an earlier card are cleared first,
     * so they do not carry over when the new card has no match.
     */
    private fun initTextStyles() {
        titleTextColor = null
        descriptionTextColor = null
        textColorId = cardSection.content?.textColorId
        if (textColorId != null) {
            if (lruCache["TextStyles"] != null) {
                // A cached value of another type yields null here rather than a cast failure.
                textColorMap = lruCache["TextStyles"] as? Map<String, TextColor>
            }
            if (textColorId != null && textColorMap?.get(textColorId) != null) {
                val textColor = textColorMap?.get(textColorId!!)
                titleTextColor =
                    textColor?.getV2TitleColor(isInDarkMode)
                descriptionTextColor =
                    textColor?.getV2DescriptionColor(isInDarkMode)
            }
        }
        if (titleTextColor == null) {
            titleTextColor =
                Integer.toHexString(context.getColor(R.color.content_module_text_color))
        }
        if (descriptionTextColor == null) {
            descriptionTextColor =
                Integer.toHexString(context.getColor(R.color.content_module_text_color))
        }
    }

    private val scene7UrlBuilder: ImageRequestFactory = ImageRequestFactory()

    private lateinit var heroImage: ImageView
    private lateinit var heroTitleDescriptionContainer: RelativeLayout
    private lateinit var heroTitleImage: ImageView
    private lateinit var heroTitle: TextView
    private lateinit var heroDescription: TextView

    private fun initView() {
        inflate(context, R.layout.module_hero, this)
        id = R.id.hero_module
        heroImage = findViewById(R.id.hero_image)
        heroTitleDescriptionContainer =
            findViewById(R.id.hero_title_description_container)
        heroTitleImage = findViewById(R.id.hero_title_image)
        heroTitle = findViewById(R.id.hero_title)
        heroDescription = findViewById(R.id.hero_description)
    }

    private fun isVisible(view: View): Boolean {
        return view.visibility == VISIBLE
    }

    private fun moduleViewCompleted() {
        listener?.moduleCompleted()
    }

    private fun relativeLayoutAddRule(view: View, verb: Int, anchor: Int) {
        (view.layoutParams as RelativeLayout.LayoutParams).addRule(verb, anchor)
    }

    /**
     * Container margins go to zero. Title and description side margins go back to their dimens,
     * and every horizontal alignment rule is removed so that only the rule added for the current
     * card applies. The description's top margin is kept as it is.
     */
    private fun resetLayoutAttrs() {

        // restore default margins and alignment rules
        (heroTitleDescriptionContainer.layoutParams as MarginLayoutParams).setMargins(0, 0, 0, 0)

        (heroTitle.layoutParams as MarginLayoutParams).setMargins(
            resources.getDimension(
                R.dimen.hero_title_margin_sides
            ).roundToInt(), 0, resources.getDimension(
                R.dimen.hero_title_margin_sides
            ).roundToInt(), 0
        )
        (heroTitle.layoutParams as RelativeLayout.LayoutParams).removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
        (heroTitle.layoutParams as RelativeLayout.LayoutParams).removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        (heroTitle.layoutParams as RelativeLayout.LayoutParams).removeRule(RelativeLayout.CENTER_HORIZONTAL)

        val descriptionParams = heroDescription.layoutParams as MarginLayoutParams
        descriptionParams.setMargins(
            resources.getDimension(
                R.dimen.hero_desc_margin_sides
            ).roundToInt(), descriptionParams.topMargin, resources.getDimension(
                R.dimen.hero_desc_margin_sides
            ).roundToInt(), 0
        )
        (heroDescription.layoutParams as RelativeLayout.LayoutParams).removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
        (heroDescription.layoutParams as RelativeLayout.LayoutParams).removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        (heroDescription.layoutParams as RelativeLayout.LayoutParams).removeRule(RelativeLayout.CENTER_HORIZONTAL)
    }

    /**
     * Description starts hidden and stays hidden when the text is null or empty. If both title
     * views were visible, the later BELOW rule on hero_title would replace the image anchor.
     */
    private fun setHeroDescription() {
        heroDescription.visibility = GONE
        if (TextUtils.isEmpty(cardSection.content?.description)) {
            return
        }
        if (isVisible(heroTitleImage)) {
            relativeLayoutAddRule(
                heroDescription,
                RelativeLayout.BELOW,
                R.id.hero_title_image
            )
        }
        if (isVisible(heroTitle)) {
            relativeLayoutAddRule(
                heroDescription,
                RelativeLayout.BELOW,
                R.id.hero_title
            )
        }
        heroDescription.setTextColor(
            EcommUiUtils.getColor(
                descriptionTextColor,
                Integer.toHexString(context.getColor(R.color.content_module_text_color))
            )
        )
        cardSection.content?.description?.let {
            heroDescription.text = cardSection.content?.description
            heroDescription.visibility = VISIBLE
        }
    }

    /**
     * A title image href takes priority. The text title is shown only when no href exists, not
     * when the image request fails to build. The title image is requested at 87% of screen width
     * and 17% of that height; for 1080 px that is 940 x 160 px, PNG with alpha.
     */
    private fun setHeroTitle() {
        heroTitleImage.visibility = GONE
        heroTitle.visibility = GONE
        cardSection.content?.titleImageHref?.let {
            heroTitleImage.apply { ViewUtils.setTitleImageWidthHeight(this@apply, displayMetrics) }
            val imageWidth = displayMetrics.widthPixels.times(.87)
            val imageHeight = imageWidth * .17

            val heroTitleImageRequest = ImageRequest.Scene7ImageRequest(
                value = it,
                recipeCode = "",
                width = imageWidth.roundToInt(),
                height = imageHeight.roundToInt(),
                attributes = listOf(
                    ImageOption.FormatOption.PngAlpha
                )
            )

            val imageResult = scene7UrlBuilder.buildRecipe(heroTitleImageRequest)

            imageResult?.url?.let {
                picasso
                    .load(it)
                    ?.let { creator ->
                        creator.into(heroTitleImage)
                        // Visibility is set as soon as the load is queued, not when the image
                        // arrives.
                        heroTitleImage.visibility = VISIBLE
                    }
            }
        } ?: run {
            if (cardSection.content?.title != null) {
                heroTitle.setTextColor(
                    EcommUiUtils.getColor(
                        titleTextColor,
                        Integer.toHexString(context.getColor(R.color.content_module_text_color))
                    )
                )
                heroTitle.text = cardSection.content?.title
                heroTitle.visibility = VISIBLE
            }
        }
    }

    /**
     * Alignment values other than "left", "right" or "center" leave the defaults from
     * resetLayoutAttrs. Left and right copy the title's side margin onto the description so both
     * texts line up on the same edge.
     */
    private fun setHeroTitleDescriptionHorizontalPosition() {
        when (cardSection.content?.horizontalAlignment) {
            "left" -> {
                // Gravity is OR-ed in so the vertical gravity set just before this call is kept.
                heroTitleDescriptionContainer.gravity =
                    heroTitleDescriptionContainer.gravity or Gravity.LEFT
                getTitleLayoutParams().addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                heroTitle.gravity = Gravity.LEFT
                val titleLayout = heroTitle.layoutParams as MarginLayoutParams
                getDescriptionLayoutParams().addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                heroDescription.gravity = Gravity.LEFT
                val descLayout =
                    heroDescription.layoutParams as MarginLayoutParams
                descLayout.setMargins(
                    titleLayout.leftMargin,
                    descLayout.topMargin,
                    descLayout.rightMargin,
                    descLayout.bottomMargin
                )
            }
            "right" -> {
                heroTitleDescriptionContainer.gravity =
                    heroTitleDescriptionContainer.gravity or Gravity.RIGHT
                getTitleLayoutParams().addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                heroTitle.gravity = Gravity.RIGHT
                val titleLayout = heroTitle.layoutParams as MarginLayoutParams
                getDescriptionLayoutParams().addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                heroDescription.gravity = Gravity.RIGHT
                val descLayout =
                    heroDescription.layoutParams as MarginLayoutParams
                descLayout.setMargins(
                    descLayout.leftMargin,
                    descLayout.topMargin,
                    titleLayout.rightMargin,
                    descLayout.bottomMargin
                )
            }
            "center" -> {
                heroTitleDescriptionContainer.gravity =
                    heroTitleDescriptionContainer.gravity or Gravity.CENTER_HORIZONTAL
                getTitleLayoutParams().addRule(RelativeLayout.CENTER_HORIZONTAL)
                heroTitle.gravity = Gravity.CENTER_HORIZONTAL
                getDescriptionLayoutParams().addRule(RelativeLayout.CENTER_HORIZONTAL)
                heroDescription.gravity = Gravity.CENTER_HORIZONTAL
            }
        }
    }

    /**
     * Gravity is assigned outright here, which wipes any horizontal bits. The horizontal call must
     * therefore come after the assignment, as in "top" and "center". Under any vertical value
     * other than "top", "bottom" or "center", horizontal alignment is never applied.
     */
    private fun setHeroTitleDescriptionVerticalPosition() {
        when (cardSection.content?.verticalAlignment) {
            "top" -> {
                heroTitleDescriptionContainer.gravity = Gravity.TOP
                val layoutParams =
                    heroTitleDescriptionContainer.layoutParams as MarginLayoutParams
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    resources.getDimension(R.dimen.hero_title_margin_top).roundToInt(),
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
                )
                setHeroTitleDescriptionHorizontalPosition()
            }
            "bottom" -> {
                // Here the horizontal gravity is set before the assignment below, so only BOTTOM
                // remains on the container. The child alignment rules still apply.
                setHeroTitleDescriptionHorizontalPosition()
                heroTitleDescriptionContainer.gravity = Gravity.BOTTOM
                val layoutParams =
                    heroTitleDescriptionContainer.layoutParams as MarginLayoutParams
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    layoutParams.topMargin,
                    layoutParams.rightMargin,
                    resources.getDimension(
                        R.dimen.hero_description_margin_bottom
                    ).roundToInt()
                )
            }
            "center" -> {
                heroTitleDescriptionContainer.gravity = Gravity.CENTER_VERTICAL
                setHeroTitleDescriptionHorizontalPosition()
            }
        }
    }

    /**
     * An assetType of "image" loads backgroundHref through Picasso at full screen width and ratio
     * height. "animated_gif" loads the asset's own href through Glide and reports completion once
     * the load is queued. Other types log and report completion.
     */
    private fun setModuleBackground() {
        if (cardSection.content?.backgroundImage?.assetType == "image") {
            cardSection.content?.backgroundHref?.let {
                val imageHeight = displayMetrics.widthPixels.times(getImageHeightRatio())

                val heroImageRequest = ImageRequest.Scene7ImageRequest(
                    value = it,
                    recipeCode = "",
                    width = displayMetrics.widthPixels,
                    height = imageHeight.toInt(),
                    attributes = listOf(ImageOption.FormatOption.Jpeg)
                )

                val imageResult = scene7UrlBuilder.buildRecipe(heroImageRequest)

                imageResult?.url?.let {
                    picasso
                        .load(it)
                        ?.into(heroImage, object : Callback {
                            override fun onSuccess() {
                                moduleViewCompleted()
                            }

                            override fun onError(e: Exception) {
                                moduleViewCompleted()
                            }
                        })
                }
            } ?: run {
                Timber.w("HeroModuleView.setModuleBackground.backgroundHref: ${cardSection.content}")
            }
        } else if (cardSection.content?.backgroundImage?.assetType == "animated_gif") {
            Glide.with(context)
                .asGif()
                .load(cardSection.content?.backgroundImage?.href)
                .into(heroImage)
            moduleViewCompleted()
        } else {
            Timber.w("HeroModuleView.setModuleBackground: ${cardSection.content?.backgroundImage?.assetType}")
            moduleViewCompleted()
        }
    }

    private fun setViewHeight(view: View, viewHeight: Int) {
        view.viewTreeObserver.addOnPreDrawListener(HeroModuleViewSetViewHeightClosure(view, viewHeight))
    }

    /**
     * Subclasses may change the aspect ratio. Keep this in step with getImageHeightRatio, which
     * sizes the requested background image, or the loaded image and the view height will differ.
     */
    open fun setHeroImageHeight() {
        imageHeight = (imageWidth * 1.44).toInt()
    }

    open fun getModuleType(): String {
        return "hero"
    }

    open fun getImageHeightRatio(): Double {
        return 1.44
    }

    /**
     * A module counts as valid only when it has a background href, even if its asset is an
     * animated GIF.
     */
    override fun isModuleValid(): Boolean {
        return cardSection.content?.backgroundHref != null
    }

    fun populateHeroModule(
        cardSection: Object,
        picasso: Picasso,
        displayMetrics: DisplayMetrics,
        lruCache: LruCache<Any, Any>,
        storyId: String?,
        cardName: String?,
        nextCardSectionToProcess: Int,
        ctaProcessor: ButtonlessCtaProcessor
    ) {

        this.cardSection = cardSection
        this.picasso = picasso
        this.displayMetrics = displayMetrics
        this.lruCache = lruCache
        this.ctaProcessor = ctaProcessor
        this.storyId = storyId
        exploreCardName = cardName
        moduleIndex = nextCardSectionToProcess
        // Reset on every populate so a recycled view can log its viewed event again for the new
        // card.
        moduleViewedEventLogged = false

        imageWidth = displayMetrics.widthPixels
        setHeroImageHeight()
        // The height is applied through a pre-draw listener rather than set directly, so it takes
        // effect on the next draw pass. With the default ratio, a 1080 px wide screen gives 1080 *
        // 1.44 = 1555 px.
        setViewHeight(this, imageHeight)

        // Without a background href the module is reported complete straight away, so the listener
        // is not left waiting on an image load that never starts. Text styles, layout and the CTA
        // are skipped in that case.
        if (!isModuleValid()) {
            Timber.i("Invalid Hero Module")
            moduleViewCompleted()
            return
        }
        isInDarkMode = EcommUiUtils.isInDarkUIMode(context)

        // Layout params are reused across populate calls, so margins and alignment rules from an
        // earlier card are cleared before new rules are added.
        resetLayoutAttrs()
        initTextStyles()
        // Title must be placed before the description, because the description picks its BELOW
        // anchor from whichever title view is visible.
        setHeroTitle()
        setHeroDescription()
        // Runs after both texts are set so the horizontal branch can copy the title's margins onto
        // the description.
        setHeroTitleDescriptionVerticalPosition()
        // Background load starts last; for Picasso images, completion is signalled from its
        // callback on both success and error.
        setModuleBackground()

        ctaProcessor.processCta(
            this.cardSection,
            this,
            this.storyId,
            exploreCardName,
            moduleIndex,
            getModuleType()
        )
    }

    fun setListener(listener: ModuleCompletedListener) {
        this.listener = listener
    }

    /**
     * Runs after the property initializers above, so the layout is inflated and child views are
     * bound before populateHeroModule can touch them.
     */
    init {
        initView()
    }

    /** Records the module's first view on the feed (once per view) in the log. */
    fun recordModuleViewedEvent() {
        if (moduleViewedEventLogged) return
        moduleViewedEventLogged = true
        Timber.d("hero module viewed: card %s, module %d", exploreCardName, moduleIndex + 1)
    }
}
