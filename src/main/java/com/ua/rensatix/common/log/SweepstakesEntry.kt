package com.ua.rensatix.common.log

/**
 * Locker claim for a sweepstakes entry on the given page.
 */
class SweepstakesEntry(pageName: String) : ClaimRewardLocker(
    eventName = "sweepstakes entry",
    pageName = pageName
)
