package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.graphics.Paint
import android.text.Spanned
import android.text.TextUtils
import android.text.style.LineHeightSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout
import android.widget.TextView
import com.ua.zenvenix.ecomm.components.R

class BulletsView @JvmOverloads constructor(context: Context,
                                            attrs: AttributeSet? = null,
                                            defStyle: Int = 0) : LinearLayout(context, attrs, defStyle),
        View.OnClickListener {

    /**
     * Listener to be notified when the bullet state changes
     */
    interface OnExpandStateChangeListener {
        fun onExpandStateChanged(textView: TextView?, isExpanded: Boolean)
    }

    private var bullets: List<String>? = null
    private var maxBullets = 0
    private var gapWidth = 0
    private var radius = 0
    private var mCollapsedLines = 0
    private var animationDuration = 0
    private var animAlphaStart = 0f
    private var isCollapsed = false
    private var collapsedHeight = 0
    private var textHeightWithMaxLines = 0
    private var isAnimating = false
    private var aListener: OnExpandStateChangeListener? = null
    /**
     * Negative, so the separator line is 40 px shorter than a normal line.
     */
    private val paragraphSpacing = -40
    protected var textView: TextView? = null
    protected lateinit var actionView: TextView
    private var marginBetweenTxtAndBottom = 0

    init {
        readAttributes(attrs)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.BulletsView)
        maxBullets = a.getInt(R.styleable.BulletsView_maxBullets, DEFAULT_MAX_BULLETS_COLLAPSED)
        gapWidth = a.getInt(R.styleable.BulletsView_gapWidth, DEFAULT_BULLET_GAP_WIDTH)
        radius = a.getInt(R.styleable.BulletsView_radius, DEFAULT_BULLET_RADIUS)
        animationDuration =
                a.getInt(R.styleable.BulletsView_animDuration, DEFAULT_ANIM_DURATION)
        animAlphaStart = a.getFloat(R.styleable.BulletsView_animAlphaStart, DEFAULT_ANIM_ALPHA_START)
        isCollapsed = a.getBoolean(R.styleable.BulletsView_isCollapsed, DEFAULT_BULLETS_IS_COLLAPSED)
        a.recycle()
        orientation = VERTICAL

        // hide self
        visibility = GONE
    }

    /**
     * The forced value also applies to calls from the LinearLayout constructor.
     */
    override fun setOrientation(orientation: Int) {
        // only support vertical
        super.setOrientation(VERTICAL)
    }

    private fun initViews() {
        textView = findViewById(R.id.bullets_text)
        actionView = findViewById(R.id.bullets_action)
        actionView.setOnClickListener(this)
    }

    /**
     * Blank lines are skipped. Each kept line gets a bullet span, and an extra newline whose line
     * height shrinks by paragraphSpacing (-40 px) separates bullets.
     */
    private fun setBullets(bullets: List<String>, bulletCount: Int = bullets.size) {
        textView?.setText("", TextView.BufferType.EDITABLE)
        val text = textView?.editableText
        for (i in 0 until bulletCount) {
            val line = bullets[i]
            if (!line.trim { it <= ' ' }.isEmpty()) {
                val start = text?.length
                text?.append("$line\n")
                val end = text?.length
                if (start != null && end != null) {
                    text?.setSpan(ArmourBulletSpan(gapWidth, radius), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if (i < bulletCount - 1) {
                    val blankStart = text?.length
                    text?.append("\n")
                    val blankEnd = text?.length
                    if (blankStart != null && blankEnd != null) {
                        text?.setSpan(CustomLineHeightSpan(paragraphSpacing), blankStart, blankEnd,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
    }

    fun getText(): CharSequence {
        return if (textView == null) "" else textView!!.text
    }

    override fun onClick(v: View) {
        // Clicks count only while the action view shows, that is, while content exceeds
        // maxBullets.
        if (actionView.visibility != VISIBLE) {
            return
        }
        actionView.visibility = GONE
        isCollapsed = !isCollapsed
        val animation: Animation
        isAnimating = true
        if (isCollapsed) {
            // collapse
            animation = ExpandCollapseAnimation(
                    this,
                    height,
                    collapsedHeight)
            // Keeps the final height once the animation ends. The clearAnimation below cancels any
            // running one first.
            animation.fillAfter = true
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    textView?.let { applyAlphaAnimation(it, animAlphaStart) }
                }
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    clearAnimation()
                    isAnimating = false
                    // Reports the expanded state, the inverse of isCollapsed.
                    aListener?.onExpandStateChanged(textView, !isCollapsed)
                }
            })
            clearAnimation()
            startAnimation(animation)
        } else {
            textView?.setHeight(textHeightWithMaxLines)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // if animating, eat all touch events
        return isAnimating
    }

    /**
     * Full measurement runs once, while the view is visible; after it textHeightWithMaxLines > 0
     * and later passes only measure. Null bullets, or a count within maxBullets, stops after the
     * first pass and leaves that field 0.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // If no change, measure and return
        if (textHeightWithMaxLines > 0 || visibility == GONE) {
            // don't care, just measure
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // measure once to find the number of expected lines in the whole bullets
        actionView.visibility = GONE
        textView?.maxLines = Int.MAX_VALUE

        // resize width of textView
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (bullets?.size ?: 0 <= maxBullets) {
            // no need to collapse
            return
        }
        // Needs a laid-out TextView, so it runs after the measure above.
        textView?.let { textHeightWithMaxLines = it.getRealTextViewHeight() }

        // kind of like a constant
        val bullesCountWhenCollapsed = maxBullets
        // With 5 bullets and maxBullets 3, only the first 3 are laid out here, so the next pass
        // counts the lines of the collapsed view.
        if (isCollapsed) { // change text to max bullets to find its max lines
            bullets?.let { setBullets(it, bullesCountWhenCollapsed) }
            actionView.visibility = VISIBLE
        }

        // measure again, we need to know the line count of !!!collapsed view!!!
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mCollapsedLines = textView?.lineCount ?: 0
        if (isCollapsed) {
            // change text back or we get wrong result
            bullets?.let { setBullets(it) }
            textView?.maxLines = mCollapsedLines
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            // TODO: Improve calc below
            textView?.post { marginBetweenTxtAndBottom = textView?.height?.let { height - it } ?: 0 }
            collapsedHeight = measuredHeight
        }
    }

    inner class ExpandCollapseAnimation(
            private val mTargetView: View,
            private val mStartHeight: Int,
            private val mEndHeight: Int
    ) : Animation() {

        init {
            duration = animationDuration.toLong()
        }

        override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation) {
            // Linear from start to end; start 600, end 300, interpolatedTime 0.5 gives 450.
            val newHeight = (mStartHeight +
                    (mEndHeight - mStartHeight) * interpolatedTime)
                    .toInt()
            textView?.maxHeight = newHeight - marginBetweenTxtAndBottom

            if (animAlphaStart != 1f) {
                textView?.run {
                    // A start of 0.7 at interpolatedTime 0.5 gives 0.85, reaching 1 at the end. A
                    // start of 1 skips this.
                    val diffAlpha = animAlphaStart + interpolatedTime * (1 - animAlphaStart)
                    applyAlphaAnimation(this, diffAlpha)
                }
            }

            mTargetView.layoutParams.height = newHeight
            mTargetView.requestLayout()
        }

        override fun initialize(
                width: Int,
                height: Int,
                parentWidth: Int,
                parentHeight: Int
                               ) {
            super.initialize(width, height, parentWidth, parentHeight)
        }

        override fun willChangeBounds(): Boolean {
            return true
        }

    }

    /**
     * Adds the given amount (negative to shrink) to the bottom and descent of the spanned lines.
     */
    private class CustomLineHeightSpan(private val height: Int) : LineHeightSpan {
        override fun chooseHeight(
                text: CharSequence,
                start: Int,
                end: Int,
                spanstartv: Int,
                v: Int,
                fm: Paint.FontMetricsInt) {
            fm.bottom += height
            fm.descent += height
        }
    }

    companion object {
        private const val DEFAULT_BULLET_GAP_WIDTH = 32
        private const val DEFAULT_BULLET_RADIUS = 6
        private const val DEFAULT_BULLETS_IS_COLLAPSED = true
        private const val DEFAULT_MAX_BULLETS_COLLAPSED = 3
        private const val DEFAULT_ANIM_DURATION = 300
        private const val DEFAULT_ANIM_ALPHA_START = 0.7f
        private fun applyAlphaAnimation(
                view: View,
                alpha: Float
                                       ) {
            view.alpha = alpha
        }

        /*
     * Computes the actual height of a TextView, including the text not visible.
     */
        private fun TextView.getRealTextViewHeight(): Int {
            // return height
            return layout.getLineTop(lineCount) + this.compoundPaddingTop + this.compoundPaddingBottom
        }
    }

    fun setText(bullets: List<String>) {
        this.bullets = bullets
        // new content must be measured again from scratch
        textHeightWithMaxLines = 0
        textView?.minHeight = 0
        textView?.maxHeight = Int.MAX_VALUE
        setBullets(bullets)
        // if text is null or length is 0, set the view to GONE so it takes no space
        visibility = if (TextUtils.isEmpty(textView?.text)) View.GONE else View.VISIBLE
    }
}
