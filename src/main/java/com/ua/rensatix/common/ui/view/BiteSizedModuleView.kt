package com.ua.rensatix.common.ui.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController

import com.shop.scene7.ImageOption.FormatOption
import com.shop.scene7.ImageRequestFactory
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.ua.velsania.model.buttonstyle.ButtonStyle
import com.ua.velsania.model.common.Cta
import com.ua.velsania.model.common.ImageAsset
import com.ua.velsania.model.common.Object
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.ModuleCompletedListener
import com.ua.zenvenix.ecomm.components.common.ui.view.ModuleValidator
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.common.util.ViewUtils
import com.ua.zenvenix.ecomm.components.R as EcommR
import com.ua.rensatix.R
import com.ua.rensatix.common.ui.BaseActivity
import com.ua.rensatix.common.ui.CmsNavigationData
import com.ua.rensatix.common.ui.MainActivity
import com.ua.rensatix.common.ui.NavigationViewModel
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.common.util.dpToPixels
import com.ua.rensatix.persona.data.ShopPersonaProvider

import recipe.models.ImageRequest.Scene7ImageRequest

import timber.log.Timber

import kotlin.math.roundToInt

class BiteSizedModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ModuleValidator {

    private val layoutInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val scene7UrlBuilder = ImageRequestFactory()

    private lateinit var rootViewLayout: FrameLayout
    private var imageHeight = 0
    private var isInDarkMode = false

    private lateinit var biteSizedModuleLayout: RelativeLayout
    private lateinit var biteSizedImage: ImageView
    private lateinit var title: ArmourTextView
    private lateinit var description: ArmourTextView
    private lateinit var ctaContainer: LinearLayout
    private var cardSection: Object? = null
    private var storyId: String? = null
    private var cardName: String? = null
    private var moduleIndex = 0
    private var storyPosition = 0
    private lateinit var picasso: Picasso
    private lateinit var lruCache: LruCache<Any, Any>

