package com.ua.zenvenix.ecomm.mapping.loyalty

import com.ua.zenvenix.ecomm.dto.loyalty.NoToken
import com.ua.zenvenix.ecomm.dto.loyalty.UacfIdWalletToken
import com.ua.zenvenix.ecomm.dto.loyalty.UacfIdWalletTokenDTO
import com.ua.zenvenix.ecomm.uacapi.model.GenerateUacfIdWalletPassMutation

/**
 * Null data or a null wallet pass both map to NoToken, so callers never receive a null token.
 */
fun GenerateUacfIdWalletPassMutation.Data?.toUacfIdWalletToken(): UacfIdWalletToken {
    val walletPassData = this?.generateUacfIdWalletPass
    return if (walletPassData != null) {
        UacfIdWalletTokenDTO(
            walletPassData.url,
            walletPassData.token
        )
    } else {
        NoToken
    }
}
