package com.ua.rensatix.common.log

/**
 * Locker claim for a sweepstakes entry on the given page.
 */
class SweepstakesEntry(pageName: String) : ClaimRewardLocker(
    action = "sweepstakes entry",
    pageName = pageName
)