    private lateinit var listener: ModuleCompletedListener

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        inflate(context, R.layout.module_bite_sized, this)
        rootViewLayout = findViewById<View>(R.id.root_view) as FrameLayout
        biteSizedModuleLayout =
            rootViewLayout.findViewById(R.id.bite_sized_module_root) as RelativeLayout
        biteSizedImage = rootViewLayout.findViewById(R.id.bite_sized_image) as ImageView
        // The image height is 65.55% of the screen width, so a 1080 px wide screen gives 1080 *
        // 0.6555 = 707.94, rounded to 708 px.
        imageHeight = (context.resources.displayMetrics.widthPixels * 0.6555).roundToInt()
        ShopUtils.setViewHeight(biteSizedImage, imageHeight)
        description =
            rootViewLayout.findViewById(R.id.bite_sized_description) as ArmourTextView
        title = rootViewLayout.findViewById(R.id.bite_sized_title) as ArmourTextView
        ctaContainer =
            findViewById<View>(R.id.bite_sized_cta_container) as LinearLayout
    }

    private fun loadButtonIconImage(imageView: ImageView, iconUrl: String) {
        val context = imageView.context
        // The icon is requested as a 14 dp square PNG with alpha.
        val size = ViewUtils.convertDpToPixel(
            14f,
            context
        ).toInt()
        val request = Scene7ImageRequest(
            iconUrl, "",
            size, size,
            listOf<FormatOption>(FormatOption.PngAlpha)
        )

        val url = scene7UrlBuilder.buildRecipe(request).toUrl()

        picasso
            .load(url)
            .into(imageView, object : Callback {
                // The icon becomes visible only after a successful load. A failed load keeps it
                // hidden and logs the URL.
                override fun onSuccess() {
                    imageView.visibility = View.VISIBLE
                }

                override fun onError(e: Exception) {
                    imageView.visibility = View.GONE
                    Timber.e(e, "BiteSizedModuleView.loadButtonIconImage:$url")
                }
            })
    }

    private fun moduleViewCompleted() {
        listener.moduleCompleted()
    }

    private fun processCta() {
        // Clearing first means repeated populate calls replace the CTA rather than stacking
        // another one.
        ctaContainer.removeAllViews()
        val ctaContentView =
            layoutInflater.inflate(R.layout.bitesized_cta, ctaContainer, false) as FrameLayout
        val ctaTitle =
            ctaContentView.findViewById<View>(R.id.bite_sized_cta_title) as TextView
        // This local shadows the ctaContainer field; below, this.ctaContainer is needed to reach
        // the outer container.
        val ctaContainer =
            ctaContentView.findViewById<View>(R.id.bite_sized_cta_item_container)
        val leftIconImageView =
            ctaContentView.findViewById<View>(R.id.left_icon_image) as ImageView
        val rightIconImageView =
            ctaContentView.findViewById<View>(R.id.right_icon_image) as ImageView
        // The CTA is shown only when the first CTA has a non-empty title. A null title or an empty
        // list hides it.
        var isValidCtaButton = false
        val module = cardSection?.content?.links?.ctas?.firstOrNull()
        ctaTitle.text = EcommUiUtils.toTitleCase(module?.title)
        setCtaStyle(
            getCtaStyleId(),
            ctaTitle,
            ctaContainer,
            leftIconImageView,
            rightIconImageView
        )
        this.ctaContainer.addView(ctaContentView)
        module?.title?.let {
            if (it.isNotEmpty())
                isValidCtaButton = true
        }
        module?.let {
            setCtaAction(it, isValidCtaButton)
        }
    }

    private fun getCtaStyleId() = cardSection?.content?.links?.ctas?.firstOrNull()?.style


    private fun setCtaAction(cta: Cta, isValidCtaButton: Boolean) {
        // This hides the outer container, so an untitled CTA can still make the module tappable
        // below.
        ctaContainer.visibility = if (isValidCtaButton) View.VISIBLE else View.GONE
        // The click listener is on the whole module view, not the CTA button, and is attached only
        // for tappable CTAs.
        if (cta.isModuleTappable) {
            setOnClickListener {
                Timber.d("BiteSizedModuleView.setCtaAction: cta:${cta.type}, storyId:$storyId")
                storyId?.let { ShopPersonaProvider.shopPersonaRepo.trackCallToAction(it) }
                when (val uaContext = context) {
                    is MainActivity -> {
                        // Without a current navigation destination there is nothing to navigate
                        // from, so the tap is only logged.
                        val currentDestination = findNavController().currentDestination
                        if (currentDestination != null) {
                            val data = CmsNavigationData(
                                currentDestination.id,
                                cta,
                                cardName,
                                storyId,
                                "bite_sized",
                                storyPosition
                            )
                            ViewModelProvider(uaContext)[NavigationViewModel::class.java].ctaNavigation(data)
                        } else {
                            Timber.w("BiteSizedModuleView.setCtaAction: ${cta.type}")
                        }
                    }

                    is BaseActivity -> {
                        (context as BaseActivity).processCtaAction(
                            cta,
                            cardName,
                            storyId,
                            "bite_sized",
                            storyPosition
                        )
                    }

                    else -> {
                        Timber.e("BiteSizedModuleView.setCtaAction: ${context.javaClass}")
                    }
                }
            }
        }
    }

    private fun setCtaIconImage(buttonStyle: ButtonStyle, leftIconImageView: ImageView, rightIconImageView: ImageView) {
        // Both icons start hidden, so at most one is shown, and neither is shown when no image
        // href resolves.
        leftIconImageView.visibility = View.GONE
        rightIconImageView.visibility = View.GONE
        val iconUrl: String = buttonStyle.getV2ImageHref(isInDarkMode, buttonStyle.imageHref) ?: return

        // Any alignment other than "left" (case-insensitive), including null, puts the icon on the
        // right.
        val imageView: ImageView = if (buttonStyle.contentAlignment
                .equals("left", ignoreCase = true)
        ) {
            leftIconImageView
        } else {
            rightIconImageView
        }

        loadButtonIconImage(imageView, iconUrl)
    }

    private fun setCtaStyle(
        styleId: String?,
        title: TextView,
        containerView: View,
        leftIconImageView: ImageView,
        rightIconImageView: ImageView
    ) {
        @Suppress("UNCHECKED_CAST")
        val buttonStyles = lruCache.get("ButtonStyles") as? Map<String, ButtonStyle>
        val buttonStyle = buttonStyles?.get(styleId)
        if (buttonStyle != null) {
            val gradientDrawable = GradientDrawable()
            val darkModeApplied = isInDarkMode

            // When no background colour is given for the current mode, the module background
            // colour is used. The same colour, as hex, is the fallback passed to
            // ShopUtils.getColor.
            buttonStyle.getV2BackgroundColor(darkModeApplied)?.let {
                gradientDrawable.setColor(ShopUtils.getColor(
                    it,
                    Integer.toHexString(context.getColor(EcommR.color.content_module_background_color))
                ))
            } ?: gradientDrawable.setColor(context.getColor(EcommR.color.content_module_background_color))
            // A radius of 0 leaves the default square corners. Any other value is treated as dp
            // and converted to pixels.
            if (buttonStyle.cornerRadius != 0L) {
                gradientDrawable.cornerRadius = context.dpToPixels(buttonStyle.cornerRadius.toInt()).toFloat()
            }
            buttonStyle.getV2BorderColor(darkModeApplied)?.let {
                // The border is always 2 dp wide, and it is drawn only when a border colour exists
                // for the current mode.
                gradientDrawable.setStroke(
                    context.dpToPixels(2),
                    ShopUtils.getColor(
                        it,
                        Integer.toHexString(context.getColor(EcommR.color.content_module_background_color))
                    )
                )
            }
            containerView.background = gradientDrawable
            buttonStyle.getV2TextColor(darkModeApplied)?.let {
                title.setTextColor(
                    ShopUtils.getColor(
                        it,
                        Integer.toHexString(context.getColor(EcommR.color.content_module_text_color))
                    )
                )
            } ?: title.setTextColor(context.getColor(EcommR.color.content_module_text_color))
            setCtaIconImage(buttonStyle, leftIconImageView, rightIconImageView)
        } else {
            containerView.background = ContextCompat.getDrawable(context, R.drawable.cta_white_box)
            title.setTextColor(
                ContextCompat.getColor(
                    context,
                    EcommR.color.content_module_text_color
                )
            )
        }
    }


    private fun setDescription() {
        val descriptionText: String? = cardSection?.content?.description
        // A null description counts as empty.
        val isDescriptionEmpty = descriptionText?.isEmpty() ?: true
        // With no description, the title gets a 12 dp top margin. Otherwise the margin is zero.
        val marginBetweenModuleElements: Int = if (isDescriptionEmpty)
            R.dimen.margin_12
        else
            R.dimen.elevation_0
        val params = title.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = resources.getDimensionPixelOffset(marginBetweenModuleElements)
        title.layoutParams = params

        description.visibility = if (isDescriptionEmpty) View.GONE else View.VISIBLE
        description.text = cardSection?.content?.description
    }

    private fun setImage() {
        // A present image with a null href passes isModuleValid but returns here, leaving the
        // image view at its fixed height with nothing loaded.
        val imageAsset: ImageAsset = cardSection?.content?.image ?: return
        val imageUrl = imageAsset.href ?: return
        // Only the "alpha_image" asset type (any case) is fetched as a PNG with alpha. All other
        // types use JPEG.
        val fileType = if (cardSection?.content?.image?.assetType.equals("alpha_image", ignoreCase = true))
            FormatOption.PngAlpha else FormatOption.Jpeg

        // The image is requested at full screen width and at the height computed in initViews, so
        // it matches the view's fixed size.
        val request = Scene7ImageRequest(
            imageUrl, "default",
            context.resources.displayMetrics.widthPixels, imageHeight,
            listOf(fileType)
        )

        val url = scene7UrlBuilder.buildRecipe(request).toUrl()

        picasso
            .load(url)
            .into(biteSizedImage)
    }


    private fun setTitle() {
        val titleText: String? = cardSection?.content?.title
        title.visibility =
            if (titleText.isNullOrEmpty()) View.GONE else View.VISIBLE
        title.text = cardSection?.content?.title
    }

    /**
     * A module counts as valid only when an image object is present. Title, description and CTA
     * may all be missing.
     */
    override fun isModuleValid(): Boolean {
        return cardSection?.content?.image != null
    }

    fun populate(
        cardSection: Object,
        storyId: String?,
        cardName: String?,
        moduleIndex: Int,
        storyPosition: Int,
        picasso: Picasso,
        lruCache: LruCache<Any, Any>
    ) {
        this.cardSection = cardSection
        this.storyId = storyId
        this.cardName = cardName
        this.moduleIndex = moduleIndex
        this.storyPosition = storyPosition
        // picasso and lruCache must be assigned before the setters below run, since setImage,
        // setCtaStyle and loadButtonIconImage read these lateinit fields.
        this.picasso = picasso
        this.lruCache = lruCache

        // Precondition: setListener must be called before populate. On this early exit the
        // listener is notified, and an unset lateinit listener would throw
        // UninitializedPropertyAccessException.
        if (!isModuleValid()) {
            Timber.i("Invalid Bite Sized module no image available")
            biteSizedModuleLayout.visibility = View.GONE
            moduleViewCompleted()
            return
        }

        biteSizedModuleLayout.visibility = View.VISIBLE

        // Check if we are in dark mode
        isInDarkMode = EcommUiUtils.isInDarkUIMode(context)

        // Order matters here: isInDarkMode is read just above, before processCta, because
        // setCtaStyle and setCtaIconImage pick their colours and icon from it.
        setImage()
        setTitle()
        setDescription()
        processCta()
    }

    fun setListener(listener: ModuleCompletedListener) {
        this.listener = listener
    }
}
