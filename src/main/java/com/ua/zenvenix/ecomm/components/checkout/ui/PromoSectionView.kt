package com.ua.zenvenix.ecomm.components.checkout.ui

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.util.CustomTypefaceSpan

/**
 * Section row for a promo or gift card. setExpandCollapseView must be called before reset,
 * showExpanded or showTitleAndMessage, since those touch a lateinit view.
 */
class PromoSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    var promoCode: String? = null
    lateinit var errorContainer: LinearLayout
    lateinit var expandableCollapseView: View
    lateinit var errorTextView: TextView
    lateinit var promoSection: RelativeLayout
    lateinit var sectionTitle: TextView
    lateinit var title: TextView
    lateinit var message: TextView
    lateinit var overflow: ImageView
    lateinit var sectionIcon: ImageView
    internal var promoSectionType: String? = null
    internal var listener: PromoSectionListener? = null
    private var sectionViewState: State? = null

    private enum class State {
        COLLAPSED, EXPANDED
    }

    init {
        init(context)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.promo_section, this)
        promoSection = findViewById(R.id.promo_section)
        sectionIcon = promoSection.findViewById(R.id.section_icon)
        sectionTitle = promoSection.findViewById(R.id.section_title)
        title = promoSection.findViewById(R.id.title)
        message = promoSection.findViewById(R.id.message)
        overflow = promoSection.findViewById(R.id.overflow)
        errorContainer = findViewById(R.id.promo_criteria_not_met_message_container)
        errorTextView = errorContainer.findViewById(R.id.promo_criteria_not_met_error_text_view)
        overflow.setOnClickListener { v -> showOverflowMenu(v) }
    }

    private fun showExpandCollapseView(show: Boolean) {
        if (show) {
            expandableCollapseView.visibility = View.VISIBLE
            sectionViewState = State.EXPANDED
        } else {
            expandableCollapseView.visibility = View.GONE
            sectionViewState = State.COLLAPSED
        }
    }

    private fun showOverflowMenu(overflowIcon: View) {
        val context = context
        val popupMenu = PopupMenu(context, overflowIcon)

        val inflater = popupMenu.menuInflater
        val menu = popupMenu.menu
        inflater.inflate(R.menu.giftcard_promo_overflow_menu, menu)
        val fontPath = context.getString(R.string.neue_plak_ua_text)
        val typeface = Typeface.createFromAsset(context.assets, fontPath)
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            val content = item.title
            val newTitle = SpannableString(content)
            val fontSize = context.resources.getDimension(R.dimen.overflow_menu_text)
            // Applies the typeface span over the whole title; inclusive flags let text inserted at
            // either end keep the font.
            newTitle.setSpan(CustomTypefaceSpan("", typeface, fontSize), 0, newTitle.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            item.title = newTitle
            // Every menu item removes the discount, passing whatever section type was last given
            // to setListener; with no listener set the click is still consumed.
            item.setOnMenuItemClickListener {
                listener?.removeDiscount(promoSectionType)
                true
            }
        }
        popupMenu.show()
    }

    fun reset() {
        title.visibility = View.GONE
        message.visibility = View.GONE
        overflow.visibility = View.GONE
        errorContainer.visibility = View.GONE
        errorTextView.visibility = View.GONE
        sectionTitle.visibility = View.VISIBLE
        // Collapses unless the section is currently expanded; an expanded section keeps its state
        // and icon through a reset.
        if (sectionViewState != State.EXPANDED) {
            showExpanded(false, false)
        }
        isEnabled = true
    }

    fun setExpandCollapseView(v: View) {
        expandableCollapseView = v
    }

    fun setIcon(iconState: String) {
        // Icon names other than these three leave the current image unchanged.
        when (iconState) {
            "expanded" -> sectionIcon.setImageResource(R.drawable.minus_icon)
            "checkmark" -> sectionIcon.setImageResource(R.drawable.check_icon_green)
            "collapsed" -> sectionIcon.setImageResource(R.drawable.add_icon)
        }
    }

    fun setListener(listener: PromoSectionListener, promoSectionType: String) {
        this.listener = listener
        this.promoSectionType = promoSectionType
    }

    /**
     * skipIconUpdate leaves the icon as it is, for example keeping a checkmark while collapsing.
     */
    fun showExpanded(showExpanded: Boolean, skipIconUpdate: Boolean) {
        if (showExpanded) {
            showExpandCollapseView(true)
            if (!skipIconUpdate) {
                setIcon("expanded")
            }
        } else {
            showExpandCollapseView(false)
            if (!skipIconUpdate) {
                setIcon("collapsed")
            }
        }
    }

    /**
     * An empty title falls back to the section title text. Always collapses the section and
     * disables the view until reset is called.
     */
    fun showTitleAndMessage(titleText: String, messageText: String, icon: String, hasNotMetPromoCriteria: Boolean) {
        sectionTitle.visibility = View.GONE
        if (titleText.isEmpty()) {
            title.text = sectionTitle.text
        } else {
            title.text = titleText
        }
        message.text = messageText

        // Only the "checkmark" icon shows the overflow menu, so only an applied discount can be
        // removed.
        if (icon == "checkmark") {
            message.setTextColor(resources.getColor(R.color.primary_foreground))
            overflow.visibility = View.VISIBLE
        } else {
            message.setTextColor(resources.getColor(R.color.secondary_foreground))
            overflow.visibility = View.GONE
        }
        setIcon(icon)

        // The error is shown here but never hidden here; reset clears it.
        if (hasNotMetPromoCriteria) {
            errorContainer.visibility = View.VISIBLE
            errorTextView.visibility = View.VISIBLE
        }
        showExpandCollapseView(false)
        title.visibility = View.VISIBLE
        message.visibility = View.VISIBLE
        isEnabled = false
    }

    fun setSectionTitle(title: String) {
        this.sectionTitle.text = title
    }

    interface PromoSectionListener {
        fun removeDiscount(promoSectionType: String?)
    }
}
