package com.ua.rensatix.loyalty

object RewardsReposProvider {
    /**
     * Created on first access only; every later caller shares this same RewardsRepository.
     */
    @get:JvmName("instanceValue")
    val instance: RewardsRepos by lazy {
        com.ua.rensatix.loyalty.data.RewardsRepository()
    }

    /** The callers' form of [instance]. */
    fun getInstance(): RewardsRepos = instance
}
