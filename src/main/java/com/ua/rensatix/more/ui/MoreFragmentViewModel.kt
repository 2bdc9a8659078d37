/*
 * Holds the More screen's state. The login state is read live from the identity manager. The
 * rewards entry comes from the loyalty configuration stream, and each emission also records
 * whether loyalty is on.
 */
package com.ua.rensatix.more.ui

import androidx.lifecycle.ViewModel
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.loyalty.data.LoyaltyConfigurationRepository
import com.ua.rensatix.loyalty.data.LoyaltyConfigurationRepositoryProvider
import io.reactivex.rxjava3.core.Observable

/**
 * The More screen's state: who is signed in, and which rewards entry the menu shows. Default
 * arguments let the no-argument viewModels() factory build it.
 */
class MoreFragmentViewModel(
    private val identityManager: IdentityManager = ShopApplication.applicationInstance.component().provideIdentityManager(),
    loyaltyConfigurationRepository: LoyaltyConfigurationRepository = LoyaltyConfigurationRepositoryProvider.getInstance()
) : ViewModel() {

    /** Whether the account dialog offers the loyalty checkbox: the program or its pilot is on. */
    var isLoyaltyEnabled = false
        /**
         * This is written only inside the rewardsItemState map. It stays false until that stream
         * has a subscriber and has emitted, and it keeps the value from the last emission.
         */
        private set

    /**
     * This is not cached; every read asks the identity manager again.
     */
    val isUserLoggedIn: Boolean
        get() = identityManager.isUserLoggedIn()

    val userStateObservable: Observable<IdentityManager.UserState>
        get() = identityManager.userStateObservable

    /** Members see their locker; others join while the program (or its pilot) is on; else hidden. */
    val rewardsItemState: Observable<UaRewardsItemState> =
        loyaltyConfigurationRepository.loyaltyProgramConfiguration().map { configuration ->
            isLoyaltyEnabled = configuration.isLoyaltyPilotEnabled || configuration.isLoyaltyEnabled
            // Enrollment is checked first. For example, an enrolled member gets RewardsLocker even
            // when both the program and the pilot flags are false.
            when {
                configuration.isCustomerLoyaltyEnrolled -> UaRewardsItemState.RewardsLocker
                // EarlyAccess carries isGuestCustomer, so the menu can pass it on to the loyalty
                // signup.
                isLoyaltyEnabled -> UaRewardsItemState.EarlyAccess(configuration.isGuestCustomer)
                else -> UaRewardsItemState.Hidden
            }
        }

    fun resetAppState() {
        identityManager.resetAppState()
    }
}
