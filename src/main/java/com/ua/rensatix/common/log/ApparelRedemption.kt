package com.ua.rensatix.common.log

/**
 * Reports a claim such as "claimed-locker|apparel" on page "loyalty|" plus the given name.
 */
class ApparelRedemption(
    pageName: String
) : ClaimRewardLocker(
    action = "apparel",
    pageName = pageName,
)
