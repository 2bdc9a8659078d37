package com.ua.rensatix.common.log

/**
 * Sent as a state event, with the action and page name sharing one value.
 */
class AllRewardFragmentViewed : AnalyticStateEvent(
    state = "loyalty|all-rewards",
    pageName = "loyalty|all-rewards",
    siteSection = "loyalty locker"
)
