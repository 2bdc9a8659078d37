package com.ua.rensatix.common.auth

import com.ua.dallavex.models.response.IdentityUserSizePreferenceDTO
import com.ua.zenvenix.ecomm.components.common.data.UserSelectedSizePreference

/**
 * Maps each selected size preference field by field to an identity DTO and sends them in one
 * update.
 */
internal suspend inline fun IdentityManagerImpl.saveUserSizePreferencesWork(
    sizePreferences: Set<UserSelectedSizePreference>
) {
    newIdentitySdk.updateSizePreferences(
        sizePreferences.map {
            IdentityUserSizePreferenceDTO(
                gender = it.gender,
                productType = it.productType,
                sizeType = it.sizeType,
                size = it.size
            )
        }.toHashSet()
    )
}
