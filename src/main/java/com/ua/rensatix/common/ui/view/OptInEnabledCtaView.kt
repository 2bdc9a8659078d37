package com.ua.rensatix.common.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.LruCache
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.shop.scene7.ImageOption
import com.shop.scene7.ImageRequestFactory
import com.ua.rensatix.common.app.ShopApplication
import com.ua.velsania.model.buttonstyle.ButtonStyle
import com.ua.velsania.model.common.Cta
import com.ua.zenvenix.ecomm.components.R as ComponentsR
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourButton
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.common.util.ViewUtils
import com.ua.rensatix.R
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.common.util.dpToPixels
import recipe.models.ImageRequest
import timber.log.Timber

/**
 * OptInEnabledCtaView
 *
 * Local component to handle changes to the content module CTAs for opt-ins.
 */
class OptInEnabledCtaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // region private vars
    private var ctaButton: ArmourButton? = null
    private var checkMarksLayout: FrameLayout? = null
    private var ctaLoadingIndicator: LoadingIndicatorView? = null
    private var ctaContainerLayout: RelativeLayout? = null
    private var optInCheckMark: ImageView? = null
    private var optInCheckMarkCover: View? = null
    private var buttonTextColor: Int = 0
    private var isInDarkMode = false

    private var cta: Cta? = null
    private val scene7UrlBuilder = ImageRequestFactory()

    init {
        // The child lookups below depend on the ids in opt_in_armour_button; any that are absent
        // stay null and the calls on them are skipped.
        inflate(context, R.layout.opt_in_armour_button, this)

        ctaButton = findViewById(R.id.cta_button)
        checkMarksLayout = findViewById(R.id.check_marks_container)
        ctaLoadingIndicator = findViewById(R.id.cta_loading_indicator)
        ctaContainerLayout = findViewById(R.id.cta_container)
        optInCheckMark = findViewById(R.id.opt_in_checkmark)
        optInCheckMarkCover = findViewById(R.id.opt_in_checkmark_cover)

        // Reads the typeface from the ArmourTextView attributes given to this view;
        // createFromAsset needs a valid asset path, and recycle runs even if loading fails.
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.ArmourTextView, 0, 0
        )
        try {
            val typefaceString = a.getString(R.styleable.ArmourTextView_typeface)
            if (typefaceString != null) {
                val customTypeface = Typeface.createFromAsset(
                    context.assets,
                    typefaceString
                )
                ctaButton?.setTypeface(customTypeface)
            }
        } finally {
            a.recycle()
        }

        // Read once at construction; a later change of UI mode is not picked up by this instance.
        isInDarkMode = EcommUiUtils.isInDarkUIMode(context)
    }
    // endregion

    // region internal functions
    private fun adjustCtaButtonMargin(displayCheckmark: Boolean, defaultPadding: Int) {
        // Does nothing until setCtaStyle has stored a CTA.
        cta?.let {
            val paddingLeft: Int
            val paddingRight: Int
            if (displayCheckmark) {
                // Opt-in CTAs with a checkmark and no explicit padding get 12dp left and 24dp
                // right; any other checkmark case uses defaultPadding on both sides.
                if ("opt_in" == it.type && defaultPadding == 0) {
                    paddingLeft = context.dpToPixels(12)
                    paddingRight = context.dpToPixels(24)
                } else {
                    paddingLeft = context.dpToPixels(defaultPadding)
                    paddingRight = context.dpToPixels(defaultPadding)
                }
            } else {
                // Without a checkmark, the right side keeps 36dp of padding and the left side
                // none.
                paddingLeft = context.dpToPixels(0)
                paddingRight = context.dpToPixels(36)
            }

            ctaButton?.setPadding(
                paddingLeft,
                ctaButton?.paddingTop ?: 0,
                paddingRight,
                ctaButton?.paddingBottom ?: 0
            )
        }
    }

    /**
     * The opted-in state is shown only for a successful opt-in; otherwise the opted-out state is shown.
     */
    private fun dismissProcessingState(optedIn: Boolean, success: Boolean) {
        ctaLoadingIndicator?.visibility = View.INVISIBLE

        if (optedIn && success) {
            displayOptedInState()
        } else {
            // a failed opt-in, or an opt-out whether it failed or succeeded,
            // displays the opted-out state
            displayOptedOutState()
        }
    }

    private fun displayNonOptInIconBasedTransparentCtaButton() {
        // Remove default cta button settings for icon based buttons
        checkMarksLayout?.visibility = View.GONE
        ctaButton?.setPadding(0, 0, 0, 0)
    }

    private fun displayOptedInState() {
        adjustCtaButtonMargin(true, 0)

        setCtaText(cta?.alternateTitle)

        optInCheckMarkCover?.visibility = View.VISIBLE
        checkMarksLayout?.visibility = View.VISIBLE
        optInCheckMark?.alpha = 1f
        optInCheckMark?.visibility = View.VISIBLE

        // Slides the cover right by the checkmark's full width to reveal it; if the checkmark has
        // not been laid out yet, the width is 0 and the cover does not move.
        val slide = TranslateAnimation(
            0f,
            (optInCheckMark?.width ?: 0).toFloat(),
            0f,
            0f
        )
        slide.duration = 200L
        optInCheckMarkCover?.startAnimation(slide)

        // Built here but started only when the slide ends, so the text fades in from transparent
        // (0) to buttonTextColor after the checkmark is uncovered; ArgbEvaluator interpolates each
        // channel, which plain int interpolation would not.
        val colorAnim = ObjectAnimator.ofInt(ctaButton, "textColor", 0, buttonTextColor)
        colorAnim.duration = 200L
        colorAnim.setEvaluator(ArgbEvaluator())

        slide.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
                // no-op
            }

            // Hides the cover and clears both animations so the revealed checkmark stays shown
            // after the slide, then fades the text in.
            override fun onAnimationEnd(animation: Animation) {
                optInCheckMarkCover?.visibility = View.INVISIBLE
                optInCheckMarkCover?.clearAnimation()
                optInCheckMark?.clearAnimation()
                colorAnim.start()
            }

            override fun onAnimationStart(animation: Animation) {
                // no-op
            }
        })
    }

    private fun displayOptedOutState() {
        checkMarksLayout?.visibility = View.INVISIBLE
        setCtaText(cta?.title)
        adjustCtaButtonMargin(false, 0)

        getCtaButtonTextFadeInAnimator().start()
    }

    /**
     * The loading indicator appears only after the text has faded out, so the two never overlap.
     */
    private fun displayProcessingState() {
        val fadeOutAnimator = getCtaButtonTextFadeOutAnimator()
        fadeOutAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                ctaLoadingIndicator?.visibility = View.VISIBLE
            }
        })

        // Hiding the checkmark also restores the no-checkmark padding, so the spinner sits where
        // the text was.
        if (checkMarksLayout?.visibility == View.VISIBLE) {
            checkMarksLayout?.visibility = View.INVISIBLE
            adjustCtaButtonMargin(false, 0)
        }

        fadeOutAnimator.start()
    }

    private fun getCtaButtonTextFadeInAnimator(): ObjectAnimator {
        val colorAnim = ObjectAnimator.ofInt(ctaButton, "textColor", 0, buttonTextColor)
        colorAnim.duration = 200L
        colorAnim.setEvaluator(ArgbEvaluator())
        return colorAnim
    }

    private fun getCtaButtonTextFadeOutAnimator(): ObjectAnimator {
        val colorAnim = ObjectAnimator.ofInt(ctaButton, "textColor", buttonTextColor, 0)
        colorAnim.duration = 200L
        colorAnim.setEvaluator(ArgbEvaluator())
        return colorAnim
    }

    private fun getIconImageView(context: Context) = ImageView(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        ShopUtils.setViewWidthHeight(
            this,
            ViewUtils.convertDpToPixel(14f, context).toInt(),
            ViewUtils.convertDpToPixel(14f, context).toInt()
        )
    }

    /**
     * True only for non-opt-in CTAs with a style that has no background or border color for the
     * current mode but does have an image; such buttons lose their checkmark area and padding.
     */
    private fun isNonPaddedCtaWithIconImage(buttonStyle: ButtonStyle?) = cta?.type != "opt_in" &&
        buttonStyle != null &&
        buttonStyle.getV2BackgroundColor(isInDarkMode) == null &&
        buttonStyle.getV2BorderColor(isInDarkMode) == null &&
        buttonStyle.getV2ImageHref(isInDarkMode, buttonStyle.imageHref) != null

    private fun loadButtonIconImage(
        button: ArmourButton?,
        imageView: ImageView,
        iconUrl: String?,
        rightIcon: Boolean
    ) {

        (if (iconUrl != null) {
            // PNG with alpha keeps the icon's transparent areas; the size is the 14 standard
            // dimension for both width and height.
            val options: List<ImageOption> = listOf(ImageOption.FormatOption.PngAlpha)
            val imgReq = ImageRequest.Scene7ImageRequest(
                value = iconUrl,
                recipeCode = "",
                width = context.resources.getDimension(R.dimen.standard_14).toInt(),
                height = context.resources.getDimension(R.dimen.standard_14).toInt(),
                attributes = options
            )

            scene7UrlBuilder.buildRecipe(imgReq)?.url?.let {
                // The app's shared Picasso instance is used for every load.
                ShopApplication.applicationInstance.component().providePicasso()
                    .load(it)?.into(
                        imageView,
                        OptInEnabledCtaViewLoadButtonIconImageClosure4(imageView, rightIcon, button, this)
                    )
            }
        } else {
            null
        }) ?: run {
            imageView.visibility = View.GONE
            Timber.w("OptInEnabledCtaView.loadButtonIconImage:")
        }
    }

    private fun processOptInData(optedInToCampaign: Boolean, buttonStyle: ButtonStyle?) {
        if ("opt_in" != cta?.type) {
            checkMarksLayout?.visibility = View.GONE
            ctaLoadingIndicator?.visibility = View.GONE

            // Icon-only transparent buttons keep the zero padding set by setCtaIconImage; every
            // other non-opt-in CTA gets 36dp.
            if (!isNonPaddedCtaWithIconImage(buttonStyle)) {
                adjustCtaButtonMargin(false, 36)
            }
        } else if (optedInToCampaign) {
            // displayOptedInState already sets the same margin; the repeated call leaves the
            // padding at 12dp left and 24dp right.
            displayOptedInState()
            adjustCtaButtonMargin(true, 0)
        } else {
            // Opted-out opt-in CTAs keep the checkmark area's space (INVISIBLE, not GONE) so the
            // layout does not shift when the state changes.
            checkMarksLayout?.visibility = View.INVISIBLE
            ctaLoadingIndicator?.visibility = View.INVISIBLE
            adjustCtaButtonMargin(false, 0)
            setCtaText(cta?.title)
        }
    }

    /**
     * Called first on every setCtaStyle so that a recycled view drops the previous CTA's padding,
     * checkmark and compound drawables.
     */
    private fun resetView() {
        ctaButton?.setPadding(
            resources.getDimensionPixelSize(ComponentsR.dimen.cta_button_wrap_state_enabled_padding_size),
            0,
            resources.getDimensionPixelSize(ComponentsR.dimen.cta_button_wrap_state_enabled_padding_size),
            0
        )
        checkMarksLayout?.visibility = View.INVISIBLE
        ctaButton?.setCompoundDrawables(null, null, null, null)
    }

    /**
     * Does nothing when the style has no imageHrefs map; a null href for the current mode leaves
     * the icon view invisible but still passes through loadButtonIconImage, which then hides it.
     */
    private fun setCtaIconImage(buttonStyle: ButtonStyle) = buttonStyle.imageHrefs?.let {
        if (isNonPaddedCtaWithIconImage(buttonStyle)) {
            displayNonOptInIconBasedTransparentCtaButton()
        }

        val imageContainerView: ImageView = getIconImageView(context)
        val imageHref = buttonStyle.getV2ImageHref(
            isInDarkMode,
            buttonStyle.imageHref
        )
        imageHref?.let {
            imageContainerView.visibility = View.VISIBLE
        } ?: run {
            imageContainerView.visibility = View.INVISIBLE
        }

        // The icon goes on the right unless contentAlignment is "left" in any case; a missing
        // alignment means right.
        val rightAligned: Boolean = buttonStyle.contentAlignment?.let { align ->
            !align.equals("left", ignoreCase = true)
        } ?: true
        loadButtonIconImage(ctaButton, imageContainerView, imageHref, rightAligned)
    }

    private fun setCtaText(text: String?) {
        ctaButton?.text = text
    }

    private fun setupOptInStyleAttrs(buttonStyle: ButtonStyle?) {
        // Only opt-in CTAs get animated text color, spinner color and checkmark tint; other types
        // keep the text color set in setCtaStyle.
        if (cta?.type?.let { "opt_in" == it } == true) {
            buttonStyle?.let {
                buttonTextColor = ShopUtils.getColor(
                    buttonStyle.getV2TextColor(isInDarkMode),
                    Integer.toHexString(
                        context.getColor(ComponentsR.color.content_module_text_color)
                    )
                )

                if ("opt_in" == cta?.type) {
                    ctaLoadingIndicator?.setSquareColorAlt(buttonTextColor)
                }

                // The cover takes the button's background color so that, before it slides away, it
                // hides the checkmark against the button.
                val alternateTextColor = ShopUtils.getColor(
                    buttonStyle.getV2BackgroundColor(isInDarkMode),
                    Integer.toHexString(
                        context.getColor(ComponentsR.color.content_module_background_color)
                    )
                )

                optInCheckMarkCover?.setBackgroundColor(alternateTextColor)
                optInCheckMark?.let { imageView ->
                    ShopUtils.animateColorChangeOnImageView(imageView, buttonTextColor)
                }
            } ?: run {
                // Without a style, the cover uses the same action_button drawable as the container
                // and the spinner uses the background color.
                buttonTextColor =
                    ContextCompat.getColor(context, ComponentsR.color.content_module_text_color)
                optInCheckMarkCover?.background = ContextCompat.getDrawable(
                    context,
                    ComponentsR.drawable.action_button
                )
                ctaLoadingIndicator?.setSquareColorAlt(
                    ContextCompat.getColor(
                        context,
                        ComponentsR.color.content_module_background_color
                    )
                )
                optInCheckMark?.let { imageView ->
                    ShopUtils.animateColorChangeOnImageView(imageView, buttonTextColor)
                }
            }
        }
    }
    // endregion

    // region public functions
    /*
     * Opt-In CTA Pressed
     *
     * Called when the user presses that CTA and the response
     * has not been received yet.
     *
     */
    fun optInCtaClicked() = displayProcessingState()

    /*
     * optInCtaResponseReceived
     *
     * @param optedIn - True if the user is opting INTO the campaign; false if the user is
     *                  opting OUT of the campaign
     * @param success - True if the opt operation was successful; false if the call failed
     *
     */
    fun optInCtaResponseReceived(optedIn: Boolean, success: Boolean) =
        dismissProcessingState(optedIn, success)

    /**
     * Registered on both the button and this view so that taps anywhere on the CTA reach the same
     * listener.
     */
    fun setCtaListener(listener: OnClickListener) {
        ctaButton?.setOnClickListener(listener)
        setOnClickListener(listener)
    }

    fun setCtaStyle(cta: Cta, lruCache: LruCache<Any, Any>, optedInToCampaign: Boolean) {
        this.cta = cta

        resetView()
        setCtaText(cta.title)

        // The cache holds a map under the key "ButtonStyles" keyed by cta.style; a missing entry,
        // a non-map value or an absent style all yield null and fall back to the default
        // action_button background with white text.
        val buttonStyle: ButtonStyle? =
            (lruCache.get("ButtonStyles") as? Map<*, *>?)?.get(
                cta.style
            ) as ButtonStyle?

        buttonStyle?.let {
            val ctaBackgroundDrawable = GradientDrawable()
            it.getV2BackgroundColor(isInDarkMode)?.let {
                val backgroundColor = ShopUtils.getColor(
                    it,
                    Integer.toHexString(
                        context.getColor(ComponentsR.color.content_module_background_color)
                    )
                )
                ctaBackgroundDrawable.setColor(backgroundColor)
            } ?: run {
                ctaBackgroundDrawable
                    .setColor(context.getColor(ComponentsR.color.content_module_background_color))
            }

            // cornerRadius is in dp; 0 keeps square corners.
            if (it.cornerRadius != 0L) {
                ctaBackgroundDrawable.cornerRadius =
                    context.dpToPixels(it.cornerRadius.toInt()).toFloat()
            }

            it.getV2BorderColor(isInDarkMode)?.let {
                val borderColor = ShopUtils.getColor(
                    it,
                    Integer.toHexString(
                        context.getColor(ComponentsR.color.content_module_background_color)
                    )
                )
                // The border is 2dp wide and is drawn only when the style defines a border color
                // for the current mode.
                ctaBackgroundDrawable.setStroke(context.dpToPixels(2), borderColor)
            }

            ctaContainerLayout?.setBackground(ctaBackgroundDrawable)

            it.getV2TextColor(isInDarkMode)?.let {
                val textColor = ShopUtils.getColor(
                    it,
                    Integer.toHexString(
                        context.getColor(ComponentsR.color.content_module_text_color)
                    )
                )
                ctaButton?.setTextColor(textColor)
            } ?: run {
                ctaButton?.setTextColor(context.getColor(ComponentsR.color.content_module_text_color))
            }

            setCtaIconImage(it)
        } ?: run {
            ctaContainerLayout?.background = ContextCompat.getDrawable(context, ComponentsR.drawable.action_button)
            ctaButton?.setTextColor(Color.WHITE)
        }

        // Runs after the generic styling so that, for "opt_in" CTAs, buttonTextColor is set before
        // processOptInData starts any text-color animation; if it stays 0, the fade animators run
        // from and to transparent.
        setupOptInStyleAttrs(buttonStyle)
        processOptInData(optedInToCampaign, buttonStyle)
    }
    // endregion
}
