package com.ua.rensatix.common.ui

import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import javax.inject.Inject

class CampaignOptInPresenter @Inject constructor(
        private val shopPreferenceManager: ShopPreferenceManager,
        private val identityManager: IdentityManager,
        private val analyticsManager: AnalyticsManagerImpl) {

    private var campaignOptInView: CampaignOptInContract.View? = null

    private val subscriptions: CompositeDisposable = CompositeDisposable()

    /**
     * Holds the view reference so the presenter can drive it; nothing here clears it, so a rebind
     * simply replaces the previous view.
     */
    fun bindView(view: CampaignOptInContract.View) {
        this.campaignOptInView = view
    }

    /** Pairs with [bindView]: the view is dropped and any pending work disposed. */
    fun unBindView() {
        campaignOptInView = null
        subscriptions.clear()
    }

}
