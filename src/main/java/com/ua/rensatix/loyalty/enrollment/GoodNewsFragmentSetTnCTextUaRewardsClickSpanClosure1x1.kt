package com.ua.rensatix.loyalty.enrollment

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ua.rensatix.misc.ui.RewardsTermsAndConditionActivity

/**
 * Link span that opens the rewards terms screen, drawn underlined in the given color.
 */
class GoodNewsFragmentSetTnCTextUaRewardsClickSpanClosure1x1(private val primaryForegroundColor: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        widget.context.startActivity(Intent(widget.context, RewardsTermsAndConditionActivity::class.java))
    }

    /**
     * Replaces the default link color with the supplied one; the underline stays on.
     */
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = primaryForegroundColor
        textPaint.isUnderlineText = true
    }
}
