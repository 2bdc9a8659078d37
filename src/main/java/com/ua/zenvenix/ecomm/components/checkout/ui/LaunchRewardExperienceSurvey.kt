package com.ua.zenvenix.ecomm.components.checkout.ui

/**
 * Order-confirmation action with no data: open the reward experience survey.
 */
object LaunchRewardExperienceSurvey : OrderConfirmationAction
