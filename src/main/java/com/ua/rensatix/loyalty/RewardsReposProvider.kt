package com.ua.rensatix.loyalty

object RewardsReposProvider {
    /**
     * Created on first access only; every later caller shares this same RewardsRepository.
     */
    val instance: RewardsRepos by lazy {
        RewardsRepository()
    }
}
