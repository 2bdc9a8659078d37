package com.ua.rensatix.common.log

/**
 * Claimed an online dollar certificate
 */
class DollarCertificateOnline(pageName: String) : ClaimRewardLocker("dollar certificate online", pageName)
