package com.ua.zenvenix.content.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.LruCache
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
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
import recipe.models.ImageRequest
import timber.log.Timber

class EditorialQuoteModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), ModuleValidator {

    /**
     * Lets the view be created in code with no attributes.
     */
    constructor(context: Context) : this(context, null, 0)

    private var imageWidth: Int = 0
    private var imageHeight: Int = 0
    private lateinit var ctaProcessor: ButtonlessCtaProcessor
    private lateinit var picasso: Picasso
    private lateinit var lruCache: LruCache<Any, Any>
    private lateinit var displayMetrics: DisplayMetrics
    private var isInDarkMode = false
    private var textColorId: String? = null

    private var descriptionTextColor: String? = null
    private var titleTextColor: String? = null
    private var subtitleTextColor: String? = null
    private lateinit var backgroundImage: ImageView
    private lateinit var subtitle: TextView
    private lateinit var title: TextView
    private lateinit var description: TextView
    private lateinit var titleParams: RelativeLayout.LayoutParams
    private lateinit var subtitleParams: RelativeLayout.LayoutParams
    private lateinit var descriptionParams: RelativeLayout.LayoutParams
    private lateinit var cardSection: Object
    private var textColorMap: Map<String, TextColor>? = null
    private val imageRequestFactory = ImageRequestFactory()
    private var moduleIndex: Int = 0
    private var storyId: String? = null
    private var exploreCardName: String? = null
    private var listener: ModuleCompletedListener? = null

    /**
     * Resolves the three text colors. A per-card color from the cached "TextStyles" map wins; any
     * color still null falls back to the default module text color as a hex string.
     */
    private fun initTextStyles() {
        titleTextColor = null
        subtitleTextColor = null
        descriptionTextColor = null
        textColorId = cardSection.content?.textColorId
        textColorId?.let {
            // The cache may not hold the text style map, or may hold another type; the safe cast
            // leaves textColorMap unchanged in that case.
            if (lruCache["TextStyles"] != null) {
                textColorMap = lruCache["TextStyles"] as? Map<String, TextColor>
            }
            // Only a textColorId found in the map overrides colors; an unknown id keeps the
            // current values, which the defaults below then fill.
            if (textColorMap?.get(it) != null) {
                titleTextColor = textColorMap?.get(it)?.getV2TitleColor(isInDarkMode)
                subtitleTextColor = textColorMap?.get(it)?.getV2SubtitleColor(isInDarkMode)
                descriptionTextColor = textColorMap?.get(it)?.getV2DescriptionColor(isInDarkMode)
            }
        }
        if (titleTextColor == null) {
            titleTextColor = Integer.toHexString(context.getColor(R.color.content_module_text_color))
        }

        if (subtitleTextColor == null) {
            subtitleTextColor =
                Integer.toHexString(context.getColor(R.color.content_module_text_color))
        }

        if (descriptionTextColor == null) {
            descriptionTextColor =
                Integer.toHexString(context.getColor(R.color.content_module_text_color))
        }
    }

    init {
        initView()
    }

    private fun initView() {
        View.inflate(context, R.layout.module_editorial_quote, this)

        id = R.id.editorial_quote_module

        backgroundImage = findViewById(R.id.editorial_quote_bg_image)
        description = findViewById(R.id.editorial_quote_description)
        title = findViewById(R.id.editorial_quote_title)
        subtitle = findViewById(R.id.editorial_quote_subtitle)
    }

    fun populateEditorialQuoteModule(
        cardSection: Object,
        picasso: Picasso,
        displayMetrics: DisplayMetrics,
        lruCache: LruCache<Any, Any>,
        storyId: String?,
        cardName: String?,
        moduleIndex: Int,
        ctaProcessor: ButtonlessCtaProcessor,
    ) {
        this.cardSection = cardSection
        this.picasso = picasso
        this.displayMetrics = displayMetrics
        this.lruCache = lruCache
        this.ctaProcessor = ctaProcessor
        this.storyId = storyId
        exploreCardName = cardName
        this.moduleIndex = moduleIndex

        // These casts assume the inflated layout puts the text views in a RelativeLayout; any
        // other parent throws ClassCastException.
        titleParams = title.layoutParams as RelativeLayout.LayoutParams
        subtitleParams = subtitle.layoutParams as RelativeLayout.LayoutParams
        descriptionParams = description.layoutParams as RelativeLayout.LayoutParams

        // The module height follows the screen width at a fixed 1.44 ratio
        imageWidth = displayMetrics.widthPixels
        // Example: a 1080 px wide screen gives 1080 * 1.44 = 1555 px (truncated from 1555.2).
        imageHeight = (imageWidth * 1.44).toInt()

        // The height is applied through a pre-draw listener rather than directly, so it is set
        // once the view is in the tree, before it draws.
        setViewHeight(this, imageHeight)

        // An invalid module still reports completion, so a listener waiting on every module is not
        // left hanging when there is no background image.
        if (!isModuleValid()) {
            Timber.i("Invalid Editorial Quote Module")
            moduleViewCompleted()
            return
        }

        // Dark mode must be read before initTextStyles, since each V2 color getter picks a variant
        // from it.
        isInDarkMode = EcommUiUtils.isInDarkUIMode(context)

        initTextStyles()

        // Order matters: setTitle reads the description's visibility and setSubtitle reads the
        // title's, so description must be set before title and title before subtitle.
        setDescription()
        setTitle()
        setSubtitle()

        setBackgroundImage()
        setContentHorizontalPosition()

        // Runs only after the background image request is issued and every text view is styled and
        // positioned, so the CTA handling sees the finished layout; the "editorial>quote" tag
        // identifies this module type to the processor.
        ctaProcessor.processCta(this.cardSection, this, this.storyId, exploreCardName, this.moduleIndex, "editorial>quote")
    }

