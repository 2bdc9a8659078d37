package com.ua.rensatix.firebase.data

import com.google.gson.annotations.SerializedName

data class ParticleEffectLocations(@SerializedName("locations") val locations: List<ParticleEffectLocation> = listOf()) {
    /**
     * Only the first enabled entry per location counts; later duplicates are ignored.
     */
    val forYou: ParticleEffectLocation? get() = locations.firstOrNull { it.location == "forYou" && it.isEnabled == true }
    val addToBag: ParticleEffectLocation? get() = locations.firstOrNull { it.location == "addToBag" && it.isEnabled == true }
}
