package com.ua.rensatix.common.log

/**
 * Locker claim for a video reward on the given page.
 */
class VideoRedemption(pageName: String) : ClaimRewardLocker(
    action = "video",
    pageName = pageName
)
