package com.ua.rensatix.developer.ui

import androidx.lifecycle.ViewModel
import com.ua.solsavo.ForYouPageIdStore
import com.ua.solsavo.PageIdStore
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPreferenceManager

/**
 * Default arguments let the no-argument viewModels() factory build this class, while tests can
 * pass their own stores.
 */
internal class CoreMediaSettingsViewModel(
    private val coreMediaWrapper: PageIdStore = ForYouPageIdStore.getInstance(),
    private val preferenceManager: ShopPreferenceManager = ShopApplication.applicationInstance.component().provideShopPreferenceManager(),
    private val identityManager: IdentityManager = ShopApplication.applicationInstance.component().provideIdentityManager()
) : ViewModel() {

    /**
     * Kept in no field of this view model: every read and write goes straight to the page id
     * store, so the fragment always sees the stored value.
     */
    var externalPageId: String
        get() = coreMediaWrapper.pageId
        set(value) {
            coreMediaWrapper.pageId = value
        }

    fun resetOnboardingState() {
        preferenceManager.resetOnboardingState()
    }

    fun resetAppState() {
        identityManager.resetAppState()
    }
}
