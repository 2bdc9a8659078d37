package com.ua.rensatix.common.ui

import com.ua.velsania.model.common.Content
import com.ua.zenvenix.ecomm.components.common.ui.injection.scope.ActivityScope
import com.ua.zenvenix.ecomm.components.outfit.data.OutfitDataManager
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

@ActivityScope
class OutfitPresenter @Inject constructor(private val outfitDataManager: OutfitDataManager) {
    private var viewListener: OutfitContract.View? = null
    /**
     * Holds this presenter's subscriptions. It lives in activity scope, so one instance is shared
     * per activity.
     */
    private val subscriptions: CompositeSubscription = CompositeSubscription()

    /**
     * Bind your custom OutfitView to this presenter.
     */
    fun bindView(view: OutfitContract.View) {
        viewListener = view
    }

    /**
     * Takes no action and returns nothing, so the bound view gets no callback.
     */
    fun getDynamicOutfits(catgoryIds: List<String>, content: Content) {
    }

    fun getOutfit(outfitCode: String, index: Int) {
    }
}
