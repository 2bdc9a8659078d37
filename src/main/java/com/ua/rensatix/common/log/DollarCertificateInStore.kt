package com.ua.rensatix.common.log

/**
 * Claimed an in-store dollar certificate
 */
class DollarCertificateInStore(pageName: String) : ClaimRewardLocker("dollar certificate in-store", pageName)
