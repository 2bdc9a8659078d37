package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.ua.zenvenix.ecomm.components.R
import timber.log.Timber

class EGiftCardProductDetailPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var clickToActionButton: ArmourButton? = null
    private var actionButtonContainerBackground: View? = null
    private var actionButtonContainer: View? = null

    /**
     * Chooses the action button label; it is set only by populateProductDetailPage.
     */
    private var overrideBuyNowWithCartFlow: Boolean = false

    init {
        inflate(context, R.layout.product_detail_e_gc_primary_attrs, this)
        clickToActionButton = findViewById(R.id.e_gc_click_action_button)
        actionButtonContainerBackground = findViewById(R.id.action_button_container_background)
        actionButtonContainer = findViewById(R.id.e_gc_action_button_container)
    }

    private fun getActionButtonText(): String {
        Timber.i("overrideBuyNowWithCartFlow %b", overrideBuyNowWithCartFlow)
        return if (overrideBuyNowWithCartFlow) {
            resources.getString(R.string.product_detail_add_to_bag)
        } else {
            resources.getString(R.string.product_detail_buy_now)
        }
    }

    /**
     * Only the action_button_container_background view is hidden; the button keeps its text and
     * listener.
     */
    fun hideCartButton() {
        actionButtonContainerBackground?.visibility = View.GONE
    }

    fun populateProductDetailPage(
        overrideBuyNowWithCartFlow: Boolean,
        actionButtonListener: OnClickListener
    ) {
        // Must be stored before the label is built, since getActionButtonText reads this field.
        this.overrideBuyNowWithCartFlow = overrideBuyNowWithCartFlow

        clickToActionButton?.text = this.getActionButtonText()

        // Clicks go to the caller's listener whichever label is shown.
        clickToActionButton?.setOnClickListener(actionButtonListener)
    }

}
