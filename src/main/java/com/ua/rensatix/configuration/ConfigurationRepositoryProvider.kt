package com.ua.rensatix.configuration

import androidx.lifecycle.ProcessLifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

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
            // The process lifecycle takes observers on the main thread only (the first caller is the start-up fetch's thread).
            AndroidSchedulers.mainThread().scheduleDirect { ProcessLifecycleOwner.get().lifecycle.addObserver(it.lifecycleObserver) }
        }
    }

    /** The callers' form of [instance]. */
    fun getInstance(): ConfigurationRepos = instance
}
