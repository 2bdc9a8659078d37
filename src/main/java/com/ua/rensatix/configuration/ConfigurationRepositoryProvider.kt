package com.ua.rensatix.configuration

import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Holds a single repository for the process.
 */
object ConfigurationRepositoryProvider {

    /**
     * Created on first access; from then on it fetches on each process resume.
     */
    @get:JvmName("instanceValue")
    val instance: ConfigurationRepos by lazy {
        ConfigurationRepository().also {
            ProcessLifecycleOwner.get().lifecycle.addObserver(it.lifecycleObserver)
        }
    }

    /** The callers' form of [instance]. */
    fun getInstance(): ConfigurationRepos = instance
}
