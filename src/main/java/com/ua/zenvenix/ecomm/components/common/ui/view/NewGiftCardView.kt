package com.ua.zenvenix.ecomm.components.common.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.ua.zenvenix.ecomm.components.R

/**
 * Consolidated UI and logic component for new gift card entry field.
 */
class NewGiftCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr), GiftCardEditText.CreditCardListener, TextWatcher {

    private val animationDuration = 300
    private val interpolator = LinearInterpolator()

    private lateinit var ccEditText: GiftCardEditText
    private lateinit var ccLastFour: TextView
    private lateinit var pinEditText: EditText
    private lateinit var applyButton: TextView
    private lateinit var nextButton: TextView
    private lateinit var errorText: TextView
    private lateinit var loadingIndicator: LoadingIndicatorView
    private lateinit var cardContainer: RelativeLayout
    private lateinit var buttonContainer: RelativeLayout
    /**
     * Internal and settable so a different Handler can be supplied for the delayed step
     * transition.
     */
    internal var handler: Handler = Handler()

    private var listener: GiftCardListener? = null

    private val ccInputWidth: Float

    interface GiftCardListener {
        fun validateGiftCard(cardNumber: String, pinNumber: String)
    }

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so the inflated
        // root stays a LinearLayout child of this FrameLayout.
        val layout = LayoutInflater.from(context).inflate(
                R.layout.item_new_gift_card,
                this,
                false,
            ) as LinearLayout
        addView(layout)

        // initViews must run before any other setup, because the lateinit fields are used from the
        // next line on.
        initViews()
        setupClickListeners()

        ccEditText.requestFocus()
        ccEditText.setCreditCardListener(this)

        val typeface = Typeface.createFromAsset(
                context.assets,
                resources.getString(R.string.neue_plak_ua_text),
            )
        ccEditText.typeface = typeface
        pinEditText.typeface = typeface
        pinEditText.addTextChangedListener(this)

        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Asks for the keyboard at construction time, so the card field, which has just taken
        // focus, can take input right away.
        imm.showSoftInput(this, 0)

