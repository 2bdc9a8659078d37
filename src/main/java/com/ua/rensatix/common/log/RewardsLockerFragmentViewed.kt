package com.ua.rensatix.common.log

/**
 * State event for the loyalty locker screen.
 */
class RewardsLockerFragmentViewed : AnalyticStateEvent(
    state = "loyalty|my-locker",
    pageName = "loyalty|my-locker",
    siteSection = "loyalty locker"
)
