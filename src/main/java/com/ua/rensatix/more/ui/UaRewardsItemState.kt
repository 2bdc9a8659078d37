package com.ua.rensatix.more.ui

/**
 * States of the rewards entry on the More screen.
 */
sealed interface UaRewardsItemState {

    /**
     * The rewards entry is not shown.
     */
    data object Hidden: UaRewardsItemState

    /**
     * This is an early-access entry; isGuestCustomer selects the guest flow.
     */
    data class EarlyAccess(val isGuestCustomer: Boolean): UaRewardsItemState

    data object RewardsLocker: UaRewardsItemState
}