    private fun moduleViewCompleted() {
        listener?.moduleCompleted()
    }

    private fun setBackgroundImage() {
        cardSection.content?.backgroundHref?.let {
            val widthInPixels = displayMetrics.widthPixels
            // Same 1.44 ratio as the module height, so the requested image matches the view's
            // size; for 1080 px wide this asks for 1080 x 1555.
            val heightInPixels = (displayMetrics.widthPixels * 1.44).toInt()
            val options = listOf(ImageOption.FormatOption.Jpeg)
            val imageRequest = ImageRequest.Scene7ImageRequest(
                it,
                "",
                widthInPixels,
                heightInPixels,
                options,
            )
            // If no recipe or URL can be built, neither callback fires, so completion is reported
            // here for this module.
            val recipe = imageRequestFactory.buildRecipe(imageRequest) ?: return moduleViewCompleted()
            val url = recipe.url ?: return moduleViewCompleted()
            picasso.load(url)
                .into(
                    backgroundImage,
                    object : Callback {
                        // Completion is reported on both success and error, so one failed image
                        // never blocks the listener.
                        override fun onSuccess() {
                            moduleViewCompleted()
                        }

                        override fun onError(e: Exception?) {
                            moduleViewCompleted()
                        }
                    }
                )
        }
    }

    /**
     * An alignment value other than "right", "left" or "center", or a null one, leaves the layout
     * rules and gravity unchanged.
     */
    private fun setContentHorizontalPosition() {
        val content = cardSection.content
        content?.horizontalAlignment?.run {
            when (this) {
                "right" -> {
                    titleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    title.gravity = Gravity.RIGHT
                    subtitleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    subtitle.gravity = Gravity.RIGHT
                    descriptionParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    description.gravity = Gravity.RIGHT
                }
                "left" -> {
                    titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    title.gravity = Gravity.LEFT
                    subtitleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    subtitle.gravity = Gravity.LEFT
                    descriptionParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    description.gravity = Gravity.LEFT
                }
                "center" -> {
                    // Both parent rules are removed so centering also undoes an earlier left or
                    // right alignment on a reused view.
                    titleParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    titleParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    title.gravity = Gravity.CENTER_HORIZONTAL
                    subtitleParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    subtitleParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    subtitle.gravity = Gravity.CENTER_HORIZONTAL
                    descriptionParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    descriptionParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    description.gravity = Gravity.CENTER_HORIZONTAL
                }
            }
        }
    }

    /**
     * A background URL is the only required field; every text field is optional and its view is
     * hidden when absent.
     */
    override fun isModuleValid(): Boolean = this.cardSection.content?.backgroundHref != null

    private fun setDescription() {
        val content = cardSection.content
        if (content?.description == null) {
            description.visibility = GONE
            return
        } else {
            description.visibility = VISIBLE
        }

        val fontColor = EcommUiUtils.getColor(
            descriptionTextColor,
            Integer.toHexString(context.getColor(R.color.content_module_text_color))
        )

        description.setTextColor(fontColor)
        description.text = cardSection.content?.description
    }

    private fun setSubtitle() {
        val content = cardSection.content
        if (content?.subtitle == null) {
            subtitle.visibility = GONE
            return
        } else {
            subtitle.visibility = VISIBLE
        }

        // The rule is cleared first because the view may be repopulated, and a BELOW anchor left
        // from an earlier card would otherwise stay.
        subtitleParams.removeRule(RelativeLayout.BELOW)
        // Subtitle goes below the title when shown, otherwise below the description; setTitle runs
        // first, so title visibility is already final here.
        if (title.visibility == VISIBLE) {
            subtitleParams.addRule(RelativeLayout.BELOW, R.id.editorial_quote_title)
        } else if (description.visibility == VISIBLE) {
            subtitleParams.addRule(RelativeLayout.BELOW, R.id.editorial_quote_description)
        }

        val fontColor = EcommUiUtils.getColor(
            subtitleTextColor,
            Integer.toHexString(context.getColor(R.color.content_module_text_color))
        )
        subtitle.setTextColor(fontColor)
        subtitle.text = cardSection.content?.subtitle
    }

    private fun setTitle() {
        val content = cardSection.content
        if (content?.title == null) {
            title.visibility = GONE
            return
        } else {
            title.visibility = VISIBLE
        }

        // Clears any earlier anchor so a card without a description does not keep the title under
        // a hidden view.
        titleParams.removeRule(RelativeLayout.BELOW)
        if (description.visibility == VISIBLE) {
            titleParams.addRule(RelativeLayout.BELOW, R.id.editorial_quote_description)
        }

        val fontColor = EcommUiUtils.getColor(
            titleTextColor,
            Integer.toHexString(context.getColor(R.color.content_module_text_color))
        )
        title.setTextColor(fontColor)
        title.text = cardSection.content?.title
    }

    private fun setViewHeight(view: View, viewHeight: Int) {
        view.viewTreeObserver.addOnPreDrawListener(EditorialQuoteModuleViewSetViewHeightClosure(view, viewHeight))
    }

    fun setListener(listener: ModuleCompletedListener) {
        this.listener = listener
    }
}
