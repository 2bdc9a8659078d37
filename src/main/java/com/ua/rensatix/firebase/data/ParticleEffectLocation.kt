package com.ua.rensatix.firebase.data

import com.google.gson.annotations.SerializedName

/**
 * Every flag is nullable, so callers must compare with true rather than assume a default.
 */
data class ParticleEffectLocation(@SerializedName("location") val location: String? = null,
                                  @SerializedName("enabled") val isEnabled: Boolean? = null,
                                  @SerializedName("type") val type: String? = null,
                                  @SerializedName("always") val isAlways: Boolean? = null) {
    /**
     * Computed once at construction from type; the comparison is case-sensitive.
     */
    val isSnowFallEffect = type == "snowFall"
}
