package com.ua.rensatix.common.ui.view

import com.ua.rensatix.common.app.ShopApplication
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.LruCache
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.shop.scene7.ImageOption
import com.shop.scene7.ImageRequestFactory
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.ua.velsania.model.common.Object
import com.ua.velsania.model.textstyle.TextColor
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.ui.view.ModuleCompletedListener
import com.ua.zenvenix.ecomm.components.common.ui.view.ModuleValidator
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.rensatix.R as ShopR
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.persona.data.ShopPersonaProvider
import recipe.models.ImageRequest
import timber.log.Timber

/**
 * Module view that shows a full-width background image with a title, a description and a play
 * icon; tapping the icon or the view opens the media URL in a chooser of video players.
 */
class EditorialVideoModuleView : RelativeLayout, ModuleValidator {

    /**
     * Query parameter name that parseUri strips from the media URL before it is handed to the
     * player.
     */
    private val hlsParam = "hls"

    private lateinit var picasso: Picasso
    private lateinit var displayMetrics: DisplayMetrics
    private lateinit var lruCache: LruCache<Any, Any>
    private var cardSection: Object? = null

    private var backgroundImage: ImageView? = null
    private var title: TextView? = null
    private var description: TextView? = null
    private var playIcon: ImageView? = null

    private var imageWidth: Int = 0
    private var imageHeight: Int = 0
    private var storyId: String? = null
    private var moduleViewedEventLogged: Boolean = false
    private var moduleIndex: Int = 0
    private var exploreCardName: String? = null
    private var textColorMap: Map<String, TextColor>? = null
    private var textColorId: String? = null
    private var titleTextColor: String? = null
    private var descriptionTextColor: String? = null

    private val scene7UrlBuilder = ImageRequestFactory()
    private var isInDarkMode: Boolean = false



    private var listener: ModuleCompletedListener? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        inflate(context, ShopR.layout.module_editorial_video, this)
        id = ShopR.id.editorial_video_module

