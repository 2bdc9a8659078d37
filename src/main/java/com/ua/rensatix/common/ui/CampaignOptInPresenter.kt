package com.ua.rensatix.common.ui

import a9.b_2
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import javax.inject.Inject

class CampaignOptInPresenter @Inject constructor(
        private val shopPreferenceManager: ShopPreferenceManager,
        private val identityManager: IdentityManager,
        private val analyticsManager: AnalyticsManagerImpl) {

    private var campaignOptInView: CampaignOptInContract.View? = null

    private val subscriptions: b_2 = b_2()

    /**
     * Holds the view reference so the presenter can drive it; nothing here clears it, so a rebind
     * simply replaces the previous view.
     */
    fun bindView(view: CampaignOptInContract.View) {
        this.campaignOptInView = view
    }

}
