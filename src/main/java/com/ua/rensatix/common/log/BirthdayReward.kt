package com.ua.rensatix.common.log

/**
 * Reports a claim such as "claimed-locker|birthday reward" on page "loyalty|" plus the given name.
 */
class BirthdayReward(
    pageName: String
) : ClaimRewardLocker(
    action = "birthday reward",
    pageName = pageName,
)