        // densityDpi over DENSITY_DEFAULT (160) gives the dp-to-px factor; at 480 dpi the scale is
        // 3, so ccInputWidth is 55 * 3 = 165 px.
        val scale = context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
        ccInputWidth = CC_INPUT_DP * scale
    }

    override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int,
        ) {
        // unused
    }

    override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int,
        ) {
        // unused
    }

    override fun afterTextChanged(editable: Editable) {
        // The apply button is enabled only while the PIN has at least four characters; validate()
        // checks this flag, so it also gates submission.
        applyButton.isEnabled = editable.length >= 4
    }

    fun goBackToCardInput() {
        nextButton.visibility = View.VISIBLE
        nextButton.isEnabled = true
        applyButton.visibility = View.GONE
        ccEditText.visibility = View.VISIBLE
        animatePrevious()
    }

    fun goToPinInput() {
        nextButton.visibility = View.GONE
        applyButton.visibility = View.VISIBLE
        // This assumes the card text has at least four characters; a shorter value makes substring
        // throw. It is reached from onCreditCardValid and the done action through forceValidation.
        ccLastFour.text = ccEditText.text.toString().substring(ccEditText.text.toString().length - 4)
        // Re-runs the PIN length rule on text already entered, so returning to the PIN step keeps
        // the apply button state matching the PIN.
        afterTextChanged(pinEditText.text)
        errorText.visibility = View.GONE

        pinEditText.requestFocus()
        // The slide is delayed 200 ms so it starts after the PIN field takes focus; animateNext
        // reads view x positions and widths, which need the layout to be settled.
        handler.postDelayed(
                {
                    animateNext()
                },
                200,
            )
    }

    override fun onCreditCardInvalid() {
        nextButton.isEnabled = false
    }

    override fun onCreditCardValid() {
        goToPinInput()
    }

    fun removeLoadingIndicator() {
        applyButton.visibility = View.VISIBLE
        // Calls the text watcher directly so the apply button is re-enabled only when the PIN is
        // still at least four characters long.
        afterTextChanged(pinEditText.editableText)
        loadingIndicator.visibility = View.GONE
    }

    fun setListener(listener: GiftCardListener) {
        this.listener = listener
    }

    fun showError(error: String) {
        loadingIndicator.visibility = View.GONE
        errorText.visibility = View.VISIBLE
        errorText.text = error
        // Any error sends the user back to the card number step, with the message left visible
        // until goToPinInput hides it.
        goBackToCardInput()
    }

    fun showSuccess() {
        loadingIndicator.visibility = View.GONE
    }

    private fun animateNext() {
        cardContainer.alpha = 0.0f
        cardContainer.visibility = View.VISIBLE
        pinEditText.alpha = 0.0f
        pinEditText.visibility = View.VISIBLE

        val set = AnimatorSet()
        val fadeCardNumber = fadeAnimator(cardContainer, 0.0f, 1.0f)
        val fadePinNumber = fadeAnimator(pinEditText, 0.0f, 1.0f)
        // The card field slides left by exactly ccInputWidth, and animatePrevious slides it back
        // by the same amount, so repeated forward and back moves leave it where it started.
        val ccEditTextSlide = slideAnimator(ccEditText, ccEditText.x, ccEditText.x - ccInputWidth)
        // The PIN field starts at the button container's x and ends just right of the last-four
        // label, so it appears to slide in beside the shortened card number.
        val pinEditTextSlide = slideAnimator(pinEditText, buttonContainer.x, ccLastFour.x + ccLastFour.width)

        set.playTogether(
                ccEditTextSlide,
                fadeCardNumber,
                fadePinNumber,
                pinEditTextSlide,
            )

        set.addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // The card field becomes INVISIBLE rather than GONE, so it keeps its
                        // layout space and its x position for sliding back.
                        ccEditText.visibility = View.INVISIBLE
                        ccLastFour.visibility = View.VISIBLE
                        pinEditText.requestFocus()
                    }
                },
            )

        set.start()
    }

    private fun animatePrevious() {
        // The last-four label is hidden at once and the full card field shown before sliding, so
        // both never show together during the reverse move.
        ccLastFour.visibility = View.INVISIBLE
        ccEditText.visibility = View.VISIBLE

        val set = AnimatorSet()
        val fadeCardNumber = fadeAnimator(cardContainer, 1.0f, 0.0f)
        val fadePinNumber = fadeAnimator(cardContainer, 1.0f, 0.0f)
        val ccEditTextSlide = slideAnimator(ccEditText, ccEditText.x, ccEditText.x + ccInputWidth)
        val pinEditTextSlide = slideAnimator(pinEditText, pinEditText.x, buttonContainer.x)

        set.playTogether(
                fadeCardNumber,
                ccEditTextSlide,
                pinEditTextSlide,
                fadePinNumber,
            )

        set.addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animator: Animator) {
                        super.onAnimationEnd(animator)
                        cardContainer.visibility = View.INVISIBLE
                        // The PIN field is set to GONE only when the animation ends, so it stays
                        // visible while it slides back.
                        pinEditText.visibility = View.GONE
                        ccEditText.requestFocus()
                    }
                },
            )

        set.start()
    }

    private fun fadeAnimator(
            target: View,
            startAlpha: Float,
            endAlpha: Float,
        ): Animator {
        val animator = ObjectAnimator.ofFloat(target, "alpha", startAlpha, endAlpha)
        animator.duration = animationDuration.toLong()
        animator.interpolator = interpolator
        return animator
    }

    private fun initViews() {
        nextButton = findViewById(R.id.gift_card_next)
        applyButton = findViewById(R.id.gift_card_apply)
        errorText = findViewById(R.id.error_text_view)
        ccLastFour = findViewById(R.id.card_last_four)
        pinEditText = findViewById(R.id.pin_edit_text)
        ccEditText = findViewById(R.id.credit_card_edit_text)
        loadingIndicator = findViewById(R.id.loading_indicator)
        cardContainer = findViewById(R.id.card_container)
        buttonContainer = findViewById(R.id.button_container)
    }

    private fun setupClickListeners() {
        cardContainer.setOnClickListener(
                object : OnClickListener {
                    override fun onClick(v: View) {
                        ccEditText.requestFocus()
                        goBackToCardInput()
                    }
                },
            )

        ccLastFour.setOnClickListener(
                object : OnClickListener {
                    override fun onClick(v: View) {
                        ccEditText.requestFocus()
                        goBackToCardInput()
                    }
                },
            )

        applyButton.setOnClickListener(
                object : OnClickListener {
                    override fun onClick(v: View) {
                        validate()
                    }
                },
            )

        nextButton.setOnClickListener(
                object : OnClickListener {
                    override fun onClick(v: View) {
                        ccEditText.forceValidation()
                    }
                },
            )

        ccEditText.setOnEditorActionListener(
                object : TextView.OnEditorActionListener {
                    override fun onEditorAction(
                            v: TextView,
                            actionId: Int,
                            event: KeyEvent?,
                        ): Boolean {
                        // The action id is masked with IME_MASK_ACTION so that only the action
                        // part is compared with IME_ACTION_DONE.
                        if ((actionId and EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_DONE) {
                            ccEditText.forceValidation()
                            return true
                        }
                        return false
                    }
                },
            )

        pinEditText.setOnEditorActionListener(
                object : TextView.OnEditorActionListener {
                    override fun onEditorAction(
                            v: TextView,
                            actionId: Int,
                            event: KeyEvent?,
                        ): Boolean {
                        if ((actionId and EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_DONE) {
                            validate()
                            return true
                        }
                        return false
                    }
                },
            )

        pinEditText.setOnTouchListener(
                object : OnTouchListener {
                    override fun onTouch(
                            v: View,
                            event: MotionEvent?,
                        ): Boolean {
                        ccEditText.isCursorVisible = true
                        pinEditText.isCursorVisible = true
                        // Returns false so the EditText still handles the touch normally; only
                        // cursor visibility is restored here.
                        return false
                    }
                },
            )

        ccEditText.setOnTouchListener(
                object : OnTouchListener {
                    override fun onTouch(
                            v: View,
                            event: MotionEvent?,
                        ): Boolean {
                        ccEditText.isCursorVisible = true
                        pinEditText.isCursorVisible = true
                        return false
                    }
                },
            )
    }

    private fun showLoadingIndicator() {
        applyButton.visibility = View.GONE
        applyButton.isEnabled = false
        loadingIndicator.visibility = View.VISIBLE
    }

    private fun slideAnimator(
            target: View,
            start: Float,
            end: Float,
        ): Animator {
        val animator = ObjectAnimator.ofFloat(target, "x", start, end)
        animator.duration = animationDuration.toLong()
        animator.interpolator = interpolator
        return animator
    }

    private fun validate() {
        // Taps or IME done actions while the button is disabled (a short PIN or a request in
        // flight) do nothing, since showLoadingIndicator disables the button until
        // removeLoadingIndicator re-runs the length check.
        if (applyButton.isEnabled) {
            showLoadingIndicator()
            // Text is read as entered and passed straight through; with no listener set, the
            // loading indicator still shows and nothing clears it.
            listener?.validateGiftCard(ccEditText.text.toString(), pinEditText.text.toString())
            // Focus and cursors are cleared after submission; the touch listeners turn cursors
            // back on when either field is touched.
            ccEditText.clearFocus()
            pinEditText.clearFocus()
            ccEditText.isCursorVisible = false
            pinEditText.isCursorVisible = false
        }
    }

    companion object {
        private const val CC_INPUT_DP = 55
    }
}
