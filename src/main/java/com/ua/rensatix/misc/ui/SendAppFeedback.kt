package com.ua.rensatix.misc.ui

/**
 * Default intercept id QualtricsSurveyActivity uses when its intent carries none.
 */
class SendAppFeedback : QualtricsInterceptId("YOUR_SEND_APP_FEEDBACK_INTERCEPT_ID")
