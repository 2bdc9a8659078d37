package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.product.detail.data.ExpandableCardViewAnalyticsHelper

public class ExpandableCardView : CardView {
    private var headingTextView: TextView? = null
    private var bodyContainerLayout: LinearLayout? = null
    private var expandCollapseImageView: ImageView? = null
    private var bodyView: ViewGroup? = null
    private var cardViewConfigEnum: ExpandableCardViewConfigEnum? = null
    private var analyticsHelper: ExpandableCardViewAnalyticsHelper? = null

    public constructor(context: Context) : super(context)

    /**
     * Only this constructor inflates the layout; a card built with the context-only constructor
     * has no heading, body container or caret.
     */
    public constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.expandable_card_view, this, true)
        headingTextView = findViewById(R.id.card_heading)
        bodyContainerLayout = findViewById(R.id.card_body)
        expandCollapseImageView = findViewById(R.id.collapse_expand_card_button)
        // The click listener is attached after the first layout pass and then the listener removes
        // itself, so it is wired exactly once.
        viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                findViewById<ImageView>(R.id.collapse_expand_card_button).setOnClickListener {
                    toggleCardBodyVisibility()
                }
            }
        })
    }

    private fun toggleCardBodyVisibility() {
        // GONE is treated as collapsed; INVISIBLE or VISIBLE both count as expanded.
        val isCollapsed: Boolean = bodyContainerLayout?.visibility == View.GONE
        if (isCollapsed) {
            // The body is re-added on every expand and removed on collapse, so bodyView must not
            // already have another parent.
            bodyContainerLayout?.addView(bodyView)
            bodyContainerLayout?.visibility = View.VISIBLE
            expandCollapseImageView?.setImageResource(R.drawable.caret_up)
            // Analytics fire only when both a config and a helper have been set.
            cardViewConfigEnum?.cardSectionAnalyticsValue?.let { analyticsHelper?.cardExpanded(it) }
        } else {
            bodyContainerLayout?.removeView(bodyView)
            bodyContainerLayout?.visibility = View.GONE
            expandCollapseImageView?.setImageResource(R.drawable.caret_down)
            cardViewConfigEnum?.cardSectionAnalyticsValue?.let { analyticsHelper?.cardCollapsed(it) }
        }
    }

    /**
     * When expandedBody is false the body is only stored and is attached on the first expand tap.
     */
    public fun setBody(viewGroup: ViewGroup, expandedBody: Boolean) {
        this.bodyView = viewGroup
        if (expandedBody) {
            bodyContainerLayout?.addView(viewGroup)
            bodyContainerLayout?.visibility = View.VISIBLE
            expandCollapseImageView?.setImageResource(R.drawable.caret_up)
        }
    }

    public fun setCardConfig(expandableCardViewConfigEnum: ExpandableCardViewConfigEnum) {
        headingTextView?.text = expandableCardViewConfigEnum.cardSectionDisplayValue
        cardViewConfigEnum = expandableCardViewConfigEnum
    }

    public fun setCardToggleAnalyticsInstance(expandableCardViewAnalyticsHelper: ExpandableCardViewAnalyticsHelper) {
        this.analyticsHelper = expandableCardViewAnalyticsHelper
    }
}
