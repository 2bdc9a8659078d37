package com.ua.rensatix.common.log

/**
 * Claimed early access
 */
class EarlyAccess(pageName: String) : ClaimRewardLocker("early access", pageName)
