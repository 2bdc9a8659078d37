package com.ua.zenvenix.ecomm.components.checkout.ui

import android.view.View
import com.ua.rensatix.checkout.ui.ShopOrderConfirmationActivity

/**
 * Navigates to the browse tab when clicked.
 */
internal class OrderConfirmationActivityOnCreateClosure(private val activity: ShopOrderConfirmationActivity) : View.OnClickListener {

    /**
     * Ignores the clicked view and always asks the activity to open the browse tab.
     */
    override fun onClick(view: View) {
        activity.goToBrowseTab()
    }
}
