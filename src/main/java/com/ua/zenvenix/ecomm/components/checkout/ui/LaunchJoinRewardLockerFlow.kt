package com.ua.zenvenix.ecomm.components.checkout.ui

/**
 * Order-confirmation action with no data: start the join-reward-locker flow.
 */
object LaunchJoinRewardLockerFlow : OrderConfirmationAction
