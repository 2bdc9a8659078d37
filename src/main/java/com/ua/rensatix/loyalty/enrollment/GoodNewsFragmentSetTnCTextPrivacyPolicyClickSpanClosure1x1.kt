package com.ua.rensatix.loyalty.enrollment

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ua.rensatix.misc.ui.PrivacyActivity

/**
 * Link span that opens the privacy screen, drawn underlined in the given color.
 */
class GoodNewsFragmentSetTnCTextPrivacyPolicyClickSpanClosure1x1(private val primaryForegroundColor: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        widget.context.startActivity(Intent(widget.context, PrivacyActivity::class.java))
    }

    /**
     * Overrides the default link color with the supplied one and keeps the underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = primaryForegroundColor
        ds.isUnderlineText = true
    }
}
