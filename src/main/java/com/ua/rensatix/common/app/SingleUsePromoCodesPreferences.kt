package com.ua.rensatix.common.app

import com.ua.rensatix.firebase.data.Promotion

data class SingleUsePromoCodesPreferences(val promoCodes: List<String> = emptyList()) {
    fun hasSingleUsePromoCodeBeenUsed(promotion: Promotion): Boolean {
        // A code counts as used only if it was recorded and the promotion is also flagged as
        // single-use.
        return promoCodes.contains(promotion.promoCode) && promotion.isSingleUsePromo
    }
}