        backgroundImage = findViewById<View>(ShopR.id.editorial_video_bg_image) as ImageView
        description = findViewById<View>(ShopR.id.editorial_video_description) as TextView
        title = findViewById<View>(ShopR.id.editorial_video_title) as TextView
        playIcon = findViewById<View>(ShopR.id.video_module_play_icon) as ImageView
    }


    /**
     * Resolves title and description colors from the "TextStyles" map in the shared cache, keyed
     * by the content's textColorId. If there is no id, no map or no entry, the module default
     * color is used, as a hex string.
     */
    private fun initTextStyles() {
        titleTextColor = null
        descriptionTextColor = null
        textColorId = cardSection?.content?.textColorId
        textColorId?.let {
            textColorMap = lruCache["TextStyles"] as? Map<String, TextColor>
            if (textColorMap?.get(it) != null) {
                titleTextColor = textColorMap?.get(it)?.getV2TitleColor(isInDarkMode)
                descriptionTextColor =textColorMap?.get(it)?.getV2DescriptionColor(isInDarkMode)
            }
        }
        if (titleTextColor == null) {
            titleTextColor = Integer.toHexString(context.getColor(R.color.content_module_text_color))
        }
        if (descriptionTextColor == null) {
            descriptionTextColor = Integer.toHexString(context.getColor(R.color.content_module_text_color))
        }
    }

    private fun moduleViewCompleted() {
        listener?.moduleCompleted()
    }

    /**
     * Rebuilds the URI without the hls parameter and keeps every other query parameter in its
     * order. For example "a?x=1&hls=true&y=2" becomes "a?x=1&y=2". URIs without hls are returned
     * as they are.
     */
    private fun parseUri(url: String?): Uri {
        val uri = Uri.parse(url)
        val queryParams = uri.queryParameterNames
        if (queryParams.contains(hlsParam)) {
            //the hls param must be removed
            val builder = uri.buildUpon()
            builder.clearQuery()
            for (param in queryParams) {
                if (param != hlsParam) {
                    // For a repeated parameter, getQueryParameter returns only its first value, so
                    // any later duplicates are dropped.
                    builder.appendQueryParameter(param, uri.getQueryParameter(param))
                }
            }
            return builder.build()
        }

        //unchanged
        return uri
    }

    /**
     * Requests a Scene7 JPEG sized to the screen width, with a height of width × 1.44 (1080 →
     * 1555). The listener is told the module is complete on success and on failure alike, so a
     * broken image never blocks completion.
     */
    private fun setBackgroundImage() {
        val url = cardSection?.content?.backgroundHref
        if (url != null) {
            val width = displayMetrics.widthPixels
            val height = (displayMetrics.widthPixels * 1.44).toInt()
            val formatOptions = listOf(ImageOption.FormatOption.Jpeg)
            val request = ImageRequest.Scene7ImageRequest(
                value = url,
                recipeCode = "",
                width = width,
                height = height,
                attributes = formatOptions
            )

            val recipe = scene7UrlBuilder.buildRecipe(request)
            val url = recipe.toUrl()
            if (url.isNotEmpty()) {
                // If there is no recipe URL, nothing loads and moduleViewCompleted is not called
                // from here.
                picasso.load(url)?.into(backgroundImage, object : Callback {
                    override fun onSuccess() {
                        moduleViewCompleted()
                    }

                    override fun onError(e: Exception?) {
                        moduleViewCompleted()
                    }
                })
            }
        }
    }

    private fun setDescription() {
        val text = cardSection?.content?.description
        if (text == null) {
            description?.visibility = View.GONE
        } else {
            val color = ShopUtils.getColor(descriptionTextColor, Integer.toHexString(context.getColor(R.color.content_module_text_color)))
            description?.setTextColor(color)
            description?.text = cardSection?.content?.description
            description?.visibility = View.VISIBLE
        }
    }

    private fun setHorizontalPositions() {
        when (cardSection?.content?.horizontalAlignment) {
            "left" -> {
                title?.gravity = Gravity.LEFT
                description?.gravity = Gravity.LEFT
            }
            "center" -> {
                title?.gravity = Gravity.CENTER_HORIZONTAL
                description?.gravity = Gravity.CENTER_HORIZONTAL
            }
            "right" -> {
                title?.gravity = Gravity.RIGHT
                description?.gravity = Gravity.RIGHT
            }
        }
    }

    private fun setPlayIcon() {
        val uri = parseUri(cardSection?.content?.mediaHref)

        // The URI is parsed once when populated, so every click reuses the same stripped URI.
        val playVideoClickListener = OnClickListener {
            // track call to action
            storyId?.let { ShopPersonaProvider.getShopPersonaRepo().trackCallToAction(it) }

            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "video/*")
            context.startActivity(Intent.createChooser(intent, "Play video using"))

        }
        playIcon?.setOnClickListener(playVideoClickListener)
        this.setOnClickListener(playVideoClickListener)
    }

    private fun setTitle() {
        val titleText = cardSection?.content?.title
        if (titleText == null) {
            title?.visibility = View.GONE
        } else {
            val color = ShopUtils.getColor(titleTextColor, Integer.toHexString(context.getColor(R.color.content_module_text_color)))
            title?.setTextColor(color)
            title?.text = cardSection?.content?.title
            title?.visibility = View.VISIBLE
        }
    }

    /**
     * Defers the height change to the next pre-draw, when layoutParams exist. The listener removes
     * itself, so it runs once per call, and it skips requestLayout when the height already
     * matches.
     */
    private fun setViewHeight(viewToUpdate: View, newHeight: Int) {
        val vto = viewToUpdate.viewTreeObserver
        vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                viewToUpdate.viewTreeObserver.removeOnPreDrawListener(this)
                if (viewToUpdate.height != newHeight) {
                    val layoutParams = viewToUpdate.layoutParams
                    layoutParams.height = newHeight
                    viewToUpdate.requestLayout()
                }
                return true
            }
        })
    }

    /**
     * A module needs both a background image and media; without either, nothing is rendered.
     */
    override fun isModuleValid(): Boolean {
        return cardSection?.content?.backgroundHref != null
                && cardSection?.content?.mediaHref != null
    }

    /**
     * Binds a module to this view, which can be reused. The height is set before validation, so
     * invalid modules still take up width × 1.44. Invalid modules report completion at once and
     * skip the rest.
     */
    fun populateEditorialVideoModule(
        cardSection: Object?,
        picasso: Picasso,
        displayMetrics: DisplayMetrics,
        lruCache: LruCache<Any, Any>,
        storyId: String?,
        exploreCardName: String?,
        moduleIndex: Int
    ) {
        this@EditorialVideoModuleView.cardSection = cardSection
        this@EditorialVideoModuleView.picasso = picasso
        this@EditorialVideoModuleView.displayMetrics = displayMetrics
        this@EditorialVideoModuleView.lruCache = lruCache
        this@EditorialVideoModuleView.storyId = storyId
        this@EditorialVideoModuleView.moduleIndex = moduleIndex
        this@EditorialVideoModuleView.exploreCardName = exploreCardName
        // Reset on every bind so a reused view can log its viewed event again.
        moduleViewedEventLogged = false
        imageWidth = displayMetrics.widthPixels
        imageHeight = (imageWidth * 1.44).toInt()
        setViewHeight(this, imageHeight)

        if (!isModuleValid()) {
            Timber.i("Invalid Editorial Video module")
            moduleViewCompleted()
            return
        }

        // Dark mode must be known before initTextStyles, which picks the color variant from it.
        isInDarkMode = EcommUiUtils.isInDarkUIMode(context)

        initTextStyles()
        setDescription()
        setTitle()
        setPlayIcon()
        setHorizontalPositions()
        // Loaded last because its callbacks signal completion; the text and click handler are set
        // up before that.
        setBackgroundImage()
    }

    fun setListener(listener: ModuleCompletedListener) {
        this.listener = listener
    }

    /** Reports the module's first view on the feed (once per view) to analytics. */
    fun recordModuleViewedEvent() {
        if (moduleViewedEventLogged) return
        moduleViewedEventLogged = true
        ShopApplication.getApplicationInstance().component().provideAnalyticsManager().exploreModuleViewed(exploreCardName, moduleIndex + 1, "editorial video")
    }
}
