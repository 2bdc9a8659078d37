package com.ua.rensatix.misc.ui

/**
 * Intercept id that can be passed to QualtricsSurveyActivity.newIntent.
 */
class RewardsExperience : QualtricsInterceptId("YOUR_REWARDS_EXPERIENCE_INTERCEPT_ID")
